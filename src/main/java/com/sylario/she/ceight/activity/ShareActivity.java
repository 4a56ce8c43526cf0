/*
 * Shows one meme type in a three-column grid, with a back button in the top bar. A "type" extra of
 * 2 gives MemeModel.getDatas3 and the 萌宠 title. Any other value, including a missing extra, gives
 * getDatas2 and the 斗图 title. Tapping a cell passes its address to ImgDetailActivity.start.
 */
package com.sylario.she.ceight.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdActivity;
import com.sylario.she.ceight.adapter.MemeAdapter;
import com.sylario.she.ceight.decoration.GridSpaceItemDecoration;
import com.sylario.she.ceight.entity.MemeModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A titled grid of one meme type, from the "type" extra: 1 斗图, 2 萌宠. A tap opens the image.
 */
public class ShareActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void init() {
        boolean pets = getIntent().getIntExtra("type", 1) == 2;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(pets ? "萌宠表情" : "斗图表情");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image)
                .setOnClickListener(v -> finish());
        findViewById(R.id.top_bar_left_image).setContentDescription("返回");
        RecyclerView list = findViewById(R.id.list1);
        // This span count of 3 must match the one given to GridSpaceItemDecoration, which splits
        // the gaps by column.
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both gaps are 5dp, converted to pixels for this screen's density.
        int gap = QMUIDisplayHelper.dp2px(mContext, 5);
        list.addItemDecoration(new GridSpaceItemDecoration(3, gap, gap));
        MemeAdapter adapter = new MemeAdapter(pets ? MemeModel.getDatas3() : MemeModel.getDatas2());
        adapter.setOnItemClickListener((a, view, position) ->
                ImgDetailActivity.start(mContext, adapter.getItem(position)));
        list.setAdapter(adapter);
    }
}
