package com.dorrevik.util;

import android.content.res.Resources;

import com.dorrevik.Dorrevik;
import com.mitara.ttbpdgs.dl.R;
import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;

/**
 * The SDK's resource ids, each looked up by name in the app's package through
 * ActivityAdapter.getResId, as R does; where R already names a resource the field takes R's field.
 * A nested class is resolved when first used, which must come after onApplicationInit.
 */
public final class ResourceIds {

	/**
	 * Reads Dorrevik.getContext() on every call instead of keeping it, so it follows whatever
	 * context Dorrevik holds at that time.
	 */
	public static Resources getResources() {
		return Dorrevik.getContext().getResources();
	}

	/**
	 * Animation ids. Reading any field runs all eight lookups of this class at once; the values
	 * are then fixed for the life of the process and are never looked up again.
	 */
	public static final class Anim {
		public static final int slide_out_right = ActivityAdapter.getResId("slide_out_right", "anim");
		public static final int exit = ActivityAdapter.getResId("exit", "anim");
		public static final int menu_enter = ActivityAdapter.getResId("menu_enter", "anim");
		public static final int menu_exit = ActivityAdapter.getResId("menu_exit", "anim");
		/**
		 * The field is camel case but the lookup is "panelin" in lower case; the string, not the
		 * field name, must match the resource's name. The same holds for panelOut.
		 */
		public static final int panelIn = ActivityAdapter.getResId("panelin", "anim");
		public static final int panelOut = ActivityAdapter.getResId("panelout", "anim");
		public static final int zoom_in = ActivityAdapter.getResId("zoom_in", "anim");
		public static final int zoom_out_reverse = ActivityAdapter.getResId("zoom_out_reverse", "anim");
	}

	/**
	 * Same lookup as Anim.exit, so the two fields are equal. This class is initialized on its own
	 * with a single lookup, so reading anim.exit leaves Anim's eight lookups unrun.
	 */
	public static final class anim {
		public static final int exit = ActivityAdapter.getResId("exit", "anim");
	}

	/**
	 * Color ids, not color values: turn them into a color through Resources.
	 */
	public static final class color {
		public static final int dmpw_diglog_link_color = ActivityAdapter.getResId("dmpw_diglog_link_color", "color");
		public static final int media_flow_highlight = ActivityAdapter.getResId("media_flow_highlight", "color");
	}

	/**
	 * Color ids looked up under the camel-case names exactly as written here, unlike the
	 * lower-case names Drawable2 uses.
	 */
	public static final class ColorRes {
		public static final int grayText = ActivityAdapter.getResId("grayText", "color");
		public static final int highlightText = ActivityAdapter.getResId("highlightText", "color");
		public static final int trashActiveText = ActivityAdapter.getResId("trashActiveText", "color");
	}

	/**
	 * Dimension ids, not sizes: read a pixel value through Resources, for example
	 * getDimensionPixelSize. All five lookups run on first touch.
	 */
	public static final class Dimen {
		public static final int choiceDialogHeight = ActivityAdapter.getResId("choiceDialogHeight", "dimen");
		public static final int choiceDialogWidth = ActivityAdapter.getResId("choiceDialogWidth", "dimen");
		public static final int clipBgRadius = ActivityAdapter.getResId("clipBgRadius", "dimen");
		public static final int confirmDialogWidth = ActivityAdapter.getResId("confirmDialogWidth", "dimen");
		public static final int dcn_upgrade_image_width = ActivityAdapter.getResId("dcn_upgrade_image_width", "dimen");
	}

	/**
	 * Drawable ids under snake-case names that match the field names. All 39 lookups run the first
	 * time any field here is read, and only then.
	 */
	public static final class drawable {
		public static final int announcement_avatar = ActivityAdapter.getResId("announcement_avatar", "drawable");
		public static final int avatar_placeholder = ActivityAdapter.getResId("avatar_placeholder", "drawable");
		public static final int dmpw_float_menu_app = ActivityAdapter.getResId("dmpw_float_menu_app", "drawable");
		public static final int dmpw_float_menu_block = ActivityAdapter.getResId("dmpw_float_menu_block", "drawable");
		public static final int dmpw_float_menu_browser = ActivityAdapter.getResId("dmpw_float_menu_browser", "drawable");
		public static final int dmpw_float_menu_close = ActivityAdapter.getResId("dmpw_float_menu_close", "drawable");
		public static final int dmpw_float_menu_edit = ActivityAdapter.getResId("dmpw_float_menu_edit", "drawable");
		public static final int dmpw_float_menu_refresh = ActivityAdapter.getResId("dmpw_float_menu_refresh", "drawable");
		public static final int dmpw_home = ActivityAdapter.getResId("dmpw_home", "drawable");
		public static final int dmpw_item_default = ActivityAdapter.getResId("dmpw_item_default", "drawable");
		public static final int image_attachment_bg = ActivityAdapter.getResId("image_attachment_bg", "drawable");
		public static final int image_attachment_icon = ActivityAdapter.getResId("image_attachment_icon", "drawable");
		public static final int level_status_current_svip = ActivityAdapter.getResId("level_status_current_svip", "drawable");
		public static final int level_status_current_vip = ActivityAdapter.getResId("level_status_current_vip", "drawable");
		public static final int level_status_locked = ActivityAdapter.getResId("level_status_locked", "drawable");
		public static final int level_status_passed_svip = ActivityAdapter.getResId("level_status_passed_svip", "drawable");
		public static final int level_status_passed_vip = ActivityAdapter.getResId("level_status_passed_vip", "drawable");
		public static final int media_fullscreen = ActivityAdapter.getResId("media_fullscreen", "drawable");
		public static final int media_fullscreen_exit = ActivityAdapter.getResId("media_fullscreen_exit", "drawable");
		public static final int media_pause = ActivityAdapter.getResId("media_pause", "drawable");
		public static final int media_play = ActivityAdapter.getResId("media_play", "drawable");
		public static final int next_arrow_disabled = ActivityAdapter.getResId("next_arrow_disabled", "drawable");
		public static final int next_arrow_svip = ActivityAdapter.getResId("next_arrow_svip", "drawable");
		public static final int next_arrow_vip = ActivityAdapter.getResId("next_arrow_vip", "drawable");
		public static final int page_index_normal = ActivityAdapter.getResId("page_index_normal", "drawable");
		public static final int page_index_selected = ActivityAdapter.getResId("page_index_selected", "drawable");
		public static final int prev_arrow_disabled = ActivityAdapter.getResId("prev_arrow_disabled", "drawable");
		public static final int prev_arrow_svip = ActivityAdapter.getResId("prev_arrow_svip", "drawable");
		public static final int prev_arrow_vip = ActivityAdapter.getResId("prev_arrow_vip", "drawable");
		public static final int privilege_icon_default = ActivityAdapter.getResId("privilege_icon_default", "drawable");
		public static final int progress_svip = ActivityAdapter.getResId("progress_svip", "drawable");
		public static final int progress_vip = ActivityAdapter.getResId("progress_vip", "drawable");
		public static final int system_avatar = ActivityAdapter.getResId("system_avatar", "drawable");
		public static final int upgrade_bg_svip = ActivityAdapter.getResId("upgrade_bg_svip", "drawable");
		public static final int upgrade_bg_vip = ActivityAdapter.getResId("upgrade_bg_vip", "drawable");
		public static final int upgrade_button_svip = ActivityAdapter.getResId("upgrade_button_svip", "drawable");
		public static final int upgrade_button_vip = ActivityAdapter.getResId("upgrade_button_vip", "drawable");
		public static final int voice_attachment_bg = ActivityAdapter.getResId("voice_attachment_bg", "drawable");
		public static final int voice_playing_anim = ActivityAdapter.getResId("voice_playing_anim", "drawable");
	}

