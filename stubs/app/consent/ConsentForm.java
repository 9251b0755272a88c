// Stand-in for the consent SDK's ConsentForm. Its page has no web engine behind it: once loaded it
// holds two plain buttons; the one tapped stores the choice (status 3, obtained), closes the dialog
// and tells the dismiss listener.
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.dialogs.ConsentStatusChecker;

public final class ConsentForm {
    public final Application application;
    public final FormData formData;
    public final Object webViewFactory;
    public final WebViewContext activityHolder;
    public final AtomicReference<ListenerPair> listeners = new AtomicReference<>();
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentStatusChecker> dismissListener = new AtomicReference<>();
    public JsWebView webView;
    public Dialog dialog;

    public ConsentForm(Application application, FormData formData, WebViewFactory webViewFactory, WebViewContext activityHolder) {
        this.application = application;
        this.formData = formData;
        this.webViewFactory = webViewFactory;
        this.activityHolder = activityHolder;
    }

    public void onPageLoaded(JsWebView page) {
        LinearLayout choices = new LinearLayout(page.getContext());
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.addView(choiceButton(page, "Consent", true));
        choices.addView(choiceButton(page, "Do not consent", false));
        page.addView(choices);
        ListenerPair pair = listeners.getAndSet(null);
        if (pair != null) {
            pair.loadListener.onFormLoaded(this);
        }
    }

    private Button choiceButton(JsWebView page, String text, boolean consent) {
        Button button = new Button(page.getContext());
        button.setText(text);
        button.setOnClickListener(v -> onChoice(consent));
        return button;
    }

    public void onChoice(boolean consent) {
        ConsentInformation info = (ConsentInformation) ConsentComponents.get(application).consentInformationProvider.get();
        SharedPreferences preferences = info.storage.preferences;
        // Only the status and a yes/no flag are stored here, in the consent SDK's own preferences;
        // a real consent form that follows the IAB TCF standard also writes the IABTCF_ consent
        // strings to the app's default preferences.
        preferences.edit().putInt("consent_status", 3).putBoolean("consent_choice", consent).apply();
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        ConsentStatusChecker checker = dismissListener.getAndSet(null);
        if (checker != null) {
            checker.checkStatus();
        }
    }

    /** Ten seconds after loading began: a form not loaded by then reports an error. */
    public void onLoadTimeout() {
        ListenerPair pair = listeners.getAndSet(null);
        if (pair != null) {
            pair.errorListener.onFormError(new ConsentError(2, "Web view timed out.").toFormError());
        }
    }
}
