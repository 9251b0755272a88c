// Stands in for the Play services Task as the messaging code names it.
package app.tasks;

public class PendingTask extends tasks.AsyncResult {
}
