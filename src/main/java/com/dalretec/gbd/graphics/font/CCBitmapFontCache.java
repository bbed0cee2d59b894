/*
 * Keeps only a canvas layer count and a current layer index. init stores the layer count and
 * ignores its other arguments, and begin and draw do nothing, so no floating text is ever drawn.
 */
package com.dalretec.gbd.graphics.font;

import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;

/**
 * 浮动字体缓存: 每个画布层一组，这里的游戏没有写入任何浮动字体
 */
public class CCBitmapFontCache {
	private int mCanvasLayerTotal = 0;
	private int mCurCanvasLayer = 0;

	public void init(int charTotal, int canvasLayerTotal, int stringTotal) {
		mCanvasLayerTotal = canvasLayerTotal;
	}

	public void setCurCanvasLayer(int layerIdx) {
		mCurCanvasLayer = layerIdx;
	}

	public int getCanvasLayerTotal() {
		return mCanvasLayerTotal;
	}

	public void begin() {
	}

	public void draw(int canvasLayer, CCSpriteBatch spriteBatch, int drawDepth) {
	}
}
