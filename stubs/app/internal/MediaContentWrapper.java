// Stand-in for the ads SDK's MediaContent around the remote media content.
package app.internal;

public final class MediaContentWrapper {
    public final Object content;

    public MediaContentWrapper(Object content) {
        this.content = content;
    }
}
