/*
 * Tests the icon catalogue end to end under AppHost. The gvIcon grid fills from the icon server
 * that AppHost starts, each category's list is stored and read back when offline, and scrolling to
 * the end appends further icons. The tests also check that failures show toasts and that tapping
 * icons adds layers, and they exercise ControlServer and GetImagesJSON directly. The helpers wait
 * on the main looper through settle, because icon lists arrive from background work.
 */
package sct;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;

import org.junit.Test;
import org.robolectric.Robolectric;

import sct.iconsuggestion.item.IconInfo;
import sct.iconsuggestion.server.ControlServer;
import sct.iconsuggestion.server.GetImagesJSON;
import sct.sphoto.R;
import sct.util.MyConstant;

public class IconsTest extends AppHost {
    private static GridView grid(MainActivity activity) {
        return activity.findViewById(R.id.gvIcon);
    }

    /**
     * Polls up to 60 times, each time with an idle step and a 50 ms sleep, until the adapter holds
     * exactly count icons; it returns false if that never happens.
     */
    private static boolean gridHolds(MainActivity activity, int count) {
        return settle(() -> grid(activity).getAdapter().getCount() == count, 60);
    }

    /** Scrolls the icon grid to its last icon, as a fling to the end does. */
    private static void scrollToEnd(MainActivity activity) {
        GridView grid = grid(activity);
        // Selecting the last position, for example 83 of 84 icons, brings the end of the grid into
        // view; the tests rely on this to start loading more icons.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        idle();
    }

    private static String lastUrl(MainActivity activity) {
        GridView grid = grid(activity);
        return ((IconInfo) grid.getAdapter().getItem(grid.getAdapter().getCount() - 1)).getUrl();
    }

    private static int closedPort() throws Exception {
        // Port 0 asks the system for a free port, and closing the socket frees it again, so
        // nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void categoryLoadsOnlineStoresItsListAndOfflineReadsTheStore() {
        MainActivity activity = launch();
        assertTrue(gridHolds(activity, 84));
        tapCategory(activity, 1); // the drawer is open: this tap only closes it
        tapCategory(activity, 1);
        assertTrue(gridHolds(activity, 30));
        assertEquals("background/bg17_zps5a13eda0.jpg", ((IconInfo) grid(activity).getAdapter().getItem(0)).getUrl());
        assertEquals(30, new ControlServer(activity).loadStoreIcon(1).size());

        // The no-connectivity broadcast reaches the activity's receiver, which sets hasInternet to
        // false.
        online(false);
        assertFalse(MyConstant.hasInternet);
        tapCategory(activity, 2);
        tapCategory(activity, 2); // type 6 was never stored
        // Offline, with nothing stored for that type, the grid ends up empty.
        assertTrue(gridHolds(activity, 0));
        tapCategory(activity, 1);
        tapCategory(activity, 1);
        // Offline, the list stored by the earlier online load is shown again, in the same order.
        assertTrue(gridHolds(activity, 30));
        assertEquals("background/bg17_zps5a13eda0.jpg", ((IconInfo) grid(activity).getAdapter().getItem(0)).getUrl());

        // Connectivity is restored so that hasInternet is true again when this test ends.
        online(true);
        assertTrue(MyConstant.hasInternet);
    }

    @Test
    public void scrollingToTheEndAppendsTheServersNextIconsAndStoresThem() {
        MainActivity activity = launch();
        assertTrue(gridHolds(activity, 84));
        scrollToEnd(activity);
        // The next page adds 2 icons, taking the grid from 84 to 86, and the list stored for type
        // 11 grows to the same 86.
        assertTrue(gridHolds(activity, 86));
        assertEquals("frame/more_frame2.png", lastUrl(activity));
        LinkedList<IconInfo> stored = new ControlServer(activity).loadStoreIcon(11);
        assertEquals(86, stored.size());
        assertEquals(1056, stored.getLast().getId());
    }

