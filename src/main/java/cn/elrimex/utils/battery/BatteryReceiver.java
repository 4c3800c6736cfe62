package cn.elrimex.utils.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the system's battery-low and battery-okay broadcasts and hands them to the listener.
 */
public class BatteryReceiver extends BroadcastReceiver {
	private static BatteryListener listener;
	private static BatteryReceiver receiver;

	public static void setListener(BatteryListener batteryListener) {
		listener = batteryListener;
	}

	public static void register(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_LOW);
		filter.addAction(Intent.ACTION_BATTERY_OKAY);
		receiver = new BatteryReceiver();
		context.registerReceiver(receiver, filter);
	}

	public static void unregister(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
			listener.onBatteryLow();
		} else if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
			listener.onBatteryOk();
		}
	}
}
