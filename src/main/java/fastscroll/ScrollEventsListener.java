package fastscroll;

/**
 * Receiver of the scroll bar's events. Its one implementation is a TaggedHandler whose target is
 * the grid fragment, which the bar reaches directly (see MyScrollBar.onLayout and
 * ScrollBarTouchListener).
 */
public interface ScrollEventsListener {
}
