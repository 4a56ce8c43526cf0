/*
 * Shows each Integer item as a drawable resource in the item_diy_image cell's iv_item view.
 * PictureEdit3Adapter reuses it unchanged.
 */
package com.sylario.she.ceight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.she.ceight.R;

import java.util.List;

/**
 * Sticker grid: one drawable per item.
 */
public class Tab2Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Tab2Adapter(List<Integer> data) {
        super(R.layout.item_diy_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
    }
}
