/*
 * Holds fixed board layouts as a three-level int array, WordDataTBL[idx][row][col], plus the int
 * codes the cells are built from. The array has 110 blocks, idx 0 to 109, and each block is 9
 * inner arrays of 7 ints. Each cell packs two fields into one int. The low byte, selected by
 * TYPE_BIT, holds a layer number such as 2, 3 or 4. The high byte, selected by ATTR_BIT, holds
 * attribute bits such as M_LOCK or M_ICE. There are no methods here, so choosing the idx and
 * splitting a cell with the two masks is left to callers.
 */
package com.game.tmgamefruit.Data;

/**
 * Every member is static, so no instance is needed to read the codes or the layouts. WordDataTBL
 * is final, but that fixes only the outer reference. Its blocks, rows and cells are ordinary
 * arrays and can still be assigned, so a write into any row changes that layout for every later
 * reader in the same process. The int constants are compile-time constants, and Java copies such
 * values into the classes that use them when those classes are compiled. After changing a value
 * here, recompile the classes that refer to it, or they keep the old number.
 */
public class CCWordBData {

    // 単語データ
    public static final int M_LAYER1 = 0x0001;
    /**
     * Layer codes are a plain count in the low byte, not one bit each. The values 1, 2, 3 and 4
     * are consecutive integers, so M_LAYER3 (0x0003) has the same bits as M_LAYER1 | M_LAYER2.
     * Mask a cell with TYPE_BIT and then compare the result with ==. A bit test such as (cell &
     * M_LAYER1) != 0 is true for both 1 and 3. For example, the table uses M_LOCK + M_LAYER2 =
     * 0x0100 + 0x0002 = 0x0102, which is 258, and 258 & TYPE_BIT gives back exactly 2.
     */
    public static final int M_LAYER2 = 0x0002;
    /**
     * M_ICE + M_LAYER3 is 0x0400 + 0x0003 = 0x0403, which is 1027. Several later layouts write
     * that sum as the bare literal 1027 instead of using the names, so searching for M_ICE alone
     * does not find every cell that carries the ice bit. M_LOCK + M_LAYER3 works the same way and
     * gives 0x0103, which is 259. Splitting 1027 gives 1027 & TYPE_BIT = 3 and 1027 & ATTR_BIT =
     * 0x0400, which equals M_ICE.
     */
    public static final int M_LAYER3 = 0x0003;
    /**
     * M_LAYER4 is the layer most often paired with an attribute in the table. M_ICE + M_LAYER4 =
     * 0x0404 = 1028, and M_LOCK + M_LAYER4 = 0x0104 = 260. Both sums also appear as the bare
     * literals 1028 and 260 in later layouts, so changing either constant does not update those
     * literal cells. Bare cells written as 2, 3 or 4 hold the same numbers as M_LAYER2, M_LAYER3
     * and M_LAYER4 with an all-zero high byte. They mask to the same layer as the named forms but
     * carry no attribute bit.
     */
    public static final int M_LAYER4 = 0x0004;
    /**
     * M_NULL is zero in both bytes, so a cell written as 0 equals it. Adding it to another code
     * changes nothing. Masking 0 with either TYPE_BIT or ATTR_BIT gives 0, so such a cell matches
     * none of the layer values 1 to 4 and no attribute bit. Because the value is zero, it can also
     * stand for "no attribute" after masking. For example, the bare cell 4 gives 4 & ATTR_BIT = 0,
     * which equals M_NULL. For 1028 the same test gives 0x0400, which does not.
     */
    public static final int M_NULL = 0x0000;     // なし

    // 文字属性データ
    public static final int M_LOCK = 0x0100;     // 文字カバー
    /**
     * M_UNLOCK takes bit 0x0200, which is separate from the M_LOCK bit 0x0100. Both can therefore
     * be set in one cell, giving 0x0300, and each can still be tested on its own with &.
     * Attributes and layers are joined with + in the table. That matches | only while every flag
     * is added at most once. Adding M_LOCK twice gives 0x0200, which would read as M_UNLOCK
     * instead. Adding M_UNLOCK twice would carry into 0x0400 and read as M_ICE.
     */
    public static final int M_UNLOCK = 0x0200;   // 文字カバーを取る
    /**
     * M_ICE takes bit 0x0400 of the high byte. In the table it is always added to a layer code, as
     * in M_ICE + M_LAYER4 = 1028 or M_ICE + M_LAYER3 = 1027. Its bit does not overlap M_LOCK, so a
     * combined value such as M_ICE + M_LOCK + M_LAYER4 = 0x0504 = 1284 would keep both bits, each
     * readable with its own & test. To read only the attribute part of a cell, mask with ATTR_BIT.
     * For example, 1028 & 0xff00 is 0x0400, and it compares equal to M_ICE without any shift.
     */
    public static final int M_ICE = 0x0400;      // 氷ロック
    /**
     * M_UNICE takes bit 0x0800. The four attribute codes now fill the lowest four bits of the high
     * byte, and together they give M_LOCK | M_UNLOCK | M_ICE | M_UNICE = 0x0F00. ATTR_BIT also
     * covers 0x1000 through 0x8000, so a new attribute can take one of those four bits without
     * touching the layer byte. As a worked sum, all four flags plus M_LAYER4 give 0x0F04, which is
     * 3844. Masking 3844 with TYPE_BIT gives back 4, and masking it with ATTR_BIT gives back
     * 0x0F00.
     */
    public static final int M_UNICE = 0x0800;    // 氷ロックを取る

