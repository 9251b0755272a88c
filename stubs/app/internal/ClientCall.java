// Stand-in for the ads SDK's client call: the client is built here (createLocal); no remote
// service is reached, and a missing client falls back to createFallback.
package app.internal;

import android.content.Context;

public abstract class ClientCall {
    public abstract Object createFallback();

    public abstract Object createRemote(ClientApi clientApi);

    public abstract Object createLocal();

    public final Object run(Context context, boolean remote) {
        Object client = createLocal();
        return client != null ? client : createFallback();
    }
}
