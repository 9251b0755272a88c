// Stands in for the Room invalidation client's companion (its mode).
package persistence;

public final class InvalidationSettings {
    public static int mode;
}
