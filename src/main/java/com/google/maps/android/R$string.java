/*
 * Gives int IDs for string resources used by app-bar, menu, search and share widgets and by Google
 * Play services prompts. Code passes these IDs to calls such as getString. The text itself lives
 * in the resources, not here, so the same ID resolves to whichever translation matches the device
 * locale.
 */
package com.google.maps.android;

public final class R$string {
  /**
   * Descriptions for the action bar's home, up and overflow controls, plus the done label of an
   * action mode.
   */
  public static final int abc_action_bar_home_description = 0x7f110004;
  public static final int abc_action_bar_up_description = 0x7f110005;
  public static final int abc_action_menu_overflow_description = 0x7f110006;
  public static final int abc_action_mode_done = 0x7f110007;
  public static final int abc_activity_chooser_view_see_all = 0x7f110008;
  public static final int abc_activitychooserview_choose_application = 0x7f110009;
  /**
   * Labels for the on and off states.
   */
  public static final int abc_capital_off = 0x7f11000a;
  public static final int abc_capital_on = 0x7f11000b;
  /**
   * Labels for modifier and special keys, used in the text that shows menu keyboard shortcuts.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f11000c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000e;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000f;
  public static final int abc_menu_function_shortcut_label = 0x7f110010;
  public static final int abc_menu_meta_shortcut_label = 0x7f110011;
  public static final int abc_menu_shift_shortcut_label = 0x7f110012;
  public static final int abc_menu_space_shortcut_label = 0x7f110013;
  public static final int abc_menu_sym_shortcut_label = 0x7f110014;
  public static final int abc_prepend_shortcut_label = 0x7f110015;
  /**
   * A hint for the search field and descriptions for its clear, query, search, submit and voice
   * controls.
   */
  public static final int abc_search_hint = 0x7f110016;
  public static final int abc_searchview_description_clear = 0x7f110017;
  public static final int abc_searchview_description_query = 0x7f110018;
  public static final int abc_searchview_description_search = 0x7f110019;
  public static final int abc_searchview_description_submit = 0x7f11001a;
  public static final int abc_searchview_description_voice = 0x7f11001b;
  public static final int abc_shareactionprovider_share_with = 0x7f11001c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001d;
  public static final int abc_toolbar_collapse_description = 0x7f11001e;
  /**
   * Play services prompt text. Each of the enable, install and update actions has its own button,
   * text and title entry.
   */
  public static final int common_google_play_services_enable_button = 0x7f1101a7;
  public static final int common_google_play_services_enable_text = 0x7f1101a8;
  public static final int common_google_play_services_enable_title = 0x7f1101a9;
  public static final int common_google_play_services_install_button = 0x7f1101aa;
  public static final int common_google_play_services_install_text = 0x7f1101ab;
  public static final int common_google_play_services_install_title = 0x7f1101ac;
  public static final int common_google_play_services_notification_channel_name = 0x7f1101ad;
  public static final int common_google_play_services_notification_ticker = 0x7f1101ae;
  /**
   * Messages for an unknown issue, an unsupported device, an update in progress and a Wear update.
   */
  public static final int common_google_play_services_unknown_issue = 0x7f1101af;
  public static final int common_google_play_services_unsupported_text = 0x7f1101b0;
  public static final int common_google_play_services_update_button = 0x7f1101b1;
  public static final int common_google_play_services_update_text = 0x7f1101b2;
  public static final int common_google_play_services_update_title = 0x7f1101b3;
  public static final int common_google_play_services_updating_text = 0x7f1101b4;
  public static final int common_google_play_services_wear_update_text = 0x7f1101b5;
  /**
   * Sign-in button text in a short form and a long form.
   */
  public static final int common_open_on_phone = 0x7f1101b6;
  public static final int common_signin_button_text = 0x7f1101b7;
  public static final int common_signin_button_text_long = 0x7f1101b8;
  /**
   * These values are not consecutive with the blocks above, so no entry's value can be worked out
   * from another's. Read each constant by name.
   */
  public static final int search_menu_title = 0x7f1103c4;
  public static final int status_bar_notification_info_overflow = 0x7f1103d1;
  
  /**
   * The private constructor blocks instances, so the class serves only as a namespace for its
   * constants.
   */
  private R$string() {}
}
