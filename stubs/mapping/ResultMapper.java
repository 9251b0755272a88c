// Stands in for the event store's shared encoding constant (only its type is read).
package mapping;

public interface ResultMapper {
}