	/**
	 * Drawable ids mostly under lower-case names: a camel-case field such as defaultAvatar reads
	 * the drawable "defaultavatar". Renaming a field leaves the lookup unchanged; changing a
	 * string changes which drawable is found. All 48 lookups run on first touch.
	 */
	public static final class Drawable2 {
		public static final int close_fullscreen = ActivityAdapter.getResId("close_fullscreen", "drawable");
		public static final int close_normal = ActivityAdapter.getResId("close_normal", "drawable");
		public static final int coinPriceTypeIcon = ActivityAdapter.getResId("coinpricetypeicon", "drawable");
		public static final int coinTypeOneIcon = ActivityAdapter.getResId("cointypeoneicon", "drawable");
		public static final int coinTypeTwoIcon = ActivityAdapter.getResId("cointypetwoicon", "drawable");
		public static final int couponButtonBackground = ActivityAdapter.getResId("couponbuttonbackground", "drawable");
		public static final int couponFullIcon = ActivityAdapter.getResId("couponfullicon", "drawable");
		public static final int couponTypeThreeIcon = ActivityAdapter.getResId("coupontypethreeicon", "drawable");
		public static final int couponTypeTwoIcon = ActivityAdapter.getResId("coupontypetwoicon", "drawable");
		public static final int dcn_adv_placeholder = ActivityAdapter.getResId("dcn_adv_placeholder", "drawable");
		public static final int dcn_upgrade_default_adv = ActivityAdapter.getResId("dcn_upgrade_default_adv", "drawable");
		public static final int defaultAvatar = ActivityAdapter.getResId("defaultavatar", "drawable");
		public static final int defaultCoinImage = ActivityAdapter.getResId("defaultcoinimage", "drawable");
		public static final int defaultCoinImageSmall = ActivityAdapter.getResId("defaultcoinimagesmall", "drawable");
		public static final int dj_default_logo = ActivityAdapter.getResId("dj_default_logo", "drawable");
		public static final int lotteryIconDefault = ActivityAdapter.getResId("lotteryicondefault", "drawable");
		public static final int float_icon = ActivityAdapter.getResId("float_icon", "drawable");
		public static final int iconFirstDefault = ActivityAdapter.getResId("iconfirstdefault", "drawable");
		public static final int iconLinkDefault = ActivityAdapter.getResId("iconlinkdefault", "drawable");
		public static final int iconSecondDefault = ActivityAdapter.getResId("iconseconddefault", "drawable");
		public static final int iconThirdDefault = ActivityAdapter.getResId("iconthirddefault", "drawable");
		public static final int indexDotNormal = ActivityAdapter.getResId("indexdotnormal", "drawable");
		public static final int indexDotSelected = ActivityAdapter.getResId("indexdotselected", "drawable");
		public static final int loginIcon3Default = ActivityAdapter.getResId("loginicon3default", "drawable");
		public static final int loginLinkIconDefault = ActivityAdapter.getResId("loginlinkicondefault", "drawable");
		public static final int lotteryDefaultImage = ActivityAdapter.getResId("lotterydefaultimage", "drawable");
		public static final int menu_account_icon = ActivityAdapter.getResId("menu_account_icon", "drawable");
		public static final int menu_icon_default = ActivityAdapter.getResId("menu_icon_default", "drawable");
		public static final int menu_link_icon = ActivityAdapter.getResId("menu_link_icon", "drawable");
		public static final int menu_link_icon_pressed = ActivityAdapter.getResId("menu_link_icon_pressed", "drawable");
		public static final int menu_service_icon = ActivityAdapter.getResId("menu_service_icon", "drawable");
		public static final int menu_service_icon_pressed = ActivityAdapter.getResId("menu_service_icon_pressed", "drawable");
		public static final int new_message_dot = ActivityAdapter.getResId("new_message_dot", "drawable");
		public static final int online_hint_dot = ActivityAdapter.getResId("online_hint_dot", "drawable");
		public static final int qqIconDefault = ActivityAdapter.getResId("qqicondefault", "drawable");
		public static final int registIcon1Default = ActivityAdapter.getResId("registicon1default", "drawable");
		public static final int registIcon3Default = ActivityAdapter.getResId("registicon3default", "drawable");
		public static final int slipBackground = ActivityAdapter.getResId("slipbackground", "drawable");
		public static final int slipFrame = ActivityAdapter.getResId("slipframe", "drawable");
		public static final int slipThumb = ActivityAdapter.getResId("slipthumb", "drawable");
		public static final int trashIconActive = ActivityAdapter.getResId("trashiconactive", "drawable");
		public static final int trashIconNormal = ActivityAdapter.getResId("trashiconnormal", "drawable");
		public static final int welfare_reward_balance = ActivityAdapter.getResId("welfare_reward_balance", "drawable");
		public static final int welfare_reward_bcoin = ActivityAdapter.getResId("welfare_reward_bcoin", "drawable");
		public static final int welfare_reward_gem = ActivityAdapter.getResId("welfare_reward_gem", "drawable");
		public static final int welfare_reward_gold = ActivityAdapter.getResId("welfare_reward_gold", "drawable");
		public static final int welfare_reward_other = ActivityAdapter.getResId("welfare_reward_other", "drawable");
		public static final int welfare_reward_score = ActivityAdapter.getResId("welfare_reward_score", "drawable");
	}

	/**
	 * Kept apart from drawable and Drawable2. welfare_back here is a drawable, while
	 * Id.welfare_back looks up the same name as a view id, so they name different resources.
	 */
	public static final class Drawables {
		public static final int welfare_back = ActivityAdapter.getResId("welfare_back", "drawable");
		public static final int welfare_back_fullscreen = ActivityAdapter.getResId("welfare_back_fullscreen", "drawable");
	}

