/*
 * Layered 2D drawing front end. Each canvas layer owns a sprite manager, a text manager, an
 * optional draw listener, a depth-slice count and, once maps are set up, a map manager. Most
 * methods forward to the managers of whichever layer setCurCanvasLayer last picked. Setup runs
 * initCanvas, optionally initMap, then updateViewport, which builds the cameras onDraw depends on.
 * onDraw walks every layer and, within it, every depth slice from 0 upward, drawing map, text,
 * listener, floating font, sprites and particles in that order, and then lets the action cache
 * draw on top. Cameras and draw offsets are static, so all canvases share them.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.camera.OrthographicCamera;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.action.CCActionCache;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.dalretec.gbd.graphics.tile.CCIsoMapData;
import com.dalretec.gbd.graphics.tile.CCMapManager;
import com.dalretec.gbd.math.Rectangle;
import com.dalretec.gbd.math.collision.CCShapeCollision;
import com.dalretec.gbd.particle.CCParticleSystem;

public class CCCanvas {
	public static final float DepthFactor = 0.001f;
	
	/**
	 * Static texture slot shared by every canvas; begin sets it back to null before anything is
	 * drawn.
	 */
	public static CCTexture mLastTexture = null;
	
	public static final int blendSrcFunc = 770;	// GL_SRC_ALPHA
	public static final int blendDstFunc = 771;	// GL_ONE_MINUS_SRC_ALPHA

	//当前画布的视口范围
	public Rectangle mViewRc = new Rectangle();		
	/**
	 * Action effects for the whole canvas: created in initCanvas, resized in updateViewport,
	 * ticked by actionUpdate and drawn after every layer in onDraw.
	 */
	public CCActionCache mActionCache;
	public CCTextManager mActionText;
	/**
	 * Number of depth slices onDraw walks for each canvas layer, indexed by layer. initCanvas
	 * allocates spriteBatchTotal entries but fills only the first canvasLayerTotal with 8, and
	 * SetZBufferDepth changes only the current layer's entry.
	 */
	public int[] mZBufferDepth;// 前后层渲染优先级
	/**
	 * Optional per-layer hook. onDraw skips a null entry; otherwise it calls the hook once per
	 * depth slice, after text and before floating fonts and sprites.
	 */
	public CanvasDrawListenner[] cDrawListenner;
	
	/**
	 * Static, so one camera per canvas layer is shared by all CCCanvas objects. It stays null
	 * until updateViewport runs, so getCurCamera and onDraw need that call first or they throw
	 * NullPointerException.
	 */
	public static OrthographicCamera[] mOrthoCamera = null;
	/**
	 * A single batch is reused for every layer; onDraw loads each layer's camera matrix into it
	 * before beginning that layer.
	 */
	public CCSpriteBatch cSpriteBatch = null;
	

	//精灵管理类
	public CCSpriteManager[] mSpriteMgr;
	/**
	 * One text manager per canvas layer, each created with capacity textTotal.
	 */
	public CCTextManager[] mTextMgr;
	/**
	 * Null until initMap(int,int) runs, with one manager per map layer. onDraw draws layer i's map
	 * only when i is below mMapLayerTotal.
	 */
	public CCMapManager[]	mMapMgr = null;
	public int 			mMapLayerTotal;

	//画布坐标
	public static int mTextOffsetX = 0;
	public static int mTextOffsetY = 0;
	public static int mSpriteOffsetX = 0;	//相对于视口的坐标值
	public static int mSpriteOffsetY = 0;
	
	//画布设置项
	public int mZBufferDepthMax = 8;	//默认渲染深度层数
	/**
	 * Set by initCanvas. It bounds every per-layer loop and the range checks in the camera and map
	 * methods.
	 */
	public int mCanvasLayerTotal = 0;
	/**
	 * Target layer for the forwarding methods; starts at layer 0.
	 */
	public int mCurCanvasLayer = 0;

	/**
	 * Zeroes the static text and sprite offsets, so creating any canvas also resets offsets set
	 * through another one. The layers, batch and managers stay null until initCanvas runs.
	 */
	public CCCanvas() {
		mTextOffsetX = 0;
		mTextOffsetY = 0;
		mSpriteOffsetX = 0;
		mSpriteOffsetY = 0;
	}

	//初始化单层画布，默认无地图
	public final void initCanvas(int textTotal, int spriteTotal) {		
		// Single layer, with the batch sized at twice the sprite capacity: spriteTotal 100 gives a
		// 200-entry batch.
		initCanvas(1, textTotal, spriteTotal, spriteTotal * 2);
	}
	
	public final void initCanvas(int textTotal, int spriteTotal, int spriteBatchTotal) {		
		// Single layer with an explicit batch size.
		initCanvas(1, textTotal, spriteTotal, spriteBatchTotal);
	}
	
	/**
	 * Builds one sprite manager and one text manager per layer, each with its own capacity, plus
	 * the shared batch, the action text manager and the action cache. Calling it again replaces
	 * all of these, the listener array included, so listeners set earlier are lost.
	 */
	public final void initCanvas(int canvasLayerTotal, int textTotal, int spriteTotal, int spriteBatchTotal) {		
		mCanvasLayerTotal = canvasLayerTotal;
		cDrawListenner = new CanvasDrawListenner[canvasLayerTotal];
		cSpriteBatch = new CCSpriteBatch(spriteBatchTotal);
		mSpriteMgr = new CCSpriteManager[canvasLayerTotal];
		mTextMgr = new CCTextManager[canvasLayerTotal];
		mActionText = new CCTextManager();
		// Sized by batch capacity, not by layer count. spriteBatchTotal must be at least
		// canvasLayerTotal, or the loop below throws ArrayIndexOutOfBoundsException.
		mZBufferDepth = new int[spriteBatchTotal];
		for(int i = 0; i < canvasLayerTotal; i++) {
			mSpriteMgr[i] = new CCSpriteManager();
			mSpriteMgr[i].initSprite(spriteTotal);			
			mTextMgr[i] = new CCTextManager();
			mTextMgr[i].initText(textTotal);
			// Every layer starts with 8 depth slices, so onDraw walks slices 0 to 7 until
			// SetZBufferDepth changes the count.
			mZBufferDepth[i] = 8;
		}
		mActionCache = new CCActionCache();
	}
	
	/**
	 * Creates mapLayerTotal map managers, indexed like canvas layers. Manager i gets the shared
	 * mapLayer value, its own index i and 0. The map methods keyed on the current canvas layer
	 * need mMapLayerTotal to be above that layer.
	 */
	public final void initMap(int mapLayerTotal, int mapLayer) {
		mMapLayerTotal = mapLayerTotal;
		mMapMgr = new CCMapManager[mapLayerTotal];
		for(int i = 0; i < mapLayerTotal; i++) {
			mMapMgr[i] = new CCMapManager();
			mMapMgr[i].initMap(mapLayer, i, 0);			
		}
	}
	
	/**
	 * Switches the target of all later forwarding calls and passes the same index to the global
	 * font cache and particle system, so their writes land on that layer too. There is no range
	 * check here; an out-of-range index only fails later, in the methods that index arrays by it.
	 */
	public final void setCurCanvasLayer(int layerIdx) {
		mCurCanvasLayer = layerIdx;	
		Gbd.fontCache.setCurCanvasLayer(layerIdx);
		Gbd.particle.setCurCanvasLayer(layerIdx);
	}
	
	public final int getCurCanvasLayer() {
		return mCurCanvasLayer;
	}

	/**
	 * Throws NullPointerException if updateViewport has not yet built the camera array.
	 */
	public final OrthographicCamera getCurCamera() {
		return mOrthoCamera[mCurCanvasLayer];
	}
	
	/**
	 * Returns null for an index at or past the layer count; a negative index is not caught.
	 */
	public final OrthographicCamera getCurCamera(final int layerIdx) {
		return (layerIdx < mCanvasLayerTotal) ? mOrthoCamera[layerIdx] : null;
	}
	
	/**
	 * Prefixes the background folder with a doubled slash: "sea.png" becomes "bg//sea.png".
	 */
	public static final String getBgFileFullName( String filename ) {		
		return "bg//" + filename;
	}

	/**
	 * Same pattern for sprites: "hero.png" becomes "image//hero.png".
	 */
	public static final String getSpriteFullName( String filename ) {		
		return "image//" + filename;
	}
	
    //设置后前渲染深度
    final public void SetZBufferDepth( int depth ) {
        // An out-of-range layer is ignored silently. A depth of 0 still updates the layer's camera
        // and begins and ends its batch, but nothing is drawn for that layer.
        if( mCurCanvasLayer < mCanvasLayerTotal ) {
            mZBufferDepth[mCurCanvasLayer] = depth;
        }
    }

	//设置文字坐标偏移值
	public void setTextOffset(int offsetX, int offsetY) {
		// These fields are static, so the offset applies to every canvas, not just this one.
		mTextOffsetX = offsetX;
		mTextOffsetY = offsetY;
	}

	//设置图片坐标偏移值
	public void setSpriteOffset(int offsetX, int offsetY) {
		mSpriteOffsetX = offsetX;
		mSpriteOffsetY = offsetY;
	}
	
	/**
	 * The first call builds one camera per layer, sized to the app and centred on it. Later calls
	 * resize the existing cameras and centre them again. Integer halving drops the odd pixel: an
	 * 801x601 app centres at (400, 300). The action cache is resized last, so initCanvas must have
	 * run before this.
	 */
	public void updateViewport() {
	    int appWidth = Gbd.graphics.getAppWidth();
	    int appHeight = Gbd.graphics.getAppHeight();
	    // The array is static, so only the first canvas to reach this point sizes it; later
	    // canvases reuse it with that length.
	    if(mOrthoCamera == null) {
	    	mOrthoCamera = new OrthographicCamera[mCanvasLayerTotal];
	    	for(int i = 0; i < mCanvasLayerTotal; i++) {
	    		mOrthoCamera[i] = new OrthographicCamera(appWidth, appHeight);
	    		mOrthoCamera[i].position.set(appWidth / 2, appHeight / 2, 0);
	    	}
	    }
	    else {
	    	for(int i = 0; i < mCanvasLayerTotal; i++) {
	    		mOrthoCamera[i].updateViewport(appWidth, appHeight);
	    		mOrthoCamera[i].position.set(appWidth / 2, appHeight / 2, 0);
	    	}
	    }	    	    
	    mActionCache.updateViewport(appWidth, appHeight);
	}
	
	/**
	 * Gives the batch a screen-space projection from 0,0 to the app size, with depth range 0 to
	 * 100. onDraw replaces it with each layer camera's matrix, so it holds only until the next
	 * onDraw.
	 */
	public void resetViewPort() {		
	    cSpriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
	    		Gbd.graphics.getAppWidth(), Gbd.graphics.getAppHeight(), 0, 100);
	}
	
	public final CCSpriteBatch getSpriteBatch() {
		return cSpriteBatch;
	}
	
	/**
	 * Clears the shared last texture, then calls begin on every layer's sprite manager, on the
	 * global font cache and, if maps exist, on every map manager.
	 */
	public void begin() {		
		mLastTexture = null;
		for(int i = 0; i < mCanvasLayerTotal; i++)
			mSpriteMgr[i].begin();		
		Gbd.fontCache.begin();
		if(mMapMgr != null)
			for(CCMapManager cur : mMapMgr)
				cur.begin();
	}
	
	//设置画布额外扩展项渲染监听器
	public final void setDrawListenner(CanvasDrawListenner drawListenner) {
		// Stores the hook for the current layer only; passing null removes it. Ignored when the
		// current layer is out of range.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			cDrawListenner[mCurCanvasLayer] = drawListenner;
	}
	
	/**
	 * Layer 0 is drawn first, so higher layers cover lower ones. For each layer the camera is
	 * updated and its combined matrix loaded before batch begin. Slice k is drawn completely
	 * before slice k+1, so anything in slice 2 covers slice 1. Within one slice the order is map,
	 * text, listener, font, sprites, particles, which puts particles on top.
	 */
	public final void onDraw() {
		CCBitmapFontCache fontCache = Gbd.fontCache;
		CCParticleSystem particle = Gbd.particle;
		// The font cache and the particle system keep their own layer counts; canvas layers past
		// those counts skip them.
		int fontCanvasLayerTotal = fontCache.getCanvasLayerTotal();
		int particleCanvasLayerTotal = particle.getCanvasLayerTotal();
		for(int i = 0; i < mCanvasLayerTotal; i++) {	
			mOrthoCamera[i].update();
			cSpriteBatch.setProjectionMatrix(mOrthoCamera[i].combined);	
			cSpriteBatch.begin();
			for(int k = 0; k < mZBufferDepth[i]; k++) {		
				// Map drawing needs initMap to have run and a map manager at this layer index.
				if(mMapMgr != null && i < mMapLayerTotal)
					mMapMgr[i].draw(mOrthoCamera[i], cSpriteBatch, k);
				mTextMgr[i].onDraw(cSpriteBatch, k);
				if(cDrawListenner[i] != null)
					cDrawListenner[i].onDraw(k);
				if(i < fontCanvasLayerTotal)	//浮动字体渲染
					fontCache.draw(i, cSpriteBatch, k);
				mSpriteMgr[i].onDraw(cSpriteBatch, k);
				if(i < particleCanvasLayerTotal)	//粒子式样渲染
					particle.update(i, cSpriteBatch, k);
			}
			cSpriteBatch.end();
		}
		// Runs after every layer's batch end, so the action cache draws over all layers while the
		// batch still holds the last layer's projection.
		mActionCache.onDraw(cSpriteBatch);
	}

	//设置画布的视口范围
	public final void setViewRect(int left, int top, int right, int bottom) {
		// left and top are stored as given, while right and bottom are offsets added to the app
		// size. On an 800x480 app, setViewRect(0, 0, -20, 0) gives width 780 and height 480.
		mViewRc.x = left;
		mViewRc.y = top;
		mViewRc.width = Gbd.graphics.getAppWidth() + right;
		mViewRc.height = Gbd.graphics.getAppHeight() + bottom;
	}

	public final void initAction() {
		mActionCache.init();
	}

	/**
	 * dlt is passed straight to the cache; the canvas keeps no timing state of its own.
	 */
	public final void actionUpdate(float dlt) {
		mActionCache.update(dlt);
	}

	public final int getActionSyncTimerType() {
		return mActionCache.getActionSyncTimerType();
	}

	public final boolean isActionEnable() {
		return mActionCache.isActionEnable();
	}

	public final void setFadeSpeed(float speed) {
		mActionCache.setFadeSpeed(speed);
	}

	public final void startAction(CCActionType actType, int syncType) {
		mActionCache.startAction(actType, syncType);
	}

	/**
	 * Same as the two-argument form, with an explicit speed. Unlike that form it is not final, so
	 * a subclass may override it.
	 */
	public void startAction(CCActionType actType, int syncType, float speed) {
		mActionCache.startAction(actType, syncType, speed);
	}

	public final void setCompletionListener(OnActionCompleted onActionCompleted) {
		mActionCache.setCompletionListener(onActionCompleted);
	}


	//精灵碰撞检测，任一精灵索引为负时返回false
	public final boolean collideSpriteonSprite(int srcSpriteId, int srcX, int srcY, int dstSpriteId, int dstX, int dstY) {
		boolean isCollide = false;
		// A negative id stands for no sprite, so the result is false without any lookup.
		if(srcSpriteId >= 0 && dstSpriteId >= 0) {
			CCSprite cSpriteSrc = mSpriteMgr[mCurCanvasLayer].getSprite(srcSpriteId);
			CCSprite cSpriteDst = mSpriteMgr[mCurCanvasLayer].getSprite(dstSpriteId);
			if(CCShapeCollision.collideSegmentonSegment(srcX - cSpriteSrc.getXHitL(), srcX + cSpriteSrc.getXHitR(), dstX - cSpriteDst.getXHitL(), dstX + cSpriteDst.getXHitR())
					&& CCShapeCollision.collideSegmentonSegment(srcY - cSpriteSrc.getYHitU(), srcY + cSpriteSrc.getYHitD(), dstY - cSpriteDst.getYHitU(), dstY + cSpriteDst.getYHitD())) {
				isCollide = true;
			}
		}
		return isCollide;
	}

	//矩形碰撞检测，目标精灵索引为负时返回false
	public final boolean collideRectonSprite(int srcX, int srcY, int srcXHitL, int srcXHitR, int srcYHitU, int srcYHitD, int dstSpriteId, int dstX, int dstY) {
		boolean isCollide = false;
		if(dstSpriteId >= 0) {
			CCSprite cSpriteDst = mSpriteMgr[mCurCanvasLayer].getSprite(dstSpriteId);
			if(CCShapeCollision.collideSegmentonSegment(srcX - srcXHitL, srcX + srcXHitR, dstX - cSpriteDst.getXHitL(), dstX + cSpriteDst.getXHitR())
					&& CCShapeCollision.collideSegmentonSegment(srcY - srcYHitU, srcY + srcYHitD, dstY - cSpriteDst.getYHitU(), dstY + cSpriteDst.getYHitD())) {
				isCollide = true;
			}
		}
		return isCollide;
	}

	/**
	 * Here the source box is given by absolute edges rather than a centre with extents: 0, 0, 50,
	 * 50 is tested as 0..50 on both axes against the sprite's box.
	 */
	public final boolean collideRectonSprite(int srcLeft, int srcTop, int srcRight, int srcBottom, int dstSpriteId, int dstX, int dstY) {
		boolean isCollide = false;		
		if(dstSpriteId >= 0) {
			CCSprite cSpriteDst = mSpriteMgr[mCurCanvasLayer].getSprite(dstSpriteId);
			if(CCShapeCollision.collideSegmentonSegment(srcLeft, srcRight, dstX - cSpriteDst.getXHitL(), dstX + cSpriteDst.getXHitR())
					&& CCShapeCollision.collideSegmentonSegment(srcTop, srcBottom, dstY - cSpriteDst.getYHitU(), dstY + cSpriteDst.getYHitD())) {
				isCollide = true;
			}
		}
		return isCollide;
	}
	
	
	//加载ACT动作图像资源
	public final void loadACTBegin(String actFileName) {
    	// Each of loadACTBegin, loadACT and loadACTEnd goes to the layer that is current at the
    	// moment of the call, so switching layers between them splits the work across managers.
    	mSpriteMgr[mCurCanvasLayer].loadACTBegin(actFileName);
	}
	
	public final void loadACTEnd() {
		mSpriteMgr[mCurCanvasLayer].loadACTEnd();
	}
	
	public final boolean loadACT(int actId) {
		return  mSpriteMgr[mCurCanvasLayer].loadACT(actId);
	}	

	//根据ACT的ID索引来初始化
	public final void initACT(int actId) {
		mSpriteMgr[mCurCanvasLayer].initACT(actId);
	}	

	//根据ACT文件名来初始化
	public final void initACT(String actFileName, int actId) {
		mSpriteMgr[mCurCanvasLayer].initACT(actFileName, actId);
	}		
	
	public final void freeACT(int actId) {
		mSpriteMgr[mCurCanvasLayer].freeACT(actId);
	}
	
	//释放当前画布精灵管理器中的所有精灵
	public final void freeAll() {
		mSpriteMgr[mCurCanvasLayer].freeAll();
	}
	
	//根据精灵索引来写入精灵
	public final void writeSprite( int spriteId,    
	        int dstX, int dstY, int dstDepth) {
		// Every writeSprite overload forwards to the current layer's sprite manager. The overloads
		// that take float texture offsets or a float source rectangle cast those values to int
		// first; the rest pass their arguments unchanged.
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, dstDepth);
	}

	//根据精灵索引来写入精灵
	public final void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, dstDepth);
	}

	//根据精灵索引来写入精灵, 带颜色、缩放、旋转和翻转
	public final void writeSprite( int spriteId,    
	        int dstX, int dstY, int dstDepth, float dstRed, float dstGreen, float dstBlue, float dstAlpha,
	        float dstScaleX, float dstScaleY, float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, dstRed, dstGreen, dstBlue, dstAlpha, 
					dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY );
	}

	//根据精灵索引来写入精灵, 带颜色、缩放、旋转和翻转
	public final void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, float dstRed, float dstGreen, float dstBlue, float dstAlpha,
	        float dstScaleX, float dstScaleY, float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, dstRed, dstGreen, dstBlue, dstAlpha, 
					dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY );
	}

	
	//根据精灵索引来写入精灵, 带中心点偏移
	public final void writeSprite( int spriteId,    
	        int dstX, int dstY, int dstDepth, int texOffsetX, int texOffsetY, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				 dstX, dstY, dstDepth, texOffsetX, texOffsetY, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	//根据精灵索引来写入精灵, 带中心点偏移
	public final void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, int texOffsetX, int texOffsetY, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				 dstX, dstY, dstDepth, texOffsetX, texOffsetY, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	//根据精灵索引来写入精灵, 中心点偏移取整
	public final void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, float texOffsetX, float texOffsetY, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		// Float offsets are truncated toward zero: 3.7 becomes 3 and -3.7 becomes -3.
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				 dstX, dstY, dstDepth, (int)texOffsetX, (int)texOffsetY, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	public void writeSprite( int spriteId,    
	        int dstX, int dstY, int dstDepth, int srcX, int srcY, int srcWidth, int srcHeight, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, srcX, srcY, srcWidth, srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	public void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, int srcX, int srcY, int srcWidth, int srcHeight, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, srcX, srcY, srcWidth, srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	public void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, float srcX, float srcY, float srcWidth, float srcHeight,
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		// Source rectangle values are truncated to int: a width of 15.9 becomes 15.
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, (int)srcX, (int)srcY, (int)srcWidth, (int)srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}
	
	// 需手动设置四点坐标
	public void writeSprite(int spriteId, int dstX, int dstY, int dstDepth,
			float dstX1, float dstY1, float dstX2, float dstY2, float dstX3,
			float dstY3, float dstX4, float dstY4, float dstRed, float dstGreen,
			float dstBlue, float dstAlpha, float dstScaleX, float dstScaleY,
			float dstAngle, boolean isFlipX, boolean isFlipY) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY,
				dstDepth, dstX1, dstY1, dstX2, dstY2, dstX3, dstY3, dstX4,
				dstY4, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX,
				dstScaleY, dstAngle, isFlipX, isFlipY);
	}
	
	public void writeSprite(int spriteId, float dstX, float dstY,
			int dstDepth, float dstX1, float dstY1, float dstX2,
			float dstY2, float dstX3, float dstY3, float dstX4, float dstY4,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle, boolean isFlipX,
			boolean isFlipY) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY,
				dstDepth, dstX1, dstY1, dstX2, dstY2, dstX3, dstY3, dstX4,
				dstY4, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX,
				dstScaleY, dstAngle, isFlipX, isFlipY);
	}

	// 需手动设置四点坐标, 带中心点偏移
	public void writeSprite(int spriteId, int dstX, int dstY, int dstDepth,
			int texOffsetX, int texOffsetY,
			float dstX1, float dstY1, float dstX2, float dstY2, float dstX3,
			float dstY3, float dstX4, float dstY4, float dstRed, float dstGreen,
			float dstBlue, float dstAlpha, float dstScaleX, float dstScaleY,
			float dstAngle, boolean isFlipX, boolean isFlipY) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY,
				dstDepth, texOffsetX, texOffsetY, dstX1, dstY1, dstX2, dstY2,
				dstX3, dstY3, dstX4, dstY4, dstRed, dstGreen, dstBlue,
				dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
	}

	public void writeSprite(int spriteId, float dstX, float dstY,
			int dstDepth, int texOffsetX, int texOffsetY,
			float dstX1, float dstY1, float dstX2,
			float dstY2, float dstX3, float dstY3, float dstX4, float dstY4,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle, boolean isFlipX,
			boolean isFlipY) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY,
				dstDepth, texOffsetX, texOffsetY, dstX1, dstY1, dstX2, dstY2,
				dstX3, dstY3, dstX4, dstY4, dstRed, dstGreen, dstBlue,
				dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
	}

	public void writeSprite( int spriteId,    
	        int dstX, int dstY, int dstDepth, int texOffsetX, int texOffsetY, 
	        int srcX, int srcY, int srcWidth, int srcHeight, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, texOffsetX, texOffsetY, 
				srcX, srcY, srcWidth, srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	public void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, int texOffsetX, int texOffsetY, 
	        int srcX, int srcY, int srcWidth, int srcHeight, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, texOffsetX, texOffsetY, 
				srcX, srcY, srcWidth, srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}

	public void writeSprite( int spriteId,    
	        float dstX, float dstY, int dstDepth, float texOffsetX, float texOffsetY, 
	        float srcX, float srcY, float srcWidth, int srcHeight, 
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha, 
	        float dstScaleX, float dstScaleY,
	        float dstAngle, boolean isFlipX, boolean isFlipY ) {
		// Offsets and the first three source values are cast to int; srcHeight is already an int
		// in this signature and passes as is.
		mSpriteMgr[mCurCanvasLayer].writeSprite(spriteId,    
				dstX, dstY, dstDepth, (int)texOffsetX, (int)texOffsetY, 
				(int)srcX, (int)srcY, (int)srcWidth, srcHeight, 
				 dstRed, dstGreen, dstBlue, dstAlpha, 
				 dstScaleX, dstScaleY,
				 dstAngle, isFlipX, isFlipY );
	}
	
	
	/**
	 * Hit extents are measured from the sprite position, the same way the collision methods use
	 * them: left and right on x, up and down on y.
	 */
	public final int getXHitL(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getXHitL(spriteId);
	}

	public final int getXHitR(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getXHitR(spriteId);
	}

	public final int getYHitU(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getYHitU(spriteId);
	}

	public final int getYHitD(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getYHitD(spriteId);
	}

	/**
	 * Front and back extents on z, read the same way from the current layer's manager.
	 */
	public final int getZHitF(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getZHitF(spriteId);
	}

	public final int getZHitB(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getZHitB(spriteId);
	}
	
	//根据精灵索引来获取精灵
	public final CCSprite getSprite(int spriteId) {
		return mSpriteMgr[mCurCanvasLayer].getSprite(spriteId);
	}
	
	//获取当前可用的总文本贴图数
	public final int getTextTotal() {
		// Reads the field directly from the current layer's text manager.
		return mTextMgr[mCurCanvasLayer].mTextTotal;
	}
	
	//加载文本资源
	public final void loadText(String textString, int stringArrayId, int txLayer) {		
		loadText(textString, stringArrayId, txLayer, 0, 0);
	}
	
	//加载文本资源
	public final void loadText(String textString, int stringArrayId, int txLayer, int virPosX, int virPosY) {		
		// The per-layer base passed to the text manager is the layer index times 0x10000: layer 0
		// gives 0, layer 1 gives 65536 and layer 2 gives 131072.
		mTextMgr[mCurCanvasLayer].loadText(textString, 
				stringArrayId, mCurCanvasLayer * 0x10000, txLayer, virPosX, virPosY);
	}	

	//加载文本资源
	public final void loadText(int txWidth, int txHeight, int stringArrayId, int txLayer, 
								int virPosX, int virPosY, CCPicture.Format txMode) {				
		mTextMgr[mCurCanvasLayer].loadText(txWidth, txHeight, stringArrayId, 
				mCurCanvasLayer * 0x10000, txLayer, virPosX, virPosY, txMode);
	}	

	//加载飘字类时的文本资源
	public final void loadTextForAction(int txWidth, int txHeight, int txLayer) {				
		// The base comes from the layer count, not the current layer. With 3 layers it is 0x30000,
		// one block past the last layer's base of 0x20000.
		mTextMgr[mCurCanvasLayer].loadTextForAction(txWidth, txHeight, 
				mCanvasLayerTotal * 0x10000, txLayer);
	}
	
	//根据文本层索引释放文本贴图资源
	public final void closeText(int txLayer) {		
		// Uses the same per-layer base as loadText.
		mTextMgr[mCurCanvasLayer].closeText(txLayer, mCurCanvasLayer * 0x10000);
	}
	
	public final void closeTextAll() {		//释放所有文本贴图资源
		mTextMgr[mCurCanvasLayer].closeTextAll(mCurCanvasLayer * 0x10000);
	}

	//更新图文贴图
	public final void updateTexture(int txLayer, CCPicture dstPixmap, int virPosX, int virPosY) {
		// Unlike the load and close calls, this one passes no layer base.
		mTextMgr[mCurCanvasLayer].updateTexture(txLayer, dstPixmap, virPosX, virPosY);
	}

	public final void setTextVisible(int txLayer, boolean visible) {
		mTextMgr[mCurCanvasLayer].setTextVisible(txLayer, visible);
	}	
	
	public final boolean getTextVisible(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextVisible(txLayer);
	}

	public final void setTextXVal(int txLayer, int virPosX) {
		mTextMgr[mCurCanvasLayer].setTextXVal(txLayer, virPosX);
	}

	public final int getTextXVal(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextXVal(txLayer);
	}
	
	public final void setTextYVal(int txLayer, int virPosY) {
		mTextMgr[mCurCanvasLayer].setTextYVal(txLayer, virPosY);
	}

	public final int getTextYVal(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextYVal(txLayer);
	}	
	public final void setTextColor(int txLayer, float dstRed, float dstGreen, 
			float dstBlue, float dstAlpha) {	
		mTextMgr[mCurCanvasLayer].setTextColor(txLayer, dstRed, dstGreen, dstBlue, dstAlpha);
	}	

	public final void setTextScale(int txLayer, float dstScaleX, float dstScaleY) {
		mTextMgr[mCurCanvasLayer].setTextScale(txLayer, dstScaleX, dstScaleY);
	}
	
	public final float getTextScaleX(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextScaleX(txLayer);
	}
	
	public final float getTextScaleY(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextScaleY(txLayer);
	}
	
	public final void setTextRotation(int txLayer, float dstAngle) {
		mTextMgr[mCurCanvasLayer].setTextRotation(txLayer, dstAngle);
	}
	
	public final float getTextRotation(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextRotation(txLayer);
	}
	
	public final void setTextFlipX(int txLayer, boolean flipX) {
		mTextMgr[mCurCanvasLayer].setTextFlipX(txLayer, flipX);
	}	

	public final void setTextFlipY(int txLayer, boolean flipY) {
		mTextMgr[mCurCanvasLayer].setTextFlipY(txLayer, flipY);
	}	
	
	public final int getTextWidth(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextWidth(txLayer);
	}
	
	public final int getTextHeight(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextHeight(txLayer);
	}
	
	//设置文字深度
	public final void setTextDepth(int txLayer, int dispDepth) {
		mTextMgr[mCurCanvasLayer].setTextDepth(txLayer, dispDepth);
	}		

	//根据文本层索引来获取文字类数据
	public final CCSprite getText(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getText(txLayer);
	}	

	public final CCTexture getTextTexture(int txLayer) {
		return mTextMgr[mCurCanvasLayer].getTextTexture(txLayer);
	}	

	
	//关闭当前画布上的某一层地图
	public final void closeMap(int mapLayer) {
		// The range check is made against the canvas layer count, but mMapMgr has mMapLayerTotal
		// entries and is null until initMap(int,int) runs; both must cover the current layer.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].closeMap(mapLayer);
	}	
	
	//增加当前画布上的某一层地图
	public void initMap(int maxmapNum, int cellSum, int rowSum,
			int cellWidth, int cellHeight, int col, int row, int[] terrainSprite) {
		// Adds a map to the current layer's map manager only and leaves the other layers
		// untouched.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].initMap(maxmapNum, cellSum, rowSum,
					cellWidth, cellHeight, col, row, terrainSprite);
	}	
	
	//关闭指定画布上的某一层地图
	public final void closeMap(int canvasLayer, int mapLayer) {
		if(canvasLayer < mCanvasLayerTotal)
			mMapMgr[canvasLayer].closeMap(mapLayer);
	}

	//根据索引号获取某一层地图
	public final CCIsoMapData[][] getMapData(int canvasLayer, int mapLayerIdx) {
		// Returns null for a canvas layer at or past the layer count.
		return (canvasLayer < mCanvasLayerTotal) ? mMapMgr[canvasLayer].getMapData(mapLayerIdx) : null;
	}
	
	//设置地图精灵显示
	public final void writeMapSprite(int spriteId, float dstX, float dstY, 
			int dstDepth, int dispLayerIdx) {
		// Map sprites go to the map manager rather than the sprite manager, and they carry a
		// dispLayerIdx that the writeSprite calls lack.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
	}
		
	//设置地图精灵显示，带颜色、缩放、旋转和翻转
	public final void writeMapSprite(int spriteId,	float dstX, float dstY, 
			int dstDepth,
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha,
	        float dstScaleX, float dstScaleY, float dstAngle, 
	        boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].writeSprite(spriteId,	dstX, dstY, 
				dstDepth,
		        dstRed, dstGreen, dstBlue, dstAlpha,
		        dstScaleX, dstScaleY, dstAngle, 
		        isFlipX, isFlipY, dispLayerIdx);
	}
	
	//写入地图精灵，指定源区域
	public final void writeMapSprite(int spriteId, float dstX, float dstY, 
			int dstDepth,
			float srcX, float srcY,
			float srcWidth, float srcHeight,			
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha,
	        float dstScaleX, float dstScaleY, float dstAngle, 
	        boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, 
					dstDepth, 
					srcX, srcY,
					srcWidth, srcHeight,
			        dstRed, dstGreen, dstBlue, dstAlpha,
			        dstScaleX, dstScaleY, dstAngle, 
			        isFlipX, isFlipY, dispLayerIdx);
	}
	
	//设置地图精灵显示，带中心点偏移
	public final void writeMapSprite(int spriteId, float dstX, float dstY, 
			int dstDepth,  int texOffsetX, int texOffsetY,
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle, 
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, 
					dstDepth, texOffsetX, texOffsetY,
			        dstRed, dstGreen, dstBlue, dstAlpha,
					dstScaleX, dstScaleY, dstAngle, 
					isFlipX, isFlipY, dispLayerIdx);
	}

	//设置地图精灵显示，带中心点偏移和源区域
	public final void writeMapSprite(int spriteId, float dstX, float dstY, 
			int dstDepth,
			int texOffsetX, int texOffsetY,
	        float srcX, float srcY,
	        float srcWidth, int srcHeight,			
	        float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle, 
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		// Unlike the other map writers, srcHeight is an int here and is handed on without
		// conversion.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].writeSprite(spriteId, dstX, dstY, 
					dstDepth, 
					texOffsetX, texOffsetY,
					srcX, srcY,
					srcWidth, srcHeight,
			        dstRed, dstGreen, dstBlue, dstAlpha,
					dstScaleX, dstScaleY, dstAngle, 
					isFlipX, isFlipY, dispLayerIdx);
	}

	//重新设置地图X，Y坐标
	public final void updateMapCoord(int mapLayer, int x, int y) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].updateMapCoord(mapLayer, x, y);
	}
	
	public final int getMapX(int mapLayer) {
		// Returns 0 when the current layer is out of range. Since 0 is also a valid coordinate,
		// the result alone does not show the miss.
		return (mCurCanvasLayer < mCanvasLayerTotal) ? mMapMgr[mCurCanvasLayer].getMapX(mapLayer) : 0;
	}
	
	public final int getMapY(int mapLayer) {
		return (mCurCanvasLayer < mCanvasLayerTotal) ? mMapMgr[mCurCanvasLayer].getMapY(mapLayer) : 0;
	}
	
	public final int getMapWidth(int mapLayer) {
		return (mCurCanvasLayer < mCanvasLayerTotal) ? mMapMgr[mCurCanvasLayer].getMapWidth(mapLayer) : 0;
	}
	
	public final int getMapHeight(int mapLayer) {
		return (mCurCanvasLayer < mCanvasLayerTotal) ? mMapMgr[mCurCanvasLayer].getMapHeight(mapLayer) : 0;
	}
	
	public final void setDispDepth(int dispDepth) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].setDispDepth(dispDepth);
	}
	
	public final void setTerrainVisible(int mapLayer, boolean visible) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].setTerrainVisible(mapLayer, visible);
	}

	public final int getAttr(int mapLayer, int destCol, int destRow) {
		// Returns -1 when the current layer is out of range.
		return (mCurCanvasLayer < mCanvasLayerTotal) ? mMapMgr[mCurCanvasLayer].getAttr(mapLayer, destCol, destRow)
				: -1;
	}
	
	//更新属性标志位, 调用传入的毛细坐标变动格子索引值
    public final void updateAttr( int mapLayer, int destVirX, int destVirY, int destAttr ) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].updateAttr(mapLayer, destVirX, destVirY, destAttr);
    }	
	
    //设置传入的格子索引单位的值
    public final void setAttr( int mapLayer, int destCol, int destRow, int destAttr ) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].setAttr(mapLayer, destCol, destRow, destAttr);
    }
		
	//根据坐标更新地图格子地形
    public final void updateTerrain( int mapLayer, int destPixOffsetX, int destPixOffsetY, int dstTerrainIdx ) {
		// Takes pixel offsets, whereas setTerrain takes a column and a row.
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].updateTerrain(mapLayer, destPixOffsetX, destPixOffsetY, dstTerrainIdx);
    }
	
	//根据格子索引设置地图格子地形
    public final void setTerrain( int mapLayer, int destCol, int destRow, int dstTerrainIdx ) {
		if(mCurCanvasLayer < mCanvasLayerTotal)
			mMapMgr[mCurCanvasLayer].setTerrain(mapLayer, destCol, destRow, dstTerrainIdx);
    }
    
    //根据毛细坐标获取格子索引值
    public int[] getCellAndRow( int mapLayer, int destVirX, int destVirY ) {
		// For an out-of-range layer this returns a new array holding {0, 0}, which looks the same
		// as cell 0, row 0.
		return (mCurCanvasLayer < mCanvasLayerTotal) ?
				mMapMgr[mCurCanvasLayer].getCellAndRow(mapLayer, destVirX, destVirY) : new int[2];
    }

}
