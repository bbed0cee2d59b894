package com.dalretec.gbd.files;

import java.io.InputStream;

/**
 * 文件句柄: 路径、长度和读取
 */
public abstract class FileHandle {
	/**
	 * Normalized path: "bg//a.png" is stored and opened as "bg/a.png".
	 */
	protected final String mPath;

	protected FileHandle(String path) {
		// The engine builds paths as "folder//name"; repeated slashes name the same file.
		mPath = path.replaceAll("/+", "/");
	}

	public String path() {
		return mPath;
	}

	public abstract InputStream read();

	public abstract long length();
}
