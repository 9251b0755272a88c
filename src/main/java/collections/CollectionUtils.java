/*
 * Drains a Kotlin Sequence once into a list, returning Kotlin's empty list for zero items, a
 * single-element list for one, and otherwise the filled ArrayList.
 */
package collections;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils extends CollectionUtilsBase {

    public static final List toList(kotlin.sequences.Sequence iterable) {
        final ArrayList items = new ArrayList<>();
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            items.add(item);
        }
        final int size;
        switch (size = items.size()) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.listOf(items.get(0));
            default:
                return items;
        }
    }

}
