// Stand-in for the 2D engine, which no registry serves: a layer, placed by its origin; a touch-enabled one hears
// each touch-down on the running scene.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	boolean touchEnabled;

	public Layer() {
		relativeAnchor = false;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}
}
