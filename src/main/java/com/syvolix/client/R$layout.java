/*
 * Holds integer layout resource IDs, one per named constant, in the form the Android resource
 * system uses, for other code to pass wherever an int layout ID is expected. Every value shares
 * the high half 0x7f0b. The low half counts up by one, from 0x0000 for the first constant to
 * 0x01c8 for the last, so there are 457 distinct values. The values run in the same order as the
 * names sorted character by character, with digits and the underscore sorting before lowercase
 * letters. The class has no state and no behaviour, so callers need no call order; they only read
 * the constants.
 */
package com.syvolix.client;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated
 * from outside; every member is reached statically, as in R$layout.activity_main.
 */
public final class R$layout {
  /**
   * Under the Android resource ID layout, 0x7f0b0000 splits into package byte 0x7f, type byte 0x0b
   * and a 16-bit entry index of 0x0000, so this first constant is entry 0. Every later constant
   * adds exactly one to the entry index. To get an entry's position, subtract 0x7f0b0000; for
   * example, 0x7f0b000a minus 0x7f0b0000 gives 10.
   */
  public static final int a3ds2_view_challenge_container = 0x7f0b0000;

  /**
   * Each initializer is a constant expression, so Java treats these fields as constant variables.
   * A class that reads one keeps the value fixed when that class was compiled, even if the number
   * here later changes, until that class is compiled again.
   */
  public static final int a3ds2_view_challenge_html_container = 0x7f0b0001;

  public static final int a3ds2_view_challenge_loading = 0x7f0b0002;

  public static final int a3ds2_view_challenge_native_container = 0x7f0b0003;

  public static final int a3ds2_view_challenge_out_of_band = 0x7f0b0004;

  public static final int a3ds2_view_challenge_select = 0x7f0b0005;

  public static final int a3ds2_view_challenge_text = 0x7f0b0006;

  public static final int a3ds2_view_multi_select_item = 0x7f0b0007;

  public static final int a3ds2_view_single_select_item = 0x7f0b0008;

  public static final int a3ds2_widget_expandable_info_text = 0x7f0b0009;

  /**
   * Entry 0x000a is 10 in decimal; the hex digits a to f carry the count past 9 without touching
   * the type byte, so 0x7f0b0009 is followed directly by 0x7f0b000a.
   */
  public static final int a3ds2_widget_progress_dialog = 0x7f0b000a;

  /**
   * 0x7f0b000b closes the twelve a3ds2_ names, entries 0 through 11; the next constant continues
   * at entry 12 with no gap in the sequence.
   */
  public static final int a3ds2_widget_toolbar = 0x7f0b000b;

  /**
   * The 28 abc_ constants fill entries 12 (0x0c) through 39 (0x27) in name order; abc_action_
   * sorts before abc_activity_ because, after the shared letters a, c, t and i, the letter o
   * precedes v.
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

  /**
   * abc_screen_ names sort before abc_search_ because c precedes e after the shared s.
   * abc_screen_simple precedes abc_screen_simple_overlay_action_mode because a name that is a
   * prefix of a longer one sorts first.
   */
  public static final int abc_screen_content_include = 0x7f0b0020;

  public static final int abc_screen_simple = 0x7f0b0021;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0022;

  public static final int abc_screen_toolbar = 0x7f0b0023;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0024;

  public static final int abc_search_view = 0x7f0b0025;

  public static final int abc_select_dialog_material = 0x7f0b0026;

  public static final int abc_tooltip = 0x7f0b0027;

  /**
   * Entry 40 (0x28) starts the 45 activity_ constants, which run through entry 84 (0x54);
   * activity_address_manager follows abc_tooltip because b precedes c in the second letter.
   */
  public static final int activity_address_manager = 0x7f0b0028;

  public static final int activity_address_picker = 0x7f0b0029;

  public static final int activity_business_contact_info = 0x7f0b002a;

  public static final int activity_card_scan = 0x7f0b002b;

  public static final int activity_cart = 0x7f0b002c;

  public static final int activity_change_password = 0x7f0b002d;

  public static final int activity_chat = 0x7f0b002e;

  public static final int activity_checkout = 0x7f0b002f;

  public static final int activity_company_picker = 0x7f0b0030;

  public static final int activity_contact_info = 0x7f0b0031;

  public static final int activity_country_phone_picker = 0x7f0b0032;

  /**
   * No two constants share a value, since the entry index rises by exactly one per line; a map or
   * a switch keyed on these ints therefore never meets a duplicate key or label.
   */
  public static final int activity_detail = 0x7f0b0033;

  public static final int activity_detail_pictures_viewer = 0x7f0b0034;

  public static final int activity_history_detail = 0x7f0b0035;

