// Stand-in for the 2D engine, which no registry serves: a button showing its normal sprite; it calls a method
// of its target, named by a string, when touched.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class MenuItemSprite extends Node {
	private final TargetSelector selector;

	private MenuItemSprite(Sprite normal, TargetSelector selector) {
		this.selector = selector;
		width = normal.getWidth();
		height = normal.getHeight();
		normal.setPosition(width / 2, height / 2);
		addChild(normal);
	}

	public static MenuItemSprite make(Sprite normal, Sprite selected, Sprite disabled, Object target, String selector) {
		return new MenuItemSprite(normal, new TargetSelector(target, selector, null));
	}

	/** Calls the selector when the window point lies on this item, and tells whether it did. */
	boolean touch(float x, float y) {
		float[] low = toWindow(0, 0), high = toWindow(width, height);
		if (x < low[0] || x > high[0] || y < low[1] || y > high[1]) {
			return false;
		}
		selector.invoke(0);
		return true;
	}
}
