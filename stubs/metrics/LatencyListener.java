// Stand-in for the ads SDK's latency listener.
package metrics;

public interface LatencyListener {
    void recordLatency(int type, long startMillis);

    void recordEvent(int type, long startMillis, String detail);
}
