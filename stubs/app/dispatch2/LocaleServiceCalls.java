// Stands in for AppCompatDelegate's API 33 LocaleManager calls.
package app.dispatch2;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleServiceCalls {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
