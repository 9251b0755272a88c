/*
 * Network request whose form parameters always carry key and a version of 16. It adds the caller's
 * string in one of two ways, picked by variant.
 */
package app.skins3;

import android.util.ArrayMap;

import http.BaseNetworkRequest;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class IdsCacheRequest extends BaseNetworkRequest {
   public final int variant;
   public final String ids;

   @Override
   public final Map getParams() {
      int variant = this.variant;
      String ids = this.ids;
      switch (variant) {
      // Variants 0, 1 and 2 build identical maps and send the string as ids, even when it is null.
      case 0: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("ids", ids);
         map.put("v", String.valueOf(16));
         return map;
      }
      case 1: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("ids", ids);
         map.put("v", String.valueOf(16));
         return map;
      }
      case 2: {
         ArrayMap map = new ArrayMap<>();
         map.put("key", "API_KEY");
         map.put("ids", ids);
         map.put("v", String.valueOf(16));
         return map;
      }
      // Any other variant sends the string as cacheTime and leaves it out when null. For example,
      // variant 3 with "120" yields key, v=16 and cacheTime=120.
      default: {
         HashMap map = new HashMap<>();
         map.put("key", "API_KEY");
         map.put("v", String.valueOf(16));
         if (ids != null) {
            map.put("cacheTime", ids);
         }
         return map;
      }
      }
   }

   public IdsCacheRequest(String url, Listener listener, ErrorListener errorListener, String ids, int variant) {
      super(1, url, listener, errorListener);
      this.variant = variant;
      this.ids = ids;
   }
}
