/*
 * Checks how the app reacts when the network comes and goes under Robolectric. Each change sets
 * the shadow ConnectivityManager's active network and broadcasts CONNECTIVITY_ACTION.
 * CatalogServer.failRequests is switched in step, so the catalogue fails exactly while offline.
 * The test records every value App.connectivityReceiver.connectivity posts, then checks the launch
 * toast, the home list's recovery and whether scrolling starts a page load.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.home.BaseHomeFragment;
import app.home.InfiniteScrollListener;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the system's connectivity broadcasts reach App's ConnectivityReceiver and the home list. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void offlineShowsTheMessageAndStopsLoadingOnlineLoadsAgain() {
        App context = AppTestSupport.context();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Holds the connected NetworkInfo so it can be restored later; offline is modelled as
        // null.
        NetworkInfo network = manager.getActiveNetworkInfo();
        List<Object> posted = new ArrayList<>();
        // observeForever is not tied to a lifecycle, so every post is recorded even before any
        // activity exists.
        App.connectivityReceiver.connectivity.observeForever(posted::add);

        // Offline (the service out of reach too): the first page fails with the no-internet message.
        connect(context, manager, null);
        // The second offline broadcast repeats the same state, and the later check that exactly
        // [false, true] was posted shows it produces no extra post.
        connect(context, manager, null);
        MainActivity activity = app.launch();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.no_internet_title), ShadowToast.getTextOfLatestToast());

        // Online again: the list loads.
        connect(context, manager, network);
        BaseHomeFragment home = HomeListTest.page(activity, "HomeFragment");
        assertEquals(List.of(false, true), posted);

        // Offline, scrolling asks for no more pages; online, it does.
        AppTestSupport.await(() -> !InfiniteScrollListener.loading);
        connect(context, manager, null);
        home.recyclerView.scrollBy(0, 10);
        // While offline the scroll leaves the loading flag off, so no page request was made.
        assertFalse(InfiniteScrollListener.loading);
        connect(context, manager, network);
        home.recyclerView.scrollBy(0, 10);
        // The first page held 50 items, and the next request brings the rest of the 60 skins.
        AppTestSupport.await(() -> home.skinAdapter.items.size() == 60);
    }

    /**
     * Sets the active network, or clears it when given null, and makes catalogue requests fail
     * exactly when offline. It then broadcasts the change and idles, so the receiver and what it
     * triggers have run before the caller asserts.
     */
    private static void connect(App context, ConnectivityManager manager, NetworkInfo network) {
        shadowOf(manager).setActiveNetworkInfo(network);
        CatalogServer.failRequests = network == null;
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
    }
}
