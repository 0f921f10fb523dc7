/*
 * Reads the current screen width in pixels from the display metrics of the given context's
 * resources.
 */
package com.talrolio.owner.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
