// Stand-in for the 2D engine, which no registry serves: a sprite shows one frame, a drawable, at a time.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;

	private Sprite(Texture2D texture, float width, float height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	public static Sprite make(int resId) {
		return make(Texture2D.makePNG(resId));
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture, texture.getWidth(), texture.getHeight());
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect.width, rect.height);
	}

	public Texture2D getTexture() {
		return texture;
	}

	/** Shows another frame, taking its size. */
	public void setTexture(Texture2D texture) {
		this.texture = texture;
		width = texture.getWidth();
		height = texture.getHeight();
	}

	@Override
	void draw(StringBuilder screen) {
		line(screen, "sprite", texture.getName());
	}
}
