/*
 * Maps layout resource names to the int IDs that Android layout inflation calls, such as
 * LayoutInflater.inflate or setContentView, take to find a layout. The class holds only constants
 * and cannot be instantiated, so code reads each field statically by name.
 */
package com.google.maps.android;

public final class R$layout {
  /**
   * The abc_ entries name layouts for app bars, action modes, menus, dialogs, search views and
   * tooltips. Their values rise by exactly one per entry in the listed order.
   */
  public static final int abc_action_bar_title_item = 0x7f0b000c;
  public static final int abc_action_bar_up_container = 0x7f0b000d;
  public static final int abc_action_menu_item_layout = 0x7f0b000e;
  public static final int abc_action_menu_layout = 0x7f0b000f;
  public static final int abc_action_mode_bar = 0x7f0b0010;
  public static final int abc_action_mode_close_item_material = 0x7f0b0011;
  public static final int abc_activity_chooser_view = 0x7f0b0012;
  public static final int abc_activity_chooser_view_list_item = 0x7f0b0013;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0014;
  public static final int abc_alert_dialog_material = 0x7f0b0015;
  public static final int abc_alert_dialog_title_material = 0x7f0b0016;
  public static final int abc_cascading_menu_item_layout = 0x7f0b0017;
  public static final int abc_dialog_title_material = 0x7f0b0018;
  public static final int abc_expanded_menu_layout = 0x7f0b0019;
  public static final int abc_list_menu_item_checkbox = 0x7f0b001a;
  public static final int abc_list_menu_item_icon = 0x7f0b001b;
  public static final int abc_list_menu_item_layout = 0x7f0b001c;
  public static final int abc_list_menu_item_radio = 0x7f0b001d;
  public static final int abc_popup_menu_header_item_layout = 0x7f0b001e;
  public static final int abc_popup_menu_item_layout = 0x7f0b001f;
  public static final int abc_screen_content_include = 0x7f0b0020;
  public static final int abc_screen_simple = 0x7f0b0021;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0022;
  public static final int abc_screen_toolbar = 0x7f0b0023;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0024;
  public static final int abc_search_view = 0x7f0b0025;
  public static final int abc_select_dialog_material = 0x7f0b0026;
  public static final int abc_tooltip = 0x7f0b0027;
  /**
   * The amu_ layouts cover an info window, a text bubble and a web view. Code should refer to them
   * by name, since a copied literal number would point at a different layout if the values were
   * renumbered.
   */
  public static final int amu_info_window = 0x7f0b0059;
  public static final int amu_text_bubble = 0x7f0b005a;
  public static final int amu_webview = 0x7f0b005b;
  /**
   * Like every field here it is static final with a constant value, so Java inlines the number
   * into any code that reads it. A change here reaches that code only when it is recompiled.
   */
  public static final int custom_dialog = 0x7f0b00a6;
  /**
   * Notification layouts for action buttons and for template parts such as a chronometer and a
   * time.
   */
  public static final int notification_action = 0x7f0b0187;
  public static final int notification_action_tombstone = 0x7f0b0188;
  public static final int notification_template_custom_big = 0x7f0b018f;
  public static final int notification_template_icon_group = 0x7f0b0190;
  public static final int notification_template_part_chronometer = 0x7f0b0194;
  public static final int notification_template_part_time = 0x7f0b0195;
  /**
   * Item layouts for plain, multi-choice and single-choice selection dialogs, followed by a
   * spinner dropdown row.
   */
  public static final int select_dialog_item_material = 0x7f0b01ab;
  public static final int select_dialog_multichoice_material = 0x7f0b01ac;
  public static final int select_dialog_singlechoice_material = 0x7f0b01ad;
  public static final int support_simple_spinner_dropdown_item = 0x7f0b01c7;
  
  /**
   * The private constructor blocks instances, so the class serves only as a namespace for its
   * constants.
   */
  private R$layout() {}
}
