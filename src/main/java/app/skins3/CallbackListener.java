/*
 * Volley listener that passes string responses to a SkinsCallback through ContextCache and sends
 * errors to onError with a null list.
 */
package app.skins3;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

import parsing.ContextCache;

public final class CallbackListener implements Listener, ErrorListener {
   public final int kind;
   public final SkinsCallback callback;

   @Override
   public final void onErrorResponse(VolleyError error) {
      int kind = this.kind;
      SkinsCallback callback = this.callback;
      // Both branches do the same thing, so kind does not change behavior. A null error is dropped
      // and the callback hears nothing.
      switch (kind) {
      case 1:
         if (error != null) {
            callback.onError(error, null);
         }
         return;
      default:
         if (error != null) {
            callback.onError(error, null);
         }
         return;
      }
   }

   @Override
   public final void onResponse(Object response) {
      int kind = this.kind;
      SkinsCallback callback = this.callback;
      switch (kind) {
      case 0:
         // Whatever the kind, the body is cast to String, so the request must deliver a String
         // response.
         ContextCache.deliver(null, callback, (String) response);
         return;
      default:
         ContextCache.deliver(null, callback, (String) response);
         return;
      }
   }

   public CallbackListener(SkinsCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }
}
