package com.game.tmgamefruit;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Game objects take a per-frame update with the elapsed time, plus input hooks that return true
 * when they consume the event.
 */
public interface CCObject {
	public void onUpdate(float deltatime);
	public boolean onTouchEvent(final MotionEvent event);
	public boolean onKeyDown(final int keyCode, final KeyEvent event);
	public boolean onKeyUp(final int keyCode, final KeyEvent event);
}
