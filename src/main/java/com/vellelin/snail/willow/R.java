package com.vellelin.snail.willow;

public final class R {
  private R() {}

  public static final class anim {
    public static int activity_anim_in = 2130968588;

    public static int activity_anim_out = 2130968589;

    public static int activity_finish_top = 2130968590;

    public static int activity_start_bottom = 2130968591;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903042;

    public static int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static int com_google_android_gms_fonts_certs_prod = 2130903044;

    public static int preloaded_fonts = 2130903048;

    private array() {}
  }

  public static final class attr {
    public static int appWidgetInnerRadius = 2130772027;

    public static int appWidgetPadding = 2130772028;

    public static int appWidgetRadius = 2130772029;

    public static int box_bg_focus = 2130772112;

    public static int box_bg_normal = 2130772113;

    public static int box_size = 2130772114;

    public static int centerView = 2130772251;

    public static int child_h_padding = 2130772268;

    public static int child_height = 2130772269;

    public static int child_v_padding = 2130772270;

    public static int child_width = 2130772271;

    public static int contentView = 2130772420;

    public static int leftDownView = 2130772832;

    public static int npv_AlternativeHint = 2130773055;

    public static int npv_AlternativeTextArrayWithMeasureHint = 2130773056;

    public static int npv_AlternativeTextArrayWithoutMeasureHint = 2130773057;

    public static int npv_DividerColor = 2130773058;

    public static int npv_DividerHeight = 2130773059;

    public static int npv_DividerMarginLeft = 2130773060;

    public static int npv_DividerMarginRight = 2130773061;

    public static int npv_EmptyItemHint = 2130773062;

    public static int npv_HintText = 2130773063;

    public static int npv_ItemPaddingHorizontal = 2130773064;

    public static int npv_ItemPaddingVertical = 2130773065;

    public static int npv_MarginEndOfHint = 2130773066;

    public static int npv_MarginStartOfHint = 2130773067;

    public static int npv_MaxValue = 2130773068;

    public static int npv_MinValue = 2130773069;

    public static int npv_RespondChangeInMainThread = 2130773070;

    public static int npv_RespondChangeOnDetached = 2130773071;

    public static int npv_SelectedItemBackground = 2130773072;

    public static int npv_ShowDivider = 2130773073;

    public static int npv_ShownCount = 2130773074;

    public static int npv_TextArray = 2130773075;

    public static int npv_TextColorHint = 2130773076;

    public static int npv_TextColorNormal = 2130773077;

    public static int npv_TextColorSelected = 2130773078;

    public static int npv_TextEllipsize = 2130773079;

    public static int npv_TextSizeHint = 2130773080;

    public static int npv_TextSizeNormal = 2130773081;

    public static int npv_TextSizeSelected = 2130773082;

    public static int npv_WrapSelectorWheel = 2130773083;

    public static int padding = 2130773102;

    public static int rightUpView = 2130773184;

    private attr() {}
  }

  public static final class color {
    public static int app_color_f6 = 2131099687;

    public static int app_color_white = 2131099688;

    public static int bottom_nav_text = 2131099697;

    public static int colorAccent = 2131099712;

    public static int colorPrimary = 2131099713;

    public static int colorPrimaryDark = 2131099714;

    public static int contentTextColor = 2131099718;

    public static int gray_color = 2131099769;

    public static int key_bg = 2131099773;

    public static int key_bg_press = 2131099774;

    public static int letter_tab_selected = 2131099775;

    public static int letter_tab_unselected = 2131099776;

    public static int light_blue_200 = 2131099777;

    public static int light_blue_50 = 2131099778;

    public static int light_blue_600 = 2131099779;

    public static int light_blue_900 = 2131099780;

    public static int mine_bg = 2131100350;

    public static int primary = 2131100420;

    public static int primary_light = 2131100423;

    public static int rich_editor_cursor = 2131100473;

    public static int themeColor = 2131100492;

    public static int update_theme_color = 2131100528;

    public static int white = 2131100529;

    public static int whiteTextColor = 2131100530;

    private color() {}
  }

  public static final class dimen {
    public static int camera_bottom_margin = 2131165266;

    public static int camera_left_margin = 2131165267;

    public static int camera_right_margin = 2131165268;

    public static int camera_top_margin = 2131165269;

    public static int dp_10 = 2131165335;

    public static int dp_4 = 2131165337;

    public static int dp_40 = 2131165338;

    public static int headerTextSize = 2131165346;

    public static int sp_14 = 2131165976;

    public static int subTextSize = 2131165978;

    public static int widget_margin = 2131166009;

    private dimen() {}
  }

  public static final class drawable {
    public static int app_widget_background = 2131230841;

    public static int app_widget_inner_view_background = 2131230842;

    public static int bd_ocr_cancel = 2131230845;

    public static int bd_ocr_close = 2131230846;

    public static int bd_ocr_confirm = 2131230847;

    public static int bd_ocr_gallery = 2131230848;

    public static int bd_ocr_hint_align_bank_card = 2131230849;

    public static int bd_ocr_hint_align_id_card = 2131230850;

    public static int bd_ocr_hint_align_id_card_back = 2131230851;

    public static int bd_ocr_id_card_locator_back = 2131230852;

    public static int bd_ocr_id_card_locator_front = 2131230853;

    public static int bd_ocr_light_off = 2131230854;

    public static int bd_ocr_light_on = 2131230855;

    public static int bd_ocr_passport_locator = 2131230856;

    public static int bd_ocr_reset = 2131230857;

    public static int bd_ocr_rotate = 2131230858;

    public static int bd_ocr_round_corner = 2131230859;

    public static int bd_ocr_take_photo_highlight = 2131230860;

    public static int bd_ocr_take_photo_normal = 2131230861;

    public static int bd_ocr_take_photo_selector = 2131230862;

    public static int bg_accounting_book_top = 2131230863;

    public static int bg_build_willow_top = 2131230865;

    public static int bg_collection_card = 2131230866;

    public static int bg_days_matter_round = 2131230867;

    public static int bg_days_matter_top = 2131230868;

    public static int bg_diary_item = 2131230869;

    public static int bg_dotted_line = 2131230870;

    public static int bg_edit_round = 2131230871;

    public static int bg_habit_detail = 2131230872;

    public static int bg_habit_icon = 2131230873;

    public static int bg_habit_round = 2131230874;

    public static int bg_habit_sign_top = 2131230875;

    public static int bg_item_days_matter = 2131230876;

    public static int bg_item_del = 2131230877;

    public static int bg_item_edit_share = 2131230878;

    public static int bg_item_memory_day = 2131230879;

    public static int bg_item_reading = 2131230880;

    public static int bg_item_todo = 2131230881;

    public static int bg_memory_day_round = 2131230882;

    public static int bg_memory_day_top = 2131230883;

    public static int bg_mine_item_round = 2131230884;

    public static int bg_pay_choice = 2131230885;

    public static int bg_pwd_switch_checkbox = 2131230886;

    public static int bg_pwd_visible_toggle = 2131230887;

    public static int bg_reading_note_top = 2131230888;

    public static int bg_reading_report = 2131230889;

    public static int bg_round_common = 2131230892;

    public static int bg_shape_search = 2131230894;

    public static int bg_skip = 2131230895;

    public static int bg_time_letter = 2131230903;

    public static int bg_time_letter_code = 2131230904;

    public static int bg_time_letter_top = 2131230905;

    public static int bg_todo_round = 2131230906;

    public static int bg_todo_top = 2131230907;

    public static int bg_tool_accounting_book = 2131230908;

    public static int bg_tool_build_willow = 2131230909;

    public static int bg_tool_days_matter = 2131230910;

    public static int bg_tool_habit = 2131230911;

    public static int bg_tool_memory_day = 2131230912;

    public static int bg_tool_reading_note = 2131230913;

    public static int bg_tool_time_letter = 2131230914;

    public static int bg_tool_todo = 2131230915;

    public static int bg_tools_share = 2131230916;

    public static int bg_user_partner = 2131230917;

    public static int bg_virtual_line = 2131230919;

    public static int bg_white_round = 2131230920;

    public static int cursor_color = 2131230930;

    public static int custom_progress_drawable = 2131230931;

    public static int days_matter_widget_background = 2131230935;

    public static int et_cursor_color = 2131230943;

    public static int example_appwidget_preview = 2131230944;

    public static int ic_add_image = 2131230952;

    public static int ic_delete_menu = 2131230960;

    public static int key_background = 2131231021;

    public static int letter_radio_text_selector = 2131231022;

    public static int privacy_pop_bg = 2131231099;

    public static int progress_bar_states = 2131231101;

    public static int shape_cycle_rectangle = 2131231168;

    public static int shape_dotted_line_vertical = 2131231169;

    public static int theme_dark_top = 2131231174;

    public static int theme_normal_top = 2131231175;

    public static int virtual_line = 2131231203;

    private drawable() {}
  }

  public static final class font {
    public static int montserrat = 2131296256;

    private font() {}
  }

  public static final class id {
    public static int ab_icon_list = 2131361851;

    public static int about_us_back = 2131361852;

    public static int about_us_item_contact = 2131361853;

    public static int about_us_item_douyin = 2131361854;

    public static int about_us_item_feedback = 2131361855;

    public static int about_us_opt_book = 2131361856;

    public static int account_book_create = 2131361891;

    public static int account_book_create_back = 2131361892;

