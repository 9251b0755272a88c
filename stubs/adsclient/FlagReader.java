// Stand-in for the ads SDK's flag store: a flag reads as its value.
package adsclient;

import com.google.android.gms.internal.ads.de;

public final class FlagReader {
    public Object read(de flag) {
        return flag.m();
    }

    public Object a(de flag) {
        return flag.m();
    }
}
