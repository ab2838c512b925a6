package com.mitara.ttbpdgs.dl;

import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;

/*
 * Resource identifier constants, resolved at runtime through ActivityAdapter.getResId.
 */

public final class R {
    public static final class styleable {
        public static final int [] AddFloatingActionButton          = new int[] { ActivityAdapter.getResId("fab_plusIconColor", "attr") };
        public static final int    AddFloatingActionButton_fab_plusIconColor = 0;
        public static final int [] CircleRoundImageView             = new int[] { ActivityAdapter.getResId("type", "attr"), ActivityAdapter.getResId("borderColor", "attr"), ActivityAdapter.getResId("borderWidth", "attr"), ActivityAdapter.getResId("rectRoundRadius", "attr")};
        public static final int    CircleRoundImageView_borderColor = 1;
        public static final int    CircleRoundImageView_borderWidth = 2;
        public static final int    CircleRoundImageView_rectRoundRadius = 3;
        public static final int    CircleRoundImageView_type      = 0;
        public static final int [] DcnGiftProgressBar               = new int[] { ActivityAdapter.getResId("dependency", "attr") };
        public static final int    DcnGiftProgressBar_dependency    = 0;
        public static final int [] FloatingActionButton             = new int[] { ActivityAdapter.getResId("fab_colorPressed", "attr"), ActivityAdapter.getResId("fab_colorDisabled", "attr"), ActivityAdapter.getResId("fab_colorNormal", "attr"), ActivityAdapter.getResId("fab_icon", "attr"), ActivityAdapter.getResId("fab_size", "attr"), ActivityAdapter.getResId("fab_title", "attr"), ActivityAdapter.getResId("fab_stroke_visible", "attr")};
        public static final int    FloatingActionButton_fab_colorDisabled = 1;
        public static final int    FloatingActionButton_fab_colorNormal = 2;
        public static final int    FloatingActionButton_fab_colorPressed = 0;
        public static final int    FloatingActionButton_fab_icon  = 3;
        public static final int    FloatingActionButton_fab_size  = 4;
        public static final int    FloatingActionButton_fab_stroke_visible = 6;
        public static final int    FloatingActionButton_fab_title = 5;
        public static final int [] FloatingActionsMenu              = new int[] { ActivityAdapter.getResId("fab_addButtonColorPressed", "attr"), ActivityAdapter.getResId("fab_addButtonColorNormal", "attr"), ActivityAdapter.getResId("fab_addButtonSize", "attr"), ActivityAdapter.getResId("fab_addButtonPlusIconColor", "attr"), ActivityAdapter.getResId("fab_addButtonStrokeVisible", "attr"), ActivityAdapter.getResId("fab_labelStyle", "attr"), ActivityAdapter.getResId("fab_labelsPosition", "attr"), ActivityAdapter.getResId("fab_expandDirection", "attr")};
        public static final int    FloatingActionsMenu_fab_addButtonColorNormal = 1;
        public static final int    FloatingActionsMenu_fab_addButtonColorPressed = 0;
        public static final int    FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
        public static final int    FloatingActionsMenu_fab_addButtonSize = 2;
        public static final int    FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
        public static final int    FloatingActionsMenu_fab_expandDirection = 7;
        public static final int    FloatingActionsMenu_fab_labelStyle = 5;
        public static final int    FloatingActionsMenu_fab_labelsPosition = 6;
        public static final int [] LottieAnimationView              = new int[] { ActivityAdapter.getResId("lottie_fileName", "attr"), ActivityAdapter.getResId("lottie_autoPlay", "attr"), ActivityAdapter.getResId("lottie_loop", "attr"), ActivityAdapter.getResId("lottie_imageAssetsFolder", "attr"), ActivityAdapter.getResId("lottie_progress", "attr"), ActivityAdapter.getResId("lottie_enableMergePathsForKitKatAndAbove", "attr"), ActivityAdapter.getResId("lottie_cacheStrategy", "attr"), ActivityAdapter.getResId("lottie_colorFilter", "attr"), ActivityAdapter.getResId("lottie_scale", "attr")};
        public static final int    LottieAnimationView_lottie_autoPlay = 1;
        public static final int    LottieAnimationView_lottie_cacheStrategy = 6;
        public static final int    LottieAnimationView_lottie_colorFilter = 7;
        public static final int    LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 5;
        public static final int    LottieAnimationView_lottie_fileName = 0;
        public static final int    LottieAnimationView_lottie_imageAssetsFolder = 3;
        public static final int    LottieAnimationView_lottie_loop  = 2;
        public static final int    LottieAnimationView_lottie_progress = 4;
        public static final int    LottieAnimationView_lottie_scale = 8;
        public static final int [] line                             = new int[] { ActivityAdapter.getResId("orientation_dashed", "attr") };
        public static final int    line_orientation_dashed          = 0;
    }

