/*
 * Single delivery relies on a pending flag: setValue raises it, and the first wrapped observer
 * that receives the value clears it.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData whose value is delivered once: an observer that starts later, or a second
 * observer, does not get the same event again.
 */
public final class LiveEvent extends MutableLiveData {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, value -> {
            // compareAndSet lets exactly one wrapped observer win; the others see false and skip
            // the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending.set(true);
        super.setValue(value);
    }
}
