// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api). There is no push service
// here: the alias is only remembered, and the callback is answered with success (code 0) on the
// main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always 0; JPush gives a non-zero code when setting the alias fails.
                callback.gotResult(0, alias, null);
            }
        });
    }

    /** The alias last set; "" after a logout. Tests read it. */
    public static String getAlias() {
        return alias;
    }
}
