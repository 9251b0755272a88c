// Stands in for an R8-merged Kotlin collections helper: y(element) is listOf(element).
package app.consent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a0_2 {
    public static List y(Object element) {
        return CollectionsKt.listOf(element);
    }
}