    @Test
    public void loadMoreShowsAToastWhenTheRequestFailsOrWhenOffline() throws Exception {
        MainActivity activity = launch();
        assertTrue(gridHolds(activity, 84));
        // Points the HTTP proxy at a port with no listener, so the load-more request fails.
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        scrollToEnd(activity);
        assertTrue(settle(() -> activity.getString(R.string.sLoadFalse).equals(toast()), 60));
        assertEquals(84, grid(activity).getAdapter().getCount());

        MainActivity offline = launch();
        assertTrue(gridHolds(offline, 84));
        // Offline, loading more shows the connection toast during the idle step of scrollToEnd,
        // without any request being made.
        online(false);
        scrollToEnd(offline);
        assertEquals(activity.getString(R.string.sConnectionInternet), toast());
    }

    @Test
    public void tappingAnIconAddsALayerAndAFrameComesInLockedAndLocksTheSelectedLayer() {
        MainActivity activity = launch();
        tapCategory(activity, 1);
        tapCategory(activity, 1);
        assertTrue(gridHolds(activity, 30));
        GridView grid = grid(activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Tapping the first background icon adds a plain layer whose view still takes touches.
        assertTrue(settle(() -> activity.sLayer.size() == 1, 60));
        assertFalse(activity.sLayer.get(0).getIsFrame());
        assertTrue(activity.sViewLayer.get(0).isClickable());

        tapCategory(activity, 0);
        tapCategory(activity, 0);
        assertTrue(gridHolds(activity, 84));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(settle(() -> activity.sLayer.size() == 2, 60));
        assertTrue(activity.sLayer.get(1).getIsFrame());
        // Adding a frame locks both the new frame layer and the layer that was selected before it.
        assertFalse(activity.sViewLayer.get(1).isClickable());
        assertFalse(activity.sViewLayer.get(0).isClickable());
        assertEquals(2, activity.sFrame.getChildCount());
    }

    @Test
    public void storedIconListReadsBackInOrderAndEmptyOrMissingStoresGiveNull() {
        ControlServer server = new ControlServer(Robolectric.setupActivity(Activity.class));
        // Type 3 has no stored list yet, so loading it gives null rather than an empty list.
        assertNull(server.loadStoreIcon(3));
        LinkedList<IconInfo> icons = server.getIconFromServer(3);
        server.saveIconStore(icons, 3);
        LinkedList<IconInfo> stored = server.loadStoreIcon(3);
        assertEquals(20, stored.size());
        for (int i = 0; i < icons.size(); i++) {
            assertEquals(icons.get(i).getId(), stored.get(i).getId());
            assertEquals(icons.get(i).getUrl(), stored.get(i).getUrl());
        }
        server.saveIconStore(new LinkedList<>(), 3); // an empty list keeps what is stored
        assertEquals(20, server.loadStoreIcon(3).size());
        server.removeStoreIcon(3);
        assertNull(server.loadStoreIcon(3));
        // A type the server does not know gives an empty list, not null.
        assertTrue(server.getIconFromServer(99).isEmpty());
    }

    @Test
    public void iconJsonIsNullOnAFailedRequestOrNoArrayAndSkipsEntriesWithoutId() throws Exception {
        // The first entry has no id and is skipped; the second entry's url loses all its spaces,
        // so " b c.png " becomes "bc.png".
        String[] body = {"[{\"image-url\":\"a.png\"},{\"id\":5,\"image-url\":\" b c.png \"}]"};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            GetImagesJSON json = new GetImagesJSON(new HashMap<>());
            LinkedList<IconInfo> icons = json.getImages("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals(1, icons.size());
            assertEquals(5, icons.get(0).getId());
            assertEquals("bc.png", icons.get(0).getUrl());
            // A JSON object instead of an array makes getImages return null.
            body[0] = "{\"id\":5}";
            assertNull(json.getImages("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            // A refused connection also makes getImages return null.
            assertNull(json.getImages("http://127.0.0.1:" + closedPort() + "/"));
        } finally {
            server.stop(0);
        }
    }
}