	/**
	 * View ids under their names as written, in camel or snake case. This is the largest class,
	 * with 226 lookups, and all of them run the first time any one field is read.
	 */
	public static final class Id {
		public static final int accountClear = ActivityAdapter.getResId("accountClear", "id");
		public static final int accountDropdown = ActivityAdapter.getResId("accountDropdown", "id");
		public static final int accountEdit = ActivityAdapter.getResId("accountEdit", "id");
		public static final int accountInput = ActivityAdapter.getResId("accountInput", "id");
		public static final int accountItemDelete = ActivityAdapter.getResId("accountItemDelete", "id");
		public static final int accountItemName = ActivityAdapter.getResId("accountItemName", "id");
		/**
		 * accountLayout and account_layout below are two names and so two ids; use the one the
		 * layout declares.
		 */
		public static final int accountLayout = ActivityAdapter.getResId("accountLayout", "id");
		public static final int account_layout = ActivityAdapter.getResId("account_layout", "id");
		public static final int actionBottomText = ActivityAdapter.getResId("actionBottomText", "id");
		public static final int actionButton = ActivityAdapter.getResId("actionButton", "id");
		public static final int actionDivider = ActivityAdapter.getResId("actionDivider", "id");
		public static final int actionImageGroup = ActivityAdapter.getResId("actionImageGroup", "id");
		public static final int actionItemContainer = ActivityAdapter.getResId("actionItemContainer", "id");
		public static final int actionLeftImage = ActivityAdapter.getResId("actionLeftImage", "id");
		public static final int actionMore = ActivityAdapter.getResId("actionMore", "id");
		public static final int actionPlainText = ActivityAdapter.getResId("actionPlainText", "id");
		public static final int actionRightImage = ActivityAdapter.getResId("actionRightImage", "id");
		public static final int actionText = ActivityAdapter.getResId("actionText", "id");
		public static final int actionTitle = ActivityAdapter.getResId("actionTitle", "id");
		public static final int adv_image = ActivityAdapter.getResId("adv_image", "id");
		public static final int agreement_checkbox = ActivityAdapter.getResId("agreement_checkbox", "id");
		public static final int agreement_layout = ActivityAdapter.getResId("agreement_layout", "id");
		public static final int back_button = ActivityAdapter.getResId("back_button", "id");
		public static final int belowAccountGroup = ActivityAdapter.getResId("belowAccountGroup", "id");
		public static final int belowAccountView = ActivityAdapter.getResId("belowAccountView", "id");
		public static final int buttonDialogImage = ActivityAdapter.getResId("buttonDialogImage", "id");
		public static final int buttonDialogMessage = ActivityAdapter.getResId("buttonDialogMessage", "id");
		public static final int buttonDialogNegative = ActivityAdapter.getResId("buttonDialogNegative", "id");
		public static final int buttonDialogPositive = ActivityAdapter.getResId("buttonDialogPositive", "id");
		public static final int buttonDialogSingle = ActivityAdapter.getResId("buttonDialogSingle", "id");
		public static final int buttonDialogTitle = ActivityAdapter.getResId("buttonDialogTitle", "id");
		public static final int cancelButton = ActivityAdapter.getResId("cancelButton", "id");
		public static final int choiceNegativeButton = ActivityAdapter.getResId("choiceNegativeButton", "id");
		public static final int choicePositiveButton = ActivityAdapter.getResId("choicePositiveButton", "id");
		public static final int closeButton = ActivityAdapter.getResId("closeButton", "id");
		/**
		 * Same lookup as id.close_button, so those two fields are equal; closeButton above is a
		 * different name and a different id.
		 */
		public static final int close_button = ActivityAdapter.getResId("close_button", "id");
		public static final int codeClear = ActivityAdapter.getResId("codeClear", "id");
		public static final int codeInput = ActivityAdapter.getResId("codeInput", "id");
		public static final int coinAvatarImage = ActivityAdapter.getResId("coinAvatarImage", "id");
		public static final int coinBannerImage = ActivityAdapter.getResId("coinBannerImage", "id");
		public static final int coinContainer = ActivityAdapter.getResId("coinContainer", "id");
		public static final int coinFirstIcon = ActivityAdapter.getResId("coinFirstIcon", "id");
		public static final int coinFirstImage = ActivityAdapter.getResId("coinFirstImage", "id");
		public static final int coinFirstLayout = ActivityAdapter.getResId("coinFirstLayout", "id");
		public static final int coinFirstText = ActivityAdapter.getResId("coinFirstText", "id");
		public static final int coinHeader = ActivityAdapter.getResId("coinHeader", "id");
		public static final int coinSecondIcon = ActivityAdapter.getResId("coinSecondIcon", "id");
		public static final int coinSecondImage = ActivityAdapter.getResId("coinSecondImage", "id");
		public static final int coinSecondLayout = ActivityAdapter.getResId("coinSecondLayout", "id");
		public static final int coinSecondText = ActivityAdapter.getResId("coinSecondText", "id");
		public static final int coinSummaryText = ActivityAdapter.getResId("coinSummaryText", "id");
		public static final int coinThirdIcon = ActivityAdapter.getResId("coinThirdIcon", "id");
		public static final int coinThirdImage = ActivityAdapter.getResId("coinThirdImage", "id");
		public static final int coinThirdLayout = ActivityAdapter.getResId("coinThirdLayout", "id");
		public static final int coinThirdText = ActivityAdapter.getResId("coinThirdText", "id");
		public static final int coinTitle = ActivityAdapter.getResId("coinTitle", "id");
		public static final int coinVipImage = ActivityAdapter.getResId("coinVipImage", "id");
		public static final int confirmButton = ActivityAdapter.getResId("confirmButton", "id");
		public static final int confirmMessage = ActivityAdapter.getResId("confirmMessage", "id");
		public static final int contentText = ActivityAdapter.getResId("contentText", "id");
		public static final int content_container = ActivityAdapter.getResId("content_container", "id");
		public static final int countdownText = ActivityAdapter.getResId("countdownText", "id");
		public static final int couponFirstButton = ActivityAdapter.getResId("couponFirstButton", "id");
		public static final int couponFirstDesc = ActivityAdapter.getResId("couponFirstDesc", "id");
		public static final int couponFirstPrice = ActivityAdapter.getResId("couponFirstPrice", "id");
		public static final int couponFirstTitle = ActivityAdapter.getResId("couponFirstTitle", "id");
		public static final int couponMore = ActivityAdapter.getResId("couponMore", "id");
		public static final int couponSecondButton = ActivityAdapter.getResId("couponSecondButton", "id");
		public static final int couponSecondDesc = ActivityAdapter.getResId("couponSecondDesc", "id");
		public static final int couponSecondLayout = ActivityAdapter.getResId("couponSecondLayout", "id");
		public static final int couponSecondPrice = ActivityAdapter.getResId("couponSecondPrice", "id");
		public static final int couponSecondTitle = ActivityAdapter.getResId("couponSecondTitle", "id");
		public static final int couponTitle = ActivityAdapter.getResId("couponTitle", "id");
		public static final int divider = ActivityAdapter.getResId("divider", "id");
		public static final int dj_account_clear = ActivityAdapter.getResId("dj_account_clear", "id");
		public static final int dj_account_input = ActivityAdapter.getResId("dj_account_input", "id");
		public static final int dj_action_button = ActivityAdapter.getResId("dj_action_button", "id");
		public static final int dj_last_login = ActivityAdapter.getResId("dj_last_login", "id");
		public static final int dj_login_button = ActivityAdapter.getResId("dj_login_button", "id");
		public static final int dj_login_panel = ActivityAdapter.getResId("dj_login_panel", "id");
		public static final int dj_password_clear = ActivityAdapter.getResId("dj_password_clear", "id");
		public static final int dj_password_input = ActivityAdapter.getResId("dj_password_input", "id");
		public static final int dj_password_switch = ActivityAdapter.getResId("dj_password_switch", "id");
		public static final int dj_register_panel = ActivityAdapter.getResId("dj_register_panel", "id");
		public static final int dj_send_vcode_text = ActivityAdapter.getResId("dj_send_vcode_text", "id");
		public static final int dj_subtitle = ActivityAdapter.getResId("dj_subtitle", "id");
		public static final int dj_title = ActivityAdapter.getResId("dj_title", "id");
		public static final int dj_vcode_clear = ActivityAdapter.getResId("dj_vcode_clear", "id");
		public static final int dj_vcode_input = ActivityAdapter.getResId("dj_vcode_input", "id");
		public static final int everydayIconImage = ActivityAdapter.getResId("everydayIconImage", "id");
		public static final int everydayPrice = ActivityAdapter.getResId("everydayPrice", "id");
		public static final int everydaySubtitle = ActivityAdapter.getResId("everydaySubtitle", "id");
		public static final int everydayTitle = ActivityAdapter.getResId("everydayTitle", "id");
		public static final int fab_menu_list = ActivityAdapter.getResId("fab_menu_list", "id");
		public static final int fab_title = ActivityAdapter.getResId("fab_title", "id");
		public static final int feedback_input = ActivityAdapter.getResId("feedback_input", "id");
		public static final int feedback_submit = ActivityAdapter.getResId("feedback_submit", "id");
		public static final int firstCopyText = ActivityAdapter.getResId("firstCopyText", "id");
		public static final int firstNameText = ActivityAdapter.getResId("firstNameText", "id");
		public static final int firstRow = ActivityAdapter.getResId("firstRow", "id");
		public static final int forgotPassword = ActivityAdapter.getResId("forgotPassword", "id");
		public static final int forgotPasswordText = ActivityAdapter.getResId("forgotPasswordText", "id");
		public static final int groupList = ActivityAdapter.getResId("groupList", "id");
		public static final int groupName = ActivityAdapter.getResId("groupName", "id");
		public static final int groupNumber = ActivityAdapter.getResId("groupNumber", "id");
		public static final int hideButton = ActivityAdapter.getResId("hideButton", "id");
		public static final int hint = ActivityAdapter.getResId("hint", "id");
		public static final int hintCheckBox = ActivityAdapter.getResId("hintCheckBox", "id");
		public static final int hintText = ActivityAdapter.getResId("hintText", "id");
		public static final int welfare_content = ActivityAdapter.getResId("welfare_content", "id");
		public static final int iconFirst = ActivityAdapter.getResId("iconFirst", "id");
		public static final int iconLink = ActivityAdapter.getResId("iconLink", "id");
		public static final int iconSecond = ActivityAdapter.getResId("iconSecond", "id");
		public static final int iconThird = ActivityAdapter.getResId("iconThird", "id");
		public static final int welfare_header = ActivityAdapter.getResId("welfare_header", "id");
		public static final int image = ActivityAdapter.getResId("image", "id");
		public static final int welfare_title = ActivityAdapter.getResId("welfare_title", "id");
		public static final int welfare_package_customer = ActivityAdapter.getResId("welfare_package_customer", "id");
		public static final int welfare_package_more = ActivityAdapter.getResId("welfare_package_more", "id");
		public static final int welfare_package_first = ActivityAdapter.getResId("welfare_package_first", "id");
		public static final int welfare_package_second = ActivityAdapter.getResId("welfare_package_second", "id");
		public static final int welfare_back = ActivityAdapter.getResId("welfare_back", "id");
		public static final int welfare_fullscreen_toggle = ActivityAdapter.getResId("welfare_fullscreen_toggle", "id");
		public static final int leftButton = ActivityAdapter.getResId("leftButton", "id");
		public static final int loginAvatar = ActivityAdapter.getResId("loginAvatar", "id");
		public static final int loginButton = ActivityAdapter.getResId("loginButton", "id");
		public static final int loginClose = ActivityAdapter.getResId("loginClose", "id");
		public static final int loginHelp = ActivityAdapter.getResId("loginHelp", "id");
		public static final int loginIcon3 = ActivityAdapter.getResId("loginIcon3", "id");
		public static final int loginLinkIcon = ActivityAdapter.getResId("loginLinkIcon", "id");
		public static final int loginStatusPage = ActivityAdapter.getResId("loginStatusPage", "id");
		public static final int lotteryEmpty = ActivityAdapter.getResId("lotteryEmpty", "id");
		public static final int lotteryError = ActivityAdapter.getResId("lotteryError", "id");
		public static final int lotteryFifthButton = ActivityAdapter.getResId("lotteryFifthButton", "id");
		public static final int lotteryFirstButton = ActivityAdapter.getResId("lotteryFirstButton", "id");
		public static final int lotteryFourthButton = ActivityAdapter.getResId("lotteryFourthButton", "id");
		public static final int lotteryImage = ActivityAdapter.getResId("lotteryImage", "id");
		public static final int lotteryLoading = ActivityAdapter.getResId("lotteryLoading", "id");
		public static final int lotteryMessage = ActivityAdapter.getResId("lotteryMessage", "id");
		public static final int lotterySecondButton = ActivityAdapter.getResId("lotterySecondButton", "id");
		public static final int lotterySeventhButton = ActivityAdapter.getResId("lotterySeventhButton", "id");
		public static final int lotterySixthButton = ActivityAdapter.getResId("lotterySixthButton", "id");
		public static final int lotterySuccess = ActivityAdapter.getResId("lotterySuccess", "id");
		public static final int lotteryThirdButton = ActivityAdapter.getResId("lotteryThirdButton", "id");
		public static final int menu_button = ActivityAdapter.getResId("menu_button", "id");
		public static final int menu_panel = ActivityAdapter.getResId("menu_panel", "id");
		public static final int menu_tab_layout = ActivityAdapter.getResId("menu_tab_layout", "id");
		public static final int message = ActivityAdapter.getResId("message", "id");
		public static final int messageText = ActivityAdapter.getResId("messageText", "id");
		public static final int welfare_fullscreen_label = ActivityAdapter.getResId("welfare_fullscreen_label", "id");
		public static final int noticeRow = ActivityAdapter.getResId("noticeRow", "id");
		public static final int okButton = ActivityAdapter.getResId("okButton", "id");
		public static final int oneButtonLayout = ActivityAdapter.getResId("oneButtonLayout", "id");
		public static final int optionDescription = ActivityAdapter.getResId("optionDescription", "id");
		public static final int optionList = ActivityAdapter.getResId("optionList", "id");
		public static final int optionSelected = ActivityAdapter.getResId("optionSelected", "id");
		public static final int optionTitle = ActivityAdapter.getResId("optionTitle", "id");
		public static final int optionsRow = ActivityAdapter.getResId("optionsRow", "id");
		public static final int packageCopyLink = ActivityAdapter.getResId("packageCopyLink", "id");
		public static final int packageNameText = ActivityAdapter.getResId("packageNameText", "id");
		public static final int packageRow = ActivityAdapter.getResId("packageRow", "id");
		public static final int packagesRow = ActivityAdapter.getResId("packagesRow", "id");
		public static final int passwordClear = ActivityAdapter.getResId("passwordClear", "id");
		public static final int passwordEdit = ActivityAdapter.getResId("passwordEdit", "id");
		public static final int phoneClear = ActivityAdapter.getResId("phoneClear", "id");
		public static final int phoneInput = ActivityAdapter.getResId("phoneInput", "id");
		public static final int phoneLayout = ActivityAdapter.getResId("phoneLayout", "id");
		/**
		 * The field of the same name in id takes R.id.dcn_pb_vipProgress instead, so
		 * Id.progress_bar and id.progress_bar name different views; choose the class that matches
		 * the layout holding the bar.
		 */
		public static final int progress_bar = ActivityAdapter.getResId("progress_bar", "id");
		public static final int promptCancelButton = ActivityAdapter.getResId("promptCancelButton", "id");
		public static final int promptConfirmButton = ActivityAdapter.getResId("promptConfirmButton", "id");
		public static final int qqIcon = ActivityAdapter.getResId("qqIcon", "id");
		public static final int registIcon1 = ActivityAdapter.getResId("registIcon1", "id");
		public static final int registIcon3 = ActivityAdapter.getResId("registIcon3", "id");
		public static final int registerText = ActivityAdapter.getResId("registerText", "id");
		public static final int restartButton = ActivityAdapter.getResId("restartButton", "id");
		public static final int retryRow = ActivityAdapter.getResId("retryRow", "id");
		public static final int rightButton = ActivityAdapter.getResId("rightButton", "id");
		public static final int secondCopyText = ActivityAdapter.getResId("secondCopyText", "id");
		public static final int secondNameText = ActivityAdapter.getResId("secondNameText", "id");
		public static final int secondRow = ActivityAdapter.getResId("secondRow", "id");
		public static final int selectedOption = ActivityAdapter.getResId("selectedOption", "id");
		public static final int sendCodeButton = ActivityAdapter.getResId("sendCodeButton", "id");
		public static final int thirdCopyText = ActivityAdapter.getResId("thirdCopyText", "id");
		public static final int thirdNameText = ActivityAdapter.getResId("thirdNameText", "id");
		public static final int thirdRow = ActivityAdapter.getResId("thirdRow", "id");
		public static final int title = ActivityAdapter.getResId("title", "id");
		public static final int titleText = ActivityAdapter.getResId("titleText", "id");
		public static final int title_bar = ActivityAdapter.getResId("title_bar", "id");
		/**
		 * id.title_text looks up the same name and holds the same value; title, titleText and
		 * title_bar are separate ids.
		 */
		public static final int title_text = ActivityAdapter.getResId("title_text", "id");
		public static final int trashIcon = ActivityAdapter.getResId("trashIcon", "id");
		public static final int trashLabel = ActivityAdapter.getResId("trashLabel", "id");
		public static final int twoButtonLayout = ActivityAdapter.getResId("twoButtonLayout", "id");
		/**
		 * web_view and webview below are two names and so two ids; use the one the layout
		 * declares.
		 */
		public static final int web_view = ActivityAdapter.getResId("web_view", "id");
		public static final int webview = ActivityAdapter.getResId("webview", "id");
		public static final int webview_container = ActivityAdapter.getResId("webview_container", "id");
		public static final int welfare_detail = ActivityAdapter.getResId("welfare_detail", "id");
		public static final int welfare_fund_image = ActivityAdapter.getResId("welfare_fund_image", "id");
		public static final int welfare_fund_title = ActivityAdapter.getResId("welfare_fund_title", "id");
		public static final int welfare_help = ActivityAdapter.getResId("welfare_help", "id");
		public static final int welfare_hint = ActivityAdapter.getResId("welfare_hint", "id");
		/**
		 * Str.welfare_mission_count looks up the same name as a string; the types differ, so they
		 * name different resources.
		 */
		public static final int welfare_mission_count = ActivityAdapter.getResId("welfare_mission_count", "id");
		public static final int welfare_mission_item_button = ActivityAdapter.getResId("welfare_mission_item_button", "id");
		public static final int welfare_mission_item_divider = ActivityAdapter.getResId("welfare_mission_item_divider", "id");
		public static final int welfare_mission_item_icon = ActivityAdapter.getResId("welfare_mission_item_icon", "id");
		public static final int welfare_mission_item_reward = ActivityAdapter.getResId("welfare_mission_item_reward", "id");
		public static final int welfare_mission_item_time = ActivityAdapter.getResId("welfare_mission_item_time", "id");
		public static final int welfare_mission_item_title = ActivityAdapter.getResId("welfare_mission_item_title", "id");
		public static final int welfare_mission_list = ActivityAdapter.getResId("welfare_mission_list", "id");
		public static final int welfare_mission_title = ActivityAdapter.getResId("welfare_mission_title", "id");
		public static final int welfare_package_title = ActivityAdapter.getResId("welfare_package_title", "id");
		public static final int welfare_progress = ActivityAdapter.getResId("welfare_progress", "id");
		public static final int welfare_share = ActivityAdapter.getResId("welfare_share", "id");
		public static final int welfare_stat_left = ActivityAdapter.getResId("welfare_stat_left", "id");
		public static final int welfare_stat_right = ActivityAdapter.getResId("welfare_stat_right", "id");
		public static final int welfare_value = ActivityAdapter.getResId("welfare_value", "id");
		public static final int welfare_vip_desc = ActivityAdapter.getResId("welfare_vip_desc", "id");
		public static final int welfare_vip_image = ActivityAdapter.getResId("welfare_vip_image", "id");
		public static final int welfare_vip_title = ActivityAdapter.getResId("welfare_vip_title", "id");
		public static final int phoneLoginPage = ActivityAdapter.getResId("phoneLoginPage", "id");
		public static final int emailLoginPage = ActivityAdapter.getResId("emailLoginPage", "id");
		public static final int certificationPage = ActivityAdapter.getResId("certificationPage", "id");
		public static final int thirdLoginStrip = ActivityAdapter.getResId("thirdLoginStrip", "id");
		public static final int thirdPartyStrip = ActivityAdapter.getResId("thirdPartyStrip", "id");
		public static final int realNameInput = ActivityAdapter.getResId("realNameInput", "id");
		public static final int idCardInput = ActivityAdapter.getResId("idCardInput", "id");
		public static final int certSubmit = ActivityAdapter.getResId("certSubmit", "id");
	}

