// Stand-in for a remote listener of the ads SDK's ad manager interface (LoadCallback).
package app.internal;

public interface LoadCallback {
}
