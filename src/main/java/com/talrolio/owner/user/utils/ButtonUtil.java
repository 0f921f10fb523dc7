/*
 * Click debounce built on static state that every caller shares: the last id and the time of its
 * last click.
 */
package com.talrolio.owner.user.utils;

/**
 * 防止连续点击
 */
public class ButtonUtil {

    private static int lastId;
    private static long lastClickTime;

    /**
     * 同一个控件在 ms 毫秒内再次点击时返回 true
     */
    public static boolean isFastDoubleClick(int id, long ms) {
        long now = System.currentTimeMillis();
        // Example: with ms = 500, clicks on id 7 at 1000 ms and then 1300 ms make the second click
        // return true.
        boolean fast = id == lastId && now - lastClickTime < ms;
        lastId = id;
        lastClickTime = now;
        return fast;
    }
}
