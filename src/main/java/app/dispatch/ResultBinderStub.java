package app.dispatch;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local end of a ResultHolder's binder: a result sent to it is handed to the holder's
 * onReceiveResult.
 */
public final class ResultBinderStub extends Binder implements ResultBinder {
    // Transaction code of send
    public static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

    public final ResultHolder holder;

    public ResultBinderStub(ResultHolder holder) {
        this.holder = holder;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void send(int resultCode, Bundle resultData) {
        new DispatchTask(resultData, holder, resultCode, 0).run();
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_SEND) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int resultCode = data.readInt();
        send(resultCode, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }
}
