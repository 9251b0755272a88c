/*
 * Drives MainActivity's consent flow. A fragment result can ask to reopen the consent form, and
 * numeric action and status codes map to loading the form, finishing consent or reporting a
 * consent error. Status 1 shows the already loaded ConsentForm in a full-screen transparent
 * dialog. Before that dialog opens, lifecycle callbacks, the activity holder and a dismiss
 * listener are wired into the form. Both code handlers are 1-based, and a code of 0 makes them
 * throw.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentResultListener;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_main.MainActivity;

import app.consent.AppExecutors;
import app.consent.ConsentForm;
import app.consent.FormError;
import app.consent.FormLifecycleCallbacks;
import app.dialogs.ConsentManager;
import app.dialogs.ConsentStatusChecker;

public final class ConsentFormListener implements FragmentResultListener {

    public final MainActivity activity;

    @Override
    public final void onFragmentResult(String unused, Bundle bundle) {
        // Acts only on a result that carries openForm set to true. It skips the request while the
        // manager is missing or still loading, and passes true as the first argument when
        // App.userAge is below 16.
        if (bundle.getBoolean("openForm")) {
            ConsentManager manager = activity.consentManager;
            if ((manager != null) && !manager.loading) {
                manager.requestConsentUpdate(App.userAge < 16, true);
            }
        }
    }

    /**
     * Action codes: 1 loads the consent form, 2 finishes consent, 3 loads the form when editForm
     * is true and otherwise finishes, and 4 and 5 report a consent error. Any other nonzero code
     * does nothing, and 0 throws a NullPointerException through throw null.
     */
    public final void handleFormAction(int currentAction, boolean editForm) {
        if (currentAction == 0) {
            throw null;
        }
        switch (currentAction - 1) {
            case 0:
                activity.consentManager.loadConsentForm(activity.getApplicationContext());
                return;
            case 1:
                activity.onConsentFinished();
                return;
            case 2:
                if (editForm) {
                    activity.consentManager.loadConsentForm(activity.getApplicationContext());
                    return;
                }
                activity.onConsentFinished();
                return;
            case 3:
            case 4:
                MainActivity.onConsentError(activity);
                return;
        }
    }

    /**
     * Status codes: 1 shows the loaded form, 2 reports a consent error, and 3 and 4 finish
     * consent. Any other nonzero status does nothing, and 0 throws through throw null.
     */
    public final void handleConsentStatus(int status) {
        if (status == 0) {
            throw null;
        }
        int index = status - 1;
        if (index == 0) {
            ConsentManager manager = activity.consentManager;
            ConsentForm form = manager.consentForm;
            if (form != null) {
                MainActivity formActivity = manager.activity;
                if (formActivity != null) {
                    ConsentStatusChecker checker = manager.statusChecker;
                    Handler mainHandler = AppExecutors.mainHandler;
                    // This check runs before the shown flag is set, so a call from another thread
                    // throws without using up the form's single allowed show.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // The atomic flag makes showing one-shot. A second attempt reports error code
                    // 3 and calls the status checker instead of opening another dialog.
                    if (!form.shown.compareAndSet(false, true)) {
                        new FormError(3, "ConsentForm#show can only be invoked once.").report();
                        checker.checkStatus();
                        return;
                    }
                    FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, formActivity);
                    form.application.registerActivityLifecycleCallbacks(callbacks);
                    form.lifecycleCallbacks.set(callbacks);
                    form.activityHolder.activity = formActivity;
                    Dialog dialog = new Dialog(formActivity, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.setContentView(form.webView);
                    // A dialog that is not cancelable cannot be closed with the back key, so only
                    // the form's own flow dismisses it.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window == null) {
                        new FormError(3, "Activity with null windows is passed in.").report();
                        checker.checkStatus();
                        return;
                    }
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.dismissListener.set(checker);
                    dialog.show();
                    form.dialog = dialog;
                    // Tells the form's page through JavaScript that the message is on screen. This
                    // happens only after dialog.show() has run.
                    form.webView.callJavascript("UMP_messagePresented", "");
                    return;
                }
            }
            // Reached when no form is loaded or the manager has no activity. It hands status 2 to
            // the manager's listener, which under this class's mapping reports a consent error.
            manager.listener.handleConsentStatus(2);
            return;
        }
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    activity.onConsentFinished();
                }
            } else {
                activity.onConsentFinished();
            }
        } else {
            MainActivity.onConsentError(activity);
        }
    }

    public ConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }
}