    public static final class style {
        public static final int DcnDownloadProgressBar              = ActivityAdapter.getResId("DcnDownloadProgressBar", "style");
        public static final int Theme_UPPay                         = ActivityAdapter.getResId("Theme_UPPay", "style");
        public static final int dcn_Activity_Transparent            = ActivityAdapter.getResId("dcn_Activity_Transparent", "style");
        public static final int dcn_account_ProgressBar             = ActivityAdapter.getResId("dcn_account_ProgressBar", "style");
        public static final int dcn_content                         = ActivityAdapter.getResId("dcn_content", "style");
        public static final int dcn_dialog_activity                 = ActivityAdapter.getResId("dcn_dialog_activity", "style");
        public static final int dcn_dialog_floating                 = ActivityAdapter.getResId("dcn_dialog_floating", "style");
        public static final int dcn_dialog_login                    = ActivityAdapter.getResId("dcn_dialog_login", "style");
        public static final int dcn_dialog_switch_line              = ActivityAdapter.getResId("dcn_dialog_switch_line", "style");
        public static final int dcn_dialog_ucenter                  = ActivityAdapter.getResId("dcn_dialog_ucenter", "style");
        public static final int dcn_dialog_waiting                  = ActivityAdapter.getResId("dcn_dialog_waiting", "style");
        public static final int dcn_fab_label_style                 = ActivityAdapter.getResId("dcn_fab_label_style", "style");
        public static final int dcn_float_activity                  = ActivityAdapter.getResId("dcn_float_activity", "style");
        public static final int dcn_float_memu_text                 = ActivityAdapter.getResId("dcn_float_memu_text", "style");
        public static final int dcn_full_screen_activity            = ActivityAdapter.getResId("dcn_full_screen_activity", "style");
        public static final int dcn_full_screen_dialog              = ActivityAdapter.getResId("dcn_full_screen_dialog", "style");
        public static final int dcn_login_progress                  = ActivityAdapter.getResId("dcn_login_progress", "style");
        public static final int dcn_progressBarHorizontal_gift      = ActivityAdapter.getResId("dcn_progressBarHorizontal_gift", "style");
        public static final int dcn_progress_loading                = ActivityAdapter.getResId("dcn_progress_loading", "style");
        public static final int dcn_radio                           = ActivityAdapter.getResId("dcn_radio", "style");
        public static final int dcn_title                           = ActivityAdapter.getResId("dcn_title", "style");
        public static final int dcn_title_gray                      = ActivityAdapter.getResId("dcn_title_gray", "style");
        public static final int dcn_toggole                         = ActivityAdapter.getResId("dcn_toggole", "style");
        public static final int dcn_ucenter_navigation              = ActivityAdapter.getResId("dcn_ucenter_navigation", "style");
        public static final int dcn_videoProgressBarHorizontal      = ActivityAdapter.getResId("dcn_videoProgressBarHorizontal", "style");
        public static final int dialogWindowAnim                    = ActivityAdapter.getResId("dialogWindowAnim", "style");
    }

