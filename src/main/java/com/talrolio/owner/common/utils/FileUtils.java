/*
 * Resolves a picked image Uri to a local file path in up to three steps. A file Uri gives its path
 * directly, and a content Uri is looked up in the media store's DATA column. If that yields
 * nothing, the content is copied into the cache directory.
 */
package com.talrolio.owner.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 相册返回的 Uri 对应的文件路径：file:// 直接取路径，content:// 查媒体库的 DATA 列；
     * 查不到（如相册应用自己的 Uri）时把内容复制到缓存目录，返回副本的路径；读不出返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The cursor may be null or empty, and either way path stays null. The finally block
        // closes the cursor even if the column lookup throws.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
            } finally {
                cursor.close();
            }
        }
        return path != null ? path : copy(context, uri);
    }

    private static String copy(Context context, Uri uri) {
        // Every copy goes to the same cache file, so a later call overwrites the image behind any
        // path returned earlier.
        File file = new File(context.getCacheDir(), "picked.jpg");
        // try-with-resources closes both streams. An IOException during read or write makes the
        // method return null instead of a partial path.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
