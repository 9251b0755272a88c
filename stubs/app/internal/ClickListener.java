// Stand-in for a remote listener of the ads SDK's ad manager interface (ClickListener).
package app.internal;

public interface ClickListener {
}
