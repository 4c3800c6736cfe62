/*
 * Start and stop hooks; AdsManager calls them only on the first registered implementation.
 */
package cn.elrimex.adsUtils.registry;

import android.content.Context;

/**
 * 广告生命周期管理接口
 */

public interface AdsLifecycle {
    void onStart(Context context);

    void onStop(Context context);
}
