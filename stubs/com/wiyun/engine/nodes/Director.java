// Stand-in for the 2D engine's director, which no registry serves: it keeps the stack of scenes, runs the top one,
// advances timers and actions each frame and hands touches to the running scene's touch-enabled layers.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

public class Director {
	private static final Director instance = new Director();
	private final List<Scene> scenes = new ArrayList<Scene>();
	private Context context;
	private WYSize windowSize;

	public static Director getInstance() {
		return instance;
	}

	/** Starts afresh in the view: the window is the display, in pixels. */
	public void attachInView(WYGLSurfaceView view) {
		if (!scenes.isEmpty()) {
			exitRunning();
			scenes.clear();
		}
		context = view.getContext();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		windowSize = WYSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(Scene scene) {
		pushScene(scene);
	}

	public void pushScene(Scene scene) {
		exitRunning();
		scenes.add(target(scene));
		enterRunning();
	}

	public void replaceScene(Scene scene) {
		exitRunning();
		scenes.set(scenes.size() - 1, target(scene));
		enterRunning();
	}

	public void popSceneWithTransition(TransitionScene transition) {
		exitRunning();
		scenes.remove(scenes.size() - 1);
		enterRunning();
	}

	private static Scene target(Scene scene) {
		return scene instanceof TransitionScene ? ((TransitionScene) scene).getInScene() : scene;
	}

	private void exitRunning() {
		Scene running = getRunningScene();
		if (running != null && running.virtualMethods != null) {
			running.virtualMethods.jOnExit();
		}
	}

	private void enterRunning() {
		Scene running = getRunningScene();
		if (running != null && running.virtualMethods != null) {
			running.virtualMethods.jOnEnter();
			running.virtualMethods.jOnEnterTransitionDidFinish();
		}
	}

	/** One frame: the scheduled timers and the running scene's actions advance by the seconds elapsed. */
	public void tick(float delta) {
		Scheduler.getInstance().tick(delta);
		if (getRunningScene() != null) {
			getRunningScene().tick(delta);
		}
	}

	public void touchesBegan(MotionEvent event) {
		List<Layer> layers = new ArrayList<Layer>();
		collectTouchLayers(getRunningScene(), layers);
		for (Layer layer : layers) {
			layer.wyTouchesBegan(event);
		}
	}

	private static void collectTouchLayers(Node node, List<Layer> layers) {
		if (node instanceof Layer && ((Layer) node).touchEnabled) {
			layers.add((Layer) node);
		}
		for (Node child : node.children) {
			collectTouchLayers(child, layers);
		}
	}

	/** The renderer's stand-in: the running scene and what it shows, a line a sprite or label, in drawing order. */
	public String screen() {
		StringBuilder screen = new StringBuilder("scene ").append(getRunningScene().getClass().getSimpleName()).append('\n');
		getRunningScene().visit(screen);
		return screen.toString();
	}
}
