/*
 * Holds the engine's modules as static fields so any code can reach them.
 * CCAndroidApplication.initialize assigns every one of them, so they stay null until that call,
 * and code that reads them must run after it.
 */
package com.dalretec.gbd;

import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.application.CCAndroidGraphics;
import com.dalretec.gbd.audio.CCAndroidAudio;
import com.dalretec.gbd.files.android.CCAndroidFiles;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.particle.CCParticleSystem;

/**
 * 引擎全局模块，由CCAndroidApplication.initialize创建
 */
public class Gbd {
	public static CCAndroidApplication app;
	public static CCAndroidGraphics graphics;
	public static CCAndroidFiles files;
	public static CCAndroidAudio audio;
	public static CCBitmapFontCache fontCache;
	public static CCParticleSystem particle;
	public static CCCanvas canvas;
	public static CCTextureCache textureCache;
}
