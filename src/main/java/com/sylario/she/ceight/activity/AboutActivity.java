/*
 * Shows a static about screen. After the layout from getContentViewId is in place, init titles the
 * top bar, adds a back button that finishes the activity, and writes a fixed version label.
 */
package com.sylario.she.ceight.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_right_image).setOnClickListener(v -> finish());
        version.setText("V1.2");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
