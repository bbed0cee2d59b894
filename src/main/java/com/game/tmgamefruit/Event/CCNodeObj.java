package com.game.tmgamefruit.Event;

import com.dalretec.gbd.utils.CCTimer;
import com.game.tmgamefruit.Maze.CCJewelsMAP;

/**
 * The pool of effect nodes shared by all scenes: node i is driven by effect mNoideEff[i], and
 * mNoideEff[0].CreatNodeEff takes the first free pair.
 */
public class CCNodeObj {

	// a lock or ice on every cell, the effects of a full-board clear (a score on every cell), and
	// room for the props' effects, banners, combo and stars on top
	public static final int NODE_MAX = CCJewelsMAP.MAP_R * CCJewelsMAP.MAP_C * 2 + 32;

	public static CCNode mNode[];
	public static CCNodeEff mNoideEff[];

	public static void MakeNodeObj() {
		mNode = new CCNode[NODE_MAX];
		mNoideEff = new CCNodeEff[NODE_MAX];

		for (int i = 0; i < NODE_MAX; i++) {
			mNode[i] = new CCNode();
		}
		for (int i = 0; i < NODE_MAX; i++) {
			// Made only after every node exists, because each effect is given the whole node
			// array.
			mNoideEff[i] = new CCNodeEff(mNode, mNoideEff, mNode[i]);
		}
	}

	public static void InitNode() {
		for (int i = 0; i < NODE_MAX; i++) {
			mNoideEff[i].clean();
		}
	}

	/**
	 * Updates and draws every live node with this frame's delta (CCPUB.RunTime keeps it within
	 * one to two ticks; the pause state sets it to 0, which holds the nodes still).
	 */
	public static void ExecNode() {
		final float DeltaTime = CCTimer.getDeltaTime();

		for (int i = 0; i < NODE_MAX; i++) {
			if (!mNode[i].mIsVisible) {
				continue;
			}

			mNode[i].onUpdate(DeltaTime);

			// Checked again because onUpdate may free the node, and a freed node is not drawn.
			if (mNode[i].mIsVisible) {
				mNode[i].onDraw();
			}
		}
	}
}
