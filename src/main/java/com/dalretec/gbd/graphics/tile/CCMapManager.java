package com.dalretec.gbd.graphics.tile;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.camera.OrthographicCamera;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.g2d.CCSpriteData;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;

import java.util.ArrayList;

/**
 * 地图管理类: 一个画布层上的若干层斜45度地图, 以及本帧写到地图上的精灵。
 * 格子(col, row)的中心在 (mapX + (col - row) * cellWidth / 2, mapY + (col + row) * cellHeight / 2),
 * 即(mapX, mapY)是格子(0, 0)的中心; 所有以像素给出的坐标都是画布坐标, 按同一规则换算成格子。
 */
public class CCMapManager {
	// 各层地图, 未打开或已关闭的层为null
	private MapLayer[] mMapLayer = null;
	// 地形在第几遍深度渲染时画出
	private int mDispDepth = 0;
	// 地图精灵队列, 每帧begin时清空
	private ArrayList<MapSpriteData> mSpriteData = new ArrayList<MapSpriteData>();
	/**
	 * Entries below this count are this frame's sprites. Later entries in the list are kept only
	 * for reuse.
	 */
	private int mCurDrawSpriteCount = 0;

	private static class MapLayer {
		// 格子数据 [row][col]
		CCIsoMapData[][] mData;
		int mCellSum, mRowSum;
		int mCellWidth, mCellHeight;
		int mX, mY;
		int[] mTerrainSprite;
		boolean mTerrainVisible = true;
	}

	private static class MapSpriteData extends CCSpriteData {
		// 精灵随哪一层地图画出
		int mDispLayer;
	}

	/**
	 * Makes room for maxMapNum map layers, all closed. The canvas layer index is not needed here:
	 * CCCanvas hands the camera and the batch of the layer to draw.
	 */
	public void initMap(int maxMapNum, int canvasLayerIdx, int dispDepth) {
		// Drops every open layer. The sprite queue's objects stay for reuse.
		mMapLayer = new MapLayer[maxMapNum];
		// One terrain pass is shared by all map layers.
		mDispDepth = dispDepth;
		mCurDrawSpriteCount = 0;
	}

	/**
	 * Opens map layer mapLayer with cellSum columns and rowSum rows of empty cells (no terrain,
	 * attribute 0). The map is placed so that the centre of cell (col, row) lies on the canvas
	 * origin; terrainSprite maps a terrain index to a sprite id.
	 */
	public void initMap(int mapLayer, int cellSum, int rowSum, int cellWidth, int cellHeight,
			int col, int row, int[] terrainSprite) {
		MapLayer layer = new MapLayer();
		layer.mData = new CCIsoMapData[rowSum][cellSum];
		for (int r = 0; r < rowSum; r++)
			for (int c = 0; c < cellSum; c++)
				layer.mData[r][c] = new CCIsoMapData();
		layer.mCellSum = cellSum;
		layer.mRowSum = rowSum;
		layer.mCellWidth = cellWidth;
		layer.mCellHeight = cellHeight;
		// Example: col 3, row 1 and a 64 x 32 cell give mX = -64 and mY = -64, so cell (3, 1)
		// centres on (0, 0).
		layer.mX = -(col - row) * cellWidth / 2;
		layer.mY = -(col + row) * cellHeight / 2;
		layer.mTerrainSprite = terrainSprite;
		// Replaces any layer already open at this index.
		mMapLayer[mapLayer] = layer;
	}

	public void closeMap(int mapLayer) {
		mMapLayer[mapLayer] = null;
	}

	public CCIsoMapData[][] getMapData(int mapLayer) {
		return (mMapLayer[mapLayer] != null) ? mMapLayer[mapLayer].mData : null;
	}

	/**
	 * Moves the centre of cell (0, 0); the call is ignored for a closed layer.
	 */
	public void updateMapCoord(int mapLayer, int x, int y) {
		if (mMapLayer[mapLayer] != null) {
			mMapLayer[mapLayer].mX = x;
			mMapLayer[mapLayer].mY = y;
		}
	}

	public int getMapX(int mapLayer) {
		return (mMapLayer[mapLayer] != null) ? mMapLayer[mapLayer].mX : 0;
	}

