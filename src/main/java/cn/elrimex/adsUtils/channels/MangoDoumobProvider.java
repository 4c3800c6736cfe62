package cn.elrimex.adsUtils.channels;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.main.PushManager;

import cn.elrimex.adsUtils.registry.AdsManager;
import cn.elrimex.adsUtils.registry.AdsPlacement;
import cn.elrimex.adsUtils.registry.StartCondition;

/**
 * The Mango push channel: hands the app key, version and channel to the push-ad client. Ads start
 * only when the app key is set.
 */
public class MangoDoumobProvider implements AdsPlacement, StartCondition {

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void show(Context context, int source) {
		PushManager.getInstance().receivePushMessage(context, AdsManager.getWallpaperMetaData(context, "MANGO_APPKEY"),
				AdsManager.getVersionName(context), AdsManager.getWallpaperMetaData(context, "MANGO_CHANNEL"), true, true);
	}

	@Override
	public long getDelay() {
		return 5000;
	}

	@Override
	public boolean check(Context context) {
		return !TextUtils.isEmpty(AdsManager.getWallpaperMetaData(context, "MANGO_APPKEY"));
	}
}