	/**
	 * View ids from two sources: most are looked up by name, while the dcn_ ones take R's field
	 * directly and run no lookup. A field taken from R carries R's name, not its own, as
	 * prev_arrow takes dcn_iv_preLevel.
	 */
	public static final class id {
		public static final int arrow_button = ActivityAdapter.getResId("arrow_button", "id");
		public static final int close_button = ActivityAdapter.getResId("close_button", "id");
		public static final int current_exp_text = ActivityAdapter.getResId("current_exp_text", "id");
		/**
		 * Taken from R because the resource is named dcn_iv_currentVipLevel; a lookup under the
		 * field name would ask for a different resource.
		 */
		public static final int current_level_icon = R.id.dcn_iv_currentVipLevel;
		public static final int dmpw_common_back_bt = ActivityAdapter.getResId("dmpw_common_back_bt", "id");
		public static final int dmpw_common_exit_bt = ActivityAdapter.getResId("dmpw_common_exit_bt", "id");
		public static final int dmpw_common_failed_tips_tv = ActivityAdapter.getResId("dmpw_common_failed_tips_tv", "id");
		public static final int dmpw_common_verify_bt = ActivityAdapter.getResId("dmpw_common_verify_bt", "id");
		public static final int dmpw_float_menu_icon = ActivityAdapter.getResId("dmpw_float_menu_icon", "id");
		public static final int dmpw_float_menu_label = ActivityAdapter.getResId("dmpw_float_menu_label", "id");
		public static final int dmpw_float_menu_listview = ActivityAdapter.getResId("dmpw_float_menu_listview", "id");
		public static final int dmpw_item_icon = ActivityAdapter.getResId("dmpw_item_icon", "id");
		public static final int dmpw_login_iv_close = ActivityAdapter.getResId("dmpw_login_iv_close", "id");
		public static final int dmpw_reg_closetest_edt = ActivityAdapter.getResId("dmpw_reg_closetest_edt", "id");
		public static final int dmpw_reg_closetest_learnmore_bt = ActivityAdapter.getResId("dmpw_reg_closetest_learnmore_bt", "id");
		public static final int dmpw_reg_closetest_message_tv = ActivityAdapter.getResId("dmpw_reg_closetest_message_tv", "id");
		public static final int dmpw_reg_closetest_title_tv = ActivityAdapter.getResId("dmpw_reg_closetest_title_tv", "id");
		public static final int empty_view = ActivityAdapter.getResId("empty_view", "id");
		public static final int item_action = ActivityAdapter.getResId("item_action", "id");
		public static final int item_attachment = ActivityAdapter.getResId("item_attachment", "id");
		public static final int item_attachment_icon = ActivityAdapter.getResId("item_attachment_icon", "id");
		public static final int item_avatar = ActivityAdapter.getResId("item_avatar", "id");
		public static final int item_content = ActivityAdapter.getResId("item_content", "id");
		public static final int item_duration = ActivityAdapter.getResId("item_duration", "id");
		public static final int item_size = ActivityAdapter.getResId("item_size", "id");
		public static final int item_time = ActivityAdapter.getResId("item_time", "id");
		public static final int item_title = ActivityAdapter.getResId("item_title", "id");
		public static final int level_status = ActivityAdapter.getResId("level_status", "id");
		public static final int line_select = ActivityAdapter.getResId("line_select", "id");
		public static final int media_close = ActivityAdapter.getResId("media_close", "id");
		public static final int media_flow_button = ActivityAdapter.getResId("media_flow_button", "id");
		public static final int media_flow_hint = ActivityAdapter.getResId("media_flow_hint", "id");
		public static final int media_fullscreen_button = ActivityAdapter.getResId("media_fullscreen_button", "id");
		public static final int media_loading = ActivityAdapter.getResId("media_loading", "id");
		public static final int media_play_pause = ActivityAdapter.getResId("media_play_pause", "id");
		public static final int media_seek_bar = ActivityAdapter.getResId("media_seek_bar", "id");
		public static final int media_time = ActivityAdapter.getResId("media_time", "id");
		public static final int media_title = ActivityAdapter.getResId("media_title", "id");
		public static final int message_category_list = ActivityAdapter.getResId("message_category_list", "id");
		/**
		 * message_list and the three fields after it come from R under dcn_ names, while
		 * message_category_list above is looked up by name.
		 */
		public static final int message_list = R.id.dcn_message_list;
		public static final int message_list_content = R.id.dcn_message_list_content;
		public static final int message_list_num = R.id.dcn_message_list_num;
		public static final int message_list_title = R.id.dcn_message_list_title;
		public static final int next_arrow = R.id.dcn_iv_nextLevel;
		public static final int next_level_icon = R.id.dcn_iv_nextVipLevel;
		public static final int page_index = ActivityAdapter.getResId("page_index", "id");
		public static final int panel_layout = ActivityAdapter.getResId("panel_layout", "id");
		public static final int prev_arrow = R.id.dcn_iv_preLevel;
		public static final int prev_level_icon = R.id.dcn_iv_preVipLevel;
		public static final int privilege_desc = ActivityAdapter.getResId("privilege_desc", "id");
		public static final int privilege_detail = ActivityAdapter.getResId("privilege_detail", "id");
		public static final int privilege_icon1 = ActivityAdapter.getResId("privilege_icon1", "id");
		public static final int privilege_icon2 = ActivityAdapter.getResId("privilege_icon2", "id");
		public static final int privilege_icon3 = ActivityAdapter.getResId("privilege_icon3", "id");
		/**
		 * The three names come from R as dcn_privilege_name1 to 3, while the icons above are
		 * looked up; the two groups share no lookup.
		 */
		public static final int privilege_name1 = R.id.dcn_privilege_name1;
		public static final int privilege_name2 = R.id.dcn_privilege_name2;
		public static final int privilege_name3 = R.id.dcn_privilege_name3;
		public static final int privilege_pager = ActivityAdapter.getResId("privilege_pager", "id");
		public static final int privilege_title = ActivityAdapter.getResId("privilege_title", "id");
		/**
		 * Not the same view as Id.progress_bar; see there.
		 */
		public static final int progress_bar = R.id.dcn_pb_vipProgress;
		public static final int target_exp_text = ActivityAdapter.getResId("target_exp_text", "id");
		public static final int title_back = ActivityAdapter.getResId("title_back", "id");
		public static final int title_layout = ActivityAdapter.getResId("title_layout", "id");
		public static final int title_refresh = ActivityAdapter.getResId("title_refresh", "id");
		/**
		 * Same lookup as Id.title_text.
		 */
		public static final int title_text = ActivityAdapter.getResId("title_text", "id");
		public static final int upgrade_background = ActivityAdapter.getResId("upgrade_background", "id");
		public static final int upgrade_button = ActivityAdapter.getResId("upgrade_button", "id");
		public static final int upgrade_hint_text = ActivityAdapter.getResId("upgrade_hint_text", "id");
	}

