/*
 * Shows a rule text from assets under a matching title. showRule starts the screen with an int
 * "type" extra, and init reads it back. A value of 1 gives the user agreement; anything else,
 * including a missing extra, gives the privacy policy. The top bar's back button closes the
 * screen.
 */
package com.sylario.she.ceight.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.base.BaseActivity;
import com.sylario.she.ceight.util.AssetsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows one of the rule texts shipped in assets: type 0 the privacy policy, 1 the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // For example, type 2 or no extra gives false, so privacy_policy.txt is shown.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.findViewById(R.id.top_bar_left_image).setContentDescription("返回");
        TextView content = findViewById(R.id.tv_content);
        content.setText(AssetsUtils.getText(this, agreement ? "user_agreement.txt" : "privacy_policy.txt"));
    }
}
