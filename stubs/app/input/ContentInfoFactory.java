// Stands in for R8's outlined API-25 calls of InputContentInfoCompat: prepare was its class check
// (the platform class is always there from API 25), create builds the platform info.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoFactory {
    public static void prepare() {
    }

    public static InputContentInfo create(Uri contentUri, ClipDescription description, Uri linkUri) {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
