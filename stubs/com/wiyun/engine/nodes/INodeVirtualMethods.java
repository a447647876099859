// Stand-in for the 2D engine, which no registry serves: what a scene hears as it becomes or stops being the
// running one.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();

	void jDraw();
}
