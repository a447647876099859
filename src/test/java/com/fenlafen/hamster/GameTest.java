/*
 * Drives the game through Robolectric as a player would: each test builds Skeleton afresh, taps in
 * display pixels and lets the main looper's clock run using the helpers from Launcher. It then
 * checks the Director's text rendering of the running scene, the logged sounds and the fields of
 * the GameScene it reached. Window y counts up from the bottom of a 320-pixel-high window, so a
 * tap at top-left y 211 lands at window y 109. quietRound stops animals rising by chance, so tests
 * raise them by hand through comeout.
 */
package com.fenlafen.hamster;

import static com.fenlafen.hamster.Launcher.sounds;
import static com.fenlafen.hamster.Launcher.tap;
import static com.fenlafen.hamster.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenlafen.hamster.animal.Animal;
import com.fenlafen.hamster.util.DataUtil;
import com.fenlafen.hamster.util.TransitionUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Pattern;

/** The jobs, each started from Skeleton, then the rules they rest on. Hole 11 is at (70, 60), scale 1. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Finds any sprite line whose frame name starts with an animal's name, that is, any animal
	 * above ground.
	 */
	private static final Pattern RISEN = Pattern.compile("sprite (hamster_out|hamster_in|dog|rabbit)");
	private Skeleton skeleton;

	@Before
	public void launch() throws Exception {
		// DataUtil caches the preferences of the first Skeleton; a new process starts without them.
		Field preferences = DataUtil.class.getDeclaredField("_preferences");
		preferences.setAccessible(true);
		preferences.set(null, null);
		// setup runs onCreate, whose attachInView exits and clears whatever scene stack an earlier
		// test left in the shared Director.
		skeleton = Robolectric.buildActivity(Skeleton.class).setup().get();
	}

	private static String screen() {
		return Director.getInstance().screen();
	}

	private static Scene running() {
		return Director.getInstance().getRunningScene();
	}

	private GameScene play() {
		// Window y is 320 - 211 = 109, the centre of the play button drawn at 378,109.
		tap(skeleton, 378, 211);
		return (GameScene) running();
	}

	/** A round in which no animal comes out by chance. */
	private GameScene quietRound(int levelscore) {
		GameScene scene = play();
		scene.gameover = true;
		scene.levelscore = levelscore;
		return scene;
	}

	/** Taps hole 11 this far above its base, in window units. */
	private void tapHole11(float above) {
		// With above = 20 the tap is at top-left y 240, which is window y 80, 20 above the hole's
		// base at 60.
		tap(skeleton, 70, 320 - 60 - above);
	}

	@Test
	public void startShowsTheMenuOverOneBackground() {
		String menu = screen();
		assertTrue(menu, menu.startsWith("scene MenuScene\nsprite menu_back at 240,160\n"));
		// The limit of -1 keeps trailing empty pieces, so the piece count minus one counts every
		// occurrence, even one at the end.
		assertEquals(1, menu.split("menu_back", -1).length - 1);
		for (String part : new String[] { "title", "grass1", "grass2", "menu_hamster1", "menu_board", "play_0 at 378,109" }) {
			assertTrue(part, menu.contains("sprite " + part));
		}
		// The menu hamster is expected to switch frames after one second and back 0.3 s later.
		waitFor(1.0);
		assertTrue(screen().contains("menu_hamster2"));
		waitFor(0.3);
		assertTrue(screen().contains("menu_hamster1"));
	}

	@Test
	public void playOpensLevelOneAndATapBesideItDoesNothing() {
		tap(skeleton, 100, 100);
		assertTrue(running() instanceof MenuScene);
		GameScene scene = play();
		assertEquals(1, scene.level);
		assertEquals(0, scene.score);
		// These are the score, level and time labels, in drawing order.
		assertTrue(screen().contains("label 0 at 228,295\nlabel 1 at 87,295\nlabel 60 at 434,295\n"));
	}

	@Test
	public void roundRaisesAnAnimalEveryPointEightSecondsToMusic() {
		play();
		assertEquals("music backmusic", sounds().get(0));
		// The first animal must appear between 0.7 and 0.85 s, which brackets the 0.8 s period.
		waitFor(0.7);
		assertFalse(RISEN.matcher(screen()).find());
		waitFor(0.15);
		assertTrue(RISEN.matcher(screen()).find());
		waitFor(1.7);
		assertTrue(sounds().contains("effect escape"));
	}

	@Test
	public void hitScoresByKindAndNeverBelowZero() {
		GameScene scene = quietRound(0);
		// Top-left y 10 is window y 310, so the hammer is drawn where the finger landed.
		tap(skeleton, 240, 10);
		assertTrue(screen().contains("sprite hammer_down at 240,310"));
		scene.hamsters.get(11).comeout();
		tapHole11(20);
		assertEquals(1, scene.levelscore);
		assertTrue(sounds().contains("effect beat"));
		scene.dogs.get(12).comeout();
		// Top-left y 240 is window y 80, the same height that tapHole11(20) uses.
		tap(skeleton, 170, 240);
		assertEquals(0, scene.levelscore);
		assertTrue(screen().contains("sprite warm_lose"));
		scene.rabbitps.get(13).comeout();
		// The score is already 0, so the rabbit's penalty must leave it there.
		tap(skeleton, 270, 240);
		assertEquals(0, scene.levelscore);
		assertTrue(screen().contains("label 0 at 228,295"));
	}

	private static int nodes(Node node) throws Exception {
		// children is package-private in Node, so this test, in another package, reads it by
		// reflection.
		Field children = Node.class.getDeclaredField("children");
		children.setAccessible(true);
		return ((List<?>) children.get(node)).size();
	}

	@Test
	public void eachKindIsHitOnceInsideItsBoxAndNotJustAbove() throws Exception {
		// Starting at 10 keeps the four penalties from being clipped at zero: the expected score
		// runs 10, 11, 10, 9, 8, 7.
		GameScene scene = quietRound(10);
		int nodes = nodes(scene);
		Animal[] kinds = { scene.hamsters.get(11), scene.dogs.get(11), scene.rabbitps.get(11), scene.rabbitrs.get(11), scene.rabbitws.get(11) };
		int[] heights = { 57, 83, 81, 78, 73 };
		int[] points = { 1, -1, -1, -1, -1 };
		int expected = 10;
		for (int kind = 0; kind < kinds.length; kind++) {
			kinds[kind].comeout();
			// One unit above each kind's box must miss, one unit below must hit, and a second hit
			// must score nothing.
			tapHole11(heights[kind] + 1);
			assertEquals(expected, scene.levelscore);
			tapHole11(heights[kind] - 1);
			expected += points[kind];
			assertEquals(expected, scene.levelscore);
			tapHole11(heights[kind] - 1);
			assertEquals(expected, scene.levelscore);
		}
		waitFor(0.6);
		// Every warning added by a penalty must be gone after fading, leaving the node count as it
		// was.
		assertEquals("the faded warnings leave the scene", nodes, nodes(scene));
	}

	@Test
	public void escapeSoundsOnlyForAnAnimalNotHit() {
		GameScene scene = quietRound(0);
		scene.hamsters.get(11).comeout();
		tapHole11(20);
		waitFor(2);
		assertFalse(sounds().contains("effect escape"));
		scene.hamsters.get(11).comeout();
		waitFor(2);
		assertTrue(sounds().contains("effect escape"));
	}

	@Test
	public void anAnimalUpOrBeingHitDoesNotRiseAgain() {
		GameScene scene = quietRound(0);
		Animal hamster = scene.hamsters.get(11);
		hamster.comeout();
		// Calling comeout while the hamster is up must not restart its rise, so its first frame
		// must not reappear at the hole.
		waitFor(1);
		hamster.comeout();
		assertFalse(screen().contains("sprite hamster_out_0 at 70,60"));
		waitFor(0.8);
		hamster.comeout();
		tapHole11(20);
		hamster.comeout();
		tapHole11(20);
		// The second comeout came while the first hamster was being hit, so only one point counts.
		assertEquals(1, scene.levelscore);
	}

	@Test
	public void higherLevelsSinkSooner() {
		GameScene scene = quietRound(0);
		scene.hamsters.get(11).comeout();
		waitFor(0.9);
		tapHole11(20);
		assertEquals(1, scene.levelscore);
		waitFor(1);
		scene.level = 10;
		scene.hamsters.get(11).comeout();
		waitFor(0.9);
		// At level 10 the hamster has sunk within 0.9 s, so this tap misses and the score stays 1.
		tapHole11(20);
		assertEquals(1, scene.levelscore);
	}

	@Test
	public void countdownEndsTheRound() {
		GameScene scene = play();
		waitFor(1.05);
		assertTrue(screen().contains("label 59 at 434,295"));
		// The total of 60.05 s brings the clock to 0 and stops the music.
		waitFor(59);
		assertEquals(0, scene.time);
		assertTrue(sounds().contains("stop backmusic"));
		waitFor(3);
		String screen = screen();
		assertFalse(screen, RISEN.matcher(screen).find() || screen.contains("hammer"));
	}

	@Test
	public void fiftyCompletesTheLevelAndNextCarriesTheTotal() {
		GameScene scene = play();
		scene.levelscore = 50;
		waitFor(60.05);
		assertTrue(sounds().contains("effect levelup"));
		// The level-up sound plays at once, but the complete panel only appears a second later.
		assertFalse(screen().contains("sprite complete at 240,160"));
		waitFor(1);
		// The first label is the round's score and the second is the best record.
		assertTrue(screen().contains("sprite complete at 240,160\nlabel 50 at 282,240\nlabel 50 at 282,175\nsprite next_0 at 318,97\n"));
		assertEquals(50, DataUtil.getScoreRecord());
		tap(skeleton, 318, 223);
		GameScene next = (GameScene) running();
		assertEquals(2, next.level);
		assertEquals(50, next.score);
	}

	@Test
	public void fortyNineIsGameOverAndReplayStartsAgain() {
		// A stored record of 100 must not be lowered by a round of 49.
		DataUtil.setScoreRecord(100);
		GameScene scene = play();
		scene.levelscore = 49;
		waitFor(61.1);
		assertTrue(sounds().contains("effect gameover"));
		assertTrue(screen().contains("sprite gameover at 240,160\nlabel 49 at 282,240\nlabel 100 at 282,175\nsprite replay_0 at 303,97\n"));
		assertEquals(100, DataUtil.getScoreRecord());
		tap(skeleton, 303, 223);
		assertEquals(1, ((GameScene) running()).level);
		assertEquals(0, ((GameScene) running()).score);
	}

	@Test
	public void bestRecordSurvivesARestart() throws Exception {
		play().levelscore = 30;
		waitFor(61.1);
		// A second launch stands in for a new process, so the record of 30 must come back from
		// storage.
		launch();
		play();
		waitFor(61.1);
		assertTrue(screen().contains("label 0 at 282,240\nlabel 30 at 282,175\n"));
	}

	@Test
	public void leavingTheRoundReturnsToTheMenuAndStopsItsTimers() {
		GameScene scene = play();
		waitFor(2.1);
		new GameoverScene(scene, null, scene.level, scene.score).exitGame();
		assertTrue(running() instanceof MenuScene);
		waitFor(2);
		// Two more seconds pass after leaving, yet the clock stays at 58, so its timer no longer
		// runs.
		assertEquals(58, scene.time);
	}

	@Test
	public void eachTransitionLeadsToItsScene() {
		for (int call = 0; call < 3; call++) {
			Scene menu = new MenuScene();
			// Director.replaceScene unwraps a TransitionScene to its in-scene, so the running
			// scene must be the menu itself.
			Director.getInstance().replaceScene(call == 0 ? TransitionUtil.get3DTransition(menu)
					: call == 1 ? TransitionUtil.getTopTransition(menu) : TransitionUtil.getBottomTransition(menu));
			assertSame(menu, running());
		}
	}

	@Test
	public void scaleGrowsWithLevel() {
		assertEquals(0.5f, DataUtil.getScale(0), 1e-6);
		assertEquals(0.8f, DataUtil.getScale(10), 1e-6);
	}
}
