/*
 * Builds the camera and gallery Intents. takePicture also picks the target file and stores it in
 * two public static fields, which the caller reads back once the camera returns. Those fields hold
 * one file at a time, so each takePicture call replaces the previous one.
 */
package com.talrolio.owner.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照与选图：拍照的文件记在 mCurrentFile / mCurrentPhotoPath，相机返回时（请求码 2001）从这里取
 */
public class CameraUtils {

    public static File mCurrentFile;
    public static String mCurrentPhotoPath;

    /**
     * 相机的 Intent，照片写到应用的图片目录下的新文件
     */
    public static Intent takePicture(Activity activity) {
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead. mkdirs makes sure the folder exists for the
        // camera to write into.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // A millisecond timestamp in the name puts each shot in a new file.
        mCurrentFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = mCurrentFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentFile));
        return intent;
    }

    /**
     * 相册的 Intent，返回所选图片的 Uri（请求码 2002）
     */
    public static Intent selectPicture(Activity activity) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 缩小后的 JPEG 的 Base64，见 BitmapUtils.bitmapToString
     */
    public static String bitmapToString(String filePath) {
        return BitmapUtils.bitmapToString(filePath);
    }
}
