// Stands in for the shrunk ContextCompat: b is getColor.
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class e_2 {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
