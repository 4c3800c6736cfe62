package cn.elrimex.livewallpaper.ali156;

public final class R$xml {
	public R$xml() {
	}

	/**
	 * xml文件
	 */
	public static final int wallpaper = 2130968576;
	/**
	 * wallpaper and wallpaper_settings are consecutive xml resource ids.
	 */
	public static final int wallpaper_settings = 2130968577;
}
