/*
 * Drives short timed visual effects on a pool of CCNode objects, each paired by index with a
 * CCNodeEff that holds one effect's type and parameters. CreatNodeEff claims the first idle node
 * and activates it at a position. It then installs the type's frame and data tables through
 * setNodeType and registers the paired effect as the node's callback. On each update NodeRun
 * dispatches on the type to a handler that moves, scales, fades or draws extra sprites, advancing
 * a phase counter (mNode.mCtrl) with switchCtrl. Handlers may also change map cell attributes, the
 * game state, the timer, sound and messages, and every effect ends by calling clean().
 */
package com.game.tmgamefruit.Event;

import android.view.MotionEvent;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCTBL;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCRate;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Maze.CCJewelsMAP;
import com.game.tmgamefruit.Maze.CCScrMAP;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

/**
 * Every instance both holds one effect's state and can act as the spawner, because CreatNodeEff
 * writes into the shared arrays rather than into this object.
 */
public class CCNodeEff implements CCNodeFun {

	/**
	 * Type codes stored in m_Type, which setNodeType and NodeRun switch on; a code with no case
	 * gets no tables and no per-frame behaviour.
	 */
	public static final int T_BOMB = 1;

	public static final int T_BLITZ = 0x2;
	public static final int T_BLITZ_H = 0x3;
	public static final int T_BLITZ_V = 0x4;
	public static final int T_BLITZ_R = 0x5;

	public static final int T_LOCK = 0x6;
	public static final int T_ICE = 0x7;
	public static final int T_SCORE = 0x8;
	public static final int T_JEWELSSTAR_IN = 0x9;
	public static final int T_JEWELSSTAR_OUT = 0xa;
	public static final int T_STAREFF_A = 0xb;
	public static final int T_STAREFF_B = 0xc;
	public static final int T_NOMOREMOVE = 0xd;
	public static final int T_RATESTAR = 0xe;
	public static final int T_CLRJEWELS = 0xf;
	public static final int T_TIMESTAR = 0x10;
	public static final int T_COMBO = 0x11;
	public static final int T_LEVEL = 0x12;

	/**
	 * Multiplier applied to the combo count m_Para1 for the second number ComboExe draws; a combo
	 * of 3 shows 300.
	 */
	public static final int COMBO_LV = 100;

