// Stand-in for the 2D engine, which no registry serves: an action that takes a given time.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends Action {
	protected float duration, elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(Node target) {
		super.start(target);
		elapsed = 0;
		update();
	}

	@Override
	public boolean step(float delta) {
		elapsed = Math.min(elapsed + delta, duration);
		update();
		return elapsed >= duration;
	}

	/** Brings the target to where it is after the time elapsed. */
	protected abstract void update();
}
