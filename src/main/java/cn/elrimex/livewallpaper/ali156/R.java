package cn.elrimex.livewallpaper.ali156;

/**
 * Generated resource ids; values must match the compiled resources, so change them only by
 * regenerating.
 */
public final class R {
	public static final class array {
		// 性别的array
		public static final int UMgenderList = 2131165185;

		// 年龄选择的array
		public static final int UMageList = 2131165184;
	}

	/**
	 * No attribute ids are defined in this class.
	 */
	public static final class attr {
	}

	/**
	 * Drawable ids are consecutive from 2130837504 in name order; the pic01..pic21 entries run
	 * 2130837509 to 2130837529.
	 */
	public static final class drawable {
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

	/**
	 * View ids are not in numeric order by name; each value must stay unique across this class.
	 */
	public static final class id {
		public static final int AboutContent = 2131230720;

		public static final int ChangelogActivity_CloseBtn = 2131230721;

		public static final int button1 = 2131230725;
		public static final int button2 = 2131230726;
		public static final int content_text = 2131230732;


		public static final int editText1 = 2131230727;
		public static final int gridView1 = 2131230722;
		public static final int imageView1 = 2131230723;
		public static final int imageView2 = 2131230724;
		public static final int notify_image = 2131230730;
		public static final int notify_layout = 2131230728;
		public static final int notify_text = 2131230731;
		public static final int relative = 2131230729;

		/**
		 * Ids used by the feedback and common download modules run from 2131230733 to 2131230768.
		 */
		public static final int umeng_common_app = 2131230733;
		public static final int umeng_common_appIcon = 2131230734;
		public static final int umeng_common_description = 2131230741;
		public static final int umeng_common_notification = 2131230739;
		public static final int umeng_common_notification_controller = 2131230736;
		public static final int umeng_common_progress_bar = 2131230742;
		public static final int umeng_common_progress_text = 2131230735;
		public static final int umeng_common_rich_notification_cancel = 2131230738;
		public static final int umeng_common_rich_notification_continue = 2131230737;

		public static final int umeng_common_title = 2131230740;
		public static final int umeng_fb_age_spinner = 2131230766;
		public static final int umeng_fb_atomLinearLayout = 2131230743;
		public static final int umeng_fb_atom_left_margin = 2131230744;
		public static final int umeng_fb_atom_right_margin = 2131230748;
		public static final int umeng_fb_atomtxt = 2131230746;
		public static final int umeng_fb_bottom_sub = 2131230750;
		public static final int umeng_fb_btnSendFb = 2131230752;
		public static final int umeng_fb_bubble = 2131230745;
		public static final int umeng_fb_content = 2131230765;
		public static final int umeng_fb_conversation_title = 2131230749;
		public static final int umeng_fb_dev_reply = 2131230756;
		public static final int umeng_fb_editTxtFb = 2131230751;
		public static final int umeng_fb_exitBtn = 2131230760;
		public static final int umeng_fb_feedbackpreview = 2131230755;
		public static final int umeng_fb_gender_spinner = 2131230767;
		public static final int umeng_fb_goback_btn = 2131230763;

		public static final int umeng_fb_imgBtn_submitFb = 2131230753;
		public static final int umeng_fb_new_dev_reply_box = 2131230759;
		public static final int umeng_fb_new_reply_alert_title = 2131230758;
		public static final int umeng_fb_new_reply_notifier = 2131230754;
		public static final int umeng_fb_rootId = 2131230762;
		public static final int umeng_fb_see_detail_btn = 2131230761;

		public static final int umeng_fb_see_list_btn = 2131230764;
		public static final int umeng_fb_state_or_date = 2131230757;
		public static final int umeng_fb_stateOrTime = 2131230747;
		public static final int umeng_fb_submit = 2131230768;
	}

	/**
	 * Layout ids are consecutive from 2130903040, one per layout file, in name order.
	 */
	public static final class layout {
		public static final int about = 2130903040;
		public static final int choose_girl = 2130903041;
		public static final int choose_girl_item = 2130903042;
		public static final int empty = 2130903043;
		public static final int main = 2130903044;
		public static final int push_layout = 2130903045;
		public static final int umeng_common_download_notification = 2130903046;
		public static final int umeng_fb_atom = 2130903047;
		public static final int umeng_fb_conversation = 2130903048;
		public static final int umeng_fb_conversation_item = 2130903049;
		public static final int umeng_fb_conversations = 2130903050;
		public static final int umeng_fb_conversations_item = 2130903051;
		public static final int umeng_fb_list_item = 2130903052;
		public static final int umeng_fb_new_reply_alert_dialog = 2130903053;
		public static final int umeng_fb_send_feedback = 2130903054;
	}

	/**
	 * String ids are spread over 2131034112 to 2131034183 and are not sorted by name; app_name holds
	 * the first value.
	 */
	public static final class string {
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

	public static final class style {
		/**
		 * This is the only style id.
		 */
		public static final int perference_set_activity = 2131099648;
	}

	public static final class xml {
		/**
		 * xml文件
		 */
		public static final int wallpaper = 2130968576;
		/**
		 * wallpaper and wallpaper_settings are consecutive xml resource ids.
		 */
		public static final int wallpaper_settings = 2130968577;
	}
}