	public int getMapY(int mapLayer) {
		return (mMapLayer[mapLayer] != null) ? mMapLayer[mapLayer].mY : 0;
	}

	// 菱形地图外框的宽高
	public int getMapWidth(int mapLayer) {
		MapLayer layer = mMapLayer[mapLayer];
		// Width of the diamond's bounding box. For example, 10 columns, 10 rows and cells 64 wide
		// give 640.
		return (layer != null) ? (layer.mCellSum + layer.mRowSum) * layer.mCellWidth / 2 : 0;
	}

	public int getMapHeight(int mapLayer) {
		MapLayer layer = mMapLayer[mapLayer];
		return (layer != null) ? (layer.mCellSum + layer.mRowSum) * layer.mCellHeight / 2 : 0;
	}

	public void setDispDepth(int dispDepth) {
		mDispDepth = dispDepth;
	}

	public void setTerrainVisible(int mapLayer, boolean visible) {
		if (mMapLayer[mapLayer] != null)
			mMapLayer[mapLayer].mTerrainVisible = visible;
	}

	// 地图外或未打开的层返回null
	private CCIsoMapData getCell(int mapLayer, int col, int row) {
		MapLayer layer = mMapLayer[mapLayer];
		if (layer == null || col < 0 || row < 0 || col >= layer.mCellSum || row >= layer.mRowSum)
			return null;
		return layer.mData[row][col];
	}

	// 地图外的格子返回-1
	public int getAttr(int mapLayer, int destCol, int destRow) {
		// -1 means outside the map or a closed layer; a stored attribute of -1 reads the same.
		CCIsoMapData cell = getCell(mapLayer, destCol, destRow);
		return (cell != null) ? cell.mAttr : -1;
	}

	public void setAttr(int mapLayer, int destCol, int destRow, int destAttr) {
		CCIsoMapData cell = getCell(mapLayer, destCol, destRow);
		if (cell != null)
			cell.mAttr = destAttr;
	}

	public void updateAttr(int mapLayer, int destVirX, int destVirY, int destAttr) {
		int[] cellAndRow = getCellAndRow(mapLayer, destVirX, destVirY);
		// A closed layer gives {0, 0}, which getCell then rejects, so nothing changes.
		setAttr(mapLayer, cellAndRow[0], cellAndRow[1], destAttr);
	}

	public void setTerrain(int mapLayer, int destCol, int destRow, int dstTerrainIdx) {
		CCIsoMapData cell = getCell(mapLayer, destCol, destRow);
		if (cell != null)
			cell.mTerrainIdx = dstTerrainIdx;
	}

	public void updateTerrain(int mapLayer, int destPixOffsetX, int destPixOffsetY, int dstTerrainIdx) {
		int[] cellAndRow = getCellAndRow(mapLayer, destPixOffsetX, destPixOffsetY);
		setTerrain(mapLayer, cellAndRow[0], cellAndRow[1], dstTerrainIdx);
	}

	/**
	 * Returns {col, row} of the cell whose diamond holds the canvas point, which may lie outside
	 * the map; {0, 0} for a closed layer. It inverts the centre rule: col - row = 2 * dx / cellWidth
	 * and col + row = 2 * dy / cellHeight, rounded to the nearest cell.
	 */
	public int[] getCellAndRow(int mapLayer, int destVirX, int destVirY) {
		int[] cellAndRow = new int[2];
		MapLayer layer = mMapLayer[mapLayer];
		if (layer != null) {
			float dx = (float) (destVirX - layer.mX) / layer.mCellWidth;
			float dy = (float) (destVirY - layer.mY) / layer.mCellHeight;
			// col = dy + dx and row = dy - dx, each rounded half up. With the initMap example,
			// point (0, 0) gives dx 1 and dy 2, so col 3, row 1.
			cellAndRow[0] = (int) Math.floor(dy + dx + 0.5f);
			cellAndRow[1] = (int) Math.floor(dy - dx + 0.5f);
		}
		return cellAndRow;
	}

