// Stands in for Room's InvalidationTracker: its observers, iterated as safe-map entries.
package persistence;

import androidx.room.InvalidationTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import safemap.EntryIterator;

public final class TableTracker {
    public final Map<InvalidationTracker.Observer, ObserverEntry> observerMap = new LinkedHashMap<>();
    public final Iterable observers = () -> new EntryIterator(observerMap.entrySet().iterator());
}
