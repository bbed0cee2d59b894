/*
 * Describes a pixel image only by width, height and pixel format; it holds no pixel data. Textures
 * are built from it, as in the blank text textures and the 1x1 fade cover.
 */
package com.dalretec.gbd.graphics;

/**
 * 图文贴图的像素图
 */
public class CCPicture {
	public enum Format {
		Alpha, RGB565, RGBA4444, RGB888, RGBA8888
	}

	private final int mWidth;
	private final int mHeight;
	private final Format mFormat;

	public CCPicture(int width, int height, Format format) {
		mWidth = width;
		mHeight = height;
		mFormat = format;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public Format getFormat() {
		return mFormat;
	}
}
