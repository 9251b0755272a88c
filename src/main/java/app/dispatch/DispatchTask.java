/*
 * Packs one deferred action into a Runnable: a numeric type picks which branch of run executes,
 * and target, value and payload carry that branch's arguments, cast back to concrete types when it
 * runs. Some constructors take the type as an argument, while others fix it to 6 for init
 * callbacks or to 10–15 for bitmap loads. The bitmap branches load a drawable through the owning
 * adapter's loader and check that the view holder still shows the same position and skin. They
 * then set the image on a data binding, and post a refresh to the adapter's handler when bindings
 * are pending. A task whose fields don't match the types its branch casts to fails with
 * ClassCastException inside run.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.emoji2.text.EmojiCompat.InitCallback;
import androidx.fragment.app.ValueHolder;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.app.ActivityCompat;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import app.events.ValueListener;
import app.holders.ListenerHolder;
import app.skins.adapter.BitmapTarget;
import app.skins.adapter.RefreshActionItemBinding;
import app.skins.adapter.RefreshItemInfoBinding;
import app.skins.adapter.SkinViewHolder;
import app.skin.grid.SkinAdapter;
import app.skin.grid.SkinHolder;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.SkinDetailBinding;
import app.binding.SkinItemBinding;
import async.BitmapTask;
import app.skins.pick.RefreshSkinDetailBinding;
import app.skins.pick.RefreshSkinItemBinding;
import app.skins.pick.GaldeTorAdapter;
import app.stubs.StubTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable{

    /**
     * Chooses the branch of run; it is not final, so changing it after construction sends the next
     * run to a different case.
     */
    public int type;
    /**
     * The meaning of target, value and payload depends on type: type 7 keeps the Intent in target
     * and the dispatcher in payload, and the bitmap types keep the holder's position in value.
     */
    public final Object target;
    public final int value;
    public final Object payload;

    // single or multiple callback
    public DispatchTask (List<InitCallback> initCallbacks,
            int state,
            Throwable failure) {
        type = 6;
        if (initCallbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        // Copies the callbacks into a new ArrayList, so adding to or clearing the caller's list
        // after construction does not change which callbacks run notifies.
        this.payload = new ArrayList<>(initCallbacks);
        this.value = state;
        this.target = failure;

    }
    public DispatchTask (InitCallback initCallback, int state) {
        // requireNonNull throws before singletonList is built, so a null callback fails here with
        // that message; the single callback then passes through the same list copy as the
        // multi-callback form.
        this(Collections.singletonList(Objects.requireNonNull(
                        initCallback, "initCallback cannot be null")),
                state, null);
    }
    /**
     * Delegates with a null failure; a null list reaches the main constructor's explicit null
     * check.
     */
    public DispatchTask (ArrayList<InitCallback> initCallbacks, int state) {
        this(initCallbacks, state, null);
    }
    /**
     * Argument order here is payload, target, value, type; swapping the two Object arguments still
     * compiles but makes run cast the wrong object.
     */
    public DispatchTask(Object payload,
                        Object target,
                        int value,
                        int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
        this.value = value;
    }
    /**
     * Target comes before payload here, the reverse of the four-argument form above.
     */
    public DispatchTask(Object target, Object payload, int value, int type, int extra) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }
    /**
     * Value sits between target and payload in this form; the same four fields are set.
     */
    public DispatchTask(Object target, int value, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }


    // the third argument only selects the task type
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload) {
        type = 10;
        this.target = bitmapTarget;
        this.payload = payload;
        // Captures the holder's position now, so run can tell whether the holder was rebound to
        // another item before the bitmap arrived; an owner that is not a SkinViewHolder throws
        // ClassCastException here.
        this.value = ((SkinViewHolder) bitmapTarget.owner).position;
    }
    /**
     * The static type of the third argument picks the overload: SkinItemSource gives 14,
     * SkinDetailSource 15, Utils 13, int 11, and any other reference type, including a boxed
     * Integer, which matches Object before unboxing is tried, gives 12.
     */
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload, SkinItemSource source) {
        type = 14;
        this.target = bitmapTarget;
        this.payload = payload;
        this.value = ((SkinViewHolder) bitmapTarget.owner).position;
    }
    /**
     * Grid holders take SkinHolder.position; type 12 and 13 compare it against the holder's
     * position when the bitmap is rendered.
     */
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload, Object source) {
        type = 12;
        this.target = bitmapTarget;
        this.payload = payload;
        this.value = ((SkinHolder) bitmapTarget.owner).position;
    }
    /**
     * Chosen for an int third argument, or one that widens to int such as a char.
     */
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload, int variant) {
        type = 11;
        this.target = bitmapTarget;
        this.payload = payload;
        this.value = ((SkinViewHolder) bitmapTarget.owner).position;
    }
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload, SkinDetailSource source) {
        type = 15;
        this.target = bitmapTarget;
        this.payload = payload;
        this.value = ((SkinViewHolder) bitmapTarget.owner).position;
    }
    public DispatchTask(BitmapTarget bitmapTarget, Bitmap payload, Utils source) {
        type = 13;
        this.target = bitmapTarget;
        this.payload = payload;
        this.value = ((SkinHolder) bitmapTarget.owner).position;
    }


    @Override
    public final void run() {
        switch (type) {
            // value is the result code and payload the Bundle; the base ResultHolder ignores both
            // unless a subclass overrides onReceiveResult.
            case 0:
                ((ResultHolder) target).onReceiveResult(value, (Bundle) payload);
                break;
            // Delivers a parsed activity result for request code value: the code is mapped to a
            // key, the key to a callback entry, and the callback is called only for a key still
            // marked as launched.
            case 1: {
                androidx.activity.result.g_2 registry = (androidx.activity.e_2) target;
                Object result = ((ValueHolder) payload).value;
                String key = (String) registry.requestCodeToKey.get(value);
                // A request code with no key does nothing.
                if (key != null) {
                    androidx.activity.result.e_2 entry = (androidx.activity.result.e_2) registry.keyToCallback.get(key);
                    if (entry != null) {
                        androidx.activity.result.ActivityResultCallback callback = entry.callback;
                        if (callback != null) {
                            // remove both tests and clears the launched mark, so a second delivery
                            // for the same key is dropped; when the key was not launched, the
                            // break also skips storing the result.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onActivityResult(result);
                            }
                            break;
                        }
                    }
                    // Without an entry or callback the result is parked instead: the raw pending
                    // entry is dropped and the parsed value stored, e.g. key k with result r
                    // leaves parsedPendingResults holding k mapped to r.
                    registry.pendingResults.remove(key);
                    registry.parsedPendingResults.put(key, result);
                }
                break;
            }
            // Reports a failed IntentSender launch for request code value as RESULT_CANCELED,
            // placing the SendIntentException in an Intent extra so the result side can read it.
            case 2:
                ((androidx.activity.e_2) target).dispatchResult(value, Activity.RESULT_CANCELED,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        (IntentSender.SendIntentException) payload));
                break;
            case 3:
                ((StubTarget) target).getClass();
                throw null;
            // Grant results come from checking each requested permission against this package. An
            // empty array still reaches the callback with empty results. The activity must
            // implement OnRequestPermissionsResultCallback.
            case 4:
                int[] grantResults = new int[((String[]) payload).length];
                // The package manager and name come from the activity when the task runs, so the
                // results reflect grant state at that moment, not when the request was made.
                PackageManager pm = ((Activity)target).getPackageManager();
                String packageName = ((Activity)target).getPackageName();
                final int size = grantResults.length;
                for (int i = 0; i < size; i++) {
                    // checkPermission yields PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); for
                    // {CAMERA, SEND_SMS} with only CAMERA granted the array becomes {0, -1}.
                    grantResults[i] = pm.checkPermission(((String[]) payload)[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback)((Activity)target)).onRequestPermissionsResult(
                        value, (String[]) payload, grantResults);
                break;
            case 5:
                // The listener is read from the holder only when the task runs, so clearing it
                // before then stops delivery; a null listener is skipped.
                ListenerHolder holder = (ListenerHolder)payload;
                ValueListener listener = (ValueListener) holder.listener;
                if (listener != null) {
                    listener.onValue(value);
                }
                break;
            case 6:
                // The list is the constructor's copy; an empty list is allowed and makes no calls.
                List<InitCallback> callbacks = ((List<InitCallback>) payload);
                int callbackCount = callbacks.size();
                // value 1 calls onInitialized() on every callback; any other value calls
                // onFailed(null).
                if (value != 1) {
                    for (int i = 0; i < callbackCount; i++) {
                        callbacks.get(i).onFailed(null);
                    }
                } else {
                    for (int i = 0; i < callbackCount; i++) {
                        callbacks.get(i).onInitialized();
                    }
                }
                break;
            // Here the Intent is in target and the dispatcher in payload; value is passed as add's
            // int argument.
            case 7:
                ((SystemAlarmDispatcher) payload).add((Intent) target, value);
                break;
            // value is the notification id handed to notify along with the Notification in
            // payload.
            case 8:
                ((SystemForegroundService)target).notify(value, (Notification) payload);
                break;
            // value must be a state constant that BottomSheetBehavior.setState accepts.
            case 9:
                ((BottomSheetBehavior)target).setState(value);
                break;


            // Loads the skin image through the loader of the SkinViewHolder's adapter, passing the
            // skin's isAlex flag along with the bitmap.
            case 10:
                BitmapTask task = ((app.skins.adapter.SkinAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                        .host.adapter).loader.loadBitmap((Bitmap) payload,
                        ((SkinViewHolder)((BitmapTarget)target).owner).skin.isAlex());
                Drawable drawable;
                try {
                    // get can throw ExecutionException or InterruptedException; both are caught
                    // below and leave loaded as it was.
                    if ((drawable = (Drawable) task.get()) != null) {
                        // 结果
                        if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinViewHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                            ((ActionItemBinding) ((BitmapTarget)target).binding)
                                    .setIconDrawable(drawable);
                            // If the binding still has pending changes, a refresh is posted to the
                            // adapter's handler, which runs it on that handler's Looper thread
                            // rather than on this one.
                            if (((ActionItemBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((app.skins.adapter.SkinAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                                        .host.adapter).handler;
                                handler.post(new RefreshActionItemBinding
                                        ((ActionItemBinding) ((BitmapTarget)target).binding, 1));
                            }
                        }
                        // This break leaves the whole switch, so the null-drawable branch below
                        // runs only when get returned null; it still marks loaded when the
                        // position matches, even though no image was set.
                        break;
                    } else if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position) {
                        ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for code higher up on this thread to see.
                    Thread.currentThread().interrupt();
                }
                break;
            // Same flow as type 10, but the drawable goes to ItemInfoBinding.setThumbnail and the
            // posted refresh is a RefreshItemInfoBinding.
            case 11:
                task = ((app.skins.adapter.SkinAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                        .host.adapter).loader.loadBitmap((Bitmap) payload,
                        ((SkinViewHolder)((BitmapTarget)target).owner).skin.isAlex());
                try {
                    if ((drawable = (Drawable) task.get()) != null) {
                        // 结果
                        if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinViewHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                            ((ItemInfoBinding) ((BitmapTarget)target).binding)
                                    .setThumbnail(drawable);
                            if (((ItemInfoBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((app.skins.adapter.SkinAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                                        .host.adapter).handler;
                                handler.post(new RefreshItemInfoBinding
                                        ((ItemInfoBinding) ((BitmapTarget)target).binding, 1));
                            }
                        }
                        break;
                    } else if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position) {
                        ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                break;


            // Grid form of type 10: the owner is a SkinHolder, and the adapter for both loader and
            // handler is read from host.value and cast to the grid SkinAdapter.
            case 12:
                BitmapTask bitmapTask = ((SkinAdapter) ((SkinHolder)((BitmapTarget)target).owner)
                        .host.value).loader.loadBitmap((Bitmap) payload,
                        ((SkinHolder)((BitmapTarget)target).owner).skin.isAlex());
                Drawable bitmapDrawable;
                try {
                    if ((bitmapDrawable = (Drawable) bitmapTask.get()) != null) {
                        // 结果
                        if (value == ((SkinHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinHolder)((BitmapTarget)target).owner).loaded = true;
                            ((ActionItemBinding) ((BitmapTarget)target).binding)
                                    .setIconDrawable(bitmapDrawable);
                            if (((ActionItemBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((SkinAdapter) ((SkinHolder)((BitmapTarget)target).owner)
                                        .host.value).handler;
                                handler.post(new RefreshActionItemBinding(
                                        ((ActionItemBinding) ((BitmapTarget)target).binding), 3));
                            }
                        }
                        break;
                    } else if (value == ((SkinHolder)((BitmapTarget)target).owner).position) {
                        ((SkinHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                break;
            // Grid form of type 11: the owner is a SkinHolder and the drawable goes to
            // ItemInfoBinding.setThumbnail.
            case 13:
                bitmapTask = ((SkinAdapter) ((SkinHolder)((BitmapTarget)target).owner)
                        .host.value).loader.loadBitmap((Bitmap) payload,
                        ((SkinHolder)((BitmapTarget)target).owner).skin.isAlex());
                try {
                    if ((bitmapDrawable = (Drawable) bitmapTask.get()) != null) {
                        // 结果
                        if (value == ((SkinHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinHolder)((BitmapTarget)target).owner).loaded = true;
                            ((ItemInfoBinding) ((BitmapTarget)target).binding)
                                    .setThumbnail(bitmapDrawable);
                            if (((ItemInfoBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((SkinAdapter) ((SkinHolder)((BitmapTarget)target).owner)
                                        .host.value).handler;
                                handler.post(new RefreshItemInfoBinding
                                        ((ItemInfoBinding) ((BitmapTarget)target).binding, 3));
                            }
                        }
                        break;
                    } else if (value == ((SkinHolder)((BitmapTarget)target).owner).position) {
                        ((SkinHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                break;
            // Pick-screen form: the owner's adapter is a GaldeTorAdapter, which supplies both the
            // loader and the handler, and the drawable goes to SkinItemBinding.setIcon.
            case 14:
                GaldeTorAdapter pickAdapter = ((GaldeTorAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                        .host.adapter);
                bitmapTask = pickAdapter.loader.loadBitmap((Bitmap) payload,
                        ((SkinViewHolder)((BitmapTarget)target).owner).skin.isAlex());
                try {
                    if ((bitmapDrawable = (Drawable) bitmapTask.get()) != null) {
                        // 结果
                        if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinViewHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                            ((SkinItemBinding) ((BitmapTarget)target).binding)
                                    .setIcon(bitmapDrawable);
                            if (((SkinItemBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((GaldeTorAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                                        .host.adapter).handler;
                                handler.post(new RefreshSkinItemBinding(
                                        ((SkinItemBinding) ((BitmapTarget)target).binding), 1));
                            }
                        }
                        break;
                    } else if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position) {
                        ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                break;
            // Handles type 15 and also any other unmatched type, so every such task must carry a
            // BitmapTarget whose owner is a SkinViewHolder of a GaldeTorAdapter.
            default:
                // Follows type 14 step for step, but sets the icon on SkinDetailBinding and posts
                // a RefreshSkinDetailBinding.
                pickAdapter = ((GaldeTorAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                        .host.adapter);
                bitmapTask = pickAdapter.loader.loadBitmap((Bitmap) payload,
                        ((SkinViewHolder)((BitmapTarget)target).owner).skin.isAlex());
                try {
                    if ((bitmapDrawable = (Drawable) bitmapTask.get()) != null) {
                        // 结果
                        if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position
                                && ((BitmapTarget)target).boundSkinId() == ((SkinViewHolder)((BitmapTarget)target).owner)
                                .skin.getIntId()) {
                            // 没改变
                            ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                            ((SkinDetailBinding) ((BitmapTarget)target).binding)
                                    .setIcon(bitmapDrawable);
                            if (((SkinDetailBinding) ((BitmapTarget)target).binding)
                                    .hasPendingBindings()) {
                                Handler handler = ((GaldeTorAdapter) ((SkinViewHolder)((BitmapTarget)target).owner)
                                        .host.adapter).handler;
                                handler.post(new RefreshSkinDetailBinding(
                                        ((SkinDetailBinding) ((BitmapTarget)target).binding), 1));
                            }
                        }
                        break;
                    } else if (value == ((SkinViewHolder)((BitmapTarget)target).owner).position) {
                        ((SkinViewHolder)((BitmapTarget)target).owner).loaded = true;
                    }
                }
                catch (ExecutionException ignored) {}
                catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                break;
        }
    }

}
