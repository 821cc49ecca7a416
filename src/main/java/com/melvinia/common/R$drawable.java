/*
 * Holds a flat table of named int constants that identify drawable resources, so other code can
 * name a drawable by field instead of by raw number. No method reads or writes state here; callers
 * only read the constants, which all share the same upper sixteen bits and rise in the same order
 * as the fields. Because every field is a compile-time constant, the compiler copies its value
 * into each class that reads it, so a changed value here reaches a caller only once that caller is
 * recompiled as well.
 */
package com.melvinia.common;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside and acts purely as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * Each value below is distinct, and since each is a static final int with a constant
   * initializer, any of them may serve as a case label in a switch over a drawable ID.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070017;

  /**
   * Here neighbouring entries differ by exactly one (0x7f070017, then 0x7f070018), but that
   * spacing does not hold through the whole table, so no code should derive one ID from another by
   * adding an offset.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070018;

  public static final int abc_btn_borderless_material = 0x7f070019;

  public static final int abc_btn_check_material = 0x7f07001a;

  public static final int abc_btn_check_material_anim = 0x7f07001b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07001c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07001d;

  public static final int abc_btn_colored_material = 0x7f07001e;

  public static final int abc_btn_default_mtrl_shape = 0x7f07001f;

  public static final int abc_btn_radio_material = 0x7f070020;

  public static final int abc_btn_radio_material_anim = 0x7f070021;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070022;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070023;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070024;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070025;

  public static final int abc_cab_background_internal_bg = 0x7f070026;

  public static final int abc_cab_background_top_material = 0x7f070027;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070028;

  public static final int abc_control_background_material = 0x7f070029;

  public static final int abc_dialog_material_background = 0x7f07002a;

  public static final int abc_edit_text_material = 0x7f07002b;

  public static final int abc_ic_ab_back_material = 0x7f07002c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07002d;

  public static final int abc_ic_clear_material = 0x7f07002e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07002f;

  public static final int abc_ic_go_search_api_material = 0x7f070030;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070031;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070032;

  public static final int abc_ic_menu_overflow_material = 0x7f070033;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070034;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070035;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070036;

  public static final int abc_ic_search_api_material = 0x7f070037;

  public static final int abc_ic_voice_search_api_material = 0x7f070038;

  public static final int abc_item_background_holo_dark = 0x7f070039;

  public static final int abc_item_background_holo_light = 0x7f07003a;

  public static final int abc_list_divider_material = 0x7f07003b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07003c;

  public static final int abc_list_focused_holo = 0x7f07003d;

  public static final int abc_list_longpressed_holo = 0x7f07003e;

  public static final int abc_list_pressed_holo_dark = 0x7f07003f;

  public static final int abc_list_pressed_holo_light = 0x7f070040;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070041;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070042;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070043;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070044;

  public static final int abc_list_selector_holo_dark = 0x7f070045;

  public static final int abc_list_selector_holo_light = 0x7f070046;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070047;

  public static final int abc_popup_background_mtrl_mult = 0x7f070048;

  public static final int abc_ratingbar_indicator_material = 0x7f070049;

  public static final int abc_ratingbar_material = 0x7f07004a;

  public static final int abc_ratingbar_small_material = 0x7f07004b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07004c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070050;

  public static final int abc_seekbar_thumb_material = 0x7f070051;

  public static final int abc_seekbar_tick_mark_material = 0x7f070052;

  public static final int abc_seekbar_track_material = 0x7f070053;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070054;

  public static final int abc_spinner_textfield_background_material = 0x7f070055;

  /**
   * First gap in the sequence: the previous constant is 0x7f070055 and this one is 0x7f070058, so
   * adding one or two to abc_spinner_textfield_background_material gives values that no field in
   * this class names.
   */
  public static final int abc_switch_thumb_material = 0x7f070058;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070059;

  public static final int abc_tab_indicator_material = 0x7f07005a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07005b;

  public static final int abc_text_cursor_material = 0x7f07005c;

  /**
   * Another gap: abc_text_cursor_material is 0x7f07005c and this is 0x7f070060, so the three
   * values in between have no field here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070060;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070061;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070062;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070063;

  public static final int abc_textfield_search_material = 0x7f070064;

  public static final int abc_vector_test = 0x7f070065;

  /**
   * The jump from abc_vector_test at 0x7f070065 to 0x7f070077 is 0x12, eighteen, leaving seventeen
   * unnamed values in between.
   */
  public static final int avd_hide_password = 0x7f070077;

  public static final int avd_show_password = 0x7f070078;

  /**
   * The step from avd_show_password at 0x7f070078 up to 0x7f07009c is 0x24, thirty-six, another
   * stretch with no field in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07009c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07009d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07009e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07009f;

  public static final int btn_radio_off_mtrl = 0x7f0700a0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a1;

  public static final int btn_radio_on_mtrl = 0x7f0700a2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a3;

  /**
   * Continues the rising order after btn_radio_on_to_off_mtrl_animation at 0x7f0700a3 with a large
   * gap to 0x7f0700cf.
   */
  public static final int design_fab_background = 0x7f0700cf;

  public static final int design_ic_visibility = 0x7f0700d0;

  public static final int design_ic_visibility_off = 0x7f0700d1;

  public static final int design_password_eye = 0x7f0700d2;

  public static final int design_snackbar_background = 0x7f0700d3;

  /**
   * From design_snackbar_background at 0x7f0700d3 the sequence jumps to 0x7f07016e, so ordering by
   * field position still matches ordering by value, but positions say nothing about distances.
   */
  public static final int ic_clock_black_24dp = 0x7f07016e;

  public static final int ic_keyboard_black_24dp = 0x7f0701b0;

  public static final int ic_mtrl_checked_circle = 0x7f0701c6;

  public static final int ic_mtrl_chip_checked_black = 0x7f0701c7;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0701c8;

  public static final int ic_mtrl_chip_close_circle = 0x7f0701c9;

  public static final int material_cursor_drawable = 0x7f07021e;

  public static final int material_ic_calendar_black_24dp = 0x7f07021f;

  public static final int material_ic_clear_black_24dp = 0x7f070220;

  public static final int material_ic_edit_black_24dp = 0x7f070221;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070222;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070223;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070224;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070225;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070226;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070227;

  public static final int mtrl_dialog_background = 0x7f070228;

  public static final int mtrl_dropdown_arrow = 0x7f070229;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07022a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07022b;

  public static final int mtrl_ic_cancel = 0x7f07022c;

  public static final int mtrl_ic_error = 0x7f07022d;

  /**
   * A single value is skipped here: mtrl_ic_error is 0x7f07022d and this is 0x7f07022f.
   */
  public static final int mtrl_popupmenu_background = 0x7f07022f;

  /**
   * Jumps from 0x7f07022f to 0x7f07023d; sorting fields by value gives the same order as they
   * appear in the class.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f07023d;

  public static final int navigation_empty_icon = 0x7f070243;

  public static final int notification_action_background = 0x7f070244;

  public static final int notification_bg = 0x7f070245;

  public static final int notification_bg_low = 0x7f070246;

  public static final int notification_bg_low_normal = 0x7f070247;

  public static final int notification_bg_low_pressed = 0x7f070248;

  public static final int notification_bg_normal = 0x7f070249;

  public static final int notification_bg_normal_pressed = 0x7f07024a;

  /**
   * Skips one value after notification_bg_normal_pressed at 0x7f07024a.
   */
  public static final int notification_icon_background = 0x7f07024c;

  public static final int notification_template_icon_bg = 0x7f07024d;

  public static final int notification_template_icon_low_bg = 0x7f07024e;

  public static final int notification_tile_bg = 0x7f07024f;

  public static final int notify_panel_notification_icon_bg = 0x7f070250;

  /**
   * The largest jump in the table, from 0x7f070250 to 0x7f0702d6; the two tooltip frames that
   * follow are consecutive, so this and the next field are the highest values here.
   */
  public static final int tooltip_frame_dark = 0x7f0702d6;

  public static final int tooltip_frame_light = 0x7f0702d7;

  /**
   * The empty private constructor keeps other classes from creating instances; nothing needs one,
   * since every member is static.
   */
  private R$drawable() {
  }
}
