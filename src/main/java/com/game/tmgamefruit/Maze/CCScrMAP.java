/*
 * Manages the board's 9x7 background tiles. InitSCRMap copies the current stage of the selected
 * world into SCRMaps; the low byte holds the layer count and bits 8 to 11 hold the lock, unlock,
 * ice and unice flags. InitScrAttr then posts one message per locked or iced cell. On each frame,
 * Main steps each tile's frame down toward the frame of its current layer, which animates layer
 * removal. ShowSCRMap slides the board in from the right and draws it. SubLayer removes one layer,
 * and ClearSCRAttr marks the lock or ice of neighbouring cells.
 */
package com.game.tmgamefruit.Maze;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCWordAData;
import com.game.tmgamefruit.Data.CCWordBData;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Data.CCDEF;
import com.dalretec.gbd.Gbd;

public class CCScrMAP {
	/* 游戏地图数据管理 */
	public static final int MAP_R = 9;
	public static final int MAP_C = 7;
	/**
	 * Cells are 44x44 pixels, with the grid's top-left corner at (6, 40).
	 */
	public static final int MAP_W = 44;
	public static final int MAP_H = 44;
	public static final int MAP_X = 6;
	public static final int MAP_Y = 40;
	public static final int MAP_W_HALF = (MAP_W / 2);
	public static final int MAP_H_HALF = (MAP_H / 2);
	
	// 地图显示变量 - 从左 -> 右从上 -> 下
	public static int[][] SCRMaps = new int[MAP_R][MAP_C];
	/**
	 * MapsFRM indexes SCRMapTBL; MapsCTN accumulates ticks until the next frame step.
	 */
	public static int[][] MapsFRM = new int[MAP_R][MAP_C];
	public static int[][] MapsCTN = new int[MAP_R][MAP_C];
	
	// 地图属性 | 类型[2字节：锁/冰冻]
	public static final int TYPE_BIT = 0x0000FF;
	/**
	 * Bits 8 to 15 hold attributes. M_UNLOCK and M_UNICE are set next to an existing lock or ice
	 * by setClearAttrFlag.
	 */
	public static final int ATTR_BIT = 0x00FF00;
	
	public static final int M_NULL = 0;
	public static final int M_LOCK = (1 << 8);
	public static final int M_UNLOCK = (1 << 9);
	public static final int M_ICE = (1 << 10);
	public static final int M_UNICE = (1 << 11);
	
	/**
	 * Layer counts are stored in the TYPE_BIT byte, and M_LAYER1 counts as opened.
	 */
	public static final int M_LAYER1 = 0x01;
	public static final int M_LAYER2 = 0x02;
	public static final int M_LAYER3 = 0x03;
	public static final int M_LAYER4 = 0x04;
	
	/**
	 * GetCurLayerFRM gives layer × 10 − 1: layer 1 → 9, layer 2 → 19, layer 3 → 29, layer 4 → 39.
	 */
	public static final int FRM_MAX = 10;		// 动画次数
	public static final int CTN_MAX = 3;		// 动画间隔
	
	/**
	 * The table has 40 entries, indexed by MapsFRM from 0 to 39, and each layer owns 10 of them.
	 * Going from layer 3 to layer 2 plays entries 29 down to 19.
	 */
	public static final int SCRMapTBL[] = {
		196, 196, 196, 196, 196,
		196, 196, 196, 196, 196,
		196, 197, 198, 199, 200,
		195, 194, 193, 192, 191,
		191, 192, 193, 194, 195,
		190, 189, 188, 187, 186,
		186, 187, 188, 189, 190,
		185, 184, 183, 182, 181,
	};
		
	/**
	 * MoveFlag stays true while the slide-in runs and its hold delay counts down.
	 */
	private static boolean MoveFlag;
	private static int m_SetOff_X, m_SetOff_Y;
	private static int m_Dly;
	/**
	 * This is true only if the last ShowSCRMap call drew the map.
	 */
	public static boolean m_isShow;

	public static void InitSCRMap() {
		// 读取该关信息
		for(int i = 0; i < MAP_R; i++) {
			for(int j =0; j < MAP_C; j++) {
				int Layer = 0;
				// Any selection other than SEL_WORDA reads world B's table.
				if(CCGlobal.g_SelWord == CCDEF.SEL_WORDA) {
					Layer = CCWordAData.WordDataTBL[CCGlobal.g_GameStage][i][j] & TYPE_BIT;			
					// The full word is stored, attribute bits included; only the layer byte sets
					// the starting frame.
					SCRMaps[i][j] = CCWordAData.WordDataTBL[CCGlobal.g_GameStage][i][j];
				} else {
					Layer = CCWordBData.WordDataTBL[CCGlobal.g_GameStage][i][j] & TYPE_BIT;			
					SCRMaps[i][j] = CCWordBData.WordDataTBL[CCGlobal.g_GameStage][i][j];
				}

				// Each tile starts on the top frame of its initial layer, so nothing animates at
				// load.
				MapsFRM[i][j] = GetCurLayerFRM(Layer);
				MapsCTN[i][j] = 0;
			}
		}
		
		InitMove();
	}

