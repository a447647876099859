// Stand-in for the 2D engine, which no registry serves: runs an action a given number of times.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Repeat extends Action {
	private final IntervalAction action;
	private final int times;
	private int done;

	protected Repeat(IntervalAction action, int times) {
		this.action = action;
		this.times = times;
	}

	public static Repeat make(IntervalAction action, int times) {
		return new Repeat(action, times);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		done = 0;
		action.start(target);
	}

	@Override
	public boolean step(float delta) {
		if (!action.step(delta)) {
			return false;
		}
		if (++done >= times) {
			return true;
		}
		action.stop();
		action.start(target);
		return false;
	}

	@Override
	public void stop() {
		action.stop();
	}
}
