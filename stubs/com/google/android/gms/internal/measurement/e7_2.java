// Stand-in for the measurement SDK's supplier of session flags (b.a.h()).
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final e7_2 b = new e7_2();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object h() {
            return new f7_2();
        }
    }
}
