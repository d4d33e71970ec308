/*
 * Exercises MainActivity's menu, save dialog, saved-picture dialog, sharing and back-key handling,
 * and calls PictureManager.clipTransparent directly. Saved files are found by listing
 * MyConstant.FOLDERSDCARDIMAGE before and after an action and taking the one new name, so the save
 * tests need nothing else writing to that folder meanwhile. The expected saved size comes from
 * content: the bounds of the non-transparent pixels of PictureManager.combineProgress over sFrame.
 * One test registers MediaScanner under the MediaStore authority so that opening the gallery can
 * be traced to the path it scanned.
 */
package sct;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

import sct.manager.PictureManager;
import sct.sphoto.R;
import sct.tutorial.TutorialActivity;
import sct.util.MyConstant;

public class MenuSaveTest extends AppHost {
    /** The device's media scanner: each scanned file gets a content uri of its own. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static so the test can read, after the activity's call, the last path passed in. It is
         * never reset, so it keeps the most recent call's path for the rest of the run.
         */
        static String scanned;

        /**
         * Handles every method name the same way: it records the path argument and returns
         * EXTRA_STREAM as the external images uri with an id from the path's hash. The 0x7fffffff
         * mask clears the sign bit so the id is never negative.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            scanned = path;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    String.valueOf(path.hashCode() & 0x7fffffff)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Insert returns the given uri with 1 appended, so an insert looks successful. Query
         * returns null, and update and delete report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Every test that starts here has storage granted before launch and exactly one 40 by 20
     * layer.
     */
    private static MainActivity withPicture() throws Exception {
        grant(WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        addFromGallery(activity, pictureFile("m.png", picture(40, 20)));
        return activity;
    }

    /**
     * Opens the menu, chooses Save and returns the dialog that shows, whose buttons the callers
     * tap by id.
     */
    private static Dialog openSaveDialog(MainActivity activity) {
        tap(activity.findViewById(R.id.iButtonMenu));
        tap(activity.findViewById(R.id.lSave));
        return dialog();
    }

    /**
     * An empty string means no value was entered. The validation test fills one field and leaves
     * the other empty, then tries a non-numeric width.
     */
    private static void size(Dialog dialog, String width, String height) {
        ((TextView) dialog.findViewById(R.id.etWidth)).setText(width);
        ((TextView) dialog.findViewById(R.id.etHeight)).setText(height);
    }

    private static Set<String> pictures() {
        // File.list returns null when the folder does not exist yet. That case counts as empty, so
        // the first save still gives a difference of one file.
        String[] names = new File(MyConstant.FOLDERSDCARDIMAGE).list();
        return new HashSet<>(Arrays.asList(names == null ? new String[0] : names));
    }

    private static File newPicture(Set<String> before) {
        Set<String> now = pictures();
        now.removeAll(before);
        // Fails unless exactly one file appeared since before was taken, which catches a save that
        // writes nothing and one that writes two files.
        assertEquals(1, now.size());
        return new File(MyConstant.FOLDERSDCARDIMAGE, now.iterator().next());
    }

    /** The bounds of the pixels that are not fully transparent. */
    private static Rect content(Bitmap bitmap) {
        // Starts as an inverted, empty rectangle, so the first non-transparent pixel's union sets
        // it exactly. For example, green in columns 2 to 5 gives a width of 4. If no pixel
        // qualifies it stays inverted, and a 40 by 20 bitmap would give width -40.
        Rect r = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) r.union(x, y, x + 1, y + 1);
        return r;
    }

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Keeps only the last intent that started(activity) returns.
        for (Intent intent : started(activity)) last = intent;
        return last;
    }

    private static void key(Activity activity, int code) {
        // Both a down and an up event are dispatched, so the activity sees a whole key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        for (int i = 0; i < 7; i++) idle();
    }

    /**
     * Choosing Tutorial in the menu must start TutorialActivity and hide sMenu. The tutorial is
     * then set up on its own: the text view before Close must lay out its text no taller than
     * itself, and tapping Close finishes the activity.
     */
    @Test
    public void tutorialOpensFromTheMenuAndCloses() {
        MainActivity activity = launch();
        started(activity);
        tap(activity.findViewById(R.id.iButtonMenu));
        tap(activity.findViewById(R.id.lTutorial));
        assertEquals(TutorialActivity.class.getName(), lastStarted(activity).getComponent().getClassName());
        assertEquals(View.GONE, activity.sMenu.getVisibility());

        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        View close = tutorial.findViewById(R.id.btTutorialClose);
        TextView text = (TextView) ((ViewGroup) close.getParent()).getChildAt(0);
        assertTrue(text.getLayout().getHeight() <= text.getHeight()); // the whole text shows above Close
        tap(close);
        assertTrue(tutorial.isFinishing());
    }

    /**
     * The menu button and the menu key both toggle sMenu without opening the drawer, and a touch
     * at (1,1) sent to the activity hides it. Show frames starts checked. Unchecking it hides
     * lBottom and changes the box's label, and a second launch must come up with the box
     * unchecked, so the choice outlives the activity.
     */
    @Test
    public void menuButtonAndKeyToggleTheMenuATouchOutsideHidesItAndShowFramesIsRemembered() {
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.iButtonMenu));
        assertEquals(View.VISIBLE, activity.sMenu.getVisibility());
        tap(activity.findViewById(R.id.iButtonMenu));
        assertEquals(View.GONE, activity.sMenu.getVisibility());
        key(activity, KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, activity.sMenu.getVisibility());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, activity.sMenu.getVisibility());

        CheckBox showFrames = activity.findViewById(R.id.checkShowFrame);
        assertTrue(showFrames.isChecked());
        tap(showFrames);
        assertEquals(View.GONE, activity.findViewById(R.id.lBottom).getVisibility());
        assertEquals(activity.getString(R.string.string_menu_show_frame), showFrames.getText().toString());

        MainActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.lBottom).getVisibility());
        assertFalse(((CheckBox) again.findViewById(R.id.checkShowFrame)).isChecked());
        tap(again.findViewById(R.id.checkShowFrame));
        assertEquals(View.VISIBLE, again.findViewById(R.id.lBottom).getVisibility());
    }

    /**
     * The expected size is taken from the combined frame before saving, and the saved PNG must
     * match those opaque bounds exactly. A second dialog must then replace the save dialog and
     * name the file under SPhoto/.
     */
    @Test
    public void saveWritesTheClippedPictureIntoTheSPhotoFolderAndShowsTheSavedDialog() throws Exception {
        MainActivity activity = withPicture();
        Dialog save = openSaveDialog(activity);
        assertEquals(activity.getString(R.string.save_question),
                ((TextView) save.findViewById(R.id.tvAdsMessage)).getText().toString());
        Rect content = content(PictureManager.combineProgress(activity.sFrame));
        Set<String> before = pictures();
        tap(save.findViewById(R.id.btAdsSave));
        assertFalse(save.isShowing());
        assertTrue(activity.sImageSaved);

        File file = newPicture(before);
        assertTrue(file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(content.width(), saved.getWidth());
        assertEquals(content.height(), saved.getHeight());
        Dialog done = dialog();
        assertNotSame(save, done);
        assertEquals(activity.getString(R.string.st_image_save_to) + "\nSPhoto/" + file.getName(),
                ((TextView) done.findViewById(R.id.tvSaveTo)).getText().toString());
    }

    /**
     * A new ARGB_8888 bitmap is fully transparent. Saving it must give the error toast, write no
     * file, leave the save dialog as the latest dialog and keep sImageSaved false.
     */
    @Test
    public void aFullyTransparentPictureIsNeitherSavedNorShownAsSaved() throws Exception {
        grant(WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        addFromGallery(activity, pictureFile("t.png", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        Dialog save = openSaveDialog(activity);
        Set<String> before = pictures();
        tap(save.findViewById(R.id.btAdsSave));
        assertEquals("Error can not save image.", toast());
        assertEquals(before, pictures());
        assertSame(save, dialog()); // no saved-picture dialog
        assertFalse(activity.sImageSaved);
    }

    /**
     * One empty field gives the blank-size toast, and a non-numeric width gives the save error;
     * both leave the dialog open. With JPEG chosen and 600 by 300 entered, the file ends in .jpeg.
     * It must fit within 600 by 300 and be wider than the 40 pixel source, so the entered size
     * bounds the output rather than being matched exactly.
     */
    @Test
    public void widthAndHeightAreGivenBothOrNeitherAndMustBeNumbers() throws Exception {
        MainActivity activity = withPicture();
        Dialog save = openSaveDialog(activity);
        size(save, "100", "");
        tap(save.findViewById(R.id.btAdsSave));
        assertEquals(activity.getString(R.string.str_notify_picture_width_height_blank), toast());
        assertTrue(save.isShowing());
        size(save, "wide", "10");
        tap(save.findViewById(R.id.btAdsSave));
        assertTrue(toast().startsWith("Error can not save image"));
        assertTrue(save.isShowing());

        ((RadioButton) save.findViewById(R.id.rbJPEG)).setChecked(true);
        size(save, "600", "300");
        Set<String> before = pictures();
        tap(save.findViewById(R.id.btAdsSave));
        assertFalse(save.isShowing());
        File file = newPicture(before);
        assertTrue(file.getName().endsWith(".jpeg"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertTrue(saved.getWidth() <= 600 && saved.getHeight() <= 300);
        assertTrue(saved.getWidth() > 40);
    }

    /**
     * Choosing No counts as saved: sImageSaved becomes true and the dialog closes. Rate starts an
     * ACTION_VIEW intent for the app's store page. With the only layer hidden through ivShow, Save
     * answers with the sNoChange toast and closes the dialog.
     */
    @Test
    public void noCountsAsSavedRateOpensTheStoreAndAHiddenPictureIsNoChange() throws Exception {
        MainActivity activity = withPicture();
        assertFalse(activity.sImageSaved);
        tap(openSaveDialog(activity).findViewById(R.id.btAdsNoSave));
        assertTrue(activity.sImageSaved);
        assertFalse(dialog().isShowing());

        started(activity);
        tap(openSaveDialog(activity).findViewById(R.id.btAdsRate));
        Intent store = lastStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=sct.sphoto", store.getDataString());

        tap(activity.sDragLayout.getChildAt(0).findViewById(R.id.ivShow));
        Dialog save = openSaveDialog(activity);
        tap(save.findViewById(R.id.btAdsSave));
        assertEquals(activity.getString(R.string.sNoChange), toast());
        assertFalse(save.isShowing());
    }

    /**
     * Share in the saved dialog starts a chooser wrapping an ACTION_SEND whose stream uri has the
     * sct.sphoto.provider authority. The editor reply with a 12 by 12 picture must be saved as a
     * new file. Its name is the text after the last slash in the toast.
     */
    @Test
    public void savedDialogSharesEditsIntoANewPictureAndOpensTheNewestInTheGallery() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        MainActivity activity = withPicture();
        tap(openSaveDialog(activity).findViewById(R.id.btAdsSave));
        Dialog done = dialog();

        started(activity);
        tap(done.findViewById(R.id.dialog_ll_im_share));
        Intent share = lastStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("sct.sphoto.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        tap(done.findViewById(R.id.dialog_ll_im_editor));
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = startedForResult(activity);
        assertEquals(MainActivity.IMAGE_EDITOR, edit.requestCode);
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra-output-uri", pictureFile("e.png", picture(12, 12))).putExtra("bitmap-changed", true));
        String savedTo = toast();
        assertTrue(savedTo.startsWith(activity.getString(R.string.st_image_save_to)));
        File edited = new File(MyConstant.FOLDERSDCARDIMAGE, savedTo.substring(savedTo.lastIndexOf('/') + 1));
        assertEquals(12, BitmapFactory.decodeFile(edited.getPath()).getWidth());

        // Gallery opens the newest picture, whatever order the folder lists them in.
        new File(MyConstant.FOLDERSDCARDIMAGE, "SPhoto_extra.png").createNewFile();
        // Timestamps fall one minute per listing position from a fixed base, so files[0] is the
        // newest whatever order the folder lists them in. The scanner must then receive exactly
        // that file's absolute path.
        File[] files = new File(MyConstant.FOLDERSDCARDIMAGE).listFiles();
        for (int i = 0; i < files.length; i++) {
            files[i].setLastModified(1_000_000_000_000L - i * 60_000L);
        }
        tap(done.findViewById(R.id.dialog_ll_im_gallery));
        // settle polls up to 40 rounds for a VIEW intent. peekNextStartedActivity does not consume
        // the intent, so getNextStartedActivity below still returns it.
        assertTrue(settle(() -> {
            Intent view = shadowOf(activity).peekNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction());
        }, 40));
        assertEquals(files[0].getAbsolutePath(), MediaScanner.scanned);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority(),
                shadowOf(activity).getNextStartedActivity().getData().getAuthority());
    }

    /**
     * With no layer, Share gives sNoChange, and with a layer but no connection it gives
     * sConnectionInternet. Once online, it starts a chooser for a PNG whose decoded size matches
     * the combined frame's opaque bounds, and it hides the menu.
     */
    @Test
    public void menuShareNeedsAShownLayerAndAConnection() throws Exception {
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.iButtonMenu));
        tap(activity.findViewById(R.id.lShare));
        assertEquals(activity.getString(R.string.sNoChange), toast());

        addFromGallery(activity, pictureFile("s.png", picture(40, 20)));
        online(false);
        tap(activity.findViewById(R.id.iButtonMenu));
        tap(activity.findViewById(R.id.lShare));
        assertEquals(activity.getString(R.string.sConnectionInternet), toast());

        online(true);
        started(activity);
        tap(activity.findViewById(R.id.iButtonMenu));
        tap(activity.findViewById(R.id.lShare));
        Intent chooser = lastStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver()
                .openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        Rect content = content(PictureManager.combineProgress(activity.sFrame));
        assertEquals(content.width(), shared.getWidth());
        assertEquals(content.height(), shared.getHeight());
        assertEquals(View.GONE, activity.sMenu.getVisibility());
    }

    /**
     * Each back press closes one thing in turn: first the open drawer, then the menu, then it
     * shows the save dialog instead of finishing. Once No marks the picture as saved, the next
     * back finishes the activity.
     */
    @Test
    public void backClosesTheDrawerThenTheMenuThenOffersTheSaveDialogAndLeavesOnceSaved() throws Exception {
        MainActivity activity = launch();
        addFromGallery(activity, pictureFile("b.png", picture(40, 20)));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        key(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        tap(activity.findViewById(R.id.iButtonMenu));
        key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.sMenu.getVisibility());
        key(activity, KeyEvent.KEYCODE_BACK);
        Dialog save = dialog();
        assertTrue(save.isShowing());
        assertNotNull(save.findViewById(R.id.rgPictureSaveOption));
        assertFalse(activity.isFinishing());
        tap(save.findViewById(R.id.btAdsNoSave));
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    /**
     * An all-transparent bitmap clips to null. Green fills columns 2 to 5 and rows 3 to 7
     * inclusive, so the result is 4 by 5. Its pixel (3,4) maps back to (5,7), the source's
     * bottom-right opaque corner.
     */
    @Test
    public void clipTransparentKeepsEveryOpaqueColumnAndRow() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertNull(PictureManager.clipTransparent(bitmap));
        for (int x = 2; x <= 5; x++)
            for (int y = 3; y <= 7; y++) bitmap.setPixel(x, y, Color.GREEN);
        Bitmap clipped = PictureManager.clipTransparent(bitmap);
        assertEquals(4, clipped.getWidth());
        assertEquals(5, clipped.getHeight());
        assertEquals(Color.GREEN, clipped.getPixel(3, 4));
    }
}
