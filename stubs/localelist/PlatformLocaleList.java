// Stands in for LocaleListCompat's platform wrapper.
package localelist;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    public final boolean isEmpty() {
        return list.isEmpty();
    }
}
