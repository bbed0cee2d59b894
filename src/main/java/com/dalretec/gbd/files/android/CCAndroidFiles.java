/*
 * Hands out asset-backed file handles. internal makes a new handle on each call, and the asset is
 * not opened until read or length is called.
 */
package com.dalretec.gbd.files.android;

import android.content.res.AssetManager;

import com.dalretec.gbd.files.FileHandle;

/**
 * Gbd.files: 打开应用assets中的文件
 */
public class CCAndroidFiles {
	private final AssetManager mAssets;

	public CCAndroidFiles(AssetManager assets) {
		mAssets = assets;
	}

	public FileHandle internal(String path) {
		return new CCAndroidFileHandle(mAssets, path);
	}
}
