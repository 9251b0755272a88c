/*
 * Reports a chosen total memory to App by placing it in the shadow ActivityManager's MemoryInfo as
 * soon as the base context is attached.
 */
package com.welrator.camouflageskins;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

/**
 * App on a device with 4 GiB, set before App.onCreate. Robolectric reports 0 bytes, which App's
 * start-up task takes for a small device that shows no ads (App.lowMemory). Use with
 * {@code @Config(application = LargeDeviceApp.class)}.
 */
public class LargeDeviceApp extends App {
    /**
     * This runs before App.onCreate, so the start-up task already sees the larger memory.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMemory();
        shadowOf((ActivityManager) base.getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * 4L << 30 = 4,294,967,296 bytes; the long literal keeps the shift from overflowing int.
     * Subclasses may override it to report another size.
     */
    protected long totalMemory() {
        return 4L << 30;
    }
}