    public static final class string {
        public static final int dcn_activate_failed                 = ActivityAdapter.getResId("dcn_activate_failed", "string");
        public static final int dcn_activating                      = ActivityAdapter.getResId("dcn_activating", "string");
        public static final int dcn_activation_code_back            = ActivityAdapter.getResId("dcn_activation_code_back", "string");
        public static final int dcn_activation_code_exit_content    = ActivityAdapter.getResId("dcn_activation_code_exit_content", "string");
        public static final int dcn_add_remark                      = ActivityAdapter.getResId("dcn_add_remark", "string");
        public static final int dcn_adv_setting                     = ActivityAdapter.getResId("dcn_adv_setting", "string");
        public static final int dcn_ann_kown                        = ActivityAdapter.getResId("dcn_ann_kown", "string");
        public static final int dcn_announcement                    = ActivityAdapter.getResId("dcn_announcement", "string");
        public static final int dcn_announcement_detail_title       = ActivityAdapter.getResId("dcn_announcement_detail_title", "string");
        public static final int dcn_announcement_index              = ActivityAdapter.getResId("dcn_announcement_index", "string");
        public static final int dcn_announcement_title              = ActivityAdapter.getResId("dcn_announcement_title", "string");
        public static final int dcn_announcement_view_detail        = ActivityAdapter.getResId("dcn_announcement_view_detail", "string");
        public static final int dcn_back_to_network                 = ActivityAdapter.getResId("dcn_back_to_network", "string");
        public static final int dcn_cancel_login                    = ActivityAdapter.getResId("dcn_cancel_login", "string");
        public static final int dcn_cancel_update                   = ActivityAdapter.getResId("dcn_cancel_update", "string");
        public static final int dcn_cancel_update_content           = ActivityAdapter.getResId("dcn_cancel_update_content", "string");
        public static final int dcn_center_custom_service           = ActivityAdapter.getResId("dcn_center_custom_service", "string");
        public static final int dcn_change_answer_failed            = ActivityAdapter.getResId("dcn_change_answer_failed", "string");
        public static final int dcn_change_answer_success           = ActivityAdapter.getResId("dcn_change_answer_success", "string");
        public static final int dcn_change_register_method_email    = ActivityAdapter.getResId("dcn_change_register_method_email", "string");
        public static final int dcn_change_register_method_name     = ActivityAdapter.getResId("dcn_change_register_method_name", "string");
        public static final int dcn_change_register_method_phone    = ActivityAdapter.getResId("dcn_change_register_method_phone", "string");
        public static final int dcn_close_test_server_not_open      = ActivityAdapter.getResId("dcn_close_test_server_not_open", "string");
        public static final int dcn_clost_test_title                = ActivityAdapter.getResId("dcn_clost_test_title", "string");
        public static final int dcn_commit                          = ActivityAdapter.getResId("dcn_commit", "string");
        public static final int dcn_contact_service                 = ActivityAdapter.getResId("dcn_contact_service", "string");
        public static final int dcn_continue_update                 = ActivityAdapter.getResId("dcn_continue_update", "string");
        public static final int dcn_copy_success                    = ActivityAdapter.getResId("dcn_copy_success", "string");
        public static final int dcn_detail                          = ActivityAdapter.getResId("dcn_detail", "string");
        public static final int dcn_dialog_MainLine_later_remind    = ActivityAdapter.getResId("dcn_dialog_MainLine_later_remind", "string");
        public static final int dcn_dialog_MainLine_recover_tip     = ActivityAdapter.getResId("dcn_dialog_MainLine_recover_tip", "string");
        public static final int dcn_dialog_MainLine_restart         = ActivityAdapter.getResId("dcn_dialog_MainLine_restart", "string");
        public static final int dcn_dialog_button_back              = ActivityAdapter.getResId("dcn_dialog_button_back", "string");
        public static final int dcn_dialog_button_submit            = ActivityAdapter.getResId("dcn_dialog_button_submit", "string");
        public static final int dcn_dialog_cancel                   = ActivityAdapter.getResId("dcn_dialog_cancel", "string");
        public static final int dcn_dialog_check_net_tip            = ActivityAdapter.getResId("dcn_dialog_check_net_tip", "string");
        public static final int dcn_dialog_check_net_title          = ActivityAdapter.getResId("dcn_dialog_check_net_title", "string");
        public static final int dcn_dialog_common_now_set           = ActivityAdapter.getResId("dcn_dialog_common_now_set", "string");
        public static final int dcn_dialog_content_feedback         = ActivityAdapter.getResId("dcn_dialog_content_feedback", "string");
        public static final int dcn_dialog_mainLine_recover_title   = ActivityAdapter.getResId("dcn_dialog_mainLine_recover_title", "string");
        public static final int dcn_dialog_phone_feedback           = ActivityAdapter.getResId("dcn_dialog_phone_feedback", "string");
        public static final int dcn_dialog_phone_qq                 = ActivityAdapter.getResId("dcn_dialog_phone_qq", "string");
        public static final int dcn_dialog_problem_feedback         = ActivityAdapter.getResId("dcn_dialog_problem_feedback", "string");
        public static final int dcn_dialog_reserve_doing            = ActivityAdapter.getResId("dcn_dialog_reserve_doing", "string");
        public static final int dcn_dialog_reserve_doing_content    = ActivityAdapter.getResId("dcn_dialog_reserve_doing_content", "string");
        public static final int dcn_dialog_reserve_logout           = ActivityAdapter.getResId("dcn_dialog_reserve_logout", "string");
        public static final int dcn_dialog_restart                  = ActivityAdapter.getResId("dcn_dialog_restart", "string");
        public static final int dcn_dialog_switch_doing            = ActivityAdapter.getResId("dcn_dialog_switch_doing", "string");
        public static final int dcn_download_fail                   = ActivityAdapter.getResId("dcn_download_fail", "string");
        public static final int dcn_download_genuine                = ActivityAdapter.getResId("dcn_download_genuine", "string");
        public static final int dcn_download_progress_text          = ActivityAdapter.getResId("dcn_download_progress_text", "string");
        public static final int dcn_download_size                   = ActivityAdapter.getResId("dcn_download_size", "string");
        public static final int dcn_download_success                = ActivityAdapter.getResId("dcn_download_success", "string");
        public static final int dcn_enter_game                      = ActivityAdapter.getResId("dcn_enter_game", "string");
        public static final int dcn_error_message_title             = ActivityAdapter.getResId("dcn_error_message_title", "string");
        public static final int dcn_exit                            = ActivityAdapter.getResId("dcn_exit", "string");
        public static final int dcn_exit_activity                   = ActivityAdapter.getResId("dcn_exit_activity", "string");
        public static final int dcn_exit_continue                   = ActivityAdapter.getResId("dcn_exit_continue", "string");
        public static final int dcn_exit_exit                       = ActivityAdapter.getResId("dcn_exit_exit", "string");
        public static final int dcn_exit_float_tips                 = ActivityAdapter.getResId("dcn_exit_float_tips", "string");
        public static final int dcn_exit_gift                       = ActivityAdapter.getResId("dcn_exit_gift", "string");
        public static final int dcn_exit_question                   = ActivityAdapter.getResId("dcn_exit_question", "string");
        public static final int dcn_file_size                       = ActivityAdapter.getResId("dcn_file_size", "string");
        public static final int dcn_finish_register                 = ActivityAdapter.getResId("dcn_finish_register", "string");
        public static final int dcn_finish_register_certification   = ActivityAdapter.getResId("dcn_finish_register_certification", "string");
        public static final int dcn_float_already_sign              = ActivityAdapter.getResId("dcn_float_already_sign", "string");
        public static final int dcn_float_content_no_task           = ActivityAdapter.getResId("dcn_float_content_no_task", "string");
        public static final int dcn_float_content_task              = ActivityAdapter.getResId("dcn_float_content_task", "string");
        public static final int dcn_float_drag_hide                 = ActivityAdapter.getResId("dcn_float_drag_hide", "string");
        public static final int dcn_float_guild                     = ActivityAdapter.getResId("dcn_float_guild", "string");
        public static final int dcn_float_hide_hint                 = ActivityAdapter.getResId("dcn_float_hide_hint", "string");
        public static final int dcn_float_join_groups               = ActivityAdapter.getResId("dcn_float_join_groups", "string");
        public static final int dcn_float_menu_log_out              = ActivityAdapter.getResId("dcn_float_menu_log_out", "string");
        public static final int dcn_float_quick_enter_qqgroup       = ActivityAdapter.getResId("dcn_float_quick_enter_qqgroup", "string");
        public static final int dcn_float_search                    = ActivityAdapter.getResId("dcn_float_search", "string");
        public static final int dcn_float_sign                      = ActivityAdapter.getResId("dcn_float_sign", "string");
        public static final int dcn_float_sign_detail               = ActivityAdapter.getResId("dcn_float_sign_detail", "string");
        public static final int dcn_float_sign_failed               = ActivityAdapter.getResId("dcn_float_sign_failed", "string");
        public static final int dcn_float_sign_success              = ActivityAdapter.getResId("dcn_float_sign_success", "string");
        public static final int dcn_float_task                      = ActivityAdapter.getResId("dcn_float_task", "string");
        public static final int dcn_float_task_center               = ActivityAdapter.getResId("dcn_float_task_center", "string");
        public static final int dcn_floating_menu_act_msg           = ActivityAdapter.getResId("dcn_floating_menu_act_msg", "string");
        public static final int dcn_floating_menu_confirm           = ActivityAdapter.getResId("dcn_floating_menu_confirm", "string");
        public static final int dcn_floating_menu_notify_text_01    = ActivityAdapter.getResId("dcn_floating_menu_notify_text_01", "string");
        public static final int dcn_floating_menu_notify_text_02    = ActivityAdapter.getResId("dcn_floating_menu_notify_text_02", "string");
        public static final int dcn_floating_menu_notify_ticker_01  = ActivityAdapter.getResId("dcn_floating_menu_notify_ticker_01", "string");
        public static final int dcn_floating_menu_notify_ticker_02  = ActivityAdapter.getResId("dcn_floating_menu_notify_ticker_02", "string");
        public static final int dcn_floating_menu_notify_title      = ActivityAdapter.getResId("dcn_floating_menu_notify_title", "string");
        public static final int dcn_floating_menu_receive_msg_label = ActivityAdapter.getResId("dcn_floating_menu_receive_msg_label", "string");
        public static final int dcn_floating_menu_show_label        = ActivityAdapter.getResId("dcn_floating_menu_show_label", "string");
        public static final int dcn_floating_menu_showbear_game     = ActivityAdapter.getResId("dcn_floating_menu_showbear_game", "string");
        public static final int dcn_floating_menu_showbear_hide     = ActivityAdapter.getResId("dcn_floating_menu_showbear_hide", "string");
        public static final int dcn_floating_menu_showbear_noti     = ActivityAdapter.getResId("dcn_floating_menu_showbear_noti", "string");
        public static final int dcn_floating_menu_sys_msg           = ActivityAdapter.getResId("dcn_floating_menu_sys_msg", "string");
        public static final int dcn_floating_menu_title             = ActivityAdapter.getResId("dcn_floating_menu_title", "string");
        public static final int dcn_forget_password                 = ActivityAdapter.getResId("dcn_forget_password", "string");
        public static final int dcn_forum_web_loading               = ActivityAdapter.getResId("dcn_forum_web_loading", "string");
        public static final int dcn_game_center_install_first       = ActivityAdapter.getResId("dcn_game_center_install_first", "string");
        public static final int dcn_game_center_old_version         = ActivityAdapter.getResId("dcn_game_center_old_version", "string");
        public static final int dcn_game_forum                      = ActivityAdapter.getResId("dcn_game_forum", "string");
        public static final int dcn_get                             = ActivityAdapter.getResId("dcn_get", "string");
        public static final int dcn_get_activation_code             = ActivityAdapter.getResId("dcn_get_activation_code", "string");
        public static final int dcn_get_activity_notice             = ActivityAdapter.getResId("dcn_get_activity_notice", "string");
        public static final int dcn_get_announcement                = ActivityAdapter.getResId("dcn_get_announcement", "string");
        public static final int dcn_get_code                        = ActivityAdapter.getResId("dcn_get_code", "string");
        public static final int dcn_get_it                          = ActivityAdapter.getResId("dcn_get_it", "string");
        public static final int dcn_get_notice                      = ActivityAdapter.getResId("dcn_get_notice", "string");
        public static final int dcn_gt_get_verification_code        = ActivityAdapter.getResId("dcn_gt_get_verification_code", "string");
        public static final int dcn_gt_get_verification_code_failed = ActivityAdapter.getResId("dcn_gt_get_verification_code_failed", "string");
        public static final int dcn_id_number                       = ActivityAdapter.getResId("dcn_id_number", "string");
        public static final int dcn_init_connection_failed_msg      = ActivityAdapter.getResId("dcn_init_connection_failed_msg", "string");
        public static final int dcn_init_connection_failed_msg_reserved = ActivityAdapter.getResId("dcn_init_connection_failed_msg_reserved", "string");
        public static final int dcn_init_connection_failed_title    = ActivityAdapter.getResId("dcn_init_connection_failed_title", "string");
        public static final int dcn_init_copyrighted_ok             = ActivityAdapter.getResId("dcn_init_copyrighted_ok", "string");
        public static final int dcn_init_message_failed             = ActivityAdapter.getResId("dcn_init_message_failed", "string");
        public static final int dcn_init_msg                        = ActivityAdapter.getResId("dcn_init_msg", "string");
        public static final int dcn_init_network_error_msg          = ActivityAdapter.getResId("dcn_init_network_error_msg", "string");
        public static final int dcn_init_network_error_title        = ActivityAdapter.getResId("dcn_init_network_error_title", "string");
        public static final int dcn_init_retry                      = ActivityAdapter.getResId("dcn_init_retry", "string");
        public static final int dcn_init_retry_1                    = ActivityAdapter.getResId("dcn_init_retry_1", "string");
        public static final int dcn_init_security_title             = ActivityAdapter.getResId("dcn_init_security_title", "string");
        public static final int dcn_init_security_title_content     = ActivityAdapter.getResId("dcn_init_security_title_content", "string");
        public static final int dcn_init_server_down_msg            = ActivityAdapter.getResId("dcn_init_server_down_msg", "string");
        public static final int dcn_init_server_down_title          = ActivityAdapter.getResId("dcn_init_server_down_title", "string");
        public static final int dcn_init_upgrade_downloading        = ActivityAdapter.getResId("dcn_init_upgrade_downloading", "string");
        public static final int dcn_init_upgrade_ok                 = ActivityAdapter.getResId("dcn_init_upgrade_ok", "string");
        public static final int dcn_init_upgrade_title              = ActivityAdapter.getResId("dcn_init_upgrade_title", "string");
        public static final int dcn_input_activation_code_hint      = ActivityAdapter.getResId("dcn_input_activation_code_hint", "string");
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
		
