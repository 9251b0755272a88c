// Stands in for datatransport's EventStore interface (the uploader's view of the SQLite store).
package app.persistence;

public interface EventStore {
}