    public static int account_book_create_container = 2131361893;

    public static int account_book_create_save = 2131361894;

    public static int account_book_filter_time = 2131361895;

    public static int account_book_pie_stat_expand = 2131361896;

    public static int account_book_pie_stat_income = 2131361897;

    public static int account_book_stat_back = 2131361898;

    public static int account_book_stat_container = 2131361899;

    public static int account_book_stat_tab = 2131361900;

    public static int account_book_stat_total = 2131361901;

    public static int account_book_statistics = 2131361902;

    public static int account_book_tab = 2131361903;

    public static int account_book_time_selector = 2131361904;

    public static int account_detail_list = 2131361905;

    public static int account_stat_expand_list = 2131361906;

    public static int account_stat_income_list = 2131361907;

    public static int album_button = 2131361931;

    public static int announce_back = 2131361942;

    public static int announce_rv = 2131361943;

    public static int appwidget_text = 2131361946;

    public static int author_reply_back = 2131361951;

    public static int author_reply_rv = 2131361952;

    public static int avatar_spin_kit = 2131361957;

    public static int bind_phone_back = 2131361967;

    public static int bind_phone_code_input = 2131361968;

    public static int bind_phone_code_send = 2131361969;

    public static int bind_phone_confirm = 2131361970;

    public static int bind_phone_number_input = 2131361971;

    public static int book_author_input = 2131361974;

    public static int book_author_label = 2131361975;

    public static int book_cover_img = 2131361976;

    public static int book_cover_label = 2131361977;

    public static int book_cover_right = 2131361978;

    public static int book_cover_selector = 2131361979;

    public static int book_name_input = 2131361980;

    public static int book_name_label = 2131361981;

    public static int book_page_input = 2131361982;

    public static int book_page_label = 2131361983;

    public static int book_publish_input = 2131361984;

    public static int book_publish_label = 2131361985;

    public static int btn_key_0 = 2131362007;

    public static int btn_key_1 = 2131362008;

    public static int btn_key_2 = 2131362009;

    public static int btn_key_3 = 2131362010;

    public static int btn_key_4 = 2131362011;

    public static int btn_key_5 = 2131362012;

    public static int btn_key_6 = 2131362013;

    public static int btn_key_7 = 2131362014;

    public static int btn_key_8 = 2131362015;

    public static int btn_key_9 = 2131362016;

    public static int btn_key_del = 2131362017;

    public static int btn_key_done = 2131362018;

    public static int btn_key_dot = 2131362019;

    public static int btn_key_dt = 2131362020;

    public static int btn_key_plus = 2131362021;

    public static int btn_key_sub = 2131362022;

    public static int camera_view = 2131362042;

    public static int cancel_button = 2131362043;

    public static int collection_back = 2131362069;

    public static int collection_card_rv = 2131362070;

    public static int collection_cover_icon = 2131362071;

    public static int collection_cover_right = 2131362072;

    public static int collection_create_label = 2131362073;

    public static int collection_del_btn = 2131362074;

    public static int collection_detail_back = 2131362075;

    public static int collection_dt_icon = 2131362076;

    public static int collection_dt_value = 2131362077;

    public static int collection_edit = 2131362078;

    public static int collection_edit_label = 2131362079;

    public static int collection_edit_pwd_check = 2131362080;

    public static int collection_edit_pwd_layout = 2131362081;

    public static int collection_name_icon = 2131362082;

    public static int collection_name_label = 2131362083;

    public static int collection_name_layout = 2131362084;

    public static int collection_name_value = 2131362085;

    public static int collection_num_icon = 2131362086;

    public static int collection_num_value = 2131362087;

    public static int collection_pwd_check = 2131362088;

    public static int collection_pwd_code_fetch = 2131362089;

    public static int collection_pwd_code_input = 2131362090;

    public static int collection_pwd_icon = 2131362091;

    public static int collection_pwd_input = 2131362092;

    public static int collection_pwd_layout = 2131362093;

    public static int collection_pwd_new = 2131362094;

    public static int collection_pwd_phone = 2131362095;

    public static int collection_pwd_reset = 2131362096;

    public static int collection_save = 2131362097;

    public static int collection_select = 2131362098;

    public static int collection_time_icon = 2131362099;

    public static int collection_time_label = 2131362100;

    public static int collection_time_layout = 2131362101;

    public static int confirm_button = 2131362104;

    public static int confirm_result_container = 2131362105;

    public static int contact_us_back = 2131362107;

    public static int contact_us_dy = 2131362108;

    public static int contact_us_qq = 2131362109;

    public static int contact_us_wx = 2131362110;

    public static int cover_label = 2131362122;

    public static int crop_container = 2131362126;

    public static int crop_mask_view = 2131362127;

    public static int crop_view = 2131362128;

    public static int crop_view_container = 2131362129;

    public static int current_version_label = 2131362132;

    public static int current_version_value = 2131362133;

    public static int daily_share_btn_share = 2131362137;

    public static int daily_share_content_dt = 2131362138;

    public static int daily_share_content_media = 2131362139;

    public static int daily_share_content_qrcode = 2131362140;

    public static int daily_share_content_source = 2131362141;

    public static int daily_share_content_text = 2131362142;

    public static int daily_share_swiper = 2131362143;

    public static int date_select_cancel = 2131362146;

    public static int date_select_confirm = 2131362147;

    public static int date_selector = 2131362148;

    public static int day_matters_back = 2131362150;

    public static int day_matters_create = 2131362151;

    public static int day_matters_create_back = 2131362152;

    public static int day_matters_create_event_icon = 2131362153;

    public static int day_matters_create_remind_day_icon = 2131362154;

    public static int day_matters_create_remind_icon = 2131362155;

    public static int day_matters_create_remind_time_icon = 2131362156;

    public static int day_matters_create_target_icon = 2131362157;

    public static int day_matters_detail_back = 2131362158;

    public static int day_matters_detail_right = 2131362159;

    public static int day_matters_save = 2131362160;

    public static int days_matter_detail_del = 2131362161;

    public static int days_matter_detail_distance = 2131362162;

    public static int days_matter_detail_distance_end = 2131362163;

    public static int days_matter_detail_distance_layout = 2131362164;

    public static int days_matter_detail_distance_start = 2131362165;

    public static int days_matter_detail_edit = 2131362166;

    public static int days_matter_detail_event = 2131362167;

    public static int days_matter_detail_remind_icon = 2131362168;

    public static int days_matter_detail_remind_label = 2131362169;

    public static int days_matter_detail_remind_value = 2131362170;

    public static int days_matter_detail_share = 2131362171;

    public static int days_matter_detail_target_icon = 2131362172;

    public static int days_matter_detail_target_label = 2131362173;

    public static int days_matter_detail_target_layout = 2131362174;

    public static int days_matter_detail_target_value = 2131362175;

    public static int days_matter_edit_back = 2131362176;

    public static int days_matter_edit_save = 2131362177;

    public static int days_matter_event_input = 2131362178;

    public static int days_matter_remind_day = 2131362179;

    public static int days_matter_remind_day_select = 2131362180;

    public static int days_matter_remind_layout = 2131362181;

    public static int days_matter_remind_switch = 2131362182;

    public static int days_matter_remind_time = 2131362183;

    public static int days_matter_remind_time_layout = 2131362184;

    public static int days_matter_remind_time_select = 2131362185;

    public static int days_matter_rv = 2131362186;

    public static int days_matter_target_select = 2131362187;

    public static int days_matter_widget_layout = 2131362188;

    public static int del_digest_icon = 2131362197;

    public static int del_digest_layout = 2131362198;

    public static int del_digest_text = 2131362199;

    public static int deleted_detail_mood = 2131362200;

    public static int deleted_detail_text_num = 2131362201;

    public static int deleted_detail_time_day = 2131362202;

    public static int deleted_detail_time_month = 2131362203;

    public static int deleted_detail_time_outter = 2131362204;

    public static int deleted_detail_time_week = 2131362205;

    public static int deleted_detail_title = 2131362206;

    public static int deleted_detail_webview = 2131362207;

    public static int deleted_detail_wether = 2131362208;

    public static int detail_del = 2131362216;

    public static int detail_edit = 2131362217;

    public static int detail_item_amount = 2131362218;

    public static int detail_item_cate = 2131362219;

    public static int detail_item_remark = 2131362220;

    public static int detail_item_time = 2131362221;

    public static int detail_item_type = 2131362222;

    public static int diary_avatar_modify_back = 2131362225;

    public static int diary_avatar_modify_save = 2131362226;

    public static int diary_collection_list = 2131362227;

    public static int diary_detail_mood = 2131362241;

    public static int diary_detail_text_num = 2131362242;

    public static int diary_detail_time_day = 2131362243;

    public static int diary_detail_time_month = 2131362244;

    public static int diary_detail_time_outter = 2131362245;

    public static int diary_detail_time_week = 2131362246;

    public static int diary_detail_title = 2131362247;

    public static int diary_detail_webview = 2131362248;

    public static int diary_detail_wether = 2131362249;

    public static int diary_export_back = 2131362251;

    public static int diary_export_end_label = 2131362252;

    public static int diary_export_end_layout = 2131362253;

    public static int diary_export_end_time = 2131362254;

    public static int diary_export_list = 2131362255;

    public static int diary_export_start_label = 2131362256;

    public static int diary_export_start_layout = 2131362257;

    public static int diary_export_start_time = 2131362258;

