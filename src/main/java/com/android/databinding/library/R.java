package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968858;
        public static final int fontProviderAuthority = 2130968860;
        public static final int fontProviderCerts = 2130968861;
        public static final int fontProviderFetchStrategy = 2130968862;
        public static final int fontProviderFetchTimeout = 2130968863;
        public static final int fontProviderPackage = 2130968864;
        public static final int fontProviderQuery = 2130968865;
        public static final int fontStyle = 2130968866;
        public static final int fontWeight = 2130968868;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099840;
        public static final int notification_icon_bg_color = 2131099841;
        public static final int ripple_material_light = 2131099864;
        public static final int secondary_text_default_material_light = 2131099870;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165267;
        public static final int compat_button_inset_vertical_material = 2131165268;
        public static final int compat_button_padding_horizontal_material = 2131165269;
        public static final int compat_button_padding_vertical_material = 2131165270;
        public static final int compat_control_corner_material = 2131165271;
        public static final int notification_action_icon_size = 2131166189;
        public static final int notification_action_text_size = 2131166190;
        public static final int notification_big_circle_margin = 2131166191;
        public static final int notification_content_margin_start = 2131166192;
        public static final int notification_large_icon_height = 2131166193;
        public static final int notification_large_icon_width = 2131166194;
        public static final int notification_main_column_padding_top = 2131166195;
        public static final int notification_media_narrow_margin = 2131166196;
        public static final int notification_right_icon_size = 2131166197;
        public static final int notification_right_side_padding_top = 2131166198;
        public static final int notification_small_icon_background_padding = 2131166199;
        public static final int notification_small_icon_size_as_large = 2131166200;
        public static final int notification_subtext_size = 2131166201;
        public static final int notification_top_pad = 2131166202;
        public static final int notification_top_pad_large_text = 2131166203;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231250;
        public static final int notification_bg = 2131231251;
        public static final int notification_bg_low = 2131231252;
        public static final int notification_bg_low_normal = 2131231253;
        public static final int notification_bg_low_pressed = 2131231254;
        public static final int notification_bg_normal = 2131231255;
        public static final int notification_bg_normal_pressed = 2131231256;
        public static final int notification_icon_background = 2131231257;
        public static final int notification_template_icon_bg = 2131231258;
        public static final int notification_template_icon_low_bg = 2131231259;
        public static final int notification_tile_bg = 2131231260;
        public static final int notify_panel_notification_icon_bg = 2131231261;
    }

    public static final class id {
        static {
            dataBinding = 2131296452;
        }
        private id() {}

        public static final int action_container = 2131296287;
        public static final int action_divider = 2131296289;
        public static final int action_image = 2131296290;
        public static final int action_text = 2131296303;
        public static final int actions = 2131296305;
        public static final int async = 2131296325;
        public static final int blocking = 2131296343;
        public static final int chronometer = 2131296407;
        public static final int dataBinding;
        public static final int forever = 2131296567;
        public static final int icon = 2131296595;
        public static final int icon_group = 2131296596;
        public static final int info = 2131296637;
        public static final int italic = 2131296645;
        public static final int line1 = 2131296750;
        public static final int line3 = 2131296754;
        public static final int normal = 2131296864;
        public static final int notification_background = 2131296866;
        public static final int notification_main_column = 2131296867;
        public static final int notification_main_column_container = 2131296868;
        public static final int right_icon = 2131297004;
        public static final int right_side = 2131297005;
        public static final int text = 2131297178;
        public static final int text2 = 2131297179;
        public static final int time = 2131297194;
        public static final int title = 2131297200;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131493154;
        public static final int notification_action_tombstone = 2131493155;
        public static final int notification_template_custom_big = 2131493162;
        public static final int notification_template_icon_group = 2131493163;
        public static final int notification_template_part_chronometer = 2131493168;
        public static final int notification_template_part_time = 2131493169;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131689940;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755302;
        public static final int TextAppearance_Compat_Notification_Info = 2131755303;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755305;
        public static final int TextAppearance_Compat_Notification_Time = 2131755308;
        public static final int TextAppearance_Compat_Notification_Title = 2131755310;
        public static final int Widget_Compat_NotificationActionContainer = 2131755483;
        public static final int Widget_Compat_NotificationActionText = 2131755484;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
                2130968860, 2130968861, 2130968862, 2130968863,
                2130968864, 2130968865 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
                R.attr.fontStyle, 2130968867, R.attr.fontWeight, 2130969389 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
