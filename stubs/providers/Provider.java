// Stand-in for a shrunk provider marker.
package providers;

public interface Provider {
}
