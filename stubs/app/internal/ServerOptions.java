// Stand-in for a parcel of the ads SDK's ad manager interface (ServerOptions).
package app.internal;

public final class ServerOptions {
}
