// Stands in for the WorkScheduler type the uploader keeps.
package app.scheduling;

public interface RetryScheduler extends WorkScheduler {
}
