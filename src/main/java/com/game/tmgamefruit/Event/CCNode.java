package com.game.tmgamefruit.Event;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Data.CCDEF;

/**
 * One pooled sprite node. Positions and speeds are 16.16 fixed point: mXVal/mYVal in pixels,
 * mXInc/mYInc in pixels per second, mYAdc in pixels per second squared.
 *
 * The frame list holds one row of sprite ids per ctrl; the data list one row per ctrl:
 * { XInc, YInc, YAdc, 0, 0, 0, time per frame (16.16 s), frames to play before animationComplete }.
 */
public class CCNode {

	public static final int ST_SPRITE = 0x4000;		// the node fun sets mSpriteId itself
	public static final int KEEP_X = 0x1000;		// switchCtrl keeps mXInc
	public static final int KEEP_Y = 0x2000;		// switchCtrl keeps mYInc and mYAdc

	public boolean mIsVisible;

	public int mXVal;
	public int mYVal;
	public int mXInc;
	public int mYInc;
	public int mYAdc;

	public int mDepth;
	public int mStatus;
	public int mCtrl;
	public int mCurFrame;		// frames played since the last switchCtrl
	public int mSpriteId;

	public float mScaleX;
	public float mScaleY;
	public float mRotation;
	public float mAlpha;

	private int mFrameTime;		// 16.16 seconds into the current frame
	private int mFrameList[][];
	private int mNodeDataList[][];
	private CCNodeFun mNodeFun;

	/**
	 * Takes the node into use at pixel position (XVal, YVal) on row Ctrl, with every other
	 * setting back to its default.
	 */
	public void activation(int XVal, int YVal, int Ctrl) {
		mIsVisible = true;
		// Pixels to 16.16, e.g. 100 becomes 100 << 16 = 6553600; onDraw shifts it back.
		mXVal = XVal << 0x10;
		mYVal = YVal << 0x10;
		mXInc = 0;
		mYInc = 0;
		mYAdc = 0;
		mDepth = 0;
		mStatus = 0;
		mCtrl = Ctrl;
		mCurFrame = 0;
		mFrameTime = 0;
		mSpriteId = CCDEF.NULLACT;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
		mFrameList = null;
		mNodeDataList = null;
		mNodeFun = null;
	}

	public void cleanNode() {
		// The node stays in the pool; activation resets every field before it is used again.
		mIsVisible = false;
		mNodeFun = null;
	}

	public void setNodeFun(CCNodeFun NodeFun) {
		mNodeFun = NodeFun;
	}

	public void setFrameList(int FrameList[][]) {
		mFrameList = FrameList;
	}

	/**
	 * Sets the data rows and starts the current row.
	 */
	public void setNodeDataList(int NodeDataList[][]) {
		mNodeDataList = NodeDataList;
		switchCtrl(mCtrl, 0);
	}

	/**
	 * Restarts the animation on row Ctrl and takes the row's speeds, except those that KEEP_X /
	 * KEEP_Y in Flags keep.
	 */
	public void switchCtrl(int Ctrl, int Flags) {
		// Throws if setNodeDataList has not set the rows or Ctrl has no row.
		int Data[] = mNodeDataList[Ctrl];

		mCtrl = Ctrl;
		mCurFrame = 0;
		mFrameTime = 0;

		if ((Flags & KEEP_X) == 0) {
			mXInc = Data[0];
		}
		if ((Flags & KEEP_Y) == 0) {
			mYInc = Data[1];
			mYAdc = Data[2];
		}
	}

	/**
	 * True once the row's frame count has been played.
	 */
	public boolean animationComplete() {
		// Index 7 is the frame count; a count of 0 is complete at once.
		return mCurFrame >= mNodeDataList[mCtrl][7];
	}

	/**
	 * One frame of a live node: the animation advances by deltatime seconds, the sprite is taken
	 * from the frame row (unless ST_SPRITE), the node fun runs, and then the speeds move the node.
	 */
	public void onUpdate(float deltatime) {
		// Index 6 must be above 0, or the loop below never ends.
		final int FrameTime = mNodeDataList[mCtrl][6];

		// Seconds to 16.16: 0.016 s adds 1048 (0.016 * 65536, truncated).
		mFrameTime += (int) (deltatime * 0x10000);
		// A long delta steps several frames at once and keeps the remainder for the next call.
		while (mFrameTime >= FrameTime) {
			mFrameTime -= FrameTime;
			mCurFrame++;
		}

		if ((mStatus & ST_SPRITE) == 0) {
			final int Row[] = mFrameList[mCtrl];
			// The modulo loops the row, e.g. frame 5 of a three-sprite row shows Row[2].
			mSpriteId = Row[mCurFrame % Row.length];
		}

		if (mNodeFun != null) {
			mNodeFun.onUpdate(deltatime);
		}

		// the fun may have freed the node
		if (!mIsVisible) {
			return;
		}

		// Position moves by the old speed before the speed takes this frame's acceleration.
		mXVal += (int) (mXInc * deltatime);
		mYVal += (int) (mYInc * deltatime);
		mYInc += (int) (mYAdc * deltatime);
	}

	public void onDraw() {
		// Draws at whole pixels; the shift drops the fraction.
		Gbd.canvas.writeSprite(mSpriteId, mXVal >> 0x10, mYVal >> 0x10, mDepth, 1, 1, 1, mAlpha, mScaleX, mScaleY, mRotation, false, false);
	}
}
