// Stand-in for the event transport's batched log record (encoded by its JSON encoders).
package records;

public final class DataRecord {
}
