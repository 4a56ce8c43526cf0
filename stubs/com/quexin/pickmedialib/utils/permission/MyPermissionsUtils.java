// Stand-in for pickmedialib's MyPermissionsUtils: asks for runtime permissions and answers by the result.
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class MyPermissionsUtils {
    private static int seq;

    public interface HavePermissionListener {
        void havePermission();
        default void noPermission() {
        }
    }

    /** Calls havePermission() at once when all are granted, else asks (activity: a ComponentActivity). */
    public static void requestPermissionsTurn(Activity activity, String tip, HavePermissionListener listener,
                                              String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.havePermission();
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions_" + ++seq,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.havePermission();
                    } else {
                        listener.noPermission();
                    }
                });
        launcher[0].launch(permissions);
    }
}
