package cn.elrimex.livewallpaper.ali156;

/**
 * Layout ids are consecutive from 2130903040, one per layout file, in name order.
 */
public final class R$layout {
	public R$layout() {
	}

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
