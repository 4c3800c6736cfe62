/*
 * Callback a registered provider implements to prepare itself; AdsManager.prepareAll runs it.
 */
package cn.elrimex.adsUtils.registry;

import android.content.Context;

/**
 * 广告提供商初始化
 */

public interface AdsInitListener {
    public void onPrepare(Context context);
}
