// Stand-in for the ads SDK's client registry as the query-info code names it: its flag store.
package app.internal;

import adsclient.FlagReader;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final FlagReader flagStore = new FlagReader();
}
