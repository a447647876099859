package com.fenlafen.hamster;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The start command: runs Skeleton under Robolectric on the device that robolectric.properties sets and plays
 * it from standard input, "tap X Y" (display pixels, origin top left) and "wait SECONDS"; after each line it
 * prints the screen as text and the sounds started since. Not a test: surefire runs no class of this name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** A touch down and up at display pixels, delivered to the activity's window. */
	static void tap(Activity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Lets the host's clock run on. */
	static void waitFor(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** The sounds started or stopped so far, as the engine logged them. */
	static List<String> sounds() {
		return ShadowLog.getLogsForTag("AudioManager").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void play() throws IOException {
		Activity skeleton = Robolectric.buildActivity(Skeleton.class).setup().get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int heard = 0;
		System.out.print(Director.getInstance().screen());
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("tap") && words.length == 3) {
				tap(skeleton, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("wait") && words.length == 2) {
				waitFor(Double.parseDouble(words[1]));
			} else {
				System.out.println("? tap X Y | wait SECONDS");
				continue;
			}
			List<String> sounds = sounds();
			System.out.print(Director.getInstance().screen());
			System.out.println("sounds: " + String.join(", ", sounds.subList(heard, sounds.size())));
			heard = sounds.size();
		}
	}
}