    public static int diary_gallery_back = 2131362263;

    public static int diary_list_filter_icon = 2131362264;

    public static int diary_list_filter_layout = 2131362265;

    public static int diary_list_filter_search = 2131362266;

    public static int diary_list_filter_text = 2131362267;

    public static int diary_list_filter_time = 2131362268;

    public static int diary_modify_nick_input = 2131362269;

    public static int diary_modify_signature_input = 2131362270;

    public static int diary_nick_modify_back = 2131362271;

    public static int diary_nick_modify_save = 2131362272;

    public static int diary_pay_deal_back = 2131362273;

    public static int diary_picture_viewer_time = 2131362274;

    public static int diary_picture_viewer_title = 2131362275;

    public static int diary_privacy_back = 2131362276;

    public static int diary_search_back = 2131362277;

    public static int diary_search_btn = 2131362278;

    public static int diary_search_input = 2131362279;

    public static int diary_signature_modify_back = 2131362280;

    public static int diary_signature_modify_save = 2131362281;

    public static int diary_userdeal_back = 2131362282;

    public static int diary_video_player = 2131362283;

    public static int diary_video_viewer_time = 2131362284;

    public static int diary_video_viewer_title = 2131362285;

    public static int display_image_view = 2131362294;

    public static int draft_detail_mood = 2131362296;

    public static int draft_detail_text_num = 2131362297;

    public static int draft_detail_time_day = 2131362298;

    public static int draft_detail_time_month = 2131362299;

    public static int draft_detail_time_outter = 2131362300;

    public static int draft_detail_time_week = 2131362301;

    public static int draft_detail_title = 2131362302;

    public static int draft_detail_web = 2131362303;

    public static int draft_detail_wether = 2131362304;

    public static int edit_digest_icon = 2131362326;

    public static int edit_digest_layout = 2131362327;

    public static int edit_digest_text = 2131362328;

    public static int empty_placeholder = 2131362355;

    public static int et_collection_name = 2131362360;

    public static int et_collection_pwd = 2131362361;

    public static int et_give_friend = 2131362362;

    public static int expand_cate_rv = 2131362367;

    public static int expand_icon = 2131362368;

    public static int expand_input_layout = 2131362369;

    public static int expand_keyboard_view = 2131362370;

    public static int expand_label = 2131362371;

    public static int expand_remark_input = 2131362372;

    public static int expand_value = 2131362373;

    public static int expend_label = 2131362375;

    public static int expend_value = 2131362376;

    public static int export_diary_btn = 2131362377;

    public static int export_history_label = 2131362378;

    public static int export_name = 2131362379;

    public static int export_open = 2131362380;

    public static int feedback_close = 2131362383;

    public static int feedback_contact_input = 2131362384;

    public static int feedback_input_content = 2131362385;

    public static int feedback_save = 2131362386;

    public static int fetch_code_layout = 2131362387;

    public static int fiv = 2131362403;

    public static int flag_create_back = 2131362405;

    public static int flag_name_icon = 2131362406;

    public static int flag_name_input = 2131362407;

    public static int flag_save = 2131362408;

    public static int fm_center_progress_container = 2131362411;

    public static int forget_pwd_btn = 2131362416;

    public static int fragment_tool_list = 2131362419;

    public static int frequency_popup_cancel = 2131362421;

    public static int frequency_popup_confirm = 2131362422;

    public static int frequency_popup_num = 2131362423;

    public static int frequency_popup_num_end = 2131362424;

    public static int frequency_popup_num_start = 2131362425;

    public static int function_drag = 2131362430;

    public static int function_icon = 2131362431;

    public static int function_name = 2131362432;

    public static int habit_all_list = 2131362443;

    public static int habit_cycle_select = 2131362444;

    public static int habit_detail_back = 2131362445;

    public static int habit_detail_basic_label = 2131362446;

    public static int habit_detail_basic_layout = 2131362447;

    public static int habit_detail_continuous = 2131362448;

    public static int habit_detail_continuous_layout = 2131362449;

    public static int habit_detail_continuous_value = 2131362450;

    public static int habit_detail_cycle = 2131362451;

    public static int habit_detail_cycle_layout = 2131362452;

    public static int habit_detail_cycle_value = 2131362453;

    public static int habit_detail_data_label = 2131362454;

    public static int habit_detail_data_layout = 2131362455;

    public static int habit_detail_delete = 2131362456;

    public static int habit_detail_end = 2131362457;

    public static int habit_detail_frequency = 2131362458;

    public static int habit_detail_frequency_layout = 2131362459;

    public static int habit_detail_frequency_value = 2131362460;

    public static int habit_detail_icon = 2131362461;

    public static int habit_detail_max_continuous = 2131362462;

    public static int habit_detail_max_continuous_layout = 2131362463;

    public static int habit_detail_max_continuous_value = 2131362464;

    public static int habit_detail_name = 2131362465;

    public static int habit_detail_share = 2131362466;

    public static int habit_detail_signed_label = 2131362467;

    public static int habit_detail_signed_layout = 2131362468;

    public static int habit_detail_signed_value = 2131362469;

    public static int habit_empty_view = 2131362470;

    public static int habit_icon_default = 2131362471;

    public static int habit_icon_rv = 2131362472;

    public static int habit_icon_select = 2131362473;

    public static int habit_icon_select_layout = 2131362474;

    public static int habit_list_view = 2131362475;

    public static int habit_main_back = 2131362476;

    public static int habit_main_create = 2131362477;

    public static int habit_running_list = 2131362478;

    public static int habit_set_frequency = 2131362479;

    public static int handle_btn = 2131362480;

    public static int home_pub_action = 2131362485;

    public static int icon = 2131362489;

    public static int income_cate_rv = 2131362509;

    public static int income_icon = 2131362510;

    public static int income_input_layout = 2131362511;

    public static int income_keyboard_view = 2131362512;

    public static int income_label = 2131362513;

    public static int income_remark_input = 2131362514;

    public static int income_value = 2131362515;

    public static int item_account_icon = 2131362523;

    public static int item_account_name = 2131362524;

    public static int item_account_ratio = 2131362525;

    public static int item_account_remark = 2131362526;

    public static int item_account_value = 2131362527;

    public static int item_announce_time = 2131362528;

    public static int item_announce_title = 2131362529;

    public static int item_book_action = 2131362530;

    public static int item_book_author = 2131362531;

    public static int item_book_cover = 2131362532;

    public static int item_book_name = 2131362533;

    public static int item_book_number = 2131362534;

    public static int item_collection_cover = 2131362535;

    public static int item_collection_setting = 2131362536;

    public static int item_days_matter_distance = 2131362537;

    public static int item_days_matter_label = 2131362538;

    public static int item_days_matter_remind = 2131362539;

    public static int item_days_matter_remind_icon = 2131362540;

    public static int item_days_matter_target = 2131362541;

    public static int item_days_matter_target_icon = 2131362542;

    public static int item_days_matter_target_layout = 2131362543;

    public static int item_diary_content = 2131362544;

    public static int item_diary_image = 2131362545;

    public static int item_diary_time = 2131362546;

    public static int item_diary_title = 2131362547;

    public static int item_digest_content = 2131362548;

    public static int item_digest_time = 2131362549;

    public static int item_gallery_cover = 2131362550;

    public static int item_gallery_picture = 2131362551;

    public static int item_habit_icon = 2131362552;

    public static int item_habit_name = 2131362553;

    public static int item_habit_times = 2131362554;

    public static int item_header_dt = 2131362555;

    public static int item_letter_code_1 = 2131362556;

    public static int item_letter_code_2 = 2131362557;

    public static int item_letter_code_3 = 2131362558;

    public static int item_letter_code_4 = 2131362559;

    public static int item_letter_code_5 = 2131362560;

    public static int item_letter_code_6 = 2131362561;

    public static int item_letter_receiver = 2131362562;

    public static int item_letter_receiver_label = 2131362563;

    public static int item_letter_target_label = 2131362564;

    public static int item_letter_target_selected = 2131362565;

    public static int item_letter_time = 2131362566;

    public static int item_letter_time_label = 2131362567;

    public static int item_memory_day_label = 2131362568;

    public static int item_memory_day_passed = 2131362569;

    public static int item_memory_day_start_icon = 2131362570;

    public static int item_memory_day_start_label = 2131362571;

    public static int item_my_story_comeon = 2131362572;

    public static int item_my_story_comeon_num = 2131362573;

    public static int item_my_story_content = 2131362574;

    public static int item_my_story_del = 2131362575;

    public static int item_my_story_hug = 2131362576;

    public static int item_my_story_hug_num = 2131362577;

    public static int item_my_story_icon = 2131362578;

    public static int item_my_story_images = 2131362579;

    public static int item_my_story_nick = 2131362580;

    public static int item_my_story_praise = 2131362581;

    public static int item_my_story_praise_num = 2131362582;

    public static int item_my_story_time = 2131362583;

    public static int item_story_comeon = 2131362584;

    public static int item_story_comeon_num = 2131362585;

    public static int item_story_content = 2131362586;

    public static int item_story_hug = 2131362587;

    public static int item_story_hug_num = 2131362588;

    public static int item_story_icon = 2131362589;

    public static int item_story_images = 2131362590;

    public static int item_story_nick = 2131362591;

    public static int item_story_praise = 2131362592;

    public static int item_story_praise_num = 2131362593;

    public static int item_story_time = 2131362594;

