package cn.elrimex.utils.battery;

/**
 * Told by BatteryReceiver when the system reports the battery low or okay again.
 */
public interface BatteryListener {
	void onBatteryLow();

	void onBatteryOk();
}
