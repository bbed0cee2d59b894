/*
 * Callback that CCActionCache calls once when a fade ends, choosing the method by the fade's type.
 */
package com.dalretec.gbd.graphics.action;

/**
 * 画面动作结束时的回调
 */
public interface OnActionCompleted {
	public void fadeInCompleted();
	public void fadeOutCompleted();
}
