// Stand-in for a parcel of the ads SDK's ad manager interface (VideoSettings).
package app.internal;

public final class VideoSettings {
}
