/*
 * Builds a fresh MainActivity with ads off for each case. It checks that the bottom bar shows and
 * hides the four tab fragments found under the tags "tab0" to "tab3", and that the settings tab's
 * rows start the agreement, policy, feedback and about screens. It also covers feedback's
 * empty-text check, and how AssetsUtils and AudioUtil answer for existing and missing sources.
 */
package com.sylario.she.ceight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylario.she.ceight.activity.AboutActivity;
import com.sylario.she.ceight.activity.FeedbackActivity;
import com.sylario.she.ceight.activity.PrivacyActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.fragment.HomeFrament;
import com.sylario.she.ceight.fragment.SettingFragment;
import com.sylario.she.ceight.fragment.Tab2Frament;
import com.sylario.she.ceight.fragment.Tab3Fragment;
import com.sylario.she.ceight.util.AssetsUtils;
import com.sylario.she.ceight.util.AudioUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tab(int index) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets fragment transactions and posted work run before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of the settings tab and returns the screen it asks for. */
    private Intent clickRow(int id) {
        // requireView throws unless the settings tab has already been shown and has a view.
        click(tab(3).requireView().findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesTabs() {
        Fragment home = tab(0);
        assertTrue(home instanceof HomeFrament);
        assertTrue(home.isVisible());
        click(main.findViewById(R.id.tab_diy));
        assertTrue(tab(1) instanceof Tab2Frament);
        assertTrue(tab(1).isVisible());
        // Switching tabs hides the other fragments rather than replacing them, which is why the
        // same home instance is found again at the end.
        assertTrue(home.isHidden());
        click(main.findViewById(R.id.tab_wallpaper));
        assertTrue(tab(2) instanceof Tab3Fragment);
        click(main.findViewById(R.id.tab_mine));
        assertTrue(tab(3) instanceof SettingFragment);
        assertTrue(tab(3).isVisible() && tab(1).isHidden() && tab(2).isHidden());
        click(main.findViewById(R.id.tab_home));
        assertSame(home, tab(0));
        assertTrue(home.isVisible() && tab(3).isHidden());
    }

    @Test
    public void settingsRowsOpenAgreementPolicyFeedbackAbout() {
        click(main.findViewById(R.id.tab_mine));
        // The policy row opens PrivacyActivity with type 1, which shows the user agreement; the
        // layoutPrivacy row opens the same screen with the privacy policy text.
        Intent agreement = clickRow(R.id.policy);
        assertEquals(1, agreement.getIntExtra("type", -1));
        PrivacyActivity rule = Robolectric.buildActivity(PrivacyActivity.class, agreement).setup().get();
        assertTrue(((TextView) rule.findViewById(R.id.tv_content)).getText().toString().startsWith("用户协议"));
        Intent policy = clickRow(R.id.layoutPrivacy);
        rule = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        assertTrue(((TextView) rule.findViewById(R.id.tv_content)).getText().toString().startsWith("隐私政策"));
        assertEquals(FeedbackActivity.class.getName(), clickRow(R.id.feedback).getComponent().getClassName());
        Intent about = clickRow(R.id.about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("V1.2", ((TextView) aboutScreen.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyTextAndTakesText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The submit button has no id of its own here, so it is found by its text inside the top
        // bar.
        feedback.findViewById(R.id.topbar).findViewsWithText(found, "提交", View.FIND_VIEWS_WITH_TEXT);
        View submit = found.get(0);
        EditText content = feedback.findViewById(R.id.etContent);
        // Text made only of spaces counts as empty: the toast appears and the screen stays open.
        content.setText("   ");
        click(submit);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        content.setText("希望多些猫的壁纸");
        click(submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void assetsAndAudioAnswerForRealAndMissingSources() throws IOException {
        App app = (App) RuntimeEnvironment.getApplication();
        String text = AssetsUtils.getText(app, "privacy_policy.txt");
        assertTrue(text.startsWith("隐私政策\n"));
        ArrayList<String> lines = AssetsUtils.getArrayText(app, "privacy_policy.txt");
        assertEquals("隐私政策", lines.get(0));
        // getArrayText yields one entry per line, the same count as splitting the full text on
        // newlines.
        assertEquals(text.split("\n").length, lines.size());
        assertTrue(AssetsUtils.getImage(app, "meme/hot1.png").getWidth() > 0);
        File copy = new File(app.getFilesDir(), "copy.txt");
        AssetsUtils.copyFile(app, "privacy_policy.txt", copy.getPath());
        assertEquals(text, new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
        // saveAssetsImg2Local takes no context and writes into the app's image folder under the
        // given name.
        AssetsUtils.saveAssetsImg2Local("privacy_policy.txt", "saved.txt");
        assertEquals(text, new String(Files.readAllBytes(new File(app.getImgPath(), "saved.txt").toPath()), "UTF-8"));

        // For missing sources the helpers return an empty string, an empty list or null, and
        // copyFile creates no file.
        assertEquals("", AssetsUtils.getText(app, "missing.txt"));
        assertTrue(AssetsUtils.getArrayText(app, "missing.txt").isEmpty());
        assertNull(AssetsUtils.getImage(app, "missing.png"));
        File none = new File(app.getFilesDir(), "none.txt");
        AssetsUtils.copyFile(app, "missing.txt", none.getPath());
        assertFalse(none.exists());

        // The shadow player reports 1234 ms for the copy's path, and getDuration passes that value
        // through; for a path whose opening throws, it returns 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(1234, 0));
        assertEquals(1234, AudioUtil.getDuration(copy.getPath()));
        ShadowMediaPlayer.addException(DataSource.toDataSource(none.getPath()), new IOException("cannot open"));
        assertEquals(0, AudioUtil.getDuration(none.getPath()));
    }
}
