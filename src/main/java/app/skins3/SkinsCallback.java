/*
 * Receives skin list loads: a list and a count on success, or an error whose list the listeners
 * here leave null.
 */
package app.skins3;

import com.welrator.camouflageskins.models.Skin;

import java.util.List;

import com.android.volley.VolleyError;

public interface SkinsCallback {
   void onError(VolleyError error, List<Skin> skins);

   void onSkinsDownloaded(List<Skin> skins, int count);
}