		public static final int dcn_welfare_package_bind=ActivityAdapter.getResId("dcn_welfare_package_bind", "string");
		public static final int dcn_welfare_package_bind_content=ActivityAdapter.getResId("dcn_welfare_package_bind_content", "string");
		public static final int dcn_welfare_package_btn_order=ActivityAdapter.getResId("dcn_welfare_package_btn_order", "string");
		public static final int dcn_welfare_package_btn_ordered=ActivityAdapter.getResId("dcn_welfare_package_btn_ordered", "string");
		public static final int dcn_welfare_package_btn_tao=ActivityAdapter.getResId("dcn_welfare_package_btn_tao", "string");
		public static final int dcn_welfare_package_copy_success=ActivityAdapter.getResId("dcn_welfare_package_copy_success", "string");
		public static final int dcn_welfare_package_customer=ActivityAdapter.getResId("dcn_welfare_package_customer", "string");
		public static final int dcn_welfare_package_got=ActivityAdapter.getResId("dcn_welfare_package_got", "string");
		public static final int dcn_welfare_package_grab_copy=ActivityAdapter.getResId("dcn_welfare_package_grab_copy", "string");
		public static final int dcn_welfare_package_grab_success_content=ActivityAdapter.getResId("dcn_welfare_package_grab_success_content", "string");
		public static final int dcn_welfare_package_grab_success_title=ActivityAdapter.getResId("dcn_welfare_package_grab_success_title", "string");
		public static final int dcn_welfare_package_order_success_content=ActivityAdapter.getResId("dcn_welfare_package_order_success_content", "string");
		public static final int dcn_welfare_package_order_success_title=ActivityAdapter.getResId("dcn_welfare_package_order_success_title", "string");
		public static final int dcn_welfare_package_tao_success_content=ActivityAdapter.getResId("dcn_welfare_package_tao_success_content", "string");
		public static final int dcn_welfare_package_tao_success_title=ActivityAdapter.getResId("dcn_welfare_package_tao_success_title", "string");
		public static final int dcn_welfare_package_btn_going_tao_content=ActivityAdapter.getResId("dcn_welfare_package_btn_going_tao_content", "string");
		public static final int dcn_welfare_wechat_copy=ActivityAdapter.getResId("dcn_welfare_wechat_copy", "string");
		public static final int dcn_welfare_wechat_not_install=ActivityAdapter.getResId("dcn_welfare_wechat_not_install", "string");
		public static final int dcn_welfare_package_btn_going_tao=ActivityAdapter.getResId("dcn_welfare_package_btn_going_tao", "string");
		public static final int dcn_welfare_package_tao=ActivityAdapter.getResId("dcn_welfare_package_tao", "string");
		public static final int dcn_welfare_mission_get_des_title=ActivityAdapter.getResId("dcn_welfare_mission_get_des_title", "string");
		public static final int dcn_welfare_exchange=ActivityAdapter.getResId("dcn_welfare_exchange", "string");
		public static final int dcn_welfare_package_order=ActivityAdapter.getResId("dcn_welfare_package_order", "string");
		public static final int dcn_wrong_email_address_warning=ActivityAdapter.getResId("dcn_wrong_email_address_warning", "string");
		public static final int dcn_wrong_phone_num_warning=ActivityAdapter.getResId("dcn_wrong_phone_num_warning", "string");
		public static final int dcn_wrong_code_warning=ActivityAdapter.getResId("dcn_wrong_code_warning", "string");
		public static final int dcn_welfare_wechat_number=ActivityAdapter.getResId("dcn_welfare_wechat_number", "string");
		public static final int dcn_welfare_got=ActivityAdapter.getResId("dcn_welfare_got", "string");
		public static final int dcn_welfare_get=ActivityAdapter.getResId("dcn_welfare_get", "string");
		public static final int dcn_welfare_more=ActivityAdapter.getResId("dcn_welfare_more", "string");
		public static final int dcn_welfare_vip=ActivityAdapter.getResId("dcn_welfare_vip", "string");
		public static final int dcn_welfare_invalid=ActivityAdapter.getResId("dcn_welfare_invalid", "string");
		public static final int dcn_welfare_lottery_coin_left=ActivityAdapter.getResId("dcn_welfare_lottery_coin_left", "string");
		public static final int dcn_welfare_package_left=ActivityAdapter.getResId("dcn_welfare_package_left", "string");
		public static final int dcn_welfare_lottery_left=ActivityAdapter.getResId("dcn_welfare_lottery_left", "string");
		public static final int dcn_welfare_lottery_coin=ActivityAdapter.getResId("dcn_welfare_lottery_coin", "string");
		public static final int dcn_welfare_lottery=ActivityAdapter.getResId("dcn_welfare_lottery", "string");
		public static final int dcn_welfare_do_lottery=ActivityAdapter.getResId("dcn_welfare_do_lottery", "string");
		public static final int dcn_welfare_package_error=ActivityAdapter.getResId("dcn_welfare_package_error", "string");
		public static final int dcn_welfare_package_code=ActivityAdapter.getResId("dcn_welfare_package_code", "string");
		public static final int dcn_welfare_package_tips=ActivityAdapter.getResId("dcn_welfare_package_tips", "string");
		public static final int dcn_welfare_package_btn_copy=ActivityAdapter.getResId("dcn_welfare_package_btn_copy", "string");
		public static final int dcn_welfare_mission_date=ActivityAdapter.getResId("dcn_welfare_mission_date", "string");
		public static final int dcn_welfare_mission_get=ActivityAdapter.getResId("dcn_welfare_mission_get", "string");
		public static final int dcn_welfare_mission_more=ActivityAdapter.getResId("dcn_welfare_mission_more", "string");
		public static final int dcn_welfare_coupon_sign=ActivityAdapter.getResId("dcn_welfare_coupon_sign", "string");
		public static final int dcn_welfare_coupon_sign_failed=ActivityAdapter.getResId("dcn_welfare_coupon_sign_failed", "string");
		public static final int dcn_welfare_coupon_des_once=ActivityAdapter.getResId("dcn_welfare_coupon_des_once", "string");
		public static final int dcn_welfare_coupon_des_multi=ActivityAdapter.getResId("dcn_welfare_coupon_des_multi", "string");
		public static final int dcn_welfare_coupon_des_jian=ActivityAdapter.getResId("dcn_welfare_coupon_des_jian", "string");
		public static final int dcn_welfare_coupon_market=ActivityAdapter.getResId("dcn_welfare_coupon_market", "string");
		public static final int dcn_welfare_task_sign_failed=ActivityAdapter.getResId("dcn_welfare_task_sign_failed", "string");
		public static final int dcn_welfare_task_sign=ActivityAdapter.getResId("dcn_welfare_task_sign", "string");
		public static final int dcn_welfare_task_more=ActivityAdapter.getResId("dcn_welfare_task_more", "string");
		public static final int dcn_welfare_related=ActivityAdapter.getResId("dcn_welfare_related", "string");
		public static final int dcn_welfare_package_more=ActivityAdapter.getResId("dcn_welfare_package_more", "string");
		public static final int dcn_welfare_package=ActivityAdapter.getResId("dcn_welfare_package", "string");
		public static final int dcn_whole_setting=ActivityAdapter.getResId("dcn_whole_setting", "string");
		public static final int dcn_welfare_game_fund_sub=ActivityAdapter.getResId("dcn_welfare_game_fund_sub", "string");
		public static final int dcn_welfare_game_fund=ActivityAdapter.getResId("dcn_welfare_game_fund", "string");
		public static final int dcn_wrong_certification=ActivityAdapter.getResId("dcn_wrong_certification", "string");
		public static final int dcn_welfare_title=ActivityAdapter.getResId("dcn_welfare_title", "string");
		public static final int dcn_welfare_task=ActivityAdapter.getResId("dcn_welfare_task", "string");
    }

