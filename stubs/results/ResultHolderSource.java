// Stands in for a source of a value that throws when the value is missing.
package results;

public interface ResultHolderSource {
    Object getOrThrow();
}
