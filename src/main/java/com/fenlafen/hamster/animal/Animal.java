package com.fenlafen.hamster.animal;

import com.fenlafen.hamster.GameScene;
import com.wiyun.engine.nodes.Layer;

/**
 * Base for the animals; subclasses supply comeout and beated.
 */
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
	
}
