/*
 * Immutable cache key. Equality and hash both use the two ids, so two keys built from the same
 * group and segment find the same list. Example: group 2, segment 5 hashes to 2 * 31 + 5 = 67.
 */
package com.dalretec.gbd.graphics.texture;

/**
 * 纹理缓存的键: 组号和资源段号
 */
public class TextureCacheData {
	public final int mGroupId;
	public final int mSegmentId;

	public TextureCacheData(int groupId, int segmentId) {
		mGroupId = groupId;
		mSegmentId = segmentId;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TextureCacheData))
			return false;
		TextureCacheData other = (TextureCacheData) obj;
		return mGroupId == other.mGroupId && mSegmentId == other.mSegmentId;
	}

	@Override
	public int hashCode() {
		return mGroupId * 31 + mSegmentId;
	}
}
