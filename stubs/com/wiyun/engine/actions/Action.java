// Stand-in for the 2D engine, which no registry serves: an action that a node runs, advanced each frame.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYObject;

public abstract class Action extends WYObject {
	private int tag;
	protected Node target;

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void start(Node target) {
		this.target = target;
	}

	/** Advances by the seconds elapsed and tells whether the action is done. */
	public abstract boolean step(float delta);

	/** Called once the action is done or stopped. */
	public void stop() {
	}
}
