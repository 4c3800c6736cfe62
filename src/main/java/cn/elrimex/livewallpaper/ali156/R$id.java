package cn.elrimex.livewallpaper.ali156;

/**
 * View ids are not in numeric order by name; each value must stay unique across this class.
 */
public final class R$id {
	public R$id() {
	}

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