    public static int item_summary_diary_num = 2131362595;

    public static int item_summary_image_num = 2131362596;

    public static int item_summary_text_num = 2131362597;

    public static int item_summary_time = 2131362598;

    public static int item_summary_video_num = 2131362599;

    public static int item_time_letter_icon = 2131362602;

    public static int item_time_letter_label = 2131362603;

    public static int item_time_letter_name = 2131362604;

    public static int item_time_letter_receive = 2131362605;

    public static int item_time_self_label = 2131362606;

    public static int item_time_self_selected = 2131362607;

    public static int item_todo_alert_time = 2131362608;

    public static int item_todo_alert_time_icon = 2131362609;

    public static int item_todo_event_name = 2131362610;

    public static int item_todo_priority = 2131362611;

    public static int item_todo_running_type = 2131362612;

    public static int item_todo_target_day = 2131362613;

    public static int item_todo_target_day_icon = 2131362614;

    public static int item_tools_layout = 2131362615;

    public static int item_user_partner_extra = 2131362617;

    public static int item_user_partner_icon = 2131362618;

    public static int item_user_partner_name = 2131362619;

    public static int iv_collection_cover = 2131362631;

    public static int iv_collection_edit_close = 2131362632;

    public static int iv_collection_edit_confirm = 2131362633;

    public static int iv_collection_edit_cover = 2131362634;

    public static int iv_collection_pwd_close = 2131362635;

    public static int iv_daily_share_back = 2131362636;

    public static int iv_del = 2131362637;

    public static int iv_deleted_detail_back = 2131362638;

    public static int iv_deleted_more_action = 2131362639;

    public static int iv_diary_collection_create = 2131362640;

    public static int iv_diary_detail_back = 2131362641;

    public static int iv_diary_more_action = 2131362642;

    public static int iv_draft_detail_back = 2131362643;

    public static int iv_draft_list_back = 2131362644;

    public static int iv_draft_more_action = 2131362645;

    public static int iv_vip_back = 2131362652;

    public static int label = 2131362655;

    public static int layout_stat_top = 2131362665;

    public static int letter_friend_back = 2131362673;

    public static int letter_friend_code_input = 2131362674;

    public static int letter_friend_create = 2131362675;

    public static int letter_friend_fetch = 2131362676;

    public static int letter_friend_fetch_back = 2131362677;

    public static int letter_friend_fetch_submit = 2131362678;

    public static int letter_friend_layout = 2131362679;

    public static int letter_friend_open = 2131362680;

    public static int letter_friend_receive_box = 2131362681;

    public static int letter_friend_receiver = 2131362682;

    public static int letter_friend_receiver_layout = 2131362683;

    public static int letter_friend_reply = 2131362684;

    public static int letter_friend_send = 2131362685;

    public static int letter_friend_send_box = 2131362686;

    public static int letter_friend_sender = 2131362687;

    public static int letter_friend_setting_back = 2131362688;

    public static int letter_friend_share = 2131362689;

    public static int letter_friend_tab = 2131362690;

    public static int letter_friend_vp = 2131362691;

    public static int letter_name_layout = 2131362692;

    public static int letter_reader_back = 2131362693;

    public static int letter_reader_more_action = 2131362694;

    public static int letter_reader_web = 2131362695;

    public static int letter_receive_rv = 2131362696;

    public static int letter_send_rv = 2131362697;

    public static int light_button = 2131362698;

    public static int login_phone_btn = 2131362718;

    public static int login_phone_icon = 2131362719;

    public static int login_phone_label = 2131362720;

    public static int login_select_layout = 2131362721;

    public static int login_wx_btn = 2131362722;

    public static int login_wx_icon = 2131362723;

    public static int login_wx_label = 2131362724;

    public static int main_tab_container = 2131362728;

    public static int main_tablayout = 2131362729;

    public static int main_view_pager = 2131362730;

    public static int memory_day_back = 2131362756;

    public static int memory_day_create = 2131362757;

    public static int memory_day_create_event_icon = 2131362758;

    public static int memory_day_create_target_icon = 2131362759;

    public static int memory_day_detail_back = 2131362760;

    public static int memory_day_detail_del = 2131362761;

    public static int memory_day_detail_distance = 2131362762;

    public static int memory_day_detail_distance_end = 2131362763;

    public static int memory_day_detail_distance_layout = 2131362764;

    public static int memory_day_detail_distance_start = 2131362765;

    public static int memory_day_detail_edit = 2131362766;

    public static int memory_day_detail_event = 2131362767;

    public static int memory_day_detail_right = 2131362768;

    public static int memory_day_detail_share = 2131362769;

    public static int memory_day_detail_start_icon = 2131362770;

    public static int memory_day_detail_start_label = 2131362771;

    public static int memory_day_detail_start_layout = 2131362772;

    public static int memory_day_detail_start_value = 2131362773;

    public static int memory_day_edit_back = 2131362774;

    public static int memory_day_edit_event_icon = 2131362775;

    public static int memory_day_edit_event_input = 2131362776;

    public static int memory_day_edit_save = 2131362777;

    public static int memory_day_edit_target_icon = 2131362778;

    public static int memory_day_edit_target_select = 2131362779;

    public static int memory_day_event_input = 2131362780;

    public static int memory_day_target_select = 2131362781;

    public static int memory_days_create_back = 2131362782;

    public static int memory_days_rv = 2131362783;

    public static int memory_days_save = 2131362784;

    public static int mine_daily_share_layout = 2131362790;

    public static int mine_gallery_content = 2131362791;

    public static int mine_gallery_layout = 2131362792;

    public static int mine_gallery_picture_rv = 2131362793;

    public static int mine_gallery_tablayout = 2131362794;

    public static int mine_gallery_video_rv = 2131362795;

    public static int mine_item_daily_share = 2131362796;

    public static int mine_item_gallery = 2131362797;

    public static int mine_item_list = 2131362798;

    public static int mine_item_setting_logoff = 2131362799;

    public static int mine_item_setting_privacy = 2131362800;

    public static int mine_item_setting_safe = 2131362801;

    public static int mine_item_setting_update = 2131362802;

    public static int mine_item_setting_userdeal = 2131362803;

    public static int mine_item_vip = 2131362804;

    public static int mine_profile_avatar = 2131362805;

    public static int mine_profile_avatar_layout = 2131362806;

    public static int mine_profile_avatar_right = 2131362807;

    public static int mine_profile_avatar_small = 2131362808;

    public static int mine_profile_edit = 2131362809;

    public static int mine_profile_nickname = 2131362810;

    public static int mine_profile_nickname_layout = 2131362811;

    public static int mine_profile_nickname_right = 2131362812;

    public static int mine_profile_signature = 2131362813;

    public static int mine_profile_signature_layout = 2131362814;

    public static int mine_profile_signature_right = 2131362815;

    public static int mine_profile_username = 2131362816;

    public static int mine_vip_layout = 2131362817;

    public static int modify_avatar_current = 2131362823;

    public static int note_book_content_input = 2131362874;

    public static int note_book_content_label = 2131362875;

    public static int note_book_content_scan = 2131362876;

    public static int note_book_detail_next = 2131362877;

    public static int note_book_detail_pre = 2131362878;

    public static int note_book_feeling_input = 2131362879;

    public static int note_book_feeling_label = 2131362880;

    public static int note_book_ocr_tips = 2131362881;

    public static int note_create_back = 2131362882;

    public static int note_create_book_icon = 2131362883;

    public static int note_create_book_name = 2131362884;

    public static int note_create_chapter_icon = 2131362885;

    public static int note_create_chapter_input = 2131362886;

    public static int note_create_chapter_label = 2131362887;

    public static int note_create_page_icon = 2131362888;

    public static int note_create_page_input = 2131362889;

    public static int note_create_page_label = 2131362890;

    public static int note_create_save = 2131362891;

    public static int note_detail_action = 2131362892;

    public static int note_detail_back = 2131362893;

    public static int note_detail_book_divider = 2131362894;

    public static int note_detail_book_icon = 2131362895;

    public static int note_detail_book_layout = 2131362896;

    public static int note_detail_book_name = 2131362897;

    public static int note_detail_chapter = 2131362898;

    public static int note_detail_chapter_icon = 2131362899;

    public static int note_detail_chapter_label = 2131362900;

    public static int note_detail_chapter_layout = 2131362901;

    public static int note_detail_page = 2131362902;

    public static int note_detail_page_icon = 2131362903;

    public static int note_detail_page_label = 2131362904;

    public static int note_detail_page_layout = 2131362905;

    public static int note_detail_title = 2131362906;

    public static int note_digest_content = 2131362907;

    public static int note_digest_content_label = 2131362908;

    public static int note_digest_feeling = 2131362909;

    public static int note_digest_feeling_label = 2131362910;

    public static int note_edit_back = 2131362911;

    public static int note_edit_book_icon = 2131362912;

    public static int note_edit_book_name = 2131362913;

    public static int note_edit_chapter_icon = 2131362914;

    public static int note_edit_chapter_input = 2131362915;

    public static int note_edit_chapter_label = 2131362916;

    public static int note_edit_page_icon = 2131362917;

    public static int note_edit_page_input = 2131362918;

    public static int note_edit_page_label = 2131362919;

    public static int note_edit_save = 2131362920;

    public static int note_list_book_author = 2131362921;

    public static int note_list_book_cover = 2131362922;

