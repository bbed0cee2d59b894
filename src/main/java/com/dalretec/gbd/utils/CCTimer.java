/*
 * Shared static frame clock; setDeltaTime overrides the measured value until the next tick.
 */
package com.dalretec.gbd.utils;

/**
 * 帧计时器: 每帧由引擎调用tick，得到本帧经过的秒数; 暂停期间的时间不计入
 */
public class CCTimer {
	private static long mLastTime = -1;
	private static float mDeltaTime = 0.0f;

	public static void tick() {
		long now = System.nanoTime();
		// With no base (-1), the first tick yields 0; ticks 16,000,000 ns apart yield 0.016 s.
		mDeltaTime = (mLastTime < 0) ? 0.0f : (now - mLastTime) / 1000000000.0f;
		mLastTime = now;
	}

	public static float getDeltaTime() {
		return mDeltaTime;
	}

	public static void setDeltaTime(float deltaTime) {
		mDeltaTime = deltaTime;
	}

	public static void onPause() {
		mLastTime = -1;
	}

	public static void onResume() {
		mLastTime = -1;
	}
}
