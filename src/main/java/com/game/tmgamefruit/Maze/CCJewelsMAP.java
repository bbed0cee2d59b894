/*
 * Runs a 9-row by 7-column match-three board. Each cell packs a jewel type, a motion state
 * (falling, waiting, swapping or clearing), a power-up and match flags into one int of MapsData,
 * and its pixel position is animated separately in MapsPos_X/MapsPos_Y. Main advances the board
 * one tick in a fixed order: touch input, swap animation, gravity, line detection and clearing,
 * refilling from the top row, no-move and hint detection, thunder strikes, combos, the star exit,
 * and finally drawing through CCJewelsShow. A cell goes from C_FALL to C_WAIT when it lands, from
 * C_WAIT to C_SWAP when touch starts a swap, and from C_WAIT to C_CLEAR when it is matched; it is
 * then emptied and its column refills. All state is static and shared with CCScrMAP (the layer
 * grid), CCJewelsShow and the game message queue.
 */
package com.game.tmgamefruit.Maze;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Function.CCTouch;
import com.game.tmgamefruit.Data.CCDEF;
import com.dalretec.gbd.Gbd;


public class CCJewelsMAP {
	
	/**
	 * Cells are 44x44 pixels and the board's top-left corner is at (6, 40), so MAP_R rows by MAP_C
	 * columns cover x 6..313 and y 40..435.
	 */
	public static final int MAP_W = 44;
	public static final int MAP_H = 44;
	public static final int MAP_W_HALF = 22;
	public static final int MAP_H_HALF = 22;
	public static final int MAP_X = 6;
	public static final int MAP_Y = 40;
	public static final int MAP_R = 9;
	public static final int MAP_C = 7;
	
	/**
	 * Pixel speeds, passed through CCPUB.getDeltaTime_H each frame, for falling and for swapping.
	 */
	public static final int FALLPEED = 8;
	public static final int SWAPPEED = 4;
	
	//MapData
	public static final int T_MAGIC = 8;
	/**
	 * Special types stored in the type byte next to the ordinary jewels. setJewelsClear never
	 * clears T_STAR, and swapping a T_MAGIC starts a clear of the partner's type.
	 */
	public static final int T_STAR = 9;
	/**
	 * Set on a swapped cell that forms a line, so setCLRFlag places the 4- or 5-line reward on
	 * that cell rather than on the run's last cell.
	 */
	public static final int F_CTRL = 0x800000;
	/**
	 * Motion states for the CTRL_BIT byte. setCellCtrl replaces the whole byte, so a cell holds
	 * one of them at a time.
	 */
	public static final int C_FALL = 0x100;
	public static final int C_WAIT = 0x200;
	public static final int C_SWAP = 0x400;
	public static final int C_CLEAR = 0x800;
	/**
	 * Match marks written by setCLRFlag. They lie outside PROP_BIT, so setCellProp's "already has
	 * a power-up" test does not see them.
	 */
	public static final int F_CLR_H = 0x200000;
	public static final int F_CLR_V = 0x400000;
	public static final int F_4LINE = 0x1000000;
	public static final int F_5LINE = 0x2000000;

	/**
	 * Power-up bits inside PROP_BIT, fired by setJewelsClear when the cell is cleared: the bomb
	 * clears the 3x3 block, BLITZ_H the row, BLITZ_V the column, and TIME sends a time-star
	 * message.
	 */
	public static final int P_BOMB = 0x10000;
	public static final int P_BLITZ_H = 0x20000;
	public static final int P_BLITZ_V = 0x40000;
	public static final int P_TIME = 0x80000;
	public static final int P_BLITZ_R = 0x100000;
	
	/**
	 * JewelsMake picks a P_PROPTBL index with CCPUB.Random(P_MAX) when it grants a power-up.
	 */
	public static final int P_MAX = 3;
	public static final int[] P_PROPTBL = new int[] {P_BLITZ_H,P_BLITZ_V,P_TIME,P_BLITZ_R};
	/**
	 * Cell word layout: bits 0-7 hold the type, bits 8-15 the motion state and bits 16-20 the
	 * power-up; the match flags and F_CTRL sit above them.
	 */
	public static final int TYPE_BIT = 0xFF;
	public static final int CTRL_BIT = 0xFF00;
	public static final int PROP_BIT = 0x1F0000;
	//SwapData
	public static int m_SwapIdx;
	/**
	 * Indices into one SwapData row: SWAP_F holds the selection state (an S_* value), followed by
	 * the first cell's row and column and then the second cell's row and column.
	 */
	public static final int SWAP_F = 0;
	public static final int SWAP_R1 = 1;
	public static final int SWAP_C1 = 2;
	public static final int SWAP_R2 = 3;
	public static final int SWAP_C2 = 4;
	//Selected Jewels
	public static final int S_NULL = 0;
	/**
	 * S_SEL is set after the first tap, S_SWAP1 while the two jewels travel toward each other, and
	 * S_SWAP2 while a swap that made no line travels back.
	 */
	public static final int S_SEL = 1;
	public static final int S_SWAP1 = 2;
	public static final int S_SWAP2 = 3;
	//Jewels Pos
	public static final int S_R = 2;
	public static final int S_C = 5;
	//Jewels State
	public static final int NULL = 0;
	//Jewels Type	
	public static final int T_NULL = 0;
	/**
	 * T_JEWELMAX is the bound passed to CCPUB.Random when JewelsMake picks an index into
	 * T_JEWELTBL.
	 */
	public static final int T_JEWELBEG = 1;
	public static final int T_JEWELA = 1;
	public static final int T_JEWELB = 2;
	public static final int T_JEWELC = 3;
	public static final int T_JEWELD = 4;
	public static final int T_JEWELE = 5;
	public static final int T_JEWELF = 6;
	public static final int T_JEWELG = 7;
	public static final int T_JEWELMAX = 6;
	public static final int[] T_JEWELTBL = new int[] {T_JEWELA,T_JEWELB,T_JEWELC,T_JEWELD,T_JEWELE,T_JEWELF,T_JEWELG};
		
	/**
	 * One packed word per cell. A whole word of 0 means an empty cell, which is what IsCellNULL
	 * and JewelsMake test.
	 */
	public static int[][] MapsData = new int[MAP_R][MAP_C];
	/**
	 * Current pixel centre of each cell's jewel, moved by the swap and fall animations and set to
	 * -1 by InitCell. SwapCell moves these values with the cell data, so a jewel keeps its screen
	 * position when it changes cell.
	 */
	public static int[][] MapsPos_X = new int[MAP_R][MAP_C];
	public static int[][] MapsPos_Y = new int[MAP_R][MAP_C];
	/**
	 * Landing Y for the jewel now in each cell, rebuilt every frame by JewelsFallPos. A value of
	 * -1 means no free slot was found, and JewelsFall will not move that jewel further down.
	 */
	public static int[][] MapsFall_Y = new int[MAP_R][MAP_C];
	/**
	 * Marks the landing slots already handed out this frame, so two jewels in one column never get
	 * the same slot.
	 */
	public static boolean[][] MapsFlag = new boolean[MAP_R][MAP_C];
	/**
	 * Shake countdown for each cell, started at JEWELSSHAKE_BEG when a falling jewel lands and
	 * counted down to JEWELSSHAKE_END.
	 */
	public static int[][] JewelsShake = new int[MAP_R][MAP_C];
	/**
	 * Two swap slots indexed by m_SwapIdx, so a new pair can be selected while the previous one is
	 * still animating.
	 */
	public static int[][] SwapData = new int[2][5];
	
	private static final int POS_SAME = 1;
	private static final int POS_NEXT = 2;
	private static final int POS_DIFF = 3;
	
	/**
	 * GetJewelsShake divides the remaining count by JEWELSSHAKE_CNT to index the Y-offset table.
	 * For example, 20 remaining gives index 6 and an offset of -8.
	 */
	private static final int JEWELSSHAKE_BEG = 27;
	private static final int JEWELSSHAKE_END = 0;
	private static final int JEWELSSHAKE_CNT = 3;
	private static final int JEWELSSHAKE_FRM = 9;
	private static final int[] JEWELSSHAKE_TBL = new int[] {
		0,
		-2,
		-4,
		-2,
		0,
		-4,
		-8,
		-4,
		0
	};
	
	/**
	 * The star's row and column while star mode is on, or -1 when none is known; JewelsTouch
	 * ignores input in that case.
	 */
	private static int m_JewelsStar_R;
	private static int m_JewelsStar_C;
	
