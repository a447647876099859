// Stand-in for the 2D engine, which no registry serves: a touch-enabled layer holding a button centred on its
// origin.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Menu extends Layer {
	private final MenuItemSprite item;

	private Menu(MenuItemSprite item) {
		this.item = item;
		addChild(item);
		setTouchEnabled(true);
	}

	public static Menu make(MenuItemSprite item) {
		return new Menu(item);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return item.touch(event.getX(), Director.getInstance().getWindowSize().height - event.getY());
	}
}
