package android.support.v7.appcompat;

/**
 * Resource IDs of the appcompat library, one nested class per resource type.
 */
public final class R
{
  /**
   * Resource IDs for the appcompat layouts, grouped here so code can inflate them by constant. Each
   * ID packs the package byte, the type byte and an entry index, so 2130968576 is 0x7F040000:
   * package 0x7F, type 0x04, entry 0.
   */
  public static final class layout
  {
    /**
     * The value must match the ID in the built resource table; a stale constant inflates the wrong
     * layout or fails to resolve.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The entry index jumps from 24 to 85 here, so the IDs are not contiguous and must not be
     * derived by adding an offset to another constant.
     */
    public static final int select_dialog_item_material = 2130968661;
    public static final int select_dialog_multichoice_material = 2130968662;
    public static final int select_dialog_singlechoice_material = 2130968663;
    public static final int support_simple_spinner_dropdown_item = 2130968667;
  }

  /**
   * Resource IDs for appcompat strings, all sharing type byte 0x05, as in 2131099648 = 0x7F050000.
   */
  public static final class string
  {
    public static final int abc_action_bar_home_description = 2131099648;
    /**
     * IDs here are not in field order: this one is entry 13 while the one above is entry 0, so
     * ordering by name says nothing about ordering by ID.
     */
    public static final int abc_action_bar_home_description_format = 2131099661;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099662;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    public static final int abc_search_hint = 2131099663;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099664;
  }
}
