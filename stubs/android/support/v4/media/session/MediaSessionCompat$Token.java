// Stand-in for media-compat's MediaSessionCompat.Token (not served; no screen here uses media):
// keeps the platform token it wraps.
package android.support.v4.media.session;

import android.os.Parcelable;

public final class MediaSessionCompat$Token {
    public final Parcelable token;

    public MediaSessionCompat$Token(Parcelable token) {
        this.token = token;
    }
}
