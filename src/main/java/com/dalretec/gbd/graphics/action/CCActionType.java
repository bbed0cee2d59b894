/*
 * The two fades CCActionCache runs: FadeInFromBlack uncovers the screen, and FadeOutToBlack covers
 * it.
 */
package com.dalretec.gbd.graphics.action;

/**
 * 画面动作类型
 */
public enum CCActionType {
	FadeInFromBlack, FadeOutToBlack
}
