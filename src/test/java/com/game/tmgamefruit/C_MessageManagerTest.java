/*
 * Plain JUnit test of the message queue: send order, the fields each message reports, and
 * clearing.
 */
package com.game.tmgamefruit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class C_MessageManagerTest {

	@Test
	public void queueKeepsSendOrderAndClears() {
		C_MessageManager m = new C_MessageManager();
		m.SendMessage(40, 46, 1, 5, 100, 200);
		// The three-argument SendMessage leaves lParam and the position at 0.
		m.SendMessage(40, 55, 7);
		assertEquals(2, m.GetMessageQueueLength());

		C_MSG a = m.GetMessageQueue(0);
		assertEquals(40, a.GetMsgHWnd());
		assertEquals(46, a.GetMsgMessage());
		assertEquals(1, a.GetwParam());
		assertEquals(5, a.GetlParam());
		assertEquals(100, a.GetCursorX());
		assertEquals(200, a.GetCursorY());

		C_MSG b = m.GetMessageQueue(1);
		assertEquals(55, b.GetMsgMessage());
		assertEquals(7, b.GetwParam());
		assertEquals(0, b.GetlParam());

		// a message sent while the queue is being handled goes to the back
		m.SendMessage(40, 60, 0, 0, 160, 240);
		// It lands at index 2, behind the two earlier messages.
		assertEquals(60, m.GetMessageQueue(2).GetMsgMessage());

		m.RemoveAllMsgQueue();
		assertEquals(0, m.GetMessageQueueLength());
	}
}
