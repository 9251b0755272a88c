/*
 * Serves several unrelated roles through two untyped fields, target and data, whose contents are
 * set by the constructor that was used. Each method casts these fields to the types it needs, so a
 * method works only on an instance built for it. The Activity constructor serves the action bar
 * methods and the Context constructor serves getStringByName. Type 5 serves releaseLock, and the
 * default type serves obtainIoHandler. Any other pairing fails with a ClassCastException.
 */
package support.compat;


import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.TaskContinuations;
import com.google.android.gms.internal.ads.ValueTracker;
import com.google.android.gms.internal.measurement.PropertyValue;
import com.google.android.gms.internal.measurement.PropertySetter;
import bottomsheet.InsetSheetBehavior;
import com.welrator.camouflageskins.R;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.onesignal.SheetInsetsHolder;

import analytics.Analytics;

import app.consent.AppFileUtils;
import helpers.Checks;

import handlers.DispatchTask;

import animated.AnimatedResource;

import app.database.DatabaseHolder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import tasks.AsyncResult;
import tasks.TaskContinuation;

import messaging.TaskBundler;

import errors.MissingResourceException;

import tags.TagBuilder;

import results.ResultHolderSource;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import com.bumptech.glide.load.Options;

import files.FileSupplier;

import app.dispatch2.ActionBarCompat;
import app.dispatch2.ActionBarHelper;

import pools.LockPool;

import locks.LockEntry;

import outcomes.ResultHolder;

import runnables.PostRunnable;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

