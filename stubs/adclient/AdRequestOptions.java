// Stand-in for the ads SDK's app-open orientation parcel.
package adclient;

public final class AdRequestOptions {
    public final int orientation;

    public AdRequestOptions(int orientation) {
        this.orientation = orientation;
    }
}
