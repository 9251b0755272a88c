// Stands in for androidx.core's InputContentInfoCompat implementation interface.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Lacks releasePermission, which androidx.core's implementation interface also declares.
 */
public interface ContentInfoSource {
    Object getInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();
}
