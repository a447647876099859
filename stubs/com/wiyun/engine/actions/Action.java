// Stand-in for the 2D engine, which no registry serves: an action that a node runs, advanced each frame.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYObject;

public abstract class Action extends WYObject {
	/** Told of an action's life; the int is the engine's pointer to the action, which is 0 here. */
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	private int tag;
	private Callback callback;
	protected Node target;

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start(Node target) {
		this.target = target;
	}

	/** Advances by the seconds elapsed and tells whether the action is done. */
	public abstract boolean step(float delta);

	/** Called once the action is done or stopped. */
	public void stop() {
	}

	/** Stops the action and tells its callback. */
	public final void end() {
		stop();
		if (callback != null) {
			callback.onStop(0);
		}
	}
}
