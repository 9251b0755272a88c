// Stands in for Kotlin's EmptyList object (field a is its instance).
package qa;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    public static final List a = CollectionsKt.emptyList();
}
