package app.skins3;

import java.util.List;

import network.NetworkError;

public interface SkinsCallback {
   /**
    * skins may be null. Every listener shown here passes null.
    */
   void onError(NetworkError error, List skins);

   void onSkinsDownloaded(List skins, int position);
}
