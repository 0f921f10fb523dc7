/*
 * Sets up the image loader once when the process starts and keeps a static handle to the
 * Application. Other code reaches it through that handle, along with the last known longitude and
 * latitude held as text.
 */
package com.talrolio.owner;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：图片加载初始化，保存最近一次定位的经纬度
 */
public class YncApplication extends Application {

    private static YncApplication instance;

    /**
     * Empty until the first setLongitude; a double such as 120.5 is stored as "120.5".
     */
    private String longitude = "";

    private String latitude = "";

    public static YncApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }
}
