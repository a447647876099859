// Stand-in for the 2D engine, which no registry serves: frames (drawables) each shown for the same time, and who
// hears of them.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYObject;

public class Animation extends WYObject {
	public interface IAnimationCallback {
		void onAnimationFrameChanged(int animationId, int frame);

		void onAnimationEnded(int animationId);
	}

	private final int id;
	private final float delay;
	private final int[] frames;
	private IAnimationCallback callback;

	public Animation(int id, float delay, int[] frames) {
		this.id = id;
		this.delay = delay;
		this.frames = frames;
	}

	public void setCallback(IAnimationCallback callback) {
		this.callback = callback;
	}

	public int getId() {
		return id;
	}

	public float getDelay() {
		return delay;
	}

	public int[] getFrames() {
		return frames;
	}

	public IAnimationCallback getCallback() {
		return callback;
	}
}
