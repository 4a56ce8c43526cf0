/*
 * Reads files from the app's assets: it decodes an image, copies an asset into a file, or reads
 * text as lines or as one string. Every method catches its exceptions and prints the stack trace.
 * Callers therefore get null, an empty result or a partial result instead of an exception.
 */
package com.sylario.she.ceight.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylario.she.ceight.App;
import com.quexin.pickmedialib.utils.MediaUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.text.Charsets;

public class AssetsUtils {
    /**
     * Returns null if the asset cannot be opened or decoded.
     */
    public static Bitmap getImage(Context context, String fileName) {
        InputStream inputStream;
        Bitmap bitmap = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            inputStream = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Copies an asset into App's image directory under savePath, then asks the media system to
     * rescan the new file.
     */
    public static void saveAssetsImg2Local(String assetsPath, String savePath) {



        AssetManager assets = App.getContext().getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = assets.open(assetsPath);
            File file = new File(App.getContext().getImgPath() + "/" + savePath);
            // An existing file is deleted first, so the copy replaces it; the delete result is
            // only printed.
            if (file.exists()) {
                System.out.println(file.delete());
            }
            fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks and writes only len bytes each time; a 2500-byte asset
            // goes as 1024, 1024, then 452.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            // Runs only after the copy succeeded; an IOException skips it.
            MediaUtils.refreshSystemMedia(App.getContext(), file.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * targetFile is a full path; the asset is copied in 1024-byte chunks.
     */
    public static void copyFile(Context context, String sourceName, String targetFile) {


        try {
            InputStream is = context.getAssets().open(sourceName);
            FileOutputStream fos = new FileOutputStream(new File(targetFile));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);

            }
            // Flush and both closes run only when the loop finishes without an exception.
            fos.flush();
            is.close();
            fos.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns one entry per line with the line endings removed; on failure it returns the lines
     * read so far.
     */
    public static ArrayList<String> getArrayText(Context context, String fileName) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        InputStream inputStream;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            inputStream = assetManager.open(fileName);
            // No charset is given, so the platform default decodes the bytes.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String temp = "";
            while ((temp = bufferedReader.readLine()) != null) {
                stringArrayList.add(temp);
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringArrayList;
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8.
     */
    public static String getText(Context context, String fileName) {
        String text = "";
        InputStream inputStream;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            inputStream = assetManager.open(fileName);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            // One read call fills the buffer; the count it returns is only printed.
            System.out.println(inputStream.read(buffer));
            inputStream.close();
            text = new String(buffer, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }


}
