/*
 * Keeps a fixed array of text slots. Each slot holds a sprite covering a whole texture, plus
 * position, depth, color, scale, rotation, flip and visibility. loadText fills a slot from a bg
 * image or a blank picture, the setters change how it looks, and onDraw draws the visible slots
 * whose depth matches the current pass. initText must run first, and no index is range-checked.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.texture.CCTexture;

/**
 * 文本贴图管理: 每个文本层一张贴图(场景图片或图文贴图)，在其深度层绘制
 */
public class CCTextManager {
	public int mTextTotal = 0;
	private TextData[] mText = null;

	/**
	 * One slot. A null mSprite means the slot is empty, and onDraw skips it.
	 */
	private class TextData {
		public CCSprite mSprite = null;
		public int mKey;
		public boolean mVisible;
		public int mX, mY, mDepth;
		public float mRed, mGreen, mBlue, mAlpha;
		public float mScaleX, mScaleY, mRotation;
		public boolean mFlipX, mFlipY;
	}

	public void initText(int textTotal) {
		mTextTotal = textTotal;
		mText = new TextData[textTotal];
		for (int i = 0; i < textTotal; i++)
			mText[i] = new TextData();
	}

	/**
	 * Replaces the slot's sprite and resets its look to defaults: visible, white, scale 1, no
	 * rotation and no flip.
	 */
	private void setText(int txIdx, CCTexture tex, int keyBase, int txLayer, int virPosX, int virPosY) {
		TextData t = mText[txIdx];
		t.mSprite = new CCSprite();
		t.mSprite.setTexture(tex);
		t.mSprite.setRegion(0, 0, tex.getWidth(), tex.getHeight());
		// The origin is the centre found by integer halving. Example: a 33x20 texture gives an
		// origin of (16, 10).
		t.mSprite.setOrigin(tex.getWidth() / 2, tex.getHeight() / 2);
		// The key ties the slot to its keyBase. Example: keyBase 100 in slot 3 gives key 103.
		t.mKey = keyBase + txIdx;
		t.mVisible = true;
		t.mX = virPosX;
		t.mY = virPosY;
		t.mDepth = txLayer;
		t.mRed = t.mGreen = t.mBlue = t.mAlpha = 1.0f;
		t.mScaleX = t.mScaleY = 1.0f;
		t.mRotation = 0.0f;
		t.mFlipX = t.mFlipY = false;
	}

	//从bg目录加载图片到文本层stringArrayId，在深度层txLayer绘制
	public void loadText(String textString, int stringArrayId, int keyBase, int txLayer, int virPosX, int virPosY) {
		setText(stringArrayId, new CCTexture(Gbd.files.internal(CCCanvas.getBgFileFullName(textString))),
				keyBase, txLayer, virPosX, virPosY);
	}

	//创建空白图文贴图
	public void loadText(int txWidth, int txHeight, int stringArrayId, int keyBase, int txLayer,
			int virPosX, int virPosY, CCPicture.Format txMode) {
		setText(stringArrayId, new CCTexture(new CCPicture(txWidth, txHeight, txMode)),
				keyBase, txLayer, virPosX, virPosY);
	}

	//飘字用的贴图，文本层和深度层都为txLayer
	public void loadTextForAction(int txWidth, int txHeight, int keyBase, int txLayer) {
		// The slot index and the draw depth are both txLayer, and the position starts at (0, 0).
		loadText(txWidth, txHeight, txLayer, keyBase, txLayer, 0, 0, CCPicture.Format.RGBA8888);
	}

	public void closeText(int txIdx, int keyBase) {
		// Only a slot loaded with the same keyBase is cleared. Example: key 103 in slot 3 is left
		// alone by closeText(3, 200), which checks for 203. Only the sprite is dropped; position
		// and look stay.
		if (mText[txIdx].mKey == keyBase + txIdx)
			mText[txIdx].mSprite = null;
	}

	public void closeTextAll(int keyBase) {
		for (int i = 0; i < mTextTotal; i++)
			closeText(i, keyBase);
	}

