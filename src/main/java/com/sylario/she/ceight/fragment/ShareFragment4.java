/*
 * Grid screen for CardModel.getData4(), laid out three columns wide with 5dp gaps. Each tap
 * records the card string in item and starts showVideoAd. The fragmentAdClose override then
 * launches ImgDetailActivity for the recorded string through a task posted to list1. Resetting
 * item to null after the launch keeps one tap from opening the detail screen twice.
 */
package com.sylario.she.ceight.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sylario.she.ceight.R;
import com.sylario.she.ceight.activity.ImgDetailActivity;
import com.sylario.she.ceight.ad.AdFragment;
import com.sylario.she.ceight.adapter.WallPaperAdapter;
import com.sylario.she.ceight.decoration.GridSpaceItemDecoration;
import com.sylario.she.ceight.entity.CardModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShareFragment4 extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    private WallPaperAdapter adapter1;
    private String item;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void init() {
        // Three columns scrolling vertically: ten cards fill rows of 3, 3, 3 and 1.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter1 = new WallPaperAdapter(CardModel.getData4());
        // Spacing is given in dp and converted to pixels, for example 5dp at density 1.0 is 5
        // pixels.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 5), QMUIDisplayHelper.dp2px(getContext(), 5)));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                item = adapter1.getItem(position);
                showVideoAd();
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting keeps the launch on the main thread and runs it after the current callback ends.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    ImgDetailActivity.start(mActivity, item);
                }
                item = null;
            }
        });
    }
}