	// 开始绘图, 清空地图精灵队列
	public void begin() {
		// Only the count resets; the entries are overwritten as new sprites are written.
		mCurDrawSpriteCount = 0;
	}

	// 取队列中的下一项并设为普通写图
	private MapSpriteData nextSprite(int spriteId, float dstX, float dstY, int dstDepth, int dispLayerIdx) {
		// The queue only grows. A reused entry gets every field reset except its source and origin
		// values, which are read only when their flags are set.
		if (mCurDrawSpriteCount == mSpriteData.size())
			mSpriteData.add(new MapSpriteData());
		MapSpriteData d = mSpriteData.get(mCurDrawSpriteCount++);
		d.mSpriteId = spriteId;
		d.mX = dstX;
		d.mY = dstY;
		d.mDepth = dstDepth;
		d.mDispLayer = dispLayerIdx;
		d.mRed = d.mGreen = d.mBlue = d.mAlpha = 1.0f;
		d.mScaleX = d.mScaleY = 1.0f;
		d.mRotation = 0.0f;
		d.mFlipX = d.mFlipY = false;
		d.mIsCustomSize = 0;
		d.mIsAssignOrigin = false;
		return d;
	}

	// 颜色、缩放、旋转和翻转, 旋转方向同CCSpriteManager
	private void setLook(MapSpriteData d, float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle, boolean isFlipX, boolean isFlipY) {
		d.mRed = dstRed;
		d.mGreen = dstGreen;
		d.mBlue = dstBlue;
		d.mAlpha = dstAlpha;
		d.mScaleX = dstScaleX;
		d.mScaleY = dstScaleY;
		// Reverses the angle for the batch: 90 becomes 270.
		d.mRotation = 360.0f - dstAngle;
		d.mFlipX = isFlipX;
		d.mFlipY = isFlipY;
	}

	// 源区域: 纹理上的左、上、宽、高
	private void setSrc(MapSpriteData d, float srcX, float srcY, float srcWidth, float srcHeight) {
		d.mIsCustomSize = 1;
		d.mX1 = srcX;
		d.mY1 = srcY;
		d.mX2 = srcWidth;
		d.mY2 = srcHeight;
	}

	// 中心点, 相对于所画区域的左上角
	private void setOrigin(MapSpriteData d, int texOffsetX, int texOffsetY) {
		d.mIsAssignOrigin = true;
		d.mOriginX = texOffsetX;
		d.mOriginY = texOffsetY;
	}

	// 地图精灵, 负的精灵索引不写; 坐标为画布坐标, 随dispLayerIdx层地图在dstZFade遍深度画出
	public void writeSprite(int spriteId, float dstX, float dstY, int dstDepth, int dispLayerIdx) {
		// Queued until the next begin. draw shows it only in the pass equal to dstDepth.
		if (spriteId >= 0)
			nextSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
	}

