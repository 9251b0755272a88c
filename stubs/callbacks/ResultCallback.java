// Stand-in for a shrunk callback marker; the fast scroll bar takes it as its events listener.
package callbacks;

public interface ResultCallback extends fastscroll.ScrollEventsListener {
}
