/*
 * Handles the two buttons of the skin-pack screen. Mode 0 starts an export, and any other mode
 * asks whether to clear the list. An export first checks that the Minecraft PE package exists and
 * that the device is online. It then turns the adapter's skins into SkinItems and gives them to a
 * SkinPackExporter, and Glide loads each skin bitmap into a SkinDownloadTarget tied to that
 * exporter. The static NorvaTraWorker.isWorking flag and NorvaTraWorker.resultLiveData are shared
 * with NorvaTraObserver. The observer's mode 0 branch receives the result, cancels the delayed
 * creatingPack task posted here, and re-enables swipe refresh.
 */
package norvatra.callbacks;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.consent.AppFileUtils;
import app.dialogs.SimpleDialogListener;
import app.dispatch2.DialogParams;
import app.export.SkinDownloadTarget;
import export.SkinPackExporter;
import model.ConfigHolder;
import signature.ModelSignature;
import app.skins.SkinFiles;
import app.galdetor.DialogClickListener;

import com.bumptech.glide.MixedHelpers;
import com.bumptech.glide.GlideRequest;
import com.google.android.gms.internal.ads.MixedBuilder;
import com.google.android.gms.internal.ads.Utils;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinItem;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExportClickListener implements View.OnClickListener {
    public final int mode;
    public final NorvaTraActivity activity;

    public ExportClickListener(NorvaTraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NorvaTraActivity activity = this.activity;
        switch (mode) {
            case 0: {
                PackageManager packageManager = activity.getPackageManager();
                boolean installed = false;
                // getPackageGids throws NameNotFoundException when the package is absent, so
                // installed stays false and the no-Minecraft message is shown.
                try {
                    packageManager.getPackageGids("com.mojang.minecraftpe");
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) { }
                if (!installed) {
                    activity.showMessage(R.string.no_minecraft_installed);
                } else if (AppFileUtils.isOnline(activity.getApplication())) {
                    // The item count is logged as a string under "count"; for example, 5 skins log
                    // "5".
                    int count = activity.adapter.getItemCount();
                    Bundle bundle = new Bundle();
                    bundle.putString("count", String.valueOf(count));
                    App.firebaseAnalytics.logEvent(bundle, "export_skin_pack");
                    activity.showMessage(R.string.start_norvatra_creation);
                    // creatingPack becomes true only after 500 ms. If the observer handles the
                    // export result sooner, it clears mainHandler first, so this task never sets
                    // the flag after the export has finished.
                    activity.mainHandler.postDelayed(new DelayedTask(activity, 1), 500);
                    // Swipe refresh stays off while the export runs, and NorvaTraObserver turns it
                    // back on once an ApiResponse arrives.
                    activity.swipeRefresh.setEnabled(false);
                    ArrayList<SkinItem> skinItems = new ArrayList<>();
                    // Each SkinItem keeps its adapter position, so items are numbered 0 to n-1 in
                    // adapter order.
                    int index = 0;
                    for (Skin skin : activity.adapter.items) {
                        skinItems.add(new SkinItem(skin, index++));
                    }
                    Context applicationContext = activity.getApplicationContext();
                    String tempDir = SkinFiles.tempDirPath;
                    // When an earlier export is still marked as working, no new exporter starts,
                    // although the message and the delayed task above have already been issued.
                    if (!NorvaTraWorker.isWorking) {
                        ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses("com.mojang.minecraftpe");
                        // The flag is set and the previous result is cleared before any download
                        // begins, and NorvaTraObserver ignores the null value.
                        NorvaTraWorker.isWorking = true;
                        NorvaTraWorker.resultLiveData.postValue(null);
                        // The name uses Unix seconds; for example, 1234567890123 ms gives
                        // "CamouflageSkins_1234567890".
                        String packName = Utils.concat("CamouflageSkins_", Long.toString(System.currentTimeMillis() / 1000L));
                        index = 0;
                        // models has one entry per SkinItem, in the same order as skinItems.
                        String[] models = new String[skinItems.size()];
                        for (SkinItem skinItem : skinItems) {
                            models[index++] = skinItem.getModel();
                        }
                        SkinPackExporter exporter = new SkinPackExporter(applicationContext, skinItems, packName);
                        exporter.config = new ConfigHolder(applicationContext, "CamouflageSkins", packName, models);
                        // Each skin held by the exporter gets its own SkinDownloadTarget, which
                        // hands the loaded bitmap back to that exporter.
                        Iterator<SkinItem> it = exporter.skins.values().iterator();
                        while (it.hasNext()) {
                            SkinItem skinItem = it.next();
                            SkinDownloadTarget skinDownloadTarget = new SkinDownloadTarget(exporter, skinItem);
                            Context context = exporter.context;
                            ((GlideRequest) ((GlideRequest) ((com.bumptech.glide.GlideRequests) com.bumptech.glide.Glide.with(context)).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                    .signature(new ModelSignature(skinItem.getModel()))).load(skinItem.getSkinUrl()).into(skinDownloadTarget, null, MixedHelpers.mainThreadExecutor);
                        }
                    }
                } else {
                    activity.showMessage(R.string.no_internet_title);
                }
                break;
            }
            default: {
                // Any mode other than 0 builds a yes/no confirmation. "Yes" goes to
                // DialogClickListener mode 1 and "No" to SimpleDialogListener mode 2.
                MixedBuilder builder = new MixedBuilder(activity);
                DialogParams messageParams = builder.params;
                messageParams.message = messageParams.context.getText(R.string.ask_clear_norvatra);
                String yesText = activity.getString(R.string.btn_yes);
                DialogClickListener yesListener = new DialogClickListener(activity, 1);
                DialogParams positiveParams = builder.params;
                positiveParams.positiveText = yesText;
                positiveParams.positiveListener = yesListener;
                String noText = activity.getString(R.string.btn_no);
                SimpleDialogListener noListener = new SimpleDialogListener(2);
                DialogParams negativeParams = builder.params;
                negativeParams.negativeText = noText;
                negativeParams.negativeListener = noListener;
                builder.create().show();
            }
        }
    }
}