    public static int note_list_book_info = 2131362923;

    public static int note_list_book_name = 2131362924;

    public static int opt_book_back = 2131362934;

    public static int opt_book_content = 2131362935;

    public static int overlay_view = 2131362944;

    public static int passport_basic_deal = 2131362954;

    public static int passport_basic_deal_text = 2131362955;

    public static int passport_vcode_getvcode = 2131362956;

    public static int passport_vcode_input = 2131362957;

    public static int passport_vcode_phone = 2131362958;

    public static int passport_vcode_signin = 2131362959;

    public static int passport_welcome_header = 2131362960;

    public static int passport_welcome_layout = 2131362961;

    public static int passport_welcome_sub = 2131362962;

    public static int pay_choice_icon_wx = 2131362966;

    public static int pay_choice_icon_zfb = 2131362967;

    public static int pay_deal_progress = 2131362968;

    public static int pay_deal_webview = 2131362969;

    public static int pay_pop_wx = 2131362970;

    public static int pay_pop_zfb = 2131362971;

    public static int privacy_progress = 2131362987;

    public static int privacy_webview = 2131362988;

    public static int publish_spin_kit = 2131363009;

    public static int reading_book_num = 2131363015;

    public static int reading_book_num_text = 2131363016;

    public static int reading_book_rv = 2131363017;

    public static int reading_note_back = 2131363018;

    public static int reading_note_create = 2131363019;

    public static int reading_note_num = 2131363020;

    public static int reading_note_num_text = 2131363021;

    public static int reading_note_rv = 2131363022;

    public static int reading_popup_add = 2131363023;

    public static int reading_popup_del = 2131363024;

    public static int reading_text_num = 2131363025;

    public static int reading_text_num_text = 2131363026;

    public static int receive_time_label = 2131363027;

    public static int receive_time_value = 2131363028;

    public static int rn_create_back = 2131363047;

    public static int rn_create_save = 2131363048;

    public static int rootView = 2131363049;

    public static int rotate_button = 2131363051;

    public static int rv_deleted_list = 2131363057;

    public static int rv_diary_list = 2131363058;

    public static int rv_draft_list = 2131363059;

    public static int rv_dynamic = 2131363060;

    public static int safe_account_back = 2131363070;

    public static int safe_account_bind_phone = 2131363071;

    public static int self_letter_bg = 2131363114;

    public static int self_letter_time_back = 2131363115;

    public static int self_letter_time_rv = 2131363116;

    public static int self_letter_time_send = 2131363117;

    public static int send_time_label = 2131363118;

    public static int send_time_value = 2131363119;

    public static int setting_back = 2131363120;

    public static int setting_exit_login = 2131363121;

    public static int setting_logoff_back = 2131363122;

    public static int setting_logoff_cancel = 2131363123;

    public static int setting_logoff_confirm = 2131363124;

    public static int share_card_view = 2131363127;

    public static int share_img = 2131363128;

    public static int share_wx_friend = 2131363129;

    public static int share_wx_friend_circle = 2131363130;

    public static int smart_refresh_layout = 2131363143;

    public static int smart_refresh_layout_pic = 2131363144;

    public static int smart_refresh_layout_video = 2131363145;

    public static int spin_kit = 2131363155;

    public static int status_bar_view = 2131363183;

    public static int store_version_label = 2131363185;

    public static int store_version_update = 2131363186;

    public static int store_version_value = 2131363187;

    public static int story_publish_back = 2131363188;

    public static int story_publish_content = 2131363189;

    public static int story_publish_rv = 2131363190;

    public static int story_publish_submit = 2131363191;

    public static int take_photo_button = 2131363215;

    public static int take_picture_container = 2131363216;

    public static int text_announce_back = 2131363227;

    public static int text_announce_content = 2131363228;

    public static int text_announce_time = 2131363229;

    public static int text_announce_title = 2131363230;

    public static int theme_skin_back = 2131363247;

    public static int theme_skin_night = 2131363248;

    public static int theme_skin_normal = 2131363249;

    public static int time_letter_back = 2131363251;

    public static int time_letter_create = 2131363252;

    public static int time_letter_func_rv = 2131363253;

    public static int time_letter_self_back = 2131363254;

    public static int time_letter_self_rv = 2131363255;

    public static int time_store_diary_content = 2131363256;

    public static int time_store_diary_time = 2131363257;

    public static int time_store_diary_title = 2131363258;

    public static int time_store_type = 2131363259;

    public static int todo_create_alert_icon = 2131363267;

    public static int todo_create_back = 2131363268;

    public static int todo_create_date_icon = 2131363269;

    public static int todo_create_input = 2131363270;

    public static int todo_create_priority_icon = 2131363271;

    public static int todo_create_priority_select = 2131363272;

    public static int todo_create_remind_switch = 2131363273;

    public static int todo_create_save = 2131363274;

    public static int todo_create_target_day = 2131363275;

    public static int todo_create_time_icon = 2131363276;

    public static int todo_create_time_layout = 2131363277;

    public static int todo_create_time_select = 2131363278;

    public static int todo_detail_alert_icon = 2131363279;

    public static int todo_detail_back = 2131363280;

    public static int todo_detail_content = 2131363281;

    public static int todo_detail_date_icon = 2131363282;

    public static int todo_detail_del = 2131363283;

    public static int todo_detail_priority_icon = 2131363284;

    public static int todo_detail_priority_select = 2131363285;

    public static int todo_detail_remind_switch = 2131363286;

    public static int todo_detail_right = 2131363287;

    public static int todo_detail_running_type_icon = 2131363288;

    public static int todo_detail_running_type_label = 2131363289;

    public static int todo_detail_target_day = 2131363290;

    public static int todo_detail_time_icon = 2131363291;

    public static int todo_detail_time_layout = 2131363292;

    public static int todo_detail_time_select = 2131363293;

    public static int todo_list_back = 2131363294;

    public static int todo_list_create = 2131363295;

    public static int todo_priority_common = 2131363296;

    public static int todo_priority_important = 2131363297;

    public static int todo_rv = 2131363298;

    public static int tool_setting_back = 2131363300;

    public static int tools_card_bg = 2131363303;

    public static int tools_func_event_desc = 2131363304;

    public static int tools_func_event_label = 2131363305;

    public static int tools_func_icon = 2131363306;

    public static int tools_func_label = 2131363307;

    public static int tools_func_title = 2131363308;

    public static int tools_func_top = 2131363309;

    public static int tools_hidden_list = 2131363310;

    public static int tools_setting = 2131363311;

    public static int tools_setting_reset = 2131363312;

    public static int tools_setting_show_text = 2131363313;

    public static int tools_share_days_distance = 2131363314;

    public static int tools_share_days_distance_end = 2131363315;

    public static int tools_share_days_distance_start = 2131363316;

    public static int tools_share_days_distance_value = 2131363317;

    public static int tools_share_days_end = 2131363318;

    public static int tools_share_days_start = 2131363319;

    public static int tools_share_days_value = 2131363320;

    public static int tools_share_download_text = 2131363321;

    public static int tools_share_event = 2131363322;

    public static int tools_share_qrcode = 2131363323;

    public static int tools_share_scan_text = 2131363324;

    public static int tools_share_target_icon = 2131363325;

    public static int tools_share_target_label = 2131363326;

    public static int tools_share_target_layout = 2131363327;

    public static int tools_share_target_value = 2131363328;

    public static int tools_show_list = 2131363329;

    public static int top_bar_divider = 2131363332;

    public static int top_title_back = 2131363336;

    public static int top_title_bar = 2131363337;

    public static int top_title_divider = 2131363338;

    public static int top_title_layout = 2131363339;

    public static int top_title_right = 2131363340;

    public static int top_title_text = 2131363341;

    public static int tree_spin_kit = 2131363352;

    public static int tv_black_center = 2131363359;

    public static int tv_black_close = 2131363360;

    public static int tv_black_complain = 2131363361;

    public static int tv_black_content = 2131363362;

    public static int tv_duration = 2131363371;

    public static int tv_indicator = 2131363373;

    public static int tv_privacy_aggregate = 2131363377;

    public static int tv_privacy_center = 2131363378;

    public static int tv_privacy_close = 2131363379;

    public static int tv_privacy_content = 2131363380;

    public static int tv_submit = 2131363383;

    public static int user_deal_progress = 2131363398;

    public static int user_deal_webview = 2131363399;

    public static int user_partner_back = 2131363400;

    public static int user_partner_create = 2131363401;

    public static int user_partner_func_rv = 2131363402;

    public static int user_profile_back = 2131363403;

    public static int user_summary_back = 2131363404;

    public static int user_summary_nick = 2131363405;

    public static int user_summary_online_days = 2131363406;

    public static int user_summary_right = 2131363407;

    public static int user_summary_total_diary = 2131363408;

    public static int user_summary_total_image = 2131363409;

    public static int user_summary_total_label = 2131363410;

    public static int user_summary_total_text = 2131363411;

    public static int user_summary_total_video = 2131363412;

    public static int user_summary_yearly = 2131363413;

    public static int version_goto_update = 2131363414;

    public static int version_info_back = 2131363415;

    public static int version_new = 2131363416;

    public static int version_skip_this = 2131363417;

    public static int version_update_content = 2131363418;

    public static int video_player_back = 2131363424;

    public static int video_player_delete = 2131363425;

    public static int viewPager = 2131363428;

