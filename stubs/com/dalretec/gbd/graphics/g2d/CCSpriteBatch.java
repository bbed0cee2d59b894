/*
 * draw folds scale into the recorded size (width 10, scaleX 2 records 20) and drops origin and
 * flip; setProjectionMatrix copies the given box into its own matrix.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.graphics.texture.CCTexture;
import com.dalretec.gbd.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the renderer's sprite batch: nothing is drawn here. Each draw call is kept in
 * mDraws, with the colour set before it, until its reader clears the list.
 */
public class CCSpriteBatch {
	public final List<Draw> mDraws = new ArrayList<Draw>();
	private final Matrix4 mProjection = new Matrix4();
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

	public static class Draw {
		public CCTexture texture;
		public float x, y, width, height, rotation, red, green, blue, alpha;
		public int srcX, srcY, srcWidth, srcHeight;
	}

	public CCSpriteBatch(int size) {
	}

	public Matrix4 getProjectionMatrix() {
		return mProjection;
	}

	public void setProjectionMatrix(Matrix4 projection) {
		mProjection.setToOrtho2D(projection.mLeft, projection.mBottom, projection.mWidth,
				projection.mHeight, projection.mNear, projection.mFar);
	}

	public void begin() {
	}

	public void end() {
	}

	public void setColor(float red, float green, float blue, float alpha) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
		mAlpha = alpha;
	}

	public void draw(CCTexture texture, float x, float y, float originX, float originY,
			float width, float height, float scaleX, float scaleY, float rotation,
			int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
		Draw d = new Draw();
		d.texture = texture;
		d.x = x;
		d.y = y;
		d.width = width * scaleX;
		d.height = height * scaleY;
		d.rotation = rotation;
		d.srcX = srcX;
		d.srcY = srcY;
		d.srcWidth = srcWidth;
		d.srcHeight = srcHeight;
		d.red = mRed;
		d.green = mGreen;
		d.blue = mBlue;
		d.alpha = mAlpha;
		mDraws.add(d);
	}
}
