package com.bribenex.sdk;

public final class R {
    public static final class dimen {
        public static final int padding_large = 2131099650;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099648;
    }

    public static final class drawable {
        public static final int ic_action_search = 2130838238;
        public static final int ic_launcher = 2130838239;
        public static final int u8_splash = 2130838245;
    }

    public static final class id {
        public static final int menu_settings = 2131428284;
        public static final int u8_splash_img = 2131428228;
        public static final int uni_splash_layout = 2131428227;
    }

    public static final class layout {
        public static final int activity_splash = 2130903040;
        public static final int u8_splash = 2130903274;
    }

    public static final class menu {
        public static final int activity_splash = 2131492864;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165185;
        public static final int menu_settings = 2131165186;
    }

    public static final class style {
        public static final int AppTheme = 2131230720;
    }
}
