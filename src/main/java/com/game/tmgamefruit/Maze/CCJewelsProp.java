/*
 * Draws the prop overlays on one jewel cell: a bomb animation picked by the cell's jewel type,
 * horizontal and vertical lightning animations, and two rotating sprites for timed cells.
 * CCJewelsShow.ShowJewels calls it for each non-empty cell right after drawing the jewel, so
 * overlays land on top in the same layer. Frames come from the global run time rather than
 * per-cell counters, so every cell carrying the same prop animates in step.
 */
package com.game.tmgamefruit.Maze;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

public class CCJewelsProp {
	/* 宝石道具数据 */
	// 道具数据表
		// Count Time PicIndex...
	// 特效时间
	private static float m_Time_M, m_Time_S;
	
	// 炸弹动画, 按宝石类型索引
	private static final int[][] PropBombTBL = {
		{6, 4, 56,57,58,59,60,61}, 
		{6, 4, 62,63,64,65,66,67},
		{6, 4, 68,69,70,71,72,73},
		{5, 4, 74,75,76,77,78},
		{6, 4, 79,80,81,82,83,84},
		{6, 4, 85,86,87,88,89,90},
		{5, 4, 91,92,93,94,95},
	};
	
	// 闪电
	private static final int[] PropBlitz_HTBL= {2, 6, 317,318};
	private static final int[] PropBlitz_VTBL= {2, 6, 319,320};

	// 绘制道具
	public static void ShowJewelsProp(int Row, int Col) {
		// A cell in the clear state shows no prop, so overlays vanish as soon as the cell starts
		// its vanish animation.
		if(CCJewelsMAP.getCellCtrl(Row, Col) == CCJewelsShow.C_CLEAR)
			return;
		int XVal = CCJewelsMAP.MapsPos_X[Row][Col] + CCGlobal.g_SceneDash_X;
		// Only the vertical shake is added here; unlike the jewel itself, no shock offset is
		// applied.
		int YVal = CCJewelsMAP.MapsPos_Y[Row][Col] + CCGlobal.g_SceneDash_Y + CCJewelsMAP.GetJewelsShake(Row, Col);

		// 炸弹
		if(CCJewelsMAP.getCellAttr(CCJewelsMAP.P_BOMB, Row, Col)) {
			// The cell type minus one selects the row, so type 1 uses the first bomb row.
			int JewelsIdx = CCJewelsShow.getShowJewelsIdx(Row, Col);
			// Each row holds the frame count, the ticks per frame, then the sprite ids. For
			// example, with run time 23 on row 0, 23/4 = 5 and 5 % 6 = 5, so the sprite at index 7
			// is drawn.
			int FRM = (CCGlobal.g_RunTime / PropBombTBL[JewelsIdx][1]) % PropBombTBL[JewelsIdx][0];
			Gbd.canvas.writeSprite(PropBombTBL[JewelsIdx][FRM + 2], XVal, YVal, 1);
		}
		
		// 闪电Z
		if(CCJewelsMAP.getCellAttr(CCJewelsMAP.P_BLITZ_H, Row, Col)) {
			// The lightning tables use the same layout. For example, with run time 13, 13/6 = 2
			// and 2 % 2 = 0, so the first frame is drawn.
			int FRM = (CCGlobal.g_RunTime / PropBlitz_HTBL[1]) % PropBlitz_HTBL[0];
			Gbd.canvas.writeSprite(PropBlitz_HTBL[FRM + 2], XVal, YVal, 1);
		}
		
		// 闪电S
		if(CCJewelsMAP.getCellAttr(CCJewelsMAP.P_BLITZ_V, Row, Col)) {
			int FRM = (CCGlobal.g_RunTime / PropBlitz_VTBL[1]) % PropBlitz_VTBL[0];
			Gbd.canvas.writeSprite(PropBlitz_VTBL[FRM + 2], XVal, YVal, 1);
		}
    					
		// 限时
		if(CCJewelsMAP.getCellAttr(CCJewelsMAP.P_TIME, Row, Col)) {
			// Both rotation angles follow the run time, so every timed cell turns at the same speed.
			m_Time_M = (CCGlobal.g_RunTime * 0.5f) % 360;
			Gbd.canvas.writeSprite(Sprite.PROPD01_ACT, XVal, YVal, 1, 
									1, 1, 1, 1, 1, 1, m_Time_M, false, false);
			
			// The second sprite turns three times as fast and is drawn after the first, so it sits
			// on top. At run time 300 the angles are 150 and 450 % 360 = 90.
			m_Time_S = (CCGlobal.g_RunTime * 1.5f) % 360;
			Gbd.canvas.writeSprite(Sprite.PROPD00_ACT, XVal, YVal, 1, 
									1, 1, 1, 1, 1, 1, m_Time_S, false, false);
		}
	}
}
