// Stand-in for datatransport's client metrics: the dropped-event counts by log source.
package metrics;

import java.util.Map;

public final class ClientMetrics {
    public static int FLAGS;

    public final Map droppedByLogSource;

    public ClientMetrics(Map droppedByLogSource) {
        this.droppedByLogSource = droppedByLogSource;
    }
}
