/*
 * Declares the operations an ad manager exposes as a binder IInterface. They cover loading through
 * load or loadWithCallback, show, the lifecycle calls pause, resume, stop, destroy, attach and
 * detach, and setters and getters for listeners, handlers, configuration and a wrapped view. Only
 * setOptions and setCallback declare RemoteException; none of the other methods declares a checked
 * exception.
 */
package app.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.RewardHandler;
import com.google.android.gms.internal.ads.LoadObserver;
import com.google.android.gms.internal.ads.ReportingTarget;

public interface IAdManagerClient extends IInterface {
    void setImmersive(boolean enabled);

    AdConfig getAdConfig();

    void setVideoSettings(VideoSettings settings);

    AdEventListener getAdEventListener();

    void setAppEventHandler(AppEventHandler handler);

    AdEventSink getEventSink();

    void setAdConfig(AdConfig config);

    /**
     * The view crosses this interface as an app.wrapper.RemoteObject rather than as a View, both
     * here and in setWrappedView.
     */
    app.wrapper.RemoteObject getWrappedView();

    ResponseDetails getResponseDetails();

    void loadWithCallback(AdLoadParams params, LoadCallback callback);

    Bundle getExtras();

    VideoControl getVideoControl();

    void setLoadObserver(LoadObserver observer);

    void setAdEventListener(AdEventListener listener);

    String getAdUnitId();

    void setServerOptions(ServerOptions options);

    void destroy();

    void setRewardHandler(RewardHandler handler);

    String getAdapterName();

    void pause();

    String getResponseId();

    void resume();

    void stop();

    /**
     * Reports its outcome as a boolean, whereas loadWithCallback returns nothing and takes a
     * LoadCallback for the same AdLoadParams.
     */
    boolean load(AdLoadParams params);

    void show();

    void recordImpression();

    void setClickListener(ClickListener listener);

    void refresh();

    boolean isLoading();

    void clear();

    void setCorrelationHandle(CorrelationHandle handle);

    void setEventSink(AdEventSink sink);

    void attach();

    void setReportingTarget(ReportingTarget target);

    void detach();

    void setManualMode(boolean enabled);

    boolean isReady();

    void setPaidEventHandler(PaidEventHandler handler);

    void setWrappedView(app.wrapper.RemoteObject view);

    void cancel();

    void setOptions(adclient.AdRequestOptions options) throws android.os.RemoteException;

    void setCallback(com.google.android.gms.internal.ads.AppOpenCallbackWrapper callback) throws android.os.RemoteException;
}
