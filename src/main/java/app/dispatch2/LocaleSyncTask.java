/*
 * Runnable that, on Android 13 and later, syncs stored locale tags to the platform. It runs only
 * while the locales metadata holder service is not yet enabled, then enables that service, so
 * later runs skip the work. The current app locales come from the locale service of the first live
 * delegate; stored tags are applied only when that list is empty. On every API level it ends by
 * setting localesSynced.
 */
package app.dispatch2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.BuildCompat;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.consent.AppFileUtils;

/**
 * On Android 13+, copies the stored app locales to the system locale service once and
 * enables the locales metadata holder service.
 */
public final class LocaleSyncTask implements Runnable {
    /**
     * Used for the package manager, the locale system service and reading the stored tags.
     */
    public final Context context;

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // The service's enabled state acts as a done-marker: once it is enabled, nothing
            // inside this block runs again.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                LocaleListCompat appLocales;
                lookup: {
                    if (BuildCompat.isAtLeastT()) {
                        // Dead references and delegates without a context are skipped. The first
                        // one with a context decides the result, and a null locale service there
                        // gives an empty list rather than trying further delegates.
                        Iterator iterator = ActivityDelegate.activeDelegates.iterator();
                        while (true) {
                            Object localeService;
                            if (iterator.hasNext()) {
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((DelegateImpl) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeService = delegateContext.getSystemService("locale");
                            } else {
                                localeService = null;
                            }
                            if (localeService != null) {
                                LocaleList list = LocaleServiceCalls.getApplicationLocales(localeService);
                                appLocales = LocaleListCompat.wrap(list);
                                break lookup;
                            }
                            break;
                        }
                        appLocales = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        appLocales = ActivityDelegate.requestedLocales;
                        if (appLocales == null) {
                            appLocales = LocaleListCompat.getEmptyLocaleList();
                        }
                    }
                }
                // Stored tags are applied only when the app has no locales yet, so locales that
                // are already set are left as they are.
                if (appLocales.isEmpty()) {
                    String tags = AppFileUtils.readLocaleTags(context);
                    Object systemService = context.getSystemService("locale");
                    if (systemService != null) {
                        LocaleServiceCalls.setApplicationLocales(systemService, LocaleTags.parse(tags));
                    }
                }
                // Enabled with DONT_KILL_APP, so the app process keeps running.
                context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
        // Set even when the SDK check fails or the service was already enabled.
        ActivityDelegate.localesSynced = true;
    }

    public LocaleSyncTask(Context context) {
        this.context = context;
    }
}