  public static final int activity_history_last_cart = 0x7f0b0036;

  public static final int activity_history_products = 0x7f0b0037;

  public static final int activity_history_receipt = 0x7f0b0038;

  public static final int activity_image = 0x7f0b0039;

  public static final int activity_incidents_auto_refund = 0x7f0b003a;

  public static final int activity_incidents_list = 0x7f0b003b;

  public static final int activity_incidents_product = 0x7f0b003c;

  public static final int activity_incidents_products = 0x7f0b003d;

  public static final int activity_interstitial = 0x7f0b003e;

  public static final int activity_login_or_register = 0x7f0b003f;

  public static final int activity_magic_cart_first_time = 0x7f0b0040;

  /**
   * activity_main is entry 65 (0x41); being a constant variable, it can serve as a case label in a
   * switch over layout IDs, which a non-final or non-constant field could not.
   */
  public static final int activity_main = 0x7f0b0041;

  public static final int activity_new_password = 0x7f0b0042;

  public static final int activity_onboarding_no_postal_code = 0x7f0b0043;

  public static final int activity_onboarding_postal_code = 0x7f0b0044;

  public static final int activity_onboarding_welcome = 0x7f0b0045;

  public static final int activity_order_coupon = 0x7f0b0046;

  public static final int activity_order_note = 0x7f0b0047;

  public static final int activity_payment_method = 0x7f0b0048;

  public static final int activity_payment_options = 0x7f0b0049;

  public static final int activity_payment_sheet = 0x7f0b004a;

  public static final int activity_picture_viewer = 0x7f0b004b;

  public static final int activity_rating = 0x7f0b004c;

  public static final int activity_recover_password = 0x7f0b004d;

  public static final int activity_search = 0x7f0b004e;

  public static final int activity_splash = 0x7f0b004f;

  /**
   * Reading any constant here, such as this one at entry 80 (0x50), does not by itself trigger
   * initialization of this class, because Java treats the use of a constant variable as a use of
   * its value rather than of the class.
   */
  public static final int activity_test = 0x7f0b0050;

  public static final int activity_timeslots = 0x7f0b0051;

  public static final int activity_wallet = 0x7f0b0052;

  public static final int activity_web = 0x7f0b0053;

  public static final int activity_worker_chat = 0x7f0b0054;

  /**
   * add_payment_method_activity, entry 85 (0x55), follows activity_worker_chat because d follows c
   * in the second letter. Two lines on, address_widget follows add_payment_method_row because the
   * underscore (0x5f) sorts before r (0x72).
   */
  public static final int add_payment_method_activity = 0x7f0b0055;

  public static final int add_payment_method_card_view = 0x7f0b0056;

  public static final int add_payment_method_row = 0x7f0b0057;

  public static final int address_widget = 0x7f0b0058;

  public static final int amu_info_window = 0x7f0b0059;

  public static final int amu_text_bubble = 0x7f0b005a;

  public static final int amu_webview = 0x7f0b005b;

  public static final int bank_item = 0x7f0b005c;

  public static final int bank_list_payment_method = 0x7f0b005d;

  public static final int becs_debit_widget = 0x7f0b005e;

  public static final int browser_actions_context_menu_page = 0x7f0b005f;

  public static final int browser_actions_context_menu_row = 0x7f0b0060;

  public static final int card_brand_spinner_dropdown = 0x7f0b0061;

  public static final int card_brand_spinner_main = 0x7f0b0062;

  public static final int card_brand_view = 0x7f0b0063;

  public static final int card_input_widget = 0x7f0b0064;

  public static final int card_multiline_widget = 0x7f0b0065;

  public static final int card_widget_progress_view = 0x7f0b0066;

  /**
   * Entries 103 (0x67) through 113 (0x71) form an eleven-constant block under one shared prefix.
   * The nineteen constants after it, entries 114 to 132, share a second prefix. Both blocks sort
   * before component_ because the underscore after com precedes p.
   */
  public static final int com_appboy_banner_image_card = 0x7f0b0067;

  public static final int com_appboy_captioned_image_card = 0x7f0b0068;

  public static final int com_appboy_default_card = 0x7f0b0069;

  public static final int com_appboy_feed = 0x7f0b006a;

  public static final int com_appboy_feed_activity = 0x7f0b006b;

  public static final int com_appboy_feed_footer = 0x7f0b006c;

  public static final int com_appboy_feed_header = 0x7f0b006d;

  public static final int com_appboy_feed_read_indicator_holder = 0x7f0b006e;

  public static final int com_appboy_short_news_card = 0x7f0b006f;

  public static final int com_appboy_stubbed_feed_image_view = 0x7f0b0070;

