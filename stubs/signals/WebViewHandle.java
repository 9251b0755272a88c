// Stand-in for the ads SDK's signal web view.
package signals;

public final class WebViewHandle {
}
