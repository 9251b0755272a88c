/*
 * Routes several unrelated callbacks through one class, with kind chosen at construction and
 * target holding the object each branch casts and works on. execute either posts a gzip-compressed
 * JSON request and turns the reply into a BackendResponse, or groups cursor rows into a map of
 * sets. compute runs event-store work inside transactions, and extractToken reads a registration
 * id out of a finished task's Bundle. onFavoriteChanged refreshes a skin row's binding in one of
 * several layouts, onResponse applies a fetched ad configuration, and onComplete reacts to a
 * finished task. Every branch casts target without checking, so kind and target must match or a
 * ClassCastException follows.
 */
package app.input;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.AdLimits;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.AdConfig;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.view_models.SkinItemViewModel;

import app.consent.TypeUtils;
import app.model.EncodingException;
import app.scheduling.WorkInitializer;
import app.scheduling.SchedulerHolder;
import app.scheduling.WorkScheduler;
import app.skins.adapter.SkinAdapter;
import app.skins.adapter.SkinViewHolder;

import backend.BackendRequest;
import backend.BackendResponse;
import backend.HttpBackend;

import app.binding.SkinItemBinding;
import app.binding.SkinItemBindingImpl;
import app.binding.RemovableItemBinding;
import app.binding.RemovableItemBindingImpl;
import app.binding.SkinDetailBinding;
import app.binding.SkinDetailBindingImpl;
import app.binding.PreviewItemBinding;
import app.binding.DelIconRowBinding;
import app.binding.ActionItemBinding;
import app.binding.LineRowBaseBinding;
import app.binding.ItemInfoBinding;
import app.binding.NativeAdItemBaseBinding;

import com.android.volley.Response;

import collect.Accumulator;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import event.EventContext;

import favorite.FavoriteCallback;

import functions.Operation;

import app.skins.adapter.AdapterHost;

import listeners.FavoriteChangeListener;

import messaging.IntentDispatcher;
import messaging.IntentRequest;

import metrics.ClientMetrics;

import parsing.LongParser;

import app.skins.pick.GaldeTorAdapter;

import query.CursorCallback;

import retry.Executable;

import store.CleanUpOperation;
import store.Computable;
import store.EventStore;
import store.KeyValue;
import store.StoreAction;

import support.compat.ContentInfoHolder;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskExecutionException;
import tasks.TokenExtractor;

