// Stand-in for the consent SDK's internal error as the form's show path names it: report logs it
// and gives the public FormError.
package app.consent;

import android.util.Log;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public errors.FormError report() {
        Log.w("UserMessagingPlatform", message);
        return new errors.FormError(code, message);
    }
}
