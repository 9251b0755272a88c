// Stands in for the shrunk ComponentDialog; a is its back-press fallback.
package androidx.activity;

import android.content.Context;

public class j_2 extends ComponentDialog {
    public j_2(Context context, int theme) {
        super(context, theme);
    }

    public static void a(j_2 dialog) {
        dialog.onBackPressed();
    }
}
