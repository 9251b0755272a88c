// Stands in for the marker type of an R8 synthetic constructor: only a parameter type, never built.
package app.internal;

public final class InitMarker {
    private InitMarker() {}
}
