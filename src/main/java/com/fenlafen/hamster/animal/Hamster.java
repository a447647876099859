/*
 * A hamster target on one hole that scores a point when hit. comeout plays a pop-up animation
 * under state APPEAR; a tap inside the hit box during APPEAR calls beated, which stops the pop-up
 * and plays a knock-down animation. Frame callbacks set NORMAL again on the last frame of either
 * animation, and comeout does nothing until then.
 */
package com.fenlafen.hamster.animal;

import android.view.MotionEvent;

import com.fenlafen.hamster.GameScene;
import com.fenlafen.hamster.R;
import com.fenlafen.hamster.Skeleton;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.Repeat;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYSize;

public class Hamster extends Animal {
	public enum HamsterState{NORMAL,APPEAR,BEATED};
	Sprite hamsterHole,hamsterOut,hamsterBeat;
	float scale = 1;
	HamsterState state;
	GameScene gamescene;
	Action action;
	
	int ACTION_TAG = 1234;
	/**
	 * Read once at class load, so the Director's window must be ready first.
	 */
	static WYSize s = Director.getInstance().getWindowSize();
	
	public Hamster(GameScene gameScene,int w,int h)
	{ 
		super(gameScene,w,h);
		gamescene = gameScene;
		// h=90 gives 0.9 and h=30 gives 1.1, so higher holes draw smaller.
		scale = 1-(h-60F)/300F;
		state = HamsterState.NORMAL;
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
		
		// Hidden until a hit; it overlays the same spot as hamsterOut.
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
			// Timing shrinks with gamescene.level: 0.15 at level 0, about 0.097 at level 5, floor
			// 0.02.
			Animation animation = (Animation) new Animation(0,
					0.02F + 0.13F*(float)Math.pow(0.9,gamescene.level),
					new int[]{
					R.drawable.hamster_out_0, R.drawable.hamster_out_1, R.drawable.hamster_out_2,
					R.drawable.hamster_out_2, R.drawable.hamster_out_2, R.drawable.hamster_out_3,
					R.drawable.hamster_out_2, R.drawable.hamster_out_2, R.drawable.hamster_out_2,
					R.drawable.hamster_out_3,R.drawable.hamster_in,R.drawable.hamster_0
					}).autoRelease();
			
			animation.setCallback(new Animation.IAnimationCallback(){
				public void onAnimationFrameChanged(int animationId, int frame) {
					// Of the twelve frames, 10 is hamster_in and 11 the closing hamster_0; the
					// escape sound needs state still APPEAR, so a hit hamster does not trigger it.
					if(state==HamsterState.APPEAR&&frame==10)
					{
						gamescene.playEffect(R.raw.escape);
					}
					if(frame>=11)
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
			// The tag lets beated stop exactly this action; the beat animation is untagged.
			action.setTag(ACTION_TAG);
			hamsterOut.runAction(action);
		}
	}
	public synchronized void beated()
	{
		gamescene.playEffect(R.raw.beat);
		gamescene.addScore(1);
		state = HamsterState.BEATED;
		// Stopping the pop-up first keeps its frame callback from hiding the sprite or resetting
		// state during the hit.
		hamsterOut.stopAction(ACTION_TAG);
		hamsterBeat.setVisible(true);
		hamsterOut.setVisible(false);
		
		Animation animation = (Animation) new Animation(0, 0.06F,
				new int[]{
				R.drawable.hamster_beat_1, R.drawable.hamster_beat_2, R.drawable.hamster_beat_3,
				R.drawable.hamster_beat_4, R.drawable.hamster_beat_5, R.drawable.hamster_beat_6,
				R.drawable.hamster_beat_7, R.drawable.hamster_out_0, R.drawable.hamster_0
				}).autoRelease();
		animation.setCallback(new Animation.IAnimationCallback(){
			public void onAnimationFrameChanged(int animationId, int frame) {
				// Frame 8 is the closing hamster_0 of nine frames.
				if(frame>=8)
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
	}
	public boolean wyTouchesBegan(MotionEvent event)
    { 
		// Taps are ignored unless APPEAR, so a hamster already hit cannot score twice.
		if(state==HamsterState.APPEAR)
		{
			int displayWidth = Skeleton.instance.getWindowManager().getDefaultDisplay().getWidth();
			int displayHeight = Skeleton.instance.getWindowManager().getDefaultDisplay().getHeight();
			// Scales display pixels to window units and flips y to a bottom-up origin.
			float x = event.getX() / displayWidth * s.width;
            float y = s.height - (event.getY() / displayHeight * s.height);
            // Only 57*scale tall, unlike Dog's 83: at scale 1, x within ±50 and y up to 57 above
            // the base.
            if(x>hamsterOut.getPositionX()-50*scale&&x<hamsterOut.getPositionX()+50*scale&&y>hamsterOut.getPositionY()&&y<hamsterOut.getPositionY()+57*scale)
            {
            	beated();
            }
		}
        return super.wyTouchesBegan(event);
    }
}
