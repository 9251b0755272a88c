/*
 * Bundles a request wrapper, its settings, a content resolver and an item list into one object
 * whose four references are fixed once the constructor has run.
 */
package app.context;

import android.content.ContentResolver;

import init.Initializer;
import settings.RequestSettings;

import java.util.ArrayList;
import java.util.List;

public final class RequestContext {

    public final RequestWrapper wrapper;
    public final RequestSettings settings;
    public final ContentResolver resolver;
    public final List items;

    static {
        // Runs once, when the class loads and before any instance exists, and the created object
        // is not kept.
        new Initializer(0);
    }

    public RequestContext(ArrayList items, RequestWrapper wrapper, RequestSettings settings, ContentResolver resolver) {
        this.wrapper = wrapper;
        this.settings = settings;
        this.resolver = resolver;
        this.items = items;
    }
}
