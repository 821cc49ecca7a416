/*
 * Declares 1088 int constants, one per named dimension resource, that Android code passes to
 * resource lookups in place of the names themselves. Each value packs a package byte 0x7f, a type
 * byte 0x06 and a 16-bit entry index, so the first constant is 0x7f060000 and the last is
 * 0x7f06043f, entry 1087. The entries rise by one down the list, which runs in case-sensitive
 * character order of the names, so a constant's entry index equals its position counted from zero.
 * The class keeps no state and runs no code; callers only read its static final fields, which Java
 * copies into each compiled use site.
 */
package com.syvolix.client;

/**
 * Final, and its only constructor is private, so the type is never subclassed and the only use is
 * reading its static fields. The dollar sign is an ordinary identifier character here, but R$dimen
 * is also the binary name javac gives a nested class dimen inside a class R, so both would compile
 * to R$dimen.class in this package. Because each field is a compile-time constant, a caller
 * compiled against one value keeps that number even if the value here later changes, until the
 * caller is recompiled too.
 */
public final class R$dimen {
    /**
     * Entry 0 of the type. 0x7f060000 is 2131099648 in decimal, and each later constant adds its
     * list position to that base: a3ds2_padding_tiny at position 15 is 0x7f06000f, which is
     * 2131099663. The high byte 0x7f keeps every value positive in a signed int. The a3ds2_ names
     * fill entries 0x000 through 0x012, 19 constants, and come first because the digit '3' (51)
     * sorts before any lowercase letter.
     */
    public static final int a3ds2_action_bar_inset_vertical_material_negative = 0x7f060000;
    /**
     * Being constant expressions of type int, these fields may appear as case labels in a switch
     * over a resource ID, and the compiler checks such labels for duplicates at build time.
     */
    public static final int a3ds2_button_height = 0x7f060001;
    public static final int a3ds2_button_min_height = 0x7f060002;
    /**
     * The value here is only the identity of the resource, not a size or an alpha; whatever number
     * the resource holds is read by the lookup call that receives this ID.
     */
    public static final int a3ds2_disabled_alpha = 0x7f060003;
    public static final int a3ds2_divider_thickness = 0x7f060004;
    public static final int a3ds2_expandable_info_line_spacing = 0x7f060005;
    public static final int a3ds2_expandable_info_state_indicator_width = 0x7f060006;
    public static final int a3ds2_expandable_info_text_header_min_height = 0x7f060007;
    public static final int a3ds2_expandable_info_text_size = 0x7f060008;
    public static final int a3ds2_heading_text_size = 0x7f060009;
    public static final int a3ds2_image_height = 0x7f06000a;
    public static final int a3ds2_padding_huge = 0x7f06000b;
    public static final int a3ds2_padding_large = 0x7f06000c;
    public static final int a3ds2_padding_normal = 0x7f06000d;
    public static final int a3ds2_padding_small = 0x7f06000e;
    public static final int a3ds2_padding_tiny = 0x7f06000f;
    public static final int a3ds2_progress_dialog_size = 0x7f060010;
    public static final int a3ds2_toolbar_elevation = 0x7f060011;
    public static final int a3ds2_toolbar_text_size = 0x7f060012;
    /**
     * The abc_ run holds 81 constants, entries 0x013 (19) through 0x063 (99). It starts right
     * after the last a3ds2_ entry, since 'b' comes after '3' in character order.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060013;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060014;
    public static final int abc_action_bar_default_height_material = 0x7f060015;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060016;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060017;
    public static final int abc_action_bar_elevation_material = 0x7f060018;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060019;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06001a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06001b;
    public static final int abc_action_bar_stacked_max_height = 0x7f06001c;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06001d;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06001e;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06001f;
    public static final int abc_action_button_min_height_material = 0x7f060020;
    public static final int abc_action_button_min_width_material = 0x7f060021;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060022;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060023;
    public static final int abc_alert_dialog_button_dimen = 0x7f060024;
    public static final int abc_button_inset_horizontal_material = 0x7f060025;
    public static final int abc_button_inset_vertical_material = 0x7f060026;
    public static final int abc_button_padding_horizontal_material = 0x7f060027;
    public static final int abc_button_padding_vertical_material = 0x7f060028;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f060029;
    /**
     * abc_config_prefDialogWidth keeps its mixed-case stem; the uppercase 'D' is compared only
     * against other names sharing the full prefix abc_config_pref, and none do, so it simply sorts
     * after abc_cascading_ and before abc_control_.
     */
    public static final int abc_config_prefDialogWidth = 0x7f06002a;
    public static final int abc_control_corner_material = 0x7f06002b;
    public static final int abc_control_inset_material = 0x7f06002c;
    public static final int abc_control_padding_material = 0x7f06002d;
    public static final int abc_dialog_corner_radius_material = 0x7f06002e;
    public static final int abc_dialog_fixed_height_major = 0x7f06002f;
    public static final int abc_dialog_fixed_height_minor = 0x7f060030;
    public static final int abc_dialog_fixed_width_major = 0x7f060031;
    public static final int abc_dialog_fixed_width_minor = 0x7f060032;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060033;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f060034;
    public static final int abc_dialog_min_width_major = 0x7f060035;
    public static final int abc_dialog_min_width_minor = 0x7f060036;
    public static final int abc_dialog_padding_material = 0x7f060037;
    public static final int abc_dialog_padding_top_material = 0x7f060038;
    public static final int abc_dialog_title_divider_material = 0x7f060039;
    public static final int abc_disabled_alpha_material_dark = 0x7f06003a;
    public static final int abc_disabled_alpha_material_light = 0x7f06003b;
    public static final int abc_dropdownitem_icon_width = 0x7f06003c;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06003d;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06003e;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06003f;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f060040;
    public static final int abc_edit_text_inset_top_material = 0x7f060041;
    public static final int abc_floating_window_z = 0x7f060042;
    public static final int abc_list_item_height_large_material = 0x7f060043;
    public static final int abc_list_item_height_material = 0x7f060044;
    public static final int abc_list_item_height_small_material = 0x7f060045;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060046;
    public static final int abc_panel_menu_list_width = 0x7f060047;
    public static final int abc_progress_bar_height_material = 0x7f060048;
    public static final int abc_search_view_preferred_height = 0x7f060049;
    public static final int abc_search_view_preferred_width = 0x7f06004a;
    public static final int abc_seekbar_track_background_height_material = 0x7f06004b;
    public static final int abc_seekbar_track_progress_height_material = 0x7f06004c;
    public static final int abc_select_dialog_padding_start_material = 0x7f06004d;
    /**
     * abc_star_big, abc_star_medium and abc_star_small sit in the order b, m, s, which is
     * character order and not size order.
     */
    public static final int abc_star_big = 0x7f06004e;
    public static final int abc_star_medium = 0x7f06004f;
    public static final int abc_star_small = 0x7f060050;
    public static final int abc_switch_padding = 0x7f060051;
    /**
     * The abc_text_size_ run covers entries 0x052 through 0x063, 18 constants; body_1 and body_2
     * sort by their digits, and display_1 through display_4 follow the same digit order.
     */
    public static final int abc_text_size_body_1_material = 0x7f060052;
    public static final int abc_text_size_body_2_material = 0x7f060053;
    public static final int abc_text_size_button_material = 0x7f060054;
    public static final int abc_text_size_caption_material = 0x7f060055;
    public static final int abc_text_size_display_1_material = 0x7f060056;
    public static final int abc_text_size_display_2_material = 0x7f060057;
    public static final int abc_text_size_display_3_material = 0x7f060058;
    public static final int abc_text_size_display_4_material = 0x7f060059;
    public static final int abc_text_size_headline_material = 0x7f06005a;
    public static final int abc_text_size_large_material = 0x7f06005b;
    public static final int abc_text_size_medium_material = 0x7f06005c;
    public static final int abc_text_size_menu_header_material = 0x7f06005d;
    public static final int abc_text_size_menu_material = 0x7f06005e;
    public static final int abc_text_size_small_material = 0x7f06005f;
    public static final int abc_text_size_subhead_material = 0x7f060060;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060061;
    public static final int abc_text_size_title_material = 0x7f060062;
    public static final int abc_text_size_title_material_toolbar = 0x7f060063;
    /**
     * The four action_ constants take entries 0x064 to 0x067. They follow all abc_ names because
     * the third characters differ, 'b' (98) before 't' (116).
     */
    public static final int action_buttonCornerRadius = 0x7f060064;
    public static final int action_buttonMarginStack = 0x7f060065;
    public static final int action_buttonStrokeWidth = 0x7f060066;
    public static final int action_defaultHeight = 0x7f060067;
    public static final int appcompat_dialog_background_inset = 0x7f060068;
    /**
     * appcompat_dialog_background_inset, the two banner_ constants and the two browser_actions_
     * constants occupy entries 0x068 through 0x06c in that order.
     */
    public static final int banner_height = 0x7f060069;
    public static final int banner_offset_pager = 0x7f06006a;
    public static final int browser_actions_context_menu_max_width = 0x7f06006b;
    public static final int browser_actions_context_menu_min_padding = 0x7f06006c;
    /**
     * The seven card_brand_ constants take entries 0x06d to 0x073, then the three cardview_
     * constants take 0x074 to 0x076, because card_ followed by '_' (95) sorts before cardv with
     * 'v' (118).
     */
    public static final int card_brand_spinner_dropdown_drawable_padding = 0x7f06006d;
    public static final int card_brand_spinner_dropdown_padding = 0x7f06006e;
    public static final int card_brand_spinner_dropdown_width = 0x7f06006f;
    public static final int card_brand_spinner_image_height = 0x7f060070;
    public static final int card_brand_spinner_image_width = 0x7f060071;
    public static final int card_brand_view_height = 0x7f060072;
    public static final int card_brand_view_width = 0x7f060073;
    public static final int cardview_compat_inset_shadow = 0x7f060074;
    public static final int cardview_default_elevation = 0x7f060075;
    public static final int cardview_default_radius = 0x7f060076;
    /**
     * The chat_ run spans 19 entries, 0x077 to 0x089. chat_outlineWidth at 0x083 sits between
     * chat_margin_xsmall and chat_padding_large because only its first letter 'o' decides the
     * order against those neighbours.
     */
    public static final int chat_action_size = 0x7f060077;
    public static final int chat_avatar_size = 0x7f060078;
    public static final int chat_bubble_corner = 0x7f060079;
    public static final int chat_default_margin = 0x7f06007a;
    public static final int chat_default_padding = 0x7f06007b;
    public static final int chat_elevation_small = 0x7f06007c;
    public static final int chat_image_size = 0x7f06007d;
    public static final int chat_indeterminate_progress_size = 0x7f06007e;
    public static final int chat_margin_large = 0x7f06007f;
    public static final int chat_margin_medium = 0x7f060080;
    public static final int chat_margin_small = 0x7f060081;
    public static final int chat_margin_xsmall = 0x7f060082;
    public static final int chat_outlineWidth = 0x7f060083;
    public static final int chat_padding_large = 0x7f060084;
    public static final int chat_padding_medium = 0x7f060085;
    public static final int chat_padding_small = 0x7f060086;
    public static final int chat_tagview_corner_radius = 0x7f060087;
    public static final int chat_tagview_icon_padding = 0x7f060088;
    public static final int chat_tagview_stroke_width = 0x7f060089;
    /**
     * circular_progress_medium and circular_progress_small come before ciw_stripe_edit_text_size
     * since "cir" precedes "ciw", 'r' before 'w'.
     */
    public static final int circular_progress_medium = 0x7f06008a;
    public static final int circular_progress_small = 0x7f06008b;
    public static final int ciw_stripe_edit_text_size = 0x7f06008c;
    public static final int clock_face_margin_start = 0x7f06008d;
    /**
     * The eight com_appboy_ constants take entries 0x08e to 0x095; the com_braze_ constants follow
     * at 0x096 through 0x0b0, 27 entries in all.
     */
    public static final int com_appboy_card_background_border_bottom = 0x7f06008e;
    public static final int com_appboy_card_background_border_left = 0x7f06008f;
    public static final int com_appboy_card_background_border_right = 0x7f060090;
    public static final int com_appboy_card_background_border_top = 0x7f060091;
    public static final int com_appboy_card_background_corner_radius = 0x7f060092;
    public static final int com_appboy_card_background_shadow_bottom = 0x7f060093;
    public static final int com_appboy_card_background_shadow_radius = 0x7f060094;
    public static final int com_appboy_feed_max_width = 0x7f060095;
    public static final int com_braze_content_card_background_border_bottom = 0x7f060096;
    public static final int com_braze_content_card_background_border_left = 0x7f060097;
    public static final int com_braze_content_card_background_border_right = 0x7f060098;
    public static final int com_braze_content_card_background_border_top = 0x7f060099;
    public static final int com_braze_content_card_background_corner_radius = 0x7f06009a;
    public static final int com_braze_content_card_background_shadow_bottom = 0x7f06009b;
    public static final int com_braze_content_card_background_shadow_radius = 0x7f06009c;
    public static final int com_braze_content_cards_divider_height = 0x7f06009d;
    public static final int com_braze_content_cards_divider_left_margin = 0x7f06009e;
    public static final int com_braze_content_cards_divider_right_margin = 0x7f06009f;
    public static final int com_braze_content_cards_image_border_radius = 0x7f0600a0;
    public static final int com_braze_content_cards_max_width = 0x7f0600a1;
    public static final int com_braze_content_cards_unread_bar_height = 0x7f0600a2;
    /**
     * com_braze_inappmessage_button_border_stroke directly precedes its _focused variant, since a
     * name always sorts immediately before any longer name that extends it when nothing else
     * shares that prefix.
     */
    public static final int com_braze_inappmessage_button_border_stroke = 0x7f0600a3;
    public static final int com_braze_inappmessage_button_border_stroke_focused = 0x7f0600a4;
    public static final int com_braze_inappmessage_button_corner_radius = 0x7f0600a5;
    public static final int com_braze_inappmessage_close_button_click_area_height = 0x7f0600a6;
    public static final int com_braze_inappmessage_close_button_click_area_width = 0x7f0600a7;
    public static final int com_braze_inappmessage_modal_margin = 0x7f0600a8;
    public static final int com_braze_inappmessage_modal_max_height = 0x7f0600a9;
    public static final int com_braze_inappmessage_modal_max_width = 0x7f0600aa;
    public static final int com_braze_inappmessage_modal_min_width = 0x7f0600ab;
    public static final int com_braze_inappmessage_slideup_left_message_margin_no_image = 0x7f0600ac;
    /**
     * The four com_braze_push_inline_image_ constants at 0x0ad to 0x0b0 name weight and margin
     * resources, yet they are still entries of this same type 0x06, so they are fetched with the
     * same lookup as every other constant here.
     */
    public static final int com_braze_push_inline_image_header_separating_margin = 0x7f0600ad;
    public static final int com_braze_push_inline_image_image_layout_weight = 0x7f0600ae;
    public static final int com_braze_push_inline_image_text_area_layout_weight = 0x7f0600af;
    public static final int com_braze_push_inline_image_total_weight_sum = 0x7f0600b0;
    /**
     * The seven companyAvatar_ constants, 0x0b1 to 0x0b7, sort before company_picker_height at
     * 0x0b8 because 'A' is 65 and '_' is 95. A case-insensitive sort would reverse this, comparing
     * 'a' (97) with '_', so anyone reasoning about positions must use exact character codes.
     */
    public static final int companyAvatar_outlineWidth = 0x7f0600b1;
    public static final int companyAvatar_sizeLarge = 0x7f0600b2;
    public static final int companyAvatar_sizeList = 0x7f0600b3;
    public static final int companyAvatar_sizeMedium = 0x7f0600b4;
    public static final int companyAvatar_sizeNormal = 0x7f0600b5;
    public static final int companyAvatar_sizeSmall = 0x7f0600b6;
    public static final int companyAvatar_sizeXSmall = 0x7f0600b7;
    public static final int company_picker_height = 0x7f0600b8;
    /**
     * comparisonItem_height at 0x0b9 falls between company_ and compat_ names: "compan" < "compar"
     * < "compat" by the sixth letter.
     */
    public static final int comparisonItem_height = 0x7f0600b9;
    /**
     * The seven compat_ constants occupy 0x0ba to 0x0c0, followed by coupon_picture_height at
     * 0x0c1.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0600ba;
    public static final int compat_button_inset_vertical_material = 0x7f0600bb;
    public static final int compat_button_padding_horizontal_material = 0x7f0600bc;
    public static final int compat_button_padding_vertical_material = 0x7f0600bd;
    public static final int compat_control_corner_material = 0x7f0600be;
    public static final int compat_notification_large_icon_max_height = 0x7f0600bf;
    public static final int compat_notification_large_icon_max_width = 0x7f0600c0;
    public static final int coupon_picture_height = 0x7f0600c1;
    /**
     * def_drawer_elevation at 0x0c2 precedes every default_ name because "def_" has '_' (95) where
     * "defa" has 'a' (97).
     */
    public static final int def_drawer_elevation = 0x7f0600c2;
    /**
     * The eleven default_ constants fill 0x0c3 through 0x0cd. default_marginSpace precedes
     * default_marginStack because 'p' comes before 't' at the first difference.
     */
    public static final int default_aspectRatio = 0x7f0600c3;
    public static final int default_cornerRadius = 0x7f0600c4;
    public static final int default_elevation = 0x7f0600c5;
    public static final int default_iconSize = 0x7f0600c6;
    public static final int default_maps_height = 0x7f0600c7;
    public static final int default_margin = 0x7f0600c8;
    public static final int default_marginSpace = 0x7f0600c9;
    public static final int default_marginStack = 0x7f0600ca;
    public static final int default_outlineWidth = 0x7f0600cb;
    public static final int default_padding = 0x7f0600cc;
    public static final int default_strokeWidth = 0x7f0600cd;
    /**
     * The design_ run is 48 constants, entries 0x0ce (206) to 0x0fd (253), grouped by the next
     * word: bottom_navigation, bottom_sheet, fab, navigation, snackbar, tab and textinput.
     */
    public static final int design_appbar_elevation = 0x7f0600ce;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0600cf;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0600d0;
    public static final int design_bottom_navigation_active_text_size = 0x7f0600d1;
    public static final int design_bottom_navigation_elevation = 0x7f0600d2;
    public static final int design_bottom_navigation_height = 0x7f0600d3;
    public static final int design_bottom_navigation_icon_size = 0x7f0600d4;
    public static final int design_bottom_navigation_item_max_width = 0x7f0600d5;
    public static final int design_bottom_navigation_item_min_width = 0x7f0600d6;
    public static final int design_bottom_navigation_label_padding = 0x7f0600d7;
    public static final int design_bottom_navigation_margin = 0x7f0600d8;
    public static final int design_bottom_navigation_shadow_height = 0x7f0600d9;
    public static final int design_bottom_navigation_text_size = 0x7f0600da;
    public static final int design_bottom_sheet_elevation = 0x7f0600db;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0600dc;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0600dd;
    public static final int design_fab_border_width = 0x7f0600de;
    public static final int design_fab_elevation = 0x7f0600df;
    public static final int design_fab_image_size = 0x7f0600e0;
    public static final int design_fab_size_mini = 0x7f0600e1;
    public static final int design_fab_size_normal = 0x7f0600e2;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0600e3;
    public static final int design_fab_translation_z_pressed = 0x7f0600e4;
    public static final int design_navigation_elevation = 0x7f0600e5;
    public static final int design_navigation_icon_padding = 0x7f0600e6;
    public static final int design_navigation_icon_size = 0x7f0600e7;
    public static final int design_navigation_item_horizontal_padding = 0x7f0600e8;
    public static final int design_navigation_item_icon_padding = 0x7f0600e9;
    public static final int design_navigation_item_vertical_padding = 0x7f0600ea;
    public static final int design_navigation_max_width = 0x7f0600eb;
    public static final int design_navigation_padding_bottom = 0x7f0600ec;
    public static final int design_navigation_separator_vertical_padding = 0x7f0600ed;
    public static final int design_snackbar_action_inline_max_width = 0x7f0600ee;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0600ef;
    public static final int design_snackbar_background_corner_radius = 0x7f0600f0;
    public static final int design_snackbar_elevation = 0x7f0600f1;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600f2;
    public static final int design_snackbar_max_width = 0x7f0600f3;
    public static final int design_snackbar_min_width = 0x7f0600f4;
    public static final int design_snackbar_padding_horizontal = 0x7f0600f5;
    public static final int design_snackbar_padding_vertical = 0x7f0600f6;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0600f7;
    public static final int design_snackbar_text_size = 0x7f0600f8;
    public static final int design_tab_max_width = 0x7f0600f9;
    public static final int design_tab_scrollable_min_width = 0x7f0600fa;
    public static final int design_tab_text_size = 0x7f0600fb;
    public static final int design_tab_text_size_2line = 0x7f0600fc;
    public static final int design_textinput_caption_translate_y = 0x7f0600fd;
    /**
     * detail_picture_height at 0x0fe follows design_ because "des" < "det".
     */
    public static final int detail_picture_height = 0x7f0600fe;
    /**
     * disabled_alpha_material_dark is entry 0x0ff (255) and disabled_alpha_material_light is 0x100
     * (256). Crossing a byte boundary changes nothing, since the entry index is 16 bits wide and
     * would only reach the type byte after 65536 entries.
     */
    public static final int disabled_alpha_material_dark = 0x7f0600ff;
    public static final int disabled_alpha_material_light = 0x7f060100;
    /**
     * The six elevation_ constants take 0x101 to 0x106 in the order large, medium, small, xlarge,
     * xsmall, xxlarge; that is character order of the suffixes, not order of size.
     */
    public static final int elevation_large = 0x7f060101;
    public static final int elevation_medium = 0x7f060102;
    public static final int elevation_small = 0x7f060103;
    public static final int elevation_xlarge = 0x7f060104;
    public static final int elevation_xsmall = 0x7f060105;
    public static final int elevation_xxlarge = 0x7f060106;
    public static final int explore_header_height = 0x7f060107;
    /**
     * The three fastscroll_ constants take 0x108 to 0x10a, between explore_header_height at 0x107
     * and the highlight_ names.
     */
    public static final int fastscroll_default_thickness = 0x7f060108;
    public static final int fastscroll_margin = 0x7f060109;
    public static final int fastscroll_minimum_range = 0x7f06010a;
    /**
     * highlight_, hint_ and hint_pressed_ alpha names fill 0x10b through 0x111, seven entries;
     * hint_alpha_ sorts before hint_pressed_ because 'a' precedes 'p'.
     */
    public static final int highlight_alpha_material_colored = 0x7f06010b;
    public static final int highlight_alpha_material_dark = 0x7f06010c;
    public static final int highlight_alpha_material_light = 0x7f06010d;
    public static final int hint_alpha_material_dark = 0x7f06010e;
    public static final int hint_alpha_material_light = 0x7f06010f;
    public static final int hint_pressed_alpha_material_dark = 0x7f060110;
    public static final int hint_pressed_alpha_material_light = 0x7f060111;
    public static final int horizontal_progress_height = 0x7f060112;
    /**
     * The hs_beacon_ run is the longest prefix block here: 211 constants from 0x113 (275) to 0x1e5
     * (485). Its entry numbers stay contiguous, so 0x1e5 minus 0x113 plus one gives the count.
     */
    public static final int hs_beacon_agent_view_border_width = 0x7f060113;
    public static final int hs_beacon_agent_view_negative_margin = 0x7f060114;
    public static final int hs_beacon_article_elevation = 0x7f060115;
    public static final int hs_beacon_article_linespacing_extra = 0x7f060116;
    public static final int hs_beacon_article_loading_view_elevation = 0x7f060117;
    public static final int hs_beacon_article_title_label = 0x7f060118;
    public static final int hs_beacon_attachment_item_text_size = 0x7f060119;
    public static final int hs_beacon_attachment_progress_size = 0x7f06011a;
    public static final int hs_beacon_big_divider_height = 0x7f06011b;
    public static final int hs_beacon_body_message_min_height = 0x7f06011c;
    public static final int hs_beacon_button_corner_radius = 0x7f06011d;
    public static final int hs_beacon_button_letter_spacing = 0x7f06011e;
    public static final int hs_beacon_button_min_width = 0x7f06011f;
    public static final int hs_beacon_button_text_size = 0x7f060120;
    public static final int hs_beacon_card_boarder_width = 0x7f060121;
    public static final int hs_beacon_card_corner_radius = 0x7f060122;
    public static final int hs_beacon_card_elevation = 0x7f060123;
    public static final int hs_beacon_card_list_first_item_top_margin = 0x7f060124;
    public static final int hs_beacon_card_list_item_gap = 0x7f060125;
    public static final int hs_beacon_card_list_last_item_bottom_margin = 0x7f060126;
    /**
     * The hs_beacon_chat_ sub-run spans lines of entries 0x127 (295) to 0x189 (393), 99 constants,
     * all sharing the chat_ word and ordered by what follows it.
     */
    public static final int hs_beacon_chat_agent_avatar_size = 0x7f060127;
    public static final int hs_beacon_chat_agent_border_failed_width = 0x7f060128;
    public static final int hs_beacon_chat_agent_border_width = 0x7f060129;
    public static final int hs_beacon_chat_attachment_icon_margin_left = 0x7f06012a;
    public static final int hs_beacon_chat_attachment_image_corner_radius = 0x7f06012b;
    public static final int hs_beacon_chat_avatar_margin_end = 0x7f06012c;
    public static final int hs_beacon_chat_avatar_margin_start = 0x7f06012d;
    public static final int hs_beacon_chat_avatar_profile_picture = 0x7f06012e;
    public static final int hs_beacon_chat_bubble_max_width = 0x7f06012f;
    public static final int hs_beacon_chat_bubble_min_height = 0x7f060130;
    public static final int hs_beacon_chat_bubble_min_width = 0x7f060131;
    public static final int hs_beacon_chat_bubble_padding = 0x7f060132;
    public static final int hs_beacon_chat_bubble_self_margin_start = 0x7f060133;
    public static final int hs_beacon_chat_bubble_text_letter_spacing = 0x7f060134;
    public static final int hs_beacon_chat_bubble_text_line_spacing_extra = 0x7f060135;
    public static final int hs_beacon_chat_bubble_text_size = 0x7f060136;
    public static final int hs_beacon_chat_card_medium_corner_radius = 0x7f060137;
    public static final int hs_beacon_chat_card_small_corner_radius = 0x7f060138;
    public static final int hs_beacon_chat_compose_bar_max_height = 0x7f060139;
    public static final int hs_beacon_chat_compose_bar_min_height = 0x7f06013a;
    public static final int hs_beacon_chat_compose_text = 0x7f06013b;
    public static final int hs_beacon_chat_compose_text_letter_spacing = 0x7f06013c;
    public static final int hs_beacon_chat_compose_text_line_spacing_extra = 0x7f06013d;
    public static final int hs_beacon_chat_dialog_action_line_spacing_extra = 0x7f06013e;
    public static final int hs_beacon_chat_dialog_action_text_size = 0x7f06013f;
    public static final int hs_beacon_chat_dialog_header_letter_spacing = 0x7f060140;
    public static final int hs_beacon_chat_dialog_header_line_spacing_extra = 0x7f060141;
    public static final int hs_beacon_chat_dialog_header_text_size = 0x7f060142;
    public static final int hs_beacon_chat_dialog_icon_margin_start = 0x7f060143;
    public static final int hs_beacon_chat_dialog_margin_bottom = 0x7f060144;
    public static final int hs_beacon_chat_dialog_row_height = 0x7f060145;
    public static final int hs_beacon_chat_dialog_text_margin_start = 0x7f060146;
    public static final int hs_beacon_chat_dialog_title_margin_start = 0x7f060147;
    public static final int hs_beacon_chat_end_chat_background_radius = 0x7f060148;
    public static final int hs_beacon_chat_end_chat_box_margin_top = 0x7f060149;
    public static final int hs_beacon_chat_end_chat_icon_border_width = 0x7f06014a;
    public static final int hs_beacon_chat_end_chat_icon_height = 0x7f06014b;
    public static final int hs_beacon_chat_end_chat_icon_width = 0x7f06014c;
    public static final int hs_beacon_chat_end_description_text_margin = 0x7f06014d;
    public static final int hs_beacon_chat_end_text_description_line_spacing_extra = 0x7f06014e;
    public static final int hs_beacon_chat_end_text_description_size = 0x7f06014f;
    public static final int hs_beacon_chat_end_text_header_size = 0x7f060150;
    public static final int hs_beacon_chat_end_text_line_spacing = 0x7f060151;
    public static final int hs_beacon_chat_error_image_icon_height = 0x7f060152;
    public static final int hs_beacon_chat_error_image_icon_width = 0x7f060153;
    public static final int hs_beacon_chat_generic_attachment_progress_height = 0x7f060154;
    public static final int hs_beacon_chat_generic_attachment_progress_width = 0x7f060155;
    public static final int hs_beacon_chat_header_app_bar_height = 0x7f060156;
    public static final int hs_beacon_chat_header_assigned_agent_avatar_size_collapsed = 0x7f060157;
    public static final int hs_beacon_chat_header_assigned_agent_avatar_size_expanded = 0x7f060158;
    public static final int hs_beacon_chat_header_assigned_agent_text_size_max = 0x7f060159;
    public static final int hs_beacon_chat_header_assigned_agent_text_size_min = 0x7f06015a;
    public static final int hs_beacon_chat_help_bot_margin_bottom = 0x7f06015b;
    public static final int hs_beacon_chat_help_bot_margin_start = 0x7f06015c;
    public static final int hs_beacon_chat_help_bot_margin_top = 0x7f06015d;
    public static final int hs_beacon_chat_image_attachment_container_left_margin = 0x7f06015e;
    public static final int hs_beacon_chat_image_attachment_corner_radius = 0x7f06015f;
    public static final int hs_beacon_chat_image_attachment_downloading_container = 0x7f060160;
    public static final int hs_beacon_chat_image_attachment_downloading_text_size = 0x7f060161;
    public static final int hs_beacon_chat_image_attachment_error_container_padding = 0x7f060162;
    public static final int hs_beacon_chat_image_attachment_fixed_width = 0x7f060163;
    public static final int hs_beacon_chat_image_attachment_progress_height = 0x7f060164;
    public static final int hs_beacon_chat_image_attachment_progress_width = 0x7f060165;
    public static final int hs_beacon_chat_image_attachment_space_between_items = 0x7f060166;
    public static final int hs_beacon_chat_image_attachment_tap_to_retry_container_padding = 0x7f060167;
    public static final int hs_beacon_chat_image_attachment_tap_to_retry_padding_left = 0x7f060168;
    public static final int hs_beacon_chat_image_attachment_tap_to_retry_padding_right = 0x7f060169;
    public static final int hs_beacon_chat_image_attachment_tap_to_retry_text_size = 0x7f06016a;
    public static final int hs_beacon_chat_image_bubble_padding = 0x7f06016b;
    public static final int hs_beacon_chat_image_container_height = 0x7f06016c;
    public static final int hs_beacon_chat_image_container_width = 0x7f06016d;
    /**
     * hs_beacon_chat_inout_send_corner_radius sorts before the hs_beacon_chat_input_ names because
     * "ino" precedes "inp"; any code naming this resource must use the spelling inout as it
     * stands.
     */
    public static final int hs_beacon_chat_inout_send_corner_radius = 0x7f06016e;
    public static final int hs_beacon_chat_input_margin_bottom = 0x7f06016f;
    public static final int hs_beacon_chat_input_margin_end = 0x7f060170;
    public static final int hs_beacon_chat_input_margin_start = 0x7f060171;
    public static final int hs_beacon_chat_input_send_background_height = 0x7f060172;
    public static final int hs_beacon_chat_input_send_background_width = 0x7f060173;
    public static final int hs_beacon_chat_input_send_margin_right = 0x7f060174;
    public static final int hs_beacon_chat_line_height = 0x7f060175;
    public static final int hs_beacon_chat_line_item_margin_bottom = 0x7f060176;
    public static final int hs_beacon_chat_line_item_margin_top = 0x7f060177;
    public static final int hs_beacon_chat_line_item_padding = 0x7f060178;
    public static final int hs_beacon_chat_line_item_text_letter_spacing = 0x7f060179;
    public static final int hs_beacon_chat_line_item_text_line_spacing_extra = 0x7f06017a;
    public static final int hs_beacon_chat_rating_assigned_agent_avatar_size = 0x7f06017b;
    public static final int hs_beacon_chat_rating_char_count_text_size = 0x7f06017c;
    public static final int hs_beacon_chat_rating_confirmation_message_text_size = 0x7f06017d;
    public static final int hs_beacon_chat_rating_confirmation_title_text_size = 0x7f06017e;
    public static final int hs_beacon_chat_rating_feedback_top_spacing = 0x7f06017f;
    public static final int hs_beacon_chat_rating_indicator_size = 0x7f060180;
    public static final int hs_beacon_chat_rating_indicators_separation = 0x7f060181;
    public static final int hs_beacon_chat_rating_title_text_size = 0x7f060182;
    public static final int hs_beacon_chat_status_text_size = 0x7f060183;
    public static final int hs_beacon_chat_title_assigned_padding_start = 0x7f060184;
    public static final int hs_beacon_chat_unfurled_media_description_line_spacing = 0x7f060185;
    public static final int hs_beacon_chat_unfurled_media_description_text_size = 0x7f060186;
    public static final int hs_beacon_chat_unfurled_media_description_top_margin = 0x7f060187;
    public static final int hs_beacon_chat_unfurled_media_title_letter_spacing = 0x7f060188;
    public static final int hs_beacon_chat_unfurled_media_title_text_size = 0x7f060189;
    /**
     * The 20 hs_beacon_conversation_ constants, 0x18a to 0x19d, come before the 15
     * hs_beacon_conversations_ constants, 0x19e to 0x1ac, because '_' (95) sorts before 's' (115).
     */
    public static final int hs_beacon_conversation_customer_label = 0x7f06018a;
    public static final int hs_beacon_conversation_date_label = 0x7f06018b;
    public static final int hs_beacon_conversation_divider_horizontal_spacing = 0x7f06018c;
    public static final int hs_beacon_conversation_estimated_response_image_padding = 0x7f06018d;
    public static final int hs_beacon_conversation_footer_emoji_size = 0x7f06018e;
    public static final int hs_beacon_conversation_horizontal_spacing = 0x7f06018f;
    public static final int hs_beacon_conversation_linespacing_extra = 0x7f060190;
    public static final int hs_beacon_conversation_profile_picture = 0x7f060191;
    public static final int hs_beacon_conversation_profile_picture_border_width = 0x7f060192;
    public static final int hs_beacon_conversation_reply_text = 0x7f060193;
    public static final int hs_beacon_conversation_show_more_corner_size = 0x7f060194;
    public static final int hs_beacon_conversation_show_more_text_size = 0x7f060195;
    public static final int hs_beacon_conversation_thread_attachment = 0x7f060196;
    public static final int hs_beacon_conversation_thread_label = 0x7f060197;
    public static final int hs_beacon_conversation_thread_received = 0x7f060198;
    public static final int hs_beacon_conversation_thread_received_radius = 0x7f060199;
    public static final int hs_beacon_conversation_thread_unread_indicator_size = 0x7f06019a;
    public static final int hs_beacon_conversation_title_label = 0x7f06019b;
    public static final int hs_beacon_conversation_vertical_spacing = 0x7f06019c;
    public static final int hs_beacon_conversation_you_label = 0x7f06019d;
    public static final int hs_beacon_conversations_item_elevation = 0x7f06019e;
    public static final int hs_beacon_conversations_last_updated = 0x7f06019f;
    public static final int hs_beacon_conversations_linespacing_extra = 0x7f0601a0;
    public static final int hs_beacon_conversations_participants_margin_top = 0x7f0601a1;
    public static final int hs_beacon_conversations_participants_size = 0x7f0601a2;
    public static final int hs_beacon_conversations_rate_height = 0x7f0601a3;
    public static final int hs_beacon_conversations_rate_image = 0x7f0601a4;
    public static final int hs_beacon_conversations_rate_label = 0x7f0601a5;
    public static final int hs_beacon_conversations_received = 0x7f0601a6;
    public static final int hs_beacon_conversations_received_image_padding = 0x7f0601a7;
    public static final int hs_beacon_conversations_thread = 0x7f0601a8;
    public static final int hs_beacon_conversations_thread_count = 0x7f0601a9;
    public static final int hs_beacon_conversations_thread_count_border = 0x7f0601aa;
    public static final int hs_beacon_conversations_thread_unread_indicator_size = 0x7f0601ab;
    public static final int hs_beacon_conversations_thread_unread_indicator_stroke = 0x7f0601ac;
    /**
     * hs_beacon_custom_field_ and the default, divider and errorview names fill 0x1ad through
     * 0x1b5 before the header_ names begin at 0x1b6.
     */
    public static final int hs_beacon_custom_field_divider_top_margin = 0x7f0601ad;
    public static final int hs_beacon_custom_field_popup_dialog_width = 0x7f0601ae;
    public static final int hs_beacon_default_line_height = 0x7f0601af;
    public static final int hs_beacon_divider_height = 0x7f0601b0;
    public static final int hs_beacon_errorview_description_text_size = 0x7f0601b1;
    public static final int hs_beacon_errorview_description_top_margin = 0x7f0601b2;
    public static final int hs_beacon_errorview_image_padding_bottom = 0x7f0601b3;
    public static final int hs_beacon_errorview_image_padding_top = 0x7f0601b4;
    public static final int hs_beacon_errorview_title_text_size = 0x7f0601b5;
    public static final int hs_beacon_header_agents_avatar_size = 0x7f0601b6;
    public static final int hs_beacon_header_agents_avatar_size_big = 0x7f0601b7;
    public static final int hs_beacon_home_answers_search_container_height = 0x7f0601b8;
    public static final int hs_beacon_home_answers_search_text_size = 0x7f0601b9;
    public static final int hs_beacon_home_ask_chooser_height = 0x7f0601ba;
    public static final int hs_beacon_home_list_padding_bottom = 0x7f0601bb;
    public static final int hs_beacon_home_search_height = 0x7f0601bc;
    public static final int hs_beacon_home_tab_max_width = 0x7f0601bd;
    public static final int hs_beacon_home_tab_min_width = 0x7f0601be;
    public static final int hs_beacon_home_tab_text_size = 0x7f0601bf;
    public static final int hs_beacon_input_field_text_size = 0x7f0601c0;
    public static final int hs_beacon_match_constraints = 0x7f0601c1;
    /**
     * The six hs_beacon_material_spacing_ constants run between_medium_big, big, bigger, huge,
     * medium, small; big precedes bigger by the prefix rule and between_ precedes both since 'e'
     * comes before 'i'.
     */
    public static final int hs_beacon_material_spacing_between_medium_big = 0x7f0601c2;
    public static final int hs_beacon_material_spacing_big = 0x7f0601c3;
    public static final int hs_beacon_material_spacing_bigger = 0x7f0601c4;
    public static final int hs_beacon_material_spacing_huge = 0x7f0601c5;
    public static final int hs_beacon_material_spacing_medium = 0x7f0601c6;
    public static final int hs_beacon_material_spacing_small = 0x7f0601c7;
    public static final int hs_beacon_message_attachment_thumbnail_height = 0x7f0601c8;
    public static final int hs_beacon_message_attachment_thumbnail_width = 0x7f0601c9;
    public static final int hs_beacon_message_attachments_header_height = 0x7f0601ca;
    public static final int hs_beacon_message_bottom_bar_height = 0x7f0601cb;
    public static final int hs_beacon_message_bottom_item_size = 0x7f0601cc;
    /**
     * hs_beacon_message_content_paddingTop keeps its mixed case; its position at 0x1cd is settled
     * by "content" against "bottom" and "form", so the uppercase letter has no effect on order.
     */
    public static final int hs_beacon_message_content_paddingTop = 0x7f0601cd;
    public static final int hs_beacon_message_form_padding = 0x7f0601ce;
    public static final int hs_beacon_message_profile_image_size = 0x7f0601cf;
    public static final int hs_beacon_message_profile_images_paddingTop = 0x7f0601d0;
    public static final int hs_beacon_message_sent_description_text_size = 0x7f0601d1;
    public static final int hs_beacon_message_sent_image_paddingTop = 0x7f0601d2;
    public static final int hs_beacon_message_sent_title_text_size = 0x7f0601d3;
    public static final int hs_beacon_message_tool_bar_sub_title_2_bottom_margin = 0x7f0601d4;
    public static final int hs_beacon_message_tool_bar_title_side_padding = 0x7f0601d5;
    public static final int hs_beacon_min_touch_point_size = 0x7f0601d6;
    public static final int hs_beacon_prompt_email_form_top_margin = 0x7f0601d7;
    public static final int hs_beacon_rating_animation_space = 0x7f0601d8;
    public static final int hs_beacon_rating_animation_view_height = 0x7f0601d9;
    public static final int hs_beacon_rating_animation_view_width = 0x7f0601da;
    public static final int hs_beacon_rating_shadow_height = 0x7f0601db;
    public static final int hs_beacon_rating_shadow_margin_top = 0x7f0601dc;
    public static final int hs_beacon_send_bottom_size = 0x7f0601dd;
    public static final int hs_beacon_send_icon_size = 0x7f0601de;
    public static final int hs_beacon_skeleton_bar_corner_radius = 0x7f0601df;
    public static final int hs_beacon_skeleton_bar_height = 0x7f0601e0;
    public static final int hs_beacon_skeleton_bar_vertical_padding = 0x7f0601e1;
    public static final int hs_beacon_tabs_toolbar_height = 0x7f0601e2;
    public static final int hs_beacon_tool_bar_icon_size = 0x7f0601e3;
    public static final int hs_beacon_toolbar_height = 0x7f0601e4;
    public static final int hs_beacon_toolbar_text = 0x7f0601e5;
    /**
     * The five iconSize_ constants take 0x1e6 to 0x1ea; iconSize_roundRadius at 0x1e8 sits between
     * medium and small by its first letter 'r'.
     */
    public static final int iconSize_large = 0x7f0601e6;
    public static final int iconSize_medium = 0x7f0601e7;
    public static final int iconSize_roundRadius = 0x7f0601e8;
    public static final int iconSize_small = 0x7f0601e9;
    public static final int iconSize_xsmall = 0x7f0601ea;
    /**
     * image_maxHeight precedes image_maxWidth ('H' 72 before 'W' 87), and both come before
     * incident_ names since "ima" < "inc".
     */
    public static final int image_maxHeight = 0x7f0601eb;
    public static final int image_maxWidth = 0x7f0601ec;
    public static final int incident_picture_height = 0x7f0601ed;
    public static final int incident_picture_width = 0x7f0601ee;
    public static final int indeterminate_progress_medium = 0x7f0601ef;
    public static final int indicator_margin = 0x7f0601f0;
    public static final int indicator_size = 0x7f0601f1;
    public static final int input_cornerRadius = 0x7f0601f2;
    public static final int input_strokeWidth = 0x7f0601f3;
    /**
     * item_cart_header_divider_height and the three item_touch_helper_ constants take 0x1f4 to
     * 0x1f7.
     */
    public static final int item_cart_header_divider_height = 0x7f0601f4;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0601f5;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0601f6;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0601f7;
    /**
     * label_cornerRadius comes first and its extensions follow, Big at 0x1f9 before Compact at
     * 0x1fa, because a shorter prefix sorts ahead and 'B' precedes 'C'.
     */
    public static final int label_cornerRadius = 0x7f0601f8;
    public static final int label_cornerRadiusBig = 0x7f0601f9;
    public static final int label_cornerRadiusCompact = 0x7f0601fa;
    public static final int logo_height = 0x7f0601fb;
    /**
     * The m3_ run holds 180 constants from 0x1fc (508) to 0x2af (687). It sits before maps_
     * because the digit '3' (51) precedes 'a' (97).
     */
    public static final int m3_alert_dialog_action_bottom_padding = 0x7f0601fc;
    public static final int m3_alert_dialog_action_top_padding = 0x7f0601fd;
    public static final int m3_alert_dialog_corner_size = 0x7f0601fe;
    public static final int m3_alert_dialog_elevation = 0x7f0601ff;
    public static final int m3_alert_dialog_icon_margin = 0x7f060200;
    public static final int m3_alert_dialog_icon_size = 0x7f060201;
    public static final int m3_alert_dialog_title_bottom_margin = 0x7f060202;
    public static final int m3_appbar_expanded_title_margin_bottom = 0x7f060203;
    public static final int m3_appbar_expanded_title_margin_horizontal = 0x7f060204;
    public static final int m3_appbar_scrim_height_trigger = 0x7f060205;
    public static final int m3_appbar_scrim_height_trigger_large = 0x7f060206;
    public static final int m3_appbar_scrim_height_trigger_medium = 0x7f060207;
    public static final int m3_appbar_size_compact = 0x7f060208;
    public static final int m3_appbar_size_large = 0x7f060209;
    public static final int m3_appbar_size_medium = 0x7f06020a;
    public static final int m3_badge_horizontal_offset = 0x7f06020b;
    public static final int m3_badge_radius = 0x7f06020c;
    public static final int m3_badge_vertical_offset = 0x7f06020d;
    public static final int m3_badge_with_text_horizontal_offset = 0x7f06020e;
    public static final int m3_badge_with_text_radius = 0x7f06020f;
    public static final int m3_badge_with_text_vertical_offset = 0x7f060210;
    public static final int m3_bottom_nav_item_active_indicator_height = 0x7f060211;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f060212;
    public static final int m3_bottom_nav_item_active_indicator_width = 0x7f060213;
    public static final int m3_bottom_nav_item_padding_bottom = 0x7f060214;
    public static final int m3_bottom_nav_item_padding_top = 0x7f060215;
    public static final int m3_bottom_nav_min_height = 0x7f060216;
    public static final int m3_bottom_sheet_elevation = 0x7f060217;
    public static final int m3_bottom_sheet_modal_elevation = 0x7f060218;
    public static final int m3_bottomappbar_fab_cradle_margin = 0x7f060219;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f06021a;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f06021b;
    public static final int m3_btn_dialog_btn_min_width = 0x7f06021c;
    public static final int m3_btn_dialog_btn_spacing = 0x7f06021d;
    public static final int m3_btn_disabled_elevation = 0x7f06021e;
    public static final int m3_btn_disabled_translation_z = 0x7f06021f;
    public static final int m3_btn_elevated_btn_elevation = 0x7f060220;
    public static final int m3_btn_elevation = 0x7f060221;
    public static final int m3_btn_icon_btn_padding_left = 0x7f060222;
    public static final int m3_btn_icon_btn_padding_right = 0x7f060223;
    public static final int m3_btn_icon_only_default_padding = 0x7f060224;
    public static final int m3_btn_icon_only_default_size = 0x7f060225;
    public static final int m3_btn_icon_only_icon_padding = 0x7f060226;
    public static final int m3_btn_icon_only_min_width = 0x7f060227;
    public static final int m3_btn_inset = 0x7f060228;
    public static final int m3_btn_max_width = 0x7f060229;
    public static final int m3_btn_padding_bottom = 0x7f06022a;
    public static final int m3_btn_padding_left = 0x7f06022b;
    public static final int m3_btn_padding_right = 0x7f06022c;
    public static final int m3_btn_padding_top = 0x7f06022d;
    public static final int m3_btn_stroke_size = 0x7f06022e;
    public static final int m3_btn_text_btn_icon_padding_left = 0x7f06022f;
    public static final int m3_btn_text_btn_icon_padding_right = 0x7f060230;
    public static final int m3_btn_text_btn_padding_left = 0x7f060231;
    public static final int m3_btn_text_btn_padding_right = 0x7f060232;
    public static final int m3_btn_translation_z_base = 0x7f060233;
    public static final int m3_btn_translation_z_hovered = 0x7f060234;
    public static final int m3_card_dragged_z = 0x7f060235;
    public static final int m3_card_elevated_dragged_z = 0x7f060236;
    public static final int m3_card_elevated_elevation = 0x7f060237;
    public static final int m3_card_elevated_hovered_z = 0x7f060238;
    public static final int m3_card_elevation = 0x7f060239;
    public static final int m3_card_hovered_z = 0x7f06023a;
    public static final int m3_card_stroke_width = 0x7f06023b;
    public static final int m3_chip_checked_hovered_translation_z = 0x7f06023c;
    public static final int m3_chip_corner_size = 0x7f06023d;
    public static final int m3_chip_disabled_translation_z = 0x7f06023e;
    public static final int m3_chip_dragged_translation_z = 0x7f06023f;
    public static final int m3_chip_elevated_elevation = 0x7f060240;
    public static final int m3_chip_hovered_translation_z = 0x7f060241;
    public static final int m3_chip_icon_size = 0x7f060242;
    /**
     * The sixteen m3_comp_switch_ constants occupy 0x243 (579) through 0x252 (594), with disabled_
     * names first, then handle_elevation, then the selected_ and track_ names, and finally
     * unselected_ names.
     */
    public static final int m3_comp_switch_disabled_handle_elevation = 0x7f060243;
    public static final int m3_comp_switch_disabled_handle_opacity = 0x7f060244;
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 0x7f060245;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 0x7f060246;
    public static final int m3_comp_switch_disabled_track_opacity = 0x7f060247;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f060248;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f060249;
    public static final int m3_comp_switch_handle_elevation = 0x7f06024a;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f06024b;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f06024c;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f06024d;
    public static final int m3_comp_switch_track_height = 0x7f06024e;
    public static final int m3_comp_switch_track_width = 0x7f06024f;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f060250;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f060251;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f060252;
    public static final int m3_datepicker_elevation = 0x7f060253;
    public static final int m3_divider_heavy_thickness = 0x7f060254;
    public static final int m3_exposed_dropdown_menu_popup_elevation = 0x7f060255;
    public static final int m3_extended_fab_bottom_padding = 0x7f060256;
    public static final int m3_extended_fab_end_padding = 0x7f060257;
    public static final int m3_extended_fab_icon_padding = 0x7f060258;
    public static final int m3_extended_fab_min_height = 0x7f060259;
    public static final int m3_extended_fab_start_padding = 0x7f06025a;
    public static final int m3_extended_fab_top_padding = 0x7f06025b;
    public static final int m3_fab_border_width = 0x7f06025c;
    public static final int m3_fab_corner_size = 0x7f06025d;
    public static final int m3_fab_translation_z_hovered_focused = 0x7f06025e;
    public static final int m3_fab_translation_z_pressed = 0x7f06025f;
    public static final int m3_large_fab_max_image_size = 0x7f060260;
    public static final int m3_large_fab_size = 0x7f060261;
    public static final int m3_menu_elevation = 0x7f060262;
    public static final int m3_navigation_drawer_layout_corner_size = 0x7f060263;
    public static final int m3_navigation_item_horizontal_padding = 0x7f060264;
    public static final int m3_navigation_item_icon_padding = 0x7f060265;
    public static final int m3_navigation_item_shape_inset_bottom = 0x7f060266;
    public static final int m3_navigation_item_shape_inset_end = 0x7f060267;
    public static final int m3_navigation_item_shape_inset_start = 0x7f060268;
    public static final int m3_navigation_item_shape_inset_top = 0x7f060269;
    public static final int m3_navigation_item_vertical_padding = 0x7f06026a;
    public static final int m3_navigation_menu_divider_horizontal_padding = 0x7f06026b;
    public static final int m3_navigation_menu_headline_horizontal_padding = 0x7f06026c;
    public static final int m3_navigation_rail_default_width = 0x7f06026d;
    public static final int m3_navigation_rail_item_active_indicator_height = 0x7f06026e;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f06026f;
    public static final int m3_navigation_rail_item_active_indicator_width = 0x7f060270;
    public static final int m3_navigation_rail_item_min_height = 0x7f060271;
    public static final int m3_navigation_rail_item_padding_bottom = 0x7f060272;
    public static final int m3_navigation_rail_item_padding_top = 0x7f060273;
    public static final int m3_ripple_default_alpha = 0x7f060274;
    public static final int m3_ripple_focused_alpha = 0x7f060275;
    public static final int m3_ripple_hovered_alpha = 0x7f060276;
    public static final int m3_ripple_pressed_alpha = 0x7f060277;
    public static final int m3_ripple_selectable_pressed_alpha = 0x7f060278;
    public static final int m3_simple_item_color_hovered_alpha = 0x7f060279;
    public static final int m3_simple_item_color_selected_alpha = 0x7f06027a;
    public static final int m3_slider_thumb_elevation = 0x7f06027b;
    public static final int m3_small_fab_max_image_size = 0x7f06027c;
    public static final int m3_small_fab_size = 0x7f06027d;
    public static final int m3_snackbar_action_text_color_alpha = 0x7f06027e;
    public static final int m3_snackbar_margin = 0x7f06027f;
    /**
     * m3_sys_elevation_level0 through level5 take the six consecutive entries 0x280 to 0x285, so
     * the digit in each name matches its offset from 0x280.
     */
    public static final int m3_sys_elevation_level0 = 0x7f060280;
    public static final int m3_sys_elevation_level1 = 0x7f060281;
    public static final int m3_sys_elevation_level2 = 0x7f060282;
    public static final int m3_sys_elevation_level3 = 0x7f060283;
    public static final int m3_sys_elevation_level4 = 0x7f060284;
    public static final int m3_sys_elevation_level5 = 0x7f060285;
    /**
     * The m3_sys_motion_easing_ run is 36 constants, 0x286 to 0x2a9: nine name stems, each with
     * suffixes _x1, _x2, _y1, _y2 in consecutive entries. For example the standard_control_ stem
     * takes 0x2a2 to 0x2a5, and its _y1 constant is 0x2a2 plus 2.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f060286;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f060287;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f060288;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f060289;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f06028a;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f06028b;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f06028c;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f06028d;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f06028e;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f06028f;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f060290;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f060291;
    public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7f060292;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7f060293;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7f060294;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7f060295;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f060296;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f060297;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f060298;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f060299;
    public static final int m3_sys_motion_easing_linear_control_x1 = 0x7f06029a;
    public static final int m3_sys_motion_easing_linear_control_x2 = 0x7f06029b;
    public static final int m3_sys_motion_easing_linear_control_y1 = 0x7f06029c;
    public static final int m3_sys_motion_easing_linear_control_y2 = 0x7f06029d;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f06029e;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f06029f;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f0602a0;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f0602a1;
    public static final int m3_sys_motion_easing_standard_control_x1 = 0x7f0602a2;
    public static final int m3_sys_motion_easing_standard_control_x2 = 0x7f0602a3;
    public static final int m3_sys_motion_easing_standard_control_y1 = 0x7f0602a4;
    public static final int m3_sys_motion_easing_standard_control_y2 = 0x7f0602a5;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f0602a6;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f0602a7;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f0602a8;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f0602a9;
    /**
     * The four m3_sys_state_ opacity constants take 0x2aa to 0x2ad in the order dragged, focus,
     * hover, pressed.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 0x7f0602aa;
    public static final int m3_sys_state_focus_state_layer_opacity = 0x7f0602ab;
    public static final int m3_sys_state_hover_state_layer_opacity = 0x7f0602ac;
    public static final int m3_sys_state_pressed_state_layer_opacity = 0x7f0602ad;
    public static final int m3_timepicker_display_stroke_width = 0x7f0602ae;
    public static final int m3_timepicker_window_elevation = 0x7f0602af;
    /**
     * maps_height_large and maps_height_medium take 0x2b0 and 0x2b1; the five margin_ constants
     * follow at 0x2b2 to 0x2b6.
     */
    public static final int maps_height_large = 0x7f0602b0;
    public static final int maps_height_medium = 0x7f0602b1;
    public static final int margin_large = 0x7f0602b2;
    public static final int margin_medium = 0x7f0602b3;
    public static final int margin_small = 0x7f0602b4;
    public static final int margin_xlarge = 0x7f0602b5;
    public static final int margin_xxlarge = 0x7f0602b6;
    /**
     * The eight marker_ constants take 0x2b7 to 0x2be; each _big variant sits directly after its
     * base name, as with marker_height at 0x2b8 and marker_height_big at 0x2b9.
     */
    public static final int marker_additional_icon_size = 0x7f0602b7;
    public static final int marker_height = 0x7f0602b8;
    public static final int marker_height_big = 0x7f0602b9;
    public static final int marker_icon_size = 0x7f0602ba;
    public static final int marker_icon_size_big = 0x7f0602bb;
    public static final int marker_size = 0x7f0602bc;
    public static final int marker_width = 0x7f0602bd;
    public static final int marker_width_big = 0x7f0602be;
    /**
     * The material_ run holds 37 constants, 0x2bf (703) to 0x2e3 (739); min_touchable_size at
     * 0x2e4 then separates it from the mtrl_ run.
     */
    public static final int material_bottom_sheet_max_width = 0x7f0602bf;
    public static final int material_clock_display_padding = 0x7f0602c0;
    public static final int material_clock_face_margin_top = 0x7f0602c1;
    public static final int material_clock_hand_center_dot_radius = 0x7f0602c2;
    public static final int material_clock_hand_padding = 0x7f0602c3;
    public static final int material_clock_hand_stroke_width = 0x7f0602c4;
    public static final int material_clock_number_text_padding = 0x7f0602c5;
    public static final int material_clock_number_text_size = 0x7f0602c6;
    public static final int material_clock_period_toggle_height = 0x7f0602c7;
    public static final int material_clock_period_toggle_margin_left = 0x7f0602c8;
    public static final int material_clock_period_toggle_width = 0x7f0602c9;
    public static final int material_clock_size = 0x7f0602ca;
    public static final int material_cursor_inset_bottom = 0x7f0602cb;
    public static final int material_cursor_inset_top = 0x7f0602cc;
    public static final int material_cursor_width = 0x7f0602cd;
    public static final int material_divider_thickness = 0x7f0602ce;
    public static final int material_emphasis_disabled = 0x7f0602cf;
    public static final int material_emphasis_disabled_background = 0x7f0602d0;
    public static final int material_emphasis_high_type = 0x7f0602d1;
    public static final int material_emphasis_medium = 0x7f0602d2;
    /**
     * The material_filled_edittext_font_1_3_ and _2_0_ constants sort by their digit pairs, so 1_3
     * entries at 0x2d3 and 0x2d4 precede 2_0 entries at 0x2d5 and 0x2d6.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f0602d3;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f0602d4;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f0602d5;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f0602d6;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f0602d7;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f0602d8;
    public static final int material_helper_text_default_padding_top = 0x7f0602d9;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f0602da;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f0602db;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f0602dc;
    public static final int material_textinput_default_width = 0x7f0602dd;
    public static final int material_textinput_max_width = 0x7f0602de;
    public static final int material_textinput_min_width = 0x7f0602df;
    public static final int material_time_input_padding_bottom = 0x7f0602e0;
    public static final int material_time_picker_minimum_screen_height = 0x7f0602e1;
    public static final int material_time_picker_minimum_screen_width = 0x7f0602e2;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f0602e3;
    public static final int min_touchable_size = 0x7f0602e4;
    /**
     * The mtrl_ run holds 195 constants, 0x2e5 (741) to 0x3a7 (935), the second longest prefix
     * block here.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0602e5;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0602e6;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0602e7;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0602e8;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0602e9;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0602ea;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0602eb;
    public static final int mtrl_badge_radius = 0x7f0602ec;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0602ed;
    public static final int mtrl_badge_text_size = 0x7f0602ee;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0602ef;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0602f0;
    public static final int mtrl_badge_with_text_radius = 0x7f0602f1;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode at 0x2f2 precedes mtrl_bottomappbar_fab_bottom_margin at
     * 0x2f3 because uppercase 'O' (79) is lower than '_' (95).
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0602f2;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0602f3;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0602f4;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0602f5;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0602f6;
    public static final int mtrl_bottomappbar_height = 0x7f0602f7;
    public static final int mtrl_btn_corner_radius = 0x7f0602f8;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0602f9;
    public static final int mtrl_btn_disabled_elevation = 0x7f0602fa;
    public static final int mtrl_btn_disabled_z = 0x7f0602fb;
    public static final int mtrl_btn_elevation = 0x7f0602fc;
    public static final int mtrl_btn_focused_z = 0x7f0602fd;
    public static final int mtrl_btn_hovered_z = 0x7f0602fe;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0602ff;
    public static final int mtrl_btn_icon_padding = 0x7f060300;
    public static final int mtrl_btn_inset = 0x7f060301;
    public static final int mtrl_btn_letter_spacing = 0x7f060302;
    public static final int mtrl_btn_max_width = 0x7f060303;
    public static final int mtrl_btn_padding_bottom = 0x7f060304;
    public static final int mtrl_btn_padding_left = 0x7f060305;
    public static final int mtrl_btn_padding_right = 0x7f060306;
    public static final int mtrl_btn_padding_top = 0x7f060307;
    public static final int mtrl_btn_pressed_z = 0x7f060308;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f060309;
    public static final int mtrl_btn_stroke_size = 0x7f06030a;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f06030b;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f06030c;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f06030d;
    public static final int mtrl_btn_text_size = 0x7f06030e;
    public static final int mtrl_btn_z = 0x7f06030f;
    /**
     * The mtrl_calendar_ run spans 42 constants, 0x310 (784) to 0x339 (825), ordered by the word
     * after calendar_, from action_ through year_.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f060310;
    public static final int mtrl_calendar_action_height = 0x7f060311;
    public static final int mtrl_calendar_action_padding = 0x7f060312;
    public static final int mtrl_calendar_bottom_padding = 0x7f060313;
    public static final int mtrl_calendar_content_padding = 0x7f060314;
    public static final int mtrl_calendar_day_corner = 0x7f060315;
    public static final int mtrl_calendar_day_height = 0x7f060316;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f060317;
    public static final int mtrl_calendar_day_today_stroke = 0x7f060318;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f060319;
    public static final int mtrl_calendar_day_width = 0x7f06031a;
    public static final int mtrl_calendar_days_of_week_height = 0x7f06031b;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f06031c;
    public static final int mtrl_calendar_header_content_padding = 0x7f06031d;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f06031e;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f06031f;
    public static final int mtrl_calendar_header_height = 0x7f060320;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f060321;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f060322;
    public static final int mtrl_calendar_header_text_padding = 0x7f060323;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f060324;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f060325;
    public static final int mtrl_calendar_landscape_header_width = 0x7f060326;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060327;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f060328;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f060329;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f06032a;
    public static final int mtrl_calendar_navigation_height = 0x7f06032b;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f06032c;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f06032d;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f06032e;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f06032f;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f060330;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f060331;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f060332;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f060333;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f060334;
    public static final int mtrl_calendar_year_corner = 0x7f060335;
    public static final int mtrl_calendar_year_height = 0x7f060336;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f060337;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f060338;
    public static final int mtrl_calendar_year_width = 0x7f060339;
    public static final int mtrl_card_checked_icon_margin = 0x7f06033a;
    public static final int mtrl_card_checked_icon_size = 0x7f06033b;
    public static final int mtrl_card_corner_radius = 0x7f06033c;
    public static final int mtrl_card_dragged_z = 0x7f06033d;
    public static final int mtrl_card_elevation = 0x7f06033e;
    public static final int mtrl_card_spacing = 0x7f06033f;
    public static final int mtrl_chip_pressed_translation_z = 0x7f060340;
    public static final int mtrl_chip_text_size = 0x7f060341;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f060342;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060343;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060344;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f060345;
    public static final int mtrl_extended_fab_corner_radius = 0x7f060346;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f060347;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f060348;
    public static final int mtrl_extended_fab_elevation = 0x7f060349;
    public static final int mtrl_extended_fab_end_padding = 0x7f06034a;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f06034b;
    public static final int mtrl_extended_fab_icon_size = 0x7f06034c;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f06034d;
    public static final int mtrl_extended_fab_min_height = 0x7f06034e;
    public static final int mtrl_extended_fab_min_width = 0x7f06034f;
    public static final int mtrl_extended_fab_start_padding = 0x7f060350;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f060351;
    public static final int mtrl_extended_fab_top_padding = 0x7f060352;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f060353;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060354;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060355;
    public static final int mtrl_fab_elevation = 0x7f060356;
    public static final int mtrl_fab_min_touch_target = 0x7f060357;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060358;
    public static final int mtrl_fab_translation_z_pressed = 0x7f060359;
    /**
     * The eight ripple alpha constants group as four high_ then four low_, each set ordered
     * default, focused, hovered, pressed.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f06035a;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f06035b;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f06035c;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f06035d;
    public static final int mtrl_low_ripple_default_alpha = 0x7f06035e;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f06035f;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f060360;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f060361;
    public static final int mtrl_min_touch_target_size = 0x7f060362;
    public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f060363;
    public static final int mtrl_navigation_bar_item_default_margin = 0x7f060364;
    public static final int mtrl_navigation_elevation = 0x7f060365;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f060366;
    public static final int mtrl_navigation_item_icon_padding = 0x7f060367;
    public static final int mtrl_navigation_item_icon_size = 0x7f060368;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f060369;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06036a;
    public static final int mtrl_navigation_rail_active_text_size = 0x7f06036b;
    public static final int mtrl_navigation_rail_compact_width = 0x7f06036c;
    public static final int mtrl_navigation_rail_default_width = 0x7f06036d;
    public static final int mtrl_navigation_rail_elevation = 0x7f06036e;
    public static final int mtrl_navigation_rail_icon_margin = 0x7f06036f;
    public static final int mtrl_navigation_rail_icon_size = 0x7f060370;
    public static final int mtrl_navigation_rail_margin = 0x7f060371;
    public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f060372;
    public static final int mtrl_navigation_rail_text_size = 0x7f060373;
    /**
     * The twelve mtrl_progress_circular_ constants run from 0x374 to 0x37f, each inset_ and size_
     * base name directly followed by its sized variants.
     */
    public static final int mtrl_progress_circular_inset = 0x7f060374;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f060375;
    public static final int mtrl_progress_circular_inset_medium = 0x7f060376;
    public static final int mtrl_progress_circular_inset_small = 0x7f060377;
    public static final int mtrl_progress_circular_radius = 0x7f060378;
    public static final int mtrl_progress_circular_size = 0x7f060379;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f06037a;
    public static final int mtrl_progress_circular_size_medium = 0x7f06037b;
    public static final int mtrl_progress_circular_size_small = 0x7f06037c;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f06037d;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f06037e;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f06037f;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f060380;
    public static final int mtrl_progress_track_thickness = 0x7f060381;
    public static final int mtrl_shape_corner_size_large_component = 0x7f060382;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f060383;
    public static final int mtrl_shape_corner_size_small_component = 0x7f060384;
    public static final int mtrl_slider_halo_radius = 0x7f060385;
    public static final int mtrl_slider_label_padding = 0x7f060386;
    public static final int mtrl_slider_label_radius = 0x7f060387;
    public static final int mtrl_slider_label_square_side = 0x7f060388;
    public static final int mtrl_slider_thumb_elevation = 0x7f060389;
    public static final int mtrl_slider_thumb_radius = 0x7f06038a;
    public static final int mtrl_slider_track_height = 0x7f06038b;
    public static final int mtrl_slider_track_side_padding = 0x7f06038c;
    public static final int mtrl_slider_widget_height = 0x7f06038d;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f06038e;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f06038f;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f060390;
    public static final int mtrl_snackbar_margin = 0x7f060391;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f060392;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f060393;
    public static final int mtrl_switch_thumb_elevation = 0x7f060394;
    public static final int mtrl_switch_thumb_size = 0x7f060395;
    public static final int mtrl_switch_track_height = 0x7f060396;
    public static final int mtrl_switch_track_width = 0x7f060397;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f060398;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f060399;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06039a;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f06039b;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f06039c;
    public static final int mtrl_textinput_counter_margin_start = 0x7f06039d;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f06039e;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f06039f;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0603a0;
    public static final int mtrl_toolbar_default_height = 0x7f0603a1;
    public static final int mtrl_tooltip_arrowSize = 0x7f0603a2;
    public static final int mtrl_tooltip_cornerSize = 0x7f0603a3;
    public static final int mtrl_tooltip_minHeight = 0x7f0603a4;
    public static final int mtrl_tooltip_minWidth = 0x7f0603a5;
    public static final int mtrl_tooltip_padding = 0x7f0603a6;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0603a7;
    /**
     * The three negative_ constants take 0x3a8 to 0x3aa; negative_default_margin and
     * negative_default_padding come before negative_margin_large because "d" precedes "m".
     */
    public static final int negative_default_margin = 0x7f0603a8;
    public static final int negative_default_padding = 0x7f0603a9;
    public static final int negative_margin_large = 0x7f0603aa;
    /**
     * notificationView_pictureSize at 0x3ab precedes every notification_ name since 'V' (86) is
     * lower than '_' (95); the fifteen notification_ constants then take 0x3ac through 0x3ba.
     */
    public static final int notificationView_pictureSize = 0x7f0603ab;
    public static final int notification_action_icon_size = 0x7f0603ac;
    public static final int notification_action_text_size = 0x7f0603ad;
    public static final int notification_big_circle_margin = 0x7f0603ae;
    public static final int notification_content_margin_start = 0x7f0603af;
    public static final int notification_large_icon_height = 0x7f0603b0;
    public static final int notification_large_icon_width = 0x7f0603b1;
    public static final int notification_main_column_padding_top = 0x7f0603b2;
    public static final int notification_media_narrow_margin = 0x7f0603b3;
    public static final int notification_right_icon_size = 0x7f0603b4;
    public static final int notification_right_side_padding_top = 0x7f0603b5;
    public static final int notification_small_icon_background_padding = 0x7f0603b6;
    public static final int notification_small_icon_size_as_large = 0x7f0603b7;
    public static final int notification_subtext_size = 0x7f0603b8;
    public static final int notification_top_pad = 0x7f0603b9;
    public static final int notification_top_pad_large_text = 0x7f0603ba;
    /**
     * The six padding_ constants take 0x3bb to 0x3c0 in character order large, medium, small,
     * xlarge, xsmall, xxlarge.
     */
    public static final int padding_large = 0x7f0603bb;
    public static final int padding_medium = 0x7f0603bc;
    public static final int padding_small = 0x7f0603bd;
    public static final int padding_xlarge = 0x7f0603be;
    public static final int padding_xsmall = 0x7f0603bf;
    public static final int padding_xxlarge = 0x7f0603c0;
    public static final int panningAnimate_height = 0x7f0603c1;
    public static final int picker_company_logo_height = 0x7f0603c2;
    /**
     * The five preference_ constants at 0x3c3 to 0x3c7 come before the two preferences_ constants
     * at 0x3c8 and 0x3c9, again because '_' sorts before 's'.
     */
    public static final int preference_dropdown_padding_start = 0x7f0603c3;
    public static final int preference_icon_minWidth = 0x7f0603c4;
    public static final int preference_seekbar_padding_horizontal = 0x7f0603c5;
    public static final int preference_seekbar_padding_vertical = 0x7f0603c6;
    public static final int preference_seekbar_value_minWidth = 0x7f0603c7;
    public static final int preferences_detail_width = 0x7f0603c8;
    public static final int preferences_header_width = 0x7f0603c9;
    public static final int product_item_picture_size = 0x7f0603ca;
    /**
     * progressLayout_height and progressLayout_width at 0x3cb and 0x3cc precede the progress_
     * constants because 'L' (76) is lower than '_' (95).
     */
    public static final int progressLayout_height = 0x7f0603cb;
    public static final int progressLayout_width = 0x7f0603cc;
    public static final int progress_cartSeparatorWidth = 0x7f0603cd;
    public static final int progress_cartSize = 0x7f0603ce;
    /**
     * The three ratingBadge_ constants take 0x3cf to 0x3d1, then receipt_zigzag_height at 0x3d2.
     */
    public static final int ratingBadge_cornerRadius = 0x7f0603cf;
    public static final int ratingBadge_size = 0x7f0603d0;
    public static final int ratingBadge_strokeWidth = 0x7f0603d1;
    public static final int receipt_zigzag_height = 0x7f0603d2;
    public static final int search_company_logo = 0x7f0603d3;
    public static final int shopper_picture_medium = 0x7f0603d4;
    public static final int shopper_picture_normal = 0x7f0603d5;
    public static final int shopping_fab_margin_bottom = 0x7f0603d6;
    public static final int shopping_fab_safe_area = 0x7f0603d7;
    public static final int social_button_size = 0x7f0603d8;
    /**
     * The stripe_ run holds 85 constants, 0x3d9 (985) to 0x42d (1069). Its first twelve, the
     * stripe_3ds2_ names at 0x3d9 to 0x3e4, lead because '3' precedes every letter.
     */
    public static final int stripe_3ds2_brand_zone_horizontal_margin = 0x7f0603d9;
    public static final int stripe_3ds2_brand_zone_max_height = 0x7f0603da;
    public static final int stripe_3ds2_challenge_activity_padding = 0x7f0603db;
    public static final int stripe_3ds2_challenge_zone_select_button_label_padding = 0x7f0603dc;
    public static final int stripe_3ds2_challenge_zone_select_button_min_height = 0x7f0603dd;
    public static final int stripe_3ds2_challenge_zone_select_button_offset_margin = 0x7f0603de;
    public static final int stripe_3ds2_challenge_zone_select_button_vertical_margin = 0x7f0603df;
    public static final int stripe_3ds2_challenge_zone_text_indicator_padding = 0x7f0603e0;
    public static final int stripe_3ds2_challenge_zone_vertical_padding = 0x7f0603e1;
    public static final int stripe_3ds2_divider = 0x7f0603e2;
    public static final int stripe_3ds2_information_zone_label_padding = 0x7f0603e3;
    public static final int stripe_3ds2_information_zone_vertical_padding = 0x7f0603e4;
    public static final int stripe_activity_total_margin = 0x7f0603e5;
    public static final int stripe_add_address_vertical_margin = 0x7f0603e6;
    public static final int stripe_add_card_element_vertical_margin = 0x7f0603e7;
    public static final int stripe_add_card_expiry_middle_margin = 0x7f0603e8;
    public static final int stripe_add_card_total_margin = 0x7f0603e9;
    public static final int stripe_add_payment_method_vertical_padding = 0x7f0603ea;
    public static final int stripe_becs_debit_widget_edit_text_size = 0x7f0603eb;
    public static final int stripe_becs_debit_widget_mandate_acceptance_padding_top = 0x7f0603ec;
    public static final int stripe_card_cvc_initial_margin = 0x7f0603ed;
    public static final int stripe_card_expiry_initial_margin = 0x7f0603ee;
    public static final int stripe_card_form_view_card_elevation = 0x7f0603ef;
    public static final int stripe_card_form_view_error_text_margin_horizontal = 0x7f0603f0;
    public static final int stripe_card_form_view_error_textsize = 0x7f0603f1;
    public static final int stripe_card_form_view_text_input_layout_padding_horizontal = 0x7f0603f2;
    public static final int stripe_card_form_view_text_input_layout_padding_vertical = 0x7f0603f3;
    public static final int stripe_card_form_view_text_margin_horizontal = 0x7f0603f4;
    public static final int stripe_card_form_view_text_margin_vertical = 0x7f0603f5;
    public static final int stripe_card_form_view_text_minheight = 0x7f0603f6;
    public static final int stripe_card_form_view_textsize = 0x7f0603f7;
    public static final int stripe_card_icon_multiline_padding = 0x7f0603f8;
    public static final int stripe_card_icon_padding = 0x7f0603f9;
    public static final int stripe_card_number_text_input_layout_progress_end_margin = 0x7f0603fa;
    public static final int stripe_card_number_text_input_layout_progress_top_margin = 0x7f0603fb;
    public static final int stripe_card_widget_min_width = 0x7f0603fc;
    public static final int stripe_card_widget_progress_size = 0x7f0603fd;
    public static final int stripe_cmw_edit_text_minheight = 0x7f0603fe;
    public static final int stripe_list_row_end_padding = 0x7f0603ff;
    public static final int stripe_list_row_height = 0x7f060400;
    public static final int stripe_list_row_start_padding = 0x7f060401;
    public static final int stripe_list_top_margin = 0x7f060402;
    public static final int stripe_masked_card_icon_height = 0x7f060403;
    public static final int stripe_masked_card_icon_width = 0x7f060404;
    /**
     * The stripe_paymentsheet_ sub-run spans 36 constants, 0x405 (1029) to 0x428 (1064), with
     * add_payment_method_ before add_pm_ because 'a' precedes 'p' after "add_p".
     */
    public static final int stripe_paymentsheet_add_payment_method_form_stroke_width = 0x7f060405;
    public static final int stripe_paymentsheet_add_pm_card_elevation = 0x7f060406;
    public static final int stripe_paymentsheet_add_pm_card_elevation_selected = 0x7f060407;
    public static final int stripe_paymentsheet_add_pm_card_height = 0x7f060408;
    public static final int stripe_paymentsheet_add_pm_card_stroke_width = 0x7f060409;
    public static final int stripe_paymentsheet_add_pm_card_stroke_width_selected = 0x7f06040a;
    public static final int stripe_paymentsheet_add_pm_card_width = 0x7f06040b;
    public static final int stripe_paymentsheet_button_container_spacing = 0x7f06040c;
    public static final int stripe_paymentsheet_button_container_spacing_bottom = 0x7f06040d;
    public static final int stripe_paymentsheet_card_elevation = 0x7f06040e;
    public static final int stripe_paymentsheet_card_stroke_width = 0x7f06040f;
    public static final int stripe_paymentsheet_card_stroke_width_selected = 0x7f060410;
    public static final int stripe_paymentsheet_cardwidget_margin_horizontal = 0x7f060411;
    public static final int stripe_paymentsheet_cardwidget_margin_vertical = 0x7f060412;
    public static final int stripe_paymentsheet_error_textsize = 0x7f060413;
    public static final int stripe_paymentsheet_form_textsize = 0x7f060414;
    public static final int stripe_paymentsheet_googlepay_button_height = 0x7f060415;
    public static final int stripe_paymentsheet_loading_container_height = 0x7f060416;
    public static final int stripe_paymentsheet_loading_indicator_size = 0x7f060417;
    public static final int stripe_paymentsheet_loading_indicator_stroke_width = 0x7f060418;
    public static final int stripe_paymentsheet_max_primary_button_height = 0x7f060419;
    public static final int stripe_paymentsheet_minimum_tap_size = 0x7f06041a;
    public static final int stripe_paymentsheet_outer_spacing_horizontal = 0x7f06041b;
    public static final int stripe_paymentsheet_outer_spacing_top = 0x7f06041c;
    public static final int stripe_paymentsheet_paymentmethod_icon_height = 0x7f06041d;
    public static final int stripe_paymentsheet_paymentmethod_icon_width = 0x7f06041e;
    public static final int stripe_paymentsheet_paymentoption_card_height = 0x7f06041f;
    public static final int stripe_paymentsheet_paymentoption_card_width = 0x7f060420;
    public static final int stripe_paymentsheet_paymentoptions_margin_bottom = 0x7f060421;
    public static final int stripe_paymentsheet_paymentoptions_margin_top = 0x7f060422;
    public static final int stripe_paymentsheet_primary_button_height = 0x7f060423;
    public static final int stripe_paymentsheet_primary_button_icon_padding = 0x7f060424;
    public static final int stripe_paymentsheet_primary_button_icon_size = 0x7f060425;
    public static final int stripe_paymentsheet_primary_button_margin = 0x7f060426;
    public static final int stripe_paymentsheet_primary_button_padding = 0x7f060427;
    public static final int stripe_paymentsheet_toolbar_elevation = 0x7f060428;
    public static final int stripe_shipping_check_icon_width = 0x7f060429;
    public static final int stripe_shipping_widget_horizontal_margin = 0x7f06042a;
    public static final int stripe_shipping_widget_outer_margin = 0x7f06042b;
    public static final int stripe_shipping_widget_vertical_margin = 0x7f06042c;
    public static final int stripe_toolbar_elevation = 0x7f06042d;
    /**
     * The four subtitle_ constants take 0x42e to 0x431.
     */
    public static final int subtitle_corner_radius = 0x7f06042e;
    public static final int subtitle_outline_width = 0x7f06042f;
    public static final int subtitle_shadow_offset = 0x7f060430;
    public static final int subtitle_shadow_radius = 0x7f060431;
    /**
     * tab_bar_height at 0x432 precedes tabs_height at 0x433 because '_' (95) comes before 's'
     * (115); tabs_indicatorHeight follows at 0x434.
     */
    public static final int tab_bar_height = 0x7f060432;
    public static final int tabs_height = 0x7f060433;
    public static final int tabs_indicatorHeight = 0x7f060434;
    public static final int toolbar_elevation = 0x7f060435;
    /**
     * The eight tooltip_ constants occupy 0x436 to 0x43d, with the two precise_anchor_ names and
     * the two y_offset_ names each kept adjacent.
     */
    public static final int tooltip_corner_radius = 0x7f060436;
    public static final int tooltip_horizontal_padding = 0x7f060437;
    public static final int tooltip_margin = 0x7f060438;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f060439;
    public static final int tooltip_precise_anchor_threshold = 0x7f06043a;
    public static final int tooltip_vertical_padding = 0x7f06043b;
    public static final int tooltip_y_offset_non_touch = 0x7f06043c;
    public static final int tooltip_y_offset_touch = 0x7f06043d;
    public static final int user_header_height = 0x7f06043e;
    /**
     * Last entry, 0x7f06043f, that is base 2131099648 plus 1087, giving 2131100735. Entries 0
     * through 1087 make 1088 constants, far below the 65536 that a 16-bit entry index can hold.
     */
    public static final int wallet_header_height = 0x7f06043f;

    /**
     * The empty private constructor stops code outside this class from creating instances; no
     * instance is needed because every field is static.
     */
    private R$dimen() {
    }
}
