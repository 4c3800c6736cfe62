package cn.elrimex.activities;

import android.app.Application;

import bighead.wallpaper.picture.PictureSelector;
import cn.elrimex.adsUtils.registry.AdsManager;

/**
 * The application: loads the picture list and starts the ad registry.
 */
public class App extends Application {
	private static App instance;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		PictureSelector.init(this);
		AdsManager adsManager = AdsManager.getInstance();
		adsManager.registerAll();
		adsManager.prepareAll(this);
	}
}
