package com.norratec.watch;

/**
 * Holds the integer ids of this package's string resources, used wherever a string resource id is
 * expected, for example getString(R.string.app_name). Each field is a compile-time constant, so
 * Java copies its value into every class that reads it. After changing a value here, recompile
 * every caller, or those callers keep the old id and resolve a different string, or none at all.
 * Keep each value unique: two names sharing one id would both load the same string.
 */
public final class R$string {
    /**
     * Ids use the platform layout 0xPPTTEEEE: the top byte is the package, the next byte is the
     * resource type, and the low 16 bits are the entry index. Every field here shares the prefix
     * 0x7f06, so only the index differs. For example, app_name is 0x7f060012, which is entry 0x12,
     * or 18. Together the values fill 0x7f060000 to 0x7f06008f with no gaps or repeats, giving 144
     * entries.
     */
    public static final int abc_action_bar_home_description = 0x7f060000;
    /**
     * Fields are listed alphabetically, but indices do not follow that order. This one is 0x0d,
     * while the alphabetically later abc_action_bar_up_description is 0x01. Never derive an id
     * from a field's position or from a neighbour's value; read the constant itself.
     */
    public static final int abc_action_bar_home_description_format = 0x7f06000d;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f06000e;
    public static final int abc_action_bar_up_description = 0x7f060001;
    public static final int abc_action_menu_overflow_description = 0x7f060002;
    public static final int abc_action_mode_done = 0x7f060003;
    public static final int abc_activity_chooser_view_see_all = 0x7f060004;
    public static final int abc_activitychooserview_choose_application = 0x7f060005;
    /**
     * Another out-of-order index: 0x0f here sits between 0x05 above and 0x06 below.
     */
    public static final int abc_search_hint = 0x7f06000f;
    public static final int abc_searchview_description_clear = 0x7f060006;
    public static final int abc_searchview_description_query = 0x7f060007;
    public static final int abc_searchview_description_search = 0x7f060008;
    public static final int abc_searchview_description_submit = 0x7f060009;
    public static final int abc_searchview_description_voice = 0x7f06000a;
    public static final int abc_shareactionprovider_share_with = 0x7f06000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
    public static final int abc_toolbar_collapse_description = 0x7f060010;
    /**
     * From here, indices rise by one per line, starting at 0x11, as far as picture_save_succeed
     * (0x56).
     */
    public static final int action_settings = 0x7f060011;
    public static final int app_name = 0x7f060012;
    public static final int camera_back_text = 0x7f060013;
    public static final int camera_filter_text = 0x7f060014;
    public static final int camera_instructions_text = 0x7f060015;
    public static final int camera_next_text = 0x7f060016;
    public static final int camera_save_text = 0x7f060017;
    public static final int camera_seekbar_liangdu_text = 0x7f060018;
    public static final int camera_seekbar_yinying_text = 0x7f060019;
    public static final int camera_tiezhi_text = 0x7f06001a;
    public static final int choose_all_text = 0x7f06001b;
    public static final int choose_all_watch_title_text = 0x7f06001c;
    public static final int choose_brand_text = 0x7f06001d;
    public static final int choose_brand_title_text = 0x7f06001e;
    public static final int choose_clear_condition_text = 0x7f06001f;
    public static final int choose_condition_text = 0x7f060020;
    public static final int choose_filter_title_text = 0x7f060021;
    public static final int choose_search_box_text = 0x7f060022;
    public static final int choose_search_cancle_text = 0x7f060023;
    public static final int choose_search_history_text = 0x7f060024;
    public static final int choose_series_text = 0x7f060025;
    public static final int choose_series_title_text = 0x7f060026;
    public static final int choose_text = 0x7f060027;
    public static final int data_error = 0x7f060028;
    public static final int errcode_cancel = 0x7f060029;
    public static final int errcode_deny = 0x7f06002a;
    public static final int errcode_success = 0x7f06002b;
    public static final int errcode_unknown = 0x7f06002c;
    public static final int filter_amaro = 0x7f06002d;
    public static final int filter_brannan = 0x7f06002e;
    public static final int filter_earlybird = 0x7f06002f;
    public static final int filter_hefe = 0x7f060030;
    public static final int filter_hudson = 0x7f060031;
    public static final int filter_inkwell = 0x7f060032;
    public static final int filter_lomo = 0x7f060033;
    public static final int filter_nashville = 0x7f060034;
    public static final int filter_normal = 0x7f060035;
    public static final int filter_rise = 0x7f060036;
    public static final int filter_sierra = 0x7f060037;
    public static final int filter_sutro = 0x7f060038;
    public static final int filter_toaster = 0x7f060039;
    public static final int filter_valencia = 0x7f06003a;
    public static final int filter_walden = 0x7f06003b;
    public static final int filter_xproii = 0x7f06003c;
    public static final int footer_hint_load_normal = 0x7f06003d;
    public static final int footer_hint_load_ready = 0x7f06003e;
    public static final int header_hint_refresh_loading = 0x7f06003f;
    public static final int header_hint_refresh_normal = 0x7f060040;
    public static final int header_hint_refresh_ready = 0x7f060041;
    public static final int header_hint_refresh_time = 0x7f060042;
    public static final int info_copyright_text = 0x7f060043;
    public static final int main_choose_watch_text = 0x7f060044;
    public static final int main_say_watch_text = 0x7f060045;
    public static final int main_service_phone_text = 0x7f060046;
    public static final int main_square_text = 0x7f060047;
    public static final int main_title_text = 0x7f060048;
    public static final int main_try_text = 0x7f060049;
    public static final int menu_choose_watch_text = 0x7f06004a;
    public static final int menu_main_text = 0x7f06004b;
    public static final int menu_person_center_text = 0x7f06004c;
    public static final int menu_say_watch_text = 0x7f06004d;
    public static final int menu_square_text = 0x7f06004e;
    public static final int menu_try_watch_text = 0x7f06004f;
    public static final int network_error = 0x7f060050;
    public static final int picture_image_loading = 0x7f060051;
    public static final int picture_load_image_failed = 0x7f060052;
    public static final int picture_next_album = 0x7f060053;
    public static final int picture_previous_album = 0x7f060054;
    public static final int picture_save_fail = 0x7f060055;
    public static final int picture_save_succeed = 0x7f060056;
    public static final int pull_to_refresh_header_hint_loading = 0x7f060058;
    public static final int pull_to_refresh_header_hint_normal = 0x7f060059;
    public static final int pull_to_refresh_header_hint_normal2 = 0x7f06005a;
    public static final int pull_to_refresh_header_hint_ready = 0x7f06005b;
    public static final int pull_to_refresh_header_last_time = 0x7f06005c;
    /**
     * This entry is 0x57, though it is listed after 0x5c. The pull_to_refresh_header entries above
     * take 0x58 to 0x5c. Sequential numbering resumes below at 0x5d and runs to 0x8f.
     */
    public static final int pull_to_refresh_footer_hint_ready = 0x7f060057;
    public static final int pull_to_refresh_network_error = 0x7f06005d;
    public static final int pull_to_refresh_no_more_data = 0x7f06005e;
    public static final int pull_to_refresh_refreshing_label = 0x7f06005f;
    public static final int pushmsg_center_load_more_ongoing_text = 0x7f060060;
    public static final int pushmsg_center_no_more_msg = 0x7f060061;
    public static final int pushmsg_center_pull_down_text = 0x7f060062;
    public static final int pushmsg_center_pull_down_update_time = 0x7f060063;
    public static final int pushmsg_center_pull_release_text = 0x7f060064;
    public static final int pushmsg_center_pull_up_text = 0x7f060065;
    public static final int share_btn_buy_text = 0x7f060066;
    public static final int share_btn_detail_text = 0x7f060067;
    public static final int share_btn_trymore_text = 0x7f060068;
    public static final int share_cancle_text = 0x7f060069;
    public static final int share_content_illegal_text = 0x7f06006a;
    public static final int share_content_max_length_text = 0x7f06006b;
    public static final int share_continue_text = 0x7f06006c;
    public static final int share_friends_text = 0x7f06006d;
    public static final int share_get_sharedata_fail_text = 0x7f06006e;
    public static final int share_icon_saved_text = 0x7f06006f;
    public static final int share_install_evernote_text = 0x7f060070;
    public static final int share_install_instagram_text = 0x7f060071;
    public static final int share_install_wechat_text = 0x7f060072;
    public static final int share_look_center_text = 0x7f060073;
    public static final int share_share_success_text = 0x7f060074;
    public static final int share_shared_text = 0x7f060075;
    public static final int share_title_content_text = 0x7f060076;
    public static final int share_title_max_lenfth_text = 0x7f060077;
    public static final int share_title_text = 0x7f060078;
    public static final int share_to_douban_text = 0x7f060079;
    public static final int share_to_evernote_text = 0x7f06007a;
    public static final int share_to_instagram_text = 0x7f06007b;
    public static final int share_to_qq_text = 0x7f06007c;
    public static final int share_to_qzone_text = 0x7f06007d;
    public static final int share_to_sina_text = 0x7f06007e;
    public static final int share_to_wechat_friends_text = 0x7f06007f;
    public static final int share_to_wechet_moments_text = 0x7f060080;
    public static final int square_btn_text = 0x7f060081;
    public static final int square_choice_title_text = 0x7f060082;
    public static final int square_comment_text = 0x7f060083;
    public static final int square_edit_hint_text = 0x7f060084;
    public static final int square_new_title_text = 0x7f060085;
    public static final int square_report_text = 0x7f060086;
    public static final int square_share_text = 0x7f060087;
    public static final int square_try_text = 0x7f060088;
    public static final int square_zan_text = 0x7f060089;
    public static final int try_btn_biaoku_text = 0x7f06008a;
    public static final int try_btn_detail_text = 0x7f06008b;
    public static final int try_btn_try_text = 0x7f06008c;
    public static final int try_loading_text = 0x7f06008d;
    public static final int try_nomore_text = 0x7f06008e;
    public static final int xsearch_loading = 0x7f06008f;
}
