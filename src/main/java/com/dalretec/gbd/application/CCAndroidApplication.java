/*
 * An Activity that starts the engine. initialize fills the Gbd fields, sizes the canvas, and puts
 * on the given activity a GLSurfaceView whose renderer is Gbd.graphics. The lifecycle overrides
 * then pass pause, resume and destroy on to the surface view, the user renderer and the audio
 * module. Each call is guarded by a null check, so these callbacks do nothing for parts that
 * initialize has not yet set up.
 */
package com.dalretec.gbd.application;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.audio.CCAndroidAudio;
import com.dalretec.gbd.files.android.CCAndroidFiles;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.particle.CCParticleSystem;
import com.dalretec.gbd.surfaceview.CCUserRenderer;

/**
 * 引擎的Activity: 创建Gbd各模块和GL画面，并把生命周期交给用户渲染器
 */
public class CCAndroidApplication extends Activity {
	private CCUserRenderer mUserRenderer;
	private GLSurfaceView mSurfaceView;
	private Handler mHandler;

	//appWidth, appHeight为逻辑分辨率, textTotal为文本层数, spriteTotal为精灵数
	public void initialize(Activity activity, CCUserRenderer userRenderer, int appWidth, int appHeight,
			int textTotal, int spriteTotal) {
		mUserRenderer = userRenderer;
		// Bound to the main looper, so work posted through getHandler runs on the UI thread rather
		// than on the renderer's GL thread.
		mHandler = new Handler(Looper.getMainLooper());
		Gbd.app = this;
		// Files, textures and views are built from the activity passed in, not from this object;
		// the two can differ.
		Gbd.files = new CCAndroidFiles(activity.getAssets());
		Gbd.audio = new CCAndroidAudio();
		Gbd.fontCache = new CCBitmapFontCache();
		Gbd.particle = new CCParticleSystem();
		Gbd.textureCache = new CCTextureCache();
		Gbd.graphics = new CCAndroidGraphics(userRenderer, appWidth, appHeight,
				activity.getResources().getDisplayMetrics());
		Gbd.canvas = new CCCanvas();
		// The canvas is sized here for textTotal text layers and spriteTotal sprites, before any
		// frame can be drawn.
		Gbd.canvas.initCanvas(textTotal, spriteTotal);

		mSurfaceView = new GLSurfaceView(activity);
		// setRenderer starts the GL thread and may be called only once per view, so initialize
		// must not run twice on the same view.
		mSurfaceView.setRenderer(Gbd.graphics);
		activity.setContentView(mSurfaceView);
	}

	public Handler getHandler() {
		return mHandler;
	}

	public void onExit() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mSurfaceView != null)
			mSurfaceView.onPause();
		if (mUserRenderer != null)
			mUserRenderer.onPause();
		if (Gbd.audio != null)
			Gbd.audio.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mSurfaceView != null)
			mSurfaceView.onResume();
		if (mUserRenderer != null)
			mUserRenderer.onResume();
		if (Gbd.audio != null)
			Gbd.audio.onResume();
	}

	@Override
	protected void onDestroy() {
		// The user renderer and audio are released before super.onDestroy, while the activity is
		// still valid.
		if (mUserRenderer != null)
			mUserRenderer.onDestroy();
		if (Gbd.audio != null)
			Gbd.audio.dispose();
		super.onDestroy();
	}
}
