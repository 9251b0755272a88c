// Stands in for the shrunk toolbar menu-click listener type; nothing is called on it.
package androidx.appcompat.widget;

public interface m4_2 {
}
