/*
 * Carries one immutable flag, set per page load and never changed.
 */
package payloads;

/**
 * Change payload for a range of grid items refreshed by a page load; updateTop tells whether the
 * page was loaded upward.
 */
public final class UpdatePayload {
    public final boolean updateTop;

    public UpdatePayload(boolean updateTop) {
        this.updateTop = updateTop;
    }
}
