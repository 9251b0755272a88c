/*
 * A Handler that runs on the looper of the given HandlerThread and keeps a weak callback
 * reference. Each message goes to forwardMessage, which returns when no reference is set and
 * otherwise throws a NullPointerException if the referent has been cleared.
 */
package support.compat;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler implements PooledHandler {
	
	public final HandlerThread handlerThread;
	
	public WeakReference callbackRef;

	@Override
	public final void handleMessage(Message message) {
		forwardMessage(message);
	}

	public final void forwardMessage(Message message) {
		Reference callback = this.callbackRef;
		if (callback == null) {
			return;
		}
		Intrinsics.checkNotNull(callback.get());
	}

	public WeakHandler(HandlerThread handlerThread) {
		super(handlerThread.getLooper());
		this.handlerThread = handlerThread;
	}
}
