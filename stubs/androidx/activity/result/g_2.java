// Stands in for the shrunk ActivityResultRegistry: the served registry, its package-private state
// under the shrunk names (b, the request-code-to-key map, is private there and kept here).
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class g_2 extends ActivityResultRegistry {
    public final Map b = new HashMap();
    public final ArrayList e = mLaunchedKeys;
    public final Map f = mKeyToCallback;
    public final Map g = mParsedPendingResults;
    public final Bundle h = mPendingResults;
}
