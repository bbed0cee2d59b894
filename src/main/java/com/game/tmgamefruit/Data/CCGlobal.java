/*
 * Mutable static state shared by the whole game: pause and resume flags set by CCGameRenderer, the
 * current, next and previous mode and state ids from CCDEF, scores, counters, and one shared
 * Random. Every field starts at 0 or false until game code assigns it.
 */
package com.game.tmgamefruit.Data;

import java.util.Random;

public class CCGlobal {

	public final static Random m_random = new Random();


	public static boolean g_isonPause = false;
	public static boolean g_isonResume = false;
	public static boolean g_isRate = false;

	public static boolean g_IsSave = false;
	public static boolean g_IsPauseScr = false;
	public static boolean g_IsViewDark = false;
	public static boolean g_IsViewOpen = false;

	public static int g_ViewExec = 0;
	public static int g_SelWord = 0;
	public static int g_NexMode = 0;
	public static int g_CurMode = 0;
	public static int g_CurState = 0;
	public static int g_PreState = 0;

	public static int g_GameStage = 0;
	public static int g_RunTime = 0;
	public static int g_GameScore = 0;
	public static int g_BestScore = 0;
	public static int g_CurScore = 0;
	public static int g_BegCount = 0;
	public static int g_PalyerCount = 0;

	public static int g_SceneDash_Idx = 0;
	public static int g_SceneDash_X	= 0;
	public static int g_SceneDash_Y	= 0;


	public static long g_Test1		= 0;
	public static long g_Test2		= 0;
}
