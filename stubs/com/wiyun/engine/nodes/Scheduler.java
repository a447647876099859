// Stand-in for the 2D engine, which no registry serves: the timers that the Director advances each frame.
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class Scheduler {
	private static final Scheduler instance = new Scheduler();
	private final List<Timer> timers = new ArrayList<Timer>();

	public static Scheduler getInstance() {
		return instance;
	}

	public void schedule(Timer timer) {
		timers.add(timer);
	}

	public void unschedule(Timer timer) {
		timers.remove(timer);
	}

	void tick(float delta) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			timer.tick(delta);
		}
	}
}
