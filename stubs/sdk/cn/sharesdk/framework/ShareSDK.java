// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out Platform stand-ins, which
// can't share here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Nothing was started, so there is nothing to stop. */
    public static void stopSDK(Context context) {
    }
}
