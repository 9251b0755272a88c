/*
 * Makes one delivery attempt for an event context. It first runs a guarded store task, then checks
 * connectivity: when online it passes the same attempt number to the uploader, and when offline it
 * schedules attempt + 1 through the retry scheduler inside a database transaction. A SyncException
 * from the guarded step or the upload also schedules attempt + 1, but without a transaction.
 * onDone runs in the finally block on every path.
 */
package app.scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import app.events.EventContext;
import app.input.MultiTaskHandler;
import app.listeners.IntListener;
import app.persistence.EventStore;
import app.persistence.SqliteEventStore;
import app.sync.SyncException;
import app.sync.SyncGuard;

public final class EventRetryTask implements Runnable {
    public final EventUploader uploader;
    public final EventContext eventContext;
    public final int attempt;
    public final Runnable onDone;

    @Override
    public final void run() {
        EventContext eventContext = this.eventContext;
        int attempt = this.attempt;
        Runnable onDone = this.onDone;
        EventUploader eventUploader = this.uploader;
        RetryScheduler scheduler = eventUploader.scheduler;
        SyncGuard guard = eventUploader.guard;
        try {
            EventStore eventStore = eventUploader.eventStore;
            ((SqliteEventStore) guard).runGuarded(new MultiTaskHandler(2, eventStore));
            // "connectivity" is the system service name for ConnectivityManager.
            ConnectivityManager connectivityManager = (ConnectivityManager) eventUploader.context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as offline, the same as a network that is not
            // connected.
            if ((activeNetworkInfo != null && activeNetworkInfo.isConnected()) != false) {
                eventUploader.upload(eventContext, attempt);
            } else {
                // Offline: schedule the next attempt inside a database transaction.
                SqliteEventStore store = (SqliteEventStore) guard;
                SQLiteDatabase database = store.getDatabase();
                IntListener intListener = new IntListener(7);
                // Marks the start of the lock-wait window, measured with the store's own clock.
                long start = store.clock.now();
                while (true) {
                    try {
                        database.beginTransaction();
                    } catch (SQLiteDatabaseLockedException e) {
                        // Keep retrying while the database is locked, until the lock timeout passes.
                        if (store.clock.now() < store.config.lockTimeoutMs + start) {
                            // Waits 50 ms between attempts to begin; for example, a 1000 ms lock
                            // timeout allows roughly 20 tries before giving up.
                            SystemClock.sleep(50L);
                            continue;
                        }
                        // Once the timeout has passed, the lock exception goes to the listener
                        // instead of another retry.
                        intListener.handle(e);
                    }
                    int nextAttempt = attempt + 1;
                    try {
                        ((JobRetryScheduler) scheduler).schedule(eventContext, nextAttempt, false);
                        // The commit is marked only if schedule returned normally; if it threw,
                        // endTransaction rolls the change back.
                        database.setTransactionSuccessful();
                    } finally {
                        // Always ends the transaction, even when schedule throws, so the database
                        // is never left in an open transaction.
                        database.endTransaction();
                    }
                    // The loop only repeats through the continue on a locked database; a
                    // successful pass schedules once and leaves.
                    break;
                }
            }
        } catch (SyncException unused) {
            ((JobRetryScheduler) scheduler).schedule(eventContext, attempt + 1, false);
        } finally {
            onDone.run();
        }
    }

    public EventRetryTask(EventUploader eventUploader, EventContext eventContext, int attempt, Runnable onDone) {
        this.uploader = eventUploader;
        this.eventContext = eventContext;
        this.attempt = attempt;
        this.onDone = onDone;
    }
}
