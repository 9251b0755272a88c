// Stand-in for the measurement SDK's config part: the service it belongs to.
package analytics;

public final class DeepLinkConfig {
    public Object helper;
}
