/*
 * Checks that home memes, the two home buttons and the wallpaper pages each open ImgDetailActivity
 * with the tapped image in the "img" extra. It also checks the wallpaper grid's spacing, and that
 * the detail screen's download saves the asset's bytes, or nothing at all when the asset is
 * missing. setUp swaps RxJava's io scheduler for the trampoline so downloads finish on the calling
 * thread. tearDown restores the ad flag and the scheduler hooks.
 */
package com.sylario.she.ceight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.she.ceight.activity.ImgDetailActivity;
import com.sylario.she.ceight.activity.ShareActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.entity.CardModel;
import com.sylario.she.ceight.entity.MemeModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemeWallpaperTest {
    /**
     * This holds the ad flag as it was before the run, so tearDown can put it back.
     */
    private boolean adDisable;

    @Before
    public void setUp() {
        adDisable = AdConfig.adDisable;
        AdConfig.adDisable = true;
        // Downloads run at once on the test thread; results still come back through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        AdConfig.adDisable = adDisable;
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps item pos of list and checks that the detail of image opens from activity. */
    private static void tapOpensDetail(Activity activity, RecyclerView list, int pos, String image) {
        // Idling first lets the list lay out; findViewHolderForAdapterPosition returns null for
        // positions that have no view yet.
        idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image, next.getStringExtra("img"));
    }

    @Test
    public void homeMemesAndButtonsOpenDetailAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // list2 on the home screen shows MemeModel.getDatas2.
        tapOpensDetail(main, main.findViewById(R.id.list2), 1, MemeModel.getDatas2().get(1));
        List<List<String>> types = Arrays.asList(MemeModel.getDatas2(), MemeModel.getDatas3());
        // Type 1 is img1 and shows getDatas2; type 2 is img2 and shows getDatas3. The share screen
        // gets the type through the "type" extra.
        for (int type = 1; type <= 2; type++) {
            // The meme opened before must not come back: the button's screen opens.
            main.findViewById(type == 1 ? R.id.img1 : R.id.img2).performClick();
            idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", 0));
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            tapOpensDetail(share, share.findViewById(R.id.list1), 1, types.get(type - 1).get(1));
        }
    }

    @Test
    public void wallpaperLabelsSwitchPagesAndTapOpensDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallpaper).performClick();
        idle();
        QMUIViewPager pager = main.findViewById(R.id.pager);
        RecyclerView labels = main.findViewById(R.id.btnList);
        List<List<String>> pages = Arrays.asList(CardModel.getData(), CardModel.getData2(),
                CardModel.getData3(), CardModel.getData4());
        // Six images on the first page guarantee the four grid children used below.
        assertEquals(6, pages.get(0).size());
        // Labels are clicked out of order, so each click moves to a page other than the one shown,
        // ending back on page 0.
        for (int i : new int[]{3, 1, 2, 0}) {
            labels.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // Only the clicked label may be selected.
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, labels.findViewHolderForAdapterPosition(j).itemView.isSelected());
            }
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()
                    .findViewById(R.id.list1);
            tapOpensDetail(main, list, 1, pages.get(i).get(1));
        }
        // The grid's gaps: 5 dp between columns and rows, none at the edges.
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.list1);
        View a = grid.getChildAt(0), b = grid.getChildAt(1), c = grid.getChildAt(2), d = grid.getChildAt(3);
        int gap = QMUIDisplayHelper.dp2px(main, 5);
        // a, b and c fill the first row and d starts the second, so the grid has three columns.
        // The first column starts at the left padding, the third ends at the right padding, and 5
        // dp separates both columns and rows.
        assertEquals(Arrays.asList(grid.getPaddingLeft(), gap, gap, gap, grid.getWidth() - grid.getPaddingRight()),
                Arrays.asList(a.getLeft(), b.getLeft() - a.getRight(), c.getLeft() - b.getRight(),
                        d.getTop() - a.getBottom(), c.getRight()));
    }

    private static ImgDetailActivity download(String img) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class).putExtra("img", img);
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        // The download runs inside this click, since io work is trampolined; only its main-looper
        // results need the idle.
        detail.findViewById(R.id.ivDownload).performClick();
        idle();
        return detail;
    }

    @Test
    public void detailDownloadSavesTheImageOrNothing() throws Exception {
        // Granting the permission first keeps the download from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(App.getContext().getImgPath());
        byte[] asset;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("meme/hot3.png")) {
            // available() is the asset's full length, and the read must fill the whole array in
            // one call.
            asset = new byte[in.available()];
            assertEquals(asset.length, in.read(asset));
        }
        // This item is expected to point at meme/hot3.png, whose bytes are compared below.
        ImgDetailActivity detail = download(MemeModel.getDatas().get(2));
        // Glide loads on its own threads: the placeholder must give way to the asset's picture.
        ImageView picture = detail.findViewById(R.id.rvImage);
        DiyEditorTest.waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.img_default);
        // The loaded picture is scaled to the view's content width.
        assertEquals(picture.getWidth() - picture.getPaddingLeft() - picture.getPaddingRight(),
                picture.getDrawable().getIntrinsicWidth());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        // The image folder must start empty for this check. The delete below empties it again for
        // the missing-asset case.
        assertEquals(1, saved.length);
        assertArrayEquals(asset, Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertTrue(saved[0].delete());

        // The reset makes it possible to see that the second download shows no toast at all.
        ShadowToast.reset();
        download("file:///android_asset/meme/none.png");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, dir.listFiles().length);
    }
}