	/**
	 * dialog_width is the id of an integer resource, not a width; read the number with
	 * Resources.getInteger.
	 */
	public static final class Integers {
		public static final int dialog_width = ActivityAdapter.getResId("dialog_width", "integer");
	}

	/**
	 * welfare comes from R; verifyDialog is looked up as "verifydialog" in lower case.
	 */
	public static final class Layout {
		public static final int welfare = R.layout.dcn_welfare;
		public static final int verifyDialog = ActivityAdapter.getResId("verifydialog", "layout");
	}

	/**
	 * Layout ids. Four take R's dcn_ layouts directly and the other six are looked up by name.
	 */
	public static final class layout {
		public static final int dmpw_closetest_content = ActivityAdapter.getResId("dmpw_closetest_content", "layout");
		public static final int dmpw_float_menu_item = ActivityAdapter.getResId("dmpw_float_menu_item", "layout");
		public static final int dmpw_float_menu_item_icon = ActivityAdapter.getResId("dmpw_float_menu_item_icon", "layout");
		public static final int dmpw_float_menu_list_view = ActivityAdapter.getResId("dmpw_float_menu_list_view", "layout");
		/**
		 * fragment_vip and vip_privilege_page are two distinct layouts taken from R.
		 */
		public static final int fragment_vip = R.layout.dcn_fragment_vip_detail;
		public static final int media_controller = R.layout.dcn_media_controller;
		public static final int message_center = ActivityAdapter.getResId("message_center", "layout");
		public static final int message_item = ActivityAdapter.getResId("message_item", "layout");
		public static final int message_list_item = R.layout.dcn_message_list_item;
		public static final int vip_privilege_page = R.layout.dcn_fragment_vip_detail_viewpager_item;
	}

