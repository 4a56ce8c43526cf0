/*
 * Turns taps into picked images that open an editor screen. Both the make button and a grid item
 * first record which one was tapped, then call showVideoAd. The base class later calls
 * fragmentAdClose, which reads those fields and launches the image picker with request code 1 or
 * 2. The picker result callback, registered in onAttach, uses that code to choose which extras go
 * to PictureEditActivity. The fields imgPos and clickPos are the only state linking these steps.
 */
package com.sylario.she.ceight.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sylario.she.ceight.R;
import com.sylario.she.ceight.activity.picture.edit.PictureEditActivity;
import com.sylario.she.ceight.ad.AdFragment;
import com.sylario.she.ceight.adapter.Tab2Adapter;
import com.sylario.she.ceight.decoration.GridSpaceItemDecoration;
import com.sylario.she.ceight.util.ThisUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

public class Tab2Frament extends AdFragment {

    /**
     * Registered in onAttach and launched from fragmentAdClose; its result callback receives the
     * request code set at launch.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerMedia;
    private Intent intent;
    /**
     * Set to 1 only by the make button and put back to -1 after every fragmentAdClose, so 1 means
     * the make button was the last tap.
     */
    private int imgPos = -1;
    private Tab2Adapter adapter1;
    /**
     * Grid position of the last tapped item; it stays -1 until the first tap and is never reset
     * here, so it keeps its last value.
     */
    private int clickPos = -1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_make)
    ImageView iv_make;
    @BindView(R.id.list1)
    RecyclerView list1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here happens before the fragment starts, which the Activity Result API
        // requires of registerForActivityResult.
        pickerMedia = registerForActivityResult(new MediaPickerContract(), result -> {
            // A cancelled or empty pick returns early and opens no editor.
            if (!result.isPicker()) {
                return;
            }
            // Code 1 comes from the make-button launch and code 2 from the grid-item launch; any
            // other code does nothing.
            switch (result.getRequestCode()) {
                case 1:
                    intent = new Intent(getContext(), PictureEditActivity.class);
                    // Only the first picked item is used; every launch asks for at least one image
                    // through min(1).
                    intent.putExtra("paramsPath", result.getData().get(0).getPath());
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getContext(), PictureEditActivity.class);
                    // Same as case 1, plus the tapped grid position, for example 3 for the fourth
                    // item.
                    intent.putExtra("clickPos", clickPos);
                    intent.putExtra("paramsPath", result.getData().get(0).getPath());
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    protected void init() {
        topbar.setTitle("表情包 DIY");
        iv_make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPos = 1;
                showVideoAd();
            }
        });
        // Four columns, matching the first argument to the spacing decoration below.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both 10dp gaps are converted to pixels for the current screen density.
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        adapter1 = new Tab2Adapter(ThisUtils.getIcon());
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the ad step so that fragmentAdClose can tell a grid tap led here.
                clickPos=position;
                showVideoAd();
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting defers the launch to the view's message queue, so it runs on the main thread
        // after the current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The make button takes precedence; the grid branch runs only when imgPos is not 1
                // and some item has been tapped.
                if (imgPos == 1) {
                    pickerMedia.launch(new MediaPickerParameter()
                            .image()
                            .min(1)
                            .requestCode(1));
                } else {
                    if (clickPos!=-1) {
                        pickerMedia.launch(new MediaPickerParameter()
                                .image()
                                .min(1)
                                .requestCode(2));
                    }
                }
                // Resetting means the next call takes the grid branch unless the make button is
                // tapped again.
                imgPos = -1;

            }
        });
    }
}
