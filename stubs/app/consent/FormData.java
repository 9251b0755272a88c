// Stand-in for the consent SDK's form data: the page of the consent form and its base URL.
package app.consent;

public final class FormData {
    public final String baseUrl;
    public final String html;

    public FormData(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
