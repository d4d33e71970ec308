/*
 * Drives MainActivity's layer handling under Robolectric: adding layers from the camera, the
 * gallery and a share intent, the per-layer popup, the draggable layer list, touch gestures on the
 * selected layer and a configuration change. The tests read results straight from the activity's
 * fields, such as sLayer, sViewLayer, sFrame, sDragLayout and sPositionLayerSelected. Small
 * helpers reach into the view tree: shown reads a layer's bitmap, row and popup reach a list row
 * and its popup items, and touch builds multi-pointer events. withPictures seeds the activity with
 * a given number of 40 by 20 gallery pictures, so most tests start from a known layer count.
 */
package sct;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import sct.manager.TouchImageView;
import sct.sphoto.R;

public class LayersTest extends AppHost {
    /**
     * Casts the layer view to ImageView and its drawable to BitmapDrawable, so it throws
     * ClassCastException if a layer draws anything else. The flip and rotate checks inspect the
     * bitmap it returns, which is the one the layer draws right now.
     */
    private static Bitmap shown(MainActivity activity, int layer) {
        return ((BitmapDrawable) ((ImageView) activity.sViewLayer.get(layer)).getDrawable()).getBitmap();
    }

    /**
     * The tests treat the child index of sDragLayout as the layer position, comparing row indexes
     * directly with sLayer and sViewLayer indexes.
     */
    private static View row(MainActivity activity, int position) {
        return activity.sDragLayout.getChildAt(position);
    }

    /** Opens the layer popup from the row's edit icon and returns its items. */
    private static ViewGroup popup(MainActivity activity, int position) {
        // The popup is taken as the latest popup window the application shadow recorded, so after
        // several taps the most recently opened one is returned.
        tap(row(activity, position).findViewById(R.id.click_remove));
        PopupWindow window = shadowOfApp().getLatestPopupWindow();
        // Fails here if the tap opened nothing, rather than returning the content of an older,
        // closed window.
        assertTrue(window.isShowing());
        return (ViewGroup) window.getContentView();
    }

    private static MainActivity withPictures(int count) throws Exception {
        MainActivity activity = launch();
        // Each picture gets its own file name (p0.png, p1.png, ...), so a count of 3 adds three
        // separate layers, which the size check then confirms.
        for (int i = 0; i < count; i++) addFromGallery(activity, pictureFile("p" + i + ".png", picture(40, 20)));
        assertEquals(count, activity.sLayer.size());
        return activity;
    }

