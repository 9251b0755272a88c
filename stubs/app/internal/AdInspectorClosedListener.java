// Stand-in for the ads SDK's OnAdInspectorClosedListener.
package app.internal;

public interface AdInspectorClosedListener {
    void onAdInspectorClosed(AdErrorParcel error);
}
