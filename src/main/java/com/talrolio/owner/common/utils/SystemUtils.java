/*
 * Reads two device facts: the ANDROID_ID string from secure settings, and whether location is
 * switched on. Location counts as on when either the GPS or the network provider is enabled.
 */
package com.talrolio.owner.common.utils;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class SystemUtils {

    /**
     * 设备唯一标识
     */
    public static String getAndroidOnly(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 定位服务是否打开
     */
    public static boolean isLocationOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
