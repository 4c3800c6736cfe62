package cn.elrimex.adsUtils.registry;

import android.content.Context;

/**
 * 广告投放管理接口
 */

public interface AdsPlacement {
    public int getType();

    /**
     * The source passed here is the one given to startAds.
     */
    public void show(Context context, int source);

    public long getDelay();
}