	public void updateTexture(int txIdx, CCPicture dstPixmap, int virPosX, int virPosY) {
		TextData t = mText[txIdx];
		// mKey - txIdx gives back the original keyBase, so the key and depth survive. The position
		// is replaced, and color, scale and rotation go back to defaults.
		setText(txIdx, new CCTexture(dstPixmap), t.mKey - txIdx, t.mDepth, virPosX, virPosY);
	}

	public void setTextVisible(int txIdx, boolean visible) {
		mText[txIdx].mVisible = visible;
	}

	public boolean getTextVisible(int txIdx) {
		return mText[txIdx].mVisible;
	}

	public void setTextXVal(int txIdx, int virPosX) {
		mText[txIdx].mX = virPosX;
	}

	public int getTextXVal(int txIdx) {
		return mText[txIdx].mX;
	}

	public void setTextYVal(int txIdx, int virPosY) {
		mText[txIdx].mY = virPosY;
	}

	public int getTextYVal(int txIdx) {
		return mText[txIdx].mY;
	}

	public void setTextColor(int txIdx, float dstRed, float dstGreen, float dstBlue, float dstAlpha) {
		TextData t = mText[txIdx];
		t.mRed = dstRed;
		t.mGreen = dstGreen;
		t.mBlue = dstBlue;
		t.mAlpha = dstAlpha;
	}

	public void setTextScale(int txIdx, float dstScaleX, float dstScaleY) {
		mText[txIdx].mScaleX = dstScaleX;
		mText[txIdx].mScaleY = dstScaleY;
	}

	public float getTextScaleX(int txIdx) {
		return mText[txIdx].mScaleX;
	}

	public float getTextScaleY(int txIdx) {
		return mText[txIdx].mScaleY;
	}

	public void setTextRotation(int txIdx, float dstAngle) {
		mText[txIdx].mRotation = dstAngle;
	}

	public float getTextRotation(int txIdx) {
		return mText[txIdx].mRotation;
	}

	public void setTextFlipX(int txIdx, boolean flipX) {
		mText[txIdx].mFlipX = flipX;
	}

	public void setTextFlipY(int txIdx, boolean flipY) {
		mText[txIdx].mFlipY = flipY;
	}

	public int getTextWidth(int txIdx) {
		CCSprite s = mText[txIdx].mSprite;
		// Returns 0 for an empty slot.
		return (s == null) ? 0 : (int) s.getWidth();
	}

	public int getTextHeight(int txIdx) {
		CCSprite s = mText[txIdx].mSprite;
		return (s == null) ? 0 : (int) s.getHeight();
	}

	public void setTextDepth(int txIdx, int dispDepth) {
		mText[txIdx].mDepth = dispDepth;
	}

	public CCSprite getText(int txIdx) {
		return mText[txIdx].mSprite;
	}

	public CCTexture getTextTexture(int txIdx) {
		CCSprite s = mText[txIdx].mSprite;
		return (s == null) ? null : s.getTexture();
	}

	//文本层的坐标为左上角，y轴向下
	public void onDraw(CCSpriteBatch spriteBatch, int drawDepth) {
		// Slot positions are top-left with y pointing down, while the batch's y points up, so y is
		// flipped against the app height.
		int height = Gbd.graphics.getAppHeight();
		for (int i = 0; i < mTextTotal; i++) {
			TextData t = mText[i];
			if (t.mSprite == null || !t.mVisible || t.mDepth != drawDepth)
				continue;
			CCSprite s = t.mSprite;
			float x = CCCanvas.mTextOffsetX + t.mX;
			// Example: app height 480, offset 0, mY 100 and sprite height 50 give 480 - 150 = 330,
			// the sprite's bottom edge in batch space.
			float y = height - (CCCanvas.mTextOffsetY + t.mY + s.getHeight());
			spriteBatch.setColor(t.mRed, t.mGreen, t.mBlue, t.mAlpha);
			// The origin's y is flipped the same way: originY is measured from the top, so the
			// batch gets height - originY, measured from the bottom.
			spriteBatch.draw(s.getTexture(), x, y, s.getOriginX(), s.getHeight() - s.getOriginY(),
					s.getWidth(), s.getHeight(), t.mScaleX, t.mScaleY, t.mRotation,
					0, 0, (int) s.getWidth(), (int) s.getHeight(), t.mFlipX, t.mFlipY);
		}
	}
}
