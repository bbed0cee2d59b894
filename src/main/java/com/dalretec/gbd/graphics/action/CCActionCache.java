/*
 * Runs one full-screen black fade at a time. startAction resets progress to 0. update adds frame
 * time divided by speed until progress reaches 1, then calls the listener. onDraw stretches a 1x1
 * black texture over the app area at an alpha taken from progress. updateViewport must run before
 * drawing, or the cover has size 0.
 */
package com.dalretec.gbd.graphics.action;

import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.texture.CCTexture;

/**
 * 画面动作: 黑幕淡入淡出。speed为一次淡入或淡出所用的秒数，结束时回调一次
 */
public class CCActionCache {
	private CCActionType mActType = null;
	private boolean mEnable = false;
	/**
	 * Stored and returned only; nothing in this class reads it.
	 */
	private int mSyncType = 0;
	private float mSpeed = 0.3f;
	private float mProgress = 0.0f;
	private int mWidth, mHeight;
	private OnActionCompleted mOnActionCompleted = null;
	private final CCTexture mCover = new CCTexture(new CCPicture(1, 1, CCPicture.Format.RGBA8888));

	public void init() {
		// Clearing the type makes onDraw draw nothing, even after a finished fade-out.
		mActType = null;
		mEnable = false;
		mProgress = 0.0f;
	}

	public void updateViewport(int appWidth, int appHeight) {
		mWidth = appWidth;
		mHeight = appHeight;
	}

	public void setCompletionListener(OnActionCompleted onActionCompleted) {
		mOnActionCompleted = onActionCompleted;
	}

	public void setFadeSpeed(float speed) {
		mSpeed = speed;
	}

	public int getActionSyncTimerType() {
		return mSyncType;
	}

	public boolean isActionEnable() {
		return mEnable;
	}

	public void startAction(CCActionType actType, int syncType) {
		// Reuses the last speed given, which starts at 0.3 seconds.
		startAction(actType, syncType, mSpeed);
	}

	public void startAction(CCActionType actType, int syncType, float speed) {
		mActType = actType;
		mSyncType = syncType;
		mSpeed = speed;
		mProgress = 0.0f;
		mEnable = true;
	}

	public void update(float dlt) {
		if (!mEnable)
			return;
		// A speed of 0 or below finishes in a single update. Example: speed 0.5 with dlt 0.25
		// gives 0.5 and then 1.0, so the fade ends on the second update.
		mProgress = (mSpeed > 0) ? mProgress + dlt / mSpeed : 1.0f;
		if (mProgress >= 1.0f) {
			mProgress = 1.0f;
			mEnable = false;
		}
		// The early return above means this point is reached with mEnable false only in the update
		// that finishes, so the listener fires once per startAction.
		if (!mEnable && mOnActionCompleted != null) {
			if (mActType == CCActionType.FadeInFromBlack)
				mOnActionCompleted.fadeInCompleted();
			else
				mOnActionCompleted.fadeOutCompleted();
		}
	}

	//淡入时黑幕由不透明到透明，淡出时相反；淡出结束后黑幕留在画面上
	public void onDraw(CCSpriteBatch spriteBatch) {
		if (mActType == null)
			return;
		// Example: fade-in at progress 0.25 gives alpha 0.75; fade-out at the same progress gives
		// 0.25.
		float coverAlpha = (mActType == CCActionType.FadeInFromBlack) ? 1.0f - mProgress : mProgress;
		if (coverAlpha <= 0.0f)
			return;
		spriteBatch.begin();
		spriteBatch.setColor(0, 0, 0, coverAlpha);
		spriteBatch.draw(mCover, 0, 0, 0, 0, mWidth, mHeight, 1, 1, 0, 0, 0, 1, 1, false, false);
		spriteBatch.end();
	}
}
