package cn.elrimex.livewallpaper.ali156;

public final class R$style {
	public R$style() {
	}

	/**
	 * This is the only style id.
	 */
	public static final int perference_set_activity = 2131099648;
}
