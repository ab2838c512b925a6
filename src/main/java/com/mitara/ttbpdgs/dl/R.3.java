package com.mitara.ttbpdgs.dl;

import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;

/**
 * Resource ids for strings, raw resources, layouts and integers, each resolved at runtime
 * through ActivityAdapter.getResId.
 */
public final class R {

	public static final class string {
		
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
}
