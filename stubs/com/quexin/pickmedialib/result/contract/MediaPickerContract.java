// Stand-in for pickmedialib's MediaPickerContract: the system image picker, answered as file paths.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaPickerParameter;

import java.io.*;
import java.util.*;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerContract.Result> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        List<Item> data = new ArrayList<>();
        Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        String path = uri == null ? null : toPath(uri);
        if (path != null) {
            data.add(new Item(path));
        }
        return new Result(requestCode, data);
    }

    /** A file:// Uri gives its path; another (content://) is copied to a cache file. Null on failure. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    os.write(buf, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static class Result {
        private final int requestCode;
        private final List<Item> data;

        Result(int requestCode, List<Item> data) {
            this.requestCode = requestCode;
            this.data = data;
        }

        /** True when something was picked. */
        public boolean isPicker() { return !data.isEmpty(); }

        public int getRequestCode() { return requestCode; }

        public List<Item> getData() { return data; }
    }

    public static class Item {
        private final String path;

        Item(String path) { this.path = path; }

        public String getPath() { return path; }
    }
}
