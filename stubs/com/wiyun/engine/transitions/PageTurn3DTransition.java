// Stand-in for the 2D engine, which no registry serves: see TransitionScene.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class PageTurn3DTransition extends TransitionScene {
	private PageTurn3DTransition(Scene inScene) {
		super(inScene);
	}

	public static PageTurn3DTransition make_2(float duration, Scene inScene) {
		return new PageTurn3DTransition(inScene);
	}
}