public final class CompatDelegate
	implements ActionBarCompat, FileSupplier, ValueTracker, TaskContinuation, PropertySetter, OnApplyWindowInsetsListener, ResultHolderSource {
	/**
	 * Volatile so the double-checked lazy setup in obtainIoHandler publishes the handler safely to
	 * other threads.
	 */
	public volatile Object data;
	public Object target;
	
	/**
	 * The check is repeated inside the lock, so concurrent first calls create only one handler;
	 * the lock is the class object, so all instances share it.
	 */
	public final WeakHandler obtainIoHandler() {
		if (this.data == null) {
			synchronized (CompatDelegate.class) {
				if (this.data == null) {
					// Reuse a pooled handler if one is available
					var handler = (WeakHandler) ((HandlerPool) target).queue.poll();
					// A reused handler has its weak callback reset to an empty reference and its
					// thread renamed to match a new one.
					if (handler != null) {
						handler.callbackRef = new WeakReference(null);
						if (handler.handlerThread != null) {
							handler.handlerThread.setName("ssdk_io_handler");
						}
					} else {
						// The thread is started before the handler is built because the handler's
						// constructor calls getLooper, which returns null until the thread has
						// started.
						var handlerThread = new HandlerThread("ssdk_io_handler");
						handlerThread.start();
						handler = new WeakHandler(handlerThread);
					}
					this.data = handler;
				}
			}
		}
		return (WeakHandler) this.data;
	}

	@Override
	public final boolean track(String value) {
		// Here target holds the Context and data holds the event name; the method returns true
		// whatever Analytics does.
		Context context = (Context) target;
		String eventName = (String) data;
		Analytics.track(context, eventName, value);
		return true;
	}

	@Override
	public final Object onResult(AsyncResult task) {
		var bundler = (TaskBundler) target;
		var googleMessenger = (Bundle) data;
		boolean containsKey;
		// The original task is returned unless it succeeded with a Bundle containing
		// google.messenger, in which case data is sent through the bundler and the chained task is
		// returned.
		if (task.isSuccessful()) {
			var result = (Bundle) task.getResult();
			if (result == null || !result.containsKey("google.messenger")) {
				containsKey = false;
			} else {
				containsKey = true;
			}
			if (containsKey) {
				// Runnable::run serves as the executor, so the continuation runs on whichever
				// thread completes the send.
				task = bundler.send(googleMessenger).continueWith(Runnable::run, TaskContinuations.RETURN_RESULT);
			}
		}
		return task;
	}

	@Override
	public final File get() {
		return (File) target;
	}

	@Override
	public final void setHomeIndicator(final DrawerArrowDrawable mutableIndicator, int contentDescRes) {
		var actionBar = ((Activity) target).getActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeAsUpIndicator(actionBar, mutableIndicator);
			ActionBarHelper.setDisplayOptions(actionBar, contentDescRes);
		}
	}

	@Override
	public final Context getActionBarContext() {
		ActionBar actionBar = ((Activity) target).getActionBar();
		if (actionBar != null) {
			return actionBar.getThemedContext();
		}
		// Without an action bar, the Activity itself is the themed context.
		return (Activity) target;
	}

	@Override
	public final Drawable getThemeUpIndicator() {
		// Reads homeAsUpIndicator from the action bar style; the TypedArray must be recycled after
		// getDrawable because these arrays are pooled.
		TypedArray themedAttrs = getActionBarContext().obtainStyledAttributes(
				null,
				new int[]{android.R.attr.homeAsUpIndicator},
				android.R.attr.actionBarStyle,
				0);
		Drawable drawable = themedAttrs.getDrawable(0);
		themedAttrs.recycle();
		return drawable;
	}

	@Override
	public final boolean isHomeAsUpEnabled() {
		var actionBar = ((Activity) target).getActionBar();
		// Without an action bar the result is false; otherwise it tests the DISPLAY_HOME_AS_UP bit
		// of the display options.
		return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
	}

	@Override
	public final void setDisplayOptions(int contentDescRes) {
		var actionBar = ((Activity) target).getActionBar();
		if (actionBar != null) {
			ActionBarHelper.setDisplayOptions(actionBar, contentDescRes);
		}
	}

	@Override
	public final Object getOrThrow() {
		// Always throws, using target as the missing name.
		throw new MissingResourceException((String) target);
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View targetView, final WindowInsetsCompat windowInsets) {
		// data holds the view's starting padding, so insets are added to those values rather than
		// to padding from an earlier pass.
		var sheetHolder = (SheetInsetsHolder) target;
		var initialStates = (RelativePadding) data;
		final int left = initialStates.start;
		final int right = initialStates.end;
		final int bottom = initialStates.bottom;
		Insets systemInsets = windowInsets.getInsets(7);
		Insets gestureInsets = windowInsets.getInsets(32);
		InsetSheetBehavior sheet = (InsetSheetBehavior) sheetHolder.behavior;
		sheet.w = systemInsets.top;
		final boolean isRtl = AppFileUtils.isRtl(targetView);
		int paddingBottom = targetView.getPaddingBottom();
		int paddingLeft = targetView.getPaddingLeft();
		int paddingRight = targetView.getPaddingRight();
		final boolean paddingBottomSystemWindowInsets = sheet.o;
		if (paddingBottomSystemWindowInsets) {
			final int insetBottom = windowInsets.getSystemWindowInsetBottom();
			sheet.v = insetBottom;
			paddingBottom = insetBottom + bottom;
		}
		if (sheet.p) {
			// In RTL the start and end values swap sides: with start 16, end 8 and a left system
			// inset of 24, RTL padding on the left is 8 + 24 = 32.
			paddingLeft = (isRtl ? right : left) + systemInsets.left;
		}
		if (sheet.q) {
			paddingRight = (!isRtl ? right : left) + systemInsets.right;
		}
		final var layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
		int marginsChanged = 0;
		if (sheet.s && layoutParams.leftMargin != systemInsets.left) {
			layoutParams.leftMargin = systemInsets.left;
			marginsChanged = 1;
		}
		if (sheet.t && layoutParams.rightMargin != systemInsets.right) {
			layoutParams.rightMargin = systemInsets.right;
			marginsChanged = 1;
		}
		if (sheet.u && layoutParams.topMargin != systemInsets.top) {
			layoutParams.topMargin = systemInsets.top;
			marginsChanged = 1;
		}
		// setLayoutParams runs only when a margin actually changed, which avoids a new layout
		// request on each insets pass.
		if (marginsChanged != 0) {
			targetView.setLayoutParams(layoutParams);
		}
		// Top padding is kept; only left, right and bottom take insets.
		targetView.setPadding(paddingLeft, targetView.getPaddingTop(), paddingRight, paddingBottom);
		final boolean consume = sheetHolder.shouldHandleGestureInsets;
		if (consume) {
			sheet.m = gestureInsets.bottom;
		}
		if (paddingBottomSystemWindowInsets || consume) {
			sheet.p();
		}
		// The insets are returned unconsumed, so child views still receive them.
		return windowInsets;
	}

	public CompatDelegate(Activity activity) {
		target = activity;
	}

	@Override
	public final TagBuilder withValue(PropertyValue value) {
		// The key and flag are set on the result of copy(), not on target.
		TagBuilder tagBuilder = ((TagBuilder) target).copy();
		final String data = (String) this.data;
		tagBuilder.set(data, value);
		tagBuilder.flags.put(data, Boolean.TRUE);
		return tagBuilder;
	}

	public final String getStringByName(String name) {
		// getIdentifier returns 0 when no string has this name in the package stored in data, so
		// the lookup yields null instead of throwing.
		int identifier = ((Resources) target).getIdentifier(name, "string", (String) data);
		if (identifier == 0) {
			return null;
		}
		return ((Resources) target).getString(identifier);
	}

	public CompatDelegate(Context context) {
		Checks.checkNotNull(context);
		Resources resources = context.getResources();
		target = resources;
		// The package name comes from a string resource the app is known to have, so
		// getStringByName searches the package that holds it.
		data = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
	}

	public final void postResult(ResultHolder result) {
		int code = result.code;
		// Code 0 posts a PostRunnable carrying the value; any other code posts a DispatchTask
		// carrying that code, both on the Handler in data.
		if (code == 0) {
			LockPool pool = (LockPool) target;
			((Handler) data).post(new PostRunnable(this, pool, result.value, 2));
		} else {
			LockPool pool = (LockPool) target;
			((Handler) data).post(new DispatchTask(this, pool, code, 5, 0));
		}
	}

	public final void releaseLock(String safeKey) {
		LockEntry lockEntry;
		// The count and map are updated under this object's monitor, but unlock runs after leaving
		// it, so other callers are not blocked while the lock is released.
		synchronized (this) {
			Object entry = ((Map) target).get(safeKey);
			AppFileUtils.checkNotNull(entry);
			lockEntry = (LockEntry) entry;
			int count = lockEntry.interestedThreads;
			if (count < 1) {
				throw new IllegalStateException(
						"Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: "
								+ lockEntry.interestedThreads);
			}
			// With interestedThreads at 2 the entry stays mapped with 1; at 1 it drops to 0 and is
			// removed and recycled into the pool.
			int remaining = count - 1;
			lockEntry.interestedThreads = remaining;
			if (remaining == 0) {
				LockEntry removed = (LockEntry) ((Map) target).remove(safeKey);
				// If the map held a different entry for the key, the bookkeeping is corrupt, so
				// the method throws instead of recycling.
				if (removed.equals(lockEntry)) {
					LockPool pool = (LockPool) data;
					pool.recycle(removed);
				} else {
					throw new IllegalStateException(
							"Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: "
									+ removed + ", safeKey: " + safeKey);
				}
			}
		}
		lockEntry.lock.unlock();
	}

	public CompatDelegate(int type) {
		// Type 8 fills both fields; type 5 sets up the lock map with a pool of 20; any other type
		// leaves data null so obtainIoHandler can fill it later.
		switch (type) {
			case 8:
				target = "";
				data = new ArrayList();
				return;
			case 5:
				target = new HashMap();
				data = new LockPool(20);
				return;
			default:
				target = new HandlerPool();
		}
	}
	
	public CompatDelegate(Object target, Object data) {
		this.target = target;
		this.data = data;
	}
	
	public CompatDelegate(DatabaseHolder database) {
		this.data = database;
	}
	
	/**
	 * The argument order is the reverse of the two-argument constructor: the first argument goes
	 * to data and the second to target; the int is ignored.
	 */
	public CompatDelegate(Object data, Object relative, int unused) {
		this.data = data;
		this.target = relative;
	}
	
	public static AnimatedResource decodeAnimatedWebp(ImageDecoder.Source source, final int targetWidth, final int targetHeight, Options decodeOptions) throws IOException{
		// The listener receives the requested size and decode options; a drawable that is not
		// animated causes an IOException rather than a still image.
		Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(targetWidth, targetHeight, decodeOptions));
		if (!(drawable instanceof AnimatedImageDrawable)) {
			throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
		}
		return new AnimatedResource(2, (AnimatedImageDrawable) drawable);
	}
	
}
