// Stand-in for MediaBrowserCompat.MediaItem (media-compat is not served and no screen here uses media; built only by android.support.v4.media.ParcelableCreator).
package android.support.v4.media;

import android.os.Parcel;

public final class MediaBrowserCompat$MediaItem {
    /**
     * The parcel goes unread, unlike media-compat, which reads the item's flags and description
     * from it.
     */
    public MediaBrowserCompat$MediaItem(Parcel parcel) {
    }
}
