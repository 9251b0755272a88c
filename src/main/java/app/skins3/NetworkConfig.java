/*
 * Queue setup that gives every request a RetryPolicy(5000, 2), turns caching on and clears the
 * canceled flag before handing the request to the base add. These settings replace whatever the
 * caller set.
 */
package app.skins3;

import network.BaseNetworkConfig;
import network.NetworkRequest;

import com.android.volley.Cache;
import com.android.volley.Network;

import retry.RetryPolicy;

public final class NetworkConfig extends BaseNetworkConfig {
   @Override
   public final void add(NetworkRequest request) {
      request.retryPolicy = new RetryPolicy(5000, 2);
      request.shouldCache = true;
      request.canceled = false;
      super.add(request);
   }

   public NetworkConfig(Cache cache, Network network) {
      super(cache, network);
   }
}
