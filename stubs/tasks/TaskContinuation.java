// Stands in for the Play services Continuation; the code implements it under two names (onResult,
// handleAppSetIdFailure), which hand on to each other: implement one.
package tasks;

public interface TaskContinuation {
    default Object onResult(AsyncResult task) {
        return handleAppSetIdFailure((SettableTask) task);
    }

    default Object handleAppSetIdFailure(SettableTask task) {
        return onResult(task);
    }
}
