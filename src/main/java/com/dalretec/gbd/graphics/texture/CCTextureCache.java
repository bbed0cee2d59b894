/*
 * Groups loaded textures in lists keyed by group and segment id. addTexture appends to the key's
 * list and creates the list on first use. The removal methods drop whole lists of references and
 * do nothing else to the textures.
 */
package com.dalretec.gbd.graphics.texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 共用纹理管理: 按(组号, 资源段号)保存已加载的纹理
 */
public class CCTextureCache {
	private final HashMap<TextureCacheData, List<CCTexture>> mTextures = new HashMap<TextureCacheData, List<CCTexture>>();

	public boolean checkIsLoad(TextureCacheData key) {
		// True once any texture has been added for the key, until that key is removed.
		return mTextures.containsKey(key);
	}

	public void addTexture(TextureCacheData key, CCTexture texture) {
		List<CCTexture> list = mTextures.get(key);
		if (list == null) {
			list = new ArrayList<CCTexture>();
			mTextures.put(key, list);
		}
		list.add(texture);
	}

	public void removeTexture(TextureCacheData key) {
		mTextures.remove(key);
	}

	public void remveAllTexture() {
		mTextures.clear();
	}
}
