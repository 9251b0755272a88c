// Stand-in for the ads SDK's signal generator: its metrics client and request info.
package signals;

public final class SignalGenerator {
    public Object metricsClient;
    public Object requestInfo;
}
