/*
 * Implements many unrelated callback and helper interfaces in one class, using a numeric tag and
 * an untyped target object. Each method casts target to the type it needs: a notification Bundle,
 * a request-params object, a view, a view model, an activity, a logger holder and so on. A wrong
 * pairing fails with a ClassCastException. Only onApplyWindowInsets reads tag to pick its
 * behaviour; the other methods go by which interface method is called. The constructors fix both
 * fields, and a few of them also create or configure the target.
 */
package app.delegate;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentResultListener;

import adsclient.ClientSettings;
import adsclient.RequestParams;

import navmenu.InsetsFrameLayout;
import navmenu.NavMenuPresenter;

import overlay.OverlayEventBridge;

import appset.AppSetIdFetcher;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Utils;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SavedSkin;
import com.onesignal.v3_2;

import adlog.AdLog;

import comparators.TaggedComparator;

import records.DataRecord;

import measurement.ComponentHolder;
import measurement.LogChannel;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.NetworkCallback;
import measurement.UploadHandler;

import snackbar.TransientBar;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import construction.ObjectFactory;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.skins3.SkinsCallback;

import factory.InstanceFactory;
import clientapi.CompletionListener;
import clientstatus.StatusListener;
import tasks.SettableTask;
import tasks.TaskContinuation;
import apierrors.StatusException;
import com.google.gson.JsonIOException;
import androidx.core.util.ObjectsCompat;
import androidx.core.graphics.Insets;
import app.json.JsonDataEncoderContext;
import jsonencoding.JsonEncoderConfig;
import clock.TimeSource;
import provider.ValueProvider;
import priority.EventPriority;
import builders.ScheduleBuilder;
import scheduling.SchedulerSettings;
import scheduling.SchedulingFlag;
import app.ads.AdManager;
import app.consent.AppFileUtils;
import app.dialog.SaveSkinDialog;
import app.dialog.SaveSkinViewModel;
import app.skins.SkinFiles;
import app.galdetor.GalleryViewModel;
import app.state.ItemsState;
import com.android.volley.VolleyError;
import adsruntime.AdsRuntime;
import signals.SignalGenerator;
import signals.WebViewHandle;
import adsreporting.SignalReporter;
import gmsclient.ClientConnection;

public final class TaggedDelegate implements InstanceFactory, FutureCallback, CompletionListener, TaskContinuation, NetworkCallback, OnApplyWindowInsetsListener, StatusListener, ObjectFactory, SkinsCallback, FragmentResultListener {
   /**
    * Selects the branch in onApplyWindowInsets: 11 for an app bar, 14 for an insets frame, and
    * anything else for a transient bar; the constructors assign values such as 12, 17, 19, 20 and
    * 26.
    */
   public int tag;

   /**
    * Shared by every method, which casts it to its own expected type; it may be null after the
    * tag-20 or SwipeDismissBehavior constructors, so only methods that never touch it are usable
    * then.
    */
   public Object target;

   public TaggedDelegate(int tag, Object target) {
      this.tag = tag;
      this.target = target;
   }

   /**
    * Returns true when either the short "gcm.n.e" key or its long "gcm.notification.e" form holds
    * exactly "1"; a missing key gives null, which never equals "1", and "true" also yields false.
    */
   public static boolean hasGcmNotificationFlag(Bundle bundle) {
      boolean flagged;
      if (!"1".equals(bundle.getString("gcm.n.e")) && !"1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
         flagged = false;
      } else {
         flagged = true;
      }

      return flagged;
   }

   /**
    * Drops the six characters of the "gcm.n." prefix for log messages, so "gcm.n.title" becomes
    * "title", while "gcm.notification.title" is returned unchanged.
    */
   public static String stripGcmPrefix(String key) {
      return key.startsWith("gcm.n.") ? key.substring(6) : key;
   }

