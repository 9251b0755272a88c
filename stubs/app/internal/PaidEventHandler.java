// Stand-in for a remote listener of the ads SDK's ad manager interface (PaidEventHandler).
package app.internal;

public interface PaidEventHandler {
}
