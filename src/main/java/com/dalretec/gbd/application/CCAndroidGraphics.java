/*
 * Renderer for the GL surface. It keeps the logical app size and the current surface size in
 * pixels, converts screen pixels to logical coordinates, and runs the frame loop. Each frame it
 * ticks CCTimer, opens the canvas, lets the user renderer write its draw requests, advances canvas
 * actions by the frame time, and then draws the canvas.
 */
package com.dalretec.gbd.application;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCTimer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL画面的渲染器: 逻辑分辨率与屏幕像素的换算，以及每帧的循环
 */
public class CCAndroidGraphics implements GLSurfaceView.Renderer {
	private final CCUserRenderer mUserRenderer;
	private final int mAppWidth;
	private final int mAppHeight;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private boolean mCreated = false;

	public CCAndroidGraphics(CCUserRenderer userRenderer, int appWidth, int appHeight, DisplayMetrics dm) {
		mUserRenderer = userRenderer;
		mAppWidth = appWidth;
		mAppHeight = appHeight;
		// Starts from the display size; onSurfaceChanged replaces it with the real surface size.
		mSurfaceWidth = dm.widthPixels;
		mSurfaceHeight = dm.heightPixels;
	}

	public int getAppWidth() {
		return mAppWidth;
	}

	public int getAppHeight() {
		return mAppHeight;
	}

	//屏幕像素坐标转换为逻辑坐标
	public int convertToAppX(float x) {
		// The multiply and divide run in float and the result is cut toward zero. Example: app
		// width 480, surface 1080, x 540 gives 540 * 480 / 1080 = 240.
		return (int) (x * mAppWidth / mSurfaceWidth);
	}

	public int convertToAppY(float y) {
		return (int) (y * mAppHeight / mSurfaceHeight);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A surface made again after a pause does not create the user renderer again.
		if (!mCreated) {
			mCreated = true;
			mUserRenderer.onCreate();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The new size is stored before updateViewport and the user callback so that both see it.
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		Gbd.canvas.updateViewport();
		mUserRenderer.onSurfaceChanged(gl, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		CCTimer.tick();
		// 渐变用本帧的时间: 游戏暂停时会把CCTimer的时间清零, 但画面仍要能渐出
		final float deltaTime = CCTimer.getDeltaTime();
		// The canvas is opened before the user renderer writes to it, and actions advance before
		// drawing so that the fade matches this frame.
		Gbd.canvas.begin();
		mUserRenderer.onDrawFrame();
		Gbd.canvas.actionUpdate(deltaTime);
		Gbd.canvas.onDraw();
	}
}
