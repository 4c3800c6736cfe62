package cn.elrimex.livewallpaper.ali156;

/**
 * No attribute ids are defined in this class.
 */
public final class R$attr {
	public R$attr() {
	}
}
