package com.vellelin.snail.adp;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static int activity_anim_in = 2130968588;
        public static int activity_anim_out = 2130968589;
        public static int fab_scale_down = 2130968608;
        public static int fab_scale_up = 2130968609;
        public static int fab_slide_in_from_left = 2130968610;
        public static int fab_slide_in_from_right = 2130968611;
        public static int fab_slide_out_to_left = 2130968612;
        public static int fab_slide_out_to_right = 2130968613;
    }
    public static final class array {
        private array() {}

        public static int com_google_android_gms_fonts_certs = 2130903042;
        public static int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static int com_google_android_gms_fonts_certs_prod = 2130903044;
    }
    public static final class attr {
        private attr() {}

        public static int VerifyCodeEditTextStyle = 2130771974;
        public static int button_end_color = 2130772132;
        public static int button_gradient_orientation = 2130772133;
        public static int button_is_shadowed = 2130772134;
        public static int button_press_end_color = 2130772135;
        public static int button_press_start_color = 2130772136;
        public static int button_radius = 2130772137;
        public static int button_shadow_angle = 2130772138;
        public static int button_shadow_color = 2130772139;
        public static int button_shadow_distance = 2130772140;
        public static int button_shadow_radius = 2130772141;
        public static int button_size = 2130772142;
        public static int button_start_color = 2130772143;
        public static int button_text = 2130772144;
        public static int button_text_color = 2130772145;
        public static int civ_border_color = 2130772299;
        public static int civ_border_overlay = 2130772300;
        public static int civ_border_width = 2130772301;
        public static int civ_circle_background_color = 2130772302;
        public static int civ_fill_color = 2130772303;
        public static int clear_drawable = 2130772304;
        public static int clear_size = 2130772305;
        public static int fab_colorDisabled = 2130772564;
        public static int fab_colorNormal = 2130772565;
        public static int fab_colorPressed = 2130772566;
        public static int fab_colorRipple = 2130772567;
        public static int fab_elevationCompat = 2130772568;
        public static int fab_hideAnimation = 2130772569;
        public static int fab_label = 2130772570;
        public static int fab_progress = 2130772571;
        public static int fab_progress_backgroundColor = 2130772572;
        public static int fab_progress_color = 2130772573;
        public static int fab_progress_indeterminate = 2130772574;
        public static int fab_progress_max = 2130772575;
        public static int fab_progress_showBackground = 2130772576;
        public static int fab_shadowColor = 2130772577;
        public static int fab_shadowRadius = 2130772578;
        public static int fab_shadowXOffset = 2130772579;
        public static int fab_shadowYOffset = 2130772580;
        public static int fab_showAnimation = 2130772581;
        public static int fab_showShadow = 2130772582;
        public static int fab_size = 2130772583;
        public static int gpvGridColor = 2130772647;
        public static int gpvLineColor = 2130772648;
        public static int gpvLineWidth = 2130772649;
        public static int gpvPasswordLength = 2130772650;
        public static int gpvPasswordTransformation = 2130772651;
        public static int gpvPasswordType = 2130772652;
        public static int gpvTextColor = 2130772653;
        public static int gpvTextSize = 2130772654;
        public static int left_drawable = 2130772833;
        public static int left_size = 2130772834;
        public static int menu_animationDelayPerItem = 2130772929;
        public static int menu_backgroundColor = 2130772930;
        public static int menu_buttonSpacing = 2130772931;
        public static int menu_buttonToggleAnimation = 2130772932;
        public static int menu_colorNormal = 2130772933;
        public static int menu_colorPressed = 2130772934;
        public static int menu_colorRipple = 2130772935;
        public static int menu_fab_hide_animation = 2130772936;
        public static int menu_fab_label = 2130772937;
        public static int menu_fab_show_animation = 2130772938;
        public static int menu_fab_size = 2130772939;
        public static int menu_icon = 2130772940;
        public static int menu_labels_colorNormal = 2130772941;
        public static int menu_labels_colorPressed = 2130772942;
        public static int menu_labels_colorRipple = 2130772943;
        public static int menu_labels_cornerRadius = 2130772944;
        public static int menu_labels_customFont = 2130772945;
        public static int menu_labels_ellipsize = 2130772946;
        public static int menu_labels_hideAnimation = 2130772947;
        public static int menu_labels_margin = 2130772948;
        public static int menu_labels_maxLines = 2130772949;
        public static int menu_labels_padding = 2130772950;
        public static int menu_labels_paddingBottom = 2130772951;
        public static int menu_labels_paddingLeft = 2130772952;
        public static int menu_labels_paddingRight = 2130772953;
        public static int menu_labels_paddingTop = 2130772954;
        public static int menu_labels_position = 2130772955;
        public static int menu_labels_showAnimation = 2130772956;
        public static int menu_labels_showShadow = 2130772957;
        public static int menu_labels_singleLine = 2130772958;
        public static int menu_labels_style = 2130772959;
        public static int menu_labels_textColor = 2130772960;
        public static int menu_labels_textSize = 2130772961;
        public static int menu_openDirection = 2130772962;
        public static int menu_shadowColor = 2130772963;
        public static int menu_shadowRadius = 2130772964;
        public static int menu_shadowXOffset = 2130772965;
        public static int menu_shadowYOffset = 2130772966;
        public static int menu_showShadow = 2130772967;
        public static int ngv_gridSpacing = 2130773050;
        public static int ngv_maxSize = 2130773051;
        public static int ngv_mode = 2130773052;
        public static int ngv_singleImageRatio = 2130773053;
        public static int ngv_singleImageSize = 2130773054;
        public static int p_arc_endColor = 2130773099;
        public static int p_arc_showImage = 2130773100;
        public static int p_arc_startColor = 2130773101;
        public static int vcet_bg_focus = 2130773821;
        public static int vcet_bg_normal = 2130773822;
        public static int vcet_divider = 2130773823;
        public static int vcet_is_divide_equally = 2130773824;
        public static int vcet_is_pwd = 2130773825;
        public static int vcet_number = 2130773826;
        public static int vcet_pwd_radius = 2130773827;
        public static int vcet_text_color = 2130773828;
        public static int vcet_text_size = 2130773829;
        public static int vcet_width = 2130773830;
    }
    public static final class color {
        private color() {}

        public static int account_book_top = 2131099683;
        public static int anc_replace_circle_color = 2131099684;
        public static int background_color = 2131099689;
        public static int bg_collection_card = 2131099694;
        public static int bg_title_bar = 2131099695;
        public static int big_blue = 2131099696;
        public static int collection_name_text = 2131099710;
        public static int collection_time_text = 2131099711;
        public static int colorTransparent = 2131099715;
        public static int colorWhite = 2131099716;
        public static int diary_list_content_text = 2131099757;
        public static int diary_list_dt_text = 2131099758;
        public static int diary_list_title_text = 2131099759;
        public static int editTextColor = 2131099764;
        public static int ic_default_bg_color = 2131099772;
        public static int mine_item_text = 2131100351;
        public static int mine_title_bar = 2131100352;
        public static int ps_color_grey = 2131100464;
        public static int ps_color_white = 2131100472;
        public static int tab_bar = 2131100486;
        public static int tab_bar_divider = 2131100487;
        public static int tab_bar_text_selected = 2131100488;
        public static int tab_bar_text_unselected = 2131100489;
        public static int text_hint_color = 2131100490;
        public static int text_input_color = 2131100491;
        public static int theme_radio_text = 2131100493;
        public static int title_bar_text = 2131100494;
        public static int title_divider_line = 2131100495;
        public static int tools_setting_text = 2131100496;
        public static int tree_hollow_divider = 2131100499;
        public static int widget_background = 2131100531;
    }
    public static final class dimen {
        private dimen() {}

        public static int default_vcet_pwd_radius = 2131165282;
        public static int default_vcet_text_size = 2131165283;
        public static int default_vcet_width = 2131165284;
        public static int dp_16 = 2131165336;
        public static int dp_6 = 2131165339;
        public static int dp_8 = 2131165340;
        public static int fab_size_mini = 2131165341;
        public static int fab_size_normal = 2131165342;
        public static int labels_text_size = 2131165359;
        public static int newsMoreTextSize = 2131165955;
        public static int sp_14 = 2131165976;
        public static int sp_16 = 2131165977;
    }
    public static final class drawable {
        private drawable() {}

        public static int bg_btn_check = 2131230864;
        public static int bg_rectangle_view = 2131230890;
        public static int bg_round = 2131230891;
        public static int bg_round_view = 2131230893;
        public static int bg_text_num = 2131230896;
        public static int bg_text_selector = 2131230897;
        public static int bg_text_style_bold = 2131230898;
        public static int bg_text_style_deleteline = 2131230899;
        public static int bg_text_style_pop = 2131230900;
        public static int bg_text_style_slide = 2131230901;
        public static int bg_text_style_underline = 2131230902;
        public static int bg_vip_price_selector = 2131230918;
        public static int black_pop_bg = 2131230921;
        public static int custom_vcet_shape_bg_focus = 2131230932;
        public static int custom_vcet_shape_bg_normal = 2131230933;
        public static int et_cursor = 2131230942;
        public static int et_cursor_color = 2131230943;
        public static int fab_note_switch = 2131230945;
        public static int ic_circle_color_solid = 2131230955;
        public static int ic_circle_color_stroke = 2131230956;
        public static int ic_default_color = 2131230959;
        public static int ic_drawable_delete = 2131230961;
        public static int ic_drawable_search = 2131230962;
        public static int ic_rectangle_color_solid = 2131230971;
        public static int ic_rectangle_color_stroke = 2131230972;
        public static int ps_image_placeholder = 2131231146;
        public static int shape_bg_left_blue_16 = 2131231166;
        public static int shape_bg_right_blue_16 = 2131231167;
        public static int vcet_shape_bg_focus = 2131231199;
        public static int vcet_shape_bg_normal = 2131231200;
        public static int vcet_shape_divider = 2131231201;
        public static int vector_delete_black = 2131231202;
    }
    public static final class font {
        private font() {}

        public static int montserrat = 2131296256;
    }
    public static final class id {
        private id() {}

        public static int BL_TR = 2131361794;
        public static int BOTTOM_TOP = 2131361799;
        public static int BR_TL = 2131361800;
        public static int LEFT_RIGHT = 2131361818;
        public static int RIGHT_LEFT = 2131361829;
        public static int TL_BR = 2131361839;
        public static int TOP_BOTTOM = 2131361841;
        public static int TR_BL = 2131361845;
        public static int action_bar_container = 2131361913;
        public static int anc_iv_check = 2131361937;
        public static int anc_iv_color = 2131361938;
        public static int del_diary_icon = 2131362194;
        public static int del_diary_layout = 2131362195;
        public static int del_diary_text = 2131362196;
        public static int diary_filter_calendar = 2131362259;
        public static int diary_filter_reset = 2131362260;
        public static int diary_filter_result = 2131362261;
        public static int diary_filter_time_label = 2131362262;
        public static int down = 2131362295;
        public static int edit_diary_icon = 2131362323;
        public static int edit_diary_layout = 2131362324;
        public static int edit_diary_text = 2131362325;
        public static int end = 2131362356;
        public static int et_input = 2131362363;
        public static int fab_label = 2131362381;
        public static int fill = 2131362388;
        public static int grid = 2131362439;
        public static int immersion_fits_layout_overlap = 2131362505;
        public static int immersion_navigation_bar_view = 2131362506;
        public static int immersion_status_bar_view = 2131362507;
        public static int inputView = 2131362518;
        public static int item_vip_cur_price = 2131362620;
        public static int item_vip_dup_price = 2131362621;
        public static int item_vip_price_label = 2131362622;
        public static int item_vip_promotion = 2131362623;
        public static int item_vip_right_icon = 2131362624;
        public static int item_vip_right_label = 2131362625;
        public static int left = 2131362668;
        public static int ll_container = 2131362705;
        public static int marquee = 2131362731;
        public static int middle = 2131362788;
        public static int mini = 2131362818;
        public static int none = 2131362871;
        public static int normal = 2131362872;
        public static int numberPassword = 2131362928;
        public static int pb = 2131362972;
        public static int photo_view = 2131362977;
        public static int right = 2131363039;
        public static int rootView = 2131363049;
        public static int start = 2131363172;
        public static int textPassword = 2131363220;
        public static int textVisiblePassword = 2131363225;
        public static int textWebPassword = 2131363226;
        public static int text_style_bold = 2131363234;
        public static int text_style_delete_line = 2131363235;
        public static int text_style_slide = 2131363236;
        public static int text_style_under_line = 2131363237;
        public static int tv_pager = 2131363375;
        public static int up = 2131363396;
        public static int viewPager = 2131363428;
        public static int view_hor_image = 2131363430;
        public static int view_hor_text = 2131363431;
        public static int view_vip_price_rv = 2131363439;
        public static int view_vip_right_rv = 2131363440;
    }
    public static final class layout {
        private layout() {}

        public static int activity_preview = 2131558501;
        public static int item_photoview = 2131558589;
        public static int item_vip_price = 2131558603;
        public static int item_vip_right = 2131558604;
        public static int text_style_attach_popup = 2131558726;
        public static int view_bottom_popup = 2131558738;
        public static int view_circle_color_button = 2131558739;
        public static int view_deleted_bottom_popup = 2131558745;
        public static int view_diary_filter_popup = 2131558748;
        public static int view_grid_password = 2131558751;
        public static int view_gridpwd_divider = 2131558752;
        public static int view_gridpwd_text = 2131558753;
        public static int view_text_image_hor = 2131558768;
        public static int view_vip_price_grid = 2131558771;
        public static int view_vip_right_grid = 2131558772;
        public static int xui_layout_verify_code = 2131558778;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_back = 2131755091;
        public static int ic_deal_checked = 2131755124;
        public static int ic_deal_uncheck = 2131755125;
        public static int ic_del_diary = 2131755128;
        public static int ic_edit_clear = 2131755133;
        public static int ic_edit_diary = 2131755134;
        public static int ic_font_selected = 2131755139;
        public static int ic_login_phone = 2131755169;
        public static int ic_login_wx = 2131755170;
        public static int ic_mood_angry = 2131755189;
        public static int ic_mood_happy = 2131755190;
        public static int ic_mood_sad = 2131755191;
        public static int ic_mood_smile = 2131755192;
        public static int ic_mood_speechless = 2131755193;
        public static int ic_rich_editor_align_center = 2131755217;
        public static int ic_rich_editor_align_left = 2131755218;
        public static int ic_rich_editor_align_right = 2131755219;
        public static int ic_rich_editor_font_unselected = 2131755220;
        public static int ic_rich_editor_image = 2131755221;
        public static int ic_rich_editor_style_unselected = 2131755222;
        public static int ic_rich_editor_text_divider = 2131755223;
        public static int ic_rich_editor_video = 2131755224;
        public static int ic_rich_editor_video_vip = 2131755225;
        public static int ic_rich_text_nosort = 2131755226;
        public static int ic_rich_text_sort = 2131755227;
        public static int ic_text_style_bold = 2131755255;
        public static int ic_text_style_bold_selected = 2131755256;
        public static int ic_text_style_deleteline = 2131755257;
        public static int ic_text_style_deleteline_selected = 2131755258;
        public static int ic_text_style_slide = 2131755259;
        public static int ic_text_style_slide_selected = 2131755260;
        public static int ic_text_style_underline = 2131755261;
        public static int ic_text_style_underline_selected = 2131755262;
        public static int ic_tools_selected = 2131755284;
        public static int ic_tools_unselected = 2131755288;
        public static int ic_vip_allow_video = 2131755291;
        public static int ic_vip_collection_limit = 2131755292;
        public static int ic_vip_draft_limit = 2131755293;
        public static int ic_vip_image_limit = 2131755294;
        public static int ic_vip_more_func = 2131755295;
        public static int ic_vip_most_value = 2131755296;
        public static int ic_vip_remove_ad = 2131755297;
        public static int ic_vip_time_value = 2131755298;
        public static int ic_weather_cloudy = 2131755299;
        public static int ic_weather_rain = 2131755300;
        public static int ic_weather_snow = 2131755301;
        public static int ic_weather_sunny = 2131755302;
        public static int ic_weather_windy = 2131755303;
        public static int icon_card_normal = 2131755307;
        public static int icon_card_selected = 2131755308;
        public static int icon_delete_forever = 2131755309;
        public static int icon_mine_normal = 2131755313;
        public static int icon_mine_selected = 2131755314;
        public static int icon_recovery = 2131755315;
    }
    public static final class string {
        private string() {}

        public static int select = 2131951901;
    }
    public static final class style {
        private style() {}

        public static int GridPasswordView = 2132017442;
        public static int GridPasswordView_Divider = 2132017443;
        public static int GridPasswordView_EditText = 2132017444;
        public static int GridPasswordView_TextView = 2132017445;
        public static int collectionEditText = 2132018324;
        public static int eventEditText = 2132018326;
        public static int passportEditText = 2132018330;
        public static int passportEditTextParent = 2132018331;
    }
    public static final class styleable {
        private styleable() {}

        public static int[] CircleImageView = {2130772299, 2130772300, 2130772301, 2130772302, 2130772303};
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int CircleImageView_civ_fill_color = 4;
        public static int[] ClearEditText = {2130772304, 2130772305, 2130772833, 2130772834};
        public static int ClearEditText_clear_drawable = 0;
        public static int ClearEditText_clear_size = 1;
        public static int ClearEditText_left_drawable = 2;
        public static int ClearEditText_left_size = 3;
        public static int[] FloatingActionButton = {16842766, 2130772054, 2130772055, 2130772091, 2130772509, 2130772525, 2130772562, 2130772563, 2130772564, 2130772565, 2130772566, 2130772567, 2130772568, 2130772569, 2130772570, 2130772571, 2130772572, 2130772573, 2130772574, 2130772575, 2130772576, 2130772577, 2130772578, 2130772579, 2130772580, 2130772581, 2130772582, 2130772583, 2130772665, 2130772677, 2130772916, 2130773154, 2130773185, 2130773396, 2130773404, 2130773440, 2130773817};
        public static int FloatingActionButton_android_enabled = 0;
        public static int FloatingActionButton_backgroundTint = 1;
        public static int FloatingActionButton_backgroundTintMode = 2;
        public static int FloatingActionButton_borderWidth = 3;
        public static int FloatingActionButton_elevation = 4;
        public static int FloatingActionButton_ensureMinTouchTargetSize = 5;
        public static int FloatingActionButton_fabCustomSize = 6;
        public static int FloatingActionButton_fabSize = 7;
        public static int FloatingActionButton_fab_colorDisabled = 8;
        public static int FloatingActionButton_fab_colorNormal = 9;
        public static int FloatingActionButton_fab_colorPressed = 10;
        public static int FloatingActionButton_fab_colorRipple = 11;
        public static int FloatingActionButton_fab_elevationCompat = 12;
        public static int FloatingActionButton_fab_hideAnimation = 13;
        public static int FloatingActionButton_fab_label = 14;
        public static int FloatingActionButton_fab_progress = 15;
        public static int FloatingActionButton_fab_progress_backgroundColor = 16;
        public static int FloatingActionButton_fab_progress_color = 17;
        public static int FloatingActionButton_fab_progress_indeterminate = 18;
        public static int FloatingActionButton_fab_progress_max = 19;
        public static int FloatingActionButton_fab_progress_showBackground = 20;
        public static int FloatingActionButton_fab_shadowColor = 21;
        public static int FloatingActionButton_fab_shadowRadius = 22;
        public static int FloatingActionButton_fab_shadowXOffset = 23;
        public static int FloatingActionButton_fab_shadowYOffset = 24;
        public static int FloatingActionButton_fab_showAnimation = 25;
        public static int FloatingActionButton_fab_showShadow = 26;
        public static int FloatingActionButton_fab_size = 27;
        public static int FloatingActionButton_hideMotionSpec = 28;
        public static int FloatingActionButton_hoveredFocusedTranslationZ = 29;
        public static int FloatingActionButton_maxImageSize = 30;
        public static int FloatingActionButton_pressedTranslationZ = 31;
        public static int FloatingActionButton_rippleColor = 32;
        public static int FloatingActionButton_shapeAppearance = 33;
        public static int FloatingActionButton_shapeAppearanceOverlay = 34;
        public static int FloatingActionButton_showMotionSpec = 35;
        public static int FloatingActionButton_useCompatPadding = 36;
        public static int[] FloatingActionMenu = {2130772929, 2130772930, 2130772931, 2130772932, 2130772933, 2130772934, 2130772935, 2130772936, 2130772937, 2130772938, 2130772939, 2130772940, 2130772941, 2130772942, 2130772943, 2130772944, 2130772945, 2130772946, 2130772947, 2130772948, 2130772949, 2130772950, 2130772951, 2130772952, 2130772953, 2130772954, 2130772955, 2130772956, 2130772957, 2130772958, 2130772959, 2130772960, 2130772961, 2130772962, 2130772963, 2130772964, 2130772965, 2130772966, 2130772967};
        public static int FloatingActionMenu_menu_animationDelayPerItem = 0;
        public static int FloatingActionMenu_menu_backgroundColor = 1;
        public static int FloatingActionMenu_menu_buttonSpacing = 2;
        public static int FloatingActionMenu_menu_buttonToggleAnimation = 3;
        public static int FloatingActionMenu_menu_colorNormal = 4;
        public static int FloatingActionMenu_menu_colorPressed = 5;
        public static int FloatingActionMenu_menu_colorRipple = 6;
        public static int FloatingActionMenu_menu_fab_hide_animation = 7;
        public static int FloatingActionMenu_menu_fab_label = 8;
        public static int FloatingActionMenu_menu_fab_show_animation = 9;
        public static int FloatingActionMenu_menu_fab_size = 10;
        public static int FloatingActionMenu_menu_icon = 11;
        public static int FloatingActionMenu_menu_labels_colorNormal = 12;
        public static int FloatingActionMenu_menu_labels_colorPressed = 13;
        public static int FloatingActionMenu_menu_labels_colorRipple = 14;
        public static int FloatingActionMenu_menu_labels_cornerRadius = 15;
        public static int FloatingActionMenu_menu_labels_customFont = 16;
        public static int FloatingActionMenu_menu_labels_ellipsize = 17;
        public static int FloatingActionMenu_menu_labels_hideAnimation = 18;
        public static int FloatingActionMenu_menu_labels_margin = 19;
        public static int FloatingActionMenu_menu_labels_maxLines = 20;
        public static int FloatingActionMenu_menu_labels_padding = 21;
        public static int FloatingActionMenu_menu_labels_paddingBottom = 22;
        public static int FloatingActionMenu_menu_labels_paddingLeft = 23;
        public static int FloatingActionMenu_menu_labels_paddingRight = 24;
        public static int FloatingActionMenu_menu_labels_paddingTop = 25;
        public static int FloatingActionMenu_menu_labels_position = 26;
        public static int FloatingActionMenu_menu_labels_showAnimation = 27;
        public static int FloatingActionMenu_menu_labels_showShadow = 28;
        public static int FloatingActionMenu_menu_labels_singleLine = 29;
        public static int FloatingActionMenu_menu_labels_style = 30;
        public static int FloatingActionMenu_menu_labels_textColor = 31;
        public static int FloatingActionMenu_menu_labels_textSize = 32;
        public static int FloatingActionMenu_menu_openDirection = 33;
        public static int FloatingActionMenu_menu_shadowColor = 34;
        public static int FloatingActionMenu_menu_shadowRadius = 35;
        public static int FloatingActionMenu_menu_shadowXOffset = 36;
        public static int FloatingActionMenu_menu_shadowYOffset = 37;
        public static int FloatingActionMenu_menu_showShadow = 38;
        public static int[] GradientButton = {2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145};
        public static int GradientButton_button_end_color = 0;
        public static int GradientButton_button_gradient_orientation = 1;
        public static int GradientButton_button_is_shadowed = 2;
        public static int GradientButton_button_press_end_color = 3;
        public static int GradientButton_button_press_start_color = 4;
        public static int GradientButton_button_radius = 5;
        public static int GradientButton_button_shadow_angle = 6;
        public static int GradientButton_button_shadow_color = 7;
        public static int GradientButton_button_shadow_distance = 8;
        public static int GradientButton_button_shadow_radius = 9;
        public static int GradientButton_button_size = 10;
        public static int GradientButton_button_start_color = 11;
        public static int GradientButton_button_text = 12;
        public static int GradientButton_button_text_color = 13;
        public static int[] NineGridView = {2130773050, 2130773051, 2130773052, 2130773053, 2130773054};
        public static int NineGridView_ngv_gridSpacing = 0;
        public static int NineGridView_ngv_maxSize = 1;
        public static int NineGridView_ngv_mode = 2;
        public static int NineGridView_ngv_singleImageRatio = 3;
        public static int NineGridView_ngv_singleImageSize = 4;
        public static int[] PerfectArcView = {2130773099, 2130773100, 2130773101};
        public static int PerfectArcView_p_arc_endColor = 0;
        public static int PerfectArcView_p_arc_showImage = 1;
        public static int PerfectArcView_p_arc_startColor = 2;
        public static int[] TextImageHorView = {16842901, 16843033, 16843087};
        public static int TextImageHorView_android_src = 1;
        public static int TextImageHorView_android_text = 2;
        public static int TextImageHorView_android_textSize = 0;
        public static int[] TextImageVerView = {16842901, 16843033, 16843087};
        public static int TextImageVerView_android_src = 1;
        public static int TextImageVerView_android_text = 2;
        public static int TextImageVerView_android_textSize = 0;
        public static int[] VerifyCodeEditText = {2130773821, 2130773822, 2130773823, 2130773824, 2130773825, 2130773826, 2130773827, 2130773828, 2130773829, 2130773830};
        public static int VerifyCodeEditText_vcet_bg_focus = 0;
        public static int VerifyCodeEditText_vcet_bg_normal = 1;
        public static int VerifyCodeEditText_vcet_divider = 2;
        public static int VerifyCodeEditText_vcet_is_divide_equally = 3;
        public static int VerifyCodeEditText_vcet_is_pwd = 4;
        public static int VerifyCodeEditText_vcet_number = 5;
        public static int VerifyCodeEditText_vcet_pwd_radius = 6;
        public static int VerifyCodeEditText_vcet_text_color = 7;
        public static int VerifyCodeEditText_vcet_text_size = 8;
        public static int VerifyCodeEditText_vcet_width = 9;
        public static int[] gridPasswordView = {2130772647, 2130772648, 2130772649, 2130772650, 2130772651, 2130772652, 2130772653, 2130772654};
        public static int gridPasswordView_gpvGridColor = 0;
        public static int gridPasswordView_gpvLineColor = 1;
        public static int gridPasswordView_gpvLineWidth = 2;
        public static int gridPasswordView_gpvPasswordLength = 3;
        public static int gridPasswordView_gpvPasswordTransformation = 4;
        public static int gridPasswordView_gpvPasswordType = 5;
        public static int gridPasswordView_gpvTextColor = 6;
        public static int gridPasswordView_gpvTextSize = 7;
    }
    public static final class xml {
        private xml() {}

        public static int media_provider_paths = 2132148227;
    }
}