    /**
     * TYPE_BIT keeps bits 0 to 7, so the layer part of any cell comes out in the range 0 to 255.
     * For 1028 the mask gives 1028 & 0x00ff = 4, for 260 it gives 4, and for 1027 it gives 3. A
     * bare 2 masks to 2 unchanged. The layer byte has no guard of its own. A layer number of 256
     * or more added to a cell would spill into the attribute byte, and 256 would land exactly on
     * M_LOCK (0x0100). Keep layer codes below 256.
     */
    public static final int TYPE_BIT = 0x00ff;   // 単語データ
    /**
     * ATTR_BIT keeps bits 8 to 15 without shifting them, so the result can be compared directly
     * with M_LOCK, M_UNLOCK, M_ICE or M_UNICE. For 260 the mask gives 0x0100, which equals M_LOCK.
     * Since one cell may carry several attribute bits, test a single flag with (cell & M_ICE) != 0
     * rather than comparing the whole masked value. The two masks are disjoint and together cover
     * 0xffff. For any cell from 0 to 0xffff, the sum (cell & TYPE_BIT) + (cell & ATTR_BIT) gives
     * back the cell. Bits at 0x10000 and above are kept by neither mask.
     */
    public static final int ATTR_BIT = 0xff00;   // 文字属性データ

    /*
		idx:
			0-99:stage
			 100:dummy 1
			 101:dummy 2
			 102:stage
			 103:stage
			 104:dummy 1
			 105:stage
			 106:stage
			 107:stage
			 108:dummy 1
			 109:dummy 2
	*/
    public static final int WordDataTBL[][][] = {
            // 0 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},

            },

            // 1 ステージ
            {
                    {2, 2, 3, 3, 3, 2, 2},
                    {2, 2, 3, 3, 3, 2, 2},
                    {2, 2, 3, 0, 3, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, 3, 0, 3, 2, 2},
                    {2, 2, 3, 3, 3, 2, 2},
                    {2, 2, 3, 3, 3, 2, 2},

            },