   /**
    * Handles only the "DialogSaveSkin" request and treats target as the SingleSkinActivity that
    * showed the dialog; any other request key is ignored.
    */
   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      if (requestKey.equals("DialogSaveSkin")) {
         // 1 saves to the gallery, 2 to a skin pack
         int saveTo = result.getInt("save_to");
         Bundle eventParams;
         SingleSkinActivity activity;
         // Value 2 saves to a pack, 3 drops the activity's dialog reference, 4 clears the ad
         // requirement, and any other value besides 1 does nothing.
         if (saveTo != 1) {
            if (saveTo == 2) {
               // When offline, the previous toast is cancelled first so messages never stack, and
               // the early return also skips the analytics event below.
               if (!App.connectivityReceiver.connected) {
                  activity = (SingleSkinActivity)this.target;
                  Toast oldToast = activity.toast;
                  if (oldToast != null) {
                     oldToast.cancel();
                  }

                  activity.toast = Toast.makeText(activity.getApplicationContext(), R.string.no_internet_title, Toast.LENGTH_SHORT);
                  activity.toast.show();
                  return;
               } else if (((SingleSkinActivity)this.target).adRequired) {
                  activity = (SingleSkinActivity)this.target;
                  AdManager.loadingState.observe(activity, activity.packAdObserver);
                  ((SingleSkinActivity)this.target).adManager.showAd();
               } else {
                  // Without a required ad the pack save runs at once, then the download counter
                  // for the skin's id rises and the open dialog, if both it and its view model
                  // exist, is marked as saved.
                  AppFileUtils.saveToNorvaTra(((SingleSkinActivity)this.target).getApplicationContext(), App.favoritesDb, ((SingleSkinActivity)this.target).skin);
                  activity = (SingleSkinActivity)this.target;
                  activity.viewModel.incrementDownloads(activity.skin.getId());
                  SaveSkinDialog dialog = ((SingleSkinActivity)this.target).saveDialog;
                  if (dialog != null) {
                     SaveSkinViewModel dialogViewModel = dialog.viewModel;
                     if (dialogViewModel != null) {
                        dialogViewModel.norvatraSaved.set(true);
                     }
                  }
               }

               // Logged for both the ad path and the direct save, but never when offline.
               eventParams = Utils.bundleOf("item_name", "skin_pack");
               App.firebaseAnalytics.logEvent(eventParams, "save_to_pack");
            } else if (saveTo == 3) {
               ((SingleSkinActivity)this.target).saveDialog = null;
            } else if (saveTo == 4) {
               ((SingleSkinActivity)this.target).adRequired = false;
            }
         } else {
            // Same offline handling as the pack branch: the old toast is cancelled, a new one is
            // shown, and the method returns before any save or event.
            if (!App.connectivityReceiver.connected) {
               activity = (SingleSkinActivity)this.target;
               if (activity.toast != null) {
                  activity.toast.cancel();
               }

               Toast newToast = Toast.makeText(activity.getApplicationContext(), R.string.no_internet_title, Toast.LENGTH_SHORT);
               activity.toast = newToast;
               newToast.show();
               return;
            }

            activity = (SingleSkinActivity)this.target;
            if (activity.adRequired) {
               AdManager.loadingState.observe(activity, ((SingleSkinActivity)this.target).galleryAdObserver);
               ((SingleSkinActivity)this.target).adManager.showAd();
            } else {
               // The status observer is registered before saveSkin starts, so a status that the
               // save publishes reaches it.
               SkinFiles.skinStatus.observe(activity, activity.saveStatusObserver);
               SkinFiles.saveSkin(((SingleSkinActivity)this.target).getApplicationContext(), ((SingleSkinActivity)this.target).skin);
            }

            // Logged whether the save waits for an ad or runs at once.
            eventParams = Utils.bundleOf("item_name", "gallery");
            App.firebaseAnalytics.logEvent(eventParams, "save_to_gallery");
         }
      }

   }

   /**
    * Leaves successful, cancelled and non-StatusException results as they are; only some status
    * codes are remapped, so callers get either this task, a new failed task, or the fallback
    * fetcher's task.
    */
   @Override
   public final Object handleAppSetIdFailure(SettableTask task) {
      AppSetIdFetcher fetcher = (AppSetIdFetcher)this.target;
      if (task.succeeded() || task.canceled) {
         return task;
      } else {
         Exception failure = task.getFailure();
         if (!(failure instanceof StatusException)) {
            return task;
         } else {
            StatusException statusException = (StatusException)failure;
            int statusCode = statusException.status.statusCode;
            // Codes 43001, 43002, 43003 and 17 retry through the fallback fetcher; 43000 and 15
            // become new failures with readable messages; any other code, say 99, returns the
            // original task unchanged.
            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
               if (statusCode == 43000) {
                  SettableTask failedTask = new SettableTask();
                  failedTask.setFailure(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                  return failedTask;
               } else if (statusCode == 15) {
                  SettableTask failedTask = new SettableTask();
                  failedTask.setFailure(new Exception("The operation to get app set ID timed out. Please try again later."));
                  return failedTask;
               } else {
                  return task;
               }
            } else {
               return fetcher.fallbackFetcher.requestInfo();
            }
         }
      }
   }

   /**
    * Stores the extras under the AdMobAdapter class name in the target's network extras; a true
    * "_emulatorLiveAds" flag also removes the fixed device entry that the int constructor adds to
    * testDevices.
    */
   public final void addAdapterExtras(Bundle extras) {
      RequestParams params = (RequestParams)this.target;
      String adapterName = AdMobAdapter.class.getName();
      params.networkExtras.putBundle(adapterName, extras);
      if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
         ((RequestParams)this.target).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
      }

   }

   /**
    * Only logs; the cast means a result of any other type throws instead of logging.
    */
   @Override
   public final void onSuccess(Object result) {
      WebViewHandle webView = (WebViewHandle)result;
      AdLog.debug("Initialized webview successfully for SDKCore.");
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Both flags start at the values used when nothing needs drawing and are flipped per branch
      // below.
      boolean willNotDraw = true;
      boolean drawsForeground = false;
      InsetsFrameLayout frame;
      switch(this.tag) {
      case 11:
         AppBarLayout appBar = (AppBarLayout)this.target;
         WindowInsetsCompat newInsets;
         // Insets are kept only for a bar that fits system windows; otherwise null is stored,
         // which clears any earlier insets.
         if (ViewCompat.getFitsSystemWindows(appBar)) {
            newInsets = insets;
         } else {
            newInsets = null;
         }

         // Work happens only when the insets differ from the stored ones, so repeated passes with
         // equal insets request no layout; drawing is enabled only with a status-bar foreground
         // and a positive top inset.
         if (!ObjectsCompat.equals(AppBarLayoutAccess.lastInsets(appBar), newInsets)) {
            AppBarLayoutAccess.setLastInsets(appBar, newInsets);
            if (appBar.getStatusBarForeground() != null && AppBarLayoutAccess.topInset(appBar) > 0) {
               drawsForeground = true;
            }

            appBar.setWillNotDraw(!drawsForeground);
            appBar.requestLayout();
         }

         // Returned unconsumed so the bar's children still get them.
         return insets;
      case 14:
         frame = (InsetsFrameLayout)this.target;
         // The rectangle is created on first use and then reused for every later pass.
         if (frame.insetBounds == null) {
            frame.insetBounds = new Rect();
         }

         ((InsetsFrameLayout)this.target).insetBounds.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
         NavMenuPresenter presenter = ((InsetsFrameLayout)this.target).presenter;
         int topInset = insets.getSystemWindowInsetTop();
         // Top padding is recomputed only when the top inset changes, and it is applied only with
         // an empty header behind the status bar: a top inset of 24 gives padding 24, while a
         // header child gives 0.
         if (presenter.defaultTopPadding != topInset) {
            presenter.defaultTopPadding = topInset;
            int topPadding;
            if (presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar) {
               topPadding = presenter.defaultTopPadding;
            } else {
               topPadding = 0;
            }

            View paddedView = presenter.menuView;
            paddedView.setPadding(0, topPadding, 0, paddedView.getPaddingBottom());
         }

         View menuView = presenter.menuView;
         // Bottom padding follows the bottom inset on every pass, even when the top inset is
         // unchanged.
         menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
         // The header gets the full insets before they are consumed below.
         ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
         View frameView = (InsetsFrameLayout)this.target;
         // The frame draws only when some system inset is nonzero and a foreground drawable exists
         // to paint it.
         if (!insets.getSystemWindowInsets().equals(Insets.NONE) && ((InsetsFrameLayout)this.target).insetForeground != null) {
            willNotDraw = false;
         }

         frameView.setWillNotDraw(willNotDraw);
         // A redraw, not another insets pass: asking for insets here would start this call again.
         frameView.postInvalidateOnAnimation();
         // Consumed so the frame's children do not apply the same insets again.
         return insets.consumeSystemWindowInsets();
      // Only bottom, left and right insets are stored; the top inset is not used, and
      // updateMargins applies the new values.
      default:
         ((TransientBar)this.target).bottomInset = insets.getSystemWindowInsetBottom();
         ((TransientBar)this.target).leftInset = insets.getSystemWindowInsetLeft();
         ((TransientBar)this.target).rightInset = insets.getSystemWindowInsetRight();
         ((TransientBar)this.target).updateMargins();
         return insets;
      }
   }

   /**
    * Builds a new encoding context for each call from the config's encoders and null policy,
    * writes the record, and flushes; IOException from any step goes to the caller.
    */
   public final void writeRecord(DataRecord record, BufferedWriter writer) throws IOException {
      JsonEncoderConfig config = (JsonEncoderConfig)this.target;
      JsonDataEncoderContext context = new JsonDataEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
      context.encodeValue(record);
      context.checkNotClosed();
      context.writer.flush();
   }

   @Override
   public final Object get() {
      // The clock comes from the wrapped provider at call time, and a null clock is rejected only
      // after all three priorities are configured.
      TimeSource clock = (TimeSource)((ValueProvider)this.target).get();
      HashMap configs = new HashMap();
      EventPriority priority = EventPriority.DEFAULT;
      ScheduleBuilder builder = new ScheduleBuilder(21, (byte)0);
      Set flags = Collections.emptySet();
      if (flags != null) {
         builder.flags = flags;
         // DEFAULT events get a 30-second delta (30000 ms) and a 24-hour maximum delay (86400000
         // ms).
         builder.delta = TimeUnit.SECONDS.toMillis(30L);
         builder.maxAllowedDelay = TimeUnit.HOURS.toMillis(24L);
         configs.put(priority, builder.build());
         priority = EventPriority.HIGHEST;
         builder = new ScheduleBuilder(21, (byte)0);
         Set highestFlags = Collections.emptySet();
         if (highestFlags != null) {
            builder.flags = highestFlags;
            // HIGHEST gets a 1-second delta (1000 ms) with the same 24-hour cap.
            builder.delta = TimeUnit.SECONDS.toMillis(1L);
            builder.maxAllowedDelay = TimeUnit.HOURS.toMillis(24L);
            configs.put(priority, builder.build());
            priority = EventPriority.VERY_LOW;
            builder = new ScheduleBuilder(21, (byte)0);
            flags = Collections.emptySet();
            if (flags != null) {
               builder.flags = flags;
               // VERY_LOW gets a delta equal to its cap, 86400000 ms, and below its empty flags
               // are swapped for a set holding only DEVICE_IDLE.
               builder.delta = TimeUnit.HOURS.toMillis(24L);
               builder.maxAllowedDelay = TimeUnit.HOURS.toMillis(24L);
               flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(new SchedulingFlag[]{SchedulingFlag.DEVICE_IDLE})));
               if (flags != null) {
                  builder.flags = flags;
                  configs.put(priority, builder.build());
                  if (clock == null) {
                     throw new NullPointerException("missing required property: clock");
                  } else if (configs.keySet().size() < EventPriority.values().length) {
                     throw new IllegalStateException("Not all priorities have been configured");
                  } else {
                     HashMap unused = new HashMap();
                     return new SchedulerSettings(clock, configs);
                  }
               } else {
                  throw new NullPointerException("Null flags");
               }
            } else {
               throw new NullPointerException("Null flags");
            }
         } else {
            throw new NullPointerException("Null flags");
         }
      } else {
         throw new NullPointerException("Null flags");
      }
   }

   /**
    * True for "1" or any casing of "true"; a missing key gives null, which parseBoolean treats as
    * false, and "yes" is also false.
    */
   public final boolean getBooleanParam(String key) {
      String value = this.getStringParam(key);
      boolean enabled;
      if (!"1".equals(value) && !Boolean.parseBoolean(value)) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   /**
    * Null for a missing or empty value; "12" gives 12, while "1.5" or out-of-range digits are
    * logged and also give null.
    */
   public final Integer getIntegerParam(String key) {
      String value = this.getStringParam(key);
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         try {
            int parsed = Integer.parseInt(value);
            Integer boxed = parsed;
            return boxed;
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            return null;
         }
      }
   }

   /**
    * Target must be a parameterized EnumSet type whose first argument is a concrete class; a raw
    * type, a wildcard or a type variable throws JsonIOException.
    */
   @Override
   public final Object createEnumSet() {
      Type type = (Type)this.target;
      if (type instanceof ParameterizedType) {
         Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (elementType instanceof Class) {
            return EnumSet.noneOf((Class)elementType);
         } else {
            throw new JsonIOException("Invalid EnumSet type: " + ((Type)this.target).toString());
         }
      } else {
         throw new JsonIOException("Invalid EnumSet type: " + ((Type)this.target).toString());
      }
   }

   /**
    * Null for missing or empty text, and also for malformed JSON, which is logged first; callers
    * cannot tell absence from bad input.
    */
   public final JSONArray getJsonArrayParam(String key) {
      String value = this.getStringParam(key);
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         try {
            JSONArray array = new JSONArray(value);
            return array;
         } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            return null;
         }
      }
   }

   /**
    * A direct value wins; otherwise the "_loc_key" value names a string resource in packageName
    * and is formatted with the "_loc_args" array, and any lookup or format problem yields null.
    */
   public final String getLocalizedParam(Resources resources, String packageName, String key) {
      String value = this.getStringParam(key);
      if (!TextUtils.isEmpty(value)) {
         return value;
      } else {
         String locKey = this.getStringParam(key + "_loc_key");
         if (TextUtils.isEmpty(locKey)) {
            return null;
         } else {
            // getIdentifier returns 0 when no string resource with that name exists, which is the
            // only case treated as not found.
            int resourceId = resources.getIdentifier(locKey, "string", packageName);
            if (resourceId == 0) {
               StringBuilder message = new StringBuilder();
               message.append(stripGcmPrefix(key + "_loc_key"));
               message.append(" resource not found: ");
               message.append(key);
               message.append(" Default value will be used.");
               Log.w("NotificationParams", message.toString());
               return null;
            } else {
               // With "_loc_args" set to ["a", 3], optString turns each element to text, giving
               // {"a", "3"}; a missing or malformed array leaves formatArgs null, so the plain
               // string is used.
               JSONArray argsArray = this.getJsonArrayParam(key + "_loc_args");
               String[] formatArgs;
               if (argsArray == null) {
                  formatArgs = null;
               } else {
                  int length = argsArray.length();
                  formatArgs = new String[length];

                  for(int index = 0; index < length; ++index) {
                     formatArgs[index] = argsArray.optString(index);
                  }
               }

               if (formatArgs == null) {
                  return resources.getString(resourceId);
               } else {
                  try {
                     // Fewer arguments than the format has placeholders raise
                     // MissingFormatArgumentException, which is logged and turned into null.
                     String formatted = resources.getString(resourceId, formatArgs);
                     return formatted;
                  } catch (MissingFormatArgumentException e) {
                     StringBuilder message = new StringBuilder();
                     message.append("Missing format argument for ");
                     message.append(stripGcmPrefix(key));
                     message.append(": ");
                     message.append(Arrays.toString(formatArgs));
                     message.append(" Default value will be used.");
                     Log.w("NotificationParams", message.toString(), e);
                     return null;
                  }
               }
            }
         }
      }
   }

   /**
    * Target must be the notification Bundle; the result is null when neither key form is present.
    */
   public final String getStringParam(String key) {
      Bundle extras = (Bundle)this.target;
      // a missing "gcm.n." key may be present in its long "gcm.notification." form
      if (!extras.containsKey(key) && key.startsWith("gcm.n.")) {
         // The long form is used only when it actually exists, so a key missing in both forms
         // keeps its short name.
         String longKey = key.startsWith("gcm.n.") ? key.replace("gcm.n.", "gcm.notification.") : key;
         if (((Bundle)this.target).containsKey(longKey)) {
            key = longKey;
         }
      }

      return extras.getString(key);
   }

   /**
    * Publishes the failure with the skins list the view model already holds, so the state carries
    * both the last items and the error.
    */
   @Override
   public final void onError(VolleyError error, List items) {
      GalleryViewModel viewModel = (GalleryViewModel)this.target;
      viewModel.resultLiveData.postValue(new ItemsState(false, viewModel.skins, error));
   }

   @Override
   public final void onSkinsDownloaded(List skins, int count) {
      // Each skin's add time is copied from its saved record, found by blocking on the database
      // lookup; skins with no record keep their own time.
      try {
         int size = skins.size();
         int index = 0;

         while(index < size) {
            Skin skin = (Skin)skins.get(index);
            SavedSkin record = (SavedSkin)App.database.getSavedSkinsDao().findById(skin.getIntId()).get();
            if (record != null) {
               skin.setAddTime(record.getAddTime());
            }

            ++index;
         }

         // Sorting happens after all add times are set, because the comparator may read them.
         Collections.sort(skins, new TaggedComparator(7));
         GalleryViewModel galleryViewModel = (GalleryViewModel)this.target;
         // Clearing and refilling keeps the same list object the view model already holds, rather
         // than replacing it.
         galleryViewModel.skins.clear();
         ((GalleryViewModel)this.target).skins.addAll(skins);
         GalleryViewModel viewModel = (GalleryViewModel)this.target;
         viewModel.resultLiveData.postValue(new ItemsState(false, viewModel.skins, (VolleyError)null));
      } catch (ExecutionException e) {
      } catch (InterruptedException e) {
      }

   }

   /**
    * Returns a copy that keeps only the "from" key and keys starting with "google.c.a."; for
    * instance, "gcm.n.title" is removed.
    */
   public final Bundle filterMessageExtras() {
      Bundle filtered = new Bundle((Bundle)this.target);
      // Iterates the original's keys while removing from the copy, so the set being walked never
      // changes during the loop.
      Iterator keys = ((Bundle)this.target).keySet().iterator();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         boolean kept;
         if (!key.startsWith("google.c.a.") && !key.equals("from")) {
            kept = false;
         } else {
            kept = true;
         }

         if (!kept) {
            filtered.remove(key);
         }
      }

      return filtered;
   }

   /**
    * Level 1 goes to verbose, 2 to an error channel, 4 to debug, 5 to a warning channel, and any
    * other level, 3 included, to info; a true service flag takes precedence over external.
    */
   public final void logEvent(int level, String message, List args, boolean service, boolean external) {
      int levelIndex = level - 1;
      MeasurementLogger logger;
      LogChannel channel;
      // Example: level 5 with service false and external true picks logger.warn; with external
      // false it picks logger.internalWarn.
      if (levelIndex != 0) {
         if (levelIndex != 1) {
            if (levelIndex != 3) {
               if (levelIndex != 4) {
                  logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
                  // The logger is checked before use in every branch, so an uninitialized logger
                  // fails before any channel is read.
                  MeasurementService.checkInitialized(logger);
                  channel = logger.info;
               } else if (service) {
                  logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
                  MeasurementService.checkInitialized(logger);
                  channel = logger.serviceWarn;
               } else if (!external) {
                  logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
                  MeasurementService.checkInitialized(logger);
                  channel = logger.internalWarn;
               } else {
                  logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
                  MeasurementService.checkInitialized(logger);
                  channel = logger.warn;
               }
            } else {
               logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
               MeasurementService.checkInitialized(logger);
               channel = logger.debug;
            }
         } else if (service) {
            logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
            MeasurementService.checkInitialized(logger);
            channel = logger.serviceError;
         } else if (!external) {
            logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
            MeasurementService.checkInitialized(logger);
            channel = logger.internalError;
         } else {
            logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
            MeasurementService.checkInitialized(logger);
            channel = logger.error;
         }
      } else {
         logger = ((MeasurementService)((ComponentHolder)this.target).host).logger;
         MeasurementService.checkInitialized(logger);
         channel = logger.verbose;
      }

      // One to three arguments use the matching method; zero or more than three log the bare
      // message and pass no arguments.
      int argCount = args.size();
      if (argCount != 1) {
         if (argCount != 2) {
            if (argCount != 3) {
               channel.log(message);
            } else {
               channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
            }
         } else {
            // The two-argument form takes the arguments before the message, unlike the one- and
            // three-argument calls.
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
         }
      } else {
         channel.logWithArg(args.get(0), message);
      }

   }

   public final void handleOverlayEvent(OverlayEvent event) {
      OverlayEventBridge bridge = (OverlayEventBridge)this.target;
      String sessionId = event.sessionId;
      // A non-empty session id is adopted unless the OVERLAY_SESSION_ID_DISABLED flag reads true;
      // this runs before the code switch, so every event code is affected.
      if (!TextUtils.isEmpty(sessionId) && !(Boolean)ClientSettings.instance.flagReader.read(Flags.OVERLAY_SESSION_ID_DISABLED)) {
         bridge.sessionId = sessionId;
      }

      switch(event.code) {
      // After the click event it falls into the shared return of the ignored codes, so nothing
      // else happens.
      case 8153:
         bridge.dispatchEvent("onLMDOverlayClicked", new HashMap());
      case 8154:
      case 8156:
      case 8158:
      case 8159:
         return;
      case 8155:
         bridge.dispatchEvent("onLMDOverlayClose", new HashMap());
         return;
      case 8157:
         // Resets the bridge completely, including any session id set just above.
         bridge.sessionId = null;
         bridge.request = null;
         bridge.active = false;
         return;
      case 8160:
      case 8161:
      case 8162:
         // Codes 8160, 8161 and 8162 share one event and pass the numeric code as the "error"
         // value, e.g. "8161".
         HashMap params = new HashMap();
         params.put("error", String.valueOf(event.code));
         bridge.dispatchEvent("onLMDOverlayFailedToOpen", params);
         return;
      case 8152:
         bridge.dispatchEvent("onLMDOverlayOpened", new HashMap());
         return;
      default:
      }
   }

   @Override
   public final void onFailure(Throwable error) {
      // Reports the error three ways, first to the runtime reporter, then as an "sgf" metric with
      // the error message as reason, and last to the ad log.
      AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
      SignalGenerator generator = (SignalGenerator)this.target;
      SignalReporter.reportFailure(generator.metricsClient, generator.requestInfo, "sgf", new Pair("sgf_reason", error.getMessage()));
      AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
   }

   /**
    * Every tag except 20 gets a new RequestParams with the fixed test-device entry already added;
    * tag 20 leaves target null.
    */
   public TaggedDelegate(int tag) {
      this.tag = tag;
      if (tag != 20) {
         RequestParams params = new RequestParams();
         this.target = params;
         params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
      } else {
         this.target = null;
      }
   }

   public TaggedDelegate(v3_2 target) {
      this.tag = 26;
      this.target = target;
   }

   /**
    * Copies the mappings, so later additions or removals on the caller's bundle are not seen by
    * the parameter getters.
    */
   public TaggedDelegate(Bundle extras) {
      this.tag = 19;
      this.target = new Bundle(extras);
   }

   /**
    * Goes through the two-argument constructor, so target is the toggle group.
    */
   public TaggedDelegate(MaterialButtonToggleGroup group) {
      this(12, group);
      this.tag = 12;
   }

   /**
    * Sets tag 17 and configures the behaviour only: fading starts at 0.1 and ends at 0.6 of the
    * swipe distance, and direction 0 allows either direction; target stays null.
    */
   public TaggedDelegate(SwipeDismissBehavior behavior) {
      this.tag = 17;
      behavior.setStartAlphaSwipeDistance(0.1F);
      behavior.setEndAlphaSwipeDistance(0.6F);
      behavior.setSwipeDirection(0);
   }

   /**
    * Hands every argument unchanged to the upload handler.
    */
   @Override
   public final void onRequestFailed(String appId, int status, Throwable error, byte[] response, Map headers) {
      ((UploadHandler)this.target).onUploadComplete(appId, status, error, response, headers);
   }

   /**
    * Completes the connection with a null result.
    */
   @Override
   public final void onCompleted() {
      ((ClientConnection)this.target).deliverResult(null);
   }

   /**
    * Passes the status code through unchanged.
    */
   @Override
   public final void onStatusChanged(int status) {
      ((ClientConnection)this.target).updateStatus(status);
   }
}
