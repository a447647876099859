// Stand-in for the 2D engine, which no registry serves: a line of text in a bitmap font.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.BitmapFont;

public class BitmapFontLabel extends Node {
	private String text;

	private BitmapFontLabel(String text) {
		this.text = text;
	}

	public static BitmapFontLabel make(BitmapFont font, String text) {
		return new BitmapFontLabel(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	void draw(StringBuilder screen) {
		line(screen, "label", text);
	}
}