	/**
	 * More layout ids. Camel-case fields look up lower-case names (buttonDialog reads
	 * "buttondialog"), snake-case fields look up their own names, and twelve fields take R's dcn_
	 * layouts with no lookup.
	 */
	public static final class Layout2 {
		public static final int buttonDialog = ActivityAdapter.getResId("buttondialog", "layout");
		public static final int choiceDialog = ActivityAdapter.getResId("choicedialog", "layout");
		public static final int common_webview_fragment = ActivityAdapter.getResId("common_webview_fragment", "layout");
		public static final int confirmDialog = R.layout.dcn_confirm_dialog;
		public static final int drogue_menu_fragment = ActivityAdapter.getResId("drogue_menu_fragment", "layout");
		public static final int errorDialog = ActivityAdapter.getResId("errordialog", "layout");
		public static final int fab_menu_fragment = ActivityAdapter.getResId("fab_menu_fragment", "layout");
		public static final int fab_menu_item = ActivityAdapter.getResId("fab_menu_item", "layout");
		public static final int feedback_fragment = ActivityAdapter.getResId("feedback_fragment", "layout");
		public static final int highlightHint = ActivityAdapter.getResId("highlighthint", "layout");
		public static final int lotteryResult = R.layout.dcn_lottery_result;
		public static final int messageDialog = ActivityAdapter.getResId("messagedialog", "layout");
		public static final int noRemindDialog = ActivityAdapter.getResId("noreminddialog", "layout");
		public static final int noticeDialog = ActivityAdapter.getResId("noticedialog", "layout");
		public static final int optionDialog = ActivityAdapter.getResId("optiondialog", "layout");
		public static final int optionItem = ActivityAdapter.getResId("optionitem", "layout");
		public static final int optionPopup = ActivityAdapter.getResId("optionpopup", "layout");
		public static final int payment_fragment = ActivityAdapter.getResId("payment_fragment", "layout");
		public static final int pictureDialog = ActivityAdapter.getResId("picturedialog", "layout");
		public static final int promptDialog = ActivityAdapter.getResId("promptdialog", "layout");
		public static final int qqGroupDialog = ActivityAdapter.getResId("qqgroupdialog", "layout");
		public static final int qqGroupItem = ActivityAdapter.getResId("qqgroupitem", "layout");
		public static final int restartDialog = ActivityAdapter.getResId("restartdialog", "layout");
		public static final int trashWindow = ActivityAdapter.getResId("trashwindow", "layout");
		public static final int welfareActionItem = R.layout.dcn_welfare_action_item;
		public static final int welfareActionView = R.layout.dcn_welfare_action;
		public static final int welfareCoinView = R.layout.dcn_welfare_coin;
		public static final int welfareCouponView = R.layout.dcn_welfare_coupon;
		public static final int welfareEverydayView = ActivityAdapter.getResId("welfareeverydayview", "layout");
		public static final int welfare_game_fund = R.layout.dcn_welfare_fund;
		public static final int welfare_mission = R.layout.dcn_welfare_mission;
		public static final int welfare_mission_item = R.layout.dcn_welfare_mission_item;
		public static final int welfare_operation = R.layout.dcn_welfare_operation;
		public static final int welfarePackageView = R.layout.dcn_welfare_package;
		public static final int welfare_vip = R.layout.dcn_welfare_vip;
	}