import timing.Clock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHandler implements Executable, Computable, FavoriteChangeListener, CompletionListener, TokenExtractor, FavoriteCallback, Response.Listener {
    /**
     * Picks the branch inside each callback method, and the same value can mean different work in
     * different methods. For example, 2 is an event cleanup in compute but falls to the cursor
     * grouping in execute.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on, such as an HttpBackend, Map, EventStore,
     * SkinViewHolder, SharedPreferences, Intent or View, depending on kind and the method called.
     */
    public final Object target;

    public MultiTaskHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 sends the request and returns a BackendResponse, and every other kind fills target's
     * map from the cursor and returns null. Any Throwable, checked ones included, leaves unchanged
     * through rethrow.
     */
    @Override
    public final Object execute(final Object object) {
        try {
            switch (this.kind) {
                case 1: {
                    final HttpBackend backend = (HttpBackend) this.target;
                    final BackendRequest backendRequest = (BackendRequest) object;
                    final URL url = backendRequest.url;
                    final String requestTag = TypeUtils.logTag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, Log.INFO)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    // openConnection only builds the connection object; the network is first used
                    // when getOutputStream is called below.
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) backendRequest.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend's field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here, so a 301, 302 or 307 comes back to the
                    // caller together with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The body is gzip-compressed below, so this header must stay in step with the
                    // GZIPOutputStream wrapping.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = backendRequest.apiKey;
                    // The key header is added only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The try-with-resources closes the GZIPOutputStream, which finishes the
                    // compressed body, before getResponseCode is called.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.delegate.writeRecord(backendRequest.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    }
                    catch (ConnectException | UnknownHostException ex) {
                        // Connection failures become a 500 response instead of an exception.
                        // ConnectException and UnknownHostException are IOExceptions, so this
                        // clause must come before the broader one below.
                        TypeUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
                        return new BackendResponse(500, null, 0L);
                    }
                    catch (EncodingException | IOException ex) {
                        // Encoding errors and any other I/O failure while writing the body become
                        // a 400 response.
                        TypeUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
                        return new BackendResponse(400, null, 0L);
                    }
                    // getResponseCode waits for the server's reply, and an IOException from here
                    // on is not caught locally, so it leaves through rethrow.
                    final int responseCode = httpURLConnection.getResponseCode();
                    final String statusTag = TypeUtils.logTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    TypeUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    TypeUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 whose Location header is a URL gives BackendResponse(307,
                    // that URL, 0), and the body is not read.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        final String headerField = httpURLConnection.getHeaderField("Location");
                        return new BackendResponse(responseCode, new URL(headerField), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, returns with no redirect URL and
                    // a zero value, and the body is not read.
                    if (responseCode != 200) {
                        return new BackendResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        final InputStream in;
                        // The reply is unzipped only when the server labels it gzip; otherwise the
                        // raw stream is parsed as is.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            in = new GZIPInputStream(inputStream);
                        }
                        else {
                            in = inputStream;
                        }
                        // The inner try closes the GZIPInputStream as well. The value that
                        // LongParser reads from the body becomes the response's third argument.
                        try (InputStream stream = in) {
                            return new BackendResponse(responseCode, null, LongParser.parse(new BufferedReader(new InputStreamReader(stream))).value);
                        }
                    }
                }
                // Groups rows by the long in column 0, creating a HashSet of KeyValue pairs from
                // columns 1 and 2 for each new key. Example: rows (7,a,b), (7,c,d) and (9,e,f)
                // give {7: {(a,b), (c,d)}, 9: {(e,f)}}.
                default: {
                    final Map map = (Map) this.target;
                    final Cursor cursor = (Cursor) object;
                    while (cursor.moveToNext()) {
                        final long key = cursor.getLong(0);
                        // The long is boxed to Long for both get and put, so later rows with the
                        // same key find the set stored earlier.
                        Set set = (Set) map.get(key);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(key, set);
                        }
                        set.add(new KeyValue(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws; this throw statement only satisfies the compiler's need for a
            // return or throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Each kind does one piece of event-store work. Kind 2 returns an int and kind 4 returns the
     * metrics, while the other kinds return null.
     */
    @Override
    public final Object compute() {
        switch (this.kind) {
            case 3: {
                final EventStore eventStore = (EventStore) ((SchedulerHolder) this.target).store;
                eventStore.inTransaction(new StoreAction(eventStore, 0));
                return null;
            }
            case 2: {
                final EventStore eventStore = (EventStore) this.target;
                // The cutoff is now minus the configured window. Example: now = 1,000,000 ms and
                // windowMs = 600,000 give a cutoff of 400,000.
                final long cutoff = ((Clock) eventStore.clock).now() - eventStore.config.windowMs;
                return ((Integer) eventStore.inTransaction(new CleanUpOperation(eventStore, cutoff))).intValue();
            }
            case 4: {
                // Reads the dropped-event counters inside one transaction.
                final EventStore eventStore = (EventStore) this.target;
                // The accumulator and map start empty and are handed, together with the store, to
                // the CursorCallback that reads each row.
                final Accumulator accumulator = new Accumulator(3);
                final HashMap map = new HashMap<>();
                final SQLiteDatabase database = eventStore.getDatabase();
                // A manual transaction is used instead of inTransaction. setTransactionSuccessful
                // runs only if the query and callback finish, and the finally ends the transaction
                // in every case.
                database.beginTransaction();
                final ClientMetrics metrics;
                try {
                    // The empty array means the query has no bind arguments.
                    metrics = (ClientMetrics) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorCallback(3, eventStore, map, accumulator));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // metrics is always assigned here, because any exception in the try propagates
                // past this return.
                return metrics;
            }
            default: {
                // The target is a WorkInitializer whose store and scheduler are used together.
                final WorkInitializer scheduleTask = (WorkInitializer) this.target;
                final EventStore eventStore = (EventStore) scheduleTask.store;
                // The iterable is built inside the transaction but looped over after it ends. Each
                // EventContext goes to the scheduler with the arguments 1 and false.
                for (final EventContext eventContext : (Iterable<EventContext>) eventStore.inTransaction(new Operation(4))) {
                    ((WorkScheduler) scheduleTask.scheduler).schedule(eventContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Turns a finished task's Bundle into a token string, or into an IOException whose message
     * names the failure.
     */
    @Override
    public final Object extractToken(final PendingTask task) throws IOException {
        final Object result;
        // All task state is read under task.lock, so complete, canceled, exception and result are
        // seen together.
        synchronized (task.lock) {
            // Calling this before the task has completed fails this state check.
            TypeUtils.checkState("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException is rethrown as the same object; any other exception is wrapped in
            // TaskExecutionException.
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            final Exception exception = task.exception;
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            result = task.result;
        }
        final Bundle bundle = (Bundle) result;
        // A completed task with no Bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in the order registration_id, unregistered, error. Example: a Bundle
        // holding only error=RST throws INSTANCE_ID_RESET, error=TIMEOUT throws
        // IOException("TIMEOUT"), and an empty Bundle logs a warning and throws
        // SERVICE_NOT_AVAILABLE.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                final String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // new Throwable() attaches the current stack trace to the warning without throwing
                // it.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    /**
     * A non-null skin marks the holder's row as favorite and shows the selected image and
     * background, while null shows the defaults. The argument only decides that state; the id and
     * the other texts come from the holder's own skin.
     */
    @Override
    public final void onFavoriteChanged(final Skin skin) {
        // favorite starts false and is set only for a non-null skin, so each case begins from the
        // unfavorited state.
        boolean favorite = false;
        switch (this.kind) {
            // Although this label comes first, it still runs only for kinds with no case of their
            // own, and it hands the skin to the view model in target.
            default: {
                SkinItemViewModel.setFavoriteFromSkin((SkinItemViewModel) this.target, skin);
                return;
            }
            case 21: {
                this.bindPreviewItem(skin);
                return;
            }
            case 20: {
                this.bindRemovableItem(skin);
                return;
            }
            case 19: {
                this.bindSkinDetail(skin);
                return;
            }
            case 14: {
                // Grid layout: the text is the prefix string, a space and the holder's skin id.
                // Example: a prefix P and id 12 give "P 12".
                final SkinViewHolder skinViewHolder = (SkinViewHolder) this.target;
                if (skin != null) {
                    favorite = true;
                }
                skinViewHolder.favorite = favorite;
                final AdapterHost host = skinViewHolder.host;
                final ViewDataBinding binding = skinViewHolder.binding;
                if (favorite) {
                    final ActionItemBinding gridBinding = (ActionItemBinding) binding;
                    gridBinding.setImageDrawable(((SkinAdapter) host.adapter).selectedDrawable);
                    gridBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).selectedBackground);
                }
                else {
                    final ActionItemBinding gridBinding = (ActionItemBinding) binding;
                    gridBinding.setImageDrawable(((SkinAdapter) host.adapter).defaultDrawable);
                    gridBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).defaultBackground);
                }
                ((ActionItemBinding) binding).setText(((SkinAdapter) host.adapter).context.getString(R.string.skin_prefix) + " " + skinViewHolder.skin.getId());
                return;
            }
            // List layout: besides the prefixed id as title, the skin's getViews and getFavorite
            // values fill the label and the description.
            case 15: {
                final SkinViewHolder skinViewHolder = (SkinViewHolder) this.target;
                if (skin != null) {
                    favorite = true;
                }
                skinViewHolder.favorite = favorite;
                final AdapterHost host = skinViewHolder.host;
                final ViewDataBinding binding = skinViewHolder.binding;
                if (favorite) {
                    final ItemInfoBinding listBinding = (ItemInfoBinding) binding;
                    listBinding.setPreviewDrawable(((SkinAdapter) host.adapter).selectedDrawable);
                    listBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).selectedBackground);
                }
                else {
                    final ItemInfoBinding listBinding = (ItemInfoBinding) binding;
                    listBinding.setPreviewDrawable(((SkinAdapter) host.adapter).defaultDrawable);
                    listBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).defaultBackground);
                }
                final ItemInfoBinding listBinding = (ItemInfoBinding) binding;
                listBinding.setTitle(((SkinAdapter) host.adapter).context.getString(R.string.skin_prefix) + " " + skinViewHolder.skin.getId());
                listBinding.setLabel(skinViewHolder.skin.getViews());
                listBinding.setDescription(skinViewHolder.skin.getFavorite());
                return;
            }
            case 18: {
                // Pick grid layout, with images taken from the GaldeTorAdapter rather than a
                // SkinAdapter.
                final SkinViewHolder skinViewHolder2 = (SkinViewHolder) this.target;
                if (skin != null) {
                    favorite = true;
                }
                // Here the drawables come from a GaldeTorAdapter, so target's host must hold that
                // adapter type, not a SkinAdapter.
                skinViewHolder2.favorite = favorite;
                final GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) skinViewHolder2.host.adapter;
                if (favorite) {
                    ((SkinItemBinding) skinViewHolder2.binding).setImage(galdeTorAdapter.selectedDrawable);
                    ((SkinItemBinding) skinViewHolder2.binding).setBackground(galdeTorAdapter.selectedBackground);
                }
                else {
                    ((SkinItemBinding) skinViewHolder2.binding).setImage(galdeTorAdapter.defaultDrawable);
                    ((SkinItemBinding) skinViewHolder2.binding).setBackground(galdeTorAdapter.defaultBackground);
                }
                // The title is written to the field directly, not through a setter. So mDirtyFlags
                // is raised by hand under the binding's own monitor before the two calls that
                // follow.
                final SkinItemBindingImpl bindingImpl = (SkinItemBindingImpl) skinViewHolder2.binding;
                bindingImpl.mText = galdeTorAdapter.context.getString(R.string.skin_prefix) + " " + skinViewHolder2.skin.getId();
                synchronized (bindingImpl) {
                    // OR-ing keeps any other pending dirty bits set, so they are still refreshed
                    // on the next rebind.
                    bindingImpl.mDirtyFlags |= 0x20L;
                }
                // Both calls come after the field write and the flag change, so whatever they
                // trigger sees the new text.
                bindingImpl.notifyPropertyChanged(15);
                androidx.databinding.Rebinds.requestRebind(bindingImpl);
                return;
            }
            case 17: {
                // Small list layout: same steps as kind 15 with NativeAdItemBaseBinding.
                final SkinViewHolder skinViewHolder3 = (SkinViewHolder) this.target;
                if (skin != null) {
                    favorite = true;
                }
                skinViewHolder3.favorite = favorite;
                final AdapterHost host = skinViewHolder3.host;
                final ViewDataBinding binding = skinViewHolder3.binding;
                if (favorite) {
                    final NativeAdItemBaseBinding listBinding = (NativeAdItemBaseBinding) binding;
                    listBinding.setThumbnail(((SkinAdapter) host.adapter).selectedDrawable);
                    listBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).selectedBackground);
                }
                else {
                    final NativeAdItemBaseBinding listBinding = (NativeAdItemBaseBinding) binding;
                    listBinding.setThumbnail(((SkinAdapter) host.adapter).defaultDrawable);
                    listBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).defaultBackground);
                }
                // Unlike kind 15, the prefixed id goes to the subtitle and getViews to the title.
                final NativeAdItemBaseBinding listBinding = (NativeAdItemBaseBinding) binding;
                listBinding.setSubtitle(((SkinAdapter) host.adapter).context.getString(R.string.skin_prefix) + " " + skinViewHolder3.skin.getId());
                listBinding.setTitle(skinViewHolder3.skin.getViews());
                listBinding.setBodyText(skinViewHolder3.skin.getFavorite());
                return;
            }
            case 16: {
                // Small grid layout: same steps as kind 14 with LineRowBaseBinding.
                final SkinViewHolder skinViewHolder4 = (SkinViewHolder) this.target;
                if (skin != null) {
                    favorite = true;
                }
                skinViewHolder4.favorite = favorite;
                final AdapterHost host = skinViewHolder4.host;
                final ViewDataBinding binding = skinViewHolder4.binding;
                if (favorite) {
                    final LineRowBaseBinding gridBinding = (LineRowBaseBinding) binding;
                    gridBinding.setImageDrawable(((SkinAdapter) host.adapter).selectedDrawable);
                    gridBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).selectedBackground);
                }
                else {
                    final LineRowBaseBinding gridBinding = (LineRowBaseBinding) binding;
                    gridBinding.setImageDrawable(((SkinAdapter) host.adapter).defaultDrawable);
                    gridBinding.setBackgroundDrawable(((SkinAdapter) host.adapter).defaultBackground);
                }
                ((LineRowBaseBinding) binding).setTextValue(((SkinAdapter) host.adapter).context.getString(R.string.skin_prefix) + " " + skinViewHolder4.skin.getId());
                return;
            }
        }
    }

    /**
     * Parses the JSON into AdConfig, copies its fields into AdLimits's static fields, then stores the
     * integer ones in preferences.
     */
    @Override
    public final void onResponse(final Object object) {
        // target must be the SharedPreferences that receive the saved limits.
        final SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        final String json = (String) object;
        try {
            // A JSONException from parsing or from building AdConfig is thrown before any static
            // field is assigned, so the fields and preferences keep their earlier values.
            final AdConfig adConfig = new AdConfig(new JSONObject(json));
            AdLimits.id = adConfig.getId();
            AdLimits.adCount = adConfig.getAdCount();
            AdLimits.adShowAt = adConfig.getAdShowAt();
            AdLimits.saveAdCount = adConfig.getSvAdCount();
            AdLimits.saveAdShowAt = adConfig.getSvAdShowAt();
            // latestVersion is the only copied field that is not written to preferences below.
            AdLimits.latestVersion = adConfig.isLatestV();
            AdLimits.maxVideos = adConfig.getMaxVideos();
            AdLimits.cooldownSeconds = adConfig.getvTimer();
            // One editor is shared, and each apply commits the puts made so far asynchronously.
            // Once the last apply runs, all seven keys hold the same numbers as the static fields.
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("ID", AdLimits.id).apply();
            edit.putInt("AD_COUNT", AdLimits.adCount).apply();
            edit.putInt("AD_SHOW_AT", AdLimits.adShowAt).apply();
            edit.putInt("SV_AD_COUNT", AdLimits.saveAdCount).apply();
            edit.putInt("SV_AD_SHOW_AT", AdLimits.saveAdShowAt).apply();
            edit.putInt("MAX_VIDEOS", AdLimits.maxVideos).apply();
            edit.putInt("COOLDOWN_SEC", AdLimits.cooldownSeconds).apply();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 11 dispatches the target Intent, kind 12 completes the request with a null result, and
     * any other kind cancels the target ScheduledFuture without interrupting a running task. The
     * task argument is not read.
     */
    @Override
    public final void onComplete(final PendingTask task) {
        switch (this.kind) {
            case 11: {
                IntentDispatcher.dispatch((Intent) this.target);
                return;
            }
            case 12: {
                final IntentRequest intentRequest = (IntentRequest) this.target;
                intentRequest.completion.setResult(null);
                return;
            }
            default: {
                ((ScheduledFuture) this.target).cancel(false);
                return;
            }
        }
    }

    /**
     * Kind 19 follows the steps of kind 18 but on SkinDetailBinding, with dirty bit 0x200L. Title
     * and subtitle are then set from the skin's getViews and getFavorite values.
     */
    private void bindSkinDetail(final Skin skin) {
        final SkinViewHolder skinViewHolder = (SkinViewHolder) this.target;
        final boolean favorite = skin != null;
        skinViewHolder.favorite = favorite;
        final GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) skinViewHolder.host.adapter;
        if (favorite) {
            ((SkinDetailBinding) skinViewHolder.binding).setImage(galdeTorAdapter.selectedDrawable);
            ((SkinDetailBinding) skinViewHolder.binding).setBackground(galdeTorAdapter.selectedBackground);
        }
        else {
            ((SkinDetailBinding) skinViewHolder.binding).setImage(galdeTorAdapter.defaultDrawable);
            ((SkinDetailBinding) skinViewHolder.binding).setBackground(galdeTorAdapter.defaultBackground);
        }
        final SkinDetailBindingImpl bindingImpl = (SkinDetailBindingImpl) skinViewHolder.binding;
        // As in kind 18, the text field is written directly, so the flag and the two calls below
        // are needed before it is picked up.
        bindingImpl.mText = galdeTorAdapter.context.getString(R.string.skin_prefix) + " " + skinViewHolder.skin.getId();
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x200L;
        }
        bindingImpl.notifyPropertyChanged(15);
        androidx.databinding.Rebinds.requestRebind(bindingImpl);
        ((SkinDetailBinding) skinViewHolder.binding).setTitle(skinViewHolder.skin.getViews());
        ((SkinDetailBinding) skinViewHolder.binding).setSubtitle(skinViewHolder.skin.getFavorite());
    }

    /**
     * Kind 20 sets the image and background as above, then only the caption with dirty bit 0x20L.
     * No views or favorite text is set.
     */
    private void bindRemovableItem(final Skin skin) {
        final SkinViewHolder skinViewHolder = (SkinViewHolder) this.target;
        final boolean favorite = skin != null;
        skinViewHolder.favorite = favorite;
        final GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) skinViewHolder.host.adapter;
        if (favorite) {
            ((RemovableItemBinding) skinViewHolder.binding).setImageDrawable(galdeTorAdapter.selectedDrawable);
            ((RemovableItemBinding) skinViewHolder.binding).setBackgroundDrawable(galdeTorAdapter.selectedBackground);
        }
        else {
            ((RemovableItemBinding) skinViewHolder.binding).setImageDrawable(galdeTorAdapter.defaultDrawable);
            ((RemovableItemBinding) skinViewHolder.binding).setBackgroundDrawable(galdeTorAdapter.defaultBackground);
        }
        final RemovableItemBindingImpl bindingImpl = (RemovableItemBindingImpl) skinViewHolder.binding;
        // The caption is written to the field directly, so the dirty flag and notifications below
        // follow it.
        bindingImpl.mCaption = galdeTorAdapter.context.getString(R.string.skin_prefix) + " " + skinViewHolder.skin.getId();
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x20L;
        }
        bindingImpl.notifyPropertyChanged(15);
        androidx.databinding.Rebinds.requestRebind(bindingImpl);
    }

    /**
     * Kind 21 casts the same binding to PreviewItemBinding for its setters and to
     * DelIconRowBinding for the caption field, so the object must be both types.
     */
    private void bindPreviewItem(final Skin skin) {
        final SkinViewHolder skinViewHolder = (SkinViewHolder) this.target;
        final boolean favorite = skin != null;
        skinViewHolder.favorite = favorite;
        final GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) skinViewHolder.host.adapter;
        if (favorite) {
            ((PreviewItemBinding) skinViewHolder.binding).setImageDrawable(galdeTorAdapter.selectedDrawable);
            ((PreviewItemBinding) skinViewHolder.binding).setBackgroundDrawable(galdeTorAdapter.selectedBackground);
        }
        else {
            ((PreviewItemBinding) skinViewHolder.binding).setImageDrawable(galdeTorAdapter.defaultDrawable);
            ((PreviewItemBinding) skinViewHolder.binding).setBackgroundDrawable(galdeTorAdapter.defaultBackground);
        }
        // Like the other direct writes, the caption needs the dirty bit, notify and rebind below,
        // here with 0x200L.
        final DelIconRowBinding bindingImpl = (DelIconRowBinding) skinViewHolder.binding;
        bindingImpl.caption = galdeTorAdapter.context.getString(R.string.skin_prefix) + " " + skinViewHolder.skin.getId();
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x200L;
        }
        bindingImpl.notifyPropertyChanged(15);
        androidx.databinding.Rebinds.requestRebind(bindingImpl);
        ((PreviewItemBinding) skinViewHolder.binding).setTitle(skinViewHolder.skin.getViews());
        ((PreviewItemBinding) skinViewHolder.binding).setSubtitle(skinViewHolder.skin.getFavorite());
    }

    /**
     * True only when performReceiveContent returns null. A failed permission request returns
     * false before anything is delivered, so the caller falls back.
     */
    public final boolean commitContentCompat(final ContentInfoHolder contentInfoHolder, final int flags, Bundle bundle) {
        // target must be the View that receives the content.
        final View view = (View) this.target;
        // The permission is requested before the URI is handed to the view.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ContentInfoSource) contentInfoHolder.value).requestPermission();
            }
            catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            final InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoSource) contentInfoHolder.value).getInfo();
            // The caller's Bundle is copied instead of modified, then the original
            // InputContentInfo is stored under the extra key for the receiver.
            bundle = (bundle == null) ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The ClipData holds one item, the content URI, described by the info's ClipDescription.
        // The link URI and the extras travel on the ContentInfoCompat.
        final ClipData clip = new ClipData(((ContentInfoSource) contentInfoHolder.value).getDescription(), new ClipData.Item(((ContentInfoSource) contentInfoHolder.value).getContentUri()));
        final ContentInfoCompat.Builder build = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        build.setLinkUri(((ContentInfoSource) contentInfoHolder.value).getLinkUri());
        build.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume. A non-null remainder
        // gives false, so ContentInputConnection passes the content on to the wrapped connection.
        return ViewCompat.performReceiveContent(view, build.build()) == null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this erased, unchecked cast lets
        // the original Throwable, checked or not, leave unchanged.
        throw (T) thrown;
    }
}
