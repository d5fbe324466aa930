package com.example.modulebleopen;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int app_name = 2130968577;

        public string() {
        }
    }
}
