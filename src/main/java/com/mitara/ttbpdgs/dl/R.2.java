package com.mitara.ttbpdgs.dl;

import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;

public final class R {
	public static final class string {
		public static final int dcn_login_timeout_warning = ActivityAdapter
				.getResId("dcn_login_timeout_warning", "string");
		public static final int dcn_input_remark = ActivityAdapter
				.getResId("dcn_input_remark", "string");
		public static final int dcn_register_verify_resend = ActivityAdapter
				.getResId("dcn_register_verify_resend", "string");
		public static final int dcn_register_to_email = ActivityAdapter
				.getResId("dcn_register_to_email", "string");
		public static final int dcn_lottery_9_counts = ActivityAdapter
				.getResId("dcn_lottery_9_counts", "string");
		public static final int dcn_lottery_get_lottery_error = ActivityAdapter
				.getResId("dcn_lottery_get_lottery_error", "string");
		public static final int dcn_register_name_digits = ActivityAdapter
				.getResId("dcn_register_name_digits", "string");
		public static final int dcn_main_server_resumed_title = ActivityAdapter
				.getResId("dcn_main_server_resumed_title", "string");
		public static final int dcn_tip_no_login = ActivityAdapter.getResId(
				"dcn_tip_no_login", "string");
		public static final int dcn_menu_position_title = ActivityAdapter
				.getResId("dcn_menu_position_title", "string");
		public static final int dcn_welfare_action = ActivityAdapter.getResId(
				"dcn_welfare_action", "string");
		public static final int dcn_register_verify_resend_2 = ActivityAdapter
				.getResId("dcn_register_verify_resend_2", "string");
		public static final int dcn_login_success_welcome_register = ActivityAdapter
				.getResId("dcn_login_success_welcome_register", "string");
		public static final int dcn_register_verify_method_email = ActivityAdapter
				.getResId("dcn_register_verify_method_email", "string");
		public static final int dcn_register_verify_method_sms = ActivityAdapter
				.getResId("dcn_register_verify_method_sms", "string");
		public static final int dcn_pull_to_refresh_from_bottom_release_label = ActivityAdapter
				.getResId("dcn_pull_to_refresh_from_bottom_release_label",
						"string");
		public static final int dcn_logining_change_user = ActivityAdapter
				.getResId("dcn_logining_change_user", "string");
		public static final int dcn_main_server_resumed_content = ActivityAdapter
				.getResId("dcn_main_server_resumed_content", "string");
		public static final int dcn_lottery_no_coin_title = ActivityAdapter
				.getResId("dcn_lottery_no_coin_title", "string");
		public static final int dcn_next_step = ActivityAdapter.getResId(
				"dcn_next_step", "string");
		public static final int dcn_lottery_get_lottery = ActivityAdapter
				.getResId("dcn_lottery_get_lottery", "string");
		public static final int dcn_lottery_lottery_failed = ActivityAdapter
				.getResId("dcn_lottery_lottery_failed", "string");
		public static final int dcn_tip_coming_soon = ActivityAdapter
				.getResId("dcn_tip_coming_soon", "string");
		public static final int dcn_welfare_coin = ActivityAdapter.getResId(
				"dcn_welfare_coin", "string");
		public static final int dcn_login_notice = ActivityAdapter.getResId(
				"dcn_login_notice", "string");
		public static final int dcn_uninstall_current_version = ActivityAdapter
				.getResId("dcn_uninstall_current_version", "string");
		public static final int dcn_pull_to_refresh_from_bottom_refreshing_label = ActivityAdapter
				.getResId(
						"dcn_pull_to_refresh_from_bottom_refreshing_label",
						"string");
		public static final int dcn_register_email_ver_code_notice = ActivityAdapter
				.getResId("dcn_register_email_ver_code_notice", "string");
		public static final int dcn_message_chat_send = ActivityAdapter
				.getResId("dcn_message_chat_send", "string");
		public static final int dcn_welfare_beans_left = ActivityAdapter
				.getResId("dcn_welfare_beans_left", "string");
		public static final int dcn_login_exist_account = ActivityAdapter
				.getResId("dcn_login_exist_account", "string");
		public static final int dcn_lottery_rule = ActivityAdapter.getResId(
				"dcn_lottery_rule", "string");
		public static final int dcn_lottery_no_coin_content2 = ActivityAdapter
				.getResId("dcn_lottery_no_coin_content2", "string");
		public static final int dcn_switch_reserved_server_title = ActivityAdapter
				.getResId("dcn_switch_reserved_server_title", "string");
		public static final int dcn_register_check_account = ActivityAdapter
				.getResId("dcn_register_check_account", "string");
		public static final int dcn_register_password_digits = ActivityAdapter
				.getResId("dcn_register_password_digits", "string");
		public static final int dcn_restart = ActivityAdapter.getResId(
				"dcn_restart", "string");
		public static final int dcn_make_sure = ActivityAdapter.getResId(
				"dcn_make_sure", "string");
		public static final int dcn_pull_to_refresh_release_label = ActivityAdapter
				.getResId("dcn_pull_to_refresh_release_label", "string");
		public static final int dcn_pwd_hint_title = ActivityAdapter.getResId(
				"dcn_pwd_hint_title", "string");
		public static final int dcn_register_verify_done = ActivityAdapter
				.getResId("dcn_register_verify_done", "string");
		public static final int dcn_navi_menu_message = ActivityAdapter
				.getResId("dcn_navi_menu_message", "string");
		public static final int dcn_logining = ActivityAdapter.getResId(
				"dcn_logining", "string");
		public static final int dcn_switch_reserved_server_content = ActivityAdapter
				.getResId("dcn_switch_reserved_server_content", "string");
		public static final int dcn_message_pop_remind = ActivityAdapter
				.getResId("dcn_message_pop_remind", "string");
		public static final int dcn_login_success_welcome = ActivityAdapter
				.getResId("dcn_login_success_welcome", "string");
		public static final int dcn_register_failed = ActivityAdapter
				.getResId("dcn_register_failed", "string");
		public static final int dcn_register_phone_digits = ActivityAdapter
				.getResId("dcn_register_phone_digits", "string");
		public static final int dcn_pull_to_refresh_from_bottom_pull_label = ActivityAdapter
				.getResId("dcn_pull_to_refresh_from_bottom_pull_label",
						"string");
		public static final int dcn_welfare_coupon = ActivityAdapter.getResId(
				"dcn_welfare_coupon", "string");
		public static final int dcn_welfare_coin_user_num = ActivityAdapter
				.getResId("dcn_welfare_coin_user_num", "string");
		public static final int dcn_welfare_action_center = ActivityAdapter
				.getResId("dcn_welfare_action_center", "string");
		public static final int dcn_register_count = ActivityAdapter.getResId(
				"dcn_register_count", "string");
		public static final int dcn_service_contact_infomation = ActivityAdapter
				.getResId("dcn_service_contact_infomation", "string");
		public static final int dcn_pwd_hint_content_end = ActivityAdapter
				.getResId("dcn_pwd_hint_content_end", "string");
		public static final int dcn_menu_position_label_2 = ActivityAdapter
				.getResId("dcn_menu_position_label_2", "string");
		public static final int dcn_menu_position_label_0 = ActivityAdapter
				.getResId("dcn_menu_position_label_0", "string");
		public static final int dcn_menu_position_label_1 = ActivityAdapter
				.getResId("dcn_menu_position_label_1", "string");
		public static final int dcn_ucenter_unread_msg_cnt = ActivityAdapter
				.getResId("dcn_ucenter_unread_msg_cnt", "string");
		public static final int dcn_version_name = ActivityAdapter.getResId(
				"dcn_version_name", "string");
		public static final int dcn_ok = ActivityAdapter.getResId("dcn_ok",
				"string");
		public static final int dcn_password_length_warning = ActivityAdapter
				.getResId("dcn_password_length_warning", "string");
		public static final int dcn_recharge_help_title = ActivityAdapter
				.getResId("dcn_recharge_help_title", "string");
		public static final int dcn_send_email_success = ActivityAdapter
				.getResId("dcn_send_email_success", "string");
		public static final int dcn_send_code_failed = ActivityAdapter
				.getResId("dcn_send_code_failed", "string");
		public static final int dcn_send_code_success = ActivityAdapter
				.getResId("dcn_send_code_success", "string");
		public static final int dcn_welfare_charge = ActivityAdapter.getResId(
				"dcn_welfare_charge", "string");
		public static final int dcn_pull_to_refresh_refreshing_label = ActivityAdapter
				.getResId("dcn_pull_to_refresh_refreshing_label", "string");
		public static final int dcn_security_hint_content = ActivityAdapter
				.getResId("dcn_security_hint_content", "string");
		public static final int dcn_register_phone_ver_code_notice2 = ActivityAdapter
				.getResId("dcn_register_phone_ver_code_notice2", "string");
		public static final int dcn_login_success_gold = ActivityAdapter
				.getResId("dcn_login_success_gold", "string");
		public static final int dcn_select_account_last_app_label = ActivityAdapter
				.getResId("dcn_select_account_last_app_label", "string");
		public static final int dcn_select_account_passport = ActivityAdapter
				.getResId("dcn_select_account_passport", "string");
		public static final int dcn_please_waiting = ActivityAdapter.getResId(
				"dcn_please_waiting", "string");
		public static final int dcn_switch_reserved = ActivityAdapter
				.getResId("dcn_switch_reserved", "string");
		public static final int dcn_verify_code_fail = ActivityAdapter
				.getResId("dcn_verify_code_fail", "string");
		public static final int dcn_login_method_phone = ActivityAdapter
				.getResId("dcn_login_method_phone", "string");
		public static final int dcn_verify_code_hint = ActivityAdapter
				.getResId("dcn_verify_code_hint", "string");
		public static final int dcn_splash_feedback = ActivityAdapter
				.getResId("dcn_splash_feedback", "string");
		public static final int dcn_reserved_server_error_content = ActivityAdapter
				.getResId("dcn_reserved_server_error_content", "string");
		public static final int dcn_login_failed = ActivityAdapter.getResId(
				"dcn_login_failed", "string");
		public static final int dcn_lottery_pay = ActivityAdapter.getResId(
				"dcn_lottery_pay", "string");
		public static final int dcn_register_email_hint = ActivityAdapter
				.getResId("dcn_register_email_hint", "string");
		public static final int dcn_token_error_content = ActivityAdapter
				.getResId("dcn_token_error_content", "string");
		public static final int dcn_pay_title = ActivityAdapter.getResId(
				"dcn_pay_title", "string");
		public static final int dcn_too_frequent_operation = ActivityAdapter
				.getResId("dcn_too_frequent_operation", "string");
		public static final int dcn_verify_format_not_correct = ActivityAdapter
				.getResId("dcn_verify_format_not_correct", "string");
		public static final int dcn_mid_account = ActivityAdapter.getResId(
				"dcn_mid_account", "string");
		public static final int dcn_verify_code_time_left = ActivityAdapter
				.getResId("dcn_verify_code_time_left", "string");
		public static final int dcn_lottery_lottery_error = ActivityAdapter
				.getResId("dcn_lottery_lottery_error", "string");
		public static final int dcn_pull_to_refresh_pull_label = ActivityAdapter
				.getResId("dcn_pull_to_refresh_pull_label", "string");
		public static final int dcn_select_account_mid_tag = ActivityAdapter
				.getResId("dcn_select_account_mid_tag", "string");
		public static final int dcn_message_setting = ActivityAdapter.getResId(
				"dcn_message_setting", "string");
		public static final int dcn_name_too_short_warning = ActivityAdapter
				.getResId("dcn_name_too_short_warning", "string");
		public static final int dcn_no_code_warning = ActivityAdapter.getResId(
				"dcn_no_code_warning", "string");
		public static final int dcn_register_user_name_hint = ActivityAdapter
				.getResId("dcn_register_user_name_hint", "string");
		public static final int dcn_register_phone_ver_code_hint = ActivityAdapter
				.getResId("dcn_register_phone_ver_code_hint", "string");
		public static final int dcn_splash_retry = ActivityAdapter.getResId(
				"dcn_splash_retry", "string");
		public static final int dcn_login_success = ActivityAdapter.getResId(
				"dcn_login_success", "string");
		public static final int dcn_safe_warn_url_null = ActivityAdapter
				.getResId("dcn_safe_warn_url_null", "string");
		public static final int dcn_password_wrong_char_warning = ActivityAdapter
				.getResId("dcn_password_wrong_char_warning", "string");
		public static final int dcn_sdk_version = ActivityAdapter.getResId(
				"dcn_sdk_version", "string");
		public static final int dcn_retrieve_password = ActivityAdapter
				.getResId("dcn_retrieve_password", "string");
		public static final int dcn_service_detail = ActivityAdapter.getResId(
				"dcn_service_detail", "string");
		public static final int dcn_token_error = ActivityAdapter.getResId(
				"dcn_token_error", "string");
		public static final int dcn_message_center = ActivityAdapter.getResId(
				"dcn_message_center", "string");
		public static final int dcn_register_password_hint = ActivityAdapter
				.getResId("dcn_register_password_hint", "string");
		public static final int dcn_pwd_hint_content_start = ActivityAdapter
				.getResId("dcn_pwd_hint_content_start", "string");
		public static final int dcn_lottery_lottery_rule_config_failed = ActivityAdapter
				.getResId("dcn_lottery_lottery_rule_config_failed", "string");
		public static final int dcn_login_in_progress = ActivityAdapter
				.getResId("dcn_login_in_progress", "string");
		public static final int dcn_welfare_coin_market = ActivityAdapter
				.getResId("dcn_welfare_coin_market", "string");
		public static final int dcn_register_success = ActivityAdapter
				.getResId("dcn_register_success", "string");
		public static final int dcn_welfare_charge_discount = ActivityAdapter
				.getResId("dcn_welfare_charge_discount", "string");
		public static final int dcn_lottery_error = ActivityAdapter.getResId(
				"dcn_lottery_error", "string");
		public static final int dcn_select_account_tip_delete = ActivityAdapter
				.getResId("dcn_select_account_tip_delete", "string");
		public static final int dcn_to_detail = ActivityAdapter.getResId(
				"dcn_to_detail", "string");
		public static final int dcn_loading_progress = ActivityAdapter
				.getResId("dcn_loading_progress", "string");
		public static final int dcn_lottery_coin_tips = ActivityAdapter
				.getResId("dcn_lottery_coin_tips", "string");
		public static final int dcn_lottery_times = ActivityAdapter.getResId(
				"dcn_lottery_times", "string");
		public static final int dcn_lottery_record = ActivityAdapter.getResId(
				"dcn_lottery_record", "string");
		public static final int dcn_update_time = ActivityAdapter.getResId(
				"dcn_update_time", "string");
		public static final int dcn_register_email_ver_code_notice2 = ActivityAdapter
				.getResId("dcn_register_email_ver_code_notice2", "string");
		public static final int dcn_register_no_user_name = ActivityAdapter
				.getResId("dcn_register_no_user_name", "string");
		public static final int dcn_safe_center = ActivityAdapter.getResId(
				"dcn_safe_center", "string");
		public static final int dcn_service = ActivityAdapter.getResId(
				"dcn_service", "string");
		public static final int dcn_le_dou_recharge = ActivityAdapter
				.getResId("dcn_le_dou_recharge", "string");
		public static final int dcn_no_name_warning = ActivityAdapter.getResId(
				"dcn_no_name_warning", "string");
		public static final int dcn_skip = ActivityAdapter.getResId("dcn_skip",
				"string");
		public static final int dcn_recharge_user_enter_value = ActivityAdapter
				.getResId("dcn_recharge_user_enter_value", "string");
		public static final int dcn_ucenter_payment_exit_msg = ActivityAdapter
				.getResId("dcn_ucenter_payment_exit_msg", "string");
		public static final int dcn_lottery_result_error_title = ActivityAdapter
				.getResId("dcn_lottery_result_error_title", "string");
		public static final int dcn_switch_main = ActivityAdapter.getResId(
				"dcn_switch_main", "string");
		public static final int dcn_register_phone_ver_code_notice = ActivityAdapter
				.getResId("dcn_register_phone_ver_code_notice", "string");
		public static final int dcn_ucenter_payment_continue_pay = ActivityAdapter
				.getResId("dcn_ucenter_payment_continue_pay", "string");
		public static final int dcn_lottery_custom = ActivityAdapter.getResId(
				"dcn_lottery_custom", "string");
		public static final int dcn_verify_title = ActivityAdapter.getResId(
				"dcn_verify_title", "string");
		public static final int dcn_login_welcom = ActivityAdapter.getResId(
				"dcn_login_welcom", "string");
		public static final int dcn_name = ActivityAdapter.getResId("dcn_name",
				"string");
		public static final int dcn_more = ActivityAdapter.getResId("dcn_more",
				"string");
		public static final int dcn_input_phone_hint = ActivityAdapter
				.getResId("dcn_input_phone_hint", "string");
		public static final int dcn_lastest_version = ActivityAdapter.getResId(
				"dcn_lastest_version", "string");
		public static final int dcn_register_ver_code_hint = ActivityAdapter
				.getResId("dcn_register_ver_code_hint", "string");
		public static final int dcn_verify_code_retry = ActivityAdapter
				.getResId("dcn_verify_code_retry", "string");
		public static final int dcn_install = ActivityAdapter.getResId(
				"dcn_install", "string");
		public static final int dcn_lottery_result_no_rewards = ActivityAdapter
				.getResId("dcn_lottery_result_no_rewards", "string");
		public static final int dcn_no_network = ActivityAdapter.getResId(
				"dcn_no_network", "string");
		public static final int dcn_welfare_coins_left = ActivityAdapter
				.getResId("dcn_welfare_coins_left", "string");
		public static final int dcn_login_method_mid = ActivityAdapter
				.getResId("dcn_login_method_mid", "string");
		public static final int dcn_switch_account = ActivityAdapter.getResId(
				"dcn_switch_account", "string");
		public static final int dcn_no_password_warning = ActivityAdapter
				.getResId("dcn_no_password_warning", "string");
		public static final int dcn_switch_account_dialog_content = ActivityAdapter
				.getResId("dcn_switch_account_dialog_content", "string");
		public static final int dcn_login_success_score = ActivityAdapter
				.getResId("dcn_login_success_score", "string");
		public static final int dcn_recharge_user_enter_error_value = ActivityAdapter
				.getResId("dcn_recharge_user_enter_error_value", "string");
		public static final int dcn_menu = ActivityAdapter.getResId(
				"dcn_menu", "string");
		public static final int dcn_register_method_other = ActivityAdapter
				.getResId("dcn_register_method_other", "string");
		public static final int dcn_recharge_user_enter_title = ActivityAdapter
				.getResId("dcn_recharge_user_enter_title", "string");
		public static final int dcn_recharge_user_enter_label = ActivityAdapter
				.getResId("dcn_recharge_user_enter_label", "string");
		public static final int dcn_registering_progress = ActivityAdapter
				.getResId("dcn_registering_progress", "string");
		public static final int dcn_run_on_reserved_server_title = ActivityAdapter
				.getResId("dcn_run_on_reserved_server_title", "string");
		public static final int dcn_remind_later = ActivityAdapter.getResId(
				"dcn_remind_later", "string");
		public static final int dcn_select_account_title = ActivityAdapter
				.getResId("dcn_select_account_title", "string");
		public static final int dcn_lottery_no_coin_content1 = ActivityAdapter
				.getResId("dcn_lottery_no_coin_content1", "string");
		public static final int dcn_select_account_radio_txt = ActivityAdapter
				.getResId("dcn_select_account_radio_txt", "string");
		public static final int dcn_upgrading = ActivityAdapter.getResId(
				"dcn_upgrading", "string");
		public static final int dcn_install_current_version = ActivityAdapter
				.getResId("dcn_install_current_version", "string");
		public static final int dcn_rqf_pay_failed = ActivityAdapter.getResId(
				"dcn_rqf_pay_failed", "string");
		public static final int dcn_select_account_last_app_none = ActivityAdapter
				.getResId("dcn_select_account_last_app_none", "string");
		public static final int dcn_recharge_user_enter_confirm = ActivityAdapter
				.getResId("dcn_recharge_user_enter_confirm", "string");
		public static final int dcn_recharge_web_loading = ActivityAdapter
				.getResId("dcn_recharge_web_loading", "string");
		public static final int dcn_ucenter_payment_exit_confirm = ActivityAdapter
				.getResId("dcn_ucenter_payment_exit_confirm", "string");
		public static final int dcn_request_fail = ActivityAdapter.getResId(
				"dcn_request_fail", "string");
		public static final int dcn_splash_reserveLine = ActivityAdapter
				.getResId("dcn_splash_reserveLine", "string");
		public static final int dcn_security_hint_title = ActivityAdapter
				.getResId("dcn_security_hint_title", "string");
		public static final int dcn_no_email_address_warning = ActivityAdapter
				.getResId("dcn_no_email_address_warning", "string");
		public static final int dcn_splash_MainLine = ActivityAdapter
				.getResId("dcn_splash_MainLine", "string");
		public static final int dcn_name_register_name_hint = ActivityAdapter
				.getResId("dcn_name_register_name_hint", "string");
		public static final int dcn_name_register_name_hint_default = ActivityAdapter
				.getResId("dcn_name_register_name_hint_default", "string");
		public static final int dcn_no_phone_num_warning = ActivityAdapter
				.getResId("dcn_no_phone_num_warning", "string");
		public static final int dcn_name_char_num_warning = ActivityAdapter
				.getResId("dcn_name_char_num_warning", "string");
		public static final int dcn_no_data = ActivityAdapter.getResId(
				"dcn_no_data", "string");
		public static final int dcn_navi_menu_account = ActivityAdapter
				.getResId("dcn_navi_menu_account", "string");
		public static final int dcn_token_error_title = ActivityAdapter
				.getResId("dcn_token_error_title", "string");
		public static final int dcn_lack_of_space = ActivityAdapter.getResId(
				"dcn_lack_of_space", "string");
		public static final int dcn_select_account_add_mark = ActivityAdapter
				.getResId("dcn_select_account_add_mark", "string");
		public static final int dcn_select_account_last_zone_name_none = ActivityAdapter
				.getResId("dcn_select_account_last_zone_name_none", "string");
		public static final int dcn_login_input_password_hint = ActivityAdapter
				.getResId("dcn_login_input_password_hint", "string");
		public static final int dcn_login_input_name_hint = ActivityAdapter
				.getResId("dcn_login_input_name_hint", "string");
		public static final int dcn_label_register = ActivityAdapter.getResId(
				"dcn_label_register", "string");
		public static final int dcn_lottery_lottery_rule_failed = ActivityAdapter
				.getResId("dcn_lottery_lottery_rule_failed", "string");
		public static final int dcn_label_login = ActivityAdapter.getResId(
				"dcn_label_login", "string");
		public static final int dcn_name_start_with_char_warning = ActivityAdapter
				.getResId("dcn_name_start_with_char_warning", "string");
	}

}
