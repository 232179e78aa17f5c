package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f1000df;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification_Title = 0x7f110130;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f110129;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f11012e;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f11012b;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1101d8;
        public static final int Widget_Compat_NotificationActionText = 0x7f1101d9;
        public static final int TextAppearance_Compat_Notification = 0x7f110128;

        private style() {}
    }

    public static final class drawable {
        public static final int notification_bg = 0x7f0800dd;
        public static final int notification_action_background = 0x7f0800dc;
        public static final int notification_bg_low_pressed = 0x7f0800e0;
        public static final int notification_bg_low = 0x7f0800de;
        public static final int notification_template_icon_low_bg = 0x7f0800e5;
        public static final int notification_bg_normal_pressed = 0x7f0800e2;
        public static final int notification_bg_low_normal = 0x7f0800df;
        public static final int notify_panel_notification_icon_bg = 0x7f0800e7;
        public static final int notification_icon_background = 0x7f0800e3;
        public static final int notification_template_icon_bg = 0x7f0800e4;
        public static final int notification_bg_normal = 0x7f0800e1;
        public static final int notification_tile_bg = 0x7f0800e6;

        private drawable() {}
    }

    public static final class color {
        public static final int secondary_text_default_material_light = 0x7f0600a8;
        public static final int notification_action_color_filter = 0x7f060099;
        public static final int notification_icon_bg_color = 0x7f06009a;
        public static final int ripple_material_light = 0x7f0600a6;

        private color() {}
    }

    public static final class id {
        public static final int async = 0x7f0a0029;
        public static final int dataBinding;
        public static final int line1 = 0x7f0a00b6;
        public static final int line3 = 0x7f0a00b7;
        public static final int text = 0x7f0a0140;
        public static final int text2 = 0x7f0a0141;
        public static final int time = 0x7f0a0150;
        public static final int title = 0x7f0a0153;
        public static final int blocking = 0x7f0a002d;
        public static final int forever = 0x7f0a008c;
        public static final int chronometer = 0x7f0a003f;
        public static final int icon = 0x7f0a009e;
        public static final int icon_group = 0x7f0a009f;
        public static final int info = 0x7f0a00a7;
        public static final int italic = 0x7f0a00aa;
        public static final int notification_background = 0x7f0a00e7;
        public static final int notification_main_column = 0x7f0a00e8;
        public static final int notification_main_column_container = 0x7f0a00e9;
        public static final int right_icon = 0x7f0a0103;
        public static final int right_side = 0x7f0a0104;
        public static final int normal = 0x7f0a00e6;
        public static final int action_container = 0x7f0a000e;
        public static final int action_divider = 0x7f0a0011;
        public static final int action_image = 0x7f0a0015;
        public static final int action_text = 0x7f0a001e;
        public static final int actions = 0x7f0a001f;

        // Assigned at class init so the value is not inlined as a compile-time constant
        static {
            dataBinding = 0x7f0a0050;
        }

        private id() {}
    }

    public static final class layout {
        public static final int notification_template_icon_group = 0x7f0d005f;
        public static final int notification_action = 0x7f0d0056;
        public static final int notification_action_tombstone = 0x7f0d0057;
        public static final int notification_template_part_time = 0x7f0d0064;
        public static final int notification_template_part_chronometer = 0x7f0d0063;
        public static final int notification_template_custom_big = 0x7f0d005e;

        private layout() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_vertical_material = 0x7f070055;
        public static final int compat_button_padding_horizontal_material = 0x7f070056;
        public static final int compat_button_padding_vertical_material = 0x7f070057;
        public static final int compat_button_inset_horizontal_material = 0x7f070054;
        public static final int compat_control_corner_material = 0x7f070058;
        public static final int notification_action_icon_size = 0x7f0700dc;
        public static final int notification_subtext_size = 0x7f0700e8;
        public static final int notification_top_pad = 0x7f0700e9;
        public static final int notification_large_icon_height = 0x7f0700e0;
        public static final int notification_media_narrow_margin = 0x7f0700e3;
        public static final int notification_action_text_size = 0x7f0700dd;
        public static final int notification_top_pad_large_text = 0x7f0700ea;
        public static final int notification_right_side_padding_top = 0x7f0700e5;
        public static final int notification_small_icon_size_as_large = 0x7f0700e7;
        public static final int notification_big_circle_margin = 0x7f0700de;
        public static final int notification_large_icon_width = 0x7f0700e1;
        public static final int notification_small_icon_background_padding = 0x7f0700e6;
        public static final int notification_right_icon_size = 0x7f0700e4;
        public static final int notification_main_column_padding_top = 0x7f0700e2;
        public static final int notification_content_margin_start = 0x7f0700df;

        private dimen() {}
    }

    public static final class attr {
        public static final int font = 0x7f0400e5;
        public static final int fontProviderCerts = 0x7f0400e8;
        public static final int fontStyle = 0x7f0400ed;
        public static final int fontWeight = 0x7f0400ef;
        public static final int fontProviderQuery = 0x7f0400ec;
        public static final int fontProviderAuthority = 0x7f0400e7;
        public static final int fontProviderPackage = 0x7f0400eb;
        public static final int fontProviderFetchTimeout = 0x7f0400ea;
        public static final int fontProviderFetchStrategy = 0x7f0400e9;

        private attr() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b000f;

        private integer() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        private bool() {}
    }
    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamily_fontProviderQuery = 0x0000005;
        public static final int FontFamily_fontProviderCerts = 0x0000001;
        public static final int FontFamily_fontProviderAuthority = 0x0000000;
        public static final int FontFamily_fontProviderFetchTimeout = 0x0000003;
        public static final int FontFamily_fontProviderPackage = 0x0000004;
        public static final int FontFamily_fontProviderFetchStrategy = 0x0000002;
        public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, R.attr.font, R.attr.fontStyle, 0x7f0400ee, R.attr.fontWeight, 0x7f040233};
        public static final int FontFamilyFont_fontWeight = 0x0000008;
        public static final int FontFamilyFont_android_font = 0x0000000;
        public static final int FontFamilyFont_fontVariationSettings = 0x0000007;
        public static final int FontFamilyFont_ttcIndex = 0x0000009;
        public static final int FontFamilyFont_android_fontStyle = 0x0000002;
        public static final int FontFamilyFont_fontStyle = 0x0000006;
        public static final int FontFamilyFont_android_fontWeight = 0x0000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x0000003;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x0000004;
        public static final int FontFamilyFont_font = 0x0000005;

        private styleable() {}
    }
}
