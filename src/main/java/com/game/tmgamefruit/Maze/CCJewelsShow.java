/*
 * Keeps per-cell animation state for the 9x7 jewel board and draws it. ShowJewels visits each
 * non-empty cell and runs a fixed sequence on it. It matches the animation row to the cell's
 * control flag from CCJewelsMAP, runs that state's hook, and advances the frame counter. It then
 * draws the jewel if the cell is marked valid, followed by its prop overlay. The five per-cell
 * arrays form one record per cell. MakeShowJewels, InitShowJewels and ShowJewelsSwap rewrite that
 * record from outside, and a finished clear animation makes the cell invalid so it stops drawing.
 */
package com.game.tmgamefruit.Maze;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Data.CCDEF;
import com.dalretec.gbd.Gbd;

/**
 * All state is static, so there is a single board shared by every caller.
 */
public class CCJewelsShow {
	/* 宝石控制 */
	// 宝石
	public static final int T_NULL = 0;
	public static final int T_JEWELA = 1;
	public static final int T_JEWELB = 2;
	public static final int T_JEWELC = 3;
	public static final int T_JEWELD = 4;
	public static final int T_JEWELE = 5;
	public static final int T_JEWELF = 6;
	public static final int T_JEWELG = 7;
	/**
	 * getShowJewelsIdx subtracts one, so T_MAGIC (8) uses table row 7 and T_JEWELA uses row 0.
	 */
	public static final int T_MAGIC = 8;

	public static final int MAP_R = 9;
	public static final int MAP_C = 7;

	/**
	 * These parallel arrays are indexed [row][col]. JewelsValid gates drawing. IsFrameEnd is true
	 * only after the call in which the animation wrapped. JewelsCTRL holds a JEWELS_* row index,
	 * not a C_* flag.
	 */
	public static boolean[][] JewelsValid = new boolean[MAP_R][MAP_C];
	public static boolean[][] IsFrameEnd = new boolean[MAP_R][MAP_C];
	public static int[][] JewelsCTRL = new int[MAP_R][MAP_C];
	public static int[][] JewelsFRM = new int[MAP_R][MAP_C];
	public static int[][] JewelsCNT = new int[MAP_R][MAP_C];
	
	// 宝石控制状态
	public static final int JEWELS_FALL = 0;
	/**
	 * The JEWELS_* values index the second level of JEWELACTTBL.
	 */
	public static final int JEWELS_WAIT = 1;
	public static final int JEWELS_SWAP = 2;
	public static final int JEWELS_CLEAR = 3;
	
	// 内部宝石状态
	public static final int C_FALL = (1 << JEWELS_FALL << 8);
	/**
	 * The C_* flags shift 1 by the state number and then by 8: C_FALL = 0x100, C_WAIT = 0x200,
	 * C_SWAP = 0x400, C_CLEAR = 0x800. They are compared with CCJewelsMAP.getCellCtrl.
	 */
	public static final int C_WAIT = (1 << JEWELS_WAIT << 8);
	public static final int C_SWAP = (1 << JEWELS_SWAP << 8);
	public static final int C_CLEAR = (1 << JEWELS_CLEAR << 8);
	
	/**
	 * This is the cell ShowJewels is working on, so the parameterless ShowJewelsRun and its hooks
	 * know which cell to act on.
	 */
	public static int m_Row, m_Col;
	
	// 每项: 帧数, 帧间隔, 帧图片...
	public static final int[][][] JEWELACTTBL = {
		// 蓝色 -- 0 
		{	
			// 0-站立
			{1, 8, 39},
			// 1-待机
			{1, 8, 39},
			// 2-交换
			{1, 8, 39},
			// 3-消失
			{10, 2, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105},
		},
		// 紫色 -- 1
		{
			// 0-站立
			{1, 8, 40},
			// 1-待机
			{1, 8, 40},
			// 2-交换
			{1, 8, 40},
			// 3-消失
			{10, 2, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115},
		},
		// 绿色 -- 2
		{
			// 0-站立
			{1, 8, 41},
			// 1-待机
			{1, 8, 41},
			// 2-交换
			{1, 8, 41},
			// 3-消失
			{10, 2, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125},
		},
		// 红色 -- 3
		{	
			// 0-站立
			{1, 8, 42},
			// 1-待机
			{1, 8, 42},
			// 2-交换
			{1, 8, 42},
			// 3-消失
			{10, 2, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135},
		},
		// 黄色 -- 4
		{
			// 0-站立
			{1, 8, 43},
			// 1-待机
			{1, 8, 43},
			// 2-交换
			{1, 8, 43},
			// 3-消失
			{10, 2, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145},
		},
		// 橙色 -- 5
		{		
			// 0-站立
			{1, 8, 44},
			// 1-待机
			{1, 8, 44},
			// 2-交换
			{1, 8, 44},
			// 3-消失
			{10, 2, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155},
		},
		// 深紫 -- 6
		{		
			// 0-站立
			{1, 8, 45},
			// 1-待机
			{1, 8, 45},
			// 2-交换
			{1, 8, 45},
			// 3-消失
			{10, 2, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165},
		},
		// 冥石 -- 7		
		{
			// 0-站立
			{10, 4, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55},
			// 1-待机
			{10, 4, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55},
			// 2-交换
			{10, 4, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55},
			// 3-消失
			{10, 2, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165},
		},
		// 类型9 -- 8
		{
			// 0-站立
			{1, 8, 433},
			// 1-待机
			{1, 8, 433},
			// 2-交换
			{1, 8, 433},
			// 3-消失
			{10, 2, 433, 433, 433, 433, 433, 433, 433, 433, 433, 433},
		},
						
	};
					
