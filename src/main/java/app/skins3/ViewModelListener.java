/*
 * Volley listener for paged skin loads. It hands each response body to App.executor as a
 * DispatchTask together with the callback, so the body is handled on that executor. Errors skip
 * the executor and reach the callback's onError directly with a null list.
 */
package app.skins3;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.view_models.PagedSkinsCallback;

import app.dispatch2.DispatchTask;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

public final class ViewModelListener implements Listener, ErrorListener {
   public final PagedSkinsCallback callback;

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      App.executor.execute(new DispatchTask(body, 15, this.callback));
   }

   public ViewModelListener(PagedSkinsCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      this.callback.onError(error, null);
   }
}
