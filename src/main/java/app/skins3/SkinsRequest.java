/*
 * Network request whose parameters are the same for every variant: key and a version of 16.
 */
package app.skins3;

import android.util.ArrayMap;

import http.BaseNetworkRequest;

import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class SkinsRequest extends BaseNetworkRequest {
   public final int variant;

   @Override
   public final Map getParams() {
      // All four branches build equal maps, so variant does not change what is sent. A new map is
      // built on each call, so a caller may change it freely.
      switch (this.variant) {
      case 0: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("v", String.valueOf(16));
         return map;
      }
      case 1: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("v", String.valueOf(16));
         return map;
      }
      case 2: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("v", String.valueOf(16));
         return map;
      }
      default: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("v", String.valueOf(16));
         return map;
      }
      }
   }

   /**
    * Unlike IdsCacheRequest, no caller string is sent. The 1 and both listeners go straight to the
    * base.
    */
   public SkinsRequest(String url, Listener listener, ErrorListener errorListener, int variant) {
      super(1, url, listener, errorListener);
      this.variant = variant;
   }
}
