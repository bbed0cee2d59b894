package com.dalretec.gbd.graphics.tile;

/**
 * 斜45度地图的一个格子: 地形索引和属性
 */
public class CCIsoMapData {
	//地形索引, 按地图的terrainSprite[索引]取精灵; 负数为无地形, 不画
	public int mTerrainIdx = -1;
	//格子属性
	public int mAttr = 0;
}
