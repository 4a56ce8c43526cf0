/*
 * Shows three sideways-scrolling two-row grids of meme items and two image buttons, and puts a
 * video ad in front of every tap. A tap only records the choice and calls showVideoAd. A list tap
 * stores the item string in model, and a button tap stores the view id in clickPos. The
 * fragmentAdClose override later reads that choice and opens either the image detail screen or the
 * share screen. The choice is kept in fields between those two calls, and model is cleared after
 * each use.
 */
package com.sylario.she.ceight.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sylario.she.ceight.R;
import com.sylario.she.ceight.activity.ImgDetailActivity;
import com.sylario.she.ceight.activity.ShareActivity;
import com.sylario.she.ceight.ad.AdFragment;
import com.sylario.she.ceight.adapter.MemeAdapter;
import com.sylario.she.ceight.entity.MemeModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;
    private MemeAdapter adapter1;
    private MemeAdapter adapter2;
    private MemeAdapter adapter3;
    private Intent intent;
    private int clickPos;
    /**
     * Written by all three lists, so the latest list tap wins; null means no list item is pending.
     */
    private String model;
    private int imgPos;

    @Override
    protected void init() {
        topbar.setTitle("表情包");
        // Two rows scrolling sideways: five items put 0 and 1 in column one, 2 and 3 in column
        // two, and start column three with 4.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        adapter1 = new MemeAdapter(MemeModel.getDatas());
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                model = adapter1.getItem(position);
                showVideoAd();
            }
        });
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        adapter2 = new MemeAdapter(MemeModel.getDatas2());
        list2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                imgPos = position;
                model = adapter2.getItem(position);
                showVideoAd();
            }
        });
        list3.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        adapter3 = new MemeAdapter(MemeModel.getDatas3());
        list3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                imgPos = position;
                model = adapter3.getItem(position);
                showVideoAd();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @OnClick({R.id.img1, R.id.img2})
    public void onClick(View v) {
        // The stored id picks the share type in fragmentAdClose.
        clickPos = v.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posted so the screen change runs on the main thread after the current callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A pending list item wins; the button id is only checked when model is null.
                if (model != null) {
                    ImgDetailActivity.start(mContext, model);
                } else if (clickPos != -1) {
                    switch (clickPos) {
                        case R.id.img1:
                            intent = new Intent(getContext(), ShareActivity.class);
                            // img1 opens the share screen with type 1 and img2 with type 2; a
                            // fresh intent each time means no extras carry over.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;
                        case R.id.img2:
                            intent = new Intent(getContext(), ShareActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            break;
                    }
                }

                // Clearing model lets the next button tap reach the clickPos branch.
                model = null;
                imgPos = -1;
            }
        });
    }
}
