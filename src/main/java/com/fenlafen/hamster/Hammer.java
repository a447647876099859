/*
 * A touch layer holding one hammer sprite. On each touch it moves the sprite to the touch point,
 * converts screen coordinates into window coordinates, plays a one-frame swing, and scales the
 * hammer by height to match the scenery perspective. The event is then passed on to the base
 * handler.
 */
package com.fenlafen.hamster;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.Repeat;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYSize;

public class Hammer extends Layer {
	static WYSize s = Director.getInstance().getWindowSize();
	Sprite hammer=Sprite.make(R.drawable.hammer_up);
	public Hammer(){
		hammer.setAnchor(.1f, .2f);
		hammer.setPosition(240,160);
		addChild(hammer);
		setTouchEnabled(true);
		autoRelease();
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Stops any swing in progress, so rapid taps restart the animation.
		hammer.stopAllActions();
		float x=event.getX();
		float y=event.getY();
		int w=Skeleton.instance.getWindowManager().getDefaultDisplay().getWidth();
		int h=Skeleton.instance.getWindowManager().getDefaultDisplay().getHeight();
		// map screen coordinates to the window's coordinate system (origin at bottom left)
		x=x/w*s.width;
		// Y is flipped because the window's origin is at the bottom. For example, with an 800x480
		// display and a 480x320 window, a touch at (400,120) becomes (240,240).
		y=s.height-y/h*s.height;
		hammer.setPosition(x,y);
		Animation animation=new Animation(0,0.1f,new int[]{R.drawable.hammer_down});
		animation.autoRelease();
		Action action=Repeat.make((Animate)Animate.make(animation).autoRelease(), 1);
		action.autoRelease();
		// Uses the same formula as the scenery, clamped between 0.5 and 1. For example, y=20 gives
		// 1.13, clamped to 1, and y=300 gives 0.2, raised to 0.5.
		float scale=1-(y-60)/300f;
		if(scale>1)scale=1;
		if(scale<0.5f)scale=0.5f;
		hammer.setScale(scale);
		hammer.runAction(action);
		return super.wyTouchesBegan(event);
	}	
}