  public static final int com_appboy_text_announcement_card = 0x7f0b0071;

  public static final int com_braze_banner_image_content_card = 0x7f0b0072;

  public static final int com_braze_captioned_image_content_card = 0x7f0b0073;

  public static final int com_braze_content_cards = 0x7f0b0074;

  public static final int com_braze_content_cards_activity = 0x7f0b0075;

  public static final int com_braze_content_cards_empty = 0x7f0b0076;

  public static final int com_braze_default_content_card = 0x7f0b0077;

  public static final int com_braze_inappmessage_full = 0x7f0b0078;

  public static final int com_braze_inappmessage_full_graphic = 0x7f0b0079;

  public static final int com_braze_inappmessage_html = 0x7f0b007a;

  public static final int com_braze_inappmessage_html_full = 0x7f0b007b;

  public static final int com_braze_inappmessage_modal = 0x7f0b007c;

  public static final int com_braze_inappmessage_modal_graphic = 0x7f0b007d;

  public static final int com_braze_inappmessage_slideup = 0x7f0b007e;

  public static final int com_braze_notification_inline_image = 0x7f0b007f;

  public static final int com_braze_push_inline_image_constrained = 0x7f0b0080;

  public static final int com_braze_push_story_one_image = 0x7f0b0081;

  public static final int com_braze_short_news_content_card = 0x7f0b0082;

  public static final int com_braze_text_announcement_content_card = 0x7f0b0083;

  public static final int com_braze_webview_activity = 0x7f0b0084;

  /**
   * The 32 component_ constants take entries 133 (0x85) through 164 (0xa4). Because the block is
   * contiguous, a value belongs to it exactly when its entry index, value minus 0x7f0b0000, lies
   * between 0x85 and 0xa4 inclusive.
   */
  public static final int component_action_primary_progress_button = 0x7f0b0085;

  public static final int component_badge_view = 0x7f0b0086;

  public static final int component_badge_view_small = 0x7f0b0087;

  public static final int component_cart_progress_layout = 0x7f0b0088;

  public static final int component_cart_progress_state_view = 0x7f0b0089;

  public static final int component_cart_summary_progress_button = 0x7f0b008a;

  public static final int component_chip_view = 0x7f0b008b;

  public static final int component_company_element = 0x7f0b008c;

  public static final int component_coupon_view = 0x7f0b008d;

  public static final int component_double_item = 0x7f0b008e;

  public static final int component_double_title_item_for_card = 0x7f0b008f;

  public static final int component_empty_state_view = 0x7f0b0090;

  public static final int component_free_delivery_progress_large = 0x7f0b0091;

  public static final int component_free_delivery_progress_small = 0x7f0b0092;

  public static final int component_input_phone = 0x7f0b0093;

  public static final int component_input_secondary_layout = 0x7f0b0094;

  public static final int component_map_marker = 0x7f0b0095;

  public static final int component_option_view = 0x7f0b0096;

  public static final int component_postal_code_edit_text = 0x7f0b0097;

  public static final int component_price_summary = 0x7f0b0098;

  /**
   * component_price_summary at 152 (0x98) directly precedes this entry at 153 (0x99), because a
   * name sorts before every longer name it is a prefix of.
   */
  public static final int component_price_summary_item = 0x7f0b0099;

  public static final int component_progress_snap_tab_layout = 0x7f0b009a;

  public static final int component_rating_badge_view = 0x7f0b009b;

  public static final int component_receipt_summary_item = 0x7f0b009c;

  public static final int component_shopping_header_cart = 0x7f0b009d;

  public static final int component_simple_item = 0x7f0b009e;

  public static final int component_simple_item_for_card = 0x7f0b009f;

  public static final int component_snap_tab_progress_button = 0x7f0b00a0;

  public static final int component_status_notification = 0x7f0b00a1;

  public static final int component_timeslots_banner = 0x7f0b00a2;

  public static final int component_title_item_for_card = 0x7f0b00a3;

  public static final int component_worker_chat_layout = 0x7f0b00a4;

  public static final int country_text_view = 0x7f0b00a5;

  public static final int custom_dialog = 0x7f0b00a6;

  /**
   * The fifteen design_ constants cover entries 167 (0xa7) through 181 (0xb5).
   */
  public static final int design_bottom_navigation_item = 0x7f0b00a7;

  public static final int design_bottom_sheet_dialog = 0x7f0b00a8;

  public static final int design_layout_snackbar = 0x7f0b00a9;

  public static final int design_layout_snackbar_include = 0x7f0b00aa;

  public static final int design_layout_tab_icon = 0x7f0b00ab;

  public static final int design_layout_tab_text = 0x7f0b00ac;

