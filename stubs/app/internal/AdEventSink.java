// Stand-in for a remote listener of the ads SDK's ad manager interface (AdEventSink).
package app.internal;

public interface AdEventSink {
}
