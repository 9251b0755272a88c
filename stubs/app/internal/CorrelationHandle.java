// Stand-in for a parcel of the ads SDK's ad manager interface (CorrelationHandle).
package app.internal;

public final class CorrelationHandle {
}
