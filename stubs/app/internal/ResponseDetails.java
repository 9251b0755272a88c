// Stand-in for the ads SDK's ResponseInfo: the mediation adapters that answered.
package app.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the adapter responses, each with a class name; the SDK's ResponseInfo also gives a
 * response ID.
 */
public final class ResponseDetails {
    public final List<AdapterResponse> adapterResponses = new ArrayList<>();

    public static final class AdapterResponse {
        public final AdapterDetails details;

        public AdapterResponse(AdapterDetails details) {
            this.details = details;
        }
    }

    public static final class AdapterDetails {
        public final String adapterClassName;

        public AdapterDetails(String adapterClassName) {
            this.adapterClassName = adapterClassName;
        }
    }
}
