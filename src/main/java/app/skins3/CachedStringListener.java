/*
 * Volley listener that keeps a disk copy of each successful string response under one key and
 * falls back to that copy on failure. onResponse stores the body before passing it to ContextCache
 * with no error. onErrorResponse passes the cached body along with the error when a copy exists,
 * and otherwise calls onError with a null list.
 */
package app.skins3;

import com.welrator.camouflageskins.view_models.NorvaTraNetworkCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

import parsing.ContextCache;

import storage.DiskCache;

public final class CachedStringListener implements Listener, ErrorListener {
   public final DiskCache cache;
   public final String key;
   public final SkinsCallback callback;

   @Override
   public final void onErrorResponse(VolleyError error) {
      String cached = this.cache.get(this.key);
      SkinsCallback callback = this.callback;
      if (cached != null) {
         ContextCache.deliver(error, callback, cached);
      } else {
         callback.onError(error, null);
      }
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      this.cache.put(this.key, body);
      ContextCache.deliver(null, this.callback, body);
   }

   public CachedStringListener(DiskCache cache, String key, NorvaTraNetworkCallback callback) {
      this.cache = cache;
      this.key = key;
      this.callback = callback;
   }
}
