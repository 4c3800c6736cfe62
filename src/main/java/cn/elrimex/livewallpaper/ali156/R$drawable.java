package cn.elrimex.livewallpaper.ali156;

/**
 * Drawable ids are consecutive from 2130837504 in name order; the pic01..pic21 entries run
 * 2130837509 to 2130837529.
 */
public final class R$drawable {
	public R$drawable() {
	}

	public static final int app_list_bg = 2130837504;
	public static final int checked = 2130837505;
	
	public static final int close = 2130837506;
	public static final int icon = 2130837507;
	public static final int message = 2130837508;
	public static final int pic01 = 2130837509;
	public static final int pic02 = 2130837510;
	public static final int pic03 = 2130837511;
	public static final int pic04 = 2130837512;
	public static final int pic05 = 2130837513;
	public static final int pic06 = 2130837514;
	public static final int pic07 = 2130837515;
	public static final int pic08 = 2130837516;
	public static final int pic09 = 2130837517;
	public static final int pic10 = 2130837518;
	public static final int pic11 = 2130837519;
	public static final int pic12 = 2130837520;
	public static final int pic13 = 2130837521;
	public static final int pic14 = 2130837522;
	public static final int pic15 = 2130837523;
	public static final int pic16 = 2130837524;
	public static final int pic17 = 2130837525;
	public static final int pic18 = 2130837526;
	public static final int pic19 = 2130837527;
	public static final int pic20 = 2130837528;
	public static final int pic21 = 2130837529;
	public static final int sakura1_2 = 2130837530;
	public static final int sakura1_3 = 2130837531;

	/**
	 * Drawables used by the feedback and common download modules follow the app's own images in
	 * the same sequence.
	 */
	public static final int umeng_common_gradient_green = 2130837532;
	public static final int umeng_common_gradient_orange = 2130837533;
	public static final int umeng_common_gradient_red = 2130837534;
	public static final int umeng_fb_bar_bg = 2130837535;
	public static final int umeng_fb_blank_selector = 2130837536;
	public static final int umeng_fb_bottom_banner = 2130837537;
	public static final int umeng_fb_dev_bubble = 2130837538;
	public static final int umeng_fb_gradient_green = 2130837539;
	public static final int umeng_fb_gradient_orange = 2130837540;
	public static final int umeng_fb_gray_frame = 2130837541;
	public static final int umeng_fb_list_item = 2130837542;
	public static final int umeng_fb_list_item_pressed = 2130837543;
	public static final int umeng_fb_list_item_selector = 2130837544;
	public static final int umeng_fb_point_new = 2130837545;
	public static final int umeng_fb_point_normal = 2130837546;
	public static final int umeng_fb_see_list_normal = 2130837547;
	public static final int umeng_fb_see_list_pressed = 2130837548;
	public static final int umeng_fb_see_list_selector = 2130837549;
	public static final int umeng_fb_statusbar_icon = 2130837550;
	public static final int umeng_fb_submit_selector = 2130837551;
	public static final int umeng_fb_top_banner = 2130837552;
	public static final int umeng_fb_user_bubble = 2130837553;
	public static final int umeng_fb_write_normal = 2130837554;
	public static final int umeng_fb_write_pressed = 2130837555;
	public static final int umeng_fb_write_selector = 2130837556;
}
