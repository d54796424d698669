package com.norratec.watch;

public final class R$mipmap {
	public static final int add_icon = 2130903040;
	public static final int app_icon = 2130903041;
	public static final int arrow_down = 2130903043;
	public static final int arrow_up = 2130903044;
	public static final int brand_default_icon = 2130903045;
	public static final int brand_icon_quanbu = 2130903046;
	public static final int close = 2130903048;
	public static final int close_for_dropbox = 2130903049;
	public static final int default_watch = 2130903050;
	public static final int detail_back_icon = 2130903051;
	public static final int ic_launcher = 2130903052;
	public static final int icon_add = 2130903053;
	public static final int icon_delete = 2130903058;
	public static final int icon_favorites_on = 2130903066;
	public static final int icon_search = 2130903074;
	public static final int icon_top_menu_home = 2130903079;
	public static final int item_series_icon = 2130903086;
	public static final int item_series_icon_enabled = 2130903087;
	public static final int line = 2130903088;
	public static final int loading_icon = 2130903089;
	public static final int open = 2130903090;
	public static final int poster_big_default_image = 2130903091;
	public static final int search = 2130903092;
	public static final int selected = 2130903094;

	public static final int arrow_big = 2130903042;
	public static final int wathes_list_open = 2130903096;
	public static final int wathes_list_open_bottom_shadow2 = 2130903097;
	public static final int icon_camera_save_success = 2130903057;
	public static final int icon_dw_app = 2130903062;
	public static final int icon_empty_data_store = 2130903063;
	public static final int icon_enter_store = 2130903064;
	public static final int icon_header_back = 2130903068;
	public static final int icon_header_menu = 2130903069;
	public static final int icon_input_arrow = 2130903070;

	public static final int icon_shaixuan = 2130903077;
	public static final int icon_asc = 2130903054;
	public static final int icon_desc = 2130903060;
	public static final int icon_asc_off = 2130903055;
	public static final int icon_desc_off = 2130903061;
	public static final int icon_delete_for_search_box = 2130903059;
	public static final int icon_guanzhu = 2130903067;
	public static final int icon_yiguanzhu = 2130903084;
	public static final int icon_xilie = 2130903083;
	public static final int icon_zhankai = 2130903085;
	public static final int icon_input_red_arrow = 2130903071;
	public static final int icon_search_red = 2130903076;
	public static final int icon_line_brand = 2130903072;
	public static final int icon_favorites_detail = 2130903065;
	public static final int icon_try_detail = 2130903082;
	public static final int icon_buynow_deatil = 2130903056;
	public static final int icon_shouqi = 2130903078;
	public static final int icon_top_menu_search = 2130903080;
	public static final int icon_top_menu_share = 2130903081;
	public static final int icon_network_error = 2130903073;
	public static final int icon_search_null = 2130903075;

	public static final int choose_clear_condition_brand = 2130903047;
	public static final int search_close_icon = 2130903093;
	public static final int splash_image = 2130903095;
}
