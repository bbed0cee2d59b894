/*
 * Loads sprite definitions and their textures from a little-endian binary resource file, queues
 * draw requests for each frame, and draws them one depth layer at a time through a sprite batch.
 * Loading runs loadACTBegin to read the whole file into memory. Then either initACT loads every
 * texture of one segment at once, or repeated loadACT calls load one texture per call; loadACTEnd
 * drops the buffer afterwards. Each segment's textures go into the shared texture cache under the
 * key TextureCacheData(0, segment), and each sprite record fills a slot of the static mSprite
 * array, tagged with its segment so freeACT can release it. Each frame, begin empties the queue,
 * the writeSprite overloads append entries up to mSpriteTotal, and onDraw is called once per depth
 * to draw the entries of that depth.
 */
package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.graphics.texture.TextureCacheData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 精灵管理类
 */
public class CCSpriteManager {
	// 初始精灵显示数组
	public static CCSprite[] mSprite = null;
	// 精灵属性数组
	private CCSpriteData[] mSpriteData = null;
	/**
	 * Each segment has a 4-byte entry in a table at the very start of the file: a 2-byte texture
	 * count followed by a 2-byte offset of that segment's texture headers, so segment 2's entry
	 * sits at bytes 8 to 11.
	 */
	private static final int ResFileHeadSize = 4;
	/**
	 * Size of one texture header: a 4-byte sprite count, a 4-byte offset of its sprite records and
	 * a 64-byte name, 4 + 4 + 64 = 72.
	 */
	private static final int TexureFileHeadSize = 72;
	/**
	 * Size of one sprite record: thirteen 2-byte fields, 13 x 2 = 26, read in the order of
	 * SpriteResData's fields.
	 */
	private static final int SpriteDataSize = 26;
	// 图片名称字节数
	private static final int TextureNameLength = 64;
	// 管理资源文件头
	private ResFileHead mResFileHead = new ResFileHead();
	/**
	 * Scratch holder overwritten for each texture header read by initACT and loadACT; its values
	 * only mean something during that parse.
	 */
	private TextureFileHead mTextureFileHead = new TextureFileHead();
	/**
	 * Scratch holder refilled for every sprite record and copied straight into mSprite, so nothing
	 * in it outlives one record.
	 */
	private SpriteResData mSpriteResData = new SpriteResData();
	// 共用纹理管理类
	private CCTextureCache mTextureCache = null;
	// 文件数据
	private byte[] mFileBuff = null;
	// 数据长度
	private long mFileLen = 0;
	// 精灵总数
	public int mSpriteTotal = 0;
	// 分步加载进行中为true,完成后为false
	private boolean mFirstLoadACT = false;
	// 当前加载的纹理位置
	private int mCurLoadTexureIdx = 0;
	// 绘制精灵数量
	public int mCurDrawSpriteCount = 0;
	// 已绘制完成数量
	public int mCurDrawedSpriteCount = 0;

	/**
	 * 游戏中使用精灵系统
	 */
	// 开始绘图
	public final void begin() {
		// Resets the frame's queue so writeSprite starts again at slot 0 and onDraw's drawn count
		// starts from zero; call once per frame before queuing.
		mCurDrawSpriteCount = 0;
		mCurDrawedSpriteCount = 0;
	}

