/*
 * A pop-up rabbit target for one hole at (x, y). comeout marks it APPEAR and runs a one-shot
 * rise-and-sink animation on hamsterOut, and a touch inside its scaled box during APPEAR calls
 * beated. beated deducts a point from the scene score, stops the tagged rise animation, plays hit
 * frames on hamsterBeat and fades a warm_lose sprite in above the hole. The shared state field
 * gates each path, and frame callbacks near the end of each animation set it back to NORMAL so
 * that comeout can run again.
 */
package com.fenlafen.hamster.animal;

import android.view.MotionEvent;

import com.fenlafen.hamster.GameScene;
import com.fenlafen.hamster.R;
import com.fenlafen.hamster.Skeleton;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Repeat;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Animation.IAnimationCallback;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

public class RabbitR extends Animal{
	/**
	 * Window size in scene units, captured once when the class loads and used to convert touch
	 * positions.
	 */
	static WYSize s = Director.getInstance().getWindowSize();
	
	public enum HamsterState {
		NORMAL, APPEAR, BEATED;
	}

	HamsterState state;
	Sprite hamsterHole, hamsterOut, hamsterBeat;
	
	float scale = 1;
	/**
	 * Unscaled hit-box height, also used for the warm_lose offset; it is always multiplied by
	 * scale.
	 */
	int height = 78;
	
	GameScene gamescene;
	
	public RabbitR(GameScene gamescene, int x, int y) {
		super(gamescene,x,y);
		this.gamescene = gamescene;
		// scale shrinks as the hole's y grows
		this.scale = 1f - (y - 60f) / 300f;
		// Following the formula above, y=60 yields scale 1, y=210 yields 0.5 and y=360 yields 0.
		this.state = HamsterState.NORMAL;
		// The three sprites share one position, a bottom-centre anchor and one scale; hamsterBeat
		// alone starts hidden.
		hamsterHole = Sprite.make(R.drawable.hamster_0);
		hamsterHole.setScale(scale);
		hamsterHole.autoRelease();
		hamsterHole.setAnchor(0.5f, 0f);
		hamsterHole.setPosition(x, y);
		hamsterHole.setZOrder(10);
		addChild(hamsterHole);
		
		hamsterOut = Sprite.make(R.drawable.hamster_0);
		hamsterOut.setScale(scale);
		hamsterOut.autoRelease();
		hamsterOut.setAnchor(0.5f, 0f);
		hamsterOut.setPosition(x, y);
		hamsterOut.setZOrder(10);		
		addChild(hamsterOut);
		
		hamsterBeat = Sprite.make(R.drawable.hamster_0);
		hamsterBeat.setScale(scale);
		hamsterBeat.autoRelease();
		hamsterBeat.setAnchor(0.5f, 0f);
		hamsterBeat.setPosition(x, y);
		hamsterBeat.setZOrder(10);
		hamsterBeat.setVisible(false);
		addChild(hamsterBeat);
		setTouchEnabled(true);
	}

	Action action;
	public synchronized void comeout() {
		// A rabbit that is already APPEAR or BEATED ignores this call.
		if (this.state == HamsterState.NORMAL){
			this.state = HamsterState.APPEAR;
			hamsterOut.setVisible(true);
			hamsterBeat.setVisible(false);
			// The frame delay shrinks toward 0.02 s with level: level 0 gives 0.15 s per frame and
			// level 10 about 0.065 s.
			float delay = 0.02f + (float) Math.pow(0.9, this.gamescene.level) * 0.13f;
			// There are 14 frames, indices 0 to 13: index 12 is hamster_in and index 13 is
			// hamster_0, which the callback treats as the escape and reset points.
			Animation animation = (Animation) new Animation(0, delay,
					new int[] { 
						R.drawable.rabbitr1, R.drawable.rabbitr2, R.drawable.rabbitr3, R.drawable.rabbitr4, 
						R.drawable.rabbitr4, R.drawable.rabbitr4_1,R.drawable.rabbitr4,R.drawable.rabbitr4,
						R.drawable.rabbitr4_1,R.drawable.rabbitr4,R.drawable.rabbitr4,R.drawable.rabbitr4_1,
						R.drawable.hamster_in, R.drawable.hamster_0
				}).autoRelease();
			animation.setCallback(new IAnimationCallback(){
				@Override
				public void onAnimationFrameChanged(int animationId, int frame) {
					// Reaching frame 12 while still APPEAR means no hit landed in time, so the
					// escape sound plays.
					if(state == HamsterState.APPEAR && frame == 12){
						gamescene.playEffect(R.raw.escape);
					}
					if (frame >= 13) {
						state = HamsterState.NORMAL;
						hamsterOut.setVisible(false);
					}
				}
		

				@Override
				public void onAnimationEnded(int animationId) {
				}

			});
			action = (Action) Repeat.make((Animate) Animate.make(animation).autoRelease(),
					1).autoRelease();
			// The tag is what beated uses to stop this animation partway through.
			action.setTag(ACTION_TAG);
			hamsterOut.runAction(action);
		}
	}
	
