// Stand-in for the ads SDK's future callback: e on success, v on failure.
package com.google.android.gms.internal.ads;

public interface j01 {
    void e(Object result);

    void v(Throwable error);
}
