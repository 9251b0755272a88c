// Stand-in for the consent SDK's ConsentRequestParameters (kept in memory): onlyForm is the
// under-age-of-consent tag.
package consentapi;

public final class RequestParameters {
    public boolean onlyForm;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.onlyForm = builder.onlyForm;
    }
}
