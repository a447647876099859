// Stand-in for the 2D engine, which no registry serves: a texture is a drawable resource and its pixel size.
package com.wiyun.engine.opengl;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYObject;

public class Texture2D extends WYObject {
	private final String name;
	private final int width, height;

	private Texture2D(int resId) {
		Resources resources = Director.getInstance().getContext().getResources();
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the image's size is read here; no pixels are decoded or handed to OpenGL, as a real
		// engine texture would need.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, bounds);
		name = resources.getResourceEntryName(resId);
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	public static Texture2D makePNG(int resId) {
		return new Texture2D(resId);
	}

	public static Texture2D makeJPG(int resId) {
		return new Texture2D(resId);
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
