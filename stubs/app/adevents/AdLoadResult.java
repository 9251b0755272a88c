// Stand-in for what the ads SDK reports with a loaded banner: its ad unit.
package app.adevents;

public final class AdLoadResult {
    public final String adUnitId;

    public AdLoadResult(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
