/*
 * Holds one of two jobs in a single Runnable, and which constructor built it decides which. Kind 0
 * builds a remote ad manager client for an app open ad unit, sets its options and callback, then
 * starts the load, logging or reporting failures instead of throwing. Kind 1 handles a finished
 * deferred deep link response: it checks the status and error, then parses the JSON body. If an
 * installed activity can open the link, it logs a campaign event, saves the link to shared
 * preferences and broadcasts an intent.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.SdkComponent;
import android.text.TextUtils;

import adclient.AdConfigProvider;
import adclient.AdContext;
import adclient.AdManagerCreator;
import adclient.AdRequestData;
import adclient.AdRequestOptions;
import app.internal.IAdManagerClient;
import adclient.ServiceHolder;

import adrequest.AdConfig;

import adutil.AdUtils;

import analytics.DeepLinkConfig;
import analytics.DeepLinkHelper;
import analytics.DeepLinkLogger;
import analytics.DeepLinkSettings;

import com.google.android.gms.internal.ads.AppOpenCallbackWrapper;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallback;
import com.google.android.gms.internal.ads.AdapterCreator;

import deeplink.DeepLinkRequest;

import logging.AdLog;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchTask implements Runnable {
   /**
    * Selects the branch in run(): the ad constructor stores 0 and the deep link constructor stores
    * 1. run() treats any value other than 0 as the deep link branch.
    */
   public final int kind;
   /**
    * The payload fields are untyped so both kinds can share them. run() casts them back by kind,
    * so each must hold the type its constructor stored.
    */
   public final Object primary;
   public final Serializable secondary;
   public final Object tertiary;
   /**
    * The ad constructor fixes this at 1. For kind 1 it is the HTTP status of the response.
    */
   public final int code;
   public final Object extra;

   public LaunchTask(Context context, String adUnitId, AdConfig config, AppOpenAdLoadCallback callback) {
      this.kind = 0;
      this.primary = context;
      this.secondary = adUnitId;
      this.tertiary = config;
      this.code = 1;
      this.extra = callback;
   }

   public LaunchTask(DeepLinkRequest request, int status, IOException error, byte[] response, Map headers) {
      this.kind = 1;
      this.primary = request;
      this.code = status;
      this.secondary = error;
      this.tertiary = response;
      this.extra = headers;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int code = this.code;
      Object tertiary = this.tertiary;
      Serializable secondary = this.secondary;
      Object primary = this.primary;
      switch (kind) {
      case 0: {
         Context context = (Context) primary;
         String adUnitId = (String) secondary;
         AdConfig config = (AdConfig) tertiary;
         AppOpenAdLoadCallback callback = (AppOpenAdLoadCallback) this.extra;
         try {
            AdRequestData requestData = config.request;
            AdapterCreator adapterFactory = new AdapterCreator();
            try {
               AdConfigProvider sizeConfig = AdConfigProvider.forAppOpen();
               SdkComponent mediaHelper = AdContext.instance.helper;
               IAdManagerClient client = (IAdManagerClient) new AdManagerCreator(mediaHelper, context, sizeConfig, adUnitId, adapterFactory).create(context, false);
               // A null client means no ad manager was created, so nothing loads and the callback
               // is never attached.
               if (client != null) {
                  // With code fixed at 1, this check passes and the client gets
                  // AdRequestOptions(1). A code of 3 would leave the client's options as they
                  // were.
                  if (code != 3) {
                     client.setOptions(new AdRequestOptions(code));
                  }
                  client.setCallback(new AppOpenCallbackWrapper(callback, adUnitId));
                  client.load(AdUtils.toParcel(context, requestData));
               }
            } catch (RemoteException e) {
               AdLog.logError("#007 Could not call remote method.", e);
            }
         } catch (IllegalStateException e) {
            // An IllegalStateException anywhere in the setup is reported under the AppOpenAd.load
            // label through the context's error reporter, instead of reaching the thread running
            // this task.
            ErrorReporter.forContext(context).report("AppOpenAd.load", e);
         }
         return;
      }
      default: {
         DeepLinkRequest request = (DeepLinkRequest) primary;
         Exception error = (Exception) secondary;
         byte[] response = (byte[]) tertiary;
         DeepLinkHelper helper = (DeepLinkHelper) ((ServiceHolder) request.holder).service;
         DeepLinkConfig config = helper.config;
         DeepLinkLogger logger = helper.logger;
         // Only 200, 204 and 304 continue. A 404, for example, logs a warning with the status and
         // error and stops.
         if (code != 200 && code != 204) {
            if (code != 304) {
               DeepLinkHelper.checkLogger(logger);
               logger.warn.logWithValues(code, error, "Network Request for Deferred Deep Link failed. response, exception");
               return;
            }
            code = 304;
         }
         if (error == null) {
            DeepLinkSettings settings = helper.settings;
            DeepLinkHelper.checkInitialized(settings);
            // The fetched flag is set before the body is examined, so an empty or unparseable
            // response still counts as fetched.
            settings.deepLinkFetched.set(true);
            if (response != null && response.length != 0) {
               String body = new String(response);
               String deepLink;
               String gclid;
               double timestamp;
               try {
                  JSONObject object = new JSONObject(body);
                  // Missing keys fall back to an empty string or 0.0, so a body without deeplink
                  // ends at the emptiness check below.
                  deepLink = object.optString("deeplink", "");
                  gclid = object.optString("gclid", "");
                  timestamp = object.optDouble("timestamp", 0.0);
                  if (TextUtils.isEmpty(deepLink)) {
                     DeepLinkHelper.checkLogger(logger);
                     logger.verbose.log("Deferred Deep Link is empty.");
                     return;
                  }
                  DeepLinkHelper.checkInitialized(config);
               } catch (JSONException e) {
                  DeepLinkHelper.checkLogger(logger);
                  logger.error.logWithValue(e, "Failed to parse the Deferred Deep Link response. exception");
                  return;
               }
               Object owner = config.helper;
               if (!TextUtils.isEmpty(deepLink)) {
                  // The link counts as valid only when at least one installed activity resolves a
                  // VIEW intent for its URI. Otherwise the warning below logs the gclid and the
                  // link.
                  List<ResolveInfo> list = ((DeepLinkHelper) owner).context.getPackageManager()
                        .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                  if (list != null && !list.isEmpty()) {
                     Bundle bundle = new Bundle();
                     bundle.putString("gclid", gclid);
                     bundle.putString("_cis", "ddp");
                     // The campaign event is logged before the link is saved, so it is recorded
                     // even if saving fails later.
                     helper.events.logEvent("auto", "_cmp", bundle);
                     if (TextUtils.isEmpty(deepLink)) {
                        return;
                     }
                     try {
                        SharedPreferences.Editor editor = ((DeepLinkHelper) owner).context
                              .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                              .edit();
                        editor.putString("deeplink", deepLink);
                        // The double timestamp is stored as its raw bit pattern, so a reader must
                        // decode it with Double.longBitsToDouble. For example, 0.0 is stored as
                        // 0L.
                        editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                        // commit() writes synchronously. When it returns false the broadcast is
                        // skipped, so receivers are not told about a link that was not saved.
                        if (!editor.commit()) {
                           return;
                        }
                     } catch (RuntimeException e) {
                        DeepLinkLogger ownerLogger = ((DeepLinkHelper) owner).logger;
                        DeepLinkHelper.checkLogger(ownerLogger);
                        ownerLogger.error.logWithValue(e, "Failed to persist Deferred Deep Link. exception");
                        return;
                     }
                     Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                     ((DeepLinkHelper) owner).context.sendBroadcast(intent);
                     return;
                  }
               }
               DeepLinkHelper.checkLogger(logger);
               logger.warn.logWithValues(gclid, deepLink, "Deferred Deep Link validation failed. gclid, deep link");
               return;
            }
            DeepLinkHelper.checkLogger(logger);
            logger.verbose.log("Deferred Deep Link response empty.");
            return;
         }
         DeepLinkHelper.checkLogger(logger);
         logger.warn.logWithValues(code, error, "Network Request for Deferred Deep Link failed. response, exception");
         return;
      }
      }
   }
}
