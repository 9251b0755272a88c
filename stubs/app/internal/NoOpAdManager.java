// Stand-in for the ads SDK's fallback ad manager, which loads nothing.
package app.internal;

public final class NoOpAdManager {
}
