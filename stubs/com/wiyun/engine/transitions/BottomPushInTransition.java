// Stand-in for the 2D engine, which no registry serves: see TransitionScene.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class BottomPushInTransition extends TransitionScene {
	private BottomPushInTransition(Scene inScene) {
		super(inScene);
	}

	public static BottomPushInTransition make_2(float duration, Scene inScene) {
		return new BottomPushInTransition(inScene);
	}
}
