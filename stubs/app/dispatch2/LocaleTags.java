// Stands in for LocaleListCompat.forLanguageTags on the platform list.
package app.dispatch2;

import android.os.LocaleList;

public final class LocaleTags {
    public static LocaleList parse(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