    /**
     * Takes x,y pairs, one pair per pointer, and gives pointer i the id i. For example,
     * touch(ACTION_MOVE, 100, 100, 100, 300) yields pointer 0 at (100,100) and pointer 1 at
     * (100,300). An odd trailing value is dropped by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and x and y precision are 1. Meta
        // state, button state, device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The first camera tap only requests CAMERA and starts nothing. After the grant, a second tap
     * starts an image-capture intent. The test writes a 30 by 30 JPEG to that intent's output uri
     * itself, then returns RESULT_OK, and the new layer must be 30 pixels wide.
     */
    @Test
    public void cameraAsksItsPermissionThenItsPhotoBecomesALayer() throws Exception {
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.iAddCollection));
        tap(dialog().findViewById(R.id.imgdlCCamera));
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        grant(CAMERA);
        tap(activity.findViewById(R.id.iAddCollection));
        tap(dialog().findViewById(R.id.imgdlCCamera));
        ShadowActivity.IntentForResult capture = startedForResult(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("sct.sphoto.provider", output.getAuthority());
        // The result below passes null data, so the 30 pixel width checked afterwards can only
        // come from what is written to this uri.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            picture(30, 30).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.sLayer.size());
        assertEquals(30, shown(activity, 0).getWidth());
    }

    /**
     * One gallery pick must show at its own 40 pixel width and make the layer list visible.
     */
    @Test
    public void galleryPickBecomesALayer() throws Exception {
        MainActivity activity = withPictures(1);
        assertEquals(40, shown(activity, 0).getWidth());
        assertEquals(View.VISIBLE, activity.sDragLayout.getVisibility());
    }

    /**
     * A start by ACTION_SEND with an image in EXTRA_STREAM must open directly with that image as
     * the only layer.
     */
    @Test
    public void sharedImageOpensAsALayer() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())
                .putExtra(Intent.EXTRA_STREAM, pictureFile("shared.png", picture(40, 20)));
        MainActivity activity = start(send).get();
        assertEquals(1, activity.sLayer.size());
        assertEquals(20, shown(activity, 0).getHeight());
        // it lies on the laid-out frame, centred across it as a gallery pick is (TouchImageView starts 1 px in)
        RectF placed = new RectF(0, 0, 40, 20);
        ((ImageView) activity.sViewLayer.get(0)).getImageMatrix().mapRect(placed);
        // Mapping the 40 by 20 bitmap rectangle through the image matrix gives where it is drawn.
        // It must lie inside the frame, and its centre must be within 1 px of half the frame
        // width; the 1 px tolerance covers the inset noted above.
        assertTrue(new RectF(0, 0, activity.sFrame.getWidth(), activity.sFrame.getHeight()).contains(placed));
        assertEquals(activity.sFrame.getWidth() / 2f, placed.centerX(), 1);
    }

    /**
     * Checks the five popup items and their order, then uses them by index: 2 flips horizontally,
     * 3 flips vertically, 1 rotates by 90 degrees, 0 starts the external editor and 4 deletes.
     */
    @Test
    public void layerPopupRotatesFlipsEditsInTheImageEditorAndDeletes() throws Exception {
        grant(WRITE_EXTERNAL_STORAGE);
        MainActivity activity = withPictures(1);
        ViewGroup items = popup(activity, 0);
        String[] titles = {"Edit", "Rotate 90°", "Flip horizontal", "Flip vertical", "Delete"};
        assertEquals(titles.length, items.getChildCount());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) items).getOrientation());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) items.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        PopupWindow window = shadowOfApp().getLatestPopupWindow();

        tap(items.getChildAt(2)); // horizontal: the red quarter goes from the left to the right
        // (39, 0) is the top-right corner and (0, 0) the top-left corner of the 40 by 20 bitmap,
        // so each flip is judged by corner colours alone.
        assertEquals(Color.RED, shown(activity, 0).getPixel(39, 0));
        assertEquals(Color.BLUE, shown(activity, 0).getPixel(0, 0));
        tap(items.getChildAt(3)); // vertical: and from the top to the bottom
        assertEquals(Color.RED, shown(activity, 0).getPixel(39, 19));
        // A 90 degree turn swaps the sides, so 40 by 20 becomes 20 by 40. assertSame then requires
        // the list row's icon to be the very bitmap object the layer shows.
        tap(items.getChildAt(1));
        assertEquals(20, shown(activity, 0).getWidth());
        assertEquals(40, shown(activity, 0).getHeight());
        assertSame(shown(activity, 0), activity.sLayer.get(0).getIcon());
        // Rotate and flip leave the popup open so they can be chained. Edit, below, is the item
        // that closes it.
        assertTrue(window.isShowing());

        tap(items.getChildAt(0));
        assertFalse(window.isShowing());
        // The editor request is recognised by LAYER_EDITOR and ACTION_EDIT. The reply carries the
        // edited image uri under extra-output-uri with bitmap-changed set to true, and the layer
        // must then show the 10 pixel wide edited picture.
        ShadowActivity.IntentForResult edit = startedForResult(activity);
        assertEquals(MainActivity.LAYER_EDITOR, edit.requestCode);
        assertEquals(Intent.ACTION_EDIT, edit.intent.getAction());
        Intent edited = new Intent().putExtra("extra-output-uri", pictureFile("edited.png", picture(10, 10)))
                .putExtra("bitmap-changed", true);
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, edited);
        assertEquals(10, shown(activity, 0).getWidth());

        // A fresh popup is opened because the earlier one closed on Edit. Deleting the only layer
        // must empty sLayer and sFrame and hide the list.
        tap(popup(activity, 0).getChildAt(4));
        assertEquals(0, activity.sLayer.size());
        assertEquals(0, activity.sFrame.getChildCount());
        assertEquals(View.GONE, activity.sDragLayout.getVisibility());
    }

    /**
     * Uses three layers so that moving a row and removing the middle one can both be seen.
     * Selecting a row sets sPositionLayerSelected and the check flag to 1. Of the views compared,
     * only the selected layer's view is clickable.
     */
    @Test
    public void layerListSelectsHidesReordersRemovesAndToggles() throws Exception {
        MainActivity activity = withPictures(3);
        View first = activity.sViewLayer.get(0), last = activity.sViewLayer.get(2);
        activity.sDragLayout.performItemClick(row(activity, 0), 0, 0);
        assertEquals(0, activity.sPositionLayerSelected);
        assertEquals(1, activity.sLayer.get(0).getCheck());
        assertEquals(0, activity.sLayer.get(2).getCheck());
        assertTrue(first.isClickable());
        assertFalse(last.isClickable());

        // ivShow toggles the layer: one tap sets status 0 and the view GONE, and a second tap
        // makes it VISIBLE again.
        tap(row(activity, 1).findViewById(R.id.ivShow));
        assertEquals(0, activity.sLayer.get(1).getStatus());
        assertEquals(View.GONE, activity.sViewLayer.get(1).getVisibility());
        idle();
        tap(row(activity, 1).findViewById(R.id.ivShow));
        assertEquals(View.VISIBLE, activity.sViewLayer.get(1).getVisibility());

        activity.sDragLayout.moveItem(0, 2); // what a drag by the handle ends in
        idle();
        // Moving 0 to 2 turns the order [first, middle, last] into [middle, last, first]. The same
        // view objects move in both sViewLayer and sFrame, and the selection follows the moved row
        // to 2.
        assertSame(first, activity.sViewLayer.get(2));
        assertSame(first, activity.sFrame.getChildAt(2));
        assertSame(last, activity.sFrame.getChildAt(1));
        assertEquals(2, activity.sPositionLayerSelected);

        activity.sDragLayout.removeItem(1); // what a fling of the row ends in
        // settle polls up to 20 rounds until sLayer holds two entries. Row 1 now holds the layer
        // that started last, so its view must be the one removed.
        settle(() -> activity.sLayer.size() == 2, 20);
        assertEquals(2, activity.sFrame.getChildCount());
        assertFalse(activity.sViewLayer.contains(last));

        // mLayerNavigation toggles the list's visibility while layers exist.
        tap(activity.mLayerNavigation);
        assertEquals(View.GONE, activity.sDragLayout.getVisibility());
        tap(activity.mLayerNavigation);
        assertEquals(View.VISIBLE, activity.sDragLayout.getVisibility());
    }

    /**
     * With no layers, the arrow only shows the sAddNewFrames string as a toast.
     */
    @Test
    public void arrowWithNoLayersShowsAToast() {
        MainActivity activity = launch();
        tap(activity.mLayerNavigation);
        assertEquals(activity.getString(R.string.sAddNewFrames), toast());
    }

    /**
     * Deleting row 2 of three moves the selection to row 1 and makes that view clickable. A layer
     * marked as a frame then stays unclickable even when selected, and a drag across it from (5,5)
     * to (50,50) must leave its image matrix unchanged.
     */
    @Test
    public void deletingTheLastRowSelectsTheOneBeforeAndAFrameIsNeverTouchable() throws Exception {
        MainActivity activity = withPictures(3);
        tap(popup(activity, 2).getChildAt(4));
        assertEquals(1, activity.sPositionLayerSelected);
        assertEquals(1, activity.sLayer.get(1).getCheck());
        assertTrue(activity.sViewLayer.get(1).isClickable());

        activity.sLayer.get(0).setIsFrame(true);
        activity.sDragLayout.performItemClick(row(activity, 0), 0, 0);
        assertEquals(0, activity.sPositionLayerSelected);
        assertFalse(activity.sViewLayer.get(0).isClickable());
        // A copy is taken so the comparison below is with the values from before the drag, not
        // with the object the view keeps.
        Matrix before = new Matrix(((ImageView) activity.sViewLayer.get(0)).getImageMatrix());
        activity.sViewLayer.get(0).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        activity.sViewLayer.get(0).dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50));
        assertEquals(before, ((ImageView) activity.sViewLayer.get(0)).getImageMatrix());
    }

    /**
     * One finger moving from (10,10) to (30,50) must shift the image by exactly (20,40). A second
     * pointer then goes down at (200,100) beside the first at (100,100), and the move brings it to
     * (100,300). The span doubles from 100 to 200 px and the line between the fingers turns from
     * horizontal to vertical, so the matrix must scale by 2 relative to its scale after the drag
     * and rotate by 90 degrees.
     */
    @Test
    public void selectedLayerMovesUnderOneFingerAndZoomsAndRotatesUnderTwo() throws Exception {
        MainActivity activity = withPictures(1);
        TouchImageView view = (TouchImageView) activity.sViewLayer.get(0);
        float[] start = new float[9], moved = new float[9], zoomed = new float[9];
        view.getImageMatrix().getValues(start);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 50));
        view.getImageMatrix().getValues(moved);
        assertEquals(start[Matrix.MTRANS_X] + 20, moved[Matrix.MTRANS_X], 0.01);
        assertEquals(start[Matrix.MTRANS_Y] + 40, moved[Matrix.MTRANS_Y], 0.01);

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // ACTION_POINTER_DOWN carries the index of the pointer going down in its upper bits.
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT names pointer index 1.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100));
        // The fingers go from 100 px apart side by side to 200 px apart one over the other.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        view.getImageMatrix().getValues(zoomed);
        // For scale s and rotation a, MSCALE_X is s·cos a and MSKEW_Y is s·sin a, so hypot
        // recovers s and atan2 recovers a. At 90 degrees, MSCALE_X is about 0 and MSKEW_Y is about
        // twice the scale after the drag.
        double scale = Math.hypot(zoomed[Matrix.MSCALE_X], zoomed[Matrix.MSKEW_Y]);
        double angle = Math.toDegrees(Math.atan2(zoomed[Matrix.MSKEW_Y], zoomed[Matrix.MSCALE_X]));
        assertEquals(2 * moved[Matrix.MSCALE_X], scale, 0.01);
        assertEquals(90, angle, 0.01);
    }

    /**
     * After the switch to landscape through the controller, the activity instance must stay the
     * same. Every layer must keep its frame index and get FrameLayout params sized to the new
     * display.
     */
    @Test
    public void configurationChangeResizesEveryLayerAndKeepsTheirOrder() throws Exception {
        ActivityController<MainActivity> controller = start(launcherIntent());
        MainActivity activity = controller.get();
        for (int i = 0; i < 2; i++) addFromGallery(activity, pictureFile("c" + i + ".png", picture(40, 20)));
        View first = activity.sViewLayer.get(0), second = activity.sViewLayer.get(1);

        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = activity.getResources().getConfiguration();
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        assertSame(first, activity.sFrame.getChildAt(0));
        assertSame(second, activity.sFrame.getChildAt(1));
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Width above height proves the landscape qualifier took effect before the per-layer size
        // checks run.
        assertTrue(width > height);
        for (View layer : activity.sViewLayer) {
            assertEquals(width, layer.getLayoutParams().width);
            assertEquals(height, layer.getLayoutParams().height);
            assertTrue(layer.getLayoutParams() instanceof FrameLayout.LayoutParams);
        }
    }
}
