/*
 * Checks what a launcher start of MainActivity does on first and later use, and how permission
 * answers can end it. startsTutorial scans the intents the activity started for one whose
 * component class is TutorialActivity.
 */
package sct;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;

import sct.iconsuggestion.item.IconInfo;
import sct.sphoto.R;
import sct.tutorial.TutorialActivity;

public class StartTest extends AppHost {
    private static boolean startsTutorial(MainActivity activity) {
        for (Intent intent : started(activity)) {
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(TutorialActivity.class.getName())) return true;
        }
        return false;
    }

    /**
     * The first launch must open the drawer, request storage permission and start the tutorial.
     * The grid count is polled until it reaches 84 rather than read once, and the first entry's
     * url must begin with frame/. A second launch must not start the tutorial again.
     */
    @Test
    public void launcherStartShowsFramesInOpenDrawerAndTutorialOnFirstUseOnly() {
        MainActivity activity = launch();
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        GridView grid = activity.findViewById(R.id.gvIcon);
        assertTrue(settle(() -> grid.getAdapter().getCount() == 84, 40));
        assertTrue(((IconInfo) grid.getAdapter().getItem(0)).getUrl().startsWith("frame/"));
        assertEquals(15, ((ViewGroup) activity.findViewById(R.id.lObjectIcons)).getChildCount());
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(startsTutorial(activity));

        assertFalse(startsTutorial(launch()));
    }

    /**
     * A storage denial finishes the activity and a storage grant keeps it open. A camera answer
     * whose results array is empty also finishes it, so getting no grant at all counts as a
     * denial.
     */
    @Test
    public void aDeniedStorageOrCameraPermissionClosesTheApp() {
        MainActivity activity = launch();
        activity.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST_WRITE_STORAGE,
                new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        MainActivity granted = launch();
        granted.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST_WRITE_STORAGE,
                new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(granted.isFinishing());
        granted.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST_CAMERA,
                new String[]{CAMERA}, new int[0]);
        assertTrue(granted.isFinishing());
    }
}
