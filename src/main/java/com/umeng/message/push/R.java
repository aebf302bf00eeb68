package com.umeng.message.push;

public final class R {
    private R() {} // prevent instantiation

    // ═══════════════════════════════════════════
    // String resources
    // ═══════════════════════════════════════════
    public static final class string {
        private string() {}
        public static final int app_name = 2131689505;
    }

    // ═══════════════════════════════════════════
    // Resource ID constants
    // ═══════════════════════════════════════════
    public static final class id {
        private id() {}
        public static final int upush_notification_app_name;
        public static final int upush_notification_banner;
        public static final int upush_notification_content;
        public static final int upush_notification_content_layout = 2131231032;
        public static final int upush_notification_date;
        public static final int upush_notification_large_iv;
        public static final int upush_notification_shade_iv;
        public static final int upush_notification_small_icon;
        public static final int upush_notification_title;
        public static final int upush_notification_top_layout = 2131231038;
        static {
            upush_notification_app_name   = 2131231029;
            upush_notification_banner     = 2131231030;
            upush_notification_content    = 2131231031;
            upush_notification_date       = 2131231033;
            upush_notification_large_iv   = 2131231034;
            upush_notification_shade_iv   = 2131231035;
            upush_notification_small_icon = 2131231036;
            upush_notification_title      = 2131231037;
        }
    }

    public static final class layout {
        private layout() {}
        public static final int upush_notification_banner_layout;
        public static final int upush_notification_shade_layout;
        static {
            upush_notification_banner_layout = 2131427414; // 0x7f0b0056
            upush_notification_shade_layout  = 2131427415; // 0x7f0b0057
        }
    }

    public static final class color {
        private color() {}
        public static final int upush_notification_content_color = 2131034230;
        public static final int upush_notification_title_color   = 2131034231;
    }
}
