// Stand-in for the 2D engine, which no registry serves: see TransitionScene.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TopPushInTransition extends TransitionScene {
	private TopPushInTransition(Scene inScene) {
		super(inScene);
	}

	public static TopPushInTransition make_2(float duration, Scene inScene) {
		return new TopPushInTransition(inScene);
	}
}
