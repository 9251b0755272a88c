// Stand-in for the consent SDK's ConsentInformation: its storage, requester and form state. A test
// sets failRequests to make info updates fail.
package app.consent;

public final class ConsentInformation {
    public static boolean failRequests;

    public final ConsentContext storage;
    public final ConsentStore requester;
    public final FormFactory formHolder;

    public ConsentInformation(ConsentContext storage, ConsentStore requester, FormFactory formHolder) {
        this.storage = storage;
        this.requester = requester;
        this.formHolder = formHolder;
    }
}
