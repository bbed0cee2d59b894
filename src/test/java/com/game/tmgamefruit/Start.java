package com.game.tmgamefruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Maze.CCJewelsMAP;
import com.game.tmgamefruit.Maze.CCScrMAP;
import com.game.tmgamefruit.pdg.tgPdn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The start: runs the game in Robolectric, its host here, the way Android runs it on a phone (the
 * TmGame application, then activity main created and resumed), and stands in for the phone's
 * screen, touch and keys. It drives the engine's frame loop at 60 frames a second, since
 * GLSurfaceView draws no frame here, and reads a player's commands from standard input, one a
 * line: tap X Y, drag X1 Y1 X2 Y2 (game coordinates), back, wait N, pause, resume, press TEXT,
 * look. Run with the argument "tall" for a screen taller than 480 px. The tests drive the game
 * through the same calls. It holds no game logic.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * 16 ms a frame, about 60 a second; 60 frames are 0.96 s of host clock.
	 */
	public static final long FRAME_MS = 16;

	public static ActivityController<main> mMain;
	public static ActivityController<tgPdn> mDialog;
	private static boolean mRealTime = false;
	private static boolean mPaused = false;
	private static long mLastFrame;
	private static int mShownMode = -1, mShownState = -1;

	public static void main(String[] args) {
		if (args.length > 0 && args[0].equals("tall"))
			System.setProperty("start.qualifiers", "w320dp-h534dp");
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	/** Starts the application and activity main, and makes the GL surface as a phone would. */
	public static main launch() {
		// A phone starts each run in a new process; tests share one, so the game's globals start
		// again from their first values (all zero).
		for (Field f : CCGlobal.class.getFields())
			try {
				if (f.getType() == int.class || f.getType() == long.class)
					f.set(null, 0);
				else if (f.getType() == boolean.class)
					f.set(null, false);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		mDialog = null;
		mPaused = false;
		// The host's tracks are longer than any run: in ShadowMediaPlayer each end of a looping track
		// schedules its next playback event twice, so a shorter track doubles the looper's messages
		// at every loop until the game stops answering.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(Integer.MAX_VALUE, 0));
		// setup() creates, starts and resumes main.
		mMain = Robolectric.buildActivity(main.class).setup();
		int width = mMain.get().getResources().getDisplayMetrics().widthPixels;
		int height = mMain.get().getResources().getDisplayMetrics().heightPixels;
		// Called by hand since GLSurfaceView has no GL thread here; the engine takes null for the
		// GL handle.
		Gbd.graphics.onSurfaceCreated(null, null);
		Gbd.graphics.onSurfaceChanged(null, width, height);
		// The real-time pacing counts from here.
		mLastFrame = System.nanoTime() / 1000000;
		return mMain.get();
	}

	public static Activity front() {
		// Touch and keys go to the dialog while it is up.
		return mDialog != null ? mDialog.get() : mMain.get();
	}

	/** One frame: the host's clock moves on, then the engine draws. */
	public static void frame() {
		long ms = FRAME_MS;
		if (mRealTime) {
			long now = System.nanoTime() / 1000000;
			// Sleeps what is left of 16 ms, then takes the time actually passed, so a slow frame
			// moves the clock by its real length.
			ms = Math.max(FRAME_MS - (now - mLastFrame), 0);
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			ms = System.nanoTime() / 1000000 - mLastFrame;
			mLastFrame += ms;
		}
		// Runs the messages due in this frame before the engine draws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		// No draw while a dialog is up, the app is paused or main is finishing, as on a phone.
		if (mDialog == null && !mPaused && !mMain.get().isFinishing()) {
			// Cleared so the batch holds only this frame's draws, which count and look read.
			batch().mDraws.clear();
			Gbd.graphics.onDrawFrame(null);
		}
		// Runs what the draw posted.
		shadowOf(Looper.getMainLooper()).idle();
		followActivities();
	}

	/** The activity's own pause and resume; the GL surface draws no frame while paused. */
	public static void pause() {
		mMain.pause();
		mPaused = true;
		frame();
	}

	public static void resume() {
		mMain.resume();
		mPaused = false;
		frame();
	}

	public static void frames(int n) {
		// Stops early once main is finishing, since no more frames draw.
		for (int i = 0; i < n && !mMain.get().isFinishing(); i++)
			frame();
	}

	/** Runs frames until the condition holds; false if it does not within maxFrames. */
	public static boolean until(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			if (condition.getAsBoolean())
				return true;
			frame();
		}
		// One last check after the final frame, so at most maxFrames frames run.
		return condition.getAsBoolean();
	}

	public static CCSpriteBatch batch() {
		return Gbd.canvas.getSpriteBatch();
	}

	private static void followActivities() {
		Intent intent;
		// Drains every intent started so far; tgPdn runs as a real activity with main paused
		// behind it, others are only printed.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(tgPdn.class.getName())) {
				mMain.pause();
				mDialog = Robolectric.buildActivity(tgPdn.class, intent).setup();
				System.out.println("activity: tgPdn dialog in front");
			} else {
				System.out.println("activity: " + intent.getAction() + " " + intent.getData());
			}
		}
		// A finished dialog is torn down and main brought back to the front.
		if (mDialog != null && mDialog.get().isFinishing()) {
			mDialog.pause().stop().destroy();
			mDialog = null;
			mMain.resume();
			System.out.println("activity: main in front");
		}
		// Prints only when the mode or state changes.
		if (mShownMode != CCGlobal.g_CurMode || mShownState != CCGlobal.g_CurState) {
			mShownMode = CCGlobal.g_CurMode;
			mShownState = CCGlobal.g_CurState;
			System.out.println("scene " + name("MODE_", mShownMode) + " state " + name("STATE_", mShownState));
		}
	}

	private static String name(String prefix, int value) {
		for (Field f : CCDEF.class.getFields())
			try {
				// The first matching constant wins; a value with no name prints as the bare
				// number.
				if (f.getName().startsWith(prefix) && f.getInt(null) == value)
					return f.getName().substring(prefix.length()) + "(" + value + ")";
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		return String.valueOf(value);
	}

	private static MotionEvent event(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Game coordinates to the screen's pixels; main converts them back itself.
		float px = x * mMain.get().getResources().getDisplayMetrics().widthPixels / Gbd.graphics.getAppWidth();
		float py = y * mMain.get().getResources().getDisplayMetrics().heightPixels / Gbd.graphics.getAppHeight();
		return MotionEvent.obtain(t, t, action, px, py, 0);
	}

	public static void tap(int x, int y) {
		front().dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
		// A frame between press and release, so the game sees them in separate updates.
		frame();
		front().dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
		frame();
	}

	public static void drag(int x1, int y1, int x2, int y2) {
		front().dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x1, y1));
		frame();
		for (int i = 1; i <= 4; i++) {
			// Four moves at quarter steps; 300 to 200 passes 275, 250, 225, 200.
			front().dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4));
			frame();
		}
		front().dispatchTouchEvent(event(MotionEvent.ACTION_UP, x2, y2));
		frame();
	}

	public static void back() {
		// Both press and release, since a release alone is ignored.
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	public static boolean press(String text) {
		// Depth first through the front window; the first button whose text matches exactly wins.
		Button b = findButton(front().getWindow().getDecorView(), text);
		if (b != null)
			b.performClick();
		// A frame runs even when no button matched.
		frame();
		return b != null;
	}

	private static Button findButton(View v, String text) {
		if (v instanceof Button && ((Button) v).getText().toString().equals(text))
			return (Button) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = findButton(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** The sprite id that a draw of the renderer stand-in shows, or -1 for a scene image or the fade. */
	public static int spriteOf(CCSpriteBatch.Draw d) {
		// Needs the sprites loaded; a draw matches by texture and source rectangle, and the lowest
		// id wins.
		CCSprite[] sprites = CCSpriteManager.mSprite;
		for (int id = 0; id < sprites.length; id++) {
			CCSprite s = sprites[id];
			if (s.getTexture() == d.texture && s.getSrcX() == d.srcX && s.getSrcY() == d.srcY
					&& s.getWidth() == d.srcWidth && s.getHeight() == d.srcHeight)
				return id;
		}
		return -1;
	}

	public static String look() {
		StringBuilder sb = new StringBuilder();
		sb.append("scene ").append(name("MODE_", CCGlobal.g_CurMode)).append(" state ").append(name("STATE_", CCGlobal.g_CurState))
				.append(" word ").append(CCGlobal.g_SelWord).append(" stage ").append(CCGlobal.g_GameStage + 1)
				.append(" score ").append(CCGlobal.g_GameScore).append(" best ").append(CCGlobal.g_BestScore)
				.append(" time ").append(Math.round(CCTime.getTimeLastPercent() * 100)).append("%\nimages:");
		for (int i = 0; i < Gbd.canvas.getTextTotal(); i++) {
			CCTexture t = Gbd.canvas.getTextTexture(i);
			if (t != null && t.getFile() != null)
				sb.append(' ').append(t.getFile().path());
		}
		sb.append("\nsprites:");
		int height = Gbd.graphics.getAppHeight();
		for (CCSpriteBatch.Draw d : batch().mDraws) {
			int id = spriteOf(d);
			if (id >= 0) {
				CCSprite s = CCSpriteManager.mSprite[id];
				// Turns the GL bottom-up y into a top-down screen y: height - y - sprite height +
				// origin.
				sb.append(' ').append(id).append('@').append(Math.round(d.x + s.getOriginX())).append(',')
						.append(Math.round(height - d.y - s.getHeight() + s.getOriginY()));
			}
		}
		if (CCGlobal.g_CurMode == CCDEF.MODE_RUN || CCGlobal.g_CurMode == CCDEF.MODE_RUN_RESUM) {
			sb.append("\nboard (kind, then L lock, I ice, covers left):");
			for (int r = 0; r < CCJewelsMAP.MAP_R; r++) {
				sb.append('\n');
				for (int c = 0; c < CCJewelsMAP.MAP_C; c++) {
					int cell = CCJewelsMAP.MapsData[r][c], scr = CCScrMAP.SCRMaps[r][c];
					sb.append(String.format(" %d%s%s%s%d", cell & CCJewelsMAP.TYPE_BIT,
							(cell & CCJewelsMAP.PROP_BIT) != 0 ? "+" : "",
							(scr & CCScrMAP.M_LOCK) != 0 ? "L" : "", (scr & CCScrMAP.M_ICE) != 0 ? "I" : "",
							scr & CCScrMAP.TYPE_BIT));
				}
			}
		}
		return sb.toString();
	}

	@Test
	public void play() throws Exception {
		String qualifiers = System.getProperty("start.qualifiers");
		if (qualifiers != null)
			RuntimeEnvironment.setQualifiers(qualifiers);
		final LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<String>();
		// Blocking reads stay off the frame loop; the reader is a daemon so it cannot hold the JVM
		// open.
		Thread reader = new Thread(() -> {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				for (String line; (line = in.readLine()) != null;)
					commands.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An empty line marks the end of input.
			commands.add("");
		});
		reader.setDaemon(true);
		reader.start();
		// Only this run paces to wall time; tests step the clock 16 ms a frame.
		mRealTime = true;
		launch();
		while (!mMain.get().isFinishing()) {
			String line = commands.poll();
			if (line == null) {
				// No command waiting: a frame runs so the game keeps going.
				frame();
				continue;
			}
			// An empty line ends the run only once the reader has stopped; otherwise it does
			// nothing.
			if (line.isEmpty() && !reader.isAlive())
				break;
			String[] a = line.trim().split("\\s+");
			switch (a[0]) {
			case "tap": tap(Integer.parseInt(a[1]), Integer.parseInt(a[2])); break;
			case "drag": drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])); break;
			case "back": back(); break;
			case "wait": frames(Integer.parseInt(a[1])); break;
			case "pause": pause(); break;
			case "resume": resume(); break;
			// substring(6) drops "press " to leave the button text.
			case "press": if (!press(line.trim().substring(6))) System.out.println("no button " + line.trim().substring(6)); break;
			case "look": System.out.println(look()); break;
			case "": break;
			default: System.out.println("unknown command: " + line);
			}
		}
		System.out.println(mMain.get().isFinishing() ? "the game exited" : "end of input");
	}
}
