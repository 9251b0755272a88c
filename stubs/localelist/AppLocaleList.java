// Stands in for LocaleListCompat (over the platform list).
package localelist;

import android.os.LocaleList;

public final class AppLocaleList {
    public static final AppLocaleList EMPTY = new AppLocaleList(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList localeList;

    public AppLocaleList(PlatformLocaleList localeList) {
        this.localeList = localeList;
    }
}
