// Stand-in for the ads SDK's fallback loader builder: no ad unit, so its loader loads nothing.
package app.internal;

public final class FallbackBuilder extends RemoteLoaderBuilder {
    public FallbackBuilder() {
        super(null);
    }
}
