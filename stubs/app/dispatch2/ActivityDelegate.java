// Stands in for AppCompatDelegate's process-wide state: the live delegates and requested locales.
package app.dispatch2;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

public abstract class ActivityDelegate {
    public static final ArraySet activeDelegates = new ArraySet();
    public static LocaleListCompat requestedLocales;
    public static boolean localesSynced;
}