	int ACTION_TAG = 1234;
	/**
	 * A hit subtracts a point. Setting BEATED at once makes later touches, which need APPEAR, and
	 * comeout calls, which need NORMAL, do nothing until the hit animation finishes.
	 */
	public synchronized void beated() {
		this.gamescene.playEffect(R.raw.beat);
		this.gamescene.addScore(-1);
		this.state = HamsterState.BEATED;
		// Cancelling the rise animation prevents its callback from playing the escape sound or
		// resetting the state.
		hamsterOut.stopAction(ACTION_TAG);
		hamsterBeat.setVisible(true);
		hamsterOut.setVisible(false);
		Animation animation = (Animation) new Animation(0, 0.06f,
				new int[] { 
			R.drawable.rabbitr5, R.drawable.rabbitr6, R.drawable.rabbitr7, R.drawable.rabbitr8,
			R.drawable.rabbitr9, R.drawable.hamster_0
		}).autoRelease();
		animation.setCallback(new IAnimationCallback(){
			@Override
			public void onAnimationFrameChanged(int animationId, int frame) {
				// Index 5 is the last of the 6 hit frames, and reaching it puts the rabbit back at
				// rest.
				if (frame >= 5) {
					state = HamsterState.NORMAL;
				}
			}

			@Override
			public void onAnimationEnded(int animationId) {
			}

		});
		action = (Action) Repeat.make((Animate) Animate.make(animation).autoRelease(),
				1).autoRelease();
		hamsterBeat.runAction(action);
		Texture2D warmTexture = Texture2D.makePNG(R.drawable.warm_lose);
		Sprite warm = Sprite.make(warmTexture);
		warmTexture.autoRelease();
		warm.autoRelease();
		warm.setScale(scale);
		// The sprite sits height*scale/1.5 above the hole, which is 52 units at scale 1.
		warm.setPosition(hamsterHole.getPositionX(), hamsterHole.getPositionY()+height*scale/1.5f);
		warm.setZOrder(499);
		gamescene.addChild(warm);
		Action fade = (Action) Repeat.make(
				(IntervalAction) FadeOut.make(0.5f).autoRelease(), 1).autoRelease();
		removeWhenFaded(gamescene, warm, fade);
		warm.runAction(fade);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (this.state == HamsterState.APPEAR){
			int width = Skeleton.instance.getWindowManager().getDefaultDisplay().getWidth();
			int height = Skeleton.instance.getWindowManager().getDefaultDisplay().getHeight();
			// map the touch from display pixels to scene coordinates
			float x = (event.getX() / width) * s.width;
			// Screen y runs downward and scene y upward, hence the flip: a touch at the top edge
			// becomes s.height.
			float y = s.height - ((event.getY() / height) * s.height);
		    // The hit box spans 100*scale in width, centred on the sprite, and height*scale upward
		    // from its bottom anchor; at scale 0.5 it is 50 by 39.
		    if(x>hamsterOut.getPositionX()-50f*scale&&x<hamsterOut.getPositionX()+50f*scale&&
		    		y>hamsterOut.getPositionY()&&y<hamsterOut.getPositionY()+this.height*scale)
		    	this.beated();
		}
		// The parent handler's result is returned whether or not the rabbit was hit.
		return super.wyTouchesBegan(event);
	}
}
