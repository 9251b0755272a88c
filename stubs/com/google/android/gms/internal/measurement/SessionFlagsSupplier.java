// Stand-in for the measurement SDK's supplier of session flags (instance.supplier.get()).
package com.google.android.gms.internal.measurement;

public final class SessionFlagsSupplier {
    public static final SessionFlagsSupplier instance = new SessionFlagsSupplier();
    public final Supplier supplier = new Supplier();

    public static final class Supplier {
        public Object get() {
            return new SessionFlags();
        }
    }
}
