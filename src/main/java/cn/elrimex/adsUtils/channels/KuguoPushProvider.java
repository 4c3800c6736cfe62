package cn.elrimex.adsUtils.channels;

import android.content.Context;

import com.kuguo.ads.KuguoAds;

import cn.elrimex.adsUtils.registry.AdsLifecycle;
import cn.elrimex.adsUtils.registry.AdsLoader;
import cn.elrimex.adsUtils.registry.AdsPlacement;
import cn.elrimex.adsUtils.registry.AdsShower;

/**
 * The Kuguo channel: a push placement, the ads loader, the list of other apps and the floating
 * ad shown while the wallpaper is hidden.
 */
public class KuguoPushProvider implements AdsPlacement, AdsLoader, AdsShower, AdsLifecycle {

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public void show(Context context, int source) {
		KuguoAds.push(context);
	}

	@Override
	public long getDelay() {
		return 5000;
	}

	@Override
	public void load(Context context) {
		KuguoAds.load(context);
	}

	@Override
	public void display(Context context) {
		KuguoAds.showAppList(context);
	}

	@Override
	public void onStart(Context context) {
		KuguoAds.showFloat(context);
	}

	@Override
	public void onStop(Context context) {
		KuguoAds.hideFloat(context);
	}
}
