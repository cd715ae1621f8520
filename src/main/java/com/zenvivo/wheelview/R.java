package com.zenvivo.wheelview;

public final class R {
    public static final class attr {
        public static final int galleryStyle=0x7f040120;

        private attr() {}
    }

    public static final class color {

        public static final int color_3e84cc=0x7f060038;

        public static final int color_333333=0x7f060036;

        public static final int sum_text2=0x7f0600a4;

        public static final int gray_df=0x7f06005c;

        public static final int transparent_white=0x7f0600b3;

        private color() {}
    }

    public static final class drawable {

        public static final int wheel_val=0x7f08011d;

        private drawable() {}
    }

    public static final class string {

        public static final int app_name=0x7f0f001c;

        private string() {}
    }
    private R() {}

}
