package app.stubs;

/**
 * Target type of DispatchTask type 3, which only requires it to be non-null before failing.
 */
public final class StubTarget {
}
