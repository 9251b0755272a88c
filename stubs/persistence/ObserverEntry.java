// Stands in for Room's ObserverWrapper: an observer with the tables it watches.
package persistence;

import androidx.room.InvalidationTracker;

public final class ObserverEntry {
    public final InvalidationTracker.Observer observer;
    public final String[] tables;

    public ObserverEntry(InvalidationTracker.Observer observer, String[] tables) {
        this.observer = observer;
        this.tables = tables;
    }
}
