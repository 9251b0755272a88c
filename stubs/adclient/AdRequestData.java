// Stand-in for the ads SDK's internal ad request data.
package adclient;

public final class AdRequestData {
}
