/*
 * Base layer for whack targets: its constructor, beated and comeout do nothing, Dog and Hamster
 * override them, and removeWhenFaded gives a sprite's fade action a stop callback that deletes the
 * sprite from the game scene.
 */
package com.fenlafen.hamster.animal;

import com.fenlafen.hamster.GameScene;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;

public class Animal extends Layer {
	public Animal(GameScene gameScene,int w,int h)
	{ 
	}
	public synchronized void beated()
	{  
	}
	public synchronized void comeout()
	{  
	}
	/** Takes a hit's warning off the game scene once its fade-out ends. */
	static void removeWhenFaded(final GameScene gamescene, final Sprite warm, Action fade)
	{
		fade.setCallback(new Action.Callback(){
			@Override
			public void onStart(int actionPointer) {
			}

			@Override
			public void onStop(int actionPointer) {
				gamescene.removeChild(warm, true);
			}

			@Override
			public void onUpdate(int actionPointer, float t) {
			}
		});
	}
	
}
