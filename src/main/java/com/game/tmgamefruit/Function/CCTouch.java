/*
 * Double-buffers touch input. Event callbacks add down, move and up points to write-side arrays.
 * ReadTouch, called once per frame, copies the counts, the back-key flag and the points into
 * read-side arrays, then clears the write side. Game code queries only the read side through the
 * get and chk accessors, so it sees one fixed set of events per frame even if new events arrive
 * meanwhile. A write index never passes TOUCHBUF_MAX - 1, so extra events keep overwriting the
 * last slot, and the counts ReadTouch reports never exceed TOUCHBUF_MAX - 1.
 */
package com.game.tmgamefruit.Function;

/**
*==============================================================================
*
*多点触屏控件             
*
*==============================================================================
**/

public class CCTouch 
{
	private final static int TOUCHBUF_MAX = 10;
	
	private static int TouchDown_Count;
	private static int TouchMove_Count;
	private static int TouchUp_Count; 
	private static int TouchDown_WIdx;
	private static int TouchMove_WIdx;
	private static int TouchUp_WIdx;
	/**
	 * isKeyBack_W is set by KeyBack and cleared by InitTouch after every ReadTouch, so one back
	 * press is seen for only one frame.
	 */
	private static boolean isKeyBack_W;
	private static boolean isKeyBack_R;
	
	private static boolean[] TouchDown_W = new boolean[TOUCHBUF_MAX];
	private static int[] TouchDown_WX = new int[TOUCHBUF_MAX];
    private static int[] TouchDown_WY = new int[TOUCHBUF_MAX];
    
	private static boolean[] TouchMove_W = new boolean[TOUCHBUF_MAX];
	private static int[] TouchMove_WX = new int[TOUCHBUF_MAX];
    private static int[] TouchMove_WY = new int[TOUCHBUF_MAX];
    
	private static boolean[] TouchUp_W = new boolean[TOUCHBUF_MAX];
	private static int[] TouchUp_WX = new int[TOUCHBUF_MAX];
    private static int[] TouchUp_WY = new int[TOUCHBUF_MAX];
    
    /**
     * Read-side copies. Each ReadTouch refreshes only the first count entries, and slots beyond
     * that keep older data, so valid indexes run from 0 to the matching count minus 1.
     */
    private static boolean[] TouchDown_R = new boolean[TOUCHBUF_MAX];
	private static int[] TouchDown_RX = new int[TOUCHBUF_MAX];
    private static int[] TouchDown_RY = new int[TOUCHBUF_MAX];
    
	private static boolean[] TouchMove_R = new boolean[TOUCHBUF_MAX];
	private static int[] TouchMove_RX = new int[TOUCHBUF_MAX];
    private static int[] TouchMove_RY = new int[TOUCHBUF_MAX];
    
	private static boolean[] TouchUp_R = new boolean[TOUCHBUF_MAX];
	private static int[] TouchUp_RX = new int[TOUCHBUF_MAX];
    private static int[] TouchUp_RY = new int[TOUCHBUF_MAX];

    /**
     * Clears only the write side; the read side keeps the last snapshot until the next ReadTouch.
     */
    public static void InitTouch()
	{
    	for(int i = 0; i < TOUCHBUF_MAX; i++)
    	{
    	   TouchDown_W[i] = false;
    	   TouchDown_WX[i] = 0;
    	   TouchDown_WY[i] = 0;
	       TouchMove_W[i] = false;
	       TouchMove_WX[i] = 0;
		   TouchMove_WY[i] = 0;
	       TouchUp_W[i] = false;
    	   TouchUp_WX[i] = 0;
	       TouchUp_WY[i] = 0;
    	}
    	
    	TouchDown_WIdx = 0;
    	TouchMove_WIdx = 0;
    	TouchUp_WIdx = 0;
        isKeyBack_W = false;
	}

    public static void TouchDown_W(int Touch_X, int Touch_Y)
	{
		TouchDown_W[TouchDown_WIdx] = true;
		TouchDown_WX[TouchDown_WIdx] = Touch_X;
		TouchDown_WY[TouchDown_WIdx] = Touch_Y;
		
		TouchDown_WIdx++;
		// The index saturates instead of wrapping: once it reaches 9, each later down event
		// overwrites slot 9.
		if(TouchDown_WIdx >= TOUCHBUF_MAX)
			TouchDown_WIdx = TOUCHBUF_MAX - 1;
	}
	
