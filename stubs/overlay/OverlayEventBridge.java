// Stand-in for the ads SDK's overlay event bridge: its session state; dispatched events are kept
// in memory.
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OverlayEventBridge {
    public String sessionId;
    public Object request;
    public boolean active;
    public final List<String> events = new ArrayList<>();

    public void dispatchEvent(String name, Map params) {
        events.add(name + params);
    }
}
