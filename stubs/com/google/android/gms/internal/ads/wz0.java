// Stand-in for a shrunk ads SDK callback marker.
package com.google.android.gms.internal.ads;

public interface wz0 {
}
