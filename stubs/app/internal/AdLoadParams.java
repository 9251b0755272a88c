// Stand-in for a parcel of the ads SDK's ad manager interface (AdLoadParams).
package app.internal;

public final class AdLoadParams {
}
