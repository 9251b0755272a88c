// Stand-in for MediaSessionCompat.QueueItem (media-compat is not served and no screen here uses media; built only by android.support.v4.media.ParcelableCreator).
package android.support.v4.media.session;

import android.os.Parcel;

public final class MediaSessionCompat$QueueItem {
    /**
     * The parcel goes unread, unlike media-compat, which reads the queue item's description and id
     * from it.
     */
    public MediaSessionCompat$QueueItem(Parcel parcel) {
    }
}