    public static int vip_get_avatar = 2131363441;

    public static int vip_get_confirm_buy = 2131363442;

    public static int vip_get_deal_check = 2131363443;

    public static int vip_get_deal_text = 2131363444;

    public static int vip_get_info_label = 2131363445;

    public static int vip_get_info_nick = 2131363446;

    public static int vip_get_price_view = 2131363447;

    public static int vip_share_failed_close = 2131363448;

    public static int vip_share_ok_close = 2131363449;

    public static int widget_days_matter_distance = 2131363458;

    public static int widget_days_matter_distance_end = 2131363459;

    public static int widget_days_matter_distance_start = 2131363460;

    public static int widget_days_matter_distance_value = 2131363461;

    public static int widget_days_matter_event = 2131363462;

    public static int widget_days_matter_next = 2131363463;

    public static int widget_days_matter_pre = 2131363464;

    public static int widget_days_matter_time_label = 2131363465;

    private id() {}
  }

  public static final class layout {
    public static int activity_about_us = 2131558448;

    public static int activity_account_book = 2131558449;

    public static int activity_account_create = 2131558450;

    public static int activity_account_detail = 2131558451;

    public static int activity_account_edit = 2131558452;

    public static int activity_account_stat = 2131558453;

    public static int activity_announce = 2131558454;

    public static int activity_app_version = 2131558455;

    public static int activity_author_reply = 2131558456;

    public static int activity_bind_phone = 2131558457;

    public static int activity_collection_create = 2131558458;

    public static int activity_collection_detail = 2131558459;

    public static int activity_collection_pwd = 2131558460;

    public static int activity_collection_pwd_reset = 2131558461;

    public static int activity_contact_us = 2131558462;

    public static int activity_daily_share = 2131558463;

    public static int activity_days_matter = 2131558464;

    public static int activity_days_matter_create = 2131558465;

    public static int activity_days_matter_detail = 2131558466;

    public static int activity_days_matter_edit = 2131558467;

    public static int activity_deleted_detail = 2131558468;

    public static int activity_deleted_list = 2131558469;

    public static int activity_diary_detail = 2131558470;

    public static int activity_diary_export = 2131558471;

    public static int activity_diary_gallery = 2131558472;

    public static int activity_diary_list = 2131558473;

    public static int activity_diary_search = 2131558474;

    public static int activity_draft_detail = 2131558475;

    public static int activity_draft_list = 2131558476;

    public static int activity_edit_collection = 2131558477;

    public static int activity_feedback = 2131558478;

    public static int activity_habit_create = 2131558479;

    public static int activity_habit_detail = 2131558480;

    public static int activity_habit_main = 2131558481;

    public static int activity_letter_friend_fetch = 2131558482;

    public static int activity_letter_friend_main = 2131558483;

    public static int activity_letter_friend_read = 2131558484;

    public static int activity_letter_friend_setting = 2131558485;

    public static int activity_letter_reader = 2131558486;

    public static int activity_login_enter = 2131558487;

    public static int activity_login_with_vcode = 2131558488;

    public static int activity_logoff = 2131558489;

    public static int activity_main = 2131558490;

    public static int activity_memory_day = 2131558491;

    public static int activity_memory_day_create = 2131558492;

    public static int activity_memory_day_detail = 2131558493;

    public static int activity_memory_day_edit = 2131558494;

    public static int activity_modify_avatar = 2131558495;

    public static int activity_modify_nick = 2131558496;

    public static int activity_modify_signature = 2131558497;

    public static int activity_opt_book = 2131558498;

    public static int activity_pay_deal = 2131558499;

    public static int activity_pay_result = 2131558500;

    public static int activity_privacy = 2131558502;

    public static int activity_publish_dynamic = 2131558503;

    public static int activity_reading_book = 2131558504;

    public static int activity_reading_book_create = 2131558505;

    public static int activity_reading_note = 2131558506;

    public static int activity_reading_note_create = 2131558507;

    public static int activity_reading_note_detail = 2131558508;

    public static int activity_reading_note_edit = 2131558509;

    public static int activity_safe_account = 2131558510;

    public static int activity_self_letter_time = 2131558511;

    public static int activity_setting = 2131558512;

    public static int activity_social_contact = 2131558513;

    public static int activity_splash = 2131558514;

    public static int activity_text_announce = 2131558515;

    public static int activity_theme_skin = 2131558516;

    public static int activity_time_letter_func = 2131558517;

    public static int activity_time_letter_self = 2131558518;

    public static int activity_todo_create = 2131558519;

    public static int activity_todo_detail = 2131558520;

    public static int activity_todo_list = 2131558521;

    public static int activity_tool_setting = 2131558522;

    public static int activity_tree_hollow = 2131558523;

    public static int activity_user_deal = 2131558524;

    public static int activity_user_partner = 2131558525;

    public static int activity_user_profile = 2131558526;

    public static int activity_user_summary = 2131558527;

    public static int activity_video_player = 2131558528;

    public static int activity_vip_get = 2131558529;

    public static int bd_ocr_activity_camera = 2131558530;

    public static int bd_ocr_confirm_result = 2131558531;

    public static int bd_ocr_crop = 2131558532;

    public static int bd_ocr_take_picture = 2131558533;

    public static int custom_image_viewer_popup = 2131558537;

    public static int custom_video_viewer_popup = 2131558538;

    public static int days_matter_widget_provider = 2131558541;

    public static int fragment_cardlist = 2131558557;

    public static int fragment_diary_collection = 2131558558;

    public static int fragment_diary_picture = 2131558559;

    public static int fragment_diary_video = 2131558560;

    public static int fragment_expand = 2131558561;

    public static int fragment_income = 2131558562;

    public static int fragment_mine = 2131558563;

    public static int fragment_receive_box = 2131558564;

    public static int fragment_send_box = 2131558565;

    public static int fragment_stat_expand = 2131558566;

    public static int fragment_stat_income = 2131558567;

    public static int fragment_tiny_tool = 2131558568;

    public static int gv_filter_image = 2131558569;

    public static int item_accounting_stat = 2131558571;

    public static int item_all_habit = 2131558572;

    public static int item_announce = 2131558573;

    public static int item_card_diary = 2131558574;

    public static int item_daily_share = 2131558575;

    public static int item_days_matter = 2131558576;

    public static int item_diarry_export = 2131558577;

    public static int item_diary_collection = 2131558578;

    public static int item_draft_list = 2131558579;

    public static int item_gallery_picture = 2131558580;

    public static int item_gallery_video = 2131558581;

    public static int item_habit_icon = 2131558582;

    public static int item_icon_label = 2131558583;

    public static int item_letter_friend = 2131558584;

    public static int item_letter_friend_target = 2131558585;

    public static int item_memory_days = 2131558586;

    public static int item_mine_label = 2131558587;

    public static int item_my_tree_hollow = 2131558588;

    public static int item_reading_book = 2131558590;

    public static int item_reading_digest = 2131558591;

    public static int item_running_habit = 2131558592;

    public static int item_time_letter_func = 2131558593;

    public static int item_time_letter_self = 2131558594;

    public static int item_time_self_set = 2131558595;

    public static int item_time_store = 2131558596;

    public static int item_todo = 2131558597;

    public static int item_tools = 2131558598;

    public static int item_tools_hidden = 2131558599;

    public static int item_tools_show = 2131558600;

    public static int item_tree_hollow = 2131558601;

    public static int item_user_partner_func = 2131558602;

    public static int item_yearly_summary = 2131558605;

    public static int layout_account_book_header = 2131558612;

    public static int layout_account_book_item = 2131558613;

    public static int layout_black_alert = 2131558615;

    public static int layout_custom_picture_preview = 2131558616;

    public static int layout_keyboard = 2131558619;

    public static int layout_privacy_policy = 2131558621;

    public static int layout_top_title = 2131558630;

    public static int layout_top_title_icon = 2131558631;

    public static int layout_version_popup = 2131558632;

    public static int memory_days_widget_provider = 2131558653;

    public static int todo_widget_provider = 2131558727;

    public static int view_ab_icon_popup = 2131558737;

    public static int view_collection_empty = 2131558740;

    public static int view_common_empty = 2131558741;

    public static int view_daily_share = 2131558742;

    public static int view_day_matters_share = 2131558743;

    public static int view_days_matter_empty = 2131558744;

    public static int view_dialog_date_select = 2131558746;

    public static int view_diary_empty = 2131558747;

    public static int view_digest_bottom_popup = 2131558749;

    public static int view_fetch_code_share = 2131558750;

    public static int view_habit_detail_share = 2131558754;

    public static int view_habit_frequency_popup = 2131558755;

    public static int view_habit_icon_popup = 2131558756;

    public static int view_letter_self_empty = 2131558757;

    public static int view_memory_day_empty = 2131558758;

    public static int view_memory_day_share = 2131558759;

    public static int view_pay_popup = 2131558761;

    public static int view_priority_select_popup = 2131558762;

    public static int view_reading_action_popup = 2131558763;

    public static int view_self_letter_bottom_popup = 2131558764;

    public static int view_share_popup = 2131558765;

    public static int view_todo_empty = 2131558770;

    public static int view_vip_share = 2131558773;

    public static int view_vip_share_fail = 2131558774;

    public static int view_vip_share_ok = 2131558775;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_common_empty = 2131755008;

    public static int bg_days_matter_empty = 2131755009;

    public static int bg_empty_collection = 2131755010;

