/*
 * Builds the settings tab. init shows a feed ad in the fl container, sets the top bar title and
 * fills in the record number. viewClick maps each of four tapped rows to a screen. The user
 * agreement and privacy rows both open PrivacyActivity and are told apart only by the integer
 * passed to showRule, 1 or 0.
 */
package com.sylario.she.ceight.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.activity.AboutActivity;
import com.sylario.she.ceight.activity.FeedbackActivity;
import com.sylario.she.ceight.activity.PrivacyActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Settings tab with links to the user agreement, privacy policy, feedback and about, a feed ad,
 * and the record number.
 */
public class SettingFragment extends AdFragment {
    @OnClick({R.id.policy, R.id.feedback, R.id.layoutPrivacy, R.id.about})
    public void viewClick(View view) {
        // The tapped view's id decides the screen; an id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.policy:
                //用户协议
                PrivacyActivity.showRule(getContext(), 1);
                break;
            case R.id.feedback:
                //意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                //隐私协议
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.about:
                //关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Container that showFeedAd fills with the feed ad.
     */
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        showFeedAd(fl);
        topBar.setTitle("我的");
        // A null or empty record number leaves tvRecordNumber with whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(AdConfig.AppRecordNumber)) {
            tvRecordNumber.setText(AdConfig.AppRecordNumber);
        }
    }
}
