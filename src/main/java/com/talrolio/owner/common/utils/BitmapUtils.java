/*
 * Turns an image file into Base64 text ready for upload. getSmallBitmap decodes a copy downsampled
 * by a power of two, and bitmapToString compresses that copy to JPEG and encodes it.
 */
package com.talrolio.owner.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：缩小读取（约 480x800），转成 JPEG 的 Base64 字符串上传
 */
public class BitmapUtils {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 缩小后的 JPEG（质量 80）的 Base64（NO_WRAP）；文件读不出图片时返回 null
     */
    public static String bitmapToString(String filePath) {
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 按 2 的幂采样缩小读取，缩到不小于 480x800 为止；读不出时返回 null
     */
    public static Bitmap getSmallBitmap(String filePath) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image size into outWidth and outHeight and returns no
        // bitmap. For a file that is not an image these come back as -1, the loop below never
        // runs, and the real decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Halves again only while both sides would still meet the limits. For example, 4000x3000
        // goes to sample 2 (2000x1500) and stops there, because 3000/4 = 750 is under 800.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
