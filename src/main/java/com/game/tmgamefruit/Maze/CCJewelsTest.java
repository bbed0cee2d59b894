/*
 * Holds a fixed 7-column test layout of jewel types and an index that InitJewelsTest resets to 0.
 * In some cells, 262144 (1 << 18) or 524288 (1 << 19) is ORed onto the type, setting bits above
 * the type values 0 to 8. MakeJewelsTest always returns -1.
 */
package com.game.tmgamefruit.Maze;

public class CCJewelsTest {
	/**
	 * These values equal the T_* constants in CCJewelsShow, so table entries compare directly with
	 * them.
	 */
	public static final int T_NULL = 0;
	public static final int T_JEWELA = 1;
	public static final int T_JEWELB = 2;
	public static final int T_JEWELC = 3;
	public static final int T_JEWELD = 4;
	public static final int T_JEWELE = 5;
	public static final int T_JEWELF = 6;
	public static final int T_JEWELG = 7;
	public static final int T_MAGIC = 8;
	
	public static final int MAP_R = 9, MAP_C = 7;
	
	// 低位为宝石类型, 高位为道具属性
	private static final int[][] JewelsTestTBL = {
		{T_JEWELA, T_JEWELA, T_JEWELB, T_JEWELA, T_JEWELC, T_JEWELC, T_JEWELA, },
		{T_JEWELE, T_JEWELG, T_JEWELE, T_JEWELA, T_JEWELG, T_JEWELG, T_JEWELA, },
		{T_JEWELB, T_JEWELA, T_JEWELA, T_JEWELB, T_JEWELB, T_JEWELA, T_JEWELD, },
		{T_JEWELE, T_JEWELG, T_JEWELF, T_JEWELA, T_JEWELG, T_JEWELG, T_JEWELA, },
		{T_JEWELA, T_JEWELA, T_JEWELB, 262144 | T_JEWELA, 524288 | T_JEWELC, T_JEWELC, T_JEWELA, },
		{T_JEWELE, T_JEWELE, T_JEWELF, T_JEWELA, T_JEWELG, T_JEWELG, T_JEWELE, },
		{T_JEWELA, T_JEWELA, T_JEWELB, T_JEWELB, T_JEWELC, T_JEWELC, T_JEWELA, },
		{T_JEWELE, T_JEWELE, T_JEWELF, T_JEWELF, T_JEWELG, T_JEWELG, T_JEWELD, },
		{T_JEWELA, T_JEWELA, T_JEWELB, T_JEWELB, T_MAGIC, 524288 | T_JEWELC, T_JEWELD, },
		{T_JEWELE, T_JEWELE, T_JEWELF, T_JEWELF, T_JEWELG, T_JEWELG, T_JEWELA, }
	};
	
	/**
	 * This index is set only by InitJewelsTest, which sets it to 0.
	 */
	private static int m_MakeJewelsIdx;
	
	public static void InitJewelsTest() {
		m_MakeJewelsIdx = 0;
	}

	public static int MakeJewelsTest() {
		return -1;
	}

}
