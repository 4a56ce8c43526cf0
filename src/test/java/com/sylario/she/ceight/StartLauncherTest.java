/*
 * Robolectric tests for the app's start flow. StartActivity shows a privacy dialog and opens
 * LauncherActivity only after agreement. LauncherActivity then posts a form to a MockWebServer,
 * writes the answer into static AdConfig fields and the record-number TextView, and always ends by
 * opening MainActivity. launch() queues canned answers in order, builds the launcher and pumps
 * both the background thread and the main looper through runUntil. Within one test, the server's
 * request count and the AdConfig statics carry over from one launch to the next.
 */
package com.sylario.she.ceight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylario.she.ceight.activity.LauncherActivity;
import com.sylario.she.ceight.activity.StartActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.fragment.HomeFrament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class StartLauncherTest {
    /**
     * A success answer with every field set; %s fills the huawei channel switch and %d the closeAd
     * flag.
     */
    private static final String FULL = "{\"code\":200,\"status\":1,\"adAppId\":\"5001\",\"splashCodeId\":\"887\","
            + "\"videoCodeId\":\"946\",\"feedCodeId\":\"948\",\"huawei\":\"%s\",\"closeAd\":%d,"
            + "\"isShowSplashAd\":1,\"isShowVideoAd\":0,\"vacation\":2,\"adMode\":3,\"recordNumber\":\"粤ICP备001号\"}";
    /**
     * JUnit makes a new instance per test, so each test gets its own server, queue and request
     * count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // server.url("/") ends in a slash, so paths passed to RxHttp resolve under the server
        // root.
        RxHttp.setBaseUrl(server.url("/").toString());
        // The AdConfig fields are static, so they are reset here; otherwise a value left by an
        // earlier test could make an assertion pass.
        AdConfig.adDisable = false;
        AdConfig.AppRecordNumber = null;
        AdConfig.setSplashCodeId("keep");
        AdConfig.setVideoCodeId("keep");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs up to 1000 rounds, about 10 s of real time. Each round sleeps 10 ms so RxHttp's
     * background call can finish, then moves the paused main looper on 100 ms so posted callbacks
     * and delays run. The final assert fails with "timed out" if the condition never held.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Answers are served one per request in the order given. Every launch must finish and hand
     * over to MainActivity, whatever the answers were.
     */
    private LauncherActivity launch(MockResponse... answers) throws Exception {
        for (MockResponse answer : answers) {
            server.enqueue(answer);
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        runUntil(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launcher;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    private static String record(LauncherActivity launcher) {
        return ((TextView) launcher.findViewById(R.id.tvRecordNumber)).getText().toString();
    }

    @Test
    public void firstStartAsksPrivacyAgreeReachesMainNextStartSkipsDialog() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        LauncherActivity launcher = launch(json(String.format(FULL, "1.0", 0)));
        // takeRequest gives the first recorded request, here the launcher's form body.
        assertEquals("packageName=com.ndfgwe.msrt.weghg.huawei", server.takeRequest().getBody().readUtf8());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0") instanceof HomeFrament);

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The shown-dialog count is still 1, so the second start skipped the dialog because
        // agreement was remembered.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(again.isFinishing());
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Not agreed, so the next start asks again.
        Robolectric.buildActivity(StartActivity.class).setup();
        // A second dialog was shown because no agreement was stored after the refusal.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launcherAppliesFullConfigOnlyForCode200Status1() throws Exception {
        LauncherActivity launcher = launch(json(String.format(FULL, "1.0", 0)));
        assertEquals("887", AdConfig.getSplashCodeId());
        assertEquals("946", AdConfig.getVideoCodeId());
        assertFalse(AdConfig.adDisable);
        assertFalse(AdConfig.isShowSplashAd);
        assertTrue(AdConfig.isShowVideoAd);
        assertEquals(2, AdConfig.vacation);
        assertEquals(3, AdConfig.adMode);
        assertEquals("粤ICP备001号", record(launcher));

        // The channel's switch "1.2" turns ads off; closeAd 1 turns them off whatever the switch.
        launch(json(String.format(FULL, "1.2", 0)));
        assertTrue(AdConfig.adDisable);
        launch(json(String.format(FULL, "1.0", 1)));
        assertTrue(AdConfig.adDisable);

        // Otherwise only closeAd is read.
        AdConfig.setSplashCodeId("keep");
        AdConfig.AppRecordNumber = null;
        // With status 0, splashCodeId and recordNumber are ignored, so "keep" remains and the
        // record text is empty.
        launcher = launch(json("{\"code\":200,\"status\":0,\"splashCodeId\":\"1\",\"closeAd\":0,\"recordNumber\":\"x\"}"));
        assertEquals("keep", AdConfig.getSplashCodeId());
        assertFalse(AdConfig.adDisable);
        assertEquals("", record(launcher));
        // With code 500 the config is still skipped, yet closeAd 1 is applied and sets adDisable.
        launch(json("{\"code\":500,\"status\":1,\"splashCodeId\":\"1\",\"closeAd\":1}"));
        assertEquals("keep", AdConfig.getSplashCodeId());
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void launcherTriesThreeTimesThenGoesOn() throws Exception {
        MockResponse fail = new MockResponse().setResponseCode(500);
        // Three 500 answers use up all attempts, giving exactly 3 requests. The launcher still
        // reaches MainActivity, with AdConfig unchanged.
        launch(fail, fail, fail);
        assertEquals(3, server.getRequestCount());
        assertEquals("keep", AdConfig.getSplashCodeId());

        launch(fail, fail, json(String.format(FULL, "1.0", 0)));
        // The count keeps adding up across launches: 3 from before plus 3 here is 6, and the third
        // answer succeeds, so its code ids apply.
        assertEquals(6, server.getRequestCount());
        assertEquals("887", AdConfig.getSplashCodeId());
    }
}