	/// <summary>
	/// 绘制宝石
	/// </summary>
	public static void ShowJewels() {		
		// Empty cells are skipped completely: they get no animation update and no prop drawing.
		for(int i = 0; i < MAP_R; i++) {
			for(int j = 0; j < MAP_C; j++) {
				if(CCJewelsMAP.getCellType(i, j) == T_NULL) 
					continue;

				// This must be set before ShowJewelsRun, which reads these fields instead of
				// taking parameters.
				m_Row = i; m_Col = j;
				// The order matters: sync the row, run the hook, then advance the frame. The
				// values read below therefore already include this call's advance.
				chkShowJewelsCtrl(i, j);
				ShowJewelsRun();					// 不同状态下不同的策略
				ShowJewelsFRM(i, j);		
				
				int JewelsIdx = getShowJewelsIdx(i, j);
				int Ctrl = JewelsCTRL[i][j];
				int FRM = JewelsFRM[i][j];
				
				// Invalid cells are not drawn, but their animation still advances and their props
				// are still drawn.
				if(chkShowJewelsValid(i, j)) {
					// The shock offset is added to both X and Y, so it moves the jewel diagonally;
					// the shake applies to Y only.
					int XVal = CCJewelsMAP.MapsPos_X[i][j] + CCGlobal.g_SceneDash_X + CCJewelsMAP.JewelsShock(i, j);
					int YVal = CCJewelsMAP.MapsPos_Y[i][j] + CCGlobal.g_SceneDash_Y + CCJewelsMAP.JewelsShock(i, j) + CCJewelsMAP.GetJewelsShake(i, j);

					// T_STAR cells draw in layer 2; all other cells draw in layer 1, the same
					// layer as the props.
					if(CCJewelsMAP.getCellType(i, j) == CCJewelsMAP.T_STAR) 
						Gbd.canvas.writeSprite(JEWELACTTBL[JewelsIdx][Ctrl][FRM + 2], XVal, YVal, 2);
					else
						Gbd.canvas.writeSprite(JEWELACTTBL[JewelsIdx][Ctrl][FRM + 2], XVal, YVal, 1);
				}
				
				// The prop is drawn after the jewel so it overlays it.
				CCJewelsProp.ShowJewelsProp(i, j);
			}
		}
	}
	
	/**
	 * Hides the cell and resets its animation; MakeShowJewels resets the same fields but makes the
	 * cell visible from frame 0.
	 */
	public static void InitShowJewels(int i, int j) {
		JewelsValid[i][j] = false;
		IsFrameEnd[i][j] = false;
		JewelsCTRL[i][j] = 0;
		JewelsFRM[i][j] = 0;
		JewelsCNT[i][j] = 0;
	}
	
	public static void MakeShowJewels(int i, int j) {
		JewelsValid[i][j] = true;
		IsFrameEnd[i][j] = false;
		JewelsCTRL[i][j] = 0;
		JewelsFRM[i][j] = 0;
		JewelsCNT[i][j] = 0;
	}
	
	public static void ShowJewelsSwap(int R1, int C1, int R2, int C2) {
		// The first cell's valid flag is saved before its record is overwritten.
		boolean Flag = JewelsValid[R1][C1];
		
		JewelsCTRL[R1][C1] = 0;
		JewelsFRM[R1][C1] = 0;
		JewelsCNT[R1][C1] = 0;
		
		// The first cell takes over all of the second cell's animation state.
		JewelsValid[R1][C1] = JewelsValid[R2][C2];
		JewelsCTRL[R1][C1] = JewelsCTRL[R2][C2];
		JewelsFRM[R1][C1] = JewelsFRM[R2][C2];
		JewelsCNT[R1][C1] = JewelsCNT[R2][C2];
		
		// The second cell takes only the first cell's valid flag and restarts from frame 0;
		// IsFrameEnd is not exchanged.
		JewelsValid[R2][C2] = Flag;
		JewelsCTRL[R2][C2] = 0;
		JewelsFRM[R2][C2] = 0;
		JewelsCNT[R2][C2] = 0;
	}
	