	public static final class raw {
		public static final int module = ActivityAdapter.getResId("module", "raw");
	}
	
	public static final class layout {
		
		public static final int dcn_switch_account =ActivityAdapter.getResId("dcn_switch_account", "layout");
		public static final int dcn_register_certification=ActivityAdapter.getResId("dcn_register_certification", "layout");

		public static final int dcn_logining=ActivityAdapter.getResId("dcn_logining", "layout");
		public static final int dcn_select_account =ActivityAdapter.getResId("dcn_select_account", "layout");
		public static final int dcn_select_account_item=ActivityAdapter.getResId("dcn_select_account_item", "layout");
		public static final int dcn_login_progress=ActivityAdapter.getResId("dcn_login_progress", "layout");
		public static final int dcn_account_list_item =ActivityAdapter.getResId("dcn_account_list_item", "layout");
		public static final int dcn_account_remark_dialog=ActivityAdapter.getResId("dcn_account_remark_dialog", "layout");
		public static final int dcn_login_by_phone_smscode=ActivityAdapter.getResId("dcn_login_by_phone_smscode", "layout");
		public static final int dcn_login =ActivityAdapter.getResId("dcn_login", "layout");
		public static final int dcn_account_list =ActivityAdapter.getResId("dcn_account_list", "layout");
		public static final int dcn_announcement =ActivityAdapter.getResId("dcn_announcement", "layout");
		public static final int dcn_announcement_info =ActivityAdapter.getResId("dcn_announcement_info", "layout");
		public static final int dcn_common_web =ActivityAdapter.getResId("dcn_common_web", "layout");
		public static final int dcn_adv_layout =ActivityAdapter.getResId("dcn_adv_layout", "layout");
		public static final int dcn_adv_niv_item =ActivityAdapter.getResId("dcn_adv_niv_item", "layout");
		public static final int dcn_adv_rniv_item =ActivityAdapter.getResId("dcn_adv_rniv_item", "layout");
		public static final int dcn_custom_dialog=ActivityAdapter.getResId("dcn_custom_dialog", "layout");
		public static final int dcn_weibo_login_web=ActivityAdapter.getResId("dcn_weibo_login_web", "layout");
		public static final int dcn_web_title_bar_item=ActivityAdapter.getResId("dcn_web_title_bar_item", "layout");
		public static final int dcn_login_main=ActivityAdapter.getResId("dcn_login_main", "layout");
		public static final int dcn_common_navigation_menu=ActivityAdapter.getResId("dcn_common_navigation_menu", "layout");
		public static final int dcn_common_navigation_menu_item=ActivityAdapter.getResId("dcn_common_navigation_menu_item", "layout");
		public static final int dcn_recharge_main=ActivityAdapter.getResId("dcn_recharge_main", "layout");
		public static final int dcn_recharge_user_enter=ActivityAdapter.getResId("dcn_recharge_user_enter", "layout");
		public static final int dcn_verify_main=ActivityAdapter.getResId("dcn_verify_main", "layout");
		public static final int dcn_widget_verify_retryview=ActivityAdapter.getResId("dcn_widget_verify_retryview", "layout");
		public static final int dcn_widget_annlayout=ActivityAdapter.getResId("dcn_widget_annlayout", "layout");
		public static final int dcn_widget_titlelayout=ActivityAdapter.getResId("dcn_widget_titlelayout", "layout");
		public static final int dcn_sdk_main=ActivityAdapter.getResId("dcn_sdk_main", "layout");
		public static final int dcn_custom_actionbar=ActivityAdapter.getResId("dcn_custom_actionbar", "layout");
		public static final int dcn_payment_main=ActivityAdapter.getResId("dcn_payment_main", "layout");
		public static final int dcn_token_error_dialog=ActivityAdapter.getResId("dcn_token_error_dialog", "layout");
		public static final int dcn_payment_exit_dialog=ActivityAdapter.getResId("dcn_payment_exit_dialog", "layout");
		public static final int dcn_float_message_show_left=ActivityAdapter.getResId("dcn_float_message_show_left", "layout");
		public static final int dcn_float_message_show_right=ActivityAdapter.getResId("dcn_float_message_show_right", "layout");
		public static final int dcn_pull_to_refresh_header_horizontal=ActivityAdapter.getResId("dcn_pull_to_refresh_header_horizontal", "layout");
		public static final int dcn_confirm_dialog=ActivityAdapter.getResId("dcn_confirm_dialog", "layout");
		public static final int dcn_layout_progress=ActivityAdapter.getResId("dcn_layout_progress", "layout");
		public static final int dcn_exit_fragment=ActivityAdapter.getResId("dcn_exit_fragment", "layout");
		public static final int dcn_media_controller=ActivityAdapter.getResId("dcn_media_controller", "layout");
		public static final int dcn_fragment_float_content=ActivityAdapter.getResId("dcn_fragment_float_content", "layout");
		public static final int dcn_float_hide=ActivityAdapter.getResId("dcn_float_hide", "layout");
		public static final int dcn_float_menu=ActivityAdapter.getResId("dcn_float_menu", "layout");
		public static final int dcn_float=ActivityAdapter.getResId("dcn_float", "layout");
		public static final int dcn_sdk_splash=ActivityAdapter.getResId("dcn_sdk_splash", "layout");
		public static final int dcn_register_by_phone=ActivityAdapter.getResId("dcn_register_by_phone", "layout");
		public static final int dcn_register_by_email=ActivityAdapter.getResId("dcn_register_by_email", "layout");
		public static final int dcn_register_by_name=ActivityAdapter.getResId("dcn_register_by_name", "layout");
		public static final int dcn_dialog_title_layer=ActivityAdapter.getResId("dcn_dialog_title_layer", "layout");
		public static final int dcn_close_test_dialog=ActivityAdapter.getResId("dcn_close_test_dialog", "layout");
		public static final int dcn_download_progress=ActivityAdapter.getResId("dcn_download_progress", "layout");
		public static final int dcn_float_menu_new=ActivityAdapter.getResId("dcn_float_menu_new", "layout");
		public static final int dcn_float_menu_gridview_item=ActivityAdapter.getResId("dcn_float_menu_gridview_item", "layout");
		public static final int dcn_message_layout=ActivityAdapter.getResId("dcn_message_layout", "layout");
		public static final int dcn_message_list_item=ActivityAdapter.getResId("dcn_message_list_item", "layout");
		public static final int dcn_dialog_common_titlebar=ActivityAdapter.getResId("dcn_dialog_common_titlebar", "layout");
		public static final int dcn_popupwindow_setting_gridview_item=ActivityAdapter.getResId("dcn_popupwindow_setting_gridview_item", "layout");
		public static final int dcn_message_system_info_list=ActivityAdapter.getResId("dcn_message_system_info_list", "layout");
		public static final int dcn_message_system_info_item=ActivityAdapter.getResId("dcn_message_system_info_item", "layout");
		public static final int dcn_message_chat_list=ActivityAdapter.getResId("dcn_message_chat_list", "layout");
		public static final int dcn_message_chat_item=ActivityAdapter.getResId("dcn_message_chat_item", "layout");
		public static final int dcn_message_setting=ActivityAdapter.getResId("dcn_message_setting", "layout");
		public static final int dcn_message_setting_item=ActivityAdapter.getResId("dcn_message_setting_item", "layout");
		public static final int dcn_message_actionbar=ActivityAdapter.getResId("dcn_message_actionbar", "layout");
		public static final int dcn_custom_footerbar=ActivityAdapter.getResId("dcn_custom_footerbar", "layout");
		public static final int dcn_fragment_vip_detail=ActivityAdapter.getResId("dcn_fragment_vip_detail", "layout");
		public static final int dcn_fragment_vip_detail_viewpager_item=ActivityAdapter.getResId("dcn_fragment_vip_detail_viewpager_item", "layout");
		public static final int dcn_float_menu_ll_item_rl_item=ActivityAdapter.getResId("dcn_float_menu_ll_item_rl_item", "layout");
		public static final int dcn_exit_main=ActivityAdapter.getResId("dcn_exit_main", "layout");
		public static final int dcn_loading_layout=ActivityAdapter.getResId("dcn_loading_layout", "layout");
		public static final int dcn_login_success=ActivityAdapter.getResId("dcn_login_success", "layout");
		public static final int dcn_login_success_score_hint=ActivityAdapter.getResId("dcn_login_success_score_hint", "layout");
		public static final int dcn_alert_with_timer_dialog=ActivityAdapter.getResId("dcn_alert_with_timer_dialog", "layout");
		public static final int dcn_safe_warn_dialog=ActivityAdapter.getResId("dcn_safe_warn_dialog", "layout");
		public static final int dcn_dialog_common_hint=ActivityAdapter.getResId("dcn_dialog_common_hint", "layout");
		public static final int dcn_pull_to_refresh_header_vertical=ActivityAdapter.getResId("dcn_pull_to_refresh_header_vertical", "layout");
		public static final int dcn_dialog_problem_feedback=ActivityAdapter.getResId("dcn_dialog_problem_feedback", "layout");
		public static final int dcn_dialog_no_coin=ActivityAdapter.getResId("dcn_dialog_no_coin", "layout");
		public static final int dcn_sdk_splash_fail=ActivityAdapter.getResId("dcn_sdk_splash_fail", "layout");
		public static final int dcn_float_video=ActivityAdapter.getResId("dcn_float_video", "layout");
		public static final int dcn_float_menu_settings=ActivityAdapter.getResId("dcn_float_menu_settings", "layout");
		public static final int dcn_new_message_hint=ActivityAdapter.getResId("dcn_new_message_hint", "layout");
		public static final int dcn_float_menu_ll_item=ActivityAdapter.getResId("dcn_float_menu_ll_item", "layout");
		public static final int dcn_dialog_lottery_rule=ActivityAdapter.getResId("dcn_dialog_lottery_rule", "layout");
		public static final int dcn_lottery_wheel_fragment=ActivityAdapter.getResId("dcn_lottery_wheel_fragment", "layout");
		public static final int dcn_lottery_nine_squared_widget=ActivityAdapter.getResId("dcn_lottery_nine_squared_widget", "layout");
		public static final int dcn_lottery_nine_item=ActivityAdapter.getResId("dcn_lottery_nine_item", "layout");
		public static final int dcn_lottery_other=ActivityAdapter.getResId("dcn_lottery_other", "layout");
		public static final int dcn_lottery_nine_squared_fragment=ActivityAdapter.getResId("dcn_lottery_nine_squared_fragment", "layout");
		public static final int dcn_lottery_result=ActivityAdapter.getResId("dcn_lottery_result", "layout");
		public static final int dcn_popupwindow_setting=ActivityAdapter.getResId("dcn_popupwindow_setting", "layout");
		public static final int dcn_popupwindow_setting_up_item_gridview=ActivityAdapter.getResId("dcn_popupwindow_setting_up_item_gridview", "layout");
		public static final int dcn_popupwindow_setting_up_item=ActivityAdapter.getResId("dcn_popupwindow_setting_up_item", "layout");
		public static final int dcn_float_menu_settings_position=ActivityAdapter.getResId("dcn_float_menu_settings_position", "layout");
		public static final int dcn_float_hint_popwindow_item=ActivityAdapter.getResId("dcn_float_hint_popwindow_item", "layout");
		public static final int dcn_float_hint_popwindow=ActivityAdapter.getResId("dcn_float_hint_popwindow", "layout");
		public static final int dcn_dialog_reserve_doing=ActivityAdapter.getResId("dcn_dialog_reserve_doing", "layout");
		public static final int dcn_sdk_splash_reserve_fail=ActivityAdapter.getResId("dcn_sdk_splash_reserve_fail", "layout");
		public static final int dcn_dialog_package_tao=ActivityAdapter.getResId("dcn_dialog_package_tao", "layout");
		public static final int dcn_dialog_float_hint=ActivityAdapter.getResId("dcn_dialog_float_hint", "layout");
		public static final int dcn_welfare=ActivityAdapter.getResId("dcn_welfare", "layout");
		public static final int dcn_welfare_operation=ActivityAdapter.getResId("dcn_welfare_operation", "layout");
		public static final int dcn_welfare_vip=ActivityAdapter.getResId("dcn_welfare_vip", "layout");
		public static final int dcn_welfare_fund=ActivityAdapter.getResId("dcn_welfare_fund", "layout");
		public static final int dcn_welfare_coin=ActivityAdapter.getResId("dcn_welfare_coin", "layout");
		public static final int dcn_welfare_coupon=ActivityAdapter.getResId("dcn_welfare_coupon", "layout");
		public static final int dcn_welfare_package=ActivityAdapter.getResId("dcn_welfare_package", "layout");
		public static final int dcn_welfare_mission=ActivityAdapter.getResId("dcn_welfare_mission", "layout");
		public static final int dcn_welfare_action=ActivityAdapter.getResId("dcn_welfare_action", "layout");
		public static final int dcn_welfare_related=ActivityAdapter.getResId("dcn_welfare_related", "layout");
		public static final int dcn_welfare_mission_item=ActivityAdapter.getResId("dcn_welfare_mission_item", "layout");
		public static final int dcn_welfare_action_item=ActivityAdapter.getResId("dcn_welfare_action_item", "layout");
		public static final int dcn_wgallery_vipdetail_item=ActivityAdapter.getResId("dcn_wgallery_vipdetail_item", "layout");
		public static final int dcn_float_content_gridview_item=ActivityAdapter.getResId("dcn_float_content_gridview_item", "layout");
		public static final int dcn_float_content_join_qqgroup=ActivityAdapter.getResId("dcn_float_content_join_qqgroup", "layout");
		public static final int dcn_float_content_join_qqgroup_item=ActivityAdapter.getResId("dcn_float_content_join_qqgroup_item", "layout");
	}
	
	public static final class integer {
		
		public static final int dcn_dialog_width_scale_large =ActivityAdapter.getResId("dcn_dialog_width_scale_large", "integer");
		public static final int dcn_dialog_width_scale_middle =ActivityAdapter.getResId("dcn_dialog_width_scale_middle", "integer");
		public static final int dcn_dialog_width_scale_small =ActivityAdapter.getResId("dcn_dialog_width_scale_small", "integer");
	}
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