  public static final int design_menu_item_action_area = 0x7f0b00ad;

  public static final int design_navigation_item = 0x7f0b00ae;

  public static final int design_navigation_item_header = 0x7f0b00af;

  public static final int design_navigation_item_separator = 0x7f0b00b0;

  public static final int design_navigation_item_subheader = 0x7f0b00b1;

  public static final int design_navigation_menu = 0x7f0b00b2;

  public static final int design_navigation_menu_item = 0x7f0b00b3;

  public static final int design_text_input_end_icon = 0x7f0b00b4;

  public static final int design_text_input_start_icon = 0x7f0b00b5;

  /**
   * The nine dialog_ constants use entries 182 (0xb6) to 190 (0xbe); expand_button then sits alone
   * at 191 (0xbf), between them and the fragment_ names.
   */
  public static final int dialog_address_options = 0x7f0b00b6;

  public static final int dialog_checkout_promotions = 0x7f0b00b7;

  public static final int dialog_environment = 0x7f0b00b8;

  public static final int dialog_gdpr = 0x7f0b00b9;

  public static final int dialog_postalcode = 0x7f0b00ba;

  public static final int dialog_product_note = 0x7f0b00bb;

  public static final int dialog_product_options = 0x7f0b00bc;

  public static final int dialog_rate_app = 0x7f0b00bd;

  public static final int dialog_timeslots_legend = 0x7f0b00be;

  public static final int expand_button = 0x7f0b00bf;

  /**
   * The twelve fragment_ names cover entries 192 (0xc0) through 203 (0xcb); a single constant
   * follows at 204 (0xcc).
   */
  public static final int fragment_account = 0x7f0b00c0;

  public static final int fragment_cart_suggestions = 0x7f0b00c1;

  public static final int fragment_categories = 0x7f0b00c2;

  public static final int fragment_explore = 0x7f0b00c3;

  public static final int fragment_login_or_register = 0x7f0b00c4;

  public static final int fragment_paymentsheet_add_card = 0x7f0b00c5;

  public static final int fragment_paymentsheet_add_payment_method = 0x7f0b00c6;

  public static final int fragment_paymentsheet_loading = 0x7f0b00c7;

  public static final int fragment_paymentsheet_payment_methods_list = 0x7f0b00c8;

  public static final int fragment_shopping = 0x7f0b00c9;

  public static final int fragment_user = 0x7f0b00ca;

  public static final int fragment_user_products = 0x7f0b00cb;

  public static final int google_pay_row = 0x7f0b00cc;

  /**
   * Entries 205 (0xcd) to 253 (0xfd) hold the 49 hs_beacon_ constants, ordered first by the word
   * after the prefix: activity_, article_, chat_item_, includes_, item_, view_.
   */
  public static final int hs_beacon_activity_article = 0x7f0b00cd;

  public static final int hs_beacon_activity_chat = 0x7f0b00ce;

  public static final int hs_beacon_activity_compose_reply = 0x7f0b00cf;

  public static final int hs_beacon_activity_conversation = 0x7f0b00d0;

  public static final int hs_beacon_activity_conversations = 0x7f0b00d1;

  public static final int hs_beacon_activity_custom_navigate = 0x7f0b00d2;

  public static final int hs_beacon_activity_full_screen_image = 0x7f0b00d3;

  public static final int hs_beacon_activity_home = 0x7f0b00d4;

  public static final int hs_beacon_activity_send_message = 0x7f0b00d5;

  public static final int hs_beacon_article_details = 0x7f0b00d6;

  public static final int hs_beacon_chat_item_agent_attachment_generic = 0x7f0b00d7;

  public static final int hs_beacon_chat_item_agent_attachment_image = 0x7f0b00d8;

  public static final int hs_beacon_chat_item_agent_message = 0x7f0b00d9;

  public static final int hs_beacon_chat_item_agent_unfurled_media = 0x7f0b00da;

  public static final int hs_beacon_chat_item_customer_attachment_generic = 0x7f0b00db;

  public static final int hs_beacon_chat_item_customer_attachment_image = 0x7f0b00dc;

  public static final int hs_beacon_chat_item_customer_message = 0x7f0b00dd;

  public static final int hs_beacon_chat_item_customer_unfurled_media = 0x7f0b00de;

  public static final int hs_beacon_chat_item_line = 0x7f0b00df;

  public static final int hs_beacon_includes_chat_item_attachment_generic = 0x7f0b00e0;

  public static final int hs_beacon_item_article = 0x7f0b00e1;

  public static final int hs_beacon_item_article_cant_find = 0x7f0b00e2;

  public static final int hs_beacon_item_conversation = 0x7f0b00e3;

