package com.dalretec.gbd.math;

/**
 * Stand-in for the engine's renderer matrix: nothing is drawn here, so the matrix only
 * keeps the orthographic box it was last given.
 */
public class Matrix4 {
	public float mLeft, mBottom, mWidth, mHeight, mNear, mFar;

	public Matrix4 setToOrtho2D(float x, float y, float width, float height, float near, float far) {
		mLeft = x;
		mBottom = y;
		mWidth = width;
		mHeight = height;
		mNear = near;
		mFar = far;
		return this;
	}
}
