/*
 * Colour swatch adapter. Each Integer is painted as the background of one cell, and the cell at
 * checkPosition also shows a check mark.
 */
package com.sylario.she.ceight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.she.ceight.R;

import java.util.List;

/**
 * Paint colours in a row; the checked one carries a mark.
 */
public class PictureEdit1Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int checkPosition = 0;

    public PictureEdit1Adapter(List<Integer> data) {
        super(R.layout.item_diy_color, data);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Every cell is rebound, since both the old and the new checked cell must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setBackgroundColor(R.id.tv_check, item)
                .setText(R.id.tv_check, holder.getLayoutPosition() == checkPosition ? "✓" : "");
    }
}