  public static final int hs_beacon_item_conversation_show_more = 0x7f0b00e4;

  /**
   * hs_beacon_item_conversation_show_more (0xe4) precedes this name (0xe5) because the underscore,
   * 0x5f, sorts before s, 0x73.
   */
  public static final int hs_beacon_item_conversations = 0x7f0b00e5;

  public static final int hs_beacon_item_list_loading_more = 0x7f0b00e6;

  public static final int hs_beacon_item_list_skeleton_loading = 0x7f0b00e7;

  public static final int hs_beacon_view_answers = 0x7f0b00e8;

  public static final int hs_beacon_view_article_card_frame = 0x7f0b00e9;

  public static final int hs_beacon_view_article_rating_bar = 0x7f0b00ea;

  public static final int hs_beacon_view_article_rating_bar_negative = 0x7f0b00eb;

  public static final int hs_beacon_view_ask_chooser = 0x7f0b00ec;

  public static final int hs_beacon_view_attachment_item = 0x7f0b00ed;

  public static final int hs_beacon_view_avatar = 0x7f0b00ee;

  public static final int hs_beacon_view_bottom_end_chat_dialog = 0x7f0b00ef;

  public static final int hs_beacon_view_chat_rating_sent_confirmation = 0x7f0b00f0;

  public static final int hs_beacon_view_composer_bottom_bar = 0x7f0b00f1;

  public static final int hs_beacon_view_composer_chat_bottom_bar = 0x7f0b00f2;

  public static final int hs_beacon_view_conversation_attachment = 0x7f0b00f3;

  public static final int hs_beacon_view_custom_field_dropdown_item = 0x7f0b00f4;

  public static final int hs_beacon_view_custom_field_popup = 0x7f0b00f5;

  public static final int hs_beacon_view_custom_field_single_line = 0x7f0b00f6;

  public static final int hs_beacon_view_data_view = 0x7f0b00f7;

  public static final int hs_beacon_view_email_prompt = 0x7f0b00f8;

  public static final int hs_beacon_view_ended = 0x7f0b00f9;

  public static final int hs_beacon_view_error = 0x7f0b00fa;

  public static final int hs_beacon_view_feedback_thanks = 0x7f0b00fb;

  public static final int hs_beacon_view_form = 0x7f0b00fc;

  public static final int hs_beacon_view_loading = 0x7f0b00fd;

  /**
   * hs_common_view_avatar, entry 254 (0xfe), follows the whole hs_beacon_ block because b precedes
   * c; image_frame then takes entry 255 (0xff).
   */
  public static final int hs_common_view_avatar = 0x7f0b00fe;

  public static final int image_frame = 0x7f0b00ff;

  /**
   * Entry 256 (0x100) is the first whose index needs a third hex digit. The carry from 0xff stays
   * within the low 16 bits, so the type byte 0x0b is unchanged. The 62 item_ constants span 256
   * through 317 (0x13d).
   */
  public static final int item_address_picker = 0x7f0b0100;

  public static final int item_address_picker_info = 0x7f0b0101;

  public static final int item_cart_detail_get_member = 0x7f0b0102;

  public static final int item_cart_detail_magic_cart_available = 0x7f0b0103;

  public static final int item_cart_detail_magic_cart_not_available = 0x7f0b0104;

  public static final int item_cart_detail_price_summary = 0x7f0b0105;

  public static final int item_cart_detail_products_list = 0x7f0b0106;

  public static final int item_cart_detail_rating_pending = 0x7f0b0107;

  public static final int item_cart_detail_real_time_delivering = 0x7f0b0108;

  public static final int item_cart_detail_real_time_picking = 0x7f0b0109;

  public static final int item_cart_detail_shopper_message = 0x7f0b010a;

  public static final int item_cart_empty = 0x7f0b010b;

  public static final int item_cart_gap = 0x7f0b010c;

  public static final int item_cart_header = 0x7f0b010d;

  public static final int item_cart_header_cashback = 0x7f0b010e;

  public static final int item_cart_history = 0x7f0b010f;

  public static final int item_cart_magic_cart_info = 0x7f0b0110;

  public static final int item_cart_suggestion_products = 0x7f0b0111;

  /**
   * item_category at 274 (0x112) follows all item_cart_ names because, after the shared c and a, r
   * precedes t.
   */
  public static final int item_category = 0x7f0b0112;

  public static final int item_country = 0x7f0b0113;

  public static final int item_country_phone = 0x7f0b0114;

  public static final int item_coupon_transaction = 0x7f0b0115;

  public static final int item_history_carts = 0x7f0b0116;

  public static final int item_history_header_timeslot = 0x7f0b0117;

  public static final int item_history_header_type = 0x7f0b0118;

