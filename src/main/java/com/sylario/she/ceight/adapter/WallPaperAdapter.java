package com.sylario.she.ceight.adapter;

import com.sylario.she.ceight.R;

import java.util.List;

/**
 * Wallpaper grid cells, shown like memes in a taller cell.
 */
public class WallPaperAdapter extends MemeAdapter {

    public WallPaperAdapter(List<String> data) {
        super(R.layout.item_wallpaper, data);
    }
}
