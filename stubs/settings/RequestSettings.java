// Stands in for the settings a library request context is built with.
package settings;

public final class RequestSettings {
}
