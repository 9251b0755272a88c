/*
 * Holds a scroll bar, a value and a kind until the bar can take the setting; run applies the value
 * as the bar thickness whatever kind holds.
 */
package tasks;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;

/**
 * A MyScrollBar setting queued until the bar is attached; kind 2 is the bar thickness.
 */
public final class TaggedRunnable implements Runnable {
    public final MyScrollBar bar;
    public final int value;
    public final int kind;

    public TaggedRunnable(MyScrollBar bar, int value, int kind) {
        this.bar = bar;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        bar.setBarThickness(value);
    }
}
