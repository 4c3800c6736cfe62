package cn.elrimex.adsUtils.registry;

import android.content.Context;

public interface AdsShower {
    /**
     * Only the first registered shower is used.
     */
    void display(Context context);
}