	/**
	 * String ids under camel-case names as written, except the seven taken from R's dcn_ strings.
	 * Each field is an id: get the text with getString.
	 */
	public static final class Str {
		public static final int accountListLoading = ActivityAdapter.getResId("accountListLoading", "string");
		public static final int accountRequired = ActivityAdapter.getResId("accountRequired", "string");
		public static final int codeFormat = ActivityAdapter.getResId("codeFormat", "string");
		public static final int codeSent = ActivityAdapter.getResId("codeSent", "string");
		public static final int copiedToast = ActivityAdapter.getResId("copiedToast", "string");
		public static final int couponFullDesc = ActivityAdapter.getResId("couponFullDesc", "string");
		public static final int couponGet = ActivityAdapter.getResId("couponGet", "string");
		public static final int couponTypeThreeDesc = ActivityAdapter.getResId("couponTypeThreeDesc", "string");
		public static final int couponTypeTwoDesc = ActivityAdapter.getResId("couponTypeTwoDesc", "string");
		public static final int dcn_connect_no = ActivityAdapter.getResId("dcn_connect_no", "string");
		public static final int dcn_connect_setting = ActivityAdapter.getResId("dcn_connect_setting", "string");
		public static final int dcn_no_connect_hint = ActivityAdapter.getResId("dcn_no_connect_hint", "string");
		public static final int defaultMessage = ActivityAdapter.getResId("defaultMessage", "string");
		public static final int empty_link_hint = ActivityAdapter.getResId("empty_link_hint", "string");
		public static final int welfareMissionGetDesTitle = R.string.dcn_welfare_mission_get_des_title;
		public static final int feedback_empty = ActivityAdapter.getResId("feedback_empty", "string");
		public static final int feedback_failed = ActivityAdapter.getResId("feedback_failed", "string");
		public static final int feedback_sent = ActivityAdapter.getResId("feedback_sent", "string");
		public static final int findPasswordTitle = ActivityAdapter.getResId("findPasswordTitle", "string");
		public static final int welfareWechatCopy = R.string.dcn_welfare_wechat_copy;
		public static final int welfareWechatNotInstall = R.string.dcn_welfare_wechat_not_install;
		public static final int welfareWechatNumber = R.string.dcn_welfare_wechat_number;
		public static final int hintSuffix = ActivityAdapter.getResId("hintSuffix", "string");
		public static final int hintTitle = ActivityAdapter.getResId("hintTitle", "string");
		public static final int loading = ActivityAdapter.getResId("loading", "string");
		public static final int loggingIn = ActivityAdapter.getResId("loggingIn", "string");
		public static final int loginFailed = R.string.dcn_login_failed;
		public static final int loginLoading = ActivityAdapter.getResId("loginLoading", "string");
		public static final int loginStatus = ActivityAdapter.getResId("loginStatus", "string");
		public static final int lotteryErrorDefault = ActivityAdapter.getResId("lotteryErrorDefault", "string");
		public static final int networkUnavailable = ActivityAdapter.getResId("networkUnavailable", "string");
		public static final int noticeTitle = ActivityAdapter.getResId("noticeTitle", "string");
		public static final int notice_title = ActivityAdapter.getResId("notice_title", "string");
		public static final int packageTitle = ActivityAdapter.getResId("packageTitle", "string");
		public static final int packagesTitle = ActivityAdapter.getResId("packagesTitle", "string");
		public static final int passwordLengthInvalid = ActivityAdapter.getResId("passwordLengthInvalid", "string");
		public static final int passwordRequired = ActivityAdapter.getResId("passwordRequired", "string");
		public static final int pay_failed = ActivityAdapter.getResId("pay_failed", "string");
		public static final int payment_title = ActivityAdapter.getResId("payment_title", "string");
		public static final int phoneEmpty = ActivityAdapter.getResId("phoneEmpty", "string");
		public static final int phoneInvalid = ActivityAdapter.getResId("phoneInvalid", "string");
		public static final int restart_keyword = ActivityAdapter.getResId("restart_keyword", "string");
		public static final int sendCodeFailed = R.string.dcn_send_code_failed;
		public static final int sendingCode = ActivityAdapter.getResId("sendingCode", "string");
		public static final int welfareCoinSummary = ActivityAdapter.getResId("welfareCoinSummary", "string");
		public static final int welfare_discount = R.string.dcn_welfare_charge_discount;
		public static final int welfare_hint_available = ActivityAdapter.getResId("welfare_hint_available", "string");
		public static final int welfare_hint_pending = ActivityAdapter.getResId("welfare_hint_pending", "string");
		/**
		 * Same name as Id.welfare_mission_count, but of type string.
		 */
		public static final int welfare_mission_count = ActivityAdapter.getResId("welfare_mission_count", "string");
		public static final int welfare_mission_done = ActivityAdapter.getResId("welfare_mission_done", "string");
		public static final int welfare_mission_end_time = ActivityAdapter.getResId("welfare_mission_end_time", "string");
		public static final int welfare_mission_todo = ActivityAdapter.getResId("welfare_mission_todo", "string");
		public static final int welfare_value_format = ActivityAdapter.getResId("welfare_value_format", "string");
		public static final int certificationRequired = ActivityAdapter.getResId("certificationRequired", "string");
		public static final int codeRequired = ActivityAdapter.getResId("codeRequired", "string");
	}

