// Stand-in for the 2D engine, which no registry serves: takes a node's alpha to 0 over its time.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class FadeOut extends IntervalAction {
	private int from;

	private FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public void start(Node target) {
		from = target.getAlpha();
		super.start(target);
	}

	@Override
	protected void update() {
		target.setAlpha(Math.round(from * (1 - elapsed / duration)));
	}
}
