/*
 * Two display presets for Universal-Image-Loader, both of which cache decoded images in memory and
 * on disk.
 */
package com.talrolio.owner.common.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Universal-Image-Loader 的显示参数
 */
public class ImageOptions {

    /**
     * 普通图片：内存和磁盘缓存
     */
    public static DisplayImageOptions getDefaultOptions() {
        // RGB_565 uses two bytes per pixel instead of four and drops transparency, which halves
        // the memory used by ordinary pictures.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 头像：同上，显示成圆形
     */
    public static DisplayImageOptions getAvatarOptions() {
        // No bitmapConfig is set here, so avatars keep the loader's default config with per-pixel
        // alpha for the corners that CircleBitmapDisplayer leaves transparent.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
    }
}
