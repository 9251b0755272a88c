// Stand-in for the ads SDK's flag store: a flag reads as its value.
package adsclient;

import com.google.android.gms.internal.ads.Flag;

public final class FlagReader {
    public Object read(Flag flag) {
        return flag.get();
    }
}
