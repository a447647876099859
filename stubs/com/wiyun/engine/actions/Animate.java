// Stand-in for the 2D engine, which no registry serves: shows an animation's frames on a sprite one after another,
// telling its callback of each, then puts the sprite's own frame back.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends IntervalAction {
	private final Animation animation;
	private Texture2D original;
	private int shown;

	private Animate(Animation animation) {
		super(animation.getDelay() * animation.getFrames().length);
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	public void start(Node target) {
		original = ((Sprite) target).getTexture();
		shown = -1;
		super.start(target);
	}

	@Override
	protected void update() {
		int[] frames = animation.getFrames();
		Animation.IAnimationCallback callback = animation.getCallback();
		int frame = Math.min((int) (elapsed / animation.getDelay()), frames.length - 1);
		while (shown < frame) {
			shown++;
			((Sprite) target).setTexture(Texture2D.makePNG(frames[shown]));
			if (callback != null) {
				callback.onAnimationFrameChanged(animation.getId(), shown);
			}
		}
		if (elapsed >= duration && callback != null) {
			callback.onAnimationEnded(animation.getId());
		}
	}

	@Override
	public void stop() {
		((Sprite) target).setTexture(original);
	}
}
