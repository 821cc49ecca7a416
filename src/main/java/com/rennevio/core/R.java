package com.rennevio.core;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int ev_action_text = 0x7f0301d6;
        public static final int ev_action_visibility = 0x7f0301d7;
        public static final int ev_icon = 0x7f0301d8;
        public static final int ev_secondary_action_icon = 0x7f0301d9;
        public static final int ev_secondary_action_text = 0x7f0301da;
        public static final int ev_secondary_action_visibility = 0x7f0301db;
        public static final int ev_subtitle = 0x7f0301dc;
        public static final int ev_title = 0x7f0301dd;
        public static final int fs_firstView = 0x7f030237;
        public static final int fs_fourthView = 0x7f030238;
        public static final int fs_secondView = 0x7f030239;
        public static final int fs_thirdView = 0x7f03023a;
        public static final int ms_contentView = 0x7f0303ba;
        public static final int ms_emptyView = 0x7f0303bb;
        public static final int ms_errorView = 0x7f0303bc;
        public static final int ms_initialState = 0x7f0303bd;
        public static final int ms_loadingView = 0x7f0303be;
        public static final int pb_text = 0x7f0303f7;
        public static final int piv_indicator = 0x7f030400;
        public static final int pl_text = 0x7f030402;
        public static final int si_background_color = 0x7f030481;
        public static final int si_chevron = 0x7f030482;
        public static final int si_divider = 0x7f030483;
        public static final int si_enabled = 0x7f030484;
        public static final int si_header = 0x7f030485;
        public static final int si_icon = 0x7f030486;
        public static final int si_icon_tint = 0x7f030487;
        public static final int si_text = 0x7f030488;
        public static final int si_text_color = 0x7f030489;
        public static final int si_text_style = 0x7f03048a;
        public static final int t2s_firstView = 0x7f0304dc;
        public static final int t2s_secondView = 0x7f0304dd;
        public static final int t3s_firstView = 0x7f0304de;
        public static final int t3s_secondView = 0x7f0304df;
        public static final int t3s_thirdView = 0x7f0304e0;
    }

    public static final class color {
        private color() {}

        public static final int actionButtonPrimaryDangerDisabled = 0x7f05001e;
        public static final int actionButtonPrimaryDangerNormal = 0x7f05001f;
        public static final int actionButtonPrimaryDangerPressed = 0x7f050020;
        public static final int actionButtonPrimaryDisabled = 0x7f050021;
        public static final int actionButtonPrimaryNormal = 0x7f050022;
        public static final int actionButtonPrimaryPressed = 0x7f050023;
        public static final int actionButtonSecondaryDangerDisabledStroke = 0x7f050027;
        public static final int actionButtonSecondaryDangerNormal = 0x7f050028;
        public static final int actionButtonSecondaryDangerNormalStroke = 0x7f050029;
        public static final int actionButtonSecondaryDangerPressedStroke = 0x7f05002a;
        public static final int actionButtonSecondaryDisabledStroke = 0x7f05002b;
        public static final int actionButtonSecondaryNormal = 0x7f05002c;
        public static final int actionButtonSecondaryNormalStroke = 0x7f05002d;
        public static final int actionButtonSecondaryPressedStroke = 0x7f05002e;
        public static final int black = 0x7f05003c;
        public static final int brand = 0x7f05003d;
        public static final int brand_dark = 0x7f05003e;
        public static final int brand_light = 0x7f05003f;
        public static final int danger = 0x7f050097;
        public static final int danger_light = 0x7f050098;
        public static final int default_background = 0x7f050099;
        public static final int disabled = 0x7f0500c4;
        public static final int disabled_foreground = 0x7f0500c5;
        public static final int grey_100 = 0x7f0500cb;
        public static final int grey_300 = 0x7f0500cc;
        public static final int grey_50 = 0x7f0500cd;
        public static final int grey_500 = 0x7f0500ce;
        public static final int grey_700 = 0x7f0500cf;
        public static final int grey_900 = 0x7f0500d0;
        public static final int highlight = 0x7f0500d1;
        public static final int highlight_light = 0x7f0500d2;
        public static final int icon = 0x7f05016c;
        public static final int indicatorBrand = 0x7f05016d;
        public static final int indicatorBrandSelected = 0x7f05016e;
        public static final int indicatorDark = 0x7f05016f;
        public static final int indicatorDarkSelected = 0x7f050170;
        public static final int indicatorLight = 0x7f050171;
        public static final int indicatorLightSelected = 0x7f050172;
        public static final int info = 0x7f050173;
        public static final int info_light = 0x7f050174;
        public static final int outline = 0x7f05035b;
        public static final int status_bar_background = 0x7f050371;
        public static final int textActionButtonPrimaryDangerDisabled = 0x7f0503bc;
        public static final int textActionButtonPrimaryDangerNormal = 0x7f0503bd;
        public static final int textActionButtonPrimaryDangerPressed = 0x7f0503be;
        public static final int textActionButtonPrimaryDisabled = 0x7f0503bf;
        public static final int textActionButtonPrimaryFlat = 0x7f0503c0;
        public static final int textActionButtonPrimaryFlatBrand = 0x7f0503c1;
        public static final int textActionButtonPrimaryFlatDanger = 0x7f0503c2;
        public static final int textActionButtonPrimaryNormal = 0x7f0503c3;
        public static final int textActionButtonPrimaryPressed = 0x7f0503c4;
        public static final int textActionButtonSecondaryDangerDisabled = 0x7f0503c8;
        public static final int textActionButtonSecondaryDangerNormal = 0x7f0503c9;
        public static final int textActionButtonSecondaryDangerPressed = 0x7f0503ca;
        public static final int textActionButtonSecondaryDisabled = 0x7f0503cb;
        public static final int textActionButtonSecondaryNormal = 0x7f0503cc;
        public static final int textActionButtonSecondaryPressed = 0x7f0503cd;
        public static final int text_brand = 0x7f0503d4;
        public static final int text_dark = 0x7f0503d5;
        public static final int text_error = 0x7f0503d6;
        public static final int text_highlight = 0x7f0503d7;
        public static final int text_info = 0x7f0503d8;
        public static final int text_input = 0x7f0503d9;
        public static final int text_input_disabled = 0x7f0503da;
        public static final int text_input_hint = 0x7f0503db;
        public static final int text_light = 0x7f0503dc;
        public static final int text_light_darker = 0x7f0503dd;
        public static final int text_light_disabled = 0x7f0503de;
        public static final int text_light_semi_darker = 0x7f0503df;
        public static final int text_warning = 0x7f0503e0;
        public static final int toolbar_background = 0x7f0503e1;
        public static final int translucent_overlay = 0x7f0503e4;
        public static final int transparent = 0x7f0503e5;
        public static final int warning = 0x7f0503f6;
        public static final int warning_light = 0x7f0503f7;
        public static final int white = 0x7f0503f8;
        public static final int window_background = 0x7f0503f9;
        public static final int window_translucent_background = 0x7f0503fa;
    }

    public static final class dimen {
        private dimen() {}

        public static final int action_buttonCornerRadius = 0x7f060064;
        public static final int action_buttonMarginStack = 0x7f060065;
        public static final int action_buttonStrokeWidth = 0x7f060066;
        public static final int action_defaultHeight = 0x7f060067;
        public static final int circular_progress_medium = 0x7f06008a;
        public static final int circular_progress_small = 0x7f06008b;
        public static final int companyAvatar_outlineWidth = 0x7f0600b1;
        public static final int default_cornerRadius = 0x7f0600c4;
        public static final int default_elevation = 0x7f0600c5;
        public static final int default_iconSize = 0x7f0600c6;
        public static final int default_margin = 0x7f0600c8;
        public static final int default_marginStack = 0x7f0600ca;
        public static final int default_outlineWidth = 0x7f0600cb;
        public static final int default_padding = 0x7f0600cc;
        public static final int default_strokeWidth = 0x7f0600cd;
        public static final int elevation_large = 0x7f060101;
        public static final int elevation_medium = 0x7f060102;
        public static final int elevation_small = 0x7f060103;
        public static final int elevation_xlarge = 0x7f060104;
        public static final int elevation_xsmall = 0x7f060105;
        public static final int elevation_xxlarge = 0x7f060106;
        public static final int horizontal_progress_height = 0x7f060112;
        public static final int iconSize_large = 0x7f0601e6;
        public static final int iconSize_medium = 0x7f0601e7;
        public static final int iconSize_roundRadius = 0x7f0601e8;
        public static final int iconSize_small = 0x7f0601e9;
        public static final int iconSize_xsmall = 0x7f0601ea;
        public static final int indeterminate_progress_medium = 0x7f0601ef;
        public static final int indicator_margin = 0x7f0601f0;
        public static final int indicator_size = 0x7f0601f1;
        public static final int input_cornerRadius = 0x7f0601f2;
        public static final int input_strokeWidth = 0x7f0601f3;
        public static final int margin_large = 0x7f0602b2;
        public static final int margin_medium = 0x7f0602b3;
        public static final int margin_small = 0x7f0602b4;
        public static final int margin_xlarge = 0x7f0602b5;
        public static final int margin_xxlarge = 0x7f0602b6;
        public static final int marker_additional_icon_size = 0x7f0602b7;
        public static final int marker_height = 0x7f0602b8;
        public static final int marker_height_big = 0x7f0602b9;
        public static final int marker_icon_size = 0x7f0602ba;
        public static final int marker_icon_size_big = 0x7f0602bb;
        public static final int marker_size = 0x7f0602bc;
        public static final int marker_width = 0x7f0602bd;
        public static final int marker_width_big = 0x7f0602be;
        public static final int negative_default_margin = 0x7f0603a8;
        public static final int negative_default_padding = 0x7f0603a9;
        public static final int negative_margin_large = 0x7f0603aa;
        public static final int padding_large = 0x7f0603bb;
        public static final int padding_medium = 0x7f0603bc;
        public static final int padding_small = 0x7f0603bd;
        public static final int padding_xlarge = 0x7f0603be;
        public static final int padding_xsmall = 0x7f0603bf;
        public static final int padding_xxlarge = 0x7f0603c0;
        public static final int progressLayout_height = 0x7f0603cb;
        public static final int progressLayout_width = 0x7f0603cc;
        public static final int ratingBadge_cornerRadius = 0x7f0603cf;
        public static final int ratingBadge_size = 0x7f0603d0;
        public static final int ratingBadge_strokeWidth = 0x7f0603d1;
        public static final int tabs_indicatorHeight = 0x7f060434;
    }

    public static final class drawable {
        private drawable() {}

        public static final int action_button_primary_danger_selector = 0x7f070067;
        public static final int action_button_primary_danger_text_selector = 0x7f070068;
        public static final int action_button_primary_selector = 0x7f070069;
        public static final int action_button_primary_text_selector = 0x7f07006a;
        public static final int action_button_secondary_danger_selector = 0x7f07006d;
        public static final int action_button_secondary_danger_text_selector = 0x7f07006e;
        public static final int action_button_secondary_selector = 0x7f07006f;
        public static final int action_button_secondary_text_selector = 0x7f070070;
        public static final int bg_default_transparent_outline = 0x7f070087;
        public static final int bg_item_outline_selector = 0x7f07008b;
        public static final int bg_selected = 0x7f070099;
        public static final int handle = 0x7f0700d7;
        public static final int ic_about = 0x7f070138;
        public static final int ic_account_brand = 0x7f070139;
        public static final int ic_add_brand = 0x7f07013b;
        public static final int ic_add_photo = 0x7f07013c;
        public static final int ic_address_brand = 0x7f07013e;
        public static final int ic_back_dark = 0x7f070145;
        public static final int ic_business_contact_info = 0x7f07014c;
        public static final int ic_cart_brand = 0x7f07014f;
        public static final int ic_chevron = 0x7f070166;
        public static final int ic_credit_card = 0x7f07017a;
        public static final int ic_credit_card_brand = 0x7f07017b;
        public static final int ic_done_brand = 0x7f070183;
        public static final int ic_email = 0x7f070186;
        public static final int ic_emoji_average = 0x7f070188;
        public static final int ic_emoji_awesome = 0x7f070189;
        public static final int ic_emoji_bad = 0x7f07018a;
        public static final int ic_emoji_good = 0x7f07018d;
        public static final int ic_emoji_terrible = 0x7f070192;
        public static final int ic_help_brand = 0x7f0701a0;
        public static final int ic_history = 0x7f0701a2;
        public static final int ic_item_default = 0x7f0701af;
        public static final int ic_next = 0x7f0701d5;
        public static final int ic_notification = 0x7f0701da;
        public static final int ic_phone_brand = 0x7f0701de;
        public static final int ic_rate_empty_big = 0x7f0701e9;
        public static final int ic_rate_full_big = 0x7f0701ea;
        public static final int ic_remove_danger = 0x7f0701ed;
        public static final int ic_store_brand = 0x7f0701f7;
        public static final int img_rating_done = 0x7f07020b;
        public static final int indicator_view_selector_light = 0x7f070211;
        public static final int input_cursor = 0x7f070212;
        public static final int input_cursor_toolbar = 0x7f070213;
        public static final int input_secondary_selector = 0x7f070214;
        public static final int input_secondary_text_selector = 0x7f070215;
        public static final int notification_icon = 0x7f07024b;
        public static final int rating_badge_warning_selector = 0x7f070256;
        public static final int rating_big = 0x7f070257;
        public static final int rating_big_empty = 0x7f070258;
        public static final int rating_big_full = 0x7f070259;
    }

    public static final class id {
        private id() {}

        public static final int action = 0x7f080032;
        public static final int action_button = 0x7f080047;
        public static final int bold = 0x7f080120;
        public static final int chevron_view = 0x7f080195;
        public static final int content = 0x7f08022d;
        public static final int divider_view = 0x7f080294;
        public static final int empty = 0x7f0802b8;
        public static final int error = 0x7f0802cd;
        public static final int icon_image = 0x7f08037a;
        public static final int icon_view = 0x7f08037d;
        public static final int image_view = 0x7f080386;
        public static final int loading = 0x7f08040e;
        public static final int normal = 0x7f080493;
        public static final int progress = 0x7f0804f8;
        public static final int progress_internal = 0x7f0804fd;
        public static final int progress_text = 0x7f080500;
        public static final int root_layout = 0x7f08053d;
        public static final int secondary_action = 0x7f080561;
        public static final int subtitle_text = 0x7f0805bd;
        public static final int title_text = 0x7f0805ff;
        public static final int view_scope = 0x7f080651;
    }

    public static final class layout {
        private layout() {}

        public static final int component_action_primary_progress_button = 0x7f0b0085;
        public static final int component_empty_state_view = 0x7f0b0090;
        public static final int component_simple_item = 0x7f0b009e;
        public static final int layout_progress = 0x7f0b014d;
        public static final int layout_progressbar_small = 0x7f0b014e;
    }

    public static final class raw {
        private raw() {}

        public static final int lottie_loading = 0x7f100005;
    }

    public static final class style {
        private style() {}

        public static final int Action = 0x7f120000;
        public static final int Action_Button = 0x7f120001;
        public static final int Action_Button_Primary = 0x7f120002;
        public static final int Action_Button_Primary_Flat = 0x7f120003;
        public static final int Action_Button_Primary_Flat_Brand = 0x7f120004;
        public static final int Action_Button_Primary_Flat_Danger = 0x7f120005;
        public static final int Action_Button_Primary_Flat_Multiline = 0x7f120006;
        public static final int Action_Button_Secondary = 0x7f120008;
        public static final int Action_Button_Secondary_Danger = 0x7f120009;
        public static final int Action_Button_Small = 0x7f12000a;
        public static final int Action_ImageButton = 0x7f12000e;
        public static final int Action_ImageButton_Danger = 0x7f12000f;
        public static final int Action_ImageButton_Primary = 0x7f120010;
        public static final int Dialog = 0x7f1201fe;
        public static final int DialogDangerousButton = 0x7f120200;
        public static final int DialogNegativeButton = 0x7f120201;
        public static final int DialogPositiveButton = 0x7f120202;
        public static final int Dialog_Dangerous = 0x7f1201ff;
        public static final int Input = 0x7f120207;
        public static final int Input_EditText_Secondary = 0x7f120208;
        public static final int Input_EditText_Stripe = 0x7f120209;
        public static final int Input_EditText_Toolbar = 0x7f12020a;
        public static final int Input_Material_Layout = 0x7f12020b;
        public static final int Input_Material_Layout_ExposedDropdownMenu = 0x7f12020c;
        public static final int Input_Secondary = 0x7f12020d;
        public static final int LolaTheme = 0x7f120213;
        public static final int LolaTheme_Base = 0x7f12021c;
        public static final int LolaTheme_NoActionBar = 0x7f12021d;
        public static final int LolaTheme_NoActionBar_FullScreen = 0x7f12021e;
        public static final int LolaTheme_NoDisplay = 0x7f120221;
        public static final int LolaTheme_Text = 0x7f120224;
        public static final int LolaTheme_Text_Body1 = 0x7f120225;
        public static final int LolaTheme_Text_Body1_Brand = 0x7f120226;
        public static final int LolaTheme_Text_Body1_Button = 0x7f120227;
        public static final int LolaTheme_Text_Body1_Button_Primary = 0x7f120228;
        public static final int LolaTheme_Text_Body1_Button_Primary_Flat = 0x7f120229;
        public static final int LolaTheme_Text_Body1_Button_Primary_Flat_Brand = 0x7f12022a;
        public static final int LolaTheme_Text_Body1_Button_Primary_Flat_Danger = 0x7f12022b;
        public static final int LolaTheme_Text_Body1_Highlight = 0x7f12022f;
        public static final int LolaTheme_Text_Body1_Info = 0x7f120230;
        public static final int LolaTheme_Text_Body1_Light = 0x7f120231;
        public static final int LolaTheme_Text_Body1_Light_Darker = 0x7f120232;
        public static final int LolaTheme_Text_Body1_Light_SemiDarker = 0x7f120233;
        public static final int LolaTheme_Text_Body1_Tabs = 0x7f120234;
        public static final int LolaTheme_Text_Bold = 0x7f120235;
        public static final int LolaTheme_Text_Brand = 0x7f120236;
        public static final int LolaTheme_Text_Button = 0x7f120237;
        public static final int LolaTheme_Text_Button_Primary = 0x7f120238;
        public static final int LolaTheme_Text_Button_Secondary = 0x7f120239;
        public static final int LolaTheme_Text_Button_Secondary_Danger = 0x7f12023a;
        public static final int LolaTheme_Text_Caption = 0x7f12023b;
        public static final int LolaTheme_Text_Caption_Brand = 0x7f12023c;
        public static final int LolaTheme_Text_Caption_Light = 0x7f12023d;
        public static final int LolaTheme_Text_Caption_Light_Darker = 0x7f12023e;
        public static final int LolaTheme_Text_Caption_Light_SemiDarker = 0x7f12023f;
        public static final int LolaTheme_Text_Headline = 0x7f120240;
        public static final int LolaTheme_Text_Headline_Brand = 0x7f120241;
        public static final int LolaTheme_Text_Headline_Light = 0x7f120242;
        public static final int LolaTheme_Text_Headline_Light_Darker = 0x7f120243;
        public static final int LolaTheme_Text_Headline_Light_Darker_Bold = 0x7f120244;
        public static final int LolaTheme_Text_Headline_Light_SemiDarker = 0x7f120245;
        public static final int LolaTheme_Text_Light = 0x7f120249;
        public static final int LolaTheme_Text_Light_Darker = 0x7f12024a;
        public static final int LolaTheme_Text_Light_SemiDarker = 0x7f12024b;
        public static final int LolaTheme_Text_Light_SemiDarker_Bold = 0x7f12024c;
        public static final int LolaTheme_Text_Overline = 0x7f12024d;
        public static final int LolaTheme_Text_Overline_Brand = 0x7f12024e;
        public static final int LolaTheme_Text_Overline_Light = 0x7f12024f;
        public static final int LolaTheme_Text_Subhead = 0x7f120250;
        public static final int LolaTheme_Text_Subhead_Brand = 0x7f120251;
        public static final int LolaTheme_Text_Subhead_Button = 0x7f120252;
        public static final int LolaTheme_Text_Subhead_Button_Primary = 0x7f120253;
        public static final int LolaTheme_Text_Subhead_Button_Primary_Danger = 0x7f120254;
        public static final int LolaTheme_Text_Subhead_Button_Secondary = 0x7f120256;
        public static final int LolaTheme_Text_Subhead_Input = 0x7f120257;
        public static final int LolaTheme_Text_Subhead_Input_Secondary = 0x7f120258;
        public static final int LolaTheme_Text_Subhead_Light = 0x7f120259;
        public static final int LolaTheme_Text_Subhead_Light_Darker = 0x7f12025a;
        public static final int LolaTheme_Text_Subhead_Light_SemiDarker = 0x7f12025b;
        public static final int LolaTheme_Text_Subhead_Warning = 0x7f12025c;
        public static final int LolaTheme_Text_Title = 0x7f12025d;
        public static final int LolaTheme_Text_Title_Brand = 0x7f12025e;
        public static final int LolaTheme_Text_Title_Input = 0x7f12025f;
        public static final int LolaTheme_Text_Title_Input_Toolbar = 0x7f120260;
        public static final int LolaTheme_Text_Title_Light = 0x7f120261;
        public static final int LolaTheme_Text_Title_Light_Darker = 0x7f120262;
        public static final int LolaTheme_Text_Title_Light_SemiDarker = 0x7f120263;
        public static final int RatingBarBig = 0x7f1202aa;
        public static final int Tabs = 0x7f120321;
        public static final int Tabs_Brand = 0x7f120322;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] EmptyStateView = {
            0x7f0301d6,
            0x7f0301d7,
            0x7f0301d8,
            0x7f0301d9,
            0x7f0301da,
            0x7f0301db,
            0x7f0301dc,
            0x7f0301dd,
        };

        public static final int EmptyStateView_ev_action_text = 0;
        public static final int EmptyStateView_ev_action_visibility = 1;
        public static final int EmptyStateView_ev_icon = 2;
        public static final int EmptyStateView_ev_secondary_action_icon = 3;
        public static final int EmptyStateView_ev_secondary_action_text = 4;
        public static final int EmptyStateView_ev_secondary_action_visibility = 5;
        public static final int EmptyStateView_ev_subtitle = 6;
        public static final int EmptyStateView_ev_title = 7;
        public static final int[] FourStateFrameLayout = {
            0x7f030237,
            0x7f030238,
            0x7f030239,
            0x7f03023a,
        };

        public static final int FourStateFrameLayout_fs_firstView = 0;
        public static final int FourStateFrameLayout_fs_fourthView = 1;
        public static final int FourStateFrameLayout_fs_secondView = 2;
        public static final int FourStateFrameLayout_fs_thirdView = 3;
        public static final int[] MultiStateFrameLayout = {
            0x7f0303ba,
            0x7f0303bb,
            0x7f0303bc,
            0x7f0303bd,
            0x7f0303be,
        };

        public static final int MultiStateFrameLayout_ms_contentView = 0;
        public static final int MultiStateFrameLayout_ms_emptyView = 1;
        public static final int MultiStateFrameLayout_ms_errorView = 2;
        public static final int MultiStateFrameLayout_ms_initialState = 3;
        public static final int MultiStateFrameLayout_ms_loadingView = 4;
        public static final int[] PagerIndicatorView = {
            0x7f030400,
        };

        public static final int PagerIndicatorView_piv_indicator = 0;
        public static final int[] ProgressButton = {
            0x7f0303f7,
        };

        public static final int ProgressButton_pb_text = 0;
        public static final int[] ProgressLayout = {
            0x7f030402,
        };

        public static final int ProgressLayout_pl_text = 0;
        public static final int[] SimpleItemView = {
            0x7f030481,
            0x7f030482,
            0x7f030483,
            0x7f030484,
            0x7f030485,
            0x7f030486,
            0x7f030487,
            0x7f030488,
            0x7f030489,
            0x7f03048a,
        };

        public static final int SimpleItemView_si_background_color = 0;
        public static final int SimpleItemView_si_chevron = 1;
        public static final int SimpleItemView_si_divider = 2;
        public static final int SimpleItemView_si_enabled = 3;
        public static final int SimpleItemView_si_header = 4;
        public static final int SimpleItemView_si_icon = 5;
        public static final int SimpleItemView_si_icon_tint = 6;
        public static final int SimpleItemView_si_text = 7;
        public static final int SimpleItemView_si_text_color = 8;
        public static final int SimpleItemView_si_text_style = 9;
        public static final int[] ThreeStateFrameLayout = {
            0x7f0304de,
            0x7f0304df,
            0x7f0304e0,
        };

        public static final int ThreeStateFrameLayout_t3s_firstView = 0;
        public static final int ThreeStateFrameLayout_t3s_secondView = 1;
        public static final int ThreeStateFrameLayout_t3s_thirdView = 2;
        public static final int[] TwoStateFrameLayout = {
            0x7f0304dc,
            0x7f0304dd,
        };

        public static final int TwoStateFrameLayout_t2s_firstView = 0;
        public static final int TwoStateFrameLayout_t2s_secondView = 1;
    }
}
