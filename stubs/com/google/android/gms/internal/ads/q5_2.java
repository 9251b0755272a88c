// Stand-in for a shrunk ads SDK result callback.
package com.google.android.gms.internal.ads;

public interface q5_2 {
    void a(s5_2 result);
}
