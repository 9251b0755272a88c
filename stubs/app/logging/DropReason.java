// Stands in for datatransport's LogEventDropped.Reason (only the value the code names).
package app.logging;

public enum DropReason {
    INVALID_PAYLOD
}
