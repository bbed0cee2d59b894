/*
 * Overlap test for closed integer ranges; [0, 5] and [5, 9] overlap, because ends that only touch
 * still count.
 */
package com.dalretec.gbd.math.collision;

/**
 * 形状碰撞检测
 */
public class CCShapeCollision {
	//两条线段[srcMin, srcMax]与[dstMin, dstMax]是否重叠
	public static boolean collideSegmentonSegment(int srcMin, int srcMax, int dstMin, int dstMax) {
		return srcMin <= dstMax && dstMin <= srcMax;
	}
}
