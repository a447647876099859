package com.fenlafen.hamster;

import android.app.Activity;
import android.os.Bundle;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * The launcher activity: shows the engine's view and runs the menu in it. The game's classes reach the
 * context and the window manager through instance.
 */
public class Skeleton extends Activity {
	public static Skeleton instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		WYGLSurfaceView view = new WYGLSurfaceView(this);
		setContentView(view);
		Director.getInstance().attachInView(view);
		Director.getInstance().runWithScene(new MenuScene());
	}
}