	// 显示精灵 不等于当前的分层 再下次调用
	public final void onDraw(CCSpriteBatch spriteBatch, int drawDepth) {
		// mCurDrawedSpriteCount carries over between calls for different depths, so once every
		// queued entry has been drawn by earlier depth passes, later calls return at once without
		// scanning.
		if (mCurDrawedSpriteCount >= mCurDrawSpriteCount)
			return;
		// Queued Y values are turned into batch Y values by subtracting from the app height.
		// Example: app height 480, mY 100, oy 10, sprite height 32 gives 480 - (100 - 10 + 32) =
		// 358.
		int height = Gbd.graphics.getAppHeight();
		for (int i = 0; i < mCurDrawSpriteCount; i++) {
			// Entries of other depths are skipped here and left for the onDraw call made with
			// their depth.
			if (mSpriteData[i].mDepth == drawDepth) {// 只画相应层的数据
				// With a null batch nothing is drawn, yet the entry still counts as drawn below,
				// so it is consumed all the same.
				if (spriteBatch != null) {
					spriteBatch.setColor(mSpriteData[i].mRed, mSpriteData[i].mGreen, mSpriteData[i].mBlue, mSpriteData[i].mAlpha);
					// The queued id indexes the static mSprite array directly, so it must be below
					// that array's length.
					final int id = mSpriteData[i].mSpriteId;
					// An origin queued with the sprite replaces the sprite's own.
					final float originX = mSpriteData[i].mIsAssignOrigin ? mSpriteData[i].mOriginX : mSprite[id].getOriginX();
					final float originY = mSpriteData[i].mIsAssignOrigin ? mSpriteData[i].mOriginY : mSprite[id].getOriginY();
					float ox;
					float oy;
					// Flipping mirrors the origin across the sprite so placement and rotation
					// pivot on the same image point: width 40 with origin X 10 and flipX gives ox
					// 30.
					if (!mSpriteData[i].mFlipX)
						ox = originX;
					else
						ox = mSprite[id].getWidth() - originX;
					if (!mSpriteData[i].mFlipY)
						oy = originY;
					else
						oy = mSprite[id].getHeight() - originY;
					// mIsCustomSize selects the source rectangle: 0 takes the sprite's own region
					// set at load time, 1 takes the rectangle queued with the entry by the brick
					// overloads.
					switch (mSpriteData[i].mIsCustomSize) {
					// 精灵系统大小
					case 0:
						if (!mSpriteData[i].mIsAssignOrigin) {
							// The X position puts the pivot at mX, so the left edge is mX - ox;
							// the pivot passed is (ox, sprite height - oy) because Y is flipped,
							// and the source rectangle is the sprite's loaded region.
							spriteBatch.draw(mSprite[id].getTexture(), mSpriteData[i].mX - ox, height - (mSpriteData[i].mY - oy + mSprite[id].getHeight()), ox, mSprite[id].getHeight() - oy, mSprite[id].getWidth(), mSprite[id].getHeight(),
									mSpriteData[i].mScaleX, mSpriteData[i].mScaleY, mSpriteData[i].mRotation, (int) mSprite[id].getSrcX(), (int) mSprite[id].getSrcY(), (int) mSprite[id].getWidth(), (int) mSprite[id].getHeight(), mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
						} else {
							spriteBatch.draw(mSprite[id].getTexture(), mSpriteData[i].mX - ox, height - (mSpriteData[i].mY - oy + mSprite[id].getHeight()), ox, mSprite[id].getHeight() - oy, mSprite[id].getWidth(), mSprite[id].getHeight(),
									mSpriteData[i].mScaleX, mSpriteData[i].mScaleY, mSpriteData[i].mRotation, (int) mSprite[id].getSrcX(), (int) mSprite[id].getSrcY(), (int) mSprite[id].getWidth(), (int) mSprite[id].getHeight(), mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
						}
						break;
					// 砖块大小
					case 1:
						if (!mSpriteData[i].mIsAssignOrigin) {
							// Draw size and source size both come from mX2, mY2 (width, height),
							// with mX1, mY1 as the source's left and top, while placement and
							// pivot still use the loaded sprite's height.
							spriteBatch.draw(mSprite[id].getTexture(), mSpriteData[i].mX - ox, height - (mSpriteData[i].mY - oy + mSprite[id].getHeight()), ox, mSprite[id].getHeight() - oy, mSpriteData[i].mX2, mSpriteData[i].mY2, mSpriteData[i].mScaleX,
									mSpriteData[i].mScaleY, mSpriteData[i].mRotation, (int) mSpriteData[i].mX1, (int) mSpriteData[i].mY1, (int) mSpriteData[i].mX2, (int) mSpriteData[i].mY2, mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
						} else {
							spriteBatch.draw(mSprite[id].getTexture(), mSpriteData[i].mX - ox, height - (mSpriteData[i].mY - oy + mSprite[id].getHeight()), ox, mSprite[id].getHeight() - oy, mSpriteData[i].mX2, mSpriteData[i].mY2, mSpriteData[i].mScaleX,
									mSpriteData[i].mScaleY, mSpriteData[i].mRotation, (int) mSpriteData[i].mX1, (int) mSpriteData[i].mY1, (int) mSpriteData[i].mX2, (int) mSpriteData[i].mY2, mSpriteData[i].mFlipX, mSpriteData[i].mFlipY);
						}
						break;
					}
				}
				// Counted once per matching entry; reaching the queue length lets this call and
				// every later call for the frame stop early.
				mCurDrawedSpriteCount++;
				if (mCurDrawedSpriteCount >= mCurDrawSpriteCount)
					return;
			}
		}
	}

	// 初始化精灵
	public void initSprite(final int spriteCount) {
		// mSpriteTotal bounds the draw queue and the loops in freeACT and freeAll.
		mSpriteTotal = spriteCount;
		int i;
		// mSprite is static and only created when null, so it is sized by the first call and later
		// managers reuse it, while each instance gets its own draw queue below.
		if (mSprite == null) {
			mSprite = new CCSprite[spriteCount];
			for (i = 0; i < spriteCount; i++) {
				mSprite[i] = new CCSprite();
			}
		}
		// The queue holds one preallocated CCSpriteData per slot; writeSprite overwrites slots
		// instead of allocating.
		mSpriteData = new CCSpriteData[spriteCount];
		for (i = 0; i < spriteCount; i++) {
			mSpriteData[i] = new CCSpriteData();
		}
	}

	/**
	 * Reads the whole resource file into mFileBuff only when no buffer is held; while one is held
	 * the new filename is ignored until closeCfgFile clears it.
	 */
	private void loadCfgFile(String filename) {
		if (mFileBuff == null) {
			FileHandle resFile = Gbd.files.internal(filename);
			mFileLen = resFile.length();
			// The length is cast to int, so the file must fit in one array.
			mFileBuff = new byte[(int) mFileLen];
			try (InputStream iRes = resFile.read()) {
				// readFully keeps reading until the buffer is full; a file shorter than its
				// reported length raises EOFException, which the catch below handles as an
				// IOException.
				new DataInputStream(iRes).readFully(mFileBuff);
			} catch (IOException e) {
				e.printStackTrace();
				// After a read error the buffer is dropped and the length reset to 0, which makes
				// initACT and loadACT skip loading.
				mFileBuff = null;
				mFileLen = 0;
			}
		}
	}

	/**
	 * Dropping the buffer and zeroing the length makes later loadACT calls return true and initACT
	 * return at once until the next loadACTBegin.
	 */
	private void closeCfgFile() {
		if (mFileBuff != null)
			mFileBuff = null;
		mFileLen = 0;
	}

	/**
	 * Must precede initACT(int) or a run of loadACT calls; it only reads the file, and parsing
	 * happens there.
	 */
	public void loadACTBegin(String resFileName) {
		loadCfgFile(resFileName);
	}

	/**
	 * Call after initACT, or after loadACT has returned true; releasing earlier makes the next
	 * loadACT report completion without loading the remaining textures.
	 */
	public void loadACTEnd() {
		closeCfgFile();
	}

	// 初始资源(分步加载)
	public boolean loadACT(int fileIndex) {
		// Without a loaded file the method reports completion, so a caller looping until true
		// stops.
		if (mFileLen == 0)
			return true;
		// The first call for a segment only sets up state; each later call loads one texture.
		// Example with 3 textures: calls 1 to 3 return false, and call 4 loads the third texture
		// and returns true.
		if (!mFirstLoadACT) {
			initTextureCache();
			TextureCacheData texturData = new TextureCacheData(0, fileIndex);
			// A segment whose key is already in the cache counts as loaded, so nothing is parsed.
			if (mTextureCache.checkIsLoad(texturData)) {
				return true;
			}
			mFirstLoadACT = true;
			// This segment's header table entry, little-endian, sits at fileIndex * 4; mFileAddr
			// is an absolute offset into the buffer.
			mResFileHead.mTextureNum = getBufferData(mFileBuff, fileIndex * ResFileHeadSize, 2);
			mResFileHead.mFileAddr = getBufferData(mFileBuff, fileIndex * ResFileHeadSize + 2, 2);
			mCurLoadTexureIdx = 0;
		} else {
			// Later calls use the fileIndex passed now for the cache key and sprite tags, while
			// offsets come from the header read on the first call, so the same index must be
			// passed throughout.
			TextureCacheData texturData = new TextureCacheData(0, fileIndex);
			// Header of texture number mCurLoadTexureIdx: with mFileAddr 100 and index 1 it starts
			// at 100 + 72 = 172. The index advances before parsing so the completion check below
			// sees how many textures are loaded.
			int baseOffset = mCurLoadTexureIdx * TexureFileHeadSize + mResFileHead.mFileAddr;
			mCurLoadTexureIdx++;
			mTextureFileHead.mSpriteNum = getBufferData(mFileBuff, baseOffset, 4);
			baseOffset += 4;
			mTextureFileHead.mSpriteDataAddr = getBufferData(mFileBuff, baseOffset, 4);
			baseOffset += 4;
			copyBufferData(mFileBuff, mTextureFileHead.mTextureName, baseOffset, TextureNameLength);
			// The 64 name bytes are decoded with the platform charset and trimmed, which also
			// strips zero padding because trim removes every char up to U+0020.
			CCTexture tex = new CCTexture(Gbd.files.internal(CCCanvas.getSpriteFullName(new String(mTextureFileHead.mTextureName).trim())));
			// Every texture of the segment is added under the same key, which is what checkIsLoad
			// and removeTexture look up.
			mTextureCache.addTexture(texturData, tex);
			for (int j = 0; j < mTextureFileHead.mSpriteNum; j++) {
				// Sprite record j sits at mSpriteDataAddr + j * 26, with its fields 2 bytes apart.
				baseOffset = j * SpriteDataSize + mTextureFileHead.mSpriteDataAddr;
				mSpriteResData.SpriteID = getBufferData(mFileBuff, baseOffset, 2);
				mSpriteResData.Left = getBufferData(mFileBuff, baseOffset + 2, 2);
				mSpriteResData.Top = getBufferData(mFileBuff, baseOffset + 4, 2);
				mSpriteResData.Right = getBufferData(mFileBuff, baseOffset + 6, 2);
				mSpriteResData.Bottom = getBufferData(mFileBuff, baseOffset + 8, 2);
				mSpriteResData.CenterX = getBufferData(mFileBuff, baseOffset + 10, 2);
				mSpriteResData.CenterY = getBufferData(mFileBuff, baseOffset + 12, 2);
				mSpriteResData.HitXL = getBufferData(mFileBuff, baseOffset + 14, 2);
				mSpriteResData.HitXR = getBufferData(mFileBuff, baseOffset + 16, 2);
				mSpriteResData.HitYU = getBufferData(mFileBuff, baseOffset + 18, 2);
				mSpriteResData.HitYD = getBufferData(mFileBuff, baseOffset + 20, 2);
				mSpriteResData.HitZF = getBufferData(mFileBuff, baseOffset + 22, 2);
				mSpriteResData.HitZB = getBufferData(mFileBuff, baseOffset + 24, 2);
				// 16位有符号数扩展为32位
				if ((mSpriteResData.CenterX & 0x8000) != 0)
					mSpriteResData.CenterX |= 0xFFFF0000;
				// Example: a stored 0xFFF6 reads as 65526, and setting the upper 16 bits turns it
				// into -10. SpriteID and the Left, Top, Right and Bottom fields are not extended
				// and stay in 0 to 65535.
				if ((mSpriteResData.CenterY & 0x8000) != 0)
					mSpriteResData.CenterY |= 0xFFFF0000;
				if ((mSpriteResData.HitXL & 0x8000) != 0)
					mSpriteResData.HitXL |= 0xFFFF0000;
				if ((mSpriteResData.HitXR & 0x8000) != 0)
					mSpriteResData.HitXR |= 0xFFFF0000;
				if ((mSpriteResData.HitYU & 0x8000) != 0)
					mSpriteResData.HitYU |= 0xFFFF0000;
				if ((mSpriteResData.HitYD & 0x8000) != 0)
					mSpriteResData.HitYD |= 0xFFFF0000;
				if ((mSpriteResData.HitZF & 0x8000) != 0)
					mSpriteResData.HitZF |= 0xFFFF0000;
				if ((mSpriteResData.HitZB & 0x8000) != 0)
					mSpriteResData.HitZB |= 0xFFFF0000;
				// SpriteID from the file picks the slot in the static array, so records from any
				// segment can fill any slot, and a later load overwrites an earlier one.
				mSprite[mSpriteResData.SpriteID].setTexture(tex);
				// The segment tag is what freeACT matches on to release the sprite.
				mSprite[mSpriteResData.SpriteID].setSegmentId(fileIndex);
				mSprite[mSpriteResData.SpriteID].setOrigin(mSpriteResData.CenterX, mSpriteResData.CenterY);
				mSprite[mSpriteResData.SpriteID].setBounds(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
				mSprite[mSpriteResData.SpriteID].setRegion(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
				mSprite[mSpriteResData.SpriteID].setHitRangle(mSpriteResData.HitXL, mSpriteResData.HitXR, mSpriteResData.HitYU, mSpriteResData.HitYD, mSpriteResData.HitZF, mSpriteResData.HitZB);
			}
		}
		// Also reached right after setup, so a segment with no textures finishes on the first
		// call; clearing the flag lets the next call start a new segment.
		if (mCurLoadTexureIdx == mResFileHead.mTextureNum) {
			mFirstLoadACT = false;
			return true;
		} else {
			return false;
		}
	}

	// 获取共用纹理管理类
	private final void initTextureCache() {
		// Fetched lazily from Gbd.textureCache on first use.
		if (mTextureCache == null)
			mTextureCache = Gbd.textureCache;
	}

	// 初始资源
	public void initACT(int fileIndex) {
		// Loads all textures and sprites of one segment in a single call from the buffer read by
		// loadACTBegin, parsing the same layout as loadACT.
		initTextureCache();
		if (mFileLen == 0)
			return;
		TextureCacheData texturData = new TextureCacheData(0, fileIndex);
		// Already-cached segments are skipped, so calling twice for one index parses it once.
		if (mTextureCache.checkIsLoad(texturData))
			return;
		mResFileHead.mTextureNum = getBufferData(mFileBuff, fileIndex * ResFileHeadSize, 2);
		mResFileHead.mFileAddr = getBufferData(mFileBuff, fileIndex * ResFileHeadSize + 2, 2);
		// Texture i's header is at mFileAddr + i * 72; the loop body matches one loadACT step.
		for (int i = 0; i < mResFileHead.mTextureNum; i++) {
			int baseOffset = i * TexureFileHeadSize + mResFileHead.mFileAddr;
			mTextureFileHead.mSpriteNum = getBufferData(mFileBuff, baseOffset, 4);
			baseOffset += 4;
			mTextureFileHead.mSpriteDataAddr = getBufferData(mFileBuff, baseOffset, 4);
			baseOffset += 4;
			copyBufferData(mFileBuff, mTextureFileHead.mTextureName, baseOffset, TextureNameLength);
			CCTexture tex = new CCTexture(Gbd.files.internal(CCCanvas.getSpriteFullName(new String(mTextureFileHead.mTextureName).trim())));
			mTextureCache.addTexture(texturData, tex);
			for (int j = 0; j < mTextureFileHead.mSpriteNum; j++) {
				baseOffset = j * SpriteDataSize + mTextureFileHead.mSpriteDataAddr;
				mSpriteResData.SpriteID = getBufferData(mFileBuff, baseOffset, 2);
				mSpriteResData.Left = getBufferData(mFileBuff, baseOffset + 2, 2);
				mSpriteResData.Top = getBufferData(mFileBuff, baseOffset + 4, 2);
				mSpriteResData.Right = getBufferData(mFileBuff, baseOffset + 6, 2);
				mSpriteResData.Bottom = getBufferData(mFileBuff, baseOffset + 8, 2);
				mSpriteResData.CenterX = getBufferData(mFileBuff, baseOffset + 10, 2);
				mSpriteResData.CenterY = getBufferData(mFileBuff, baseOffset + 12, 2);
				mSpriteResData.HitXL = getBufferData(mFileBuff, baseOffset + 14, 2);
				mSpriteResData.HitXR = getBufferData(mFileBuff, baseOffset + 16, 2);
				mSpriteResData.HitYU = getBufferData(mFileBuff, baseOffset + 18, 2);
				mSpriteResData.HitYD = getBufferData(mFileBuff, baseOffset + 20, 2);
				mSpriteResData.HitZF = getBufferData(mFileBuff, baseOffset + 22, 2);
				mSpriteResData.HitZB = getBufferData(mFileBuff, baseOffset + 24, 2);
				// 16位有符号数扩展为32位
				if ((mSpriteResData.CenterX & 0x8000) != 0)
					mSpriteResData.CenterX |= 0xFFFF0000;
				if ((mSpriteResData.CenterY & 0x8000) != 0)
					mSpriteResData.CenterY |= 0xFFFF0000;
				if ((mSpriteResData.HitXL & 0x8000) != 0)
					mSpriteResData.HitXL |= 0xFFFF0000;
				if ((mSpriteResData.HitXR & 0x8000) != 0)
					mSpriteResData.HitXR |= 0xFFFF0000;
				if ((mSpriteResData.HitYU & 0x8000) != 0)
					mSpriteResData.HitYU |= 0xFFFF0000;
				if ((mSpriteResData.HitYD & 0x8000) != 0)
					mSpriteResData.HitYD |= 0xFFFF0000;
				if ((mSpriteResData.HitZF & 0x8000) != 0)
					mSpriteResData.HitZF |= 0xFFFF0000;
				if ((mSpriteResData.HitZB & 0x8000) != 0)
					mSpriteResData.HitZB |= 0xFFFF0000;
				mSprite[mSpriteResData.SpriteID].setTexture(tex);
				mSprite[mSpriteResData.SpriteID].setSegmentId(fileIndex);
				mSprite[mSpriteResData.SpriteID].setOrigin(mSpriteResData.CenterX, mSpriteResData.CenterY);
				mSprite[mSpriteResData.SpriteID].setBounds(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
				mSprite[mSpriteResData.SpriteID].setRegion(mSpriteResData.Left, mSpriteResData.Top, mSpriteResData.Right, mSpriteResData.Bottom);
				mSprite[mSpriteResData.SpriteID].setHitRangle(mSpriteResData.HitXL, mSpriteResData.HitXR, mSpriteResData.HitYU, mSpriteResData.HitYD, mSpriteResData.HitZF, mSpriteResData.HitZB);
			}
		}
	}

	/**
	 * Reads, parses and releases in one call. If a buffer is still held from an open loadACTBegin,
	 * that buffer is parsed instead of resFileName and is released on return.
	 */
	public void initACT(String resFileName, int fileIndex) {
		loadACTBegin(resFileName);
		initACT(fileIndex);
		loadACTEnd();
	}

	// 清除资源(分步加载)
	public void freeACT(int fileIndex) {
		// Untags every sprite of the segment by setting its segment id to -1, then removes the
		// segment's textures from the shared cache.
		int i;
		for (i = 0; i < mSpriteTotal; i++) {
			if (mSprite[i].getSegmentId() == fileIndex) {
				mSprite[i].setSegmentId(-1);
			}
		}
		TextureCacheData texturData = new TextureCacheData(0, fileIndex);
		// The cache may not have been fetched yet if nothing was loaded through this manager.
		if (mTextureCache == null)
			mTextureCache = Gbd.textureCache;
		mTextureCache.removeTexture(texturData);
	}

	// 清除所有资源
	public void freeAll() {
		// Untags every sprite, then calls remveAllTexture on the shared cache instead of removing
		// segments one by one.
		for (int i = 0; i < mSpriteTotal; i++) {
			mSprite[i].setSegmentId(-1);
		}
		mTextureCache.remveAllTexture();
	}

	/**
	 * writeSprite 七巧板写图 (普通写图)
	 */
	// 普通写图(格式化的图片也好)
	public void writeSprite(int spriteId, float x, float y, int depth) {
		// Queues a plain draw with white tint, full alpha, and no rotation, flip or scaling, using
		// the sprite's own origin; a negative id or a full queue drops the request silently. The
		// canvas offset is added to the position at queue time, and the mode 0 draw ignores mX1 to
		// mY4 left over from earlier entries.
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mRed = mSpriteData[mCurDrawSpriteCount].mGreen = mSpriteData[mCurDrawSpriteCount].mBlue = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mRotation = 0.0f;
		mSpriteData[mCurDrawSpriteCount].mFlipX = false;
		mSpriteData[mCurDrawSpriteCount].mFlipY = false;
		mSpriteData[mCurDrawSpriteCount].mScaleX = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mScaleY = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
		mCurDrawSpriteCount++;
	}

	/**
	 * Same as the plain overload but sets mIsAssignOrigin, so onDraw pivots on (ox, oy) instead of
	 * the sprite's loaded origin.
	 */
	public void writeSprite(int spriteId, float x, float y, int depth, int ox, int oy) {
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mRed = mSpriteData[mCurDrawSpriteCount].mGreen = mSpriteData[mCurDrawSpriteCount].mBlue = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mRotation = 0.0f;
		mSpriteData[mCurDrawSpriteCount].mFlipX = false;
		mSpriteData[mCurDrawSpriteCount].mFlipY = false;
		mSpriteData[mCurDrawSpriteCount].mScaleX = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mScaleY = 1.0f;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
		mSpriteData[mCurDrawSpriteCount].mOriginX = ox;
		mSpriteData[mCurDrawSpriteCount].mOriginY = oy;
		mCurDrawSpriteCount++;
	}

	// 普通写图(格式化的图片也好)
	public void writeSprite(int spriteId, float x, float y, int depth, float red, float green, float blue, float alpha, float scalex, float scaley, float rotation, boolean flipX, boolean flipY) {
		// Full-control overload; rotation is stored as 360 - rotation, reversing its direction: 30
		// is stored as 330, which equals -30 modulo 360.
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
		mCurDrawSpriteCount++;
	}

	/**
	 * As the previous overload, with an origin (ox, oy) that replaces the sprite's own.
	 */
	public void writeSprite(int spriteId, float x, float y, int depth, int ox, int oy, float red, float green, float blue, float alpha, float scalex, float scaley, float rotation, boolean flipX, boolean flipY) {
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 0;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
		mSpriteData[mCurDrawSpriteCount].mOriginX = ox;
		mSpriteData[mCurDrawSpriteCount].mOriginY = oy;
		mCurDrawSpriteCount++;
	}

	// 砖块精灵
	public void writeSprite(int spriteId, float x, float y, int depth, int left, int top, int width, int height, float red, float green, float blue, float alpha, float scalex, float scaley, float rotation, boolean flipX,
			boolean flipY) {
		// Brick mode 1: left and top go into mX1, mY1 and width and height into mX2, mY2, which
		// onDraw uses as both the source rectangle and the draw size.
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mX1 = left;
		mSpriteData[mCurDrawSpriteCount].mY1 = top;
		mSpriteData[mCurDrawSpriteCount].mX2 = width;
		mSpriteData[mCurDrawSpriteCount].mY2 = height;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 1;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
		mCurDrawSpriteCount++;
	}

	/**
	 * Brick mode with an assigned origin; a flip in onDraw still mirrors it against the loaded
	 * sprite's width and height, not the brick size.
	 */
	public void writeSprite(int spriteId, float x, float y, int depth, int ox, int oy, int left, int top, int width, int height, float red, float green, float blue, float alpha, float scalex, float scaley, float rotation,
			boolean flipX, boolean flipY) {
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mX1 = left;
		mSpriteData[mCurDrawSpriteCount].mY1 = top;
		mSpriteData[mCurDrawSpriteCount].mX2 = width;
		mSpriteData[mCurDrawSpriteCount].mY2 = height;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 1;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
		mSpriteData[mCurDrawSpriteCount].mOriginX = ox;
		mSpriteData[mCurDrawSpriteCount].mOriginY = oy;
		mCurDrawSpriteCount++;
	}

	// 七巧板精灵
	public void writeSprite(int spriteId, float x, float y, int depth, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float red, float green, float blue, float alpha,
			float scalex, float scaley, float rotation, boolean flipX, boolean flipY) {
		// Tangram mode 2: stores the four corner points in mX1 to mY4 and tags the entry with mode
		// 2.
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mX1 = x1;
		mSpriteData[mCurDrawSpriteCount].mY1 = y1;
		mSpriteData[mCurDrawSpriteCount].mX2 = x2;
		mSpriteData[mCurDrawSpriteCount].mY2 = y2;
		mSpriteData[mCurDrawSpriteCount].mX3 = x3;
		mSpriteData[mCurDrawSpriteCount].mY3 = y3;
		mSpriteData[mCurDrawSpriteCount].mX4 = x4;
		mSpriteData[mCurDrawSpriteCount].mY4 = y4;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 2;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = false;
		mCurDrawSpriteCount++;
	}

	/**
	 * Tangram mode with an assigned origin (ox, oy).
	 */
	public void writeSprite(int spriteId, float x, float y, int depth, int ox, int oy, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float red, float green, float blue,
			float alpha, float scalex, float scaley, float rotation, boolean flipX, boolean flipY) {
		if (spriteId < 0 || mCurDrawSpriteCount >= mSpriteTotal)
			return;
		mSpriteData[mCurDrawSpriteCount].mSpriteId = spriteId;
		mSpriteData[mCurDrawSpriteCount].mX = CCCanvas.mSpriteOffsetX + x;
		mSpriteData[mCurDrawSpriteCount].mY = CCCanvas.mSpriteOffsetY + y;
		mSpriteData[mCurDrawSpriteCount].mDepth = depth;
		mSpriteData[mCurDrawSpriteCount].mAlpha = alpha;
		mSpriteData[mCurDrawSpriteCount].mRed = red;
		mSpriteData[mCurDrawSpriteCount].mGreen = green;
		mSpriteData[mCurDrawSpriteCount].mBlue = blue;
		mSpriteData[mCurDrawSpriteCount].mRotation = 360.0f - rotation;
		mSpriteData[mCurDrawSpriteCount].mFlipX = flipX;
		mSpriteData[mCurDrawSpriteCount].mFlipY = flipY;
		mSpriteData[mCurDrawSpriteCount].mScaleX = scalex;
		mSpriteData[mCurDrawSpriteCount].mScaleY = scaley;
		mSpriteData[mCurDrawSpriteCount].mX1 = x1;
		mSpriteData[mCurDrawSpriteCount].mY1 = y1;
		mSpriteData[mCurDrawSpriteCount].mX2 = x2;
		mSpriteData[mCurDrawSpriteCount].mY2 = y2;
		mSpriteData[mCurDrawSpriteCount].mX3 = x3;
		mSpriteData[mCurDrawSpriteCount].mY3 = y3;
		mSpriteData[mCurDrawSpriteCount].mX4 = x4;
		mSpriteData[mCurDrawSpriteCount].mY4 = y4;
		mSpriteData[mCurDrawSpriteCount].mIsCustomSize = 2;
		mSpriteData[mCurDrawSpriteCount].mIsAssignOrigin = true;
		mSpriteData[mCurDrawSpriteCount].mOriginX = ox;
		mSpriteData[mCurDrawSpriteCount].mOriginY = oy;
		mCurDrawSpriteCount++;
	}

	/**
	 * The hit-range getters return 0 for a negative id and otherwise the value set at load, which
	 * may be negative after sign extension; ids must be below the array length.
	 */
	public final int getXHitL(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getXHitL());
	}

	public final int getXHitR(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getXHitR());
	}

	/**
	 * Same pattern for the vertical range, loaded from HitYU and HitYD.
	 */
	public final int getYHitU(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getYHitU());
	}

	public final int getYHitD(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getYHitD());
	}

	/**
	 * Same pattern for the depth range, loaded from HitZF and HitZB.
	 */
	public final int getZHitF(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getZHitF());
	}

	public final int getZHitB(int spriteId) {
		return ((spriteId < 0) ? 0 : mSprite[spriteId].getZHitB());
	}

	// 取sprite 过程中加载用
	public final CCSprite getSprite(int spriteId) {
		// Returns the array element itself, so changes made through it affect every later draw of
		// that id; a negative id gives null.
		return ((spriteId < 0) ? null : mSprite[spriteId]);
	}

	/**
	 * Mirrors one 4-byte table entry; mFileAddr is read as 2 bytes, so texture headers must start
	 * within the first 65535 bytes.
	 */
	private class ResFileHead {// 管理资源文件头
		public int mTextureNum;
		public int mFileAddr;
	}

	/**
	 * Mirrors the 72-byte texture header; mTextureName is reused for every header, and each parse
	 * overwrites all 64 bytes.
	 */
	private class TextureFileHead {
		public int mSpriteNum;
		public int mSpriteDataAddr;
		public byte[] mTextureName = new byte[TextureNameLength];
	}

	/**
	 * Mirrors one 26-byte sprite record; fields are listed in file order, at offsets 0, 2 and so
	 * on up to 24.
	 */
	private class SpriteResData {
		public int SpriteID;
		public int Left;
		public int Top;
		public int Right;
		public int Bottom;
		public int CenterX;
		public int CenterY;
		public int HitXL;
		public int HitXR;
		public int HitYU;
		public int HitYD;
		public int HitZF;
		public int HitZB;
	}

	/**
	 * Reads byteCount bytes as a little-endian number: bytes 0x34, 0x12 give 0x1234 = 4660.
	 * Masking with 0xFF keeps Java's signed bytes from spreading ones into higher bits; with 4
	 * bytes, a top byte of 0x80 or more makes the int negative.
	 */
	private final int getBufferData(byte[] byteBuff, int baseOffset, int byteCount) {
		int data = 0;
		for (int i = 0; i < byteCount; i++) { // 低位在前，高位在后
			data += (byteBuff[baseOffset + i] & 0xFF) << i * 8;
		}
		return data;
	}

	/**
	 * Copies byteCount bytes starting at baseOffset into dstBuff from index 0; dstBuff must hold
	 * at least byteCount bytes and the source must reach baseOffset + byteCount, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	private final void copyBufferData(byte[] srcBuff, byte[] dstBuff, int baseOffset, int byteCount) {
		for (int i = 0; i < byteCount; i++) {
			dstBuff[i] = srcBuff[i + baseOffset];
		}
	}

}
