/*
 * Keeps the marked index in checked. The click listener installed by the constructor updates it,
 * redraws every label and passes the tapped label to the optional listener from setBtnListener.
 * convert colours each label by comparing its position with checked.
 */
package com.sylario.she.ceight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.she.ceight.R;

import java.util.List;

/**
 * A row of labels. A tap marks the label and hands it to the listener; the first label starts
 * marked.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface Listener {
        void click(String type);
    }

    private Listener listener;
    private int checked = 0;

    public TabAdapter(List<String> data) {
        super(R.layout.item_tab, data);
        setOnItemClickListener((adapter, view, position) -> {
            checked = position;
            // The whole list is redrawn so the previously marked label loses its colours.
            notifyDataSetChanged();
            // With no listener set, a tap only moves the mark.
            if (listener != null) {
                listener.click(getItem(position));
            }
        });
    }

    public void setBtnListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        boolean on = getItemPosition(item) == checked;
        holder.setText(R.id.tv, item)
                .setTextColor(R.id.tv, on ? 0xFFFFFFFF : 0xFF333333)
                .setBackgroundColor(R.id.tv, on ? 0xFFFF7043 : 0xFFEEEEEE);
        holder.getView(R.id.tv).setSelected(on);
    }
}
