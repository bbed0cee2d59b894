package com.game.tmgamefruit.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class CCNodeTest {

	// row 0: 10 frames of 0.05 s; row 1: 5 frames of 0.125 s, with speeds (8 px/s, 16 px/s, 0)
	private static final int Frames[][] = { { 10, 11, 12 }, { 20 } };
	/**
	 * Frame time is a 16-bit fraction of a second, (int) (0.05 * 0xffff) = 3276 and 0x2000 = 8192
	 * / 65536 = 0.125 s; speeds are 16.16 fixed point, 8 << 16 being 8 px/s.
	 */
	private static final int Data[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 10 }, { 8 << 16, 16 << 16, 0, 0, 0, 0, 0x2000, 5 } };

	/** Records what the node fun sees during each update. */
	private static class Fun implements CCNodeFun {
		CCNode mNode;
		boolean mComplete;

		public void onUpdate(float deltatime) {
			mComplete = mNode.animationComplete();
		}

		public void onTouchEvent(MotionEvent event) {
		}
	}

	private static Fun make(CCNode Node) {
		Fun F = new Fun();
		F.mNode = Node;
		// The start position the move test counts from: 100 + 8 * 0.5 = 104 and 200 + 16 * 0.5 =
		// 208.
		Node.activation(100, 200, 0);
		Node.setNodeFun(F);
		Node.setFrameList(Frames);
		Node.setNodeDataList(Data);
		return F;
	}

	@Test
	public void completesAfterFramesTimesFrameTime() {
		CCNode Node = new CCNode();
		Fun F = make(Node);

		// 10 x 0.05 s take 30 frames of one tick (0.0167 s), not 29
		for (int i = 0; i < 29; i++) {
			Node.onUpdate(0.0167f);
			assertFalse("complete after " + (i + 1) + " frames", F.mComplete);
		}
		Node.onUpdate(0.0167f);
		assertTrue(F.mComplete);
		// The sprite cycles through the row's three ids by frame number, 10 % 3 = 1.
		assertEquals(Frames[0][10 % 3], Node.mSpriteId);

		// switchCtrl restarts on the new row: 5 x 0.125 s
		Node.switchCtrl(1, 0);
		for (int i = 0; i < 4; i++) {
			Node.onUpdate(0.125f);
			assertFalse(F.mComplete);
		}
		Node.onUpdate(0.125f);
		assertTrue(F.mComplete);
	}

	@Test
	public void movesBySpeedTimesDelta() {
		CCNode Node = new CCNode();
		make(Node);

		// the row's speeds, unless the flags keep the ones just set
		Node.switchCtrl(1, 0);
		Node.onUpdate(0.5f);
		assertEquals(104 << 16, Node.mXVal);
		assertEquals(208 << 16, Node.mYVal);

		Node.mXInc = -(60 << 16);
		Node.mYInc = -(480 << 16);
		Node.mYAdc = 1440 << 16;
		Node.switchCtrl(1, CCNode.KEEP_X | CCNode.KEEP_Y);
		Node.onUpdate(0.125f);
		// X moves by -60 * 0.125 = -7.5 px; Y moves by the old speed, -480 * 0.125 = -60 to 148,
		// and only then gains 1440 * 0.125, giving -300.
		assertEquals((104 << 16) - (int) (7.5 * 0x10000), Node.mXVal);
		assertEquals(148 << 16, Node.mYVal);
		assertEquals(-(300 << 16), Node.mYInc);
	}
}
