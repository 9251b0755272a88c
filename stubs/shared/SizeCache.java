// Stand-in for the ads SDK's ad-size cache (nothing is read from it).
package shared;

public final class SizeCache {
}
