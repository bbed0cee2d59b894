/*
 * A global debug flag, false by default and set through SetDebugEn.
 */
package com.dalretec.gbd.utils;

/**
 * 调试开关
 */
public class CCDebug {
	public static boolean mDebugEn = false;

	public static void SetDebugEn(boolean en) {
		mDebugEn = en;
	}
}
