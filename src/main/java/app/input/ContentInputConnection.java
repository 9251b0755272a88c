/*
 * Intercepts content that an input method commits to the wrapped connection. It offers the content
 * to the host's commitContentCompat first and passes it on to the wrapped connection only when the
 * host returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final MultiTaskHandler host;

    public ContentInputConnection(InputConnection inputConnection, MultiTaskHandler host) {
        // With mutable set to false, InputConnectionWrapper rejects any later setTarget call, so
        // this wrapper stays bound to one connection.
        super(inputConnection, false);
        this.host = host;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // The holder stays null for a null info or below API 25, and the host is called with that
        // null.
        support.compat.ContentInfoHolder contentInfoHolder = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfoHolder = new support.compat.ContentInfoHolder(9, new ContentInfoAdapter(inputContentInfo));
        }
        // A true result consumes the content here; otherwise the original info goes unchanged to
        // the wrapped connection.
        if (this.host.commitContentCompat(contentInfoHolder, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
