// Stand-in for the 2D engine, which no registry serves: runs an action again and again.
package com.wiyun.engine.actions;

public class RepeatForever extends Repeat {
	private RepeatForever(IntervalAction action) {
		super(action, Integer.MAX_VALUE);
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}
}
