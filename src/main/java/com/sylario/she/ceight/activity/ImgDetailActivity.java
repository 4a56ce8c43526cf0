/*
 * Shows one image and lets the user save it. start packs the image string into the "img" extra,
 * and init reads it back and loads it with Glide into rvImage behind a placeholder. The download
 * button first asks for write-storage permission, then passes the same string to DownloadUtil. On
 * success, the saved path is handed to MediaUtils so the system media store sees the new file.
 */
package com.sylario.she.ceight.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdActivity;
import com.sylario.she.ceight.util.DownloadListener;
import com.sylario.she.ceight.util.DownloadUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils;

import java.util.ArrayList;

public class ImgDetailActivity extends AdActivity {

    private int currPosition = 0;
    private ArrayList<String> imgList = new ArrayList<>();
    @BindView(R.id.rvImage)
    ImageView rvImage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivDownload)
    QMUIAlphaImageButton ivDownload;
    String img;

    @Override
    protected void init() {
        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        back.setOnClickListener(v -> finish());
        img = getIntent().getStringExtra("img");
        Glide.with(mContext).load(img).placeholder(R.mipmap.img_default).into(rvImage);
        //下载
        ivDownload.setOnClickListener(view -> {
            MyPermissionsUtils.requestPermissionsTurn(mActivity, "保存表情包", new MyPermissionsUtils.HavePermissionListener() {
                @Override
                public void havePermission() {

                    // Both outcomes call hideLoading, so the loading state ends whether the
                    // download succeeds or fails.
                    DownloadUtil.Companion.downloadImg(mActivity, img, new DownloadListener() {
                        @Override
                        public void success(String path) {
                            hideLoading();
                            // The path reported by the download is what gets registered with the
                            // media store, and the success toast comes only after that call.
                            MediaUtils.refreshSystemMedia(mActivity, path);
                            Toast.makeText(mActivity, "下载成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void fail() {
                            hideLoading();
                        }
                    });

                }

                @Override
                public void noPermission() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    /**
     * Launching through this method keeps the extra key equal to the "img" key that init reads.
     */
    public static void start(Context context, String img) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_img;
    }
}
