// Stands in for Room's InvalidationTracker.Observer (the served one).
package persistence;

import androidx.room.InvalidationTracker;

public abstract class TableObserver extends InvalidationTracker.Observer {
    public TableObserver(String[] tables) {
        super(tables);
    }
}
