// Stand-in for a remote listener of the ads SDK's ad manager interface (AppEventHandler).
package app.internal;

public interface AppEventHandler {
}