	/**
	 * setNodeType hands each type's frame table and data table to the node. Each data row holds
	 * eight ints, and the seventh entry is written as a fraction of 0xffff.
	 */
	private static final int NodeBomb00[] = { 166, 167, 168, 169, 170, 171, 172, 173 };
	private static final int NodeBomb[][] = { NodeBomb00 };
	private static final int NodeBombFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.1 * 0xffff), 8 } };

	private static final int NodeBlitz00[] = { 174, 174, 174, 174, 174, 174, 175, 176, 177, 178, 179, 180 };
	private static final int NodeBlitz[][] = { NodeBlitz00 };
	private static final int NodeBlitzFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 12 } };

	public static final int NodeBlitz_H00[] = { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int NodeBlitz_H[][] = { NodeBlitz_H00 };
	private static final int NodeBlitz_HFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 8 } };

	/**
	 * Four rows of seven sprite ids. Blitz_Hexe picks the row by mCurFrame % 4 and draws the
	 * columns from m_Para1 to m_Para2 inclusive, so those bounds must stay within 0..6.
	 */
	public static final int Blitz_HTBL[][] = { { 360, 361, 362, 363, 364, 365, 366 }, { 367, 368, 369, 370, 371, 372, 373 }, { 374, 375, 376, 377, 378, 379, 380 }, { 381, 382, 383, 384, 385, 386, 387 } };

	public static final int NodeBlitz_V00[] = { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int NodeBlitz_V[][] = { NodeBlitz_V00 };
	private static final int NodeBlitz_VFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 8 } };

	/**
	 * Four rows of nine sprite ids, read like Blitz_HTBL by Blitz_Vexe, so m_Para1 and m_Para2
	 * must stay within 0..8.
	 */
	public static final int Blitz_VTBL[][] = { { 324, 325, 326, 327, 328, 329, 330, 331, 332 }, { 333, 334, 335, 336, 337, 338, 339, 340, 341 }, { 342, 343, 344, 345, 346, 347, 348, 349, 350 }, { 351, 352, 353, 354, 355, 356, 357, 358, 359 } };

	private static final int NodeLock00[] = { 201 };
	private static final int NodeLock01[] = { 208, 209, 210, 211, 212 };
	private static final int NodeLock[][] = { NodeLock00, NodeLock01 };
	private static final int NodeLockFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, 0x2000, 5 } };

	private static final int NodeIce00[] = { 202 };
	private static final int NodeIce01[] = { 203, 204, 205, 206, 207 };
	private static final int NodeIce[][] = { NodeIce00, NodeIce01 };
	private static final int NodeIceFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, (int) (0.1 * 0xffff), 5 } };

	private static final int NodeScore00[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	private static final int NodeScore[][] = { NodeScore00, NodeScore00, NodeScore00 };
	private static final int NodeScoreFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 10 }, { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 10 }, { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 10 } };

	public static final int NodeJewelsStarIn00[] = { 433 };
	public static final int NodeJewelsStarIn[][] = { NodeJewelsStarIn00, NodeJewelsStarIn00, NodeJewelsStarIn00, NodeJewelsStarIn00 };
	private static final int NodeJewelsStarInFun[][] = { { 0, 0, 0, 0, 0, 0, 0x10000, 1 }, { 0, 0, 0, 0, 0, 0, 0x10000, 1 }, { 0, 0, 0, 0, 0, 0, 0x10000, 1 } };

	private static final int NodeJewelsStarOut00[] = { 433, 433, 433, 433, 433, 433, 433, 433, 433, 433 };
	private static final int NodeJewelsStarOut[][] = { NodeJewelsStarOut00, NodeJewelsStarOut00, NodeJewelsStarOut00, NodeJewelsStarOut00 };
	private static final int NodeJewelsStarOutFun[][] = { { 0, 0, 0, 0, 0, 0, 0x10000, 1 }, { 0, 0, 0, 0, 0, 0, 0x10000, 1 }, { 0, 0, 0, 0, 0, 0, 0x10000, 2 } };

	private static final int NodeStarEffA00[] = { 409, 410, 411, 412, 413, 414, 414, 413, 412, 411, 410, 409 };
	private static final int NodeStarEffA01[] = { 415, 416, 417, 418, 419, 420, 420, 419, 418, 417, 416, 415 };
	private static final int NodeStarEffA[][] = { NodeStarEffA00, NodeStarEffA01 };
	private static final int NodeStarEffAFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.1 * 0xffff), 11 }, { 0, 0, 0, 0, 0, 0, (int) (0.1 * 0xffff), 11 } };

	private static final int NodeStarEffB00[] = { 421, 422, 423, 424, 425, 426, 427, 428, 429, 430, 431, 432 };
	private static final int NodeStarEffB[][] = { NodeStarEffB00 };
	private static final int NodeStarEffBFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 11 } };

	private static final int NodeNoMoreMove00[] = { 449 };
	private static final int NodeNoMoreMove[][] = { NodeNoMoreMove00, NodeNoMoreMove00, NodeNoMoreMove00, NodeNoMoreMove00 };
	private static final int NodeNoMoreMoveFun[][] = { { 0, 0, 0, 0, 0, 0, 0x2000, 1 }, { 0, 0, 0, 0, 0, 0, 0x2000, 1 }, { 0, 0, 0, 0, 0, 0, 0x2000, 1 }, { 0, 0, 0, 0, 0, 0, 0x2000, 1 } };

	private static final int NodeRateStar00[] = { -1 };
	private static final int NodeRateStar01[] = { 450, 451, 452, 453, 454, 455, 456, 457, 458, 459 };
	private static final int NodeRateStar02[] = { -1 };
	private static final int NodeRateStar[][] = { NodeRateStar00, NodeRateStar01, NodeRateStar02 };
	private static final int NodeRateStarFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 10 }, { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 1 } };

	private static final int NodeJewels00[] = { 39, 40, 41, 42, 43, 44, 45, 46, 433 };
	private static final int NodeJewels[][] = { NodeJewels00, NodeJewels00 };
	private static final int NodeJewelsFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 1 } };

	private static final int NodeTimeStar00[] = { 460, 461, 462, 463, 464, 465, 466, 467 };
	private static final int NodeTimeStar[][] = { NodeTimeStar00 };
	private static final int NodeTimeStarFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (0.05 * 0xffff), 8 } };

	private static final int NodeCombo00[] = { -1 };
	private static final int NodeCombo[][] = { NodeCombo00, NodeCombo00, NodeCombo00 };
	private static final int NodeComboFun[][] = { { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 1 }, { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 1 } };

	private static final int NodeLevel00[] = { 491, 491, 491, 491, 491, 491, 491, 491 };
	private static final int NodeLevel[][] = { NodeLevel00, NodeLevel00 };
	private static final int NodeLevelFun[][] = { { 0, 0, 0, 0, 0, 0, 0x8000, 5 }, { 0, 0, 0, 0, 0, 0, (int) (1 / 6.0 * 0xffff), 8 } };

	/**
	 * Pool node this effect drives; CreatNodeEff rebinds it to the node of the slot it claims.
	 */
	protected CCNode mNode;
	/**
	 * Shared pool arrays: index i of mNodeList pairs with index i of mNodeEffList, so mNodeEffList
	 * must be at least as long as mNodeList.
	 */
	protected CCNode mNodeList[];
	protected CCNodeEff mNodeEffList[];

	/**
	 * Set true when a slot is claimed and false by clean(); slot choice itself reads the node's
	 * flag, not this one.
	 */
	protected boolean mIsVisible;

	/**
	 * Copied in by CreatNodeEff. m_Para3 and m_Para4 start at 0 and serve as scale and alpha for
	 * some types, while NoMoreMoveExe overwrites m_Para1 and TimeStar overwrites m_Para1 and
	 * m_Para2 as working state.
	 */
	private int m_Type;
	private int m_Para1;
	private int m_Para2;
	private float m_Para3;
	private float m_Para4;

	/**
	 * Node position in whole pixels, taken from the 16.16 mXVal and mYVal at the start of NodeRun,
	 * before the handler moves the node.
	 */
	private int m_XVal;
	private int m_YVal;

	/**
	 * Starts idle. The arrays are kept by reference, so every effect built on the same arrays sees
	 * the same pool.
	 */
	public CCNodeEff(CCNode[] NodeList, CCNodeEff[] NodeEffList, CCNode XNode) {

		mNode = XNode;

		mNodeList = NodeList;
		mNodeEffList = NodeEffList;

		mIsVisible = false;
	}

	/**
	 * Claims the lowest-index node whose mIsVisible is false; if every node is busy the request is
	 * dropped silently. XVal and YVal go to activation with a third argument of 0. Para1 and Para2
	 * mean different things per type: the Y and X cell centers for lock and ice, the number drawn
	 * for score and combo, and a 1-based sprite index for jewels.
	 */
	public void CreatNodeEff(int Type, int XVal, int YVal, int Para1, int Para2) {
		final int len = mNodeList.length;

		for (int i = 0; i < len; i++) {
			if (mNodeList[i].mIsVisible) {
				continue;
			}

			mNodeEffList[i].mIsVisible = true;
			mNodeEffList[i].m_Type = Type;
			mNodeEffList[i].m_Para1 = Para1;
			mNodeEffList[i].m_Para2 = Para2;
			// Scale and alpha start from 0 each time a slot is reused. RateStarExe relies on this
			// to detect its first frame, and ScoreExe and ComboExe grow from it.
			mNodeEffList[i].m_Para3 = 0;
			mNodeEffList[i].m_Para4 = 0;

			mNodeEffList[i].mNode = mNodeList[i];
			mNodeList[i].activation(XVal, YVal, 0);
			mNodeList[i].setNodeFun(mNodeEffList[i]);

			setNodeType(Type, i);
			break;
		}
	}

	/**
	 * Installs the type's frame and data tables and a draw depth: 2 for lock and ice, 4 to 6 for
	 * the rest. A type with no case leaves the node's previous tables and depth in place.
	 */
	private void setNodeType(int Type, int Idx) {
		switch (Type) {
			case T_BOMB:
				mNodeList[Idx].setFrameList(NodeBomb);
				mNodeList[Idx].setNodeDataList(NodeBombFun);

				mNodeList[Idx].mDepth = 4;
				break;

			case T_BLITZ:
				mNodeList[Idx].setFrameList(NodeBlitz);
				mNodeList[Idx].setNodeDataList(NodeBlitzFun);

				mNodeList[Idx].mDepth = 4;
				break;
			case T_BLITZ_H:
				mNodeList[Idx].setFrameList(NodeBlitz_H);
				mNodeList[Idx].setNodeDataList(NodeBlitz_HFun);

				mNodeList[Idx].mDepth = 4;
				break;
			case T_BLITZ_V:
				mNodeList[Idx].setFrameList(NodeBlitz_V);
				mNodeList[Idx].setNodeDataList(NodeBlitz_VFun);

				mNodeList[Idx].mDepth = 4;
				break;

			case T_LOCK:
				mNodeList[Idx].setFrameList(NodeLock);
				mNodeList[Idx].setNodeDataList(NodeLockFun);

				mNodeList[Idx].mDepth = 2;
				break;
			case T_ICE:
				mNodeList[Idx].setFrameList(NodeIce);
				mNodeList[Idx].setNodeDataList(NodeIceFun);

				mNodeList[Idx].mDepth = 2;
				break;
			case T_SCORE:
				mNodeList[Idx].setFrameList(NodeScore);
				mNodeList[Idx].setNodeDataList(NodeScoreFun);

				mNodeList[Idx].mDepth = 4;
				break;

			case T_JEWELSSTAR_IN:
				mNodeList[Idx].setFrameList(NodeJewelsStarIn);
				mNodeList[Idx].setNodeDataList(NodeJewelsStarInFun);

				mNodeList[Idx].mDepth = 6;
				break;
			case T_JEWELSSTAR_OUT:
				mNodeList[Idx].setFrameList(NodeJewelsStarOut);
				mNodeList[Idx].setNodeDataList(NodeJewelsStarOutFun);

				mNodeList[Idx].mDepth = 6;
				break;

			// Chooses the starting phase at random: phase 1 when CCPUB.Random(2) returns 1,
			// otherwise phase 0.
			case T_STAREFF_A:
				mNodeList[Idx].setFrameList(NodeStarEffA);
				mNodeList[Idx].setNodeDataList(NodeStarEffAFun);

				mNodeList[Idx].mDepth = 4;

				if (CCPUB.Random(2) == 1)
					mNodeList[Idx].switchCtrl(1, 0);
				else
					mNodeList[Idx].switchCtrl(0, 0);
				break;
			case T_STAREFF_B:
				mNodeList[Idx].setFrameList(NodeStarEffB);
				mNodeList[Idx].setNodeDataList(NodeStarEffBFun);

				mNodeList[Idx].mDepth = 6;
				break;

			case T_NOMOREMOVE:
				mNodeList[Idx].setFrameList(NodeNoMoreMove);
				mNodeList[Idx].setNodeDataList(NodeNoMoreMoveFun);

				mNodeList[Idx].mDepth = 6;
				break;
			case T_RATESTAR:
				mNodeList[Idx].setFrameList(NodeRateStar);
				mNodeList[Idx].setNodeDataList(NodeRateStarFun);

				mNodeList[Idx].mDepth = 6;
				break;

			case T_CLRJEWELS:
				mNodeList[Idx].setFrameList(NodeJewels);
				mNodeList[Idx].setNodeDataList(NodeJewelsFun);

				mNodeList[Idx].mDepth = 4;
				break;
			case T_TIMESTAR:
				mNodeList[Idx].setFrameList(NodeTimeStar);
				mNodeList[Idx].setNodeDataList(NodeTimeStarFun);

				mNodeList[Idx].mDepth = 5;
				break;
			case T_COMBO:
				mNodeList[Idx].setFrameList(NodeCombo);
				mNodeList[Idx].setNodeDataList(NodeComboFun);

				mNodeList[Idx].mDepth = 5;
				break;
			case T_LEVEL:
				mNodeList[Idx].setFrameList(NodeLevel);
				mNodeList[Idx].setNodeDataList(NodeLevelFun);

				mNodeList[Idx].mDepth = 5;
				break;
		}
	}

	@Override
	public void onUpdate(float deltatime) {
		NodeRun();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

	}

	/**
	 * Ends the effect by clearing this effect's flag and calling cleanNode on the node.
	 * CreatNodeEff can reuse the slot only once the node's own mIsVisible reads false.
	 */
	public final void clean() {
		mIsVisible = false;
		mNode.cleanNode();
	}

	private void NodeRun() {
		// While paused, the sprite is hidden every frame but the effect is not released. It
		// resumes once the state changes.
		if (CCGlobal.g_CurState == CCDEF.STATE_PAUSE) {
			mNode.mSpriteId = CCDEF.NULLACT;
			return;
		}

		// Cached before the handler runs, so TimeStar and JewelsExe test the position from before
		// this frame's move; LevelExe refreshes the cache after moving.
		m_XVal = mNode.mXVal >> 0x10;
		m_YVal = mNode.mYVal >> 0x10;

		// Bomb, plain blitz and both star-effect types have no logic beyond ending when their
		// animation completes.
		switch (m_Type) {
			case T_BOMB:
				if (mNode.animationComplete()) {
					clean();
				}
				break;

			case T_BLITZ:
				if (mNode.animationComplete()) {
					clean();
				}
				break;
			case T_BLITZ_H:
				Blitz_Hexe();
				break;
			case T_BLITZ_V:
				Blitz_Vexe();
				break;

			case T_LOCK:
				LockExe();
				break;
			case T_ICE:
				IceExe();
				break;
			case T_SCORE:
				ScoreExe();
				break;

			case T_JEWELSSTAR_IN:
				JewelsStarInExe();
				break;
			case T_JEWELSSTAR_OUT:
				JewelsStarOutExe();
				break;

			case T_STAREFF_A:
				if (mNode.animationComplete()) {
					clean();
				}
				break;
			case T_STAREFF_B:
				if (mNode.animationComplete()) {
					clean();
				}
				break;

			case T_NOMOREMOVE:
				NoMoreMoveExe();
				break;
			case T_RATESTAR:
				RateStarExe();
				break;

			case T_CLRJEWELS:
				JewelsExe();
				break;
			case T_TIMESTAR:
				TimeStar();
				break;
			case T_COMBO:
				ComboExe();
				break;
			case T_LEVEL:
				LevelExe();
				break;
		}
	}

	/**
	 * Requests a screen pause through CCPUB.setPauseSCR every frame. It draws the span of pieces
	 * at a fixed x of 163 and the node's y, cycling the four rows by frame. If m_Para1 exceeds
	 * m_Para2, no pieces are drawn.
	 */
	private void Blitz_Hexe() {
		CCPUB.setPauseSCR();

		for (int i = m_Para1; i <= m_Para2; i++) {
			Gbd.canvas.writeSprite(Blitz_HTBL[mNode.mCurFrame % 4][i], 160 + 3, mNode.mYVal >> 0x10, mNode.mDepth);
		}

		if (mNode.animationComplete()) {
			clean();
		}
	}

	/**
	 * Mirrors Blitz_Hexe vertically: pieces are drawn at the node's x and a fixed y of 240.
	 */
	private void Blitz_Vexe() {
		CCPUB.setPauseSCR();

		for (int i = m_Para1; i <= m_Para2; i++) {
			Gbd.canvas.writeSprite(Blitz_VTBL[mNode.mCurFrame % 4][i], mNode.mXVal >> 0x10, 160 + 80, mNode.mDepth);
		}

		if (mNode.animationComplete()) {
			clean();
		}
	}

	/**
	 * Re-anchors the node on its cell every frame so it follows g_SceneDash_X/Y and
	 * CCScrMAP.getSefOff_X. The sum is in pixels and is shifted left 16 to match the 16.16
	 * position. While CCScrMAP.m_isShow is false only the sprite id is replaced with NULLACT; the
	 * break logic still runs.
	 */
	private void LockExe() {
		if (!CCScrMAP.m_isShow) {
			mNode.mSpriteId = CCDEF.NULLACT;
		}

		mNode.mXVal = CCGlobal.g_SceneDash_X + CCJewelsMAP.getCell_CenterX(m_Para2) + CCScrMAP.getSefOff_X();
		mNode.mXVal <<= 0x10;
		mNode.mYVal = CCGlobal.g_SceneDash_Y + CCJewelsMAP.getCell_CenterY(m_Para1);
		mNode.mYVal <<= 0x10;

		switch (mNode.mCtrl) {
			case 0:
				// M_UNLOCK on the cell triggers the break. The lock bits are cleared from
				// the map, and the lock flag M_LOCK is cleared only after the break animation
				// finishes.
				if (CCScrMAP.getCellAttr(CCScrMAP.M_UNLOCK, m_Para1, m_Para2))
				{
					CCMedia.PlaySound(CCMedia.SFX_LOCK);
					CCScrMAP.ClearScrAttr(m_Para1, m_Para2, CCScrMAP.M_LOCK | CCScrMAP.M_UNLOCK);
					mNode.switchCtrl(1, 0);
				}
				break;
			case 1:
				if (mNode.animationComplete()) {
					CCScrMAP.clrCellAttr(CCScrMAP.M_LOCK, m_Para1, m_Para2);
					clean();
				}
				break;
		}

	}

	/**
	 * Positions and hides the node exactly as LockExe does, with m_Para1 giving the Y cell center
	 * and m_Para2 the X.
	 */
	private void IceExe() {
		if (!CCScrMAP.m_isShow) {
			mNode.mSpriteId = CCDEF.NULLACT;
		}

		mNode.mXVal = CCGlobal.g_SceneDash_X + CCJewelsMAP.getCell_CenterX(m_Para2) + CCScrMAP.getSefOff_X();
		mNode.mXVal <<= 0x10;
		mNode.mYVal = CCGlobal.g_SceneDash_Y + CCJewelsMAP.getCell_CenterY(m_Para1);
		mNode.mYVal <<= 0x10;

		switch (mNode.mCtrl) {
			case 0:
				// Works like LockExe but with the ice bits: M_UNICE triggers the break, both are
				// cleared at once, and M_ICE is cleared at the end.
				if (CCScrMAP.getCellAttr(CCScrMAP.M_UNICE, m_Para1, m_Para2))
				{
					CCMedia.PlaySound(CCMedia.SFX_ICE);
					CCScrMAP.ClearScrAttr(m_Para1, m_Para2, CCScrMAP.M_ICE | CCScrMAP.M_UNICE);
					mNode.switchCtrl(1, 0);
				}
				break;
			case 1:
				if (mNode.animationComplete()) {
					CCScrMAP.clrCellAttr(CCScrMAP.M_ICE, m_Para1, m_Para2);
					clean();
				}
				break;
		}
	}

	/**
	 * Phase 0 grows the scale m_Para3 from 0 to 1 at 0.05 a step (about 20 steps) with m_Para4
	 * held at 1. Phase 1 waits for the node animation to end. Phase 2 lowers m_Para4 to 0 and
	 * cleans. The number m_Para1 is still drawn on the frame clean() runs.
	 */
	private void ScoreExe() {
		switch (mNode.mCtrl) {
			case 0:
				m_Para3 += CCPUB.getDeltaTime_H(0.05f);
				m_Para4 = 1;

				if (m_Para3 >= 1) {
					m_Para3 = 1;
					mNode.switchCtrl(1, 0);
				}
				break;
			case 1:
				if (mNode.animationComplete()) {
					mNode.switchCtrl(2, 0);
				}
				break;
			case 2:
				m_Para4 -= CCPUB.getDeltaTime_H(0.05f);

				if (m_Para4 <= 0) {
					m_Para4 = 0;
					clean();
				}
				break;
		}

		// The fourth argument, (int)(10 * m_Para3), grows from 0 to 10 along with the scale.
		CCPUB.ShowNumScale(m_Para1, mNode.mXVal >> 0x10, mNode.mYVal >> 0x10, (int) (10 * m_Para3), 1, 5, CCTBL.ClrScoreTBL, mNode.mDepth, m_Para4, m_Para3);

		// Rises 0x8000, half a pixel, per step throughout every phase.
		mNode.mYVal -= CCPUB.getDeltaTime_H(0x8000);
	}

	/**
	 * Holds the timer with CCTime.setTimePause every frame. Starting at scale 10, phase 1 spins
	 * and shrinks by 0.1 a step, taking 91 steps to drop below 1. Meanwhile it moves toward the
	 * cell through CCPUB.getOffset with a step argument of 0x40000 (4 pixels in 16.16). Here
	 * m_Para1 selects the X center and m_Para2 the Y, with no scene-dash offset.
	 */
	private void JewelsStarInExe() {
		CCTime.setTimePause();

		switch (mNode.mCtrl) {
			case 0:
				mNode.mScaleX = 10;
				mNode.mScaleY = 10;
				mNode.switchCtrl(1, 0);
				break;
			case 1:
				mNode.mRotation += CCPUB.getDeltaTime_H(0x04);
				mNode.mScaleX -= CCPUB.getDeltaTime_H(0.1f);

				// On reaching scale 1 it passes the cell to setJewelsStar in (m_Para2, m_Para1)
				// order and enters phase 2, which cleans when the animation ends. The movement and
				// scale copy below still run on this frame.
				if (mNode.mScaleX < 1) {
					mNode.mScaleX = 1;
					CCPUB.setSceneDash();
					CCJewelsMAP.setJewelsStar(m_Para2, m_Para1);
					mNode.switchCtrl(2, 0);
					CCMedia.PlaySound(CCMedia.SFX_DASH);
				}

				mNode.mScaleY = mNode.mScaleX;

				int Tar_X = CCJewelsMAP.getCell_CenterX(m_Para1);
				Tar_X <<= 0x10;
				int Tar_Y = CCJewelsMAP.getCell_CenterY(m_Para2);
				Tar_Y <<= 0x10;
				mNode.mXVal += CCPUB.getOffset(mNode.mXVal, Tar_X, CCPUB.getDeltaTime_H(0x40000));
				mNode.mYVal += CCPUB.getOffset(mNode.mYVal, Tar_Y, CCPUB.getDeltaTime_H(0x40000));
				break;
			case 2:
				if (mNode.animationComplete()) {
					clean();
				}
				break;
		}

	}

	/**
	 * Also pauses the timer every frame. Phase 0 calls setSceneDash once. Phase 1 spins, grows by
	 * 0.1 a step up to scale 5 and moves toward pixel (160, 240). Phase 2 keeps spinning and
	 * growing, lowering alpha by 0.01 a step while it is positive, until the node animation
	 * completes.
	 */
	private void JewelsStarOutExe() {
		CCTime.setTimePause();

		switch (mNode.mCtrl) {
			case 0:
				CCPUB.setSceneDash();
				mNode.switchCtrl(1, 0);
				break;
			case 1:
				mNode.mRotation += CCPUB.getDeltaTime_H(0x04);
				mNode.mScaleX += CCPUB.getDeltaTime_H(0.1f);

				if (mNode.mScaleX > 5) {
					mNode.mScaleX = 5;
					mNode.switchCtrl(2, 0);
				}

				int Tar_X = 160;
				Tar_X <<= 0x10;
				int Tar_Y = 240;
				Tar_Y <<= 0x10;
				mNode.mXVal += CCPUB.getOffset(mNode.mXVal, Tar_X, CCPUB.getDeltaTime_H(0x40000));
				mNode.mYVal += CCPUB.getOffset(mNode.mYVal, Tar_Y, CCPUB.getDeltaTime_H(0x40000));
				break;
			case 2:
				mNode.mRotation += CCPUB.getDeltaTime_H(0x02);
				mNode.mScaleX += CCPUB.getDeltaTime_H(0.05f);

				if (mNode.mAlpha > 0)
				{
					mNode.mAlpha -= CCPUB.getDeltaTime_H(0.01f);
				}

				if (mNode.animationComplete()) {
					// When the rate condition holds the game goes to STATE_RATE; otherwise it goes
					// to STATE_RESULT. The state is set before clean(), so this handler never runs
					// again for this node.
					if (CCRate.chkRateCondition())  {
						CCPUB.setGameState(CCDEF.STATE_RATE);
					} else {
						CCPUB.setGameState(CCDEF.STATE_RESULT);
					}

					clean();
				}
				break;
		}

		// Keeps the scale uniform by copying the X scale after whichever phase ran.
		mNode.mScaleY = mNode.mScaleX;
	}

	/**
	 * Phase 0 zeroes scaleY and reuses m_Para1 as a step counter. Phase 1 moves scaleY toward 1
	 * via getOffset and counts up by getDeltaTime_H(1), switching straight to phase 3 at 160;
	 * there is no phase 2. Phase 3 shrinks by 0.05, which from a scale of 1 takes 21 steps to pass
	 * below 0.
	 */
	private void NoMoreMoveExe() {
		switch (mNode.mCtrl) {
			case 0:
				mNode.mScaleY = 0;
				m_Para1 = 0;
				mNode.switchCtrl(1, 0);
				break;
			case 1:
				mNode.mScaleY += CCPUB.getOffset(mNode.mScaleY, 1, CCPUB.getDeltaTime_H(0.05f));
				m_Para1 += CCPUB.getDeltaTime_H(1);

				if (m_Para1 >= 160) {
					mNode.switchCtrl(3, 0);
				}
				break;
			case 3:
				mNode.mScaleY -= CCPUB.getDeltaTime_H(0.05f);

				if (mNode.mScaleY < 0) {
					clean();

					// Sends the message only if the game is still in STATE_RUNNING when the banner
					// closes.
					if (CCGlobal.g_CurState == CCDEF.STATE_RUNNING) {
						CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_INITMAPAGAIN, 0);
					}
				}

				break;
		}
	}

	/**
	 * m_Para3 is 0 only on the first frame after CreatNodeEff, where it becomes 7. It then shrinks
	 * by 0.4 a step, 16 steps to fall below 1, clamps at 1, plays SFX_DASH and enters phase 1.
	 * Phase 2 has no case, and this handler never calls clean(), so the star keeps being drawn at
	 * scale 1.
	 */
	private void RateStarExe() {
		switch (mNode.mCtrl) {
			case 0:
				if (m_Para3 == 0) {
					m_Para3 = 7;
				} else {
					m_Para3 -= CCPUB.getDeltaTime_H(0.4f);

					if (m_Para3 < 1) {
						m_Para3 = 1;
						mNode.switchCtrl(1, 0);
						CCMedia.PlaySound(CCMedia.SFX_DASH);
					}
				}
				break;
			case 1:
				if (mNode.animationComplete()) {
					mNode.switchCtrl(2, 0);
				}
				break;
		}

		// Drawn one layer above the node's depth, with m_Para3 as both scale factors.
		Gbd.canvas.writeSprite(Sprite.RESULT09_ACT, mNode.mXVal >> 0x10, mNode.mYVal >> 0x10, mNode.mDepth + 1, 1, 1, 1, 1, m_Para3, m_Para3, 0, false, false);
	}

	/**
	 * Shows one sprite chosen by m_Para1 from NodeJewels00, so m_Para1 must be 1 to 9; 3 picks
	 * sprite id 41. Phase 0 sets mXInc to plus or minus 0x3c0000 at random, mYInc to -0x1e00000
	 * and mYAdc to 0x5a00000, each scaled by getDeltaTime_H only once. Phase 1 ends the effect
	 * once the cached y passes 480.
	 */
	private void JewelsExe() {
		mNode.mStatus |= CCNode.ST_SPRITE;
		mNode.mSpriteId = NodeJewels00[m_Para1 - 1];
		// Clears KEEP_X and KEEP_Y in mStatus; phase 0 hands them to switchCtrl as its flags.
		mNode.mStatus &= ~(CCNode.KEEP_X | CCNode.KEEP_Y);

		switch (mNode.mCtrl) {
			case 0:
				if (CCPUB.Random(2) == 1) {
					mNode.mXInc = CCPUB.getDeltaTime_H(0x3c0000);
				} else {
					mNode.mXInc = -CCPUB.getDeltaTime_H(0x3c0000);
				}

				mNode.mYInc = -CCPUB.getDeltaTime_H(0x1e00000);
				mNode.mYAdc = CCPUB.getDeltaTime_H(0x5a00000);

				mNode.switchCtrl(1, CCNode.KEEP_X | CCNode.KEEP_Y);
				break;
			case 1:
				if (m_YVal > 480) {
					clean();
				}
				break;
		}
	}

	/**
	 * m_Para1 and m_Para2 serve as a velocity. When both are 0, as after a normal creation, a
	 * velocity of 5 pixels a step in 16.16 is aimed at pixel (160, 458) from the current position.
	 * From (160, 258) the angle is pi/2, giving 0 and 327680; nonzero creation values are used
	 * unchanged. Once the cached y passes 458, CCTime.PriceSubmit runs and the effect ends.
	 */
	private void TimeStar() {
		if (m_Para1 == 0 && m_Para2 == 0) {
			int Tar_X = 160;
			Tar_X <<= 0x10;
			int Tar_Y = 458;
			Tar_Y <<= 0x10;
			double Radian = Math.atan2((Tar_Y - mNode.mYVal), (Tar_X - mNode.mXVal));

			m_Para1 = (int) (5 * 0x10000 * Math.cos(Radian));
			m_Para2 = (int) (5 * 0x10000 * Math.sin(Radian));
		}

		mNode.mXVal += CCPUB.getDeltaTime_H(m_Para1);
		mNode.mYVal += CCPUB.getDeltaTime_H(m_Para2);

		if (m_YVal > 458) {
			CCTime.PriceSubmit();
			clean();
		}
	}

	/**
	 * Rises one pixel (0x10000) per step throughout. Phase 0 grows m_Para3 from 0 past 1.5 at 0.08
	 * a step, phase 1 brings it back to 1, and phase 2 lowers mAlpha by 0.02 a step. Phase 2
	 * returns right after clean() so nothing is drawn for a released node.
	 */
	private void ComboExe() {
		mNode.mYVal -= CCPUB.getDeltaTime_H(0x10000);

		switch (mNode.mCtrl) {
			case 0:
				m_Para3 += CCPUB.getDeltaTime_H(0.08f);

				if (m_Para3 > 1.5) {
					m_Para3 = 1.5f;
					mNode.switchCtrl(1, 0);
				}
				break;
			case 1:
				m_Para3 -= CCPUB.getDeltaTime_H(0.08f);

				if (m_Para3 < 1) {
					m_Para3 = 1;
					mNode.switchCtrl(2, 0);
				}
				break;
			case 2:
				mNode.mAlpha -= CCPUB.getDeltaTime_H(0.02f);

				if (mNode.mAlpha < 0) {
					mNode.mAlpha = 0;
					clean();
					return;
				}
				break;
		}

		// Draws two lines, each centred on m_XVal by half its width times m_Para3. The first is
		// 120 wide: COMBO00, COMBO01 at +75, and the count m_Para1 at +90. The second is 110 wide
		// and 25 lower: COMBO02, then m_Para1 * COMBO_LV at +20. At scale 1 and x 160, the first
		// line starts at 100 with the number at 190, and the second starts at 105 with its number
		// at 125.
		float SetOff_X = 120 * m_Para3 / 2f;
		int SetVal_Y = m_YVal;
		int SetFrame = 0;
		int SetVal_X = (int) (m_XVal + 0 * m_Para3 - SetOff_X);

		Gbd.canvas.writeSprite(Sprite.COMBO00_ACT + SetFrame, SetVal_X, SetVal_Y, mNode.mDepth, 1, 1, 1, mNode.mAlpha, m_Para3, m_Para3, 0, false, false);

		SetVal_X = (int) (m_XVal + 75 * m_Para3 - SetOff_X);

		Gbd.canvas.writeSprite(Sprite.COMBO01_ACT + SetFrame, SetVal_X, SetVal_Y, mNode.mDepth, 1, 1, 1, mNode.mAlpha, m_Para3, m_Para3, 0, false, false);

		SetVal_X = (int) (m_XVal + 90 * m_Para3 - SetOff_X);

		int Color = 0x14;
		CCPUB.ShowNumScale(m_Para1, SetVal_X, SetVal_Y, Color, 1, 1, CCTBL.ComboNumATBL, mNode.mDepth, mNode.mAlpha, m_Para3);

		SetOff_X = 110 * m_Para3 / 2f;
		SetVal_Y = (int) (m_YVal + 25 * m_Para3);
		SetVal_X = (int) (m_XVal + 0 * m_Para3 - SetOff_X);

		Gbd.canvas.writeSprite(Sprite.COMBO02_ACT + SetFrame, SetVal_X, SetVal_Y, mNode.mDepth, 1, 1, 1, mNode.mAlpha, m_Para3, m_Para3, 0, false, false);

		SetVal_X = (int) (m_XVal + 20 * m_Para3 - SetOff_X);

		CCPUB.ShowNumScale(m_Para1 * COMBO_LV, SetVal_X, SetVal_Y, Color, 1, 1, CCTBL.ComboNumATBL, mNode.mDepth, mNode.mAlpha, m_Para3);
	}

	/**
	 * Phase 0 slides the node right by 0xc0000 (12 pixels) a step, capped at 114 pixels, until the
	 * node animation ends. Phase 1 slides it left at the same rate and, once it passes -64 pixels,
	 * sets STATE_RUNNING and cleans.
	 */
	private void LevelExe() {
		switch (mNode.mCtrl) {
			case 0:
				mNode.mXVal += CCPUB.getDeltaTime_H(0xc0000);

				if (mNode.mXVal > 114 * 0x10000) {
					mNode.mXVal = 114 * 0x10000;
				}

				if (mNode.animationComplete()) {
					mNode.switchCtrl(1, 0);
				}
				break;
			case 1:
				mNode.mXVal -= CCPUB.getDeltaTime_H(0xc0000);

				if (mNode.mXVal < -64 * 0x10000) {
					CCPUB.setGameState(CCDEF.STATE_RUNNING);
					clean();
				}
				break;
		}

		// Refreshed after the move so the digits below use this frame's position.
		m_XVal = mNode.mXVal >> 0x10;
		m_YVal = mNode.mYVal >> 0x10;

		{
			// Shows the 1-based stage as the last two decimal digits. Stage index 11 gives 12,
			// tens 1 and units 2; index 99 gives 100, drawn as 0 and 0.
			int Num = CCGlobal.g_GameStage + 1;
			int DecNum = Num % 100;
			int UnitNum = DecNum % 10;
			DecNum /= 10;

			if (Num < 10) {
				DecNum = 0;
			}

			// Digits are mirrored about 320, so they move left as the node moves right. At x 114
			// the tens digit is drawn at 208 and the units digit 34 pixels further, at 242.
			Gbd.canvas.writeSprite(CCTBL.LevelBNumTBL[DecNum], 320 - m_XVal + 2, m_YVal, 4);
			Gbd.canvas.writeSprite(CCTBL.LevelBNumTBL[UnitNum], 320 - m_XVal + 2 + 34, m_YVal, 4);
		}
	}
}
