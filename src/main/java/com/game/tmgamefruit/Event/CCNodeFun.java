package com.game.tmgamefruit.Event;

import android.view.MotionEvent;

/**
 * The behaviour attached to a CCNode with setNodeFun: called once a frame while the node is live,
 * after the node's animation has advanced and before its motion is applied.
 */
public interface CCNodeFun {
	public void onUpdate(float deltatime);
	/**
	 * CCNode's own update does not call this one.
	 */
	public void onTouchEvent(MotionEvent event);
}
