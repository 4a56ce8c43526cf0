package com.sylario.she.ceight.util;

import android.graphics.Bitmap;

import com.sylario.she.ceight.R;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * State and data shared by the DIY screens.
 */
public class ThisUtils {
    /** The photo PhotoActivity shows; null when there is none. */
    public static Bitmap currentPhoto;

    /** The edit history: index 0 is the loaded image, each editor's sure appends a step. */
    public static final LinkedList<Bitmap> PICTURE_EDIT = new LinkedList<>();

    /** Sticker drawables. */
    public static final List<Integer> icon = Arrays.asList(R.drawable.diy_sticker1,
            R.drawable.diy_sticker2, R.drawable.diy_sticker3, R.drawable.diy_sticker4);

    public static List<Integer> getIcon() {
        return icon;
    }

    /** Background drawables. */
    public static List<Integer> getBackgrounds() {
        return Arrays.asList(R.drawable.diy_bg1, R.drawable.diy_bg2, R.drawable.diy_bg3,
                R.drawable.diy_bg4, R.drawable.diy_bg5);
    }

    /** Paint colours; the first is the editor's starting white. */
    public static List<Integer> getColors() {
        return Arrays.asList(0xffffffff, 0xff000000, 0xffff3b30, 0xffffcc00, 0xff34c759,
                0xff007aff, 0xffaf52de);
    }
}