  public static final int item_history_shopper_message = 0x7f0b0119;

  public static final int item_incident = 0x7f0b011a;

  public static final int item_incident_header = 0x7f0b011b;

  public static final int item_incident_picture = 0x7f0b011c;

  public static final int item_incident_picture_add = 0x7f0b011d;

  public static final int item_list_gap = 0x7f0b011e;

  public static final int item_magic_cart_progress = 0x7f0b011f;

  public static final int item_message_image = 0x7f0b0120;

  public static final int item_message_text = 0x7f0b0121;

  public static final int item_real_time_picking_product = 0x7f0b0122;

  public static final int item_receipt_bags = 0x7f0b0123;

  public static final int item_receipt_footer = 0x7f0b0124;

  public static final int item_receipt_header = 0x7f0b0125;

  public static final int item_receipt_product = 0x7f0b0126;

  /**
   * The sixteen item_shopping_ constants run from 295 (0x127) to 310 (0x136).
   */
  public static final int item_shopping_banner = 0x7f0b0127;

  public static final int item_shopping_cashback_banner = 0x7f0b0128;

  public static final int item_shopping_category = 0x7f0b0129;

  public static final int item_shopping_category_list = 0x7f0b012a;

  public static final int item_shopping_company = 0x7f0b012b;

  public static final int item_shopping_company_list = 0x7f0b012c;

  public static final int item_shopping_group = 0x7f0b012d;

  public static final int item_shopping_header_cashback = 0x7f0b012e;

  public static final int item_shopping_header_section = 0x7f0b012f;

  public static final int item_shopping_header_view_more = 0x7f0b0130;

  public static final int item_shopping_list_items = 0x7f0b0131;

  public static final int item_shopping_loading = 0x7f0b0132;

  public static final int item_shopping_product_bags = 0x7f0b0133;

  public static final int item_shopping_product_grid = 0x7f0b0134;

  public static final int item_shopping_product_list = 0x7f0b0135;

  public static final int item_shopping_search_not_found = 0x7f0b0136;

  public static final int item_subcategory = 0x7f0b0137;

  /**
   * item_timeslot at 312 (0x138) comes before item_timeslot_header and the other item_timeslot_
   * names, since it is a prefix of each of them.
   */
  public static final int item_timeslot = 0x7f0b0138;

  public static final int item_timeslot_header = 0x7f0b0139;

  public static final int item_timeslot_info = 0x7f0b013a;

  public static final int item_timeslot_next_day = 0x7f0b013b;

  public static final int item_timeslot_selector = 0x7f0b013c;

  public static final int item_view_more = 0x7f0b013d;

  /**
   * The 22 layout_ constants fill entries 318 (0x13e) through 339 (0x153).
   */
  public static final int layout_banner_mgm = 0x7f0b013e;

  public static final int layout_banner_type_a = 0x7f0b013f;

  public static final int layout_banner_type_b = 0x7f0b0140;

  public static final int layout_explore_appbar = 0x7f0b0141;

  public static final int layout_group_detail_picture = 0x7f0b0142;

  public static final int layout_group_detail_picture_viewer = 0x7f0b0143;

  public static final int layout_icon_uploading = 0x7f0b0144;

  public static final int layout_line = 0x7f0b0145;

  public static final int layout_login_login_or_register = 0x7f0b0146;

  public static final int layout_menu_login_or_register = 0x7f0b0147;

  public static final int layout_notification = 0x7f0b0148;

  public static final int layout_onboarding_no_postal_code_done = 0x7f0b0149;

  public static final int layout_onboarding_no_postal_code_input = 0x7f0b014a;

  public static final int layout_product_detail_picture = 0x7f0b014b;

  public static final int layout_product_detail_picture_viewer = 0x7f0b014c;

  public static final int layout_progress = 0x7f0b014d;

  /**
   * layout_progress at 333 (0x14d) precedes this entry at 334 (0x14e) because the shorter name is
   * a prefix of the longer one.
   */
  public static final int layout_progressbar_small = 0x7f0b014e;

  public static final int layout_quantity_picker = 0x7f0b014f;

  public static final int layout_quantity_picker_small = 0x7f0b0150;

  public static final int layout_register_login_or_register = 0x7f0b0151;

  public static final int layout_user_appbar = 0x7f0b0152;

  public static final int layout_wallet_appbar = 0x7f0b0153;

  /**
   * m3_ sorts before masked_ and material_ because the digit 3 precedes every lowercase letter.
   * Its four constants take entries 340 (0x154) to 343 (0x157), and the two masked_ names follow
   * at 344 and 345.
   */
  public static final int m3_alert_dialog = 0x7f0b0154;

