package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.lp;

import logging.AdLog;

import remote.ActivityWrapper;

import adcore.LoadFailure;
import adload.LoadCallback;

public final class NativeLoadCallback extends LoadCallback {
    public final boolean showAfterLoad;

    public final AdManager manager;

    public NativeLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
        this.showAfterLoad = false;
    }

    @Override
    public final void onFailed(LoadFailure adError) {
        AdManager.nativeAd = null;
        if (this.showAfterLoad) {
            AdManager adManager = this.manager;
            adManager.getClass();
            AdManager.setLoading(false);
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        AdManager.nativeAd = (bq) obj;
        if (this.showAfterLoad) {
            AdManager adManager = this.manager;
            adManager.getClass();
            AdAction adAction = new AdAction(adManager, 2);
            adManager.getClass();
            bq loadedAd = AdManager.nativeAd;
            // The callbacks receive action 2 and the manager before the remote object gets them
            // and the activity, matching showAd's native branch.
            aq adCallbacks = loadedAd.c;
            adCallbacks.a = adAction;
            Activity activity = adManager.activity;
            adCallbacks.b = adManager;
            lp remoteAd = loadedAd.a;
            // With no remote object nothing is shown and no error is raised. nativeAd stays set.
            if (remoteAd != null) {
                try {
                    remoteAd.L0(adCallbacks);
                    remoteAd.k0(new ActivityWrapper(activity));
                } catch (RemoteException e) {
                    AdLog.remoteFailure("#007 Could not call remote method.", e);
                }
            }
        }
    }
}
