// Stands in for the iterator of androidx.arch.core's SafeIterableMap (map entries in order).
package safemap;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final Iterator entries;

    public EntryIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
