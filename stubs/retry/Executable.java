// Stands in for datatransport's Function: one step applied to a value (a request, a cursor, a database).
package retry;

public interface Executable {
    Object execute(Object input);
}
