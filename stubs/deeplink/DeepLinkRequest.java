// Stand-in for the measurement SDK's deferred deep link request: the holder of its service.
package deeplink;

public final class DeepLinkRequest {
    public final Object holder;

    public DeepLinkRequest(Object holder) {
        this.holder = holder;
    }
}
