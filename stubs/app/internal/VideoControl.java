// Stand-in for a remote listener of the ads SDK's ad manager interface (VideoControl).
package app.internal;

public interface VideoControl {
}
