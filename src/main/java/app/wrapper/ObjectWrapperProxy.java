package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.ads.v9;

public final class ObjectWrapperProxy extends v9 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // Binder proxy for the IObjectWrapper interface descriptor; the 2 goes to v9 unchanged.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 2);
    }
}
