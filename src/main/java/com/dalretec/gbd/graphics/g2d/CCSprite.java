/*
 * Describes one drawable sprite: a texture, a source rectangle on it, an origin measured from the
 * top-left, a hit box and a segment id. Drawing code such as CCTextManager.onDraw reads these
 * values; this class only stores them.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.graphics.texture.CCTexture;

/**
 * 精灵: 纹理上的区域、中心点、大小、碰撞范围和所属的资源段
 */
public class CCSprite {
	private CCTexture mTexture = null;
	/**
	 * Stays -1 until setSegmentId is called.
	 */
	private int mSegmentId = -1;
	private float mOriginX, mOriginY;
	private float mWidth, mHeight;
	private float mSrcX, mSrcY;
	private int mXHitL, mXHitR, mYHitU, mYHitD, mZHitF, mZHitB;

	public void setTexture(CCTexture texture) {
		mTexture = texture;
	}

	public CCTexture getTexture() {
		return mTexture;
	}

	public void setSegmentId(int segmentId) {
		mSegmentId = segmentId;
	}

	public int getSegmentId() {
		return mSegmentId;
	}

	//中心点，相对于精灵的左上角
	public void setOrigin(int originX, int originY) {
		mOriginX = originX;
		mOriginY = originY;
	}

	public float getOriginX() {
		return mOriginX;
	}

	public float getOriginY() {
		return mOriginY;
	}

	//right, bottom为右下边界(不含)
	public void setBounds(int left, int top, int right, int bottom) {
		// Sets the size only and leaves the source position as it was. Example: left 10, right 42
		// gives width 32.
		mWidth = right - left;
		mHeight = bottom - top;
	}

	//纹理上的源区域
	public void setRegion(int left, int top, int right, int bottom) {
		// Unlike setBounds, this also moves the source corner, so the sprite draws the given
		// texture area.
		mSrcX = left;
		mSrcY = top;
		mWidth = right - left;
		mHeight = bottom - top;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getSrcX() {
		return mSrcX;
	}

	public float getSrcY() {
		return mSrcY;
	}

	//碰撞范围: 自中心点向左、右、上、下、前、后的距离
	public void setHitRangle(int xHitL, int xHitR, int yHitU, int yHitD, int zHitF, int zHitB) {
		mXHitL = xHitL;
		mXHitR = xHitR;
		mYHitU = yHitU;
		mYHitD = yHitD;
		mZHitF = zHitF;
		mZHitB = zHitB;
	}

	public int getXHitL() {
		return mXHitL;
	}

	public int getXHitR() {
		return mXHitR;
	}

	public int getYHitU() {
		return mYHitU;
	}

	public int getYHitD() {
		return mYHitD;
	}

	public int getZHitF() {
		return mZHitF;
	}

	public int getZHitB() {
		return mZHitB;
	}
}
