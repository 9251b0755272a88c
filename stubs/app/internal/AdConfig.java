// Stand-in for the ads SDK's ad size parcel.
package app.internal;

public final class AdConfig {
}
