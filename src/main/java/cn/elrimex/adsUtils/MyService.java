package cn.elrimex.adsUtils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.elrimex.adsUtils.registry.AdsManager;

/**
 * Shows the next ad placement each time it is started.
 */
public class MyService extends Service {

	private final Handler handler = new Handler();

	/**
	 * When delayed, the placement waits AdsManager.getPlacementDelay() ms.
	 */
	public static void start(Context context, boolean delayed) {
		Intent intent = new Intent(context, MyService.class);
		intent.putExtra("delayed", delayed);
		context.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long delay = 0;
		if (intent != null && intent.getBooleanExtra("delayed", false)) {
			delay = AdsManager.getInstance().getPlacementDelay();
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AdsManager.getInstance().startAds(MyService.this, 0);
			}
		}, delay);
		return START_NOT_STICKY;
	}
}
