package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder remote) {
        // Binder proxy for the IObjectWrapper interface descriptor; the 2 goes to BaseProxy unchanged.
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper", 2);
    }
}
