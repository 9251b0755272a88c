/*
 * Paged skins request whose parameters carry the key, version 16, the position as a decimal string
 * and the load type's apiName. For example, position 40 with DOWN sends pos=40 and type=down. Both
 * listeners are ViewModelListener.
 */
package app.skins3;

import android.util.ArrayMap;

import http.BaseNetworkRequest;

import java.util.Map;

public final class PositionedRequest extends BaseNetworkRequest {
   public final int position;
   public final LoadType loadType;

   @Override
   public final Map getParams() {
      ArrayMap map = new ArrayMap<>();
      map.put("key", "API_KEY");
      map.put("v", String.valueOf(16));
      map.put("pos", String.valueOf(this.position));
      map.put("type", this.loadType.apiName);
      return map;
   }

   public PositionedRequest(String url, ViewModelListener listener, ViewModelListener errorListener, int position, LoadType loadType) {
      super(1, url, listener, errorListener);
      this.position = position;
      this.loadType = loadType;
   }
}
