// Stand-in for the 2D engine, which no registry serves: a scene, the root that the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		relativeAnchor = false;
	}

	public void setNoDraw(boolean noDraw) {
		// A scene draws nothing of its own here anyway.
	}
}