	public static void InitScrAttr() {
		for(int i = 0; i < MAP_R; i++) {
			for(int j =0; j < MAP_C; j++) {
				int Type = SCRMaps[i][j];
				// A cell with both lock and ice sends both messages, each carrying the row, column
				// and cell centre pixels.
				if((Type & M_LOCK) == M_LOCK) {
					CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_LOCK, i, j, getCell_CenterX(j), getCell_CenterY(i));					
				}
				if((Type & M_ICE) == M_ICE) {
					CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_ICE, i, j, getCell_CenterX(j), getCell_CenterY(i));
				}
			}
		}
	}
	
	public static void Main() {
		CtrlSCRFRM();
	}
	
	/// <summary>
	/// 清理地图属性
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	public static void ClearSCRAttr(int i, int j) {
		// 上下左右四边
		setClearAttrFlag(i + 1, j);
		setClearAttrFlag(i - 1, j);
		setClearAttrFlag(i, j + 1);
		setClearAttrFlag(i, j - 1);
	}

	/**
	 * Neighbours outside the board are ignored. The lock and ice bits themselves stay until
	 * ClearScrAttr or clrCellAttr removes them.
	 */
	private static void setClearAttrFlag(int R, int C) {
		if(R < 0 || R >= MAP_R || C < 0 || C >= MAP_C)
			return;
		
		if(getCellAttr(M_LOCK, R, C))
			SCRMaps[R][C] |= M_UNLOCK;
		if(getCellAttr(M_ICE, R, C))
			SCRMaps[R][C] |= M_UNICE;
	}
		
	/// <summary>
	/// 清理地图属性
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <param name="Attr">属性</param>
	public static void ClearScrAttr(int i, int j, int Attr) {
		// Every bit set in Attr is cleared.
		SCRMaps[i][j] &= ~Attr;
	}

	/// <summary>
	/// 控制地图动画
	/// </summary>
	private static void CtrlSCRFRM() {
		for(int i = 0; i < MAP_R; i++) {
			for(int j =0; j < MAP_C; j++) {
				// Only an all-zero word is skipped; a cell holding only attribute bits still
				// animates.
				if(SCRMaps[i][j] == M_NULL)	continue;

				int FRM = GetCurLayerFRM(SCRMaps[i][j] & TYPE_BIT);				
				// Frames only count down. After layer 3 → 2 the frame goes from 29 to 19 in 10
				// steps, with each step waiting until MapsCTN exceeds 3.
				if(MapsFRM[i][j] > FRM) {
					MapsCTN[i][j] += CCPUB.getDeltaTime_H(1);
					if(MapsCTN[i][j] > CTN_MAX) {
						MapsCTN[i][j] = 0;
						MapsFRM[i][j]--;
					}
				}
			}
		}
	}
	
	public static void InitMove() {
		MoveFlag = true;
		// The board starts 360 pixels to the right of its final position.
		m_SetOff_X = 360;
		m_SetOff_Y = 0;
		m_Dly = 32;
	}
	
	private static void MoveCtrl() {
		if(MoveFlag) {
			m_SetOff_X -= CCPUB.getDeltaTime_H(10);
			if(m_SetOff_X < 0)	{
				m_SetOff_X = 0;
				// Once the offset reaches zero, each later call that pushes it below zero again
				// uses up one of the 32 hold steps before MoveFlag clears.
				m_Dly--;
				if(m_Dly == 0) 
					MoveFlag = false;					
			}
		}
	}
	
	public static boolean getMoveFlag() {
		return MoveFlag;
	}
	
	/// <summary>
	/// 获取X偏移
	/// </summary>
	public static int getSefOff_X() {
		return m_SetOff_X;
	}
	
	/// <summary>
	/// 绘制地图
	/// </summary>
	public static void ShowSCRMap() {
		m_isShow = false;
		// Outside the running state nothing is drawn and the slide-in does not advance.
		if(CCGlobal.g_CurState != CCDEF.STATE_RUNNING)	
			return;
		m_isShow = true;
						
		// The slide advances here, so its speed follows draw calls rather than Main.
		MoveCtrl();
		
		for(int i = 0; i < MAP_R; i++) {
			for(int j =0; j < MAP_C; j++) {
				if(SCRMaps[i][j] == M_NULL)	continue;
					
				Gbd.canvas.writeSprite(SCRMapTBL[MapsFRM[i][j]], getCell_CenterX(j) + CCGlobal.g_SceneDash_X + m_SetOff_X, getCell_CenterY(i) + CCGlobal.g_SceneDash_Y + m_SetOff_Y, 0);
			}
		}
	}
	
	/**
	 * Counts consecutive SubLayer calls that find a cell already at layer 1. The count resets when
	 * a call removes a layer, and calls on M_NULL cells leave it unchanged. On the 21st such call,
	 * a random thunder is requested and the count restarts.
	 */
	private static int NullClrCount = 0;
	/// <summary>
	/// 消除层
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	public static void SubLayer(int i, int j) {	
		if(SCRMaps[i][j] == M_NULL)	return;
	
		int Layer = getCurLayer(i, j);
		// For example, layer 3 becomes 2, while layer 1 stays at 1 and adds to the count.
		if(--Layer < M_LAYER1) {
			Layer = M_LAYER1;
			NullClrCount++;
			if(NullClrCount > 20) {
				NullClrCount = 0;
				CCJewelsMAP.setMakeRanThunder(1);
			}
		}
		else NullClrCount = 0;
			
		// Only the layer byte is replaced; the attribute bits are kept.
		SCRMaps[i][j] &= ~TYPE_BIT;
		SCRMaps[i][j] |= Layer;
	}
	
	// 地图是否全部打开
	public static boolean IsSCRMapAllOpen() {
		for(int i = 0; i < MAP_R; i++) {
			for(int j =0; j < MAP_C; j++) {
				// The whole word is compared, so an opened cell that still has attribute bits
				// (0x101, for example) counts as not open.
				if(SCRMaps[i][j] != M_NULL && SCRMaps[i][j] != M_LAYER1)
					return false;
			}
		}
				
		return true;
	}
	
	/// <summary>
	/// 判断该列是否为空
	/// </summary>
	/// <param name="C">列</param>
	/// <returns>空的标识</returns>
	public static boolean IsScrNULL_C(int C) {
		for(int i = 0; i < MAP_R; i++) {
			if(SCRMaps[i][C] != M_NULL)
				return false;
		}
		return true;
	}
	
	/// <summary>
	/// 该位置是否为空
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>空的标识</returns>
	public static boolean IsScrNULL(int i, int j) {
		return SCRMaps[i][j] == M_NULL;
	}

	/// <summary>
	/// 该层是否已开
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>开的标识</returns>
	public static boolean IsOpenedLayer(int i, int j) {
		return getCurLayer(i, j) == M_LAYER1;
	}
	
	/// <summary>
	/// 该层是否上锁
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>上锁的标识</returns>
	public static boolean IsScrLock(int i, int j) {	
		return (SCRMaps[i][j] & M_LOCK) == M_LOCK;
	}
	
	/// <summary>
	/// 该层是否冰冻
	/// </summary>
	/// <param name="i">行</param>
	/// <param name="j">列</param>
	/// <returns>冰冻的标识</returns>
	public static boolean IsScrIce(int i, int j) {	
		return (SCRMaps[i][j] & M_ICE) == M_ICE;
	}
	
	// 获取当前层
	private static int getCurLayer(int i, int j) {
		return SCRMaps[i][j] & TYPE_BIT;
	}

	// 获取当前层的帧号
	public static int GetCurLayerFRM(int Layer) {
		return (Layer == M_NULL)?0:(Layer * FRM_MAX - 1);
	}
	
	public static int getCell_CenterX(int j) {
		// For example, column 0 → 6 + 0 + 22 = 28, and column 6 → 6 + 264 + 22 = 292.
		return MAP_X + j * MAP_W + MAP_W_HALF;
	}	
	public static int getCell_CenterY(int i) {
		// For example, row 8 → 40 + 352 + 22 = 414.
		return MAP_Y + i * MAP_H + MAP_H_HALF;
	}
	
	public static boolean getCellAttr(int Attr, int i, int j) {
		// Every bit in Attr must be set, so Attr 0 always returns true.
		return ((SCRMaps[i][j] & Attr) == Attr);
	}
	
	public static void clrCellAttr(int Attr, int i, int j) {
		SCRMaps[i][j] &= ~Attr;
	}
	
	public static int getCellValid_L(int i) {
		// Returns the leftmost non-empty column of the row. An empty row also returns 0, which is
		// the same as a row whose column 0 is filled.
		int Pos = 0;
		for(int j = 0; j < MAP_C; j++) {	
			if(!IsScrNULL(i, j)) {
				Pos = j;
				break;
			}
		}
		return Pos;
	}

	public static int getCellValid_R(int i) {
		// Returns the rightmost non-empty column. An empty row returns 6.
		int Pos = MAP_C - 1;
		for(int j = 0; j < MAP_C; j++) {	
			int C = MAP_C - j - 1;
			if(!IsScrNULL(i, C)) {
				Pos = C;
				break;
			}
		}
		return Pos;
	}
	
	public static int getCellValid_U(int j) {
		// Returns the topmost non-empty row of the column, or 0 if the column is empty.
		int Pos = 0;
		for(int i = 0; i < MAP_R; i++) {
			if(!IsScrNULL(i, j)) {
				Pos = i;
				break;
			}
		}
		return Pos;
	}
	
	public static int getCellValid_D(int j) {
		// Returns the bottom non-empty row of the column, or 8 if the column is empty.
		int Pos = MAP_R - 1;
		for(int i = 0; i < MAP_R; i++) {
			int R = MAP_R - i - 1;
			if(!IsScrNULL(R, j)) {
				Pos = R;
				break;
			}
		}
		return Pos;
	}
}