	public static void TouchMove_W(int Touch_X, int Touch_Y)
	{
		TouchMove_W[TouchMove_WIdx] = true;
		TouchMove_WX[TouchMove_WIdx] = Touch_X;
		TouchMove_WY[TouchMove_WIdx] = Touch_Y;
		
		TouchMove_WIdx++;
		if(TouchMove_WIdx >= TOUCHBUF_MAX)
			TouchMove_WIdx = TOUCHBUF_MAX - 1;
	}
	
	public static void TouchUp_W(int Touch_X, int Touch_Y)
	{
		TouchUp_W[TouchUp_WIdx] = true;
		TouchUp_WX[TouchUp_WIdx] = Touch_X;
		TouchUp_WY[TouchUp_WIdx] = Touch_Y;
		
		TouchUp_WIdx++;
		if(TouchUp_WIdx >= TOUCHBUF_MAX)
			TouchUp_WIdx = TOUCHBUF_MAX - 1;
	}
	
	public static void KeyBack(boolean Flag)
	{
		isKeyBack_W = Flag;
	}
	
    //把数据从写入区读出，写入读取区以备读取
	public static void ReadTouch()
	{
		// The counts are the write indices, which are the number of filled slots starting from 0.
		TouchDown_Count = TouchDown_WIdx;
		TouchMove_Count = TouchMove_WIdx;
		TouchUp_Count = TouchUp_WIdx;

		isKeyBack_R = isKeyBack_W;
		
		// Copies only the filled prefix of each array.
		System.arraycopy(TouchDown_W, 0, TouchDown_R, 0, TouchDown_WIdx);
		System.arraycopy(TouchDown_WX, 0, TouchDown_RX, 0, TouchDown_WIdx);
		System.arraycopy(TouchDown_WY, 0, TouchDown_RY, 0, TouchDown_WIdx);

		System.arraycopy(TouchMove_W, 0, TouchMove_R, 0, TouchMove_WIdx);
		System.arraycopy(TouchMove_WX, 0, TouchMove_RX, 0, TouchMove_WIdx);
		System.arraycopy(TouchMove_WY, 0, TouchMove_RY, 0, TouchMove_WIdx);

		System.arraycopy(TouchUp_W, 0, TouchUp_R, 0, TouchUp_WIdx);
		System.arraycopy(TouchUp_WX, 0, TouchUp_RX, 0, TouchUp_WIdx);
		System.arraycopy(TouchUp_WY, 0, TouchUp_RY, 0, TouchUp_WIdx);

		// The write side is cleared after copying, so events from this frame are not reported
		// again in the next one.
		InitTouch();
	}
	
	/////////////////////////读取区读取函数///////////////////////////////////////////////////
	public static int getTouchDownCount() {
		return TouchDown_Count;
	}

	/**
	 * Idx is not range-checked: an index at or above TOUCHBUF_MAX throws, and one at or above the
	 * count returns stale data.
	 */
	public static boolean chkTouchDown(int Idx) {
		return TouchDown_R[Idx];
	}

	public static int getTouchDown_X(int Idx) {
		return TouchDown_RX[Idx];
	}
	
	public static int getTouchDown_Y(int Idx) {
		return TouchDown_RY[Idx];
	}

	public static int getTouchMoveCount() {
		return TouchMove_Count;
	}

	public static boolean chkTouchMove(int Idx) {
		return TouchMove_R[Idx];
	}
	
	public static int getTouchMove_X(int Idx) {
		return TouchMove_RX[Idx];
	}
	
	public static int getTouchMove_Y(int Idx) {
		return TouchMove_RY[Idx];
	}

	public static int getTouchUpCount() {
		return TouchUp_Count;
	}

	public static boolean chkTouchUp(int Idx) {
		return TouchUp_R[Idx];
	}
	
	public static int getTouchUp_X(int Idx) {
		return TouchUp_RX[Idx];
	}
	
	public static int getTouchUp_Y(int Idx) {
		return TouchUp_RY[Idx];
	}
	
	public static boolean getKeyBack() {
		return isKeyBack_R;
	}
}