  public static final int m3_alert_dialog_actions = 0x7f0b0155;

  public static final int m3_alert_dialog_title = 0x7f0b0156;

  public static final int m3_auto_complete_simple_item = 0x7f0b0157;

  public static final int masked_card_row = 0x7f0b0158;

  public static final int masked_card_view = 0x7f0b0159;

  /**
   * The fourteen material_ names cover 346 (0x15a) through 359 (0x167); menu_chat_badge follows
   * alone at 360 (0x168) because e follows a after the shared m.
   */
  public static final int material_chip_input_combo = 0x7f0b015a;

  public static final int material_clock_display = 0x7f0b015b;

  public static final int material_clock_display_divider = 0x7f0b015c;

  public static final int material_clock_period_toggle = 0x7f0b015d;

  public static final int material_clock_period_toggle_land = 0x7f0b015e;

  public static final int material_clockface_textview = 0x7f0b015f;

  public static final int material_clockface_view = 0x7f0b0160;

  public static final int material_radial_view_group = 0x7f0b0161;

  public static final int material_textinput_timepicker = 0x7f0b0162;

  public static final int material_time_chip = 0x7f0b0163;

  public static final int material_time_input = 0x7f0b0164;

  public static final int material_timepicker = 0x7f0b0165;

  public static final int material_timepicker_dialog = 0x7f0b0166;

  public static final int material_timepicker_textinput_display = 0x7f0b0167;

  public static final int menu_chat_badge = 0x7f0b0168;

  /**
   * The 30 mtrl_ constants run from 361 (0x169) to 390 (0x186); they come after menu_ because t
   * follows e in the second letter.
   */
  public static final int mtrl_alert_dialog = 0x7f0b0169;

  public static final int mtrl_alert_dialog_actions = 0x7f0b016a;

  public static final int mtrl_alert_dialog_title = 0x7f0b016b;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b016c;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b016d;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b016e;

  public static final int mtrl_auto_complete_simple_item = 0x7f0b016f;

  public static final int mtrl_calendar_day = 0x7f0b0170;

  public static final int mtrl_calendar_day_of_week = 0x7f0b0171;

  /**
   * mtrl_calendar_day_of_week (0x171) precedes this name (0x172) because, after the shared day,
   * the underscore sorts before s.
   */
  public static final int mtrl_calendar_days_of_week = 0x7f0b0172;

  public static final int mtrl_calendar_horizontal = 0x7f0b0173;

  public static final int mtrl_calendar_month = 0x7f0b0174;

  public static final int mtrl_calendar_month_labeled = 0x7f0b0175;

  public static final int mtrl_calendar_month_navigation = 0x7f0b0176;

  public static final int mtrl_calendar_months = 0x7f0b0177;

  public static final int mtrl_calendar_vertical = 0x7f0b0178;

  public static final int mtrl_calendar_year = 0x7f0b0179;

  public static final int mtrl_layout_snackbar = 0x7f0b017a;

  public static final int mtrl_layout_snackbar_include = 0x7f0b017b;

  public static final int mtrl_navigation_rail_item = 0x7f0b017c;

  public static final int mtrl_picker_actions = 0x7f0b017d;

  public static final int mtrl_picker_dialog = 0x7f0b017e;

  public static final int mtrl_picker_fullscreen = 0x7f0b017f;

  public static final int mtrl_picker_header_dialog = 0x7f0b0180;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b0181;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0182;

  public static final int mtrl_picker_header_title_text = 0x7f0b0183;

  public static final int mtrl_picker_header_toggle = 0x7f0b0184;

  public static final int mtrl_picker_text_input_date = 0x7f0b0185;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b0186;

  /**
   * The fifteen notification_ constants occupy 391 (0x187) to 405 (0x195); a single constant
   * follows at 406 (0x196).
   */
  public static final int notification_action = 0x7f0b0187;

  public static final int notification_action_tombstone = 0x7f0b0188;

  public static final int notification_media_action = 0x7f0b0189;

  public static final int notification_media_cancel_action = 0x7f0b018a;

  public static final int notification_template_big_media = 0x7f0b018b;

  public static final int notification_template_big_media_custom = 0x7f0b018c;

  public static final int notification_template_big_media_narrow = 0x7f0b018d;

  public static final int notification_template_big_media_narrow_custom = 0x7f0b018e;

  public static final int notification_template_custom_big = 0x7f0b018f;

  public static final int notification_template_icon_group = 0x7f0b0190;

  public static final int notification_template_lines_media = 0x7f0b0191;

  public static final int notification_template_media = 0x7f0b0192;

  public static final int notification_template_media_custom = 0x7f0b0193;

  public static final int notification_template_part_chronometer = 0x7f0b0194;

