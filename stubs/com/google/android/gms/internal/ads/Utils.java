// Stands in for shrunk static helpers R8 merged into one class: bundleOf makes a one-entry Bundle,
// concat joins two values into a String, mapOf makes a one-entry map of an annotation type to its
// instance, unmodifiableCopy an unmodifiable copy of a map.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Utils {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static HashMap mapOf(Class type, Object value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static Map unmodifiableCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
