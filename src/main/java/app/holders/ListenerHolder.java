package app.holders;

/**
 * Holds a listener that may be cleared before a queued notification reaches it.
 */
public final class ListenerHolder {
    public volatile Object listener;
}
