/*
 * Load hook; AdsManager.loadAll invokes it only on the first registered loader.
 */
package cn.elrimex.adsUtils.registry;

import android.content.Context;

/**
 * 广告加载器
 */

public interface AdsLoader {
    public void load(Context context);
}
