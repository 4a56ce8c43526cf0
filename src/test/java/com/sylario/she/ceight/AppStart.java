/*
 * Builds each screen with Robolectric and moves on only when the current screen asks to start
 * another one. For each screen it polls the started-activity queue for up to 20 seconds while
 * advancing the main looper. It then builds the requested class with that intent, so the extras
 * reach it. Each screen is printed with the title of its first shown QMUITopBar, or the activity
 * title when it has none.
 */
package com.sylario.she.ceight;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sylario.she.ceight.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import adserver.AdConfigServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (README: not a test). It serves the ad
 * configuration from stubs/ on the loopback address of the base_url setting, starts StartActivity,
 * agrees to the privacy dialog and prints each screen it reaches until MainActivity shows its first tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port is read from a string resource, so an activity must exist before the ad server
        // can be started on that port.
        Activity app = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Uri.getPort returns -1 when base_url carries no explicit port.
        int port = Uri.parse(app.getString(R.string.base_url)).getPort();
        AdConfigServer.start(port, new File("stubs/adserver/ad-config.json"));
        print(app);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The agree button is clicked only when a dialog is actually showing; otherwise the walk
        // starts at once.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + " -> 同意");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Activity current = app;
        while (!(current instanceof MainActivity)) {
            Intent next = null;
            // Each round moves looper time 100 ms ahead but sleeps only 50 ms, so delayed posts
            // and work from other threads both get to run. For example, a start posted 3000 ms
            // ahead is reached after about 30 rounds.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(current).getNextStartedActivity();
            }
            // No screen was started within the limit, so the run ends here quietly instead of
            // failing.
            if (next == null) {
                System.out.println("stopped at " + current.getClass().getSimpleName());
                return;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Work posted during setup has to run before the title is read.
            shadowOf(Looper.getMainLooper()).idle();
            print(current);
        }
    }

    private static void print(Activity activity) {
        QMUITopBar bar = topBar(activity.getWindow().getDecorView());
        System.out.println("screen: " + activity.getClass().getSimpleName() + " 「" + (bar != null ? bar.getTitle() : activity.getTitle()) + "」");
    }

    /**
     * Depth-first search in child order: the first QMUITopBar that is shown, meaning it and all of
     * its ancestors are visible, wins. Returns null when there is none.
     */
    private static QMUITopBar topBar(View view) {
        if (view instanceof QMUITopBar && view.isShown()) {
            return (QMUITopBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QMUITopBar bar = topBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
