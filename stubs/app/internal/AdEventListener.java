// Stand-in for a remote listener of the ads SDK's ad manager interface (AdEventListener).
package app.internal;

public interface AdEventListener {
}
