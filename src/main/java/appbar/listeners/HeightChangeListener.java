/*
 * A single callback with no arguments; no size is passed, so a listener must measure what it
 * needs.
 */
package appbar.listeners;

/**
 * Told by FrameBannerLayout when the banner frame is laid out with new bounds.
 */
public interface HeightChangeListener {
    void onHeightChanged();
}
