package com.quavedor.huawei;

/**
 * HMS SDK 所需的资源 id
 */
public final class R {
	private R() {}
	public static final class attr {
		private attr() {}
		public static final int hwid_button_theme = 2130771968;
		public static final int hwid_color_policy = 2130771969;
		public static final int hwid_corner_radius = 2130771970;
	}
	public static final class color {
		private color() {}
		public static final int emui_color_gray_1 = 2130837504;
		public static final int emui_color_gray_10 = 2130837505;
		public static final int emui_color_gray_7 = 2130837506;
		public static final int hwid_auth_button_color_black = 2130837507;
		public static final int hwid_auth_button_color_blue = 2130837508;
		public static final int hwid_auth_button_color_border = 2130837509;
		public static final int hwid_auth_button_color_gray = 2130837510;
		public static final int hwid_auth_button_color_red = 2130837511;
		public static final int hwid_auth_button_color_text_black = 2130837512;
		public static final int hwid_auth_button_color_text_white = 2130837513;
		public static final int hwid_auth_button_color_white = 2130837514;
		public static final int upsdk_color_gray_1 = 2130837515;
		public static final int upsdk_color_gray_10 = 2130837516;
		public static final int upsdk_color_gray_7 = 2130837517;
	}
	public static final class dimen {
		private dimen() {}
		public static final int upsdk_margin_l = 2130903040;
		public static final int upsdk_margin_m = 2130903041;
		public static final int upsdk_margin_xs = 2130903042;
		public static final int upsdk_master_body_2 = 2130903043;
		public static final int upsdk_master_subtitle = 2130903044;
	}
	public static final class drawable {
		private drawable() {}
		public static final int c_buoycircle_hide_float_eye_off_gray = 2130968576;
		public static final int c_buoycircle_hide_float_top = 2130968577;
		public static final int c_buoycircle_hide_guide = 2130968578;
		public static final int c_buoycircle_hide_shape = 2130968579;
		public static final int c_buoycircle_hide_shape_red = 2130968580;
		public static final int c_buoycircle_icon = 2130968581;
		public static final int c_buoycircle_icon_normal = 2130968582;
		public static final int c_buoycircle_red_dot = 2130968583;
		public static final int hms_game_achievement_bg_shape = 2130968584;
		public static final int hms_game_achievement_finish = 2130968585;
		public static final int hwid_auth_button_background = 2130968586;
		public static final int hwid_auth_button_normal = 2130968587;
		public static final int hwid_auth_button_round_black = 2130968588;
		public static final int hwid_auth_button_round_normal = 2130968589;
		public static final int hwid_auth_button_round_white = 2130968590;
		public static final int hwid_auth_button_white = 2130968591;
		public static final int upsdk_cancel_bg = 2130968592;
		public static final int upsdk_cancel_normal = 2130968593;
		public static final int upsdk_cancel_pressed_bg = 2130968594;
		public static final int upsdk_third_download_bg = 2130968595;
	}
	public static final class id {
		private id() {}
		public static final int achievement_finish_text = 2131034112;
		public static final int achievemnet_notice_view = 2131034113;
		public static final int action = 2131034114;
		public static final int allsize_textview = 2131034115;
		public static final int appsize_textview = 2131034116;
		public static final int cancel_bg = 2131034117;
		public static final int cancel_imageview = 2131034118;
		public static final int content_layout = 2131034119;
		public static final int content_textview = 2131034120;
		public static final int divider = 2131034121;
		public static final int download_info_progress = 2131034122;
		public static final int enable_service_text = 2131034123;
		public static final int game_id_buoy_hide_guide_checklayout = 2131034124;
		public static final int game_id_buoy_hide_guide_gif = 2131034125;
		public static final int game_id_buoy_hide_guide_remind = 2131034126;
		public static final int game_id_buoy_hide_guide_text = 2131034127;
		public static final int game_id_buoy_hide_notice_bg = 2131034128;
		public static final int game_id_buoy_hide_notice_view = 2131034129;
		public static final int half_hide_small_icon = 2131034130;
		public static final int hms_message_text = 2131034131;
		public static final int hms_progress_bar = 2131034132;
		public static final int hms_progress_text = 2131034133;
		public static final int hwid_button_theme_full_title = 2131034134;
		public static final int hwid_button_theme_no_title = 2131034135;
		public static final int hwid_color_policy_black = 2131034136;
		public static final int hwid_color_policy_blue = 2131034137;
		public static final int hwid_color_policy_gray = 2131034138;
		public static final int hwid_color_policy_red = 2131034139;
		public static final int hwid_color_policy_white = 2131034140;
		public static final int hwid_color_policy_white_with_border = 2131034141;
		public static final int hwid_corner_radius_large = 2131034142;
		public static final int hwid_corner_radius_medium = 2131034143;
		public static final int hwid_corner_radius_small = 2131034144;
		public static final int login_notice_view = 2131034145;
		public static final int name_layout = 2131034146;
		public static final int name_textview = 2131034147;
		public static final int rl_top_notice = 2131034148;
		public static final int scroll_layout = 2131034149;
		public static final int size_layout = 2131034150;
		public static final int small_icon = 2131034151;
		public static final int small_window_layout = 2131034152;
		public static final int third_app_dl_progress_text = 2131034153;
		public static final int third_app_dl_progressbar = 2131034154;
		public static final int third_app_warn_text = 2131034155;
		public static final int top_notice_bg = 2131034156;
		public static final int top_notice_text = 2131034157;
		public static final int version_layout = 2131034159;
		public static final int version_textview = 2131034160;
	}
	public static final class layout {
		private layout() {}
		public static final int activity_endisable_service = 2131099648;
		public static final int c_buoycircle_hide_guide_dialog = 2131099649;
		public static final int c_buoycircle_hide_notice = 2131099650;
		public static final int c_buoycircle_window_small = 2131099651;
		public static final int hms_download_progress = 2131099652;
		public static final int hms_game_achievement_finish = 2131099653;
		public static final int hms_game_top_async_login = 2131099654;
		public static final int upsdk_app_dl_progress_dialog = 2131099655;
		public static final int upsdk_ota_update_view = 2131099656;
	}
	public static final class raw {
		private raw() {}
		public static final int keep = 2131230720;
	}
	public static final class string {
		private string() {}
		public static final int app_name = 2131296282;
		public static final int c_buoycircle_auto_hide_notice = 2131296286;
		public static final int c_buoycircle_cancel = 2131296287;
		public static final int c_buoycircle_confirm = 2131296290;
		public static final int c_buoycircle_floatwindow_click_fail_toast = 2131296295;
		public static final int c_buoycircle_hide_guide_btn_cancel = 2131296296;
		public static final int c_buoycircle_hide_guide_btn_confirm = 2131296297;
		public static final int c_buoycircle_hide_guide_content_nosensor = 2131296298;
		public static final int c_buoycircle_hide_guide_content_sensor = 2131296299;
		public static final int c_buoycircle_hide_guide_noremind = 2131296300;
		public static final int c_buoycircle_hide_guide_title = 2131296301;
		public static final int c_buoycircle_install = 2131296302;
		public static final int hms_abort = 2131296307;
		public static final int hms_abort_message = 2131296308;
		public static final int hms_bindfaildlg_message = 2131296309;
		public static final int hms_bindfaildlg_title = 2131296310;
		public static final int hms_cancel = 2131296311;
		public static final int hms_check_failure = 2131296312;
		public static final int hms_checking = 2131296313;
		public static final int hms_confirm = 2131296314;
		public static final int hms_download_failure = 2131296315;
		public static final int hms_download_no_space = 2131296316;
		public static final int hms_download_retry = 2131296317;
		public static final int hms_downloading_loading = 2131296318;
		public static final int hms_game_achievement_finish_notice = 2131296319;
		public static final int hms_game_check_update_failed_content = 2131296320;
		public static final int hms_game_check_update_success_content = 2131296321;
		public static final int hms_game_login_notice = 2131296322;
		public static final int hms_install = 2131296323;
		public static final int hms_install_message = 2131296324;
		public static final int hms_is_spoof = 2131296325;
		public static final int hms_retry = 2131296326;
		public static final int hms_spoof_hints = 2131296327;
		public static final int hms_update = 2131296328;
		public static final int hms_update_continue = 2131296329;
		public static final int hms_update_message = 2131296330;
		public static final int hms_update_message_new = 2131296331;
		public static final int hms_update_nettype = 2131296332;
		public static final int hms_update_title = 2131296333;
		public static final int hwid_huawei_login_button_text = 2131296334;
		public static final int upsdk_app_download_info_new = 2131296335;
		public static final int upsdk_app_download_installing = 2131296336;
		public static final int upsdk_app_size = 2131296337;
		public static final int upsdk_app_version = 2131296338;
		public static final int upsdk_appstore_install = 2131296339;
		public static final int upsdk_cancel = 2131296340;
		public static final int upsdk_checking_update_prompt = 2131296341;
		public static final int upsdk_choice_update = 2131296342;
		public static final int upsdk_detail = 2131296343;
		public static final int upsdk_getting_message_fail_prompt_toast = 2131296344;
		public static final int upsdk_mobile_dld_warn = 2131296345;
		public static final int upsdk_no_available_network_prompt_toast = 2131296346;
		public static final int upsdk_ota_app_name = 2131296347;
		public static final int upsdk_ota_cancel = 2131296348;
		public static final int upsdk_ota_force_cancel_new = 2131296349;
		public static final int upsdk_ota_notify_updatebtn = 2131296350;
		public static final int upsdk_ota_title = 2131296351;
		public static final int upsdk_storage_utils = 2131296352;
		public static final int upsdk_store_url = 2131296353;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131296354;
		public static final int upsdk_third_app_dl_install_failed = 2131296355;
		public static final int upsdk_third_app_dl_sure_cancel_download = 2131296356;
		public static final int upsdk_update_check_no_new_version = 2131296357;
	}
	public static final class style {
		private style() {}
		public static final int Base_Translucent = 2131361793;
	}
	public static final class styleable {
		private styleable() {}
		public static final int[] HuaweiIdAuthButton = {2130771968, 2130771969, 2130771970};
		public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
		public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
		public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
	}
}
