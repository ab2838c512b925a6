package com.mitara.ttbpdgs.dl;

import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;

/**
 * Resource id constants, each looked up by name through
 * ActivityAdapter.getResId.
 */
public final class R {

	public static final class id {
		public static final int dcn_img_float_menu_content_hint = ActivityAdapter
				.getResId("dcn_img_float_menu_content_hint", "id");
		public static final int dcn_index = ActivityAdapter.getResId(
				"dcn_index", "id");
		public static final int dcn_interval_1 = ActivityAdapter.getResId(
				"dcn_interval_1", "id");
		public static final int dcn_interval_2 = ActivityAdapter.getResId(
				"dcn_interval_2", "id");
		public static final int dcn_interval_line = ActivityAdapter.getResId(
				"dcn_interval_line", "id");
		public static final int dcn_interval_password = ActivityAdapter
				.getResId("dcn_interval_password", "id");
		public static final int dcn_item_niv = ActivityAdapter.getResId(
				"dcn_item_niv", "id");
		public static final int dcn_item_niv1 = ActivityAdapter.getResId(
				"dcn_item_niv1", "id");
		public static final int dcn_item_niv2 = ActivityAdapter.getResId(
				"dcn_item_niv2", "id");
		public static final int dcn_item_niv3 = ActivityAdapter.getResId(
				"dcn_item_niv3", "id");
		public static final int dcn_iv_currentVipLevel = ActivityAdapter
				.getResId("dcn_iv_currentVipLevel", "id");
		public static final int dcn_iv_nextLevel = ActivityAdapter.getResId(
				"dcn_iv_nextLevel", "id");
		public static final int dcn_iv_nextVipLevel = ActivityAdapter
				.getResId("dcn_iv_nextVipLevel", "id");
		public static final int dcn_iv_preLevel = ActivityAdapter.getResId(
				"dcn_iv_preLevel", "id");
		public static final int dcn_iv_preVipLevel = ActivityAdapter.getResId(
				"dcn_iv_preVipLevel", "id");
		public static final int dcn_iv_verify_pic = ActivityAdapter.getResId(
				"dcn_iv_verify_pic", "id");
		public static final int dcn_iv_vipLevel = ActivityAdapter.getResId(
				"dcn_iv_vipLevel", "id");
		public static final int dcn_last_zone_name = ActivityAdapter.getResId(
				"dcn_last_zone_name", "id");
		public static final int dcn_layout1_btn1 = ActivityAdapter.getResId(
				"dcn_layout1_btn1", "id");
		public static final int dcn_layout2_but1 = ActivityAdapter.getResId(
				"dcn_layout2_but1", "id");
		public static final int dcn_layout2_but2 = ActivityAdapter.getResId(
				"dcn_layout2_but2", "id");
		public static final int dcn_lehao = ActivityAdapter.getResId(
				"dcn_lehao", "id");
		public static final int dcn_level_ll = ActivityAdapter.getResId(
				"dcn_level_ll", "id");
		public static final int dcn_line = ActivityAdapter.getResId("dcn_line",
				"id");
		public static final int dcn_line_select_view = ActivityAdapter
				.getResId("dcn_line_select_view", "id");
		public static final int dcn_listView = ActivityAdapter.getResId(
				"dcn_listView", "id");
		public static final int dcn_ll_float_menu = ActivityAdapter.getResId(
				"dcn_ll_float_menu", "id");
		public static final int dcn_ll_float_menu_content_hint = ActivityAdapter
				.getResId("dcn_ll_float_menu_content_hint", "id");
		public static final int dcn_ll_menu_item = ActivityAdapter.getResId(
				"dcn_ll_menu_item", "id");
		public static final int dcn_ll_parent = ActivityAdapter.getResId(
				"dcn_ll_parent", "id");
		public static final int dcn_ll_restInfo = ActivityAdapter.getResId(
				"dcn_ll_restInfo", "id");
		public static final int dcn_loading_tv_txt = ActivityAdapter.getResId(
				"dcn_loading_tv_txt", "id");
		public static final int dcn_login = ActivityAdapter.getResId(
				"dcn_login", "id");
		public static final int dcn_login_by_phone_bt = ActivityAdapter
				.getResId("dcn_login_by_phone_bt", "id");
		public static final int dcn_login_by_phone_bt_input = ActivityAdapter
				.getResId("dcn_login_by_phone_bt_input", "id");
		public static final int dcn_login_by_phone_input = ActivityAdapter
				.getResId("dcn_login_by_phone_input", "id");
		public static final int dcn_login_by_phone_smscode = ActivityAdapter
				.getResId("dcn_login_by_phone_smscode", "id");
		public static final int dcn_login_change_user = ActivityAdapter
				.getResId("dcn_login_change_user", "id");
		public static final int dcn_login_content = ActivityAdapter.getResId(
				"dcn_login_content", "id");
		public static final int dcn_login_ext_name_iv = ActivityAdapter
				.getResId("dcn_login_ext_name_iv", "id");
		public static final int dcn_login_ext_phone_iv = ActivityAdapter
				.getResId("dcn_login_ext_phone_iv", "id");
		public static final int dcn_login_ext_qq_iv = ActivityAdapter.getResId(
				"dcn_login_ext_qq_iv", "id");
		public static final int dcn_login_ext_weibo_iv = ActivityAdapter
				.getResId("dcn_login_ext_weibo_iv", "id");
		public static final int dcn_login_layout = ActivityAdapter.getResId(
				"dcn_login_layout", "id");
		public static final int dcn_login_loadding_anim_iv = ActivityAdapter
				.getResId("dcn_login_loadding_anim_iv", "id");
		public static final int dcn_login_mode_ly = ActivityAdapter.getResId(
				"dcn_login_mode_ly", "id");
		public static final int dcn_login_password_layout = ActivityAdapter
				.getResId("dcn_login_password_layout", "id");
		public static final int dcn_login_phone = ActivityAdapter.getResId(
				"dcn_login_phone", "id");
		public static final int dcn_login_phone_input = ActivityAdapter
				.getResId("dcn_login_phone_input", "id");
		public static final int dcn_login_smscode = ActivityAdapter.getResId(
				"dcn_login_smscode", "id");
		public static final int dcn_login_status = ActivityAdapter.getResId(
				"dcn_login_status", "id");
		public static final int dcn_login_success_gold = ActivityAdapter
				.getResId("dcn_login_success_gold", "id");
		public static final int dcn_login_success_score = ActivityAdapter
				.getResId("dcn_login_success_score", "id");
		public static final int dcn_logining_user = ActivityAdapter.getResId(
				"dcn_logining_user", "id");
		public static final int dcn_lottery_9 = ActivityAdapter.getResId(
				"dcn_lottery_9", "id");
		public static final int dcn_lottery_9_bg_0 = ActivityAdapter.getResId(
				"dcn_lottery_9_bg_0", "id");
		public static final int dcn_lottery_9_bg_1 = ActivityAdapter.getResId(
				"dcn_lottery_9_bg_1", "id");
		public static final int dcn_lottery_9_btn_go = ActivityAdapter
				.getResId("dcn_lottery_9_btn_go", "id");
		public static final int dcn_lottery_9_close = ActivityAdapter
				.getResId("dcn_lottery_9_close", "id");
		public static final int dcn_lottery_9_container = ActivityAdapter
				.getResId("dcn_lottery_9_container", "id");
		public static final int dcn_lottery_9_img = ActivityAdapter.getResId(
				"dcn_lottery_9_img", "id");
		public static final int dcn_lottery_9_item_1 = ActivityAdapter
				.getResId("dcn_lottery_9_item_1", "id");
		public static final int dcn_lottery_9_item_2 = ActivityAdapter
				.getResId("dcn_lottery_9_item_2", "id");
		public static final int dcn_lottery_9_item_3 = ActivityAdapter
				.getResId("dcn_lottery_9_item_3", "id");
		public static final int dcn_lottery_9_item_4 = ActivityAdapter
				.getResId("dcn_lottery_9_item_4", "id");
		public static final int dcn_lottery_9_item_6 = ActivityAdapter
				.getResId("dcn_lottery_9_item_6", "id");
		public static final int dcn_lottery_9_item_7 = ActivityAdapter
				.getResId("dcn_lottery_9_item_7", "id");
		public static final int dcn_lottery_9_item_8 = ActivityAdapter
				.getResId("dcn_lottery_9_item_8", "id");
		public static final int dcn_lottery_9_item_9 = ActivityAdapter
				.getResId("dcn_lottery_9_item_9", "id");
		public static final int dcn_lottery_9_view = ActivityAdapter.getResId(
				"dcn_lottery_9_view", "id");
		public static final int dcn_lottery_banner = ActivityAdapter.getResId(
				"dcn_lottery_banner", "id");
		public static final int dcn_lottery_content_mission = ActivityAdapter
				.getResId("dcn_lottery_content_mission", "id");
		public static final int dcn_lottery_content_shopping = ActivityAdapter
				.getResId("dcn_lottery_content_shopping", "id");
		public static final int dcn_lottery_counts = ActivityAdapter.getResId(
				"dcn_lottery_counts", "id");
		public static final int dcn_lottery_custom = ActivityAdapter.getResId(
				"dcn_lottery_custom", "id");
		public static final int dcn_lottery_error_close = ActivityAdapter
				.getResId("dcn_lottery_error_close", "id");
		public static final int dcn_lottery_error_img = ActivityAdapter
				.getResId("dcn_lottery_error_img", "id");
		public static final int dcn_lottery_error_try_again = ActivityAdapter
				.getResId("dcn_lottery_error_try_again", "id");
		public static final int dcn_lottery_error_txt = ActivityAdapter
				.getResId("dcn_lottery_error_txt", "id");
		public static final int dcn_lottery_error_view = ActivityAdapter
				.getResId("dcn_lottery_error_view", "id");
		public static final int dcn_lottery_exchange_continue = ActivityAdapter
				.getResId("dcn_lottery_exchange_continue", "id");
		public static final int dcn_lottery_exchange_view = ActivityAdapter
				.getResId("dcn_lottery_exchange_view", "id");
		public static final int dcn_lottery_get_rewards = ActivityAdapter
				.getResId("dcn_lottery_get_rewards", "id");
		public static final int dcn_lottery_get_rewards_close = ActivityAdapter
				.getResId("dcn_lottery_get_rewards_close", "id");
		public static final int dcn_lottery_item_9_over = ActivityAdapter
				.getResId("dcn_lottery_item_9_over", "id");
		public static final int dcn_lottery_no_rewards_close = ActivityAdapter
				.getResId("dcn_lottery_no_rewards_close", "id");
		public static final int dcn_lottery_no_rewards_img = ActivityAdapter
				.getResId("dcn_lottery_no_rewards_img", "id");
		public static final int dcn_lottery_no_rewards_try_again = ActivityAdapter
				.getResId("dcn_lottery_no_rewards_try_again", "id");
		public static final int dcn_lottery_no_rewards_txt = ActivityAdapter
				.getResId("dcn_lottery_no_rewards_txt", "id");
		public static final int dcn_lottery_no_rewards_view = ActivityAdapter
				.getResId("dcn_lottery_no_rewards_view", "id");
		public static final int dcn_lottery_other = ActivityAdapter.getResId(
				"dcn_lottery_other", "id");
		public static final int dcn_lottery_result = ActivityAdapter.getResId(
				"dcn_lottery_result", "id");
		public static final int dcn_lottery_rewards = ActivityAdapter
				.getResId("dcn_lottery_rewards", "id");
		public static final int dcn_lottery_rule = ActivityAdapter.getResId(
				"dcn_lottery_rule", "id");
		public static final int dcn_lottery_view = ActivityAdapter.getResId(
				"dcn_lottery_view", "id");
		public static final int dcn_lottery_wheel_close = ActivityAdapter
				.getResId("dcn_lottery_wheel_close", "id");
		public static final int dcn_lottery_wheel_container = ActivityAdapter
				.getResId("dcn_lottery_wheel_container", "id");
		public static final int dcn_lottery_wheel_disc = ActivityAdapter
				.getResId("dcn_lottery_wheel_disc", "id");
		public static final int dcn_lottery_wheel_go = ActivityAdapter
				.getResId("dcn_lottery_wheel_go", "id");
		public static final int dcn_lottery_wheel_leaf = ActivityAdapter
				.getResId("dcn_lottery_wheel_leaf", "id");
		public static final int dcn_lottery_wheel_view = ActivityAdapter
				.getResId("dcn_lottery_wheel_view", "id");
		public static final int dcn_lottery_win_rewards_frame = ActivityAdapter
				.getResId("dcn_lottery_win_rewards_frame", "id");
		public static final int dcn_lottery_win_rewards_img = ActivityAdapter
				.getResId("dcn_lottery_win_rewards_img", "id");
		public static final int dcn_lottery_win_rewards_view = ActivityAdapter
				.getResId("dcn_lottery_win_rewards_view", "id");
		public static final int dcn_media_control_center = ActivityAdapter
				.getResId("dcn_media_control_center", "id");
		public static final int dcn_media_control_close = ActivityAdapter
				.getResId("dcn_media_control_close", "id");
		public static final int dcn_media_control_fullscreen = ActivityAdapter
				.getResId("dcn_media_control_fullscreen", "id");
		public static final int dcn_media_control_no_wifi_detail = ActivityAdapter
				.getResId("dcn_media_control_no_wifi_detail", "id");
		public static final int dcn_media_control_no_wifi_play = ActivityAdapter
				.getResId("dcn_media_control_no_wifi_play", "id");
		public static final int dcn_media_control_no_wifi_tips = ActivityAdapter
				.getResId("dcn_media_control_no_wifi_tips", "id");
		public static final int dcn_media_control_play = ActivityAdapter
				.getResId("dcn_media_control_play", "id");
		public static final int dcn_media_control_time = ActivityAdapter
				.getResId("dcn_media_control_time", "id");
		public static final int dcn_media_control_title = ActivityAdapter
				.getResId("dcn_media_control_title", "id");
		public static final int dcn_message_chat_list = ActivityAdapter
				.getResId("dcn_message_chat_list", "id");
		public static final int dcn_message_chat_text = ActivityAdapter
				.getResId("dcn_message_chat_text", "id");
		public static final int dcn_message_chat_time = ActivityAdapter
				.getResId("dcn_message_chat_time", "id");
		public static final int dcn_message_common_title = ActivityAdapter
				.getResId("dcn_message_common_title", "id");
		public static final int dcn_message_image_delete = ActivityAdapter
				.getResId("dcn_message_image_delete", "id");
		public static final int dcn_message_list = ActivityAdapter.getResId(
				"dcn_message_list", "id");
		public static final int dcn_message_list_content = ActivityAdapter
				.getResId("dcn_message_list_content", "id");
		public static final int dcn_message_list_date = ActivityAdapter
				.getResId("dcn_message_list_date", "id");
		public static final int dcn_message_list_mag = ActivityAdapter
				.getResId("dcn_message_list_mag", "id");
		public static final int dcn_message_list_num = ActivityAdapter
				.getResId("dcn_message_list_num", "id");
		public static final int dcn_message_list_title = ActivityAdapter
				.getResId("dcn_message_list_title", "id");
		public static final int dcn_message_ll_back = ActivityAdapter
				.getResId("dcn_message_ll_back", "id");
		public static final int dcn_message_media_duration = ActivityAdapter
				.getResId("dcn_message_media_duration", "id");
		public static final int dcn_message_media_file_size = ActivityAdapter
				.getResId("dcn_message_media_file_size", "id");
		public static final int dcn_message_media_iv = ActivityAdapter
				.getResId("dcn_message_media_iv", "id");
		public static final int dcn_message_media_ll = ActivityAdapter
				.getResId("dcn_message_media_ll", "id");
		public static final int dcn_message_sendMessage = ActivityAdapter
				.getResId("dcn_message_sendMessage", "id");
		public static final int dcn_message_set_all_notice = ActivityAdapter
				.getResId("dcn_message_set_all_notice", "id");
		public static final int dcn_message_set_ll = ActivityAdapter
				.getResId("dcn_message_set_ll", "id");
		public static final int dcn_message_set_login_notice = ActivityAdapter
				.getResId("dcn_message_set_login_notice", "id");
		public static final int dcn_message_setting_img = ActivityAdapter
				.getResId("dcn_message_setting_img", "id");
		public static final int dcn_message_setting_notice = ActivityAdapter
				.getResId("dcn_message_setting_notice", "id");
		public static final int dcn_message_system_info_list = ActivityAdapter
				.getResId("dcn_message_system_info_list", "id");
		public static final int dcn_message_tv_title = ActivityAdapter
				.getResId("dcn_message_tv_title", "id");
		public static final int dcn_name = ActivityAdapter.getResId("dcn_name",
				"id");
		public static final int dcn_new_msg_audio_duration = ActivityAdapter
				.getResId("dcn_new_msg_audio_duration", "id");
		public static final int dcn_new_msg_media_duration = ActivityAdapter
				.getResId("dcn_new_msg_media_duration", "id");
		public static final int dcn_new_msg_media_ll = ActivityAdapter
				.getResId("dcn_new_msg_media_ll", "id");
		public static final int dcn_new_msg_media_play = ActivityAdapter
				.getResId("dcn_new_msg_media_play", "id");
		public static final int dcn_new_msg_media_size = ActivityAdapter
				.getResId("dcn_new_msg_media_size", "id");
		public static final int dcn_new_msg_video_info = ActivityAdapter
				.getResId("dcn_new_msg_video_info", "id");
		public static final int dcn_next = ActivityAdapter.getResId("dcn_next",
				"id");
		public static final int dcn_password = ActivityAdapter.getResId(
				"dcn_password", "id");
		public static final int dcn_password_switch = ActivityAdapter
				.getResId("dcn_password_switch", "id");
		public static final int dcn_payment_cancel_button = ActivityAdapter
				.getResId("dcn_payment_cancel_button", "id");
		public static final int dcn_payment_continue_button = ActivityAdapter
				.getResId("dcn_payment_continue_button", "id");
		public static final int dcn_payment_ly = ActivityAdapter.getResId(
				"dcn_payment_ly", "id");
		public static final int dcn_pb_vipProgress = ActivityAdapter.getResId(
				"dcn_pb_vipProgress", "id");
		public static final int dcn_phone_login_get_code = ActivityAdapter
				.getResId("dcn_phone_login_get_code", "id");
		public static final int dcn_phone_num_ly = ActivityAdapter.getResId(
				"dcn_phone_num_ly", "id");
		public static final int dcn_phone_set_password_ly = ActivityAdapter
				.getResId("dcn_phone_set_password_ly", "id");
		public static final int dcn_phone_ver_code = ActivityAdapter.getResId(
				"dcn_phone_ver_code", "id");
		public static final int dcn_phone_ver_code_ly = ActivityAdapter
				.getResId("dcn_phone_ver_code_ly", "id");
		public static final int dcn_pop_up_gridview_imag = ActivityAdapter
				.getResId("dcn_pop_up_gridview_imag", "id");
		public static final int dcn_pop_up_listview_icon = ActivityAdapter
				.getResId("dcn_pop_up_listview_icon", "id");
		public static final int dcn_pop_up_listview_text = ActivityAdapter
				.getResId("dcn_pop_up_listview_text", "id");
		public static final int dcn_popupwindow_up_gridView = ActivityAdapter
				.getResId("dcn_popupwindow_up_gridView", "id");
		public static final int dcn_popupwindow_up_listView = ActivityAdapter
				.getResId("dcn_popupwindow_up_listView", "id");
		public static final int dcn_popupwindow_up_ll = ActivityAdapter
				.getResId("dcn_popupwindow_up_ll", "id");
		public static final int dcn_popupwindow_up_progressbar = ActivityAdapter
				.getResId("dcn_popupwindow_up_progressbar", "id");
		public static final int dcn_privilege_name1 = ActivityAdapter
				.getResId("dcn_privilege_name1", "id");
		public static final int dcn_privilege_name2 = ActivityAdapter
				.getResId("dcn_privilege_name2", "id");
		public static final int dcn_privilege_name3 = ActivityAdapter
				.getResId("dcn_privilege_name3", "id");
		public static final int dcn_pull_to_refresh_image = ActivityAdapter
				.getResId("dcn_pull_to_refresh_image", "id");
		public static final int dcn_pull_to_refresh_progress = ActivityAdapter
				.getResId("dcn_pull_to_refresh_progress", "id");
		public static final int dcn_recharge_back = ActivityAdapter.getResId(
				"dcn_recharge_back", "id");
		public static final int dcn_recharge_enter_game = ActivityAdapter
				.getResId("dcn_recharge_enter_game", "id");
		public static final int dcn_recharge_enter_game_bt = ActivityAdapter
				.getResId("dcn_recharge_enter_game_bt", "id");
		public static final int dcn_recharge_help = ActivityAdapter.getResId(
				"dcn_recharge_help", "id");
		public static final int dcn_recharge_ly = ActivityAdapter.getResId(
				"dcn_recharge_ly", "id");
		public static final int dcn_recharge_title = ActivityAdapter.getResId(
				"dcn_recharge_title", "id");
		public static final int dcn_recharge_user_enter_title_bar = ActivityAdapter
				.getResId("dcn_recharge_user_enter_title_bar", "id");
		public static final int dcn_register = ActivityAdapter.getResId(
				"dcn_register", "id");
		public static final int dcn_register_email = ActivityAdapter.getResId(
				"dcn_register_email", "id");
		public static final int dcn_register_email_set_password = ActivityAdapter
				.getResId("dcn_register_email_set_password", "id");
		public static final int dcn_register_ext_email_iv = ActivityAdapter
				.getResId("dcn_register_ext_email_iv", "id");
		public static final int dcn_register_ext_name_iv = ActivityAdapter
				.getResId("dcn_register_ext_name_iv", "id");
		public static final int dcn_register_ext_phone_iv = ActivityAdapter
				.getResId("dcn_register_ext_phone_iv", "id");
		public static final int dcn_register_ext_qq_iv = ActivityAdapter
				.getResId("dcn_register_ext_qq_iv", "id");
		public static final int dcn_register_ext_weibo_iv = ActivityAdapter
				.getResId("dcn_register_ext_weibo_iv", "id");
		public static final int dcn_register_have_account = ActivityAdapter
				.getResId("dcn_register_have_account", "id");
		public static final int dcn_register_mode_ly = ActivityAdapter
				.getResId("dcn_register_mode_ly", "id");
		public static final int dcn_register_name = ActivityAdapter.getResId(
				"dcn_register_name", "id");
		public static final int dcn_register_name_set_password = ActivityAdapter
				.getResId("dcn_register_name_set_password", "id");
		public static final int dcn_register_phone = ActivityAdapter.getResId(
				"dcn_register_phone", "id");
		public static final int dcn_register_phone_set_password = ActivityAdapter
				.getResId("dcn_register_phone_set_password", "id");
		public static final int dcn_register_tv_name_hint = ActivityAdapter
				.getResId("dcn_register_tv_name_hint", "id");
		public static final int dcn_remark_confirm = ActivityAdapter.getResId(
				"dcn_remark_confirm", "id");
		public static final int dcn_remark_edit = ActivityAdapter.getResId(
				"dcn_remark_edit", "id");
	}

}
