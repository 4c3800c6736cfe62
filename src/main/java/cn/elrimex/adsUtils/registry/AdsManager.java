/*
 * Collects ad provider objects into per-role lists held by a shared singleton. register files each
 * object under every role interface it implements, and the start, display, hide, load and show
 * calls then act on those lists. startAds rotates through placements, and the position is kept
 * under the pAdsType key via PrefsUtil. Static helpers read meta-data from a fixed other package
 * and this app's version name. Registration order sets the rotation order and decides which entry
 * the index-0 calls use.
 */
package cn.elrimex.adsUtils.registry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.elrimex.adsUtils.channels.EmptyProviderA;
import cn.elrimex.adsUtils.channels.EmptyProviderB;
import cn.elrimex.adsUtils.channels.EmptyProviderC;
import cn.elrimex.adsUtils.channels.EmptyProviderF;
import cn.elrimex.adsUtils.channels.EmptyProviderJ;
import cn.elrimex.adsUtils.channels.KuguoPushProvider;
import cn.elrimex.adsUtils.channels.MangoDoumobProvider;
import cn.elrimex.adsUtils.channels.UmengAnalytics;
import cn.elrimex.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理类
 */

public class AdsManager {

    /**
     * Created by getInstance on its first call; the lists below belong to this one object.
     */
    private static AdsManager instance;

    /**
     * Looks up a fixed package name with GET_META_DATA so that metaData gets filled in; prints the
     * trace and returns null when no such package is found.
     */
    public static ApplicationInfo getWallpaperAppInfo(Context context) {
        ApplicationInfo appInfo = null;

        try {
            appInfo = context.getPackageManager().getApplicationInfo(
                    "cn.elrimex.livewallpaper.ali156",
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * One value of the app's meta-data; null when the app or the name is missing.
     */
    public static String getWallpaperMetaData(Context context, String name) {
        ApplicationInfo appInfo = getWallpaperAppInfo(context);
        if (appInfo == null || appInfo.metaData == null) {
            return null;
        }
        return appInfo.metaData.getString(name);
    }

    /**
     * This app's version name; "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Providers are not registered here, so until registerAll or register runs, every list is
     * empty and the calls below find nothing.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * 循环投放广告，依次轮换各投放渠道
     */
    public void startAds(Context context, int source) {
        // Only source 0 logs the two analytics events; every source then moves the rotation on and
        // passes source to the chosen placement.
        if (source == 0) {
            UmengAnalytics.log(context, "pushFrom",
                    UmengAnalytics.getChannelPackage(context));
            UmengAnalytics.log(context, "pushFromT", "carton");
        }
        AdsPlacement placement = nextPlacement(context);
        if (placement != null) {
            placement.show(context, source);
        }
    }

    /**
     * Each list keeps providers in registration order; one object can sit in several lists because
     * register tests each role separately.
     */
    List conditions = new ArrayList();
    List placements = new ArrayList();
    List lifecycles = new ArrayList();
    List preparers = new ArrayList();
    List loaders = new ArrayList();
    List showers = new ArrayList();

    /**
     * An object implementing no role interface is ignored; registering the same object twice adds
     * it twice, which also gives it two turns in the rotation.
     */
    public void register(Object spec) {
        if (spec instanceof StartCondition) {
            conditions.add(spec);
        }
        if (spec instanceof AdsPlacement) {
            placements.add(spec);
        }
        if (spec instanceof AdsInitListener) {
            preparers.add(spec);
        }
        if (spec instanceof AdsLoader) {
            loaders.add(spec);
        }
        if (spec instanceof AdsLifecycle) {
            lifecycles.add(spec);
        }
        if (spec instanceof AdsShower) {
            showers.add(spec);
        }
    }

    /**
     * 在这里注册广告提供商
     */
	public void registerAll() {
        // Calling registerAll a second time appends another copy of every provider.
        register(new KuguoPushProvider());
        register(new EmptyProviderF());
        register(new MangoDoumobProvider());
        register(new EmptyProviderJ());
        register(new EmptyProviderA());
        register(new EmptyProviderC());
        register(new EmptyProviderB());
        register(new UmengAnalytics());
	}

    /**
     * Stops at the first failing condition; with no conditions registered it returns true.
     */
    public boolean allConditionsMet(Context context) {
        for (Object obj : conditions) {
            StartCondition spec = (StartCondition) obj;
            if (!spec.check(context))
                return false;
        }
        return true;
    }

    public void prepareAll(Context context) {
        for (Object obj : preparers) {
            AdsInitListener listener = (AdsInitListener) obj;
            listener.onPrepare(context);
        }
    }

    public boolean hasPlacements() {
        return placements.size() > 0;
    }

    public AdsPlacement nextPlacement(Context context) {
        if (placements.size() > 0) {
            // 记录上次投放的渠道下标，每次取下一个，越界后回到第一个
            int pType = PrefsUtil.readInt(context, "pAdsType", -1);
            // With three placements: a read of -1 (the default passed to readInt) gives index 0,
            // then 0→1, 1→2, and 2 reaches size-1 and wraps to 0; a larger index left from a
            // longer list also wraps to 0.
            if (pType == -1) {
                PrefsUtil.writeInt(context, "pAdsType", 0);
                return (AdsPlacement) placements.get(0);
            } else if (pType >= placements.size() - 1) {
                PrefsUtil.writeInt(context, "pAdsType", 0);
                return (AdsPlacement) placements.get(0);
            } else {
                PrefsUtil.writeInt(context, "pAdsType", pType + 1);
                return (AdsPlacement) placements.get(pType + 1);
            }

        }
        return null;
    }

    /**
     * 只有一个可用的广告投放渠道
     */
    public boolean hasSinglePlacement() {
        return placements.size() == 1;
    }

    /**
     * Type and delay come from the first registered placement, not from the one nextPlacement
     * picked; both give 0 with no placements.
     */
    public int getPlacementType() {
        return placements.isEmpty() ? 0 : ((AdsPlacement) placements.get(0))
                .getType();
    }

    public void loadAll(Context context) {
        if (loaders.size() > 0) {
            ((AdsLoader) loaders.get(0)).load(context);
        }
    }

    public long getPlacementDelay() {
        return placements.isEmpty() ? 0 : ((AdsPlacement) placements.get(0))
                .getDelay();
    }

    /**
     * Hide and display use only the first lifecycle and skip it while PrefsUtil.isWithinInstallDay
     * returns true; only displayAds catches and prints exceptions, so an exception thrown by
     * onStop reaches the caller.
     */
    public void hideAds(Context context) {
        if (hasLifecycles() && !PrefsUtil.isWithinInstallDay(context)) {
            ((AdsLifecycle) lifecycles.get(0)).onStop(context);
        }
    }

    public void displayAds(Context context) {
        if (hasLifecycles()) {
            try {
                if (!PrefsUtil.isWithinInstallDay(context)) {
                    ((AdsLifecycle) lifecycles.get(0)).onStart(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean hasLoaders() {
        return loaders.size() > 0;
    }

    public boolean hasLifecycles() {
        return lifecycles.size() > 0;
    }

    public boolean hasShowers(Context context) {
        return showers.size() > 0;
    }

    /**
     * With no showers, get(0) throws IndexOutOfBoundsException, which the catch prints like any
     * failure from display.
     */
    public void runShower(Context context) {
        try {
            ((AdsShower) showers.get(0)).display(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
