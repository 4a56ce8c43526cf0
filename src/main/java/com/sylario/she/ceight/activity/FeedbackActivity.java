/*
 * Collects free-text feedback on one screen. init sets up a top bar with a back button that
 * finishes and a submit button that validates the text. It also fills two banner containers
 * through the AdActivity helper. Submitting shows a toast and closes the screen only when some
 * non-blank text was entered.
 */
package com.sylario.she.ceight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightTextButton("提交", R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces or newlines counts as empty, so
                // the screen stays open with a warning toast.
                if (etContent.getText().toString().trim().isEmpty()){
                  Toast.makeText(mActivity,"未输入内容",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mActivity,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
        // The first container is the bound field. The second has no bound field, so it is looked
        // up by id here.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

}
