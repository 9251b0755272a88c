// Stands in for the exception thrown for a resource that cannot be found.
package errors;

public final class MissingResourceException extends RuntimeException {
    public MissingResourceException(String name) {
        super("Resource not found: " + name);
    }
}
