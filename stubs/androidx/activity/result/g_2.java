// Stands in for the shrunk ActivityResultRegistry: the served registry, its package-private state
// under readable names (requestCodeToKey, the request-code-to-key map, is private there and kept
// here).
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class g_2 extends ActivityResultRegistry {
    /**
     * A separate empty map: registering a key fills the registry's own private map, never this
     * one.
     */
    public final Map requestCodeToKey = new HashMap();
    public final ArrayList launchedKeys = mLaunchedKeys;
    public final Map keyToCallback = mKeyToCallback;
    public final Map parsedPendingResults = mParsedPendingResults;
    public final Bundle pendingResults = mPendingResults;
}
