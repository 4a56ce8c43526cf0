package com.sylario.she.ceight.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.she.ceight.R;

import java.util.List;

/**
 * Meme images, each shown by Glide from its address.
 */
public class MemeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemeAdapter(List<String> data) {
        this(R.layout.item_meme, data);
    }

    /** layoutId: an item layout with an ImageView "img". */
    protected MemeAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(holder.itemView).load(item).placeholder(R.mipmap.img_default)
                .into((ImageView) holder.getView(R.id.img));
    }
}
