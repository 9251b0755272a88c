// Stands in for Volley's RequestQueue as NetworkConfig (the image loader's queue) extends it.
package network;

import com.android.volley.Cache;
import com.android.volley.Network;

import requests.RequestQueue;

public class BaseNetworkConfig extends RequestQueue {
    public BaseNetworkConfig(Cache cache, Network network) {
        super(cache, network);
    }
}
