// Stands in for WorkManager's ConstraintTracker: the latest constraint state.
package trackers;

public final class StateTracker {
    public volatile Object currentState;
}
