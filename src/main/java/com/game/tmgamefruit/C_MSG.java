/*
 * Immutable record of six ints, set in the constructor and read back through getters.
 * C_MessageManager creates one for each SendMessage call, and the short form leaves lParam and the
 * position at 0.
 */
package com.game.tmgamefruit;

/**
 * One queued message: window, message, wParam, lParam (read back by GetlParam) and position.
 */
public class C_MSG {
	private int mHWnd;
	private int mMessage;
	private int mwParam;
	private int mlParam;
	private int mCursorX;
	private int mCursorY;

	public C_MSG(int hWnd, int message, int wParam, int lParam, int x, int y) {
		mHWnd = hWnd;
		mMessage = message;
		mwParam = wParam;
		mlParam = lParam;
		mCursorX = x;
		mCursorY = y;
	}

	public int GetMsgHWnd() {
		return mHWnd;
	}

	public int GetMsgMessage() {
		return mMessage;
	}

	public int GetwParam() {
		return mwParam;
	}

	public int GetlParam() {
		return mlParam;
	}

	public int GetCursorX() {
		return mCursorX;
	}

	public int GetCursorY() {
		return mCursorY;
	}
}
