// Stand-in for the 2D engine, which no registry serves: a transition. Nothing is animated; the Director goes
// straight to the scene that the transition leads to.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TransitionScene extends Scene {
	private final Scene inScene;

	protected TransitionScene(Scene inScene) {
		this.inScene = inScene;
	}

	public Scene getInScene() {
		return inScene;
	}
}