  public static final int notification_template_part_time = 0x7f0b0195;

  public static final int onesignal_bgimage_notif_layout = 0x7f0b0196;

  /**
   * Three payment_ names take 407 to 409 (0x197 to 0x199); payment_auth_ sorts first, then
   * payment_flow_, then payment_methods_.
   */
  public static final int payment_auth_web_view_activity = 0x7f0b0197;

  public static final int payment_flow_activity = 0x7f0b0198;

  public static final int payment_methods_activity = 0x7f0b0199;

  /**
   * preference, with no suffix, takes 410 (0x19a) ahead of the fifteen preference_ names, which
   * run through 425 (0x1a9).
   */
  public static final int preference = 0x7f0b019a;

  public static final int preference_category = 0x7f0b019b;

  public static final int preference_category_material = 0x7f0b019c;

  public static final int preference_dialog_edittext = 0x7f0b019d;

  public static final int preference_dropdown = 0x7f0b019e;

  public static final int preference_dropdown_material = 0x7f0b019f;

  public static final int preference_information = 0x7f0b01a0;

  public static final int preference_information_material = 0x7f0b01a1;

  public static final int preference_list_fragment = 0x7f0b01a2;

  public static final int preference_material = 0x7f0b01a3;

  public static final int preference_recyclerview = 0x7f0b01a4;

  public static final int preference_widget_checkbox = 0x7f0b01a5;

  public static final int preference_widget_seekbar = 0x7f0b01a6;

  public static final int preference_widget_seekbar_material = 0x7f0b01a7;

  public static final int preference_widget_switch = 0x7f0b01a8;

  public static final int preference_widget_switch_compat = 0x7f0b01a9;

  /**
   * From here to 435 (0x1b3), ten constants follow, one primary_, three select_, four shipping_
   * and two stream_, starting at 426 (0x1aa).
   */
  public static final int primary_button = 0x7f0b01aa;

  public static final int select_dialog_item_material = 0x7f0b01ab;

  public static final int select_dialog_multichoice_material = 0x7f0b01ac;

  public static final int select_dialog_singlechoice_material = 0x7f0b01ad;

  public static final int shipping_info_page = 0x7f0b01ae;

  public static final int shipping_method_page = 0x7f0b01af;

  public static final int shipping_method_view = 0x7f0b01b0;

  public static final int shipping_method_widget = 0x7f0b01b1;

  public static final int stream_toggle_dialog_fragment = 0x7f0b01b2;

  public static final int stream_toggle_list_item = 0x7f0b01b3;

  /**
   * Entries 436 (0x1b4) to 454 (0x1c6) form a nineteen-constant block; this name sorts first in it
   * because its suffix begins with the digit 3.
   */
  public static final int stripe_3ds2_transaction_layout = 0x7f0b01b4;

  public static final int stripe_activity = 0x7f0b01b5;

  public static final int stripe_billing_address_layout = 0x7f0b01b6;

  public static final int stripe_brand_zone_view = 0x7f0b01b7;

  public static final int stripe_card_form_view = 0x7f0b01b8;

  public static final int stripe_challenge_activity = 0x7f0b01b9;

  public static final int stripe_challenge_fragment = 0x7f0b01ba;

  public static final int stripe_challenge_submit_dialog = 0x7f0b01bb;

  public static final int stripe_challenge_zone_multi_select_view = 0x7f0b01bc;

  public static final int stripe_challenge_zone_single_select_view = 0x7f0b01bd;

  public static final int stripe_challenge_zone_text_view = 0x7f0b01be;

  public static final int stripe_challenge_zone_view = 0x7f0b01bf;

  public static final int stripe_challenge_zone_web_view = 0x7f0b01c0;

  public static final int stripe_country_dropdown_item = 0x7f0b01c1;

  public static final int stripe_google_pay_button = 0x7f0b01c2;

  public static final int stripe_horizontal_divider = 0x7f0b01c3;

  public static final int stripe_information_zone_view = 0x7f0b01c4;

  public static final int stripe_progress_view_layout = 0x7f0b01c5;

  public static final int stripe_vertical_divider = 0x7f0b01c6;

  /**
   * Entry 455 (0x1c7) follows that block because, after the shared s, u follows t.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0b01c7;

  /**
   * The last constant is entry 456 (0x1c8). Counting entry 0, that makes 457 constants, far below
   * the 65535 (0xffff) the 16-bit entry field can reach.
   */
  public static final int wallet_test_layout = 0x7f0b01c8;

  /**
   * Declaring this constructor suppresses the public default constructor Java would otherwise add,
   * so no instance can be created outside this class; the body is empty because there is no state
   * to set up.
   */
  private R$layout() {}
}
