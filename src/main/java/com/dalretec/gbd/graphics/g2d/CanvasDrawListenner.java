/*
 * Extra drawing hook that the canvas calls once for each depth pass, passing that pass's depth.
 */
package com.dalretec.gbd.graphics.g2d;

/**
 * 画布的额外渲染监听器，每个深度层调用一次
 */
public interface CanvasDrawListenner {
	public void onDraw(int drawDepth);
}
