// Stands in for shrunk static helpers R8 merged into one class: j makes a one-entry Bundle, l and
// m join two values into a String, n makes a one-entry map of an annotation type to its instance,
// p an unmodifiable copy of a map.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class r71 {
    public static Bundle j(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String l(String prefix, Object value) {
        return prefix + value;
    }

    public static String m(String prefix, Object value) {
        return prefix + value;
    }

    public static HashMap n(Class type, Object value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static Map p(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