	public void writeSprite(int spriteId, float dstX, float dstY, int dstDepth,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle,
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if (spriteId < 0)
			return;
		MapSpriteData d = nextSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
		setLook(d, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
	}

	public void writeSprite(int spriteId, float dstX, float dstY, int dstDepth,
			float srcX, float srcY, float srcWidth, float srcHeight,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle,
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if (spriteId < 0)
			return;
		MapSpriteData d = nextSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
		setLook(d, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
		setSrc(d, srcX, srcY, srcWidth, srcHeight);
	}

	public void writeSprite(int spriteId, float dstX, float dstY, int dstDepth,
			int texOffsetX, int texOffsetY,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle,
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if (spriteId < 0)
			return;
		MapSpriteData d = nextSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
		setLook(d, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
		setOrigin(d, texOffsetX, texOffsetY);
	}

	public void writeSprite(int spriteId, float dstX, float dstY, int dstDepth,
			int texOffsetX, int texOffsetY,
			float srcX, float srcY, float srcWidth, int srcHeight,
			float dstRed, float dstGreen, float dstBlue, float dstAlpha,
			float dstScaleX, float dstScaleY, float dstAngle,
			boolean isFlipX, boolean isFlipY, int dispLayerIdx) {
		if (spriteId < 0)
			return;
		MapSpriteData d = nextSprite(spriteId, dstX, dstY, dstDepth, dispLayerIdx);
		setLook(d, dstRed, dstGreen, dstBlue, dstAlpha, dstScaleX, dstScaleY, dstAngle, isFlipX, isFlipY);
		setSrc(d, srcX, srcY, srcWidth, srcHeight);
		setOrigin(d, texOffsetX, texOffsetY);
	}

	/**
	 * Draws depth pass drawDepth, map layer by map layer: at the pass set by setDispDepth the
	 * layer's visible terrain (rows back to front), then the map sprites written to that layer
	 * for this pass, in the order they were written.
	 */
	public void draw(OrthographicCamera camera, CCSpriteBatch spriteBatch, int drawDepth) {
		for (int i = 0; i < mMapLayer.length; i++) {
			MapLayer layer = mMapLayer[i];
			if (drawDepth == mDispDepth && layer != null && layer.mTerrainVisible) {
				// Terrain is drawn untinted, whatever colour the batch was last given.
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				for (int r = 0; r < layer.mRowSum; r++) {
					for (int c = 0; c < layer.mCellSum; c++) {
						int idx = layer.mData[r][c].mTerrainIdx;
						// Skips empty cells, indices past the terrain table, and table entries
						// below 0.
						if (idx < 0 || idx >= layer.mTerrainSprite.length || layer.mTerrainSprite[idx] < 0)
							continue;
						CCSprite s = CCSpriteManager.mSprite[layer.mTerrainSprite[idx]];
						drawRegion(spriteBatch, s, layer.mX + (c - r) * layer.mCellWidth / 2.0f,
								layer.mY + (c + r) * layer.mCellHeight / 2.0f, s.getOriginX(), s.getOriginY(),
								s.getSrcX(), s.getSrcY(), s.getWidth(), s.getHeight(), 1.0f, 1.0f, 0.0f, false, false);
					}
				}
			}
			// This runs even when the layer is closed, so sprites written to a closed layer still
			// draw. A dispLayer at or beyond mMapLayer.length never draws.
			for (int j = 0; j < mCurDrawSpriteCount; j++) {
				MapSpriteData d = mSpriteData.get(j);
				// Every pass scans the whole queue, which keeps write order within a layer.
				if (d.mDispLayer != i || d.mDepth != drawDepth)
					continue;
				CCSprite s = CCSpriteManager.mSprite[d.mSpriteId];
				spriteBatch.setColor(d.mRed, d.mGreen, d.mBlue, d.mAlpha);
				boolean src = (d.mIsCustomSize == 1);
				drawRegion(spriteBatch, s, d.mX, d.mY,
						d.mIsAssignOrigin ? d.mOriginX : s.getOriginX(), d.mIsAssignOrigin ? d.mOriginY : s.getOriginY(),
						src ? d.mX1 : s.getSrcX(), src ? d.mY1 : s.getSrcY(),
						src ? d.mX2 : s.getWidth(), src ? d.mY2 : s.getHeight(),
						d.mScaleX, d.mScaleY, d.mRotation, d.mFlipX, d.mFlipY);
			}
		}
	}

	/**
	 * Draws the region (srcX, srcY, width, height) of the sprite's texture with its origin at the
	 * canvas point (x, y), as CCSpriteManager.onDraw does: canvas y points down, the batch's up.
	 */
	private void drawRegion(CCSpriteBatch spriteBatch, CCSprite s, float x, float y, float originX, float originY,
			float srcX, float srcY, float width, float height,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		// Flipping mirrors the origin: width 64 with originX 10 gives ox 54.
		float ox = flipX ? width - originX : originX;
		float oy = flipY ? height - originY : originY;
		// Canvas y grows down, batch y grows up. With app height 480, y 100, oy 16 and height 32,
		// the bottom edge lands at 480 - 116 = 364. The origin is passed from the bottom-left
		// corner.
		spriteBatch.draw(s.getTexture(), x - ox, Gbd.graphics.getAppHeight() - (y - oy + height), ox, height - oy,
				width, height, scaleX, scaleY, rotation, (int) srcX, (int) srcY, (int) width, (int) height, flipX, flipY);
	}
}
