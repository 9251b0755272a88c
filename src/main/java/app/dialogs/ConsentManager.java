/*
 * Drives the consent flow for MainActivity. It fetches consent information at construction, sends
 * consent update requests on the requester's executor, and builds and loads the consent form in a
 * JavaScript-enabled WebView. Outcomes reach the ConsentFormListener as integer codes: 3 from here
 * when no form exists, 1 or 2 from ConsentFormCallbacks, and 4 from ConsentStatusChecker. The
 * public fields are shared state that those helper classes read and write.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ConsentFormComponent;

import com.welrator.camouflageskins.activity_main.MainActivity;

import app.consent.AppExecutors;
import app.consent.ConsentComponents;
import app.consent.ComponentFactory;
import app.consent.ConsentError;
import app.consent.ConsentForm;
import app.consent.ConsentFormProvider;
import app.consent.ConsentInformation;
import app.consent.FormData;
import app.consent.FormFactory;
import app.consent.JsWebView;
import app.consent.ListenerPair;
import app.consent.WebViewContext;
import app.consent.WebViewFactory;
import app.home.ConsentFormListener;
import consentapi.FormErrorListener;
import consentapi.FormLoadListener;
import consentapi.RequestParameters;
import formbuilder.FormBuilder;
import tasks.ConsentUpdateTask;
import webclient.ConsentWebViewClient;

import java.util.concurrent.Executor;

public final class ConsentManager {

    /**
     * Set to true when requestConsentUpdate sends a request.
     */
    public boolean loading = false;
    public MainActivity activity;

    public ConsentFormListener listener;

    public ConsentInformation consentInfo;

    public ConsentForm consentForm;

    /**
     * Built with this manager, so it reads the same listener and consent info.
     */
    public ConsentStatusChecker statusChecker = new ConsentStatusChecker(this);

    public static int instanceCount = 0;

    public ConsentManager(MainActivity activity, @NonNull ConsentFormListener listener) {
        this.activity = activity;
        this.listener = listener;
        // If this yields null, both public methods return without doing anything.
        consentInfo = (ConsentInformation) ConsentComponents.get(activity.getApplicationContext()).consentInformationProvider.provide();
    }

    public final void loadConsentForm(@NonNull Context applicationContext) {
        if (consentInfo == null) return;
        // When the consent info holds no form, status 3 is reported and no WebView is built.
        if (consentInfo.formHolder.form.get() == null) {
            listener.handleConsentStatus(3);
            return;
        }

        // Load and error roles get separate callback objects. Both point at this manager, so
        // either can update it.
        FormLoadListener formLoadListener = new ConsentFormCallbacks(this);
        FormErrorListener formErrorListener = new ConsentFormCallbacks(this);
        FormFactory formFactory = (FormFactory) ConsentComponents.get(applicationContext).formFactoryProvider.provide();

        Handler mainHandler = AppExecutors.mainHandler;
        // This check runs before any WebView is created, because WebViews must be built on the
        // main thread. Calling from another thread throws IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        FormData formData = (FormData) formFactory.formDataRef.get();
        // Missing form data goes to the error listener as ConsentError code 3, which ends as
        // status 2 through ConsentFormCallbacks.
        if (formData == null) {
            formErrorListener.onFormError(new ConsentError(3,
                    "No available form can be built.").toFormError());
            return;
        }

        FormBuilder builder = (FormBuilder) formFactory.builderProvider.provide();
        builder.formData = formData;

        ConsentForm form = (ConsentForm) ((ConsentFormProvider) new ConsentFormComponent((ComponentFactory) builder.components, formData)
                .formProvider).provide();
        WebViewFactory factory = (WebViewFactory) form.webViewFactory;
        WebViewContext context = (WebViewContext) factory.contextProvider.provide();
        Handler handler = AppExecutors.mainHandler;
        java.util.Objects.requireNonNull(handler);
        android.support.v4.media.SdkComponent bridge = ((ComponentFactory) factory.bridgeProvider).get();
        JsWebView jsWebView = new JsWebView(context, handler, bridge);
        // The view is stored on the form, and the load below goes through form.webView.
        form.webView = jsWebView;
        jsWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = jsWebView.getSettings();
        // JavaScript is enabled for the form HTML loaded below.
        settings.setJavaScriptEnabled(true);
        jsWebView.setWebViewClient(new ConsentWebViewClient(jsWebView));

        ListenerPair callbackPair = new ListenerPair(formLoadListener, formErrorListener);
        // Listeners are set before the load starts, so even a fast load or error finds them.
        form.listeners.set(callbackPair);
        WebView webView = form.webView;
        FormData content = form.formData;
        String baseUrl = content.baseUrl;
        String data = content.html;
        // The HTML string is loaded with the form's base URL, so relative references resolve
        // against it; the history URL is null.
        webView.loadDataWithBaseURL(baseUrl, data, "text/html",
                "UTF-8", null);

        Runnable timeoutAction = new androidx.activity.ConsentFormTimeout(25, form);
        // Schedules ConsentFormTimeout with code 25 and this form to run on the main handler after
        // 10 seconds (10000 ms).
        handler.postDelayed(timeoutAction, 10000L);
    }

    /**
     * onlyForm goes into the request parameters. updateGdpr is carried only by the two
     * ConsentRetryCallback objects.
     */
    public final void requestConsentUpdate(final boolean onlyForm, final boolean updateGdpr) {
        if (consentInfo == null || activity == null) return;
        RequestParameters params = new RequestParameters();
        params.onlyForm = onlyForm;
        params = new RequestParameters(params);
        loading = true;
        ConsentRetryCallback onSuccess = new ConsentRetryCallback(this, updateGdpr);
        ConsentRetryCallback onFailure = new ConsentRetryCallback(this, updateGdpr);
        ConsentInformation info = consentInfo;
        MainActivity host = activity;
        RequestParameters request = params;
        ((Executor) info.requester.executor)
                .execute(new ConsentUpdateTask(info.requester, host, request, onSuccess, onFailure));
    }
}
