// Stand-in for the 2D engine, which no registry serves: calls its selector every interval, with the seconds
// elapsed since the last call.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Timer {
	private final TargetSelector selector;
	private final float interval;
	private float elapsed;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	void tick(float delta) {
		elapsed += delta;
		if (elapsed >= interval) {
			float since = elapsed;
			elapsed -= interval;
			selector.invoke(since);
		}
	}
}
