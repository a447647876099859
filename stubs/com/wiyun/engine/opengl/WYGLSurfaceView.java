// Stand-in for the 2D engine's view, which no registry serves: it draws nothing. On the main thread it drives
// the Director about 60 times a second of the host's clock, and hands it each touch-down.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View implements Runnable {
	private static final long FRAME_MILLIS = 16;
	private long lastFrame = SystemClock.uptimeMillis();

	public WYGLSurfaceView(Context context) {
		super(context);
		postDelayed(this, FRAME_MILLIS);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		Director.getInstance().tick((now - lastFrame) / 1000f);
		lastFrame = now;
		postDelayed(this, FRAME_MILLIS);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			Director.getInstance().touchesBegan(event);
		}
		return true;
	}
}