	/**
	 * Thunder strikes fall MAKERANTHUNDER_S Main calls apart. Magic-type strikes fall every
	 * MAGICJEWELSTHUNDER_DLY delta-time units.
	 */
	private static final int MAKERANTHUNDER_S = 32;
	private static final int MAGICJEWELSTHUNDER_DLY = 8;
	/**
	 * Length minus one and type of the run being scanned by chkSameType, reset at the start of
	 * each row and each column.
	 */
	private static int m_JewelCount = 0;
	private static int m_JewelType = 0;
	private static int m_MagicThunderDly;
	/**
	 * -1 when idle. Otherwise a countdown that fires a strike each time its value before the
	 * decrement is a multiple of MAKERANTHUNDER_S.
	 */
	private static int m_MakeRanThunder; 
	/**
	 * The type a magic jewel is wiping out, or -1 when no magic clear is running.
	 */
	private static int m_MagicJewelsType;
	/**
	 * Latched once no move is left. JewelsNoMoreMove then pauses the timer every frame until
	 * InitMapAgain resets the flag.
	 */
	private static boolean m_IsNoMoreMove;

	/**
	 * Jewels spawned since the last power-up roll, and the randomized count (20 plus
	 * CCPUB.Random(20)) that triggers the next roll.
	 */
	private static int MakeJewelsCount = 0;
	private static int TargetJewelsNum = 0;
	
	/**
	 * Hint state: the cell to fill and the neighbour to swap into it, recorded by IsCellClearing
	 * through RecordClearPos.
	 */
	public static boolean m_IsHnit;
	public static int m_Hint_R1;
	public static int m_Hint_C1;
	public static int m_Hint_R2;
	public static int m_Hint_C2;
	/**
	 * Idle time with the board settled. A move search runs once it reaches 32, and the hint is
	 * drawn from 384 on.
	 */
	public static int m_HintCheckDly;
	/**
	 * Sprite ids drawn in a back-and-forth cycle: row 0 for a horizontal pair, row 1 for a
	 * vertical pair.
	 */
	private static final int[][] HintACTTBL = new int[][] {
		{219,220,221,222,221,220},
		{215,216,217,218,217,216},
	};
	
	/**
	 * The selection box alternates between two sprites, and the star effect steps through its
	 * table in reverse.
	 */
	private static final int[] SwapBosACTTBL = new int[] {213,214};
	private static final int[] JewelsStarEffTBL = new int[] {434,435,436,437,438,439,440,441,442,443,444,445,446,447,448};  
	
	/**
	 * Per-frame gates. LevelPass, TimeOver and MagicJewelsThunder clear them early in Main, and
	 * Main sets them back to true at the end of every call.
	 */
	private static boolean m_IsPass;
	private static boolean m_IsOver;
	private static boolean m_IsFall;
	private static boolean m_IschkClr;
	private static boolean m_IsTouch;
	private static boolean m_IsMake;
	/**
	 * m_IsMakeStar turns on once every layer is open. m_IsShowStar stops JewelsMake from spawning
	 * the star a second time.
	 */
	private static boolean m_IsMakeStar;
	private static boolean m_IsShowStar;
	
	/**
	 * IsScoreCombo limits AddScoreCombo to one count per frame. ScoreCombo drops the counts to 0
	 * when more than 2000 ms pass without a match.
	 */
	private static boolean IsScoreCombo;
	private static int ScoreComboCount;
	private static long ScoreComboTime_Pre;
	private static long ScoreComboTime_Cur;
	
	private static int PriseComboCount;
	private static long PriseComboTime_Pre;
	private static long PriseComboTime_Cur;

	/**
	 * InitMapAgain resets m_IsShowStar but not m_IsMakeStar or the star's position, so only Init
	 * fully restarts star mode.
	 */
	public static void Init(){
		InitJewelsStar();
		CCScrMAP.InitSCRMap();
		CCJewelsTest.InitJewelsTest();
		InitMapAgain();
	}
	
	/**
	 * Restarts play on the current level: flags, board, swap slots, hint, power-up counter, shakes
	 * and combos, then the layer attributes in CCScrMAP.
	 */
	public static void InitMapAgain(){
		m_MakeRanThunder = -1;
		m_MagicJewelsType = -1;
		m_IsShowStar = false;
		m_IsNoMoreMove = false;
		setFallFlag(true);
		setIsOver(false);
		setIsPass(false);
		InitMap();
		InitSwap();
		InitHint();
		InitMakeProp();
		InitJewelsShake();
		InitScoreCombo();
		InitPriseCombo();
		CCScrMAP.InitScrAttr();
	}
	
