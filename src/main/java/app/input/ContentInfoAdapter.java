/*
 * Wraps a platform InputContentInfo behind the ContentInfoSource interface. It either takes an
 * existing instance or builds a new one through ContentInfoFactory, then forwards each getter and
 * the permission request to that instance.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoAdapter implements ContentInfoSource {
    public final InputContentInfo contentInfo;

    public ContentInfoAdapter(Object info) {
        // The argument must already be an InputContentInfo, or this cast throws
        // ClassCastException.
        this.contentInfo = (InputContentInfo) info;
    }

    public ContentInfoAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        // prepare() is always called before create() on this path.
        ContentInfoFactory.prepare();
        this.contentInfo = ContentInfoFactory.create(contentUri, description, linkUri);
    }

    @Override
    public final Object getInfo() {
        return this.contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }
}
