package cn.elrimex.livewallpaper.ali156;

/**
 * Generated resource ids; values must match the compiled resources, so change them only by
 * regenerating.
 */
public final class R$array {
	// 性别的array
	public static final int UMgenderList = 2131165185;
	
	// 年龄选择的array
	public static final int UMageList = 2131165184;
}
