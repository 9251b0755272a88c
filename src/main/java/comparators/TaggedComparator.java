/*
 * Comparator for sorting skins. Both arguments are cast to Skin, so any other element type throws
 * ClassCastException.
 */
package comparators;

import com.welrator.camouflageskins.models.Skin;

import java.util.Comparator;

/**
 * The app's comparators, merged into one class by tag. Tag 7 orders the saved skins newest first,
 * by the time each was added.
 */
public final class TaggedComparator implements Comparator<Object> {
    public final int tag;

    public TaggedComparator(int tag) {
        this.tag = tag;
    }

    @Override
    public int compare(Object first, Object second) {
        // Comparing second before first reverses the natural order: addTimes 5 and 9 give a
        // positive result, so 9 sorts first.
        return Long.compare(((Skin) second).getAddTime(), ((Skin) first).getAddTime());
    }
}
