package com.sylario.she.ceight.adapter;

import java.util.List;

/**
 * Background grid: one drawable per item, shown like the stickers.
 */
public class PictureEdit3Adapter extends Tab2Adapter {
    public PictureEdit3Adapter(List<Integer> data) {
        super(data);
    }
}
