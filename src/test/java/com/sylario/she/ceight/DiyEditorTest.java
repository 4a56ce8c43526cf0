/*
 * Drives the DIY flow with Robolectric. A picked image opens in PictureEditActivity, each tool
 * screen adds its step to the shared ThisUtils.PICTURE_EDIT history, and undo, redo, compare and
 * save work on that list; PhotoActivity's save, share and re-photograph paths are checked as well.
 * Tool screens are not launched by the system: openTool builds the activity from the intent the
 * editor asked for and stores it in request, and finishTool hands the tool's result code back
 * against that intent, so the two must be called in pairs. The editor loads its image off the main
 * thread, which is why opening it ends in waitFor.
 */
package com.sylario.she.ceight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.she.ceight.activity.PhotoActivity;
import com.sylario.she.ceight.activity.picture.edit.BackgroundActivity;
import com.sylario.she.ceight.activity.picture.edit.GraffitiActivity;
import com.sylario.she.ceight.activity.picture.edit.MosaicActivity;
import com.sylario.she.ceight.activity.picture.edit.PictureEditActivity;
import com.sylario.she.ceight.activity.picture.edit.StickersActivity;
import com.sylario.she.ceight.activity.picture.edit.WrittenActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.util.ThisUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DiyEditorTest {
    /**
     * This is the very list the screens write to. An index is an undo position, step 0 is the
     * loaded picture, and every test here expects a newly opened editor to hold exactly one step.
     */
    private static final LinkedList<Bitmap> STEPS = ThisUtils.PICTURE_EDIT;
    private File image;
    /**
     * This is the intent of the tool opened last. finishTool answers it, so a second openTool
     * before finishTool would lose the first request.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisable = true;
        // The picked image is a solid blue 200×150 PNG. The pixel check at (100, 75) hits its
        // centre, and the save test expects these dimensions back.
        image = new File(App.getContext().getCacheDir(), "picked.png");
        try (FileOutputStream os = new FileOutputStream(image)) {
            solid(200, 150, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    @Test
    public void diyTabPicksAnImageIntoTheEditor() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_diy).performClick();
        idle();
        ShadowActivity shadow = shadowOf(main);
        // make, then a sticker: each opens the image picker; a cancelled pick opens nothing
        main.findViewById(R.id.iv_make).performClick();
        idle();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Clearing the queue means the null check below sees only a screen started by the
        // cancelled pick.
        shadow.clearNextStartedActivities();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadow.getNextStartedActivity());
        // the home tab has a list1 too: look inside the DIY tab
        View tab = (View) main.findViewById(R.id.iv_make).getParent().getParent();
        ((RecyclerView) tab.findViewById(R.id.list1)).getChildAt(1).performClick();
        idle();
        pick = shadow.getNextStartedActivityForResult().intent;
        // An OK result carrying the PNG's file Uri is what makes the DIY tab start the editor.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(PictureEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("clickPos", -1));
        // the editor opens with the picked image as step 0
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, edit).setup().get();
        // The image is decoded off the main thread, so the view stays empty until that work
        // finishes.
        waitFor(() -> shown(editor) != null);
        assertEquals(1, STEPS.size());
        assertEquals(Color.BLUE, shown(editor).getPixel(100, 75));
    }

    @Test
    public void eachEditorAddsOneStepOnSureAndNoneOnCancel() throws Exception {
        PictureEditActivity editor = openEditor();
        List<Integer> buttons = Arrays.asList(R.id.ib_picture_edit1, R.id.ib_picture_edit2,
                R.id.ib_picture_edit3, R.id.ib_picture_edit5, R.id.ib_picture_edit6);
        List<Class<? extends Activity>> tools = Arrays.asList(StickersActivity.class, WrittenActivity.class,
                BackgroundActivity.class, GraffitiActivity.class, MosaicActivity.class);
        // Sizes run from 1: for i = 0, cancel keeps 1 step and sure makes 2; after the fifth tool
        // the history holds 6 steps, indices 0 to 5.
        for (int i = 0; i < buttons.size(); i++) {
            Activity tool = openTool(editor, buttons.get(i), tools.get(i));
            finishTool(editor, tool, R.id.ib_picture_edit_item_cancel);
            assertEquals(i + 1, STEPS.size());
            assertSame(STEPS.getLast(), shown(editor));

            tool = openTool(editor, buttons.get(i), tools.get(i));
            RecyclerView items = tool.findViewById(R.id.recycler_picture_edit_item);
            // Only tools that have an item list get item 1 chosen; a tool without one is confirmed
            // as it is.
            if (items != null) {
                items.getChildAt(1).performClick();
            }
            finishTool(editor, tool, R.id.ib_picture_edit_item_sure);
            assertEquals(i + 2, STEPS.size());
            assertSame(STEPS.getLast(), shown(editor));
        }
        // after two undos, a new edit replaces the two later steps
        Bitmap kept = STEPS.get(3);
        editor.findViewById(R.id.ib_picture_edit_back).performClick();
        editor.findViewById(R.id.ib_picture_edit_back).performClick();
        assertSame(kept, shown(editor));
        addText(editor);
        assertEquals(5, STEPS.size());
        // the text step is the size of the step it was written on
        assertEquals(kept.getWidth(), STEPS.getLast().getWidth());
        assertEquals(kept.getHeight(), STEPS.getLast().getHeight());
        assertSame(kept, STEPS.get(3));
        assertSame(STEPS.getLast(), shown(editor));
    }

    @Test
    public void undoAndRedoStopAtBothEndsAndCompareShowsTheOriginal() throws Exception {
        PictureEditActivity editor = openEditor();
        View back = editor.findViewById(R.id.ib_picture_edit_back);
        View redo = editor.findViewById(R.id.ib_picture_edit_reback);
        addText(editor);
        addText(editor);
        // With steps 0, 1 and 2 and step 2 shown, the moves go back to 1 and then 0, and a third
        // back stays at 0. Redo then goes to 1 and 2, and a third redo stays at 2.
        int[] moves = {-1, -1, -1, 1, 1, 1};
        int[] expected = {1, 0, 0, 1, 2, 2};
        for (int i = 0; i < moves.length; i++) {
            (moves[i] < 0 ? back : redo).performClick();
            assertSame(STEPS.get(expected[i]), shown(editor));
        }
        View contrast = editor.findViewById(R.id.ib_picture_edit_contrast);
        View edited = editor.findViewById(R.id.iv_picture_edit);
        ImageView original = editor.findViewById(R.id.iv_picture_edit1);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Holding
        // compare hides the edited view and shows step 0 in the second image view; lifting
        // restores the edited view.
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, edited.getVisibility());
        assertSame(STEPS.get(0), ((BitmapDrawable) original.getDrawable()).getBitmap());
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, edited.getVisibility());
    }

    @Test
    public void saveWritesTheCurrentStepAtTheOriginalSize() throws Exception {
        // nothing changed, or every change undone: nothing to save
        List<String> before = saved();
        // Pass 0 saves an untouched editor. Pass 1 adds a background and undoes it, so step 0 is
        // shown again; both passes must end with the no-change toast and no new file.
        for (int edits = 0; edits < 2; edits++) {
            PictureEditActivity editor = openEditor();
            for (int i = 0; i < edits; i++) {
                addBackground(editor, 0);
                editor.findViewById(R.id.ib_picture_edit_back).performClick();
            }
            editor.findViewById(R.id.top_bar_right_image).performClick();
            assertEquals("没有做任何改变，无需保存！", ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
            assertEquals(before, saved());
        }
        // two background steps, each larger than the picked image; undo to the first and save
        PictureEditActivity editor = openEditor();
        addBackground(editor, 0);
        addBackground(editor, 1);
        editor.findViewById(R.id.ib_picture_edit_back).performClick();
        editor.findViewById(R.id.top_bar_right_image).performClick();
        // Saving finishes asynchronously, so the loop polls for the success toast.
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());
        // A successful save empties the shared history.
        assertTrue(STEPS.isEmpty());
        List<String> added = saved();
        // The new file is found by subtracting the names that were already in the image folder.
        added.removeAll(before);
        assertEquals(1, added.size());
        String path = new File(App.getContext().getImgPath(), added.get(0)).getAbsolutePath();
        assertTrue(path.endsWith(".jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertEquals(0xD8, Files.readAllBytes(new File(path).toPath())[1] & 0xFF); // JPEG's mark
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved picture comes back at the picked image's 200×150, not at the larger size of
        // the background step.
        assertEquals(200, saved.getWidth());
        assertEquals(150, saved.getHeight());
    }

    @Test
    public void photoIsSavedSharedOrTheScreenCloses() throws Exception {
        int before = saved().size();
        // The photo is 60×40; the share check below reads that width back from the shared file.
        ThisUtils.currentPhoto = solid(60, 40, Color.GREEN);
        Activity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // while the storage permission is asked for, nothing is saved and the screen stays
        photo.findViewById(R.id.qtv_save).performClick();
        // This check relies on no toast having been shown earlier in this run.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(photo.isFinishing());
        assertEquals(before, saved().size());
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission answer is delivered by hand with the request code the screen used when
        // asking.
        photo.onRequestPermissionsResult(shadowOf(photo).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.isFinishing());
        assertEquals(before + 1, saved().size());

        photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // The permission granted above is still in effect, so sharing saves at once. It adds a
        // second file and starts a chooser that wraps an ACTION_SEND carrying a fileprovider Uri.
        photo.findViewById(R.id.qtv_share).performClick();
        assertEquals(before + 2, saved().size());
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sylario.she.ceight.fileprovider", uri.getAuthority());
        // The Uri's last path segment names the saved file in the image folder.
        assertEquals(60, BitmapFactory.decodeFile(new File(App.getContext().getImgPath(),
                uri.getLastPathSegment()).getPath()).getWidth());

        // re-photograph recycles the photo, which the screen no longer shows
        photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        photo.findViewById(R.id.qtv_rephotograph).performClick();
        assertTrue(photo.isFinishing());
        assertNull(((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable());
        assertNull(ThisUtils.currentPhoto);
        photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Once the photo is gone, a new PhotoActivity shows the failure toast and closes.
        assertEquals("拍摄失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.isFinishing());
    }

    private PictureEditActivity openEditor() throws InterruptedException {
        // The image path is passed straight in the paramsPath extra, skipping the DIY tab and the
        // picker.
        Intent intent = new Intent(App.getContext(), PictureEditActivity.class)
                .putExtra("paramsPath", image.getPath());
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        waitFor(() -> shown(editor) != null);
        return editor;
    }

    /** Clicks an editor button and starts the tool it asks for, as the system would. */
    private Activity openTool(PictureEditActivity editor, int button, Class<? extends Activity> type) {
        editor.findViewById(button).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The build fails here if the button asked for a different tool class.
        assertEquals(type.getName(), request.getComponent().getClassName());
        Activity tool = Robolectric.buildActivity(type, request).setup().get();
        idle();
        return tool;
    }

    /** Clicks cancel or sure in the tool and hands its result back to the editor. */
    private void finishTool(PictureEditActivity editor, Activity tool, int button) {
        tool.findViewById(button).performClick();
        assertTrue(tool.isFinishing());
        // The data is passed as null, so the editor's handling can only rest on the result code
        // and on state held outside the intent.
        shadowOf(editor).receiveResult(request, shadowOf(tool).getResultCode(), null);
        idle();
    }

    private void addText(PictureEditActivity editor) {
        Activity tool = openTool(editor, R.id.ib_picture_edit2, WrittenActivity.class);
        ((EditText) tool.findViewById(R.id.et_written)).setText("你好");
        // Idling before sure lets work posted by the text change run first.
        idle();
        finishTool(editor, tool, R.id.ib_picture_edit_item_sure);
    }

    /**
     * item is the position in the background list.
     */
    private void addBackground(PictureEditActivity editor, int item) {
        Activity tool = openTool(editor, R.id.ib_picture_edit3, BackgroundActivity.class);
        ((RecyclerView) tool.findViewById(R.id.recycler_picture_edit_item)).getChildAt(item).performClick();
        finishTool(editor, tool, R.id.ib_picture_edit_item_sure);
    }

    /**
     * This returns null until the editor has put a BitmapDrawable in its main image view.
     */
    private static Bitmap shown(Activity editor) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_picture_edit)).getDrawable();
        return d == null ? null : d.getBitmap();
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static List<String> saved() {
        // The list is copied into an ArrayList so callers can removeAll from it.
        return new ArrayList<>(Arrays.asList(new File(App.getContext().getImgPath()).list()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's worker thread finish and its posted work run on the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, roughly five seconds. The final assert turns
        // a timeout into a failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