    public static int bg_habit_empty = 2131755011;

    public static int bg_letters_empty = 2131755012;

    public static int bg_memory_day_empty = 2131755013;

    public static int bg_todo_empty = 2131755014;

    public static int bg_update_top = 2131755015;

    public static int bg_vip_get = 2131755016;

    public static int contact_us_qq = 2131755017;

    public static int contact_us_wx = 2131755018;

    public static int daily_share_bg = 2131755019;

    public static int dy_code = 2131755020;

    public static int ic_ab_bangong = 2131755021;

    public static int ic_ab_bangong_selected = 2131755022;

    public static int ic_ab_canyin = 2131755023;

    public static int ic_ab_canyin_selected = 2131755024;

    public static int ic_ab_chongwu = 2131755025;

    public static int ic_ab_chongwu_selected = 2131755026;

    public static int ic_ab_del = 2131755027;

    public static int ic_ab_detail_amount = 2131755028;

    public static int ic_ab_detail_cate = 2131755029;

    public static int ic_ab_detail_remark = 2131755030;

    public static int ic_ab_detail_time = 2131755031;

    public static int ic_ab_detail_type = 2131755032;

    public static int ic_ab_ershou = 2131755033;

    public static int ic_ab_ershou_selected = 2131755034;

    public static int ic_ab_fangzu = 2131755035;

    public static int ic_ab_fangzu_selected = 2131755036;

    public static int ic_ab_fushi = 2131755037;

    public static int ic_ab_fushi_selected = 2131755038;

    public static int ic_ab_fuye = 2131755039;

    public static int ic_ab_fuye_selected = 2131755040;

    public static int ic_ab_gongzi = 2131755041;

    public static int ic_ab_gongzi_selected = 2131755042;

    public static int ic_ab_gouwu = 2131755043;

    public static int ic_ab_gouwu_selected = 2131755044;

    public static int ic_ab_hongbao = 2131755045;

    public static int ic_ab_hongbao_selected = 2131755046;

    public static int ic_ab_huafei = 2131755047;

    public static int ic_ab_huafei_selected = 2131755048;

    public static int ic_ab_huankuan = 2131755049;

    public static int ic_ab_huankuan_selected = 2131755050;

    public static int ic_ab_hufu = 2131755051;

    public static int ic_ab_hufu_selected = 2131755052;

    public static int ic_ab_jiangjin = 2131755053;

    public static int ic_ab_jiangjin_selected = 2131755054;

    public static int ic_ab_jianzhi = 2131755055;

    public static int ic_ab_jianzhi_selected = 2131755056;

    public static int ic_ab_jiaotong = 2131755057;

    public static int ic_ab_jiaotong_selected = 2131755058;

    public static int ic_ab_jiating = 2131755059;

    public static int ic_ab_jiating_selected = 2131755060;

    public static int ic_ab_jiechu = 2131755061;

    public static int ic_ab_jiechu_selected = 2131755062;

    public static int ic_ab_jieru = 2131755063;

    public static int ic_ab_jieru_selected = 2131755064;

    public static int ic_ab_licai = 2131755065;

    public static int ic_ab_licai_selected = 2131755066;

    public static int ic_ab_lvyou = 2131755067;

    public static int ic_ab_lvyou_selected = 2131755068;

    public static int ic_ab_riyongpin = 2131755069;

    public static int ic_ab_riyongpin_selected = 2131755070;

    public static int ic_ab_shejiao = 2131755071;

    public static int ic_ab_shejiao_selected = 2131755072;

    public static int ic_ab_shjf = 2131755073;

    public static int ic_ab_shjf_selected = 2131755074;

    public static int ic_ab_shoukuan = 2131755075;

    public static int ic_ab_shoukuan_selected = 2131755076;

    public static int ic_ab_sport = 2131755077;

    public static int ic_ab_sport_selected = 2131755078;

    public static int ic_ab_weixiu = 2131755079;

    public static int ic_ab_weixiu_selected = 2131755080;

    public static int ic_ab_xuexi = 2131755081;

    public static int ic_ab_xuexi_selected = 2131755082;

    public static int ic_ab_yiliao = 2131755083;

    public static int ic_ab_yiliao_selected = 2131755084;

    public static int ic_ab_yule = 2131755085;

    public static int ic_ab_yule_selected = 2131755086;

    public static int ic_about_us = 2131755087;

    public static int ic_account_book_stat = 2131755088;

    public static int ic_accounting_book = 2131755089;

    public static int ic_author_reply = 2131755090;

    public static int ic_back = 2131755091;

    public static int ic_book_name = 2131755092;

    public static int ic_book_num = 2131755093;

    public static int ic_btn_share = 2131755094;

    public static int ic_build_willow = 2131755095;

    public static int ic_card_more_action = 2131755096;

    public static int ic_chapter_title = 2131755097;

    public static int ic_code_layout_bg = 2131755098;

    public static int ic_collection_choose_cover = 2131755099;

    public static int ic_collection_close = 2131755100;

    public static int ic_collection_confirm = 2131755101;

    public static int ic_collection_ctime = 2131755102;

    public static int ic_collection_del = 2131755103;

    public static int ic_collection_edit = 2131755104;

    public static int ic_collection_name = 2131755105;

    public static int ic_collection_new_pwd = 2131755106;

    public static int ic_collection_opt_cancel = 2131755107;

    public static int ic_collection_pwd = 2131755108;

    public static int ic_collection_set_cover = 2131755109;

    public static int ic_collection_set_pwd = 2131755110;

    public static int ic_collection_setting = 2131755111;

    public static int ic_create_collection = 2131755112;

    public static int ic_create_consume = 2131755113;

    public static int ic_create_diary = 2131755114;

    public static int ic_create_dynamic = 2131755115;

    public static int ic_create_flag = 2131755116;

    public static int ic_day_matters_event_name = 2131755117;

    public static int ic_day_matters_remind_day = 2131755118;

    public static int ic_day_matters_remind_time = 2131755119;

    public static int ic_day_mattes_remind = 2131755120;

    public static int ic_day_mattes_target = 2131755121;

    public static int ic_days_matter = 2131755122;

    public static int ic_days_matter_preview = 2131755123;

    public static int ic_default_book = 2131755126;

    public static int ic_default_select_cover = 2131755127;

    public static int ic_del_item = 2131755129;

    public static int ic_delete = 2131755130;

    public static int ic_diary_export = 2131755131;

    public static int ic_drag_icon = 2131755132;

    public static int ic_empty_diary = 2131755135;

    public static int ic_fetch_code_method = 2131755136;

    public static int ic_fetch_operation = 2131755137;

    public static int ic_flag_icon_select = 2131755138;

    public static int ic_habit_common = 2131755140;

    public static int ic_habit_continuous = 2131755141;

    public static int ic_habit_detail_basic = 2131755142;

    public static int ic_habit_detail_data = 2131755143;

    public static int ic_habit_end = 2131755144;

    public static int ic_habit_frequency = 2131755145;

    public static int ic_habit_max_continuous = 2131755146;

    public static int ic_habit_name = 2131755147;

    public static int ic_habit_sign = 2131755148;

    public static int ic_habit_sign_cycle = 2131755149;

    public static int ic_habit_signed = 2131755150;

    public static int ic_hearten_me = 2131755151;

    public static int ic_item_selected = 2131755152;

    public static int ic_label_collection_cover = 2131755153;

    public static int ic_label_collection_dt = 2131755154;

    public static int ic_label_collection_num = 2131755155;

    public static int ic_label_create_collection = 2131755156;

    public static int ic_letter_bg = 2131755158;

    public static int ic_letter_bg_not_ready = 2131755159;

    public static int ic_letter_bg_ready = 2131755160;

    public static int ic_letter_create = 2131755161;

    public static int ic_letter_fetch = 2131755162;

    public static int ic_letter_for_him = 2131755163;

    public static int ic_letter_for_mine = 2131755164;

    public static int ic_letter_friend_receiver = 2131755165;

    public static int ic_letter_friend_sender = 2131755166;

    public static int ic_letter_interest_img = 2131755167;

    public static int ic_letter_unread = 2131755168;

    public static int ic_memory_day_event_name = 2131755171;

    public static int ic_memory_day_start_date = 2131755172;

    public static int ic_memory_days = 2131755173;

    public static int ic_mine_about_us = 2131755174;

    public static int ic_mine_bg = 2131755175;

    public static int ic_mine_daily_share = 2131755176;

    public static int ic_mine_draft = 2131755177;

    public static int ic_mine_export = 2131755178;

    public static int ic_mine_gallery = 2131755179;

    public static int ic_mine_my_publish = 2131755180;

    public static int ic_mine_recycle = 2131755181;

    public static int ic_mine_report = 2131755182;

    public static int ic_mine_setting = 2131755183;

    public static int ic_mine_store = 2131755184;

    public static int ic_mine_story = 2131755185;

    public static int ic_mine_theme = 2131755186;

    public static int ic_mine_tree_hollow = 2131755187;

    public static int ic_mine_vip = 2131755188;

    public static int ic_more_action = 2131755194;

    public static int ic_new_letter_alert = 2131755195;

    public static int ic_note_action = 2131755196;

    public static int ic_note_next = 2131755197;

    public static int ic_note_number = 2131755198;

    public static int ic_note_ocr = 2131755199;

    public static int ic_note_page = 2131755200;

    public static int ic_note_pre = 2131755201;