	/**
	 * Seven lookups kept apart from Str, so reading a Str field does not run them.
	 */
	public static final class string {
		public static final int dmpw_cancel = ActivityAdapter.getResId("dmpw_cancel", "string");
		public static final int dmpw_closetest_code_empty = ActivityAdapter.getResId("dmpw_closetest_code_empty", "string");
		public static final int dmpw_closetest_exit_confirmmessage = ActivityAdapter.getResId("dmpw_closetest_exit_confirmmessage", "string");
		public static final int dmpw_confirm = ActivityAdapter.getResId("dmpw_confirm", "string");
		public static final int dmpw_loading_please_waiting = ActivityAdapter.getResId("dmpw_loading_please_waiting", "string");
		public static final int dmpw_login_tips_loginfailed = ActivityAdapter.getResId("dmpw_login_tips_loginfailed", "string");
		public static final int message_action = ActivityAdapter.getResId("message_action", "string");
	}

	/**
	 * A class of its own, so its eight lookups run only when one of these fields is first read.
	 */
	public static final class Strings {
		public static final int dj_error_network = ActivityAdapter.getResId("dj_error_network", "string");
		public static final int dj_findpassword = ActivityAdapter.getResId("dj_findpassword", "string");
		public static final int dj_perform_login = ActivityAdapter.getResId("dj_perform_login", "string");
		public static final int dj_please_wait = ActivityAdapter.getResId("dj_please_wait", "string");
		public static final int dj_reg_success = ActivityAdapter.getResId("dj_reg_success", "string");
		public static final int dj_remember_me_and_login = ActivityAdapter.getResId("dj_remember_me_and_login", "string");
		public static final int dj_send_vcode_success = ActivityAdapter.getResId("dj_send_vcode_success", "string");
		public static final int dj_submit = ActivityAdapter.getResId("dj_submit", "string");
	}

	/**
	 * Style ids under their names as written, in camel or snake case; pass them where a theme or
	 * style id is taken.
	 */
	public static final class Style {
		public static final int buttonDialogTheme = ActivityAdapter.getResId("buttonDialogTheme", "style");
		public static final int defaultDialogTheme = ActivityAdapter.getResId("defaultDialogTheme", "style");
		public static final int dialog = ActivityAdapter.getResId("dialog", "style");
		public static final int dialog_theme = ActivityAdapter.getResId("dialog_theme", "style");
		public static final int messageDialogTheme = ActivityAdapter.getResId("messageDialogTheme", "style");
		public static final int noRemindDialog = ActivityAdapter.getResId("noRemindDialog", "style");
		public static final int prompt_dialog = ActivityAdapter.getResId("prompt_dialog", "style");
		public static final int sdk_theme = ActivityAdapter.getResId("sdk_theme", "style");
	}

	/**
	 * A styleable is an int array of attribute ids held in R, and a by-name lookup that returns
	 * one int cannot supply it, so both fields take R. giftProgressBarText is the index of the
	 * dependency attribute in the TypedArray that obtainStyledAttributes returns for
	 * giftProgressBar, not an attribute id.
	 */
	public static final class Styleable {
		/**
		 * The same array object as R's, so writing into it changes R's as well.
		 */
		public static final int[] giftProgressBar = R.styleable.DcnGiftProgressBar;
		public static final int giftProgressBarText = R.styleable.DcnGiftProgressBar_dependency;
	}
}
