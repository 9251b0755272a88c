// Stands in for the request a library request context wraps.
package app.context;

public final class RequestWrapper {
}
