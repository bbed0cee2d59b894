/*
 * Integer and boolean constants shared across the game: directions, alignment codes, touch flags,
 * feature switches, mode and state ids, message ids, button ids, speed values and layout sizes.
 * Most groups are built as offsets from a base value, so ids are unique only within their own
 * group. The same number can appear in several groups, for example 4 is DOWN, ALIGN_DOWN and
 * TOUCHDOWN. A value therefore has meaning only alongside the group it is compared against.
 */
package com.game.tmgamefruit.Data;

public class CCDEF {
	public static final int LEFT  = 1;
	public static final int RIGHT = 2;
	public static final int UP    = 3;
	public static final int DOWN  = 4;
	/**
	 * The axis codes continue the direction numbering, so a single int can hold either a direction
	 * (1–4) or an axis (5–6) without ambiguity.
	 */
	public static final int DIRE_H= 5;
	public static final int DIRE_V= 6;


	//---Align---------------------------------------------
	public static final int	ALIGN_LEFT	= 0x01;	//left	bit count:0001
	/**
	 * These are sequential codes and must be compared with ==. ALIGN_UP (0x03) equals ALIGN_LEFT |
	 * ALIGN_RIGHT, so OR-ing them cannot be told apart from a single value.
	 */
	public static final int	ALIGN_RIGHT	= 0x02;	//right	bit count:0010
	public static final int	ALIGN_UP		= 0x03;	//top	bit count:0011
	public static final int	ALIGN_DOWN	= 0x04;	//bottom	bit count:0100
	public static final int	ALIGN_MID	= 0x05;	//middle	bit count:0101
	//---touch---------------------------------------------------
		public static final int	TOUCHDOWN	= 0x04;
		/**
		 * Each touch constant is a different single bit (0x02, 0x04, 0x08, 0x10). They can be
		 * combined with | and tested with & independently.
		 */
		public static final int	TOUCHUP	= 0x08;
		public static final int ISTOUCH = 0x02;
		public static final int	TOUCHMOVE	= 0x10;
	//---Error---------------------------------------------
	public static final int	Error	= -1;		//ERROR

	/**
	 * As static final booleans, these switches are fixed when the code is compiled. Changing one
	 * requires a rebuild.
	 */
	public static final boolean T_STAGEUNLOCK	= false;
	public static final boolean T_ADValid         = false;
	public static final boolean T_MAKEJEWELS      = false;
	public static final boolean T_KEYBACK         = false;

	//---view exec---------------------------------------------
	public static final int VIEWOPEN = 1;
	public static final int VIEWDARK = 2;


	//---mode---------------------------------------------
	public static final int MODE_INIT		= 1;
	public static final int MODE_LOGO		= 2;
	public static final int MODE_MENU		= 3;
	public static final int MODE_SHOP		= 4;
	public static final int MODE_TASK		= 5;
	public static final int MODE_RUN		= 6;
	/**
	 * The later modes are MODE_RUN plus 1 to 7, giving 7 to 13. Changing MODE_RUN moves all of
	 * them together.
	 */
	public static final int MODE_RUN_RESUM	= MODE_RUN + 1;
	public static final int MODE_SCORES	= MODE_RUN + 2;
	public static final int MODE_LEVEL		= MODE_RUN + 3;
	public static final int MODE_HELP		= MODE_RUN + 4;
	public static final int MODE_EXIT		= MODE_RUN + 5;
	public static final int MODE_RECORD	= MODE_RUN + 6;
	public static final int MODE_SELWORD	= MODE_RUN + 7;

	//---state---------------------------------------------
	public static final int STATE_INIT		= 1;
	/**
	 * States run from 2 to 12 by offset from STATE_INIT. Adding one in the middle shifts every
	 * state after it.
	 */
	public static final int STATE_INITAGAIN	= STATE_INIT + 1;
	public static final int STATE_LEVEL	= STATE_INIT + 2;
	public static final int STATE_RESET	= STATE_INIT + 3;
	public static final int STATE_RUNNING	= STATE_INIT + 4;
	public static final int STATE_PASS		= STATE_INIT + 5;
	public static final int STATE_FAIL		= STATE_INIT + 6;
	public static final int STATE_PAUSE	= STATE_INIT + 7;
	public static final int STATE_RESULT	= STATE_INIT + 8;
	public static final int STATE_OVER		= STATE_INIT + 9;
	public static final int STATE_HELP		= STATE_INIT + 10;
	public static final int STATE_RATE		= STATE_INIT + 11;

	/**
	 * The scene states are 32, 33 and 34, leaving a gap after STATE_RATE (12). main.java compares
	 * the current state against STATE_SCENE3 to decide where key events go.
	 */
	public static final int STATE_SCENE1	= STATE_INIT + 31;
	public static final int STATE_SCENE2	= STATE_INIT + 32;
	public static final int STATE_SCENE3	= STATE_INIT + 33	;

