/*
 * Callback receiving an action id, its skin and a video-ad flag.
 */
package adapters;

import com.welrator.camouflageskins.models.Skin;

public interface OnSkinActionListener {
    void onSkinAction(int id, final Skin skin, boolean isPlayedVideoAd);
}
