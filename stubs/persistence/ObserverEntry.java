// Stands in for Room's ObserverWrapper: an observer with the tables it watches.
package persistence;

public final class ObserverEntry {
    public final TableObserver observer;
    public final String[] tables;

    public ObserverEntry(TableObserver observer, String[] tables) {
        this.observer = observer;
        this.tables = tables;
    }
}
