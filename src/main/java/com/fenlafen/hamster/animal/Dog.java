/*
 * A dog target on one hole that costs a point when hit. comeout plays a pop-up animation under
 * state APPEAR; a tap inside the hit box during APPEAR calls beated, which stops the pop-up, plays
 * a knock-down animation and floats a fading warning over the hole. Frame callbacks return state
 * to NORMAL on the last frame of either animation, and comeout is ignored until then.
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
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

public class Dog extends Animal {
	public enum HamsterState{NORMAL,APPEAR,BEATED};
	Sprite hamsterHole,hamsterOut,hamsterBeat;
	float scale = 1;
	HamsterState state;
	GameScene gamescene;
	Action action;
	int height = 83;
	
	int ACTION_TAG = 1234;
	/**
	 * Read once when the class loads, so the Director's window must exist by then.
	 */
	static WYSize s = Director.getInstance().getWindowSize();
	
	public Dog(GameScene gameScene,int w,int h)
	{ 
		super(gameScene,w,h);
		gamescene = gameScene;
		// Higher holes are smaller: h=60 gives 1.0, h=150 gives 0.7; this also sizes the hit box
		// and warning offset.
		scale = 1-(h-60F)/300F;
		state = HamsterState.NORMAL;
		// hamsterHole always shows hamster_0; hamsterOut and hamsterBeat share its spot and carry
		// the two animations.
		hamsterHole = Sprite.make(R.drawable.hamster_0);
		hamsterHole.setScale(scale);
		hamsterHole.autoRelease();
		hamsterHole.setAnchor(.5F, 0);
		hamsterHole.setPosition(w, h);
		hamsterHole.setZOrder(10);
		addChild(hamsterHole);
		
		hamsterOut = Sprite.make(R.drawable.hamster_0);
		hamsterOut.setScale(scale);
		hamsterOut.autoRelease();
		hamsterOut.setAnchor(.5F, 0);
		hamsterOut.setPosition(w, h);
		hamsterOut.setZOrder(10);
		addChild(hamsterOut);
		
		hamsterBeat = Sprite.make(R.drawable.hamster_0);
		hamsterBeat.setScale(scale);
		hamsterBeat.autoRelease();
		hamsterBeat.setAnchor(.5F, 0);
		hamsterBeat.setPosition(w, h);
		hamsterBeat.setZOrder(10);
		hamsterBeat.setVisible(false);
		addChild(hamsterBeat);
		
		setTouchEnabled(true);
	}
	public synchronized void comeout()
	{
		if(state==HamsterState.NORMAL)
		{
			state = HamsterState.APPEAR;
			hamsterOut.setVisible(true);
			hamsterBeat.setVisible(false);
			// Timing shrinks with gamescene.level: 0.15 at level 0, about 0.065 at level 10, never
			// below 0.02.
			Animation animation = (Animation) new Animation(0,
					0.02F + 0.13F*(float)Math.pow(0.9,gamescene.level),
					new int[]{
					R.drawable.dog1, R.drawable.dog2, R.drawable.dog3,
					R.drawable.dog4, R.drawable.dog4, R.drawable.dog4_0,
					R.drawable.dog4, R.drawable.dog4, R.drawable.dog4_0,
					R.drawable.dog4, R.drawable.dog4, R.drawable.dog4_0,
					R.drawable.hamster_in,R.drawable.hamster_0
					}).autoRelease();
			
			animation.setCallback(new Animation.IAnimationCallback(){
				public void onAnimationFrameChanged(int animationId, int frame) {
					// Frame 12 is hamster_in, so the escape sound plays only for an unhit dog;
					// frame 13 is the closing hamster_0.
					if(state==HamsterState.APPEAR&&frame==12)
					{
						gamescene.playEffect(R.raw.escape);
					}
					if(frame>=13)
					{
						state = HamsterState.NORMAL;
						hamsterOut.setVisible(false);
					}
				}
				public void onAnimationEnded(int animationId) {
				}
				});
			
			Animate animate = (Animate) Animate.make(animation).autoRelease();
			action = (Action) Repeat.make(animate,1).autoRelease();
			// beated stops the pop-up by this tag, so its frame callback cannot reset state
			// mid-hit.
			action.setTag(ACTION_TAG);
			hamsterOut.runAction(action);
		}
	}
	public synchronized void beated()
	{
		gamescene.playEffect(R.raw.beat);
		gamescene.addScore(-1);
		state = HamsterState.BEATED;
		hamsterOut.stopAction(ACTION_TAG);
		hamsterBeat.setVisible(true);
		hamsterOut.setVisible(false);
		
		Animation animation = (Animation) new Animation(0, 0.06F,
				new int[]{
				R.drawable.dog5, R.drawable.dog6, R.drawable.dog7,
				R.drawable.dog8, R.drawable.dog9, R.drawable.hamster_0
				}).autoRelease();
		animation.setCallback(new Animation.IAnimationCallback(){
			public void onAnimationFrameChanged(int animationId, int frame) {
				if(frame>=5)
				{
					state = HamsterState.NORMAL;
				}
			}
			public void onAnimationEnded(int animationId) {
			}
			}); 
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		action = (Action) Repeat.make(animate,1).autoRelease();
		hamsterBeat.runAction(action);
		
		Texture2D warmTexture = Texture2D.makePNG(R.drawable.warm_lose);
		Sprite warm = Sprite.make(warmTexture);
		warmTexture.autoRelease();
		warm.autoRelease();
		warm.setScale(scale);
		// Raised by height*scale/1.5, about 55 at scale 1; it lives in the game scene at z 499 and
		// removeWhenFaded deletes it after the 0.5 fade.
		warm.setPosition(hamsterHole.getPositionX(),hamsterHole.getPositionY()+height*scale/1.5F);
		warm.setZOrder(499);
		gamescene.addChild(warm);
		Action fade = (Action) Repeat.make((IntervalAction) FadeOut.make(.5F).autoRelease(),1).autoRelease();
		removeWhenFaded(gamescene, warm, fade);
		warm.runAction(fade);
	}
	public boolean wyTouchesBegan(MotionEvent event)
    { 
		if(state==HamsterState.APPEAR)
		{
			int displayWidth = Skeleton.instance.getWindowManager().getDefaultDisplay().getWidth();
			int displayHeight = Skeleton.instance.getWindowManager().getDefaultDisplay().getHeight();
			// Maps display pixels to window units and flips y, whose touch origin is top-left.
			float x = event.getX() / displayWidth * s.width;
            float y = s.height - (event.getY() / displayHeight * s.height);
            // Box spans 50*scale each side and height*scale up from the base: at scale 0.8, ±40
            // and 66.4.
            if(x>hamsterOut.getPositionX()-50*scale&&x<hamsterOut.getPositionX()+50*scale&&y>hamsterOut.getPositionY()&&y<hamsterOut.getPositionY()+height*scale)
            {
            	beated();
            }
		}
        return super.wyTouchesBegan(event);
    }
}
