package com.game.tmgamefruit;

import java.util.ArrayList;

/**
 * Messages queue in the order sent. CCRun.MsgLoop handles them front to back every frame, those
 * sent while handling included, and then clears the queue.
 */
public class C_MessageManager {
	private ArrayList<C_MSG> mMsgQueue = new ArrayList<C_MSG>();

	public void SendMessage(int hWnd, int message, int wParam, int lParam, int x, int y) {
		// Appending to the back keeps send order, so a message sent while the queue is walked by
		// index is still reached.
		mMsgQueue.add(new C_MSG(hWnd, message, wParam, lParam, x, y));
	}

	public void SendMessage(int hWnd, int message, int wParam) {
		// lParam and the position default to 0.
		SendMessage(hWnd, message, wParam, 0, 0, 0);
	}

	public int GetMessageQueueLength() {
		return mMsgQueue.size();
	}

	public C_MSG GetMessageQueue(int i) {
		return mMsgQueue.get(i);
	}

	public void RemoveAllMsgQueue() {
		mMsgQueue.clear();
	}
}
