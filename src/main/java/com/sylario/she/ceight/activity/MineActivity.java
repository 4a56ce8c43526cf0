/*
 * Shows a small menu screen. init makes the back icon finish the activity, and the @OnClick
 * binding sends three rows to viewClick. viewClick opens PrivacyActivity with 0 for the privacy
 * row or 1 for the policy row, or starts FeedbackActivity. It extends BaseActivity rather than
 * AdActivity, so none of the ad banner helpers are used here.
 */
package com.sylario.she.ceight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.base.BaseActivity;

public class MineActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        back.setOnClickListener(v -> finish());
    }

    @OnClick({R.id.policy, R.id.feedback, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // Only the three ids listed in the annotation reach this switch, and each maps to one
        // destination.
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                //隐私政策
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