            // 2 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER4, 2, 2, 2, 2, 2, M_ICE + M_LAYER4},
                    {M_LOCK + M_LAYER4, M_ICE + M_LAYER4, 2, 2, 2, M_ICE + M_LAYER4, M_LOCK + M_LAYER4},
                    {M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, 2, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4},
                    {M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4},
                    {2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, 2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 2, 2, 2},

            },

            // 3 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 0, 0, 0, 0, 0, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, 0, 0, 0, 0, 0, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 4 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 5 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 6 ステージ
            {
                    {2, 2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, 0, M_ICE + M_LAYER4, 0, 2, 2},
                    {2, 2, 3, 0, 3, 2, 2},
                    {2, 2, 3, 3, 3, 2, 2},
                    {2, 2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2, 2},
                    {2, 2, 0, M_LOCK + M_LAYER4, 0, 2, 2},
                    {2, 2, 3, 0, 3, 2, 2},
                    {2, 2, 3, 3, 3, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 7 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, 0, 0, 0, 0, 0, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 8 ステージ
            {
                    {2, 2, 2, 2, 2, M_LOCK + M_LAYER4, M_ICE + M_LAYER4},
                    {2, 2, 2, 2, M_ICE + M_LAYER4, 0, 0},
                    {2, 2, 2, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER4},
                    {2, 2, M_ICE + M_LAYER4, 0, 0, M_LOCK + M_LAYER4, 2},
                    {2, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER4, 2, 2},
                    {M_ICE + M_LAYER4, 0, 0, M_LOCK + M_LAYER4, 2, 2, 2},
                    {0, 0, M_ICE + M_LAYER4, 2, 2, 2, 2},
                    {M_ICE + M_LAYER4, M_LOCK + M_LAYER4, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 9 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {M_LOCK + M_LAYER2, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 10 ステージ
            {
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},
                    {3, 3, 3, M_ICE + M_LAYER4, 3, 3, 3},
                    {M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4},
                    {0, 0, 0, M_ICE + M_LAYER4, 0, 0, 0},
                    {M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4},
                    {3, 3, 3, M_ICE + M_LAYER4, 3, 3, 3},
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},

            },

            // 11 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_LOCK + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_LOCK + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_LOCK + M_LAYER4, 3},
                    {3, 3, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 12 ステージ
            {
                    {0, 0, 4, 4, 4, 0, 0},
                    {0, 4, 2, 2, 2, 4, 0},
                    {4, 3, 3, 3, 3, 3, 4},
                    {2, 3, 4, 0, 4, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4, 3, 2},
                    {M_LOCK + M_LAYER4, 3, 3, M_LOCK + M_LAYER3, 3, 3, M_LOCK + M_LAYER4},
                    {0, M_LOCK + M_LAYER4, 2, 2, 2, M_LOCK + M_LAYER4, 0},
                    {0, 0, 4, 4, 4, 0, 0},

            },

            // 13 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, M_ICE + M_LAYER4, 3, 3, 3},
                    {3, 0, 0, 0, M_ICE + M_LAYER4, 3, 3},
                    {3, M_LOCK + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER4, 3},
                    {3, 3, M_LOCK + M_LAYER4, 0, 0, 0, 3},
                    {3, 3, 3, M_LOCK + M_LAYER4, 0, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 14 ステージ
            {
                    {0, 0, 2, 2, 2, 0, 0},
                    {0, 2, 2, 2, 2, 2, 0},
                    {0, 3, 3, 3, 3, 3, 0},
                    {3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3},
                    {0, 3, 3, 3, 3, 3, 0},
                    {0, 2, 2, 2, 2, 2, 0},
                    {0, 0, 2, 2, 2, 0, 0},
            },

            // 15 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {4, 0, 3, 3, 3, 0, 4},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 16 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 17 ステージ
            {
                    {2, 2, 2, M_LOCK + M_LAYER4, 2, 2, 2},
                    {2, 2, 0, M_LOCK + M_LAYER4, 2, 2, 2},
                    {2, 0, 0, 0, 2, 2, 2},
                    {2, 4, 0, M_LOCK + M_LAYER4, 4, 4, 2},
                    {2, 4, 0, M_LOCK + M_LAYER4, 4, 4, 2},
                    {2, 4, 4, M_LOCK + M_LAYER4, 0, 4, 2},
                    {2, 2, 2, 0, 0, 0, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 0, 2, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 0, 2, 2},
            },

            // 18 ステージ
            {
                    {3, 3, 3, 3, M_ICE + M_LAYER4, 2, 2},
                    {0, 0, 3, 3, 3, M_ICE + M_LAYER4, 2},
                    {3, 0, 0, 3, 3, 3, M_ICE + M_LAYER4},
                    {3, 3, 0, 0, 3, 3, 3},
                    {3, 3, 3, 0, 0, 3, 3},
                    {M_LOCK + M_LAYER4, 3, 3, 3, 0, 0, 3},
                    {2, M_LOCK + M_LAYER4, 3, 3, 3, 0, 0},
                    {2, 2, M_LOCK + M_LAYER4, 3, 3, 3, 3},
                    {2, 2, 2, M_LOCK + M_LAYER4, 3, 3, 3},
            },

            // 19 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 0, 2, 2},
                    {2, 2, 2, 0, 4, 0, 2},
                    {2, 2, 0, 4, 4, 4, 0},
                    {2, 0, 4, 4, 4, 0, 2},
                    {0, 4, 4, 4, 0, 2, 2},
                    {2, 0, 4, 0, 2, 2, 2},
                    {2, 2, 0, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 20 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 4, 0, 4, 0, 4, 3},
                    {3, 4, 0, 4, 0, 4, 3},
                    {3, 4, 0, 4, 0, 4, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 21 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, 0, 0, 3, 3},
                    {3, 0, M_ICE + M_LAYER4, 4, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 4, M_ICE + M_LAYER4, 0, 3},
                    {3, 3, 0, 0, 0, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 22 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 0, 3, 3},
                    {2, 2, 2, 4, 0, 3, 3},
                    {2, 2, 0, 4, 0, 0, 0},
                    {2, 4, 0, 4, 4, 4, 2},
                    {0, 4, 0, 0, 0, 2, 2},
                    {0, 4, 4, 4, 2, 2, 2},
                    {0, 0, 0, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 23 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, M_ICE + M_LAYER4, 0, 3, 3},
                    {3, 3, M_ICE + M_LAYER4, 0, 0, 0, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_LOCK + M_LAYER4, 3},
                    {3, 0, 0, 0, M_LOCK + M_LAYER4, 3, 3},
                    {3, 3, 0, M_LOCK + M_LAYER4, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 24 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 2, 2, 2},
                    {4, 4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {4, 0, 0, 0, 0, M_LOCK + M_LAYER4, 2},
                    {4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {4, 0, 4, M_LOCK + M_LAYER4, 2, 2, 2},
                    {4, 0, 4, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 25 ステージ
            {
                    {2, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 2},
                    {2, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 2},
                    {2, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 2},
                    {2, 0, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 0, 2},
                    {2, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 2},
                    {2, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 2},
                    {2, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 2},
                    {2, 0, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 0, 2},
                    {2, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 2},
            },

            // 26 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 4, 3, 2, 2},
                    {3, 0, 0, 0, 3, 2, 2},
                    {3, 4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 4, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, 4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 4, 3},
                    {2, 2, 3, 0, 0, 0, 3},
                    {2, 2, 3, 4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 27 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 28 ステージ
            {
                    {2, 2, 0, 4, 4, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, 2, 2},
                    {4, 0, 3, 3, 3, 0, 0},
                    {4, 0, 3, 3, 3, 0, 4},
                    {0, 0, 3, 3, 3, 0, 4},
                    {2, 2, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, 2, 2},
                    {2, 2, 0, 0, 0, 2, 2},
                    {2, 2, 4, 4, 0, 2, 2},
            },

            // 29 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 0, 2, 2, 2, 2},
                    {2, 0, 4, 0, 2, 2, 2},
                    {0, 4, 4, 4, 0, 2, 2},
                    {2, 0, 4, 4, 4, 0, 2},
                    {2, 2, 0, 4, 4, 4, 0},
                    {2, 2, 2, 0, 4, 0, 2},
                    {2, 2, 2, 2, 0, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 30 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 0, 3, 3, 3, 3, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, 0, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, 0, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 3, 3, 3, 3, 0, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 31 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, 2, 2, 2},
                    {0, 0, 0, M_ICE + M_LAYER3, 2, 2, 2},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, 2},
                    {2, M_ICE + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER3, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, M_ICE + M_LAYER4, 0, 0, 0},
                    {2, 2, 2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 32 ステージ
            {
                    {2, 2, 2, 0, 2, 2, 2},
                    {3, 3, 3, M_LOCK + M_LAYER3, 3, 3, 3},
                    {3, 2, 2, 0, 2, 2, 3},
                    {3, 4, 4, M_LOCK + M_LAYER4, 4, 4, 3},
                    {0, 4, 0, M_LOCK + M_LAYER4, 0, 4, 0},
                    {3, 4, 4, M_LOCK + M_LAYER4, 4, 4, 3},
                    {3, 2, 2, 0, 2, 2, 3},
                    {3, 3, 3, M_LOCK + M_LAYER3, 3, 3, 3},
                    {2, 2, 2, 0, 2, 2, 2},
            },

            // 33 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 4, 4, 4, 4, 4, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 34 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 0, 0, 0},
                    {2, 2, 2, 4, 4, 4, 0},
                    {2, 2, 0, 0, 0, 4, 0},
                    {2, 4, 4, 4, 0, 4, 2},
                    {0, 0, 0, 4, 0, 2, 2},
                    {3, 3, 0, 4, 2, 2, 2},
                    {3, 3, 0, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 35 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, M_ICE + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER4, 2},
                    {2, 0, 0, M_ICE + M_LAYER4, 0, 0, 2},
                    {2, 0, M_ICE + M_LAYER4, 4, M_ICE + M_LAYER4, 0, 2},
                    {M_LOCK + M_LAYER4, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, M_LOCK + M_LAYER4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 36 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 4, 0, 0, 4, 4, 3},
                    {3, 0, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 4, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 0, 3},
                    {3, 4, 4, 0, 0, 4, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 37 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, 0, 0, 3, 3},
                    {3, 3, 0, 4, 0, 3, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {0, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 0},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 38 ステージ
            {
                    {2, 2, 2, M_ICE + M_LAYER4, 2, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, M_ICE + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER4, 2},
                    {M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4},
                    {0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0},
                    {M_ICE + M_LAYER4, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, M_ICE + M_LAYER4},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 39 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, 0, M_LOCK + M_LAYER4, 0, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {M_ICE + M_LAYER3, 0, 0, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER3},
                    {0, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 0},
                    {0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 40 ステージ
            {
                    {2, 2, 2, M_LOCK + M_LAYER4, 0, 2, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 0, 2, 2},
                    {2, 3, M_ICE + M_LAYER4, 0, 0, 0, 2},
                    {2, 3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3, 2},
                    {2, 3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3, 2},
                    {2, 3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3, 2},
                    {2, 0, 0, 0, M_ICE + M_LAYER4, 3, 2},
                    {2, 2, 0, M_LOCK + M_LAYER4, 2, 2, 2},
                    {2, 2, 2, M_LOCK + M_LAYER4, 2, 2, 2},
            },

            // 41 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 0, 0, M_LOCK + M_LAYER4, 0, 0, 3},
                    {3, M_ICE + M_LAYER4, 0, M_LOCK + M_LAYER4, 0, M_ICE + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, 0, 0, 0, M_ICE + M_LAYER4, 3},
                    {3, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 3},
                    {3, 0, 0, M_ICE + M_LAYER4, 0, 0, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 42 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 0, 0, 0, 4, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 4, 3},
                    {3, 0, 0, 0, 0, 4, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 4, 3},
                    {3, 0, 0, 0, 0, 4, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 43 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 3, 3, 3, 3, 3},
                    {3, 3, 0, 0, 0, 0, 0},
                    {0, 0, 0, 4, 4, 4, 4},
                    {4, 4, 4, 4, 0, 0, 0},
                    {0, 0, 0, 0, 0, 3, 3},
                    {3, 3, 3, 3, 3, 3, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 44 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 4, 4, 4, 4, 4, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 45 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 0, 0, 0, 0, 2},
                    {2, 3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3, 2},
                    {2, 3, 0, M_ICE + M_LAYER4, 0, 3, 2},
                    {2, 3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3, 2},
                    {2, 0, 0, 0, 0, 3, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 46 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, M_ICE + M_LAYER3, 0, M_ICE + M_LAYER3, 3, 3},
                    {3, M_ICE + M_LAYER3, 0, 4, 0, M_ICE + M_LAYER3, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, M_ICE + M_LAYER3, 0, 4, 0, M_ICE + M_LAYER3, 3},
                    {3, 3, M_ICE + M_LAYER3, 0, M_ICE + M_LAYER3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 47 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {4, 4, 0, M_LOCK + M_LAYER4, 0, 4, 4},
                    {4, 4, 0, M_LOCK + M_LAYER4, 0, 4, 4},
                    {4, 0, 0, M_LOCK + M_LAYER4, 0, 0, 4},
                    {4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 4},
                    {4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 48 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 4, 4, 4, 4, 4, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 49 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {0, 0, 0, 0, 0, M_ICE + M_LAYER4, 0},
                    {0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0},
                    {0, M_ICE + M_LAYER4, 0, 0, 0, 0, 0},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 50 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {0, 0, 0, 0, 0, 3, 3},
                    {0, 4, 4, 4, 0, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 0, 4, 4, 4, 0},
                    {3, 3, 0, 0, 0, 0, 0},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 51 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 4, 4, 4, 4, 4, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 4, 0, 0, 0, 4, 3},
                    {3, 4, 0, 0, 0, 4, 3},
                    {M_LOCK + M_LAYER3, 4, M_LOCK + M_LAYER4, 4, M_LOCK + M_LAYER4, 4, M_LOCK + M_LAYER3},
                    {3, M_LOCK + M_LAYER3, 3, M_LOCK + M_LAYER3, 3, M_LOCK + M_LAYER3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 52 ステージ
            {
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {3, 3, 3, M_LOCK + M_LAYER4, 3, 3, 3},
                    {0, 0, 0, 4, 0, 0, 0},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {3, 3, 3, 4, 3, 3, 3},
                    {2, 2, 3, 4, 3, 2, 2},
            },

            // 53 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 4, 0, 0, 0, 0, 3},
                    {3, 4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 4, 0, 0, 0, 0, 3},
                    {3, 4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 4, 0, 0, 0, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 54 ステージ
            {
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, 0, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 3, 2},
                    {2, 3, 0, M_LOCK + M_LAYER4, 0, 3, 2},
                    {2, 3, 0, M_LOCK + M_LAYER4, 0, 3, 2},
                    {2, 3, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, 0, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 55 ステージ
            {
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {0, 0, 0, M_LOCK + M_LAYER4, 0, 0, 0},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
                    {0, 0, 0, M_LOCK + M_LAYER4, 0, 0, 0},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {2, 2, 3, M_LOCK + M_LAYER4, 3, 2, 2},
            },

            // 56 ステージ
            {
                    {2, 2, 2, 4, 0, M_ICE + M_LAYER4, 3},
                    {2, 2, 4, 0, M_ICE + M_LAYER4, 3, 3},
                    {2, 4, 0, M_ICE + M_LAYER4, 3, 3, 3},
                    {4, 0, M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4},
                    {0, M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4, 0},
                    {M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4, 0, 4},
                    {3, 3, 3, M_ICE + M_LAYER4, 0, 4, 2},
                    {3, 3, M_ICE + M_LAYER4, 0, 4, 2, 2},
                    {3, M_ICE + M_LAYER4, 0, 4, 2, 2, 2},
            },

            // 57 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 0, M_ICE + M_LAYER4, 2},
                    {2, 2, 2, 0, M_ICE + M_LAYER4, 3, 2},
                    {2, 2, 0, M_ICE + M_LAYER4, 3, M_LOCK + M_LAYER4, 2},
                    {2, 0, M_ICE + M_LAYER4, 3, M_LOCK + M_LAYER4, 0, 2},
                    {2, M_ICE + M_LAYER4, 3, M_LOCK + M_LAYER4, 0, 2, 2},
                    {2, 3, M_LOCK + M_LAYER4, 0, 2, 2, 2},
                    {2, M_LOCK + M_LAYER4, 0, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 58 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 4, 4, 4, 4, 4, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 59 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {0, 0, 0, 0, 0, 0, 0},
                    {4, 4, 4, 0, 4, 4, 4},
                    {0, 0, 0, 0, 0, 0, 0},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 60 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4},
                    {M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
            },

            // 61 ステージ
            {
                    {3, M_ICE + M_LAYER4, 0, 4, 2, 2, 2},
                    {3, 3, M_ICE + M_LAYER4, 0, 4, 2, 2},
                    {3, 3, 3, M_ICE + M_LAYER4, 0, 4, 2},
                    {M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4, 0, 4},
                    {0, M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4, 0},
                    {4, 0, M_ICE + M_LAYER4, 3, 3, 3, M_ICE + M_LAYER4},
                    {2, 4, 0, M_ICE + M_LAYER4, 3, 3, 3},
                    {2, 2, 4, 0, M_ICE + M_LAYER4, 3, 3},
                    {2, 2, 2, 4, 0, M_ICE + M_LAYER4, 3},
            },

            // 62 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 2},
                    {2, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 2},
                    {2, 3, 3, M_ICE + M_LAYER4, 0, 3, 2},
                    {2, 3, 3, 0, 3, 3, 2},
                    {2, 3, 3, 0, 3, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 3, 0, 3, 3, 2},
            },

            // 63 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, 4, 0, 3, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 3, 0, 4, 0, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 64 ステージ
            {
                    {2, 3, 3, 3, 3, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 4, 0, 3, 2},
                    {2, 3, 0, 0, 0, 3, 2},
                    {2, 3, 3, 3, 3, 3, 2},
            },

            // 65 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 3, 3, 3, 0, 3, 2},
                    {2, 3, 3, 0, 4, 0, 2},
                    {2, 3, 0, 4, 4, 0, 2},
                    {2, 0, 4, 4, 4, 0, 2},
                    {2, 0, 4, 4, 0, 3, 2},
                    {2, 0, 4, 0, 3, 3, 2},
                    {2, 3, 0, 3, 3, 3, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 66 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 4},
                    {4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 4},
                    {4, 0, 0, M_LOCK + M_LAYER4, 0, 0, 4},
                    {4, 4, 0, M_LOCK + M_LAYER4, 0, 4, 4},
                    {4, 4, 0, M_LOCK + M_LAYER4, 0, 4, 4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 67 ステージ
            {
                    {2, 0, 2, 2, 2, 2, 2},
                    {2, M_ICE + M_LAYER4, 0, 2, 2, 2, 2},
                    {2, 3, M_ICE + M_LAYER4, 0, 2, 2, 2},
                    {2, M_LOCK + M_LAYER4, 3, M_ICE + M_LAYER4, 0, 2, 2},
                    {2, 0, M_LOCK + M_LAYER4, 3, M_ICE + M_LAYER4, 0, 2},
                    {2, 2, 0, M_LOCK + M_LAYER4, 3, M_ICE + M_LAYER4, 2},
                    {2, 2, 2, 0, M_LOCK + M_LAYER4, 3, 2},
                    {2, 2, 2, 2, 0, M_LOCK + M_LAYER4, 2},
                    {2, 2, 2, 2, 2, 0, 2},
            },

            // 68 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, 0, 0, 3, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 4, 4, 0, 4, 4, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 3, 0, 0, 0, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 69 ステージ
            {
                    {2, 0, 3, 3, 3, 2, 2},
                    {2, 0, 0, 0, 0, 0, 0},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {0, 0, 0, 0, 0, 0, 2},
                    {2, 2, 3, 3, 3, 0, 2},
            },

            // 70 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
                    {M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4, 0, M_LOCK + M_LAYER4},
                    {M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4, M_LOCK + M_LAYER4},
            },

            // 71 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 3, 0, 3, 0, 3, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 3, 4, 0, 4, 3, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 3, 0, 3, 0, 3, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 72 ステージ
            {
                    {0, 4, 0, 0, 0, 4, 0},
                    {0, 4, 3, 3, 3, 4, 0},
                    {0, 4, 3, 3, 3, 4, 0},
                    {4, 4, 4, 4, 4, 4, 4},
                    {0, 0, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, 0, 0},
                    {4, 4, 4, 4, 4, 4, 4},
                    {0, 4, 3, 3, 3, 4, 0},
                    {0, 4, 3, 3, 3, 4, 0},
                    {0, 4, 0, 0, 0, 4, 0},
            },

            // 73 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 74 ステージ
            {
                    {4, 0, 4, 0, 4, 0, 4},
                    {4, 0, 4, 0, 4, 0, 4},
                    {4, 0, 4, 0, 4, 0, 4},
                    {4, 4, 4, 4, 4, 4, 4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {4, 4, 4, 4, 4, 4, 4},
                    {4, 0, 4, 0, 4, 0, 4},
                    {4, 0, 4, 0, 4, 0, 4},
                    {4, 0, 4, 0, 4, 0, 4},
            },

            // 75 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 0, 0, 0, 3, 3, 3},
                    {0, 4, 4, 4, 0, 3, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 3, 0, 4, 4, 4, 0},
                    {3, 3, 3, 0, 0, 0, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 76 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 0, 0, 0, 3, 3},
                    {3, 0, M_ICE + M_LAYER4, 4, M_ICE + M_LAYER4, 0, 3},
                    {0, M_ICE + M_LAYER4, 4, 4, 4, M_ICE + M_LAYER4, 0},
                    {3, 0, M_ICE + M_LAYER4, 4, M_ICE + M_LAYER4, 0, 3},
                    {3, 3, 0, 0, 0, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 77 ステージ
            {
                    {0, 0, 0, 0, 2, 2, 2},
                    {0, 4, 4, 0, 2, 2, 2},
                    {0, 4, 4, M_LOCK + M_LAYER3, 2, 2, 2},
                    {0, 4, 4, M_LOCK + M_LAYER3, 2, 2, 2},
                    {0, 0, 3, M_LOCK + M_LAYER3, 3, 0, 0},
                    {2, 2, 2, M_LOCK + M_LAYER3, 4, 4, 0},
                    {2, 2, 2, M_LOCK + M_LAYER3, 4, 4, 0},
                    {2, 2, 2, 0, 4, 4, 0},
                    {2, 2, 2, 0, 0, 0, 0},
            },

            // 78 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 0, 0, 0, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 79 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {0, 0, 0, 0, 0, 0, 0},
                    {4, 4, 4, 4, 4, 4, 4},
                    {0, 0, 0, 0, 0, 0, 0},
                    {4, 4, 4, 4, 4, 4, 4},
                    {0, 0, 0, 0, 0, 0, 0},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 80 ステージ
            {
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
                    {1028, 0, 1028, 0, 1028, 0, 1028},
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
                    {1028, 0, 1028, 0, 1028, 0, 1028},
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 81 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, M_ICE + M_LAYER3, 0, M_ICE + M_LAYER3, 3, 3},
                    {3, M_ICE + M_LAYER3, 0, 4, 0, M_ICE + M_LAYER3, 3},
                    {M_ICE + M_LAYER3, 0, 4, 4, 4, 0, M_ICE + M_LAYER3},
                    {0, 4, 4, 4, 4, 4, 0},
                    {M_ICE + M_LAYER3, 0, 4, 4, 4, 0, M_ICE + M_LAYER3},
                    {3, M_ICE + M_LAYER3, 0, 4, 0, M_ICE + M_LAYER3, 3},
                    {3, 3, M_ICE + M_LAYER3, 0, M_ICE + M_LAYER3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 82 ステージ
            {
                    {2, 2, 2, 0, 0, 0, 0},
                    {2, 2, 2, 0, 4, 4, 0},
                    {2, 2, 2, 3, 4, 4, 0},
                    {2, 2, 2, 3, 4, 4, 0},
                    {0, 0, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, M_LOCK + M_LAYER3, 0, 0},
                    {0, 4, 4, 3, 2, 2, 2},
                    {0, 4, 4, 3, 2, 2, 2},
                    {0, 4, 4, 0, 2, 2, 2},
                    {0, 0, 0, 0, 2, 2, 2},
            },

            // 83 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 0, 0, 3, 3},
                    {3, 3, 0, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 4, 4, 0, 3, 3},
                    {3, 3, 0, 0, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 84 ステージ
            {
                    {0, 2, 2, 2, 2, 2, 0},
                    {0, 4, 4, 4, 4, 4, 0},
                    {4, 0, 4, 4, 4, 0, 4},
                    {4, 4, 0, 4, 0, 4, 4},
                    {4, 4, 4, 0, 4, 4, 4},
                    {4, 4, 0, 4, 0, 4, 4},
                    {4, 0, 4, 4, 4, 0, 4},
                    {0, 4, 4, 4, 4, 4, 0},
                    {0, 2, 2, 2, 2, 2, 0},
            },

            // 85 ステージ
            {
                    {1028, 0, 1028, 0, 1028, 0, 1028},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2},
                    {2, 0, 2, 0, 2, 0, 2},
                    {2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2},
                    {2, 0, 2, 0, 2, 0, 2},
                    {2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2, M_LOCK + M_LAYER4, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {1028, 0, 1028, 0, 1028, 0, 1028},
            },

            // 86 ステージ
            {
                    {0, 0, 4, 4, 4, 0, 0},
                    {0, 0, 4, 0, 4, 0, 0},
                    {4, 4, 4, 0, 4, 4, 4},
                    {0, 0, 0, 0, 0, 0, 0},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
            },

            // 87 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0},
                    {0, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 0},
                    {M_ICE + M_LAYER3, 0, 0, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER3},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, 0, M_LOCK + M_LAYER4, 0, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 88 ステージ
            {
                    {2, 4, 4, 0, 4, 4, 2},
                    {2, 4, 4, 0, 0, 0, 2},
                    {2, 4, 4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, 0, 0, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 0, 0, 2},
                    {2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 4, 4, 2},
                    {2, 0, 0, 0, 4, 4, 2},
                    {2, 4, 4, 0, 4, 4, 2},
            },

            // 89 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 0, 0, 0, M_ICE + M_LAYER4, 4, 4},
                    {2, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 4, 4},
                    {0, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 0},
                    {4, 4, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 2},
                    {4, 4, M_ICE + M_LAYER4, 0, 0, 0, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 90 ステージ
            {
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
                    {1028, 0, 1028, 0, 1028, 0, 1028},
                    {260, 260, 2, 2, 2, 260, 260},
                    {260, 0, 2, 2, 2, 0, 260},
                    {260, 260, 2, 2, 2, 260, 260},
                    {260, 0, 2, 2, 2, 0, 260},
                    {260, 260, 2, 2, 2, 260, 260},
                    {260, 0, 260, 0, 260, 0, 260},
                    {260, 260, 260, 260, 260, 260, 260},
            },

            // 91 ステージ
            {
                    {2, 2, 2, 3, 4, 0, 0},
                    {2, 4, 0, 4, 3, 4, 0},
                    {2, 3, 4, 0, 4, 3, 4},
                    {2, 4, 3, 4, 0, 4, 3},
                    {4, 0, 4, 3, 4, 0, 2},
                    {3, 4, 0, 4, 3, 4, 2},
                    {4, 3, 4, 0, 4, 3, 2},
                    {0, 4, 3, 4, 0, 4, 2},
                    {0, 0, 4, 3, 4, 2, 2},
            },

            // 92 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 4, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 4, 3},
                    {3, 0, 4, 0, 4, 0, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2}
            },

            // 93 ステージ
            {
                    {4, 4, 4, 0, 3, 3, 3},
                    {0, 0, 4, 0, 0, 0, 3},
                    {M_ICE + M_LAYER3, 0, 4, 4, 4, 0, 3},
                    {M_ICE + M_LAYER3, 0, 0, 0, 4, 0, 0},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, 0, 4, 4, 4},
                    {2, 2, M_ICE + M_LAYER3, 0, 0, 0, 0},
                    {2, 2, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 94 ステージ
            {
                    {4, 4, 4, 4, 4, 4, 4},
                    {0, 0, 0, 0, 0, 0, 4},
                    {2, 2, M_ICE + M_LAYER4, 0, 3, 0, 4},
                    {2, 2, M_ICE + M_LAYER4, 0, 3, 0, 4},
                    {2, 2, M_ICE + M_LAYER4, 0, 3, 0, 4},
                    {2, 2, M_ICE + M_LAYER4, 0, 0, 0, 0},
                    {2, 2, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 95 ステージ
            {
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0},
                    {0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0},
                    {0, 0, 0, 0, 0, 0, 0},
                    {2, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 2},
                    {2, 0, M_ICE + M_LAYER4, 0, M_ICE + M_LAYER4, 0, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 96 ステージ
            {
                    {0, 3, 3, 3, 3, 3, 0},
                    {0, 3, 3, 3, 3, 3, 0},
                    {0, 3, 3, M_LOCK + M_LAYER4, 3, 3, 0},
                    {M_ICE + M_LAYER3, 0, 0, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER3},
                    {M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_LOCK + M_LAYER4, M_ICE + M_LAYER3, M_ICE + M_LAYER3, M_ICE + M_LAYER3},
                    {M_ICE + M_LAYER3, 0, 0, M_LOCK + M_LAYER4, 0, 0, M_ICE + M_LAYER3},
                    {0, 3, 3, M_LOCK + M_LAYER4, 3, 3, 0},
                    {0, 3, 3, 3, 3, 3, 0},
                    {0, 3, 3, 3, 3, 3, 0},
            },

            // 97 ステージ
            {
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
                    {1028, 3, 3, 3, 3, 3, 1028},
                    {1028, 0, 0, 0, 0, 0, 1028},
                    {1028, 0, 4, 4, 4, 0, 1028},
                    {1028, 3, 4, 4, 4, 3, 1028},
                    {1028, 0, 4, 4, 4, 0, 1028},
                    {1028, 0, 0, 0, 0, 0, 1028},
                    {1028, 3, 3, 3, 3, 3, 1028},
                    {1028, 1028, 1028, 1028, 1028, 1028, 1028},
            },

            // 98 ステージ
            {
                    {2, 2, 1028, 1028, 1028, 1028, 1028},
                    {2, 0, 0, 0, 0, 0, 1028},
                    {2, 4, 4, 4, 4, 0, 1028},
                    {2, 0, 4, 4, 4, 0, 1028},
                    {1028, 0, 4, 4, 4, 0, 1028},
                    {1028, 0, 4, 4, 4, 0, 2},
                    {1028, 0, 4, 4, 4, 4, 2},
                    {1028, 0, 0, 0, 0, 0, 2},
                    {1028, 1028, 1028, 1028, 1028, 2, 2},
            },

            // 99 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 0, 0, 4, 0, 0, 3},
                    {3, 0, 4, 4, 4, 0, 3},
                    {0, 4, 4, 4, 4, 4, 0},
                    {4, 4, 4, 0, 4, 4, 4},
                    {0, 4, 4, 4, 4, 4, 0},
                    {3, 0, 4, 4, 4, 0, 3},
                    {3, 0, 0, 4, 0, 0, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 100
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 101
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 102 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 3, 3, 3, 3, 3, 3},
                    {3, 3, 3, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, 0, 0, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, 0, 0, 0, 3},
                    {3, 0, M_ICE + M_LAYER4, M_ICE + M_LAYER4, 3, 3, 3},
                    {3, 3, 3, 3, 3, 3, 3},
                    {2, 2, 2, 2, 2, 2, 2},
            },

            // 103 ステージ
            {
                    {0, 0, 4, 3, 2, 2, 2},
                    {0, 4, 3, 4, 0, 4, 2},
                    {4, 3, 4, 0, 4, 3, 2},
                    {3, 4, 0, 4, 3, 4, 2},
                    {2, 0, 4, 3, 4, 0, 4},
                    {2, 4, 3, 4, 0, 4, 3},
                    {2, 3, 4, 0, 4, 3, 4},
                    {2, 4, 0, 4, 3, 4, 0},
                    {2, 2, 4, 3, 4, 0, 0},
            },

            // 104
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 105 ステージ
            {
                    {0, 1028, 0, 1028, 0, 1028, 0},
                    {1028, 2, 2, 2, 2, 2, 1028},
                    {0, 2, 1028, 2, 1028, 2, 0},
                    {1028, 2, 2, 2, 2, 2, 1028},
                    {0, 2, 1028, 2, 1028, 2, 0},
                    {1028, 2, 2, 2, 2, 2, 1028},
                    {0, 2, 1028, 2, 1028, 2, 0},
                    {1028, 2, 2, 2, 2, 2, 1028},
                    {0, 1028, 0, 1028, 0, 1028, 0},
            },

            // 106 ステージ
            {
                    {2, 2, 2, 2, 260, 0, 1028},
                    {2, 2, 2, 2, 0, 2, 1028},
                    {2, 2, 260, 0, 1028, 2, 1028},
                    {2, 2, 0, 2, 1028, 2, 0},
                    {260, 0, 1028, 2, 1028, 0, 2},
                    {0, 2, 1028, 2, 0, 260, 2},
                    {1028, 2, 1028, 0, 2, 2, 2},
                    {1028, 2, 0, 260, 2, 2, 2},
                    {1028, 0, 2, 2, 2, 2, 2},
            },

            // 107 ステージ
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {3, 1027, 0, 0, 0, 1027, 3},
                    {1027, 0, 4, 4, 4, 0, 1027},
                    {0, 4, 4, 4, 4, 4, 0},
                    {0, 4, 4, 4, 4, 4, 0},
                    {0, 4, 4, 4, 4, 4, 0},
                    {1027, 0, 4, 4, 4, 0, 1027},
                    {3, 1027, 0, 0, 0, 1027, 3},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 108
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

            // 109
            {
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},
                    {2, 2, 2, 2, 2, 2, 2},

            },

    };
}
