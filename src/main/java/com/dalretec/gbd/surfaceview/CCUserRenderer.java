/*
 * Contract the game side implements so that one object receives the GL surface, frame, input and
 * lifecycle calls.
 */
package com.dalretec.gbd.surfaceview;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * 用户渲染器: 引擎在GL画面创建、改变大小和每帧时调用，并转交Activity的按键、触摸和生命周期
 */
public interface CCUserRenderer {
	public void onCreate();
	/**
	 * Width and height are the new surface size in pixels, as in GLSurfaceView.Renderer.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height);
	public void onDrawFrame();
	public boolean onKeyDown(int keyCode, KeyEvent event);
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event);
	public boolean onKeyUp(int keyCode, KeyEvent event);
	public boolean onTouchEvent(MotionEvent event);
	public void onPause();
	public void onResume();
	public void onDestroy();
}
