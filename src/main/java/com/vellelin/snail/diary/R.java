package com.vellelin.snail.diary;

/**
 * @description: 资源类
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static int bg_text_style_pop = 2131230900;

        private drawable() {
        }
    }

    public static final class id {
        public static int diary_create_editor_layout = 2131362228;
        public static int diary_create_mood = 2131362229;
        public static int diary_create_mood_icon = 2131362230;
        public static int diary_create_mood_text = 2131362231;
        public static int diary_create_subject_input = 2131362232;
        public static int diary_create_text_num = 2131362233;
        public static int diary_create_time_day = 2131362234;
        public static int diary_create_time_layout = 2131362235;
        public static int diary_create_time_month = 2131362236;
        public static int diary_create_time_week = 2131362237;
        public static int diary_create_weather = 2131362238;
        public static int diary_create_weather_icon = 2131362239;
        public static int diary_create_weather_text = 2131362240;
        public static int diary_editor = 2131362250;
        public static int editor_font_color_list = 2131362330;
        public static int editor_font_title = 2131362331;
        public static int editor_panel_align = 2131362332;
        public static int editor_panel_container = 2131362333;
        public static int editor_panel_divider = 2131362334;
        public static int editor_panel_font = 2131362335;
        public static int editor_panel_insert_image = 2131362336;
        public static int editor_panel_insert_video = 2131362337;
        public static int editor_panel_layout = 2131362338;
        public static int editor_panel_nosort = 2131362339;
        public static int editor_panel_sort = 2131362340;
        public static int editor_panel_text_style = 2131362341;
        public static int editor_pop_mood_angry = 2131362342;
        public static int editor_pop_mood_happy = 2131362343;
        public static int editor_pop_mood_sad = 2131362344;
        public static int editor_pop_mood_smile = 2131362345;
        public static int editor_pop_mood_speechless = 2131362346;
        public static int editor_pop_weather_cloudy = 2131362347;
        public static int editor_pop_weather_rain = 2131362348;
        public static int editor_pop_weather_snow = 2131362349;
        public static int editor_pop_weather_sunny = 2131362350;
        public static int editor_pop_weather_windy = 2131362351;
        public static int item_text_font_color_circle = 2131362600;
        public static int item_text_font_color_rectangle = 2131362601;
        public static int layout_diary_editor_top = 2131362662;
        public static int panel_divider_bottom = 2131362948;
        public static int text_style_bold = 2131363234;
        public static int text_style_delete_line = 2131363235;
        public static int text_style_slide = 2131363236;
        public static int text_style_under_line = 2131363237;
        public static int top_title_back = 2131363336;
        public static int top_title_right = 2131363340;
        public static int top_title_text = 2131363341;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_editor_data = 2131558617;
        public static int layout_editor_simple = 2131558618;
        public static int layout_panel_text_style = 2131558620;
        public static int layout_rich_editor_top = 2131558622;
        public static int layout_rich_text_editor = 2131558623;
        public static int view_mood_popup = 2131558760;
        public static int view_text_font_content = 2131558766;
        public static int view_text_font_title = 2131558767;
        public static int view_text_style_popup = 2131558769;
        public static int view_weather_popup = 2131558776;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_mood_angry = 2131755189;
        public static int ic_mood_happy = 2131755190;
        public static int ic_mood_sad = 2131755191;
        public static int ic_mood_smile = 2131755192;
        public static int ic_mood_speechless = 2131755193;
        public static int ic_rich_editor_align_center = 2131755217;
        public static int ic_rich_editor_align_left = 2131755218;
        public static int ic_rich_editor_align_right = 2131755219;
        public static int ic_rich_editor_video = 2131755224;
        public static int ic_rich_editor_video_vip = 2131755225;
        public static int ic_weather_cloudy = 2131755299;
        public static int ic_weather_rain = 2131755300;
        public static int ic_weather_snow = 2131755301;
        public static int ic_weather_sunny = 2131755302;
        public static int ic_weather_windy = 2131755303;

        private mipmap() {
        }

    }

    public static final class string {
        public static int editor_text_num = 2131951673;
        public static int editor_title_hint = 2131951674;

        private string() {
        }
    }

    public static final class style {
        public static int EditorTitleTheme = 2132017441;

        private style() {
        }
    }

}
