package com.dalretec.gbd.graphics.texture;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.CCPicture;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the renderer's texture: nothing is uploaded to a GPU here. A texture knows the file
 * or picture that it was made from and its size; a file's size is read from its PNG or JPEG header.
 */
public class CCTexture {
	private final FileHandle mFile;
	private int mWidth;
	private int mHeight;

	public CCTexture(FileHandle file) {
		mFile = file;
		try {
			readSize(new DataInputStream(file.read()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public CCTexture(CCPicture picture) {
		mFile = null;
		mWidth = picture.getWidth();
		mHeight = picture.getHeight();
	}

	private void readSize(DataInputStream in) throws IOException {
		try {
			int magic = in.readUnsignedShort();
			if (magic == 0x8950) {		// PNG: the IHDR chunk follows the 8-byte signature
				in.skipBytes(14);
				mWidth = in.readInt();
				mHeight = in.readInt();
				return;
			}
			while (magic == 0xFFD8 || (magic & 0xFF00) == 0xFF00) {	// JPEG: walk the segments to a frame header
				int marker = (magic == 0xFFD8) ? in.readUnsignedShort() : magic;
				int length = in.readUnsignedShort();
				if (marker >= 0xFFC0 && marker <= 0xFFC3) {
					in.skipBytes(1);
					mHeight = in.readUnsignedShort();
					mWidth = in.readUnsignedShort();
					return;
				}
				in.skipBytes(length - 2);
				magic = in.readUnsignedShort();
			}
		} finally {
			in.close();
		}
	}

	public FileHandle getFile() {
		return mFile;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