	/// <summary>
	/// 绘制动画帧
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	private static void ShowJewelsFRM(int i, int j) {
		// While paused, animation is frozen, so frames and end flags keep their last values.
		if(CCGlobal.g_CurState == CCDEF.STATE_PAUSE)	return;

		// The row is read after chkShowJewelsCtrl, so it matches the current state.
		int JewelsIdx = getShowJewelsIdx(i, j);
		int Ctrl = JewelsCTRL[i][j];
		int Max_FRM = JEWELACTTBL[JewelsIdx][Ctrl][0];
		int Max_CNT = JEWELACTTBL[JewelsIdx][Ctrl][1];
        
		// The flag is cleared on every call, so it stays true only until the next advance.
		IsFrameEnd[i][j] = false;
		// A row's interval is the count needed per frame. For the clear row (interval 2, 10
		// frames), if each call adds 1, a frame lasts 2 calls and the animation ends after 20
		// calls.
		JewelsCNT[i][j] += CCPUB.getDeltaTime_H(1);
		if(JewelsCNT[i][j] >= Max_CNT) {
			// The counter resets to 0 instead of carrying the excess, so any time beyond the
			// interval is dropped.
			JewelsCNT[i][j] = 0;
			JewelsFRM[i][j]++;
			// Single-frame rows wrap on every interval, so IsFrameEnd is also raised every 8 ticks
			// while standing.
			if(JewelsFRM[i][j] >= Max_FRM) {
				JewelsFRM[i][j] = 0;
				IsFrameEnd[i][j] = true;
			}
		}
	}
	
	/// <summary>
	/// 宝石显示控制
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	private static void chkShowJewelsCtrl(int i, int j) {
		// Resetting only on a change lets a cell that stays in one state keep animating without
		// restarting.
		int Ctrl = getShowJewelsCtrl(i, j);			
		if(JewelsCTRL[i][j] != Ctrl) {
			JewelsCTRL[i][j] = Ctrl;
			JewelsFRM[i][j] = 0;
			JewelsCNT[i][j] = 0;
		}
	}
	
	/// <summary>
	/// 不同状态下的不同模块
	/// </summary>
	private static void ShowJewelsRun() {
		// Control values that match no C_* flag fall through and do nothing.
		switch(CCJewelsMAP.getCellCtrl(m_Row, m_Col)) {
			case CCJewelsShow.C_FALL:	JewelsRun_Fall();break;
			case CCJewelsShow.C_WAIT:	JewelsRun_Wait();break;
			case CCJewelsShow.C_SWAP:	JewelsRun_Swap();break;
			case CCJewelsShow.C_CLEAR:	JewelsRun_Clear();break;
			default:break;
		}
	}
	
	private static void JewelsRun_Fall() {
		
	}
	
	private static void JewelsRun_Wait() {
		
	}
	
	private static void JewelsRun_Swap() {
		
	}
	
	private static void JewelsRun_Clear() {
		// The flag was set by the previous call's frame advance, so a finished clear is caught one
		// call later. Resetting the cell clears JewelsValid, so it is no longer drawn.
		if(chkShowJewelsEnd(m_Row, m_Col))	{
			InitShowJewels(m_Row, m_Col);
		}
	}
	
	/// <summary>
	/// 动画是否结束
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>结束标识</returns>
	private static boolean chkShowJewelsEnd(int i, int j) {
		return IsFrameEnd[i][j];
	}
	
	/// <summary>
	/// 是否可绘制宝石
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>可绘制标识</returns>
	public static boolean chkShowJewelsValid(int i, int j) {
		return JewelsValid[i][j];
	}
	
	/// <summary>
	/// 获取宝石显示动作
	/// </summary>
	/// <param name="i">宝石行</param>
	/// <param name="j">宝石列</param>
	/// <returns>动作下标</returns>
	private static int getShowJewelsCtrl(int i, int j) {
		// Unrecognised control values give 0, so the cell uses the standing row.
		int ctrl = 0;
		switch(CCJewelsMAP.getCellCtrl(i, j)) {
			case C_FALL:	ctrl = JEWELS_FALL;break;
			case C_WAIT:	ctrl = JEWELS_WAIT;break;
			case C_SWAP:	ctrl = JEWELS_SWAP;break;
			case C_CLEAR:	ctrl = JEWELS_CLEAR;break;
			default:break;
		}		
		return ctrl;
	}
	
	// 获取宝石索引
	public static int getShowJewelsIdx(int i, int j) {
		// T_JEWELA gives 0. ShowJewels skips T_NULL cells, which would give -1.
		return (CCJewelsMAP.getCellType(i, j) - 1);
	}
}
