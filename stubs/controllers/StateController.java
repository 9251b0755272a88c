// Stands in for WorkManager's ConstraintController: keeps the latest state and tells its callback.
package controllers;

public abstract class StateController {
    public Object latestState;
    public Object callback;

    public abstract void notifyCallback(Object callback, Object state);
}
