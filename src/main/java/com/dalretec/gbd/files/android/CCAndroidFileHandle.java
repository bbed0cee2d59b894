/*
 * A FileHandle that reads from the app's assets through AssetManager, using the path with repeated
 * slashes collapsed.
 */
package com.dalretec.gbd.files.android;

import android.content.res.AssetManager;

import com.dalretec.gbd.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * 应用assets中的文件
 */
public class CCAndroidFileHandle extends FileHandle {
	private final AssetManager mAssets;

	public CCAndroidFileHandle(AssetManager assets, String path) {
		super(path);
		mAssets = assets;
	}

	public AssetManager getAssets() {
		return mAssets;
	}

	@Override
	public InputStream read() {
		try {
			return mAssets.open(mPath);
		} catch (IOException e) {
			// Wraps the checked IOException so that read fits the abstract signature, which
			// declares no throws.
			throw new RuntimeException("Error reading file: " + mPath, e);
		}
	}

	//压缩的资源无法从openFd得到长度，所以读一遍计数
	@Override
	public long length() {
		long len = 0;
		byte[] buff = new byte[4096];
		try {
			// A failed open throws out of read() and is not caught here. A failure partway through
			// the stream returns the bytes counted so far.
			InputStream in = read();
			for (int n; (n = in.read(buff)) > 0;)
				len += n;
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return len;
	}
}
