package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng page statistics, which no registry here serves. It records nothing.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