    public static int ic_open_letter = 2131755202;

    public static int ic_pay_choice_selected = 2131755203;

    public static int ic_pay_choice_unselected = 2131755204;

    public static int ic_pay_wx = 2131755205;

    public static int ic_pay_zfb = 2131755206;

    public static int ic_pull_down = 2131755207;

    public static int ic_pwd_hidden = 2131755208;

    public static int ic_pwd_show = 2131755209;

    public static int ic_pwd_switch_off = 2131755210;

    public static int ic_pwd_switch_on = 2131755211;

    public static int ic_reading_book_create = 2131755212;

    public static int ic_reading_note = 2131755213;

    public static int ic_reading_note_create = 2131755214;

    public static int ic_red_pkgs = 2131755215;

    public static int ic_remind_alert = 2131755216;

    public static int ic_scan = 2131755228;

    public static int ic_search = 2131755229;

    public static int ic_share_app = 2131755230;

    public static int ic_share_circle = 2131755231;

    public static int ic_share_code_bg = 2131755232;

    public static int ic_share_friend = 2131755233;

    public static int ic_share_logo = 2131755234;

    public static int ic_slogan_accounting_book = 2131755235;

    public static int ic_slogan_build_willow = 2131755236;

    public static int ic_slogan_day_matters = 2131755237;

    public static int ic_slogan_habit_sign = 2131755238;

    public static int ic_slogan_memory_days = 2131755239;

    public static int ic_slogan_reading_note = 2131755240;

    public static int ic_slogan_time_letters = 2131755241;

    public static int ic_slogan_todo_list = 2131755242;

    public static int ic_story_comeon = 2131755243;

    public static int ic_story_comeon_selected = 2131755244;

    public static int ic_story_hug = 2131755245;

    public static int ic_story_hug_selected = 2131755246;

    public static int ic_story_praise = 2131755247;

    public static int ic_story_praise_selected = 2131755248;

    public static int ic_summary_diary_num = 2131755249;

    public static int ic_summary_image_num = 2131755250;

    public static int ic_summary_text_num = 2131755251;

    public static int ic_summary_video_num = 2131755252;

    public static int ic_target_day = 2131755253;

    public static int ic_text_number = 2131755254;

    public static int ic_theme_dark_checked = 2131755263;

    public static int ic_theme_dark_unchecked = 2131755264;

    public static int ic_theme_normal_checked = 2131755265;

    public static int ic_theme_normal_unchecked = 2131755266;

    public static int ic_theme_skin = 2131755267;

    public static int ic_time_letters = 2131755268;

    public static int ic_todo_alert_switch = 2131755269;

    public static int ic_todo_alert_time = 2131755270;

    public static int ic_todo_create = 2131755271;

    public static int ic_todo_finished = 2131755272;

    public static int ic_todo_important = 2131755273;

    public static int ic_todo_list = 2131755274;

    public static int ic_todo_plan_date = 2131755275;

    public static int ic_todo_priority = 2131755276;

    public static int ic_todo_working = 2131755277;

    public static int ic_tools_add = 2131755278;

    public static int ic_tools_create = 2131755279;

    public static int ic_tools_func_del = 2131755280;

    public static int ic_tools_func_edit = 2131755281;

    public static int ic_tools_func_share = 2131755282;

    public static int ic_tools_remove = 2131755283;

    public static int ic_tools_setting = 2131755285;

    public static int ic_tools_share_logo = 2131755286;

    public static int ic_tools_start_date = 2131755287;

    public static int ic_user_summary = 2131755289;

    public static int ic_video_play = 2131755290;

    public static int ic_widget_days_matter_next = 2131755304;

    public static int ic_widget_days_matter_pre = 2131755305;

    public static int icon_arrow_right = 2131755306;

    public static int icon_draft_filter = 2131755310;

    public static int icon_filter_calender = 2131755311;

    public static int icon_mine_announce = 2131755312;

    public static int icon_mine_normal = 2131755313;

    public static int icon_mine_selected = 2131755314;

    public static int icon_time_store_deleted = 2131755316;

    public static int icon_time_store_draft = 2131755317;

    public static int img = 2131755318;

    public static int splash_logo = 2131755319;

    public static int splash_slogan = 2131755320;

    public static int willow_logo = 2131755321;

    public static int willow_qrcode = 2131755322;

    private mipmap() {}
  }

  public static final class string {
    public static int add_widget = 2131951645;

    public static int app_name = 2131951647;

    public static int app_widget_description = 2131951648;

    public static int appwidget_text = 2131951650;

    public static int default_collection_name = 2131951669;

    public static int default_collection_time = 2131951670;

    public static int errcode_cancel = 2131951675;

    public static int errcode_deny = 2131951676;

    public static int errcode_success = 2131951677;

    public static int errcode_unknown = 2131951678;

    public static int export_explain = 2131951681;

    public static int letter_friend_tips = 2131951690;

    public static int pay_result_callback_msg = 2131951806;

    public static int tiny_tools_title = 2131951924;

    public static int widget_days_matter_description = 2131951946;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017161;

    public static int AppTheme_AppWidgetContainer = 2132017162;

    public static int AppTheme_AppWidgetContainerParent = 2132017163;

    public static int CustomProgressBar = 2132017440;

    public static int MyDatePickerDialogTheme = 2132017466;

    public static int Widget_WillowAndroid_AppWidget_Container = 2132018321;

    public static int Widget_WillowAndroid_AppWidget_InnerView = 2132018322;

    public static int viewParent = 2132018341;

    public static int viewParent_headerText = 2132018342;

    public static int viewParent_subText = 2132018343;

    public static int walletNavPage = 2132018344;

    private style() {}
  }

  public static final class styleable {
    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;

    public static int NumberPickerView_npv_AlternativeHint = 0;

    public static int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 1;

    public static int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 2;

    public static int NumberPickerView_npv_DividerColor = 3;

    public static int NumberPickerView_npv_DividerHeight = 4;

    public static int NumberPickerView_npv_DividerMarginLeft = 5;

    public static int NumberPickerView_npv_DividerMarginRight = 6;

    public static int NumberPickerView_npv_EmptyItemHint = 7;

    public static int NumberPickerView_npv_HintText = 8;

    public static int NumberPickerView_npv_ItemPaddingHorizontal = 9;

    public static int NumberPickerView_npv_ItemPaddingVertical = 10;

    public static int NumberPickerView_npv_MarginEndOfHint = 11;

    public static int NumberPickerView_npv_MarginStartOfHint = 12;

    public static int NumberPickerView_npv_MaxValue = 13;

    public static int NumberPickerView_npv_MinValue = 14;

    public static int NumberPickerView_npv_RespondChangeInMainThread = 15;

    public static int NumberPickerView_npv_RespondChangeOnDetached = 16;

    public static int NumberPickerView_npv_SelectedItemBackground = 17;

    public static int NumberPickerView_npv_ShowDivider = 18;

    public static int NumberPickerView_npv_ShownCount = 19;

    public static int NumberPickerView_npv_TextArray = 20;

    public static int NumberPickerView_npv_TextColorHint = 21;

    public static int NumberPickerView_npv_TextColorNormal = 22;

    public static int NumberPickerView_npv_TextColorSelected = 23;

    public static int NumberPickerView_npv_TextEllipsize = 24;

    public static int NumberPickerView_npv_TextSizeHint = 25;

    public static int NumberPickerView_npv_TextSizeNormal = 26;

    public static int NumberPickerView_npv_TextSizeSelected = 27;

    public static int NumberPickerView_npv_WrapSelectorWheel = 28;

    public static int OCRCameraLayout_centerView = 0            ;

    public static int OCRCameraLayout_contentView = 1           ;

    public static int OCRCameraLayout_leftDownView = 2          ;

    public static int OCRCameraLayout_rightUpView = 3           ;

    public static int fetchCodeLayout_box_bg_focus = 0              ;

    public static int fetchCodeLayout_box_bg_normal = 1             ;

    public static int fetchCodeLayout_box_size = 2                  ;

    public static int fetchCodeLayout_child_h_padding = 3           ;

    public static int fetchCodeLayout_child_height = 4              ;

    public static int fetchCodeLayout_child_v_padding = 5           ;

    public static int fetchCodeLayout_child_width = 6               ;

    public static int fetchCodeLayout_padding = 7                   ;

    public static int[] AppWidgetAttrs = { 2130772027, 2130772028, 2130772029 };

    public static int[] NumberPickerView = { 2130773055, 2130773056, 2130773057, 2130773058, 2130773059, 2130773060,
        2130773061, 2130773062, 2130773063, 2130773064, 2130773065, 2130773066, 2130773067, 2130773068, 2130773069,
        2130773070, 2130773071, 2130773072, 2130773073, 2130773074, 2130773075, 2130773076, 2130773077, 2130773078,
        2130773079, 2130773080, 2130773081, 2130773082, 2130773083 };

    public static int[] OCRCameraLayout = { 2130772251, 2130772420, 2130772832, 2130773184 };

    public static int[] fetchCodeLayout = { 2130772112, 2130772113, 2130772114, 2130772268, 2130772269, 2130772270, 2130772271, 2130773102 };

    private styleable() {}
  }

  public static final class xml {
    public static int account_book_keyboard = 2132148224;

    public static int days_matter_widget_provider_info = 2132148225;

    public static int network_security_config = 2132148228;

    private xml() {}
  }
}
