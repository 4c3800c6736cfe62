package cn.elrimex.livewallpaper.ali156;

/**
 * String ids are spread over 2131034112 to 2131034183 and are not sorted by name; app_name holds
 * the first value.
 */
public final class R$string {
	public R$string() {
	}

	public static final int about_content = 2131034133;
	public static final int ads_title_kg = 2131034141;
	public static final int ads_title_wp = 2131034140;
	public static final int app_name = 2131034112;
	public static final int battery_protect = 2131034121;
	public static final int battery_protect_summary = 2131034122;
	public static final int comfirm = 2131034138;
	public static final int comfirm_download = 2131034137;
	public static final int comfirm_download_title = 2131034136;
	public static final int common_settings = 2131034113;
	public static final int download_later = 2131034139;
	public static final int getting_from_net = 2131034134;
	public static final int net_error = 2131034135;
	public static final int select_lwp = 2131034142;
	public static final int setting_about = 2131034130;
	public static final int setting_about_summary = 2131034129;
	public static final int setting_choose = 2131034145;
	public static final int setting_choose_summary = 2131034146;
	public static final int setting_enable_flowers = 2131034119;
	public static final int setting_enable_flowers_summary = 2131034120;
	public static final int setting_feedback = 2131034132;
	public static final int setting_feedback_summary = 2131034131;
	public static final int setting_more = 2131034124;
	public static final int setting_moreApp = 2131034125;
	public static final int setting_moreApp_summary = 2131034126;
	public static final int setting_more_on_googleplay = 2131034143;
	public static final int setting_offer = 2131034127;
	public static final int setting_offer_summary = 2131034128;
	public static final int setting_rateUs = 2131034114;
	public static final int setting_rateUs_summary = 2131034115;
	public static final int setting_share = 2131034144;
	public static final int setting_time_gap = 2131034117;
	public static final int setting_time_gap_summary = 2131034118;
	public static final int setting_wallpaper = 2131034116;
	/**
	 * Strings for the common download module, ids 2131034147 to 2131034154.
	 */
	public static final int umeng_common_action_cancel = 2131034151;
	public static final int umeng_common_action_continue = 2131034150;
	public static final int umeng_common_action_info_exist = 2131034147;
	public static final int umeng_common_action_pause = 2131034149;
	public static final int umeng_common_download_failed = 2131034154;
	public static final int umeng_common_download_notification_prefix = 2131034152;
	public static final int umeng_common_info_interrupt = 2131034148;
	public static final int umeng_common_network_break_alert = 2131034153;
	public static final int warning_nothing_selected = 2131034123;

	/**
	 * umeng feedback module
	 */
	public static final int	UMContentTooLong = 2131034156;
	public static final int	UMDeleteFeedback = 2131034177;
	public static final int	UMDeleteMsg = 2131034179;
	public static final int	UMDeleteThread = 2131034175;
	public static final int	UMEmptyFbNotAllowed = 2131034155;
	public static final int	UMFbList_ListItem_State_Fail = 2131034160;

	/**
	 * Feedback state strings; the values are not in the order of these names, so look them up by
	 * name, not position.
	 */
	public static final int UMFbList_ListItem_State_ReSend = 2131034157;
	public static final int UMFbList_ListItem_State_Resending = 2131034159;
	public static final int UMFbList_ListItem_State_Sending = 2131034158;
	public static final int UMFb_Atom_State_Fail = 2131034161;
	public static final int UMFb_Atom_State_Resend = 2131034163;
	public static final int UMFb_Atom_State_Resending = 2131034183;
	public static final int UMFb_Atom_State_Sending = 2131034162;
	public static final int UMFeedbackContent = 2131034168;
	public static final int UMFeedbackConversationTitle = 2131034166;
	public static final int UMFeedbackGoBack = 2131034170;
	public static final int UMFeedbackGotIt = 2131034171;

	// 反馈列表的标题
	public static final int UMFeedbackListTitle = 2131034165;

	public static final int UMFeedbackSeeDetail = 2131034172;
	public static final int UMFeedbackSummit = 2131034169;

	public static final int UMFeedbackTitle = 2131034167;

	public static final int UMFeedbackUmengTitle = 2131034164;

	// 给dialog的反馈提示
	public static final int UMNewReplyAlertTitle = 2131034174;
	public static final int UMNewReplyFlick = 2131034180;
	public static final int UMNewReplyHint = 2131034182;
	public static final int UMNewReplyTitle = 2131034181;
	public static final int UMResendFeedback = 2131034178;
	public static final int UMViewFeedback = 2131034176;
	public static final int UMViewThread = 2131034173;
	

}