	//---Sel_Word---------------------------------------------
	public static final int	SEL_WORD	= 0;
	/**
	 * SEL_WORD (0) matches the default of CCGlobal.g_SelWord, and the two choices are 1 and 2.
	 */
	public static final int	SEL_WORDA	= SEL_WORD +1;
	public static final int	SEL_WORDB	= SEL_WORD +2;

	//---Msg---------------------------------------------
	public static final int	MSG_STATE				= 20;
	public static final int	MSG_OPERATE			= 40;
	public static final int	MSG_GETSCORE			= 43;
	public static final int	MSG_BOMB				= 44;
	public static final int	MSG_BLITZ				= 45;
	public static final int	MSG_BLITZ_H			= 46;
	public static final int	MSG_BLITZ_V			= 47;
	public static final int	MSG_BLITZ_R				= 48;
	public static final int	MSG_LOCK				= 49;
	public static final int	MSG_ICE				= 50;
	public static final int	MSG_SCORE				= 51;
	public static final int	MSG_JEWELSSTAR_IN		= 52;
	public static final int	MSG_JEWELSSTAR_OUT		= 53;
	public static final int	MSG_NOMOREMOVE		= 54;
	public static final int	MSG_INITMAPAGAIN		= 55;
	public static final int	MSG_RATESTAR			= 56;
	public static final int	MSG_CLRJEWELS			= 57;
	public static final int	MSG_TIMESTAR			= 58;
	public static final int	MSG_COMBO				= 59;
	public static final int	MSG_LEVEL				= 60;
	public static final int	MSG_MODE				= 30;

	//---Btn---------------------------------------------

	public static final int	BTN_PAUSE				= 1;
	public static final int	BTN_RESUME			= 2;
	public static final int	BTN_RESTART			= 3;
	public static final int	BTN_HELP				= 4;
	public static final int	BTN_NEXT				= 5;
	public static final int	BTN_QUIT				= 6;
	public static final int	BTN_SOUND				= 7;
	public static final int	BTN_MUSIC				= 8;
	public static final int	BTN_MENU				= 9;
	public static final int	BTN_PLAY				= 10;
	public static final int	BTN_TEST				= 12;
	public static final int	BTN_BACK				= 13;
	public static final int	BTN_SHOP				= 14;
	public static final int	BTN_OPTIONS			= 15;
	public static final int	BTN_OK				= 16;
	public static final int	BTN_CANCEL			= 17;
	public static final int	BTN_YES				= 18;
	public static final int	BTN_NO				= 19;
	public static final int	BTN_TOUCH				= 20;
	public static final int	BTN_TILT				= 21;
	public static final int	BTN_NEWGAME			= 22;
	public static final int	BTN_CONTINUE			= 23;
	public static final int	BTN_MORE				= 24;
	public static final int	BTN_BEG				= 25;
	public static final int	BTN_END				= 26;
	public static final int	BTN_RECORD			= 27;
	public static final int	BTN_WORDA				= 28;
	public static final int	BTN_WORDB				= 29;
	public static final int	BTN_RATE				= 201;
	public static final int	BTN_LATER				= 202;
	public static final int	BTN_NOSHOW			= 203;
	public static final int	BTN_LEVEL			    = 300;


	//---Misc---------------------------------------------
	public static final int NULLACT= -1;

	/**
	 * SCROFFSET and AD_H are both 48.
	 */
	public static final int	SCROFFSET	= 48;	//scribe delta

	//---AD at boom-----------------------------------------------
	public static final int	AD_H	= 48;	//ADMOB height

	public static final int	BTNCNT1	= 8;	//符号附加
	public static final int	BTNCNT2	= 4;	//符号附加
	public static final int	BTNDLY	= 16;	//间隔

	/**
	 * Only the first three speed constants are distinct consecutive values (0–2). The rest repeat
	 * values, for example SPD_OVER, SPD_BTN and SPD_RESULT are all 6, so they cannot serve as
	 * separate keys.
	 */
	public static final int	SPD_SCRMAP	= 0;	//scirbe speed
	public static final int	SPD_JEWEL	= 1;	//jewel boom drop speed
	public static final int	SPD_JEWELATTR	= 2;	//jewel attribute fade in/ope out speed
	public static final int	SPD_MENU	= 3;
	public static final int	SPD_OVER	= 6;
	public static final int	SPD_BTN	= 6;
	public static final int	SPD_RESULT	= 6;
	public static final int	SPD_PAUSE	= 5;
	public static final int	SPD_INFO	= 4;
	public static final int	SPD_Eff	= 4;
	public static final int	SPD_SCORE	= 3;
	public static final int	SPD_PROMPTBOX	= 3;
	public static final int	SPD_SELBOX	= 3;

	/**
	 * The highest level number is 100.
	 */
	public static final int	LEVELMAX	= 100;	//max level


}
