/*
 * Keeps a current canvas layer index and nothing else; it reports zero layers, and update draws
 * nothing.
 */
package com.dalretec.gbd.particle;

import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;

/**
 * 粒子系统: 每个画布层一组，这里的游戏没有创建粒子，所以没有层
 */
public class CCParticleSystem {
	private int mCurCanvasLayer = 0;

	public void setCurCanvasLayer(int layerIdx) {
		mCurCanvasLayer = layerIdx;
	}

	public int getCanvasLayerTotal() {
		return 0;
	}

	public void update(int canvasLayer, CCSpriteBatch spriteBatch, int drawDepth) {
	}
}
