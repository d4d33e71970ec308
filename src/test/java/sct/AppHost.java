package sct;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import iconserver.IconServer;
import sct.sphoto.R;

/**
 * Runs the app as Android does under Robolectric: the icon server's stand-in answers the app's
 * URLs through the JVM's proxy setting, and the host holds the sticky connectivity broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.MediaBitmap.class)
public abstract class AppHost {
    /** Decodes the picture behind the uri, as Android does; Robolectric's own answer is a blank 100 x 100 bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        /**
         * Replaces MediaStore.Images.Media.getBitmap so tests see the real pixels of their picture
         * files.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Gives null when the data is not a picture.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Shared by every test class in the JVM. 0 means the server is not started yet.
     */
    static int serverPort;
    private static View screen;
    private static Bitmap frame;

    @Before
    public void host() throws IOException {
        if (serverPort == 0) {
            // Port 0 lets the system pick a free port. The server starts only once per JVM.
            serverPort = IconServer.start(0).getAddress().getPort();
        }
        // The app's plain HTTP requests go through this proxy, so the local server answers them
        // instead of the real hosts.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // This is set again before every test because a test may point it at a closed port.
        System.setProperty("http.proxyPort", String.valueOf(serverPort));
        // One storage folder for all tests, as on a device, where MyConstant's folders are fixed.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "external").toAbsolutePath());
        // Every test starts connected, since a previous test may have left the device offline.
        online(true);
    }

    static void online(boolean connected) {
        // The broadcast is sticky, so a receiver registered later still gets the current state.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        // Lets the receiver run, so MyConstant.hasInternet is updated before the test goes on.
        idle();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
    }

    static ActivityController<MainActivity> start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The most recently started activity is the one idle draws.
        screen = controller.get().getWindow().getDecorView();
        // This condition is never true, so the call just runs all 20 tries (21 idles and 20 short
        // sleeps) to let start-up work finish.
        settle(() -> false, 20);
        return controller;
    }

    static MainActivity launch() {
        return start(launcherIntent()).get();
    }

    /** Lets 100 ms pass on the main looper and draws a frame of the screen, as the display does. */
    static void idle() {
        // Moves the looper clock on 100 ms, so delayed posts such as animation steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Drawing waits until the screen has been laid out; before that its width is 0.
        if (screen != null && screen.getWidth() > 0) {
            // The frame bitmap is reused unless the screen size has changed.
            if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight()) {
                frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            }
            screen.draw(new Canvas(frame));
            // Runs work that was posted while drawing.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper while background work (tasks, image loads) finishes, until done or tries run out. */
    static boolean settle(BooleanSupplier done, int tries) {
        for (int i = 0; i < tries; i++) {
            idle();
            if (done.getAsBoolean()) return true;
            // A real 50 ms pause gives background threads time to progress; the looper alone does
            // not advance them.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted wait gives false without a last check.
                return false;
            }
        }
        // One last idle and check after the tries run out.
        idle();
        return done.getAsBoolean();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps a category button and lets the drawer finish sliding. */
    static void tapCategory(MainActivity activity, int index) {
        // Each child of lObjectIcons is a group whose first child is the category button.
        tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.lObjectIcons)).getChildAt(index)).getChildAt(0));
        // Seven idles give 700 ms of looper time for the slide.
        for (int i = 0; i < 7; i++) idle();
    }

    static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every intent the activity started, oldest first. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // Draining the queue leaves it empty, so a second call returns none of these intents.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(0, i);
        return intents;
    }

    /** The next activity started for a result, past plain starts and permission requests. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // The result is kept in a one-element array so the lambda can set it.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        settle(() -> {
            while ((next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // A negative request code marks a plain start, and permission requests also arrive
                // here. Both are taken off the queue and skipped.
                if (next[0].requestCode >= 0
                        && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].intent.getAction())) return true;
            }
            return false;
        }, 40);
        // Null when no such start arrives within 40 tries.
        return next[0];
    }

    /** A width x height picture, red in its top left quarter and blue elsewhere. */
    static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The halves use integer division: a 5 x 3 picture gets a 2 x 1 red corner.
        Bitmap red = Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        new Canvas(bitmap).drawBitmap(red, 0, 0, null);
        return bitmap;
    }

    static Uri pictureFile(String name, Bitmap bitmap) throws IOException {
        // Saved as PNG in the cache folder so the pixels read back exactly.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Adds a picture as the user does: the add-collection button, then a gallery pick. */
    static void addFromGallery(MainActivity activity, Uri picture) {
        tap(activity.findViewById(R.id.iAddCollection));
        tap(dialog().findViewById(R.id.imgdlCGallery));
        ShadowActivity.IntentForResult pick = startedForResult(activity);
        // Answers the pick as a gallery would, with the picture's uri as the data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }
}
