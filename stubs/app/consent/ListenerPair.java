// Stand-in for the consent SDK's pair of form load listeners.
package app.consent;

import consentapi.FormErrorListener;
import consentapi.FormLoadListener;

public final class ListenerPair {
    public final FormLoadListener loadListener;
    public final FormErrorListener errorListener;

    public ListenerPair(FormLoadListener loadListener, FormErrorListener errorListener) {
        this.loadListener = loadListener;
        this.errorListener = errorListener;
    }
}
