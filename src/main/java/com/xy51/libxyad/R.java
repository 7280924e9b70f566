package com.xy51.libxyad;

public final class R {
    private R(){}
    public static final class attr {
        private attr() {
        }

        public static final int placeholderImage = 2130903654;
    }

    public static final class id {
        public static final int imageView = 2131362268;
        private id() {
        }

        public static final int webView = 2131363012;
        public static final int frame_web_video = 2131362186;
        public static final int web_filechooser = 2131363013;
    }

    public static final class layout {
        private layout() {
        }
        public static final int filechooser_layout = 2131558519;
         public static final int xyadview_layout = 2131558756;
        public static final int web_dialog_layout = 2131558729;

    }

    public static final class string {
        private string() {
        }
        public static final int app_name = 2131755063;

    }

    public static final class style {
        private style() {
        }
        public static final int Dialog_FullScreen = 2131820748;

    }

    public static final class styleable {
        private styleable() {
        }
        public static final int[] XYAdView = { 2130903654 };

        public static final int XYAdView_placeholderImage = 0;
    }
}
