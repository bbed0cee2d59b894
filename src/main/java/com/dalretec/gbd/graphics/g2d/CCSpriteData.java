/*
 * Plain record of one sprite draw request, filled by writers and read at draw time. mIsCustomSize
 * picks where the size comes from; with value 1, mX1, mY1, mX2 and mY2 hold the source left, top,
 * width and height.
 */
package com.dalretec.gbd.graphics.g2d;

/**
 * 一次写图请求: 本帧要画的精灵及其位置、深度、颜色、缩放、旋转、翻转和自定义区域
 */
public class CCSpriteData {
	public int mSpriteId;
	public float mX, mY;
	public int mDepth;
	public float mRed, mGreen, mBlue, mAlpha;
	public float mScaleX, mScaleY, mRotation;
	public boolean mFlipX, mFlipY;
	//0: 精灵大小, 1: 指定区域, 2: 四角坐标
	public int mIsCustomSize;
	public boolean mIsAssignOrigin;
	public int mOriginX, mOriginY;
	public float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;
}
