package cn.elrimex.adsUtils.registry;

import android.content.Context;

/**
 * 投放广告前需满足的条件
 */

public interface StartCondition {
    /**
     * 条件满足时返回 true
     */
    public boolean check(Context context);
}
