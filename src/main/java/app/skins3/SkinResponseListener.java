package app.skins3;

import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.view_models.SkinDownloadListener;

import com.android.volley.ParseError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkinResponseListener implements Listener, ErrorListener {
   public final SkinDownloadListener listener;

   @Override
   public final void onResponse(Object response) {
      SkinDownloadListener listener = this.listener;
      String body = (String) response;
      try {
         // Only the first entry of the "SkinLand" array is used. A missing key or an empty array
         // throws, the trace is printed, and the view model gets a ParseError.
         JSONObject jsonObject = new JSONObject(body).getJSONArray("SkinLand").getJSONObject(0);
         listener.onSkinDownloaded(new Skin(jsonObject));
      } catch (JSONException e) {
         e.printStackTrace();
         listener.onError(new ParseError(e));
      }
   }

   public SkinResponseListener(SkinDownloadListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      // Null errors are dropped without notifying the view model.
      if (error != null) {
         this.listener.onError(error);
      }
   }
}