	/**
	 * Empties every cell; JewelsMake refills the board from the top row in later frames.
	 */
	private static void InitMap(){
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				InitCell(row, col);
			}
		}
	}
	
	private static void InitHint(){
		m_IsHnit = false;
		m_Hint_R1 = 0;
		m_Hint_C1 = 0;
		m_Hint_R2 = 0;
		m_Hint_C2 = 0;
		m_HintCheckDly = 0;
	}
	
	public static void InitSwap(){
		m_SwapIdx = 0;
		for(int row = 0;row < 2;row++){
			InitSwapRow(row);		
		}
	}
	
	public static void InitSwapRow(int row){
		for(int col = 0;col < 5;col++){
			SwapData[row][col] = 0;		
		}
	}
	
	/**
	 * The order matters. The pass, over and magic checks run first so their gates apply to this
	 * frame's JewelsFall, JewelsMake and JewelsNoMoreMove. JewelsFallPos must compute landing
	 * slots before JewelsFall reads them. JewelsClear runs after falling, so it only matches
	 * jewels that have already come to rest.
	 */
	public static void Main(){
		LevelPass();
		TimeOver();
		MagicJewelsThunder();
		JewelsFallPos();
		JewelsTouch();
		JewelsSwap();
		JewelsFall();
		JewelsShake();
		JewelsClear();
		JewelsMake();
		JewelsNoMoreMove();
		JewelsHint();
		ShowSelBox();
		MakeRanThunder();
		ScoreCombo();
		PriseCombo();
		JewelsStar();
		ShowJewels();
		// Re-enables the gates for the next frame. Any check that wants them off must turn them
		// off again on every frame.
		m_IsMake = true;
		m_IsFall = true;// 打开宝石下跌
		m_IschkClr = true;// 检查宝石消除
		m_IsTouch = true;// 触屏事件打开
	}
		
	/**
	 * After the level is passed, every frame tries to clear every cell. setJewelsClear acts only
	 * on resting non-star jewels, so jewels still falling are cleared in later frames. Score
	 * messages are suppressed while m_IsPass is set.
	 */
	private static void LevelPass(){
		if(m_IsPass){
			m_IsMake = false;// 关闭造宝石
			m_IsFall = false;// 关闭宝石下跌
			m_IschkClr = false;// 关检查宝石消除
			m_IsTouch = false;// 关闭触屏事件
			// Random starting cell; the modulo wrap still visits every cell exactly once.
			int R = CCPUB.Random(MAP_R);
			int C = CCPUB.Random(MAP_C);
			for(int row = 0;row < MAP_R;row++){
				for(int col = 0;col < MAP_C;col++){
					int Cur_R = (row + R) % MAP_R;
					int Cur_C = (col + C) % MAP_C;
					if(getCellType(Cur_R, Cur_C) != T_NULL){
						setJewelsClear(Cur_R, Cur_C);
					}
				}
			}
		}
	}
	
	public static void setIsPass(boolean Flag){
		m_IsPass = Flag; 
	}

	private static void TimeOver(){
		if(m_IsOver){
			m_IsMake = false;// 关闭造宝石
			m_IsFall = false;// 关闭宝石下跌
			m_IschkClr = false;// 关检查宝石消除
			m_IsTouch = false;// 关闭触屏事件
			// The random start decides which jewel leaves first on each frame.
			int R = CCPUB.Random(MAP_R);
			int C = CCPUB.Random(MAP_C);
			for(int row = 0;row < MAP_R;row++){
				for(int col = 0;col < MAP_C;col++){
					int Cur_R = (row + R) % MAP_R;
					int Cur_C = (col + C) % MAP_C;
					int JewelsType = getCellType(Cur_R, Cur_C);
					int JewelsCtrl = getCellCtrl(Cur_R, Cur_C);
					// At time over one jewel leaves per frame, skipping swapping ones; once the
					// board is empty the state is set to STATE_OVER.
					if(JewelsType != T_NULL && JewelsCtrl != C_SWAP){
						InitCell(Cur_R, Cur_C);
						CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_CLRJEWELS, JewelsType, NULL, getCell_CenterX(Cur_C), getCell_CenterY(Cur_R));
						return;
					}
				}
			}
			// Reached once the scan finds no jewel that is not swapping, so swapping jewels do not
			// delay the end.
			CCPUB.setGameState(CCDEF.STATE_OVER);
		}
	}
	
	public static void setIsOver(boolean Flag){
		// The fail sound plays only on the change from not-over to over, not on repeated calls.
		if(!m_IsOver && Flag){
			CCMedia.PlaySound(CCMedia.SFX_FAIL);
		}
		m_IsOver = Flag;
	}
		
	/**
	 * Gives each jewel the deepest free slot in its column. Rows are walked bottom-up, so lower
	 * jewels claim lower slots first. For example, in a column whose rows 0..8 all have layers and
	 * no lock, with jewels at rows 2 and 5, the jewel at row 5 gets row 8 and the one at row 2
	 * gets row 7.
	 */
	private static void JewelsFallPos(){
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				MapsFlag[row][col] = false;
				MapsFall_Y[row][col] = -1;
			}
		}
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int R = (MAP_R - 1) - row;
				int Cur_R = getValidRow(col);
				if(getCellType(R, col) == T_NULL || Cur_R == -1){
					continue;
				}
				MapsFlag[Cur_R][col] = true;
				MapsFall_Y[R][col] = getCell_CenterY(Cur_R);
			}
		}
	}
	
	/**
	 * Keeps the last unclaimed row that has a layer, so the result is the lowest one. The scan
	 * stops after the first locked row; that row can still be chosen because the test runs before
	 * the break. Returns -1 when no row qualifies.
	 */
	private static int getValidRow(int col){
		int Cur_R = -1;
		for(int row = 0;row < MAP_R;row++){
			if(!MapsFlag[row][col] && 
				!CCScrMAP.IsScrNULL(row, col)){
				Cur_R = row;
			}
			if(CCScrMAP.IsScrLock(row, col)){
				break;
			}
		}
		return Cur_R;
	}
	
	/**
	 * Passes touch-downs first and then touch moves to JewelsTouchSub. Input is ignored while the
	 * touch gate is off, or when star mode has no star position, for example after the star has
	 * left the board.
	 */
	private static void JewelsTouch(){
		if(!m_IsTouch){
			return;
		}
 		if(m_IsMakeStar && m_JewelsStar_R == -1){
 			return;
 		}
		for(int i = 0;i < CCTouch.getTouchDownCount();i++){
			if(CCTouch.chkTouchDown(i)){
				int Touch_X = CCTouch.getTouchDown_X(i);
				int Touch_Y = CCTouch.getTouchDown_Y(i);
				JewelsTouchSub(CCDEF.TOUCHDOWN, Touch_X, Touch_Y);
			}
		}
		for(int i = 0;i < CCTouch.getTouchMoveCount();i++){
			if(CCTouch.chkTouchMove(i)){
				int Touch_X = CCTouch.getTouchMove_X(i);
				int Touch_Y = CCTouch.getTouchMove_Y(i);
				JewelsTouchSub(CCDEF.TOUCHMOVE, Touch_X, Touch_Y);
			}
		}		
	}
	
	// TouchFlag: TOUCHDOWN or TOUCHMOVE
	private static void JewelsTouchSub(int TouchFlag,int Touch_X,int Touch_Y){
		int col = getJewelMap_Col(Touch_X);
		int row = getJewelMap_Row(Touch_Y);	
		if(col == -1 || row == -1){
			return;
		}
		if(!chkJewelsValid(row, col)){
			return;
		}
		if(TouchFlag == CCDEF.TOUCHDOWN){
			// While the current slot is still animating (S_SWAP1 or S_SWAP2), touch-downs do
			// nothing.
			if(SwapData[m_SwapIdx][SWAP_F] == S_NULL){
				SwapData[m_SwapIdx][SWAP_F] = S_SEL;
				SwapData[m_SwapIdx][SWAP_R1] = row;
				SwapData[m_SwapIdx][SWAP_C1] = col;
			}else if(SwapData[m_SwapIdx][SWAP_F] == S_SEL){
				int Pos = chkCellPos(SwapData[m_SwapIdx][SWAP_R1], SwapData[m_SwapIdx][SWAP_C1], row, col);
				// Tapping the selected jewel again keeps it selected.
				if(Pos == POS_SAME){
				}else if(Pos == POS_NEXT){
					// Both cells become C_SWAP, which takes them out of falling and clearing until
					// JewelsSwapSub runs. The index then moves to the other slot, so the next
					// selection cannot overwrite this swap.
					SwapData[m_SwapIdx][SWAP_F] = S_SWAP1;
					SwapData[m_SwapIdx][SWAP_R2] = row;
					SwapData[m_SwapIdx][SWAP_C2] = col;
					setCellCtrl(SwapData[m_SwapIdx][SWAP_R1], SwapData[m_SwapIdx][SWAP_C1], C_SWAP);
					setCellCtrl(SwapData[m_SwapIdx][SWAP_R2], SwapData[m_SwapIdx][SWAP_C2], C_SWAP);
					m_SwapIdx ++;
					m_SwapIdx %= 2;
				}else if(Pos == POS_DIFF){
					SwapData[m_SwapIdx][SWAP_F] = S_SEL;
					SwapData[m_SwapIdx][SWAP_R1] = row;
					SwapData[m_SwapIdx][SWAP_C1] = col;
				}
			}
		}else if(TouchFlag == CCDEF.TOUCHMOVE){
			if(SwapData[m_SwapIdx][SWAP_F] == S_SEL){
				int Pos = chkCellPos(SwapData[m_SwapIdx][SWAP_R1], SwapData[m_SwapIdx][SWAP_C1], row, col);
				if(Pos == POS_SAME){
				}else if(Pos == POS_NEXT){
					SwapData[m_SwapIdx][SWAP_F] = S_SWAP1;
					SwapData[m_SwapIdx][SWAP_R2] = row;
					SwapData[m_SwapIdx][SWAP_C2] = col;
					setCellCtrl(SwapData[m_SwapIdx][SWAP_R1], SwapData[m_SwapIdx][SWAP_C1], C_SWAP);
					setCellCtrl(SwapData[m_SwapIdx][SWAP_R2], SwapData[m_SwapIdx][SWAP_C2], C_SWAP);
					m_SwapIdx ++;
					m_SwapIdx %= 2;
				}else if(Pos == POS_DIFF){
					// Dragging onto a cell that is not adjacent drops the selection.
					InitSwapRow(m_SwapIdx);
				}
			}
		}
	}
	
	// A first cell that has since cleared or fallen counts as elsewhere.
	private static int chkCellPos(int R1,int C1,int R2,int C2){
		if(!chkJewelsValid(R1, C1)){
			return POS_DIFF;
		}else if(R1 == R2 && C1 == C2){
			return POS_SAME;
		}else if(Math.abs(R1 - R2) == 1 && C1 == C2){
			return POS_NEXT;
		}else if(Math.abs(C1 - C2) == 1 && R1 == R2){
			return POS_NEXT;
		}else{
			return POS_DIFF;
		}
	}
	
	/**
	 * Moves both jewels of each active slot toward each other at the swap speed. When either one
	 * reaches the other's cell centre, both are snapped there and the cells are exchanged, so each
	 * jewel's position again equals its new cell's centre. For example, swapping columns 2 and 3
	 * moves jewel 1 from x=116 to 160 and jewel 2 from 160 to 116. The return leg (S_SWAP2) reuses
	 * the same branch because R1/C1/R2/C2 are unchanged, which sends the jewels back.
	 */
	private static void JewelsSwap(){
		for(int Swap_R = 0;Swap_R < 2;Swap_R++){
			int Flag = SwapData[Swap_R][SWAP_F];
			if((Flag != S_SWAP1) && (Flag != S_SWAP2)){
				continue;
			}
			int R1 = SwapData[Swap_R][SWAP_R1];
			int C1 = SwapData[Swap_R][SWAP_C1];
			int R2 = SwapData[Swap_R][SWAP_R2];
			int C2 = SwapData[Swap_R][SWAP_C2];
			if(C1 < C2){
				MapsPos_X[R1][C1] += CCPUB.getDeltaTime_H(SWAPPEED);
				MapsPos_X[R2][C2] -= CCPUB.getDeltaTime_H(SWAPPEED);
				if(MapsPos_X[R1][C1] >= getCell_CenterX(C1 + 1) || 
					MapsPos_X[R2][C2] <= getCell_CenterX(C2 - 1)){
					MapsPos_X[R1][C1] = getCell_CenterX(C1 + 1);
					MapsPos_X[R2][C2] = getCell_CenterX(C2 - 1);
					SwapCell(R1,C1,R2,C2);
					JewelsSwapSub(Flag,Swap_R,R1,C1,R2,C2);
				}
			}else if(C1 > C2){
				MapsPos_X[R1][C1] -= CCPUB.getDeltaTime_H(SWAPPEED);
				MapsPos_X[R2][C2] += CCPUB.getDeltaTime_H(SWAPPEED);
				if(MapsPos_X[R1][C1] <= getCell_CenterX(C1 - 1) || 
					MapsPos_X[R2][C2] >= getCell_CenterX(C2 + 1)){
					MapsPos_X[R1][C1] = getCell_CenterX(C1 - 1);
					MapsPos_X[R2][C2] = getCell_CenterX(C2 + 1);
					SwapCell(R1,C1,R2,C2);
					JewelsSwapSub(Flag,Swap_R,R1,C1,R2,C2);
				}								
			}else if(R1 < R2){
				MapsPos_Y[R1][C1] += CCPUB.getDeltaTime_H(SWAPPEED);
				MapsPos_Y[R2][C2] -= CCPUB.getDeltaTime_H(SWAPPEED);
				if(MapsPos_Y[R1][C1] >= getCell_CenterY(R1 + 1) || 
					MapsPos_Y[R2][C2] <= getCell_CenterY(R2 - 1)){						
					MapsPos_Y[R1][C1] = getCell_CenterY(R1 + 1);
					MapsPos_Y[R2][C2] = getCell_CenterY(R2 - 1);
					SwapCell(R1,C1,R2,C2);
					JewelsSwapSub(Flag,Swap_R,R1,C1,R2,C2);
				}						
			}else if(R1 > R2){
				MapsPos_Y[R1][C1] -= CCPUB.getDeltaTime_H(SWAPPEED);
				MapsPos_Y[R2][C2] += CCPUB.getDeltaTime_H(SWAPPEED);
				if(MapsPos_Y[R1][C1] <= getCell_CenterY(R1 - 1) || 
					MapsPos_Y[R2][C2] >= getCell_CenterY(R2 + 1)){						
					MapsPos_Y[R1][C1] = getCell_CenterY(R1 - 1);
					MapsPos_Y[R2][C2] = getCell_CenterY(R2 + 1);
					SwapCell(R1,C1,R2,C2);
					JewelsSwapSub(Flag,Swap_R,R1,C1,R2,C2);
				}						
			}
		}
	}
	
	/**
	 * Settles a swap once the jewels arrive. A magic jewel swapped with anything but the star
	 * starts MagicJewelsClear on the partner's type. A first leg that forms no line on either cell
	 * is sent back. Otherwise the slot is freed and both cells go to C_WAIT, so JewelsFall and
	 * JewelsClear can pick them up.
	 */
	private static void JewelsSwapSub(int Flag,int Swap_R,int R1,int C1,int R2,int C2){
		int JewelsTpye1 = getCellType(R1, C1);
		int JewelsTpye2 = getCellType(R2, C2);
		if(JewelsTpye1 == T_MAGIC && JewelsTpye2 != T_STAR){
			MagicJewelsClear(R1, C1, R2, C2);
			InitSwapRow(Swap_R);
		}else if(JewelsTpye2 == T_MAGIC && JewelsTpye1 != T_STAR){
			MagicJewelsClear(R2, C2, R1, C1);
			InitSwapRow(Swap_R);
		}else if(Flag == S_SWAP1 && !IsCellCleared(R1, C1) && !IsCellCleared(R2, C2)){
			SwapData[Swap_R][SWAP_F] = S_SWAP2;
			CCMedia.PlaySound(CCMedia.SFX_UNSWAP);
		}else{
		    // F_CTRL marks the cell the player moved into a line, so setCLRFlag puts the bomb or
		    // magic reward there.
		    if(IsCellCleared(R1, C1)){
		        MapsData[R1][C1] |= F_CTRL;	
		    }
		    if(IsCellCleared(R2, C2)){
		    	MapsData[R2][C2] |= F_CTRL;
		    }
			InitSwapRow(Swap_R);
			setCellCtrl(R1, C1, C_WAIT);
			setCellCtrl(R2, C2, C_WAIT);
		}
	}	
	
	/**
	 * Scans bottom-up so a jewel moved into the row below is not moved again in the same frame.
	 * Each resting or falling jewel is pushed down at the fall speed. Once it reaches its cell
	 * centre, it either steps into the empty cell below (if it is still above its landing Y and
	 * falling is enabled) or snaps back to rest. This is also how a resting jewel above an emptied
	 * cell starts to fall.
	 */
	private static void JewelsFall(){
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col ++){
				int R = (MAP_R - 1) - row;
				if(getCellType(R, col) == T_NULL){
					continue;
				}
				int Ctrl = getCellCtrl(R, col);
				if(Ctrl != C_WAIT && Ctrl != C_FALL){
					continue;
				}
				MapsPos_Y[R][col] += CCPUB.getDeltaTime_H(FALLPEED);
				setCellCtrl(R, col, C_FALL);
				if(MapsPos_Y[R][col] >= getCell_CenterY(R)){
					if(R != MAP_R - 1 && 
						IsCellNULL(R + 1, col) && 
						MapsPos_Y[R][col] < MapsFall_Y[R][col] &&
						m_IsFall){
						// The position is kept, so the jewel carries on from the same height
						// inside the next cell.
						SwapCell(R,col,R + 1,col);
					}else{
						MapsPos_Y[R][col] = getCell_CenterY(R);
						setCellCtrl(R, col, C_WAIT);
						// Resting jewels snap back every frame, but only a jewel that was actually
						// C_FALL shakes and plays the landing sound.
						if(Ctrl == C_FALL){
							SetJewelsShake(R, col);
							CCMedia.PlaySound(CCMedia.SFX_FALL);
						}
					}
				}
			}
		}
	}
	
	public static void setFallFlag(boolean Flag){
		m_IsFall = Flag; 
	}
	
	private static void InitJewelsShake(){
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				JewelsShake[row][col] = JEWELSSHAKE_END;
			}
		}
	}
	
	/**
	 * Counts each active shake down by the frame's delta and clamps at JEWELSSHAKE_END, so the
	 * table index in GetJewelsShake never goes negative.
	 */
	private static void JewelsShake(){
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				if(JewelsShake[row][col] == JEWELSSHAKE_END){
					continue;
				}
				JewelsShake[row][col] -= CCPUB.getDeltaTime_H(1);
				if(JewelsShake[row][col] < JEWELSSHAKE_END){
					JewelsShake[row][col] = JEWELSSHAKE_END;
				}
			}
		}
	}
	
	private static void SetJewelsShake(int row,int col){
		JewelsShake[row][col] = JEWELSSHAKE_BEG;
	}
	
	/**
	 * Vertical draw offset for the landing bounce, or 0 when the cell is not shaking.
	 */
	public static int GetJewelsShake(int row,int col){
		if(JewelsShake[row][col] == JEWELSSHAKE_END){
			return 0;
		}else{
			int Idx = (JewelsShake[row][col])  / JEWELSSHAKE_CNT;
			return JEWELSSHAKE_TBL[Idx];
		}
	}
	
	public static boolean IsJewelsShake(int row,int col){
		return JewelsShake[row][col] != JEWELSSHAKE_END;
	}
	
	/**
	 * Runs three passes. The row and column scans mark every run of three or more. The resolve
	 * pass then empties cells whose clear animation has ended, turns a 4-run's reward cell into a
	 * bomb, and turns a 5-run's reward cell, or a plain cell lying in both a horizontal and a
	 * vertical run, into a magic jewel. It clears every other marked cell. A 4-run schedules one
	 * thunder strike, and a 5-run or a crossing schedules two.
	 */
	private static void JewelsClear(){
		// DIRE_H scans along rows, DIRE_V along columns
		for(int row = 0;row < MAP_R;row++){
			// Run state is reset for each row, so a run never continues from one row into the
			// next.
			m_JewelCount = 0;
			m_JewelType = -1;
			for(int col = 0;col < MAP_C;col++){
				chkSameType(CCDEF.DIRE_H,row, col);
			}
		}
		for(int col = 0;col < MAP_C;col++){
			m_JewelCount = 0;
			m_JewelType = -1;
			for(int row = 0;row < MAP_R;row++){
				chkSameType(CCDEF.DIRE_V,row, col);
			}
		}
		
		// getCellAttr requires every bit, so F_CLR matches only cells marked by both a horizontal
		// and a vertical run.
		int F_CLR = F_CLR_H | F_CLR_V;
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				if(getCellCtrl(row, col) == C_CLEAR){
					// A C_CLEAR cell stays on the board until CCJewelsShow reports that its show
					// entry has ended.
					if(CCJewelsShow.chkShowJewelsValid(row, col)){
						continue;
					}
					InitCell(row, col);
					continue;
				}
				// The continue keeps the reward cell on the board instead of clearing it with the
				// rest of its run.
				if(getCellAttr(F_4LINE,row, col)){			
						setMakeRanThunder(1);
						MapsData[row][col] &= (~F_4LINE);
						MapsData[row][col] &= (~F_CLR);
						MapsData[row][col] |= P_BOMB;
						continue;
				}else if(getCellAttr(F_5LINE, row, col)){
						setMakeRanThunder(2);
						MapsData[row][col] &= (~F_5LINE);
						MapsData[row][col] &= (~F_CLR);
						setCellType(T_MAGIC, row, col);
						continue;
				}else if(getCellAttr(F_CLR, row, col)){
						setMakeRanThunder(2);
					if(getCellProp(row, col) == 0){
						MapsData[row][col] &= (~F_CLR);
						setCellType(T_MAGIC, row, col);
						continue;
					}
				}
				// setJewelsClear skips cells that are no longer C_WAIT, so a cell in both runs is
				// cleared only once.
				if(getCellAttr(F_CLR_H,row, col)){
					setJewelsClear(row, col);
				}
				if(getCellAttr(F_CLR_V,row, col)){
					setJewelsClear(row, col);
				}
			}
		}
	}
	
	/**
	 * Out-of-range coordinates are ignored, which lets bomb and blitz clears pass cells beyond the
	 * edges. The layer attribute is cleared in every case, but only a resting non-star jewel
	 * becomes C_CLEAR, is scored at 10 times the combo count (combo 3 gives 30) and fires its
	 * power-up. The cell is already C_CLEAR when the power-up recurses into further clears, so the
	 * recursion does not come back to it.
	 */
	public static void setJewelsClear(int row,int col){
		if(row < 0 || row >= MAP_R){
			return;
		}
		if(col < 0 || col >= MAP_C){
			return;
		}
		CCScrMAP.ClearSCRAttr(row, col);
		if(getCellCtrl(row, col) == C_WAIT && getCellType(row, col) != T_STAR){
			setCellCtrl(row, col, C_CLEAR);
			CCScrMAP.SubLayer(row, col);
			CCMedia.PlaySound(CCMedia.SFX_CLR);
			if(!m_IsPass){
				CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_SCORE, getComboCount() * 10, NULL, getCell_CenterX(col), getCell_CenterY(row));
			}
			if(getCellAttr(P_BOMB, row, col)){
				BombJewelsClear(row, col);			
			}else if(getCellAttr(P_BLITZ_H, row, col)){
				Blitz_HClear(row, col);
			}else if(getCellAttr(P_BLITZ_V, row, col)){
				Blitz_VClear(row, col);
			}else if(getCellAttr(P_BLITZ_R, row, col)){
			}else if(getCellAttr(P_TIME, row, col)){
				CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_TIMESTAR, NULL, NULL, getCell_CenterX(col), getCell_CenterY(row));
			}
		}
	}
	
	/**
	 * Extends the current run when the cell is valid and matches the run's type. Otherwise it
	 * flushes the run ending just before this cell and starts a new run here; an invalid cell
	 * starts none. For example, a row of A A A B reaches col 3 with a count of 2, so setCLRFlag
	 * marks cols 0..2.
	 */
	private static void chkSameType(int Dire,int row, int col){
		int Type = getCellType(row, col);
		boolean Result = chkJewelsValid(row, col);
		if(Result && m_JewelType == Type && m_JewelType != -1){
			m_JewelCount ++;
			// At the last cell of a line, the run is flushed with a position one past the edge so
			// that the final cell is included.
			if(col == MAP_C - 1 && Dire == CCDEF.DIRE_H){
				setCLRFlag(Dire,m_JewelCount,row,col+1);
			}
			if(row == MAP_R - 1 && Dire == CCDEF.DIRE_V){
				setCLRFlag(Dire,m_JewelCount,row + 1,col);
			}
		}else{
			setCLRFlag(Dire,m_JewelCount,row,col);
			m_JewelCount = 0;
			m_JewelType = Type;
			if(!Result){
				m_JewelType = -1;
			}
		}
	}
	
	/**
	 * Count is the run length minus one, so runs shorter than 3 are ignored. The loop marks the
	 * Sum cells ending just before (row,col) along Dire and adds one combo step. For a run of 4,
	 * or of 5 or more, it puts F_4LINE or F_5LINE on every marked cell that carries F_CTRL. If
	 * none carries it, the reward goes on the last cell marked, the one next to (row,col).
	 */
	private static void setCLRFlag(int Dire,int Count,int row, int col){
		int i = Count + 1;
		if(i < 3){
			return;
		}
		int Sum = i;
		boolean isManual = false; 	
		AddScoreCombo();
		while(i != 0){
			int R;
			int C;
			int Flag;
			if(Dire == CCDEF.DIRE_H){
				R = row;
				C = col - i;
				Flag = F_CLR_H;
			}else{
				R = row - i;
				C = col;
				Flag = F_CLR_V;
			}
			i--;
			MapsData[R][C] |= Flag;
			if(getCellAttr(F_CTRL, R, C)){
				if(Sum == 4){
					setCellProp(R, C, F_4LINE);
				}
				if(Sum >= 5){
					setCellProp(R, C, F_5LINE);
				}
				isManual = true;
			}
			if(i == 0 && !isManual){
				if(Sum == 4){
					setCellProp(R, C, F_4LINE);
				}
				if(Sum >= 5){
					setCellProp(R, C, F_5LINE);
				}
			}
		}
	}		
	
	/**
	 * Fills every empty top cell whose column still has a free slot, unless the refill gate is off
	 * or CCScrMAP reports the board moving. The new jewel starts above the board in C_FALL and
	 * falls from there.
	 */
	private static void JewelsMake(){
		if(!m_IsMake || CCScrMAP.getMoveFlag()){
			return;
		}
		for(int col = 0;col < MAP_C;col++){
			if(MapsData[0][col] == T_NULL && getValidRow(col) != -1){
				int JewelsType = -1;
				if(m_IsMakeStar){
					// The star spawns at the top of its column once that column's free slot is the
					// star's recorded row. While m_IsShowStar is already set, the column is left
					// empty for this frame.
					if(m_JewelsStar_R == getValidRow(col)
						&& m_JewelsStar_C == col){
						if(m_IsShowStar){
							continue;
						}else{
							m_IsShowStar = true;
						}
						JewelsType = T_STAR;
					}
				}
				if(JewelsType == -1){
					// CCJewelsTest supplies a forced type first; -1 from it means a random type is
					// used.
					JewelsType = CCJewelsTest.MakeJewelsTest();
					if(JewelsType == -1){
						JewelsType = T_JEWELTBL[CCPUB.Random(T_JEWELMAX)];
					}
				}
				setCellType(JewelsType, 0, col);
				setCellCtrl(0, col, C_FALL);
				MapsPos_X[0][col] = getCell_CenterX(col);
				// Placing the new jewel one cell above a jewel still falling in row 1 keeps a
				// refilling column continuous; otherwise it starts one cell above row 0.
				if(MapsData[1][col] != T_NULL && getCellCtrl(1, col) == C_FALL){
					MapsPos_Y[0][col] = MapsPos_Y[1][col] - MAP_H;
				}else{
					MapsPos_Y[0][col] = getCell_CenterY(0) - MAP_H;
				}
				CCJewelsShow.MakeShowJewels(0, col);
				MakeJewelsCount ++;
				// Once more than the target number of jewels has been spawned, the counter
				// restarts and there is a roll for a power-up on this jewel.
				if(MakeJewelsCount > TargetJewelsNum){
					InitMakeProp();
					if(CCPUB.Random(3) == 1){
						setCellProp(0, col, P_PROPTBL[CCPUB.Random(P_MAX)]);
					}
				}
			}
		}
	}
	
	private static void InitMakeProp(){
		MakeJewelsCount = 0;
		TargetJewelsNum = CCPUB.Random(20) + 20;		
	}
	
	/**
	 * Looks for a possible move only when the board is settled: no cell clearing, falling or
	 * swapping, and no layer movement. Any activity resets the hint and its delay. After 32 idle
	 * units, a scan from a random cell stops at the first magic jewel or at the first cell where
	 * IsCellClearing finds a move. If neither is found, it latches no-more-move and sends the
	 * message.
	 */
	private static void JewelsNoMoreMove(){
		if(m_IsNoMoreMove){
			CCTime.setTimePause();
			return;
		}
		if(!m_IschkClr){
			return;
		}
		if(CCScrMAP.getMoveFlag()){
			return;
		}
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int Ctrl = getCellCtrl(row, col);
				if(Ctrl == C_CLEAR || Ctrl == C_FALL || Ctrl == C_SWAP){
					InitHint();
					return;
				}
			}
		}
		m_HintCheckDly += CCPUB.getDeltaTime_H(1);
		if(m_IsHnit || m_HintCheckDly < 32){
			return;
		}
		int R = CCPUB.Random(MAP_R);
		int C = CCPUB.Random(MAP_C);
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int Cur_R = (row + R) % MAP_R;
				int Cur_C = (col + C) % MAP_C;
				// A magic jewel counts as an available move, since swapping it clears a type
				// without needing a line.
				if(getCellType(Cur_R, Cur_C) == T_MAGIC){
					return;
				}
				if(MapsData[Cur_R][Cur_C] == T_NULL){
					continue;
				}
				if(getCellCtrl(Cur_R, Cur_C) != C_WAIT){
					continue;
				}
				if(!chkJewelsValid(Cur_R, Cur_C)){
					continue;
				}
				// IsCellClearing also records the move it finds as the hint, so the random start
				// varies which move is hinted.
				if(IsCellClearing(Cur_R, Cur_C)){
					return;
				}
			}
		}
		m_IsNoMoreMove = true;
		CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_NOMOREMOVE, 0);		
	}
	
	/**
	 * Once the idle delay reaches 384, draws the animated hint between the two recorded cells. The
	 * hint is dropped as soon as either cell stops being a valid resting jewel.
	 */
	private static void JewelsHint(){
		if(m_HintCheckDly < 384){
			return;
		}
		if(m_IsHnit){
			if(!chkJewelsValid(m_Hint_R1, m_Hint_C1)){
				InitHint();
			}
			if(!chkJewelsValid(m_Hint_R2, m_Hint_C2)){
				InitHint();
			}
		}
		if(!m_IsHnit){
			return;
		}
		// Frame index example: g_RunTime 25 gives (25/3)%6 = 2.
		int FRM = (CCGlobal.g_RunTime / 3) % HintACTTBL[0].length;
		int X1 = MapsPos_X[m_Hint_R1][m_Hint_C1];
		int Y1 = MapsPos_Y[m_Hint_R1][m_Hint_C1];
		int X2 = MapsPos_X[m_Hint_R2][m_Hint_C2];
		int Y2 = MapsPos_Y[m_Hint_R2][m_Hint_C2];
		if(m_Hint_R1 == m_Hint_R2){
			// A horizontal pair draws at the midpoint of the two X positions; a vertical pair
			// draws at the midpoint of the two Y positions.
			Gbd.canvas.writeSprite(HintACTTBL[0][FRM], (X1 + X2) / 2, Y1, 3);
		}else{
			Gbd.canvas.writeSprite(HintACTTBL[1][FRM], X2, (Y1 + Y2) / 2, 3);
		}
	}
	
	private static void ShowSelBox(){
		for(int row = 0;row < 2;row++){
			if(SwapData[row][SWAP_F] == S_SEL){
				int R = SwapData[m_SwapIdx][SWAP_R1];
				int C = SwapData[m_SwapIdx][SWAP_C1];
				// The box alternates between the two sprites every 8 run-time ticks.
				int FRM = (CCGlobal.g_RunTime / 8) % SwapBosACTTBL.length;
				Gbd.canvas.writeSprite(SwapBosACTTBL[FRM], MapsPos_X[R][C], MapsPos_Y[R][C], 3);
			}
		}
	}
	
	private static void ShowJewels(){
		CCJewelsShow.ShowJewels();
	}
	
	/**
	 * Each strike clears one jewel. It tries a resting non-star jewel on a cell whose layer is not
	 * yet opened first. In star mode it next tries a jewel below the star in the star's column,
	 * and otherwise any resting non-star jewel. All scans start from a random cell.
	 */
	private static void MakeRanThunder(){
		if(m_MakeRanThunder == -1){
			return;
		}
		// the period test uses the value before the decrement
		if(m_MakeRanThunder-- % MAKERANTHUNDER_S != 0 || m_MakeRanThunder <= 0){
			return;
		}
		int R = CCPUB.Random(MAP_R);
		int C = CCPUB.Random(MAP_C);
		
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int Cur_R = (row + R) % MAP_R;
				int Cur_C = (col + C) % MAP_C;			
				if(!chkJewelsValid(Cur_R, Cur_C)){
					continue;
				}
				if(getCellCtrl(Cur_R, Cur_C) != C_WAIT){
					continue;
				}
				if(CCScrMAP.IsOpenedLayer(Cur_R, Cur_C)){
					continue;					
				}else{
					if(getCellType(Cur_R, Cur_C) == T_STAR){
						continue;
					}
					Blitz_SClear(Cur_R, Cur_C);
					return;
				}
			}
		}
		
		// Finds the first column holding the star. The target rows run from just below the star
		// down to CCScrMAP.getCellValid_D for that column, and there is no strike if that range is
		// empty.
		boolean IsJewelsStar = false;
		int Beg = 0;
		int End = 0;
		int Ran_R = 0;
		if(m_IsMakeStar){
			for(int col = 0;col < MAP_C;col++){
				for(int row = 0;row < MAP_R;row++){
					if(!IsJewelsStar){
						if(getCellType(row, col) == T_STAR){
							Beg = row + 1;
							End = CCScrMAP.getCellValid_D(col) - Beg;
							if(End < 0){
								return;
							}
							Ran_R = CCPUB.Random(End);
							IsJewelsStar = true;
						}
					}else{
						// Rotates through rows Beg..Beg+End starting Ran_R rows down. For example,
						// with Beg 3, End 4 and Ran_R 2, row 3 maps to 5, row 5 to 7 and row 6
						// wraps to 3.
						int Cur_R = Beg + (row - Beg + Ran_R) % (End + 1);
						if(!chkJewelsValid(Cur_R, col)){
							continue;
						}
						if(getCellCtrl(Cur_R, col) != C_WAIT){
							continue;
						}
						Blitz_SClear(Cur_R, col);
						return;
					}
				}
				if(IsJewelsStar){
					break;
				}
			}
		}
		
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int Cur_R = (row + R) % MAP_R;
				int Cur_C = (col + C) % MAP_C;
				if(!chkJewelsValid(Cur_R, Cur_C)){
					continue;
				}
				if(getCellCtrl(Cur_R, Cur_C) != C_WAIT){
					continue;
				}
				if(getCellType(Cur_R, Cur_C) == T_STAR){
					continue;
				}
				Blitz_SClear(Cur_R, Cur_C);
				return;
			}
		}
	}
	
	/**
	 * Resets both combo counters and starts the 2000 ms window from now.
	 */
	private static void InitScoreCombo(){
		IsScoreCombo = false;
		ScoreComboCount = 0;
		PriseComboCount = 0;
		ScoreComboTime_Cur = System.currentTimeMillis();
		ScoreComboTime_Pre = System.currentTimeMillis();
	}

	/**
	 * Runs every frame: it reopens the once-per-frame combo count and ends the chain after more
	 * than 2000 ms without a match.
	 */
	private static void ScoreCombo(){
		IsScoreCombo = false;
		ScoreComboTime_Cur = System.currentTimeMillis();
		if(ScoreComboTime_Cur - ScoreComboTime_Pre > 2000L){
			ScoreComboCount = 0;
			PriseComboCount = 0;
		}
	}
	
	/**
	 * Any number of lines matched in one frame raise the chain by one and restart the 2000 ms
	 * window.
	 */
	private static void AddScoreCombo(){
		if(!IsScoreCombo){
			IsScoreCombo = true;
			ScoreComboCount ++;
			ScoreComboTime_Cur = System.currentTimeMillis();
			ScoreComboTime_Pre = System.currentTimeMillis();
		}
	}
	
	/**
	 * Never returns 0, so a clear always scores at least 10.
	 */
	public static int getComboCount(){
		if(ScoreComboCount == 0){
			return 1;
		}else{
			return ScoreComboCount;
		}
	}
	
	private static void InitPriseCombo(){
		PriseComboCount = 0;
		PriseComboTime_Cur = System.currentTimeMillis();
		PriseComboTime_Pre = System.currentTimeMillis();
	}

	/**
	 * Sends the raw count once it reaches 3, while PriseCombo sends the count minus two.
	 */
	private static void CountPriseCombo(){
		PriseComboCount ++;
		if(PriseComboCount >= 3){
			CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_COMBO, PriseComboCount,NULL, 160,240);
		}
		PriseComboTime_Cur = System.currentTimeMillis();
		PriseComboTime_Pre = System.currentTimeMillis();
	}

	/**
	 * Announces each new high of the score chain. Because the message carries the count minus two,
	 * the third chained frame shows combo 1, sent at the fixed point (160,240).
	 */
	private static void PriseCombo(){
		if(ScoreComboCount > PriseComboCount){
			PriseComboCount = ScoreComboCount;
			if(PriseComboCount >= 3){
				CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_COMBO, PriseComboCount-2,NULL, 160,240);
			}
		}
	}
	
	private static void InitJewelsStar(){
		m_IsMakeStar = false;
		m_IsShowStar = false;
		m_JewelsStar_R = -1;
		m_JewelsStar_C = -1;
	}
	
	/**
	 * In star mode, finds the star, draws its effect and records its position. Reaching the row
	 * given by CCScrMAP.getCellValid_D for its column removes the star, passes the level and
	 * clears the recorded position; a star in the middle of a swap is left alone. Outside star
	 * mode, star mode starts once every layer is open.
	 */
	private static void JewelsStar(){
		if(m_IsMakeStar){
			for(int col = 0;col < MAP_C;col++){
				for(int row = 0;row < MAP_R;row++){
					if(getCellType(row, col) != T_STAR){
						continue;
					}
					showJewelsStarEff(row, col);
					m_JewelsStar_R = row;
					m_JewelsStar_C = col;
					if(getCellCtrl(row, col) == C_SWAP){
						return;
					}
					if(CCScrMAP.getCellValid_D(col) == row){
						InitCell(row, col);
						setIsPass(true);
						CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_JEWELSSTAR_OUT, NULL, NULL, getCell_CenterX(col), getCell_CenterY(row));
						m_JewelsStar_R = -1;
						m_JewelsStar_C = -1;
					}
					return;
				}
			}
		}else{
			if(CCScrMAP.IsSCRMapAllOpen()){
				m_IsMakeStar = true;
				m_IsShowStar = true;
				int CurC = 0;
				// Starting from a random column, picks the first column that is not entirely
				// without layers, then the topmost row in it that has a layer.
				int RanC = CCPUB.Random(MAP_C);
				for(int col = 0;col < MAP_C;col++){
					CurC = (col + RanC) % MAP_C;
					if(!CCScrMAP.IsScrNULL_C(CurC)){
						break;
					}
				}
				for(int row = 0;row < MAP_R;row++){
					if(!CCScrMAP.IsScrNULL(row, CurC)){
						m_JewelsStar_R = row;
						m_JewelsStar_C = CurC;
						// Unlike the other messages, this one carries the cell's column and row
						// rather than pixel coordinates.
						CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_JEWELSSTAR_IN, NULL, NULL, CurC, row);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Places a resting star with its position snapped to the cell centre, dropping any power-up,
	 * and creates its show entry.
	 */
	public static void setJewelsStar(int row, int col){
		clrCellProp(row, col);
		setCellType(T_STAR, row, col);
		setCellCtrl(row, col, C_WAIT);
		MapsPos_X[row][col] = getCell_CenterX(col);
		MapsPos_Y[row][col] = getCell_CenterY(row);
		CCJewelsShow.MakeShowJewels(row, col);
	}
	
	/**
	 * Draws at the jewel's on-screen position (scene offset plus shake) and plays JewelsStarEffTBL
	 * backwards, one entry every two run-time ticks.
	 */
	public static void showJewelsStarEff(int row,int col){
		int XVal = MapsPos_X[row][col] + CCGlobal.g_SceneDash_X;
		int YVal = MapsPos_Y[row][col] + CCGlobal.g_SceneDash_Y + GetJewelsShake(row, col);
		int Idx = (CCGlobal.g_RunTime / 2) % JewelsStarEffTBL.length;
		Gbd.canvas.writeSprite(JewelsStarEffTBL[(JewelsStarEffTBL.length - 1) - Idx], XVal, YVal, 2);
	}
	
	/**
	 * From idle (-1), Num 1 gives 32 and one strike, and Num 2 gives 64 with strikes at 64 and 32.
	 * The +1 cancels the idle -1.
	 */
	public static void setMakeRanThunder(int Num){
		m_MakeRanThunder += MAKERANTHUNDER_S * Num + 1;
	}
	
	/**
	 * True only for an in-range, non-empty cell that is resting (C_WAIT) and has neither ice nor
	 * lock. Every match, hint, touch and strike check relies on this test.
	 */
	private static boolean chkJewelsValid(int row, int col){
		if(row < 0 || row >= MAP_R){
			return false;
		}
		if(col < 0 || col >= MAP_C){
			return false;
		}
		if(CCScrMAP.IsScrIce(row, col)){
			return false;
		}
		if(CCScrMAP.IsScrLock(row, col)){
			return false;
		}
		if(MapsData[row][col] == T_NULL){
			return false;
		}
		if(getCellCtrl(row, col) != C_WAIT){
			return false;
		}
		return true;
	}
	
	/**
	 * Tests whether swapping a neighbour into (row,col) would make three in a line, using only
	 * valid resting neighbours. For example, if the left and right neighbours are both A and the
	 * upper neighbour is also A, swapping the upper one down completes the row. The second group
	 * covers two in a row on one side plus a third neighbour that can slide in. On a match it
	 * records the pair as the hint.
	 */
	private static boolean IsCellClearing(int row, int col){
		int Type_L1 = getCellType(row, col - 1);
		int Type_R1 = getCellType(row, col + 1);
		int Type_U1 = getCellType(row - 1, col);
		int Type_D1 = getCellType(row + 1, col);
		if(!chkJewelsValid(row,col - 1)){
			Type_L1 = -1;
		}
		if(!chkJewelsValid(row,col + 1)){
			Type_R1 = -1;
		}
		if(!chkJewelsValid(row - 1,col)){
			Type_U1 = -1;
		}
		if(!chkJewelsValid(row + 1,col)){
			Type_D1 = -1;
		}
		if(Type_L1 == Type_R1 && Type_L1 != -1){
			if(Type_L1 == Type_U1){
				RecordClearPos(row,col,row - 1,col);
				return true;
			}
			if(Type_L1 == Type_D1){
				RecordClearPos(row,col,row + 1,col);
				return true;
			}
		}
		if(Type_U1 == Type_D1 && Type_U1 != -1){
			if(Type_U1 == Type_L1){
				RecordClearPos(row,col,row,col - 1);
				return true;
			}
			if(Type_U1 == Type_R1){
				RecordClearPos(row,col,row,col + 1);
				return true;
			}
		}
		int Type_L2 = getCellType(row, col - 2);
		int Type_R2 = getCellType(row, col + 2);
		int Type_U2 = getCellType(row - 2, col);
		int Type_D2 = getCellType(row + 2, col);
		if(!chkJewelsValid(row,col - 2)){
			Type_L2 = -1;
		}
		if(!chkJewelsValid(row,col + 2)){
			Type_R2 = -1;
		}
		if(!chkJewelsValid(row - 2,col)){
			Type_U2 = -1;
		}
		if(!chkJewelsValid(row + 2,col)){
			Type_D2 = -1;
		}
		if(Type_L1 == Type_L2 && Type_L1 != -1){
			if(Type_L1 == Type_R1){
				RecordClearPos(row,col,row,col + 1);
				return true;
			}
			if(Type_L1 == Type_U1){
				RecordClearPos(row,col,row - 1,col);
				return true;
			}
			if(Type_L1 == Type_D1){
				RecordClearPos(row,col,row + 1,col);
				return true;
			}
		}
		if(Type_R1 == Type_R2 && Type_R1 != -1){
			if(Type_R1 == Type_L1){
				RecordClearPos(row,col,row,col - 1);
				return true;
			}
			if(Type_R1 == Type_U1){
				RecordClearPos(row,col,row - 1,col);
				return true;
			}
			if(Type_R1 == Type_D1){
				RecordClearPos(row,col,row + 1,col);
				return true;
			}
		}
		if(Type_U1 == Type_U2 && Type_U1 != -1){
			if(Type_U1 == Type_D1){
				RecordClearPos(row,col,row + 1,col);
				return true;
			}
			if(Type_U1 == Type_L1){
				RecordClearPos(row,col,row,col - 1);
				return true;
			}
			if(Type_U1 == Type_R1){
				RecordClearPos(row,col,row,col + 1);
				return true;
			}
		}
		if(Type_D1 == Type_D2 && Type_D1 != -1){
			if(Type_D1 == Type_U1){
				RecordClearPos(row,col,row - 1,col);
				return true;
			}
			if(Type_D1 == Type_L1){
				RecordClearPos(row,col,row,col - 1);
				return true;
			}
			if(Type_D1 == Type_R1){
				RecordClearPos(row,col,row,col + 1);
				return true;
			}
		}
		return false;
	}
	
	private static void RecordClearPos(int R1,int C1,int R2,int C2){
		m_IsHnit = true;
		m_Hint_R1 = R1;
		m_Hint_C1 = C1;
		m_Hint_R2 = R2;
		m_Hint_C2 = C2;
	}
	
	/**
	 * Counts same-type resting neighbours, up to two on each side, first horizontally and then
	 * vertically; three or more in either line means the cell would match, for example A A [A] B.
	 * The cell's own motion state is not checked, which lets JewelsSwapSub test cells that are
	 * still C_SWAP.
	 */
	private static boolean IsCellCleared(int row, int col) {
		int Type = getCellType(row, col);
		if(Type == T_NULL || Type == -1){
			return false;
		}
		int Count = 1;
		if(getCellType(row, col - 1) == Type
				&& chkJewelsValid(row,col - 1)){
			Count ++;
			if(getCellType(row, col - 2) == Type
			&& chkJewelsValid(row,col - 2)){
				Count ++;
			}
		}
		if(getCellType(row, col + 1) == Type
				&& chkJewelsValid(row,col + 1)){
			Count ++;
			if(getCellType(row, col + 2) == Type
			&& chkJewelsValid(row,col + 2)){
				Count ++;
			}
		}
		if(Count >= 3){
			return true;
		}
		Count = 1;
		if(getCellType(row - 1, col) == Type
			&& chkJewelsValid(row - 1,col)){
			Count ++;
			if(getCellType(row - 2, col) == Type
			&& chkJewelsValid(row - 2,col)){
				Count ++;
			}
		}
		if(getCellType(row + 1, col) == Type
			&& chkJewelsValid(row + 1,col)){
			Count ++;
			if(getCellType(row + 2, col) == Type
			&& chkJewelsValid(row + 2,col)){
				Count ++;
			}
		}
		if(Count >= 3){
			return true;
		}
		return false;
	}
	
	/**
	 * Empties the cell completely: data, position and its CCJewelsShow entry.
	 */
	public static void InitCell(int row, int col){
		MapsData[row][col] = T_NULL;
		MapsPos_X[row][col] = -1;
		MapsPos_Y[row][col] = -1;
		CCJewelsShow.InitShowJewels(row, col);
	}
	
	/**
	 * Exchanges the whole cell: packed data, pixel position and the CCJewelsShow entry.
	 */
	public static void SwapCell(int row1,int col1,int row2,int col2){
		int Data = MapsData[row1][col1];
		int Pos_X = MapsPos_X[row1][col1];
		int Pos_Y = MapsPos_Y[row1][col1];
	    MapsData[row1][col1] = MapsData[row2][col2];
	    MapsPos_X[row1][col1] = MapsPos_X[row2][col2];
	    MapsPos_Y[row1][col1] = MapsPos_Y[row2][col2];
	    MapsData[row2][col2] = Data;
	    MapsPos_X[row2][col2] = Pos_X;
	    MapsPos_Y[row2][col2] = Pos_Y;
	    CCJewelsShow.ShowJewelsSwap(row1, col1, row2, col2);
	}
	
	public static boolean IsCellNULL(int row, int col){
		return MapsData[row][col] == T_NULL;
	}
	
	/**
	 * Column 0 gives x=28 and column 6 gives x=292; rows use the same formula with MAP_Y, so row 0
	 * gives y=62.
	 */
	public static int getCell_CenterX(int col){
		return (MAP_W * col + MAP_X + (MAP_W / 2));
	}
	
	public static int getCell_CenterY(int row){
		return (MAP_H * row + MAP_Y + (MAP_H / 2));
	}
	
	public static int getCell_CurX(int row, int col){
		return MapsPos_X[row][col];
	}
	
	public static int getCell_CurY(int row, int col){
		return MapsPos_Y[row][col];
	}
	
	/**
	 * Maps a screen X to a column, or -1 outside 6..313; for example x=100 gives (100-6)/44 = 2.
	 */
	public static int getJewelMap_Col(int XVal){
		int Beg_X = MAP_X;
		int End_X = MAP_W * MAP_C + MAP_X;
		if(XVal >= Beg_X && XVal < End_X){
			return (XVal - Beg_X) / MAP_W;	
		}
		return -1;
	}
	
	public static int getJewelMap_Row(int YVal){
		int Beg_Y = MAP_Y;
		int End_Y = MAP_H * MAP_R + MAP_Y;
		if(YVal >= Beg_Y && YVal < End_Y){
			return (YVal - Beg_Y) / MAP_H;
		}
		return -1;
	}
	
	/**
	 * Out-of-range coordinates return -1, so neighbour probes at the board's edges never index
	 * outside the arrays.
	 */
	public static int getCellType(int row, int col){
		if(row < 0 || row >= MAP_R){
			return -1;
		}
		if(col < 0 || col >= MAP_C){
			return -1;
		}
		return MapsData[row][col] & TYPE_BIT;
	}
	
	/**
	 * Replaces only the type byte and leaves the state, power-up and flag bits unchanged.
	 */
	public static void setCellType(int Type, int row, int col){
	    MapsData[row][col] &= (~TYPE_BIT);
	    MapsData[row][col] |= Type; 
	}
	
	public static int getCellCtrl(int row, int col){
		if(row < 0 || row >= MAP_R){
			return -1;
		}
		if(col < 0 || col >= MAP_C){
			return -1;
		}
		return MapsData[row][col] & CTRL_BIT;
	}
	
	public static void setCellCtrl(int row, int col, int Ctrl){
	    MapsData[row][col] &= (~CTRL_BIT);
	    MapsData[row][col] |= Ctrl; 
	}	
	
	/**
	 * True only when every bit of Attr is set, which matters for combined masks such as F_CLR.
	 */
	public static boolean getCellAttr(int Attr, int row, int col){
		return (MapsData[row][col] & Attr) == Attr;
	}
	
	public static int getCellProp(int row, int col){
		return MapsData[row][col] & PROP_BIT;
	}
	
	/**
	 * Magic jewels never get a power-up, and a cell that already has one keeps it.
	 */
	public static void setCellProp(int row,int col,int Prop){
		if(getCellType(row, col) == T_MAGIC){
			return;
		}
		if(getCellProp(row, col) != 0){
			return;
		}
		MapsData[row][col] |= Prop;
	}
	
	public static void clrCellProp(int row, int col){
	    MapsData[row][col] &= (~PROP_BIT);
	}
	
	/**
	 * Strips P_BOMB, then clears each resting neighbour in the 3x3 block. The centre is already
	 * C_CLEAR by this point, so its own validity check fails.
	 */
	private static void BombJewelsClear(int row,int col){
	 	CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_BOMB, NULL, NULL, getCell_CenterX(col), getCell_CenterY(row));
		MapsData[row][col] &= (~P_BOMB);
		if(chkJewelsValid(row - 1, col + 0)){
		    setJewelsClear(row - 1, col + 0);
		}		
		if(chkJewelsValid(row - 1, col + 1)){
			setJewelsClear(row - 1, col + 1);
		}
		if(chkJewelsValid(row - 1, col - 1)){
			setJewelsClear(row - 1, col - 1);			
		}		
		if(chkJewelsValid(row + 0, col + 0)){
			setJewelsClear(row + 0, col + 0);
		}		
		if(chkJewelsValid(row + 0, col + 1)){
			setJewelsClear(row + 0, col + 1);			
		}		
		if(chkJewelsValid(row + 0, col - 1)){
			setJewelsClear(row + 0, col - 1);
		}	
		if(chkJewelsValid(row + 1, col + 0)){
			setJewelsClear(row + 1, col + 0);
		}		
		if(chkJewelsValid(row + 1, col + 1)){
			setJewelsClear(row + 1, col + 1);			
		}		
		if(chkJewelsValid(row + 1, col - 1)){
			setJewelsClear(row + 1, col - 1);			
		}
	}
	
	/**
	 * Both cells are set back to C_WAIT first, because setJewelsClear only clears resting jewels.
	 * The magic jewel is cleared and the partner's type is stored for MagicJewelsThunder, whose
	 * delay starts at 0.
	 */
	private static void MagicJewelsClear(int Magic_R,int Magic_C,int R,int C){
		AddScoreCombo();
		setCellCtrl(Magic_R, Magic_C, C_WAIT);
		setCellCtrl(R, C, C_WAIT);
		setJewelsClear(Magic_R, Magic_C);
		m_MagicJewelsType = getCellType(R, C);
		m_MagicThunderDly = 0;
	}
	
	/**
	 * While a magic clear runs, refill, falling and move checks are held off every frame. Every
	 * MAGICJEWELSTHUNDER_DLY units, one random resting jewel of the stored type is struck. When
	 * none is left, the clear ends.
	 */
	private static void MagicJewelsThunder(){
		if(m_MagicJewelsType == -1){
			return;
		}
		m_IsMake = false;// 关闭造宝石
		m_IsFall = false;// 关闭宝石下跌
		m_IschkClr = false;// 关检查宝石消除
		m_MagicThunderDly += CCPUB.getDeltaTime_H(1);
		if(m_MagicThunderDly < MAGICJEWELSTHUNDER_DLY){
			return;
		}
		m_MagicThunderDly = 0;
		int R = CCPUB.Random(MAP_R);
		int C = CCPUB.Random(MAP_C);
		for(int row = 0;row < MAP_R;row++){
			for(int col = 0;col < MAP_C;col++){
				int Cur_R = (row + R) % MAP_R;
				int Cur_C = (col + C) % MAP_C;
				if(getCellType(Cur_R, Cur_C) != m_MagicJewelsType){
					continue;
				}
				if(!chkJewelsValid(Cur_R, Cur_C)){
					continue;
				}
				Blitz_SClear(Cur_R, Cur_C);
				return;
			}
		}
		m_MagicJewelsType = -1;	
	}
	
	/**
	 * Clears the whole row. The message carries the row's usable column range from CCScrMAP for
	 * the effect.
	 */
	private static void Blitz_HClear(int row,int col){
		for(int C = 0;C < MAP_C;C++){
			setJewelsClear(row, C);
		}
		CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_BLITZ_H, 
				CCScrMAP.getCellValid_L(row), 
				CCScrMAP.getCellValid_R(row), 
				getCell_CenterX(col), 
				getCell_CenterY(row));
	}
	
	private static void Blitz_VClear(int row,int col){
		for(int R = 0;R < MAP_R;R++){
			setJewelsClear(R, col);
		}
		CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_BLITZ_V, 
				CCScrMAP.getCellValid_U(col), 
				CCScrMAP.getCellValid_D(col), 
				getCell_CenterX(col), 
				getCell_CenterY(row));
	}	
	
	/**
	 * Clears one cell and sends the strike effect at its centre.
	 */
	private static void Blitz_SClear(int row,int col){
		setJewelsClear(row, col);
		CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_BLITZ, NULL, NULL, getCell_CenterX(col), getCell_CenterY(row));		
	}
	
	/**
	 * Returns a random horizontal jitter of -1 or +1 for resting jewels while the timer is in its
	 * warning phase, and 0 otherwise.
	 */
	public static int JewelsShock(int row,int col){
		if(getCellCtrl(row, col) != C_WAIT){
			return 0;
		}else if(!CCTime.IsTimeWaring()){
			return 0;
		}else if(CCPUB.Random(2) == 1){
			return -1;
		}else{
			return 1;
		}
	}
}
