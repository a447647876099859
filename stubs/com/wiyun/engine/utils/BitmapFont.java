// Stand-in for the 2D engine, which no registry serves: a font read from a raw resource. Nothing is drawn with it.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
	public static BitmapFont loadFont(int resId, int scale) {
		try (InputStream in = Director.getInstance().getContext().getResources().openRawResource(resId)) {
			return new BitmapFont();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
