/*
 * Turns a file path into a content URI through the app's FileProvider and opens a share chooser
 * with a read grant. A null path only shows a toast.
 */
package com.sylario.she.ceight.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /** Opens a share chooser for the image file, handed out through the app's FileProvider. */
    public static void shareFile(Activity activity, String path) {
        if (path == null) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile throws unless the authority matches a declared provider and the file lies
        // under a path it exposes.
        Uri uri = FileProvider.getUriForFile(activity, "com.sylario.she.ceight.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
