/*
 * Turns connectivity and Wi-Fi state broadcasts into a LiveData boolean telling whether the device
 * is online. Each broadcast re-checks connectivity, and a value is published only when the result
 * differs from the last known state.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

import app.consent.AppFileUtils;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final Context context;
    public final MutableLiveData connectivity;
    public final IntentFilter intentFilter;

    public boolean connected;

    public ConnectivityReceiver(Context context) {
        MutableLiveData liveData = new MutableLiveData();
        this.connectivity = liveData;
        this.context = context;
        // Because the state starts as true, an online broadcast at first publishes nothing, and
        // the LiveData stays empty until an offline result arrives.
        this.connected = true;
        IntentFilter filter = new IntentFilter();
        this.intentFilter = filter;
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        boolean online = AppFileUtils.isOnline(receiverContext);
        if (this.connected != online) {
            this.connected = online;
            // setValue must run on the main thread, which is where onReceive runs for a receiver
            // registered without a handler.
            this.connectivity.setValue(online);
        }
    }
}
