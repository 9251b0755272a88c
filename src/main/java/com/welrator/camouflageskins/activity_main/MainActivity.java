/*
 * Sets up the main screen and coordinates its start-up. The drawer and its counter views are wired
 * first, then the consent manager and the fragment-result listeners, then observers tagged 0 to 7
 * that feed LiveData changes back through MainObserver. On a first start only, it fetches the
 * remote settings, opens the home page and, with no confirmed age, shows the age dialog. A
 * confirmed age leads to gatherConsent; the consent manager reports back through onConsentFinished
 * or onConsentError, and a finished consent posts AdsInitTask, which ends in startAds.
 */
package com.welrator.camouflageskins.activity_main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdManager;
import app.ads.BannerActivity;
import app.binding.ActivityMainBinding;
import app.dialogs.CheckAgeDialog;
import app.dialogs.ConsentManager;
import app.home.AdsInitTask;
import app.home.ConsentFormListener;
import app.home.DialogClickListener;
import app.home.MainDialogClickListener;
import app.home.MainObserver;
import app.home.PromptVisibilityListener;
import app.input.MultiTaskHandler;
import app.internal.TaggedHandler;
import app.skins3.SkinsRequest;

import com.google.android.material.navigation.NavigationView;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.view_models.MainViewModel;

import config.AppConfig;

import feedback.FeedbackManager;

/**
 * The launcher screen: toolbar, navigation drawer with the page counters, and content_main with
 * the rate prompt and the page fragment (the home page first). It runs the age check, the consent
 * flow and the banner, and holds the show stats / show 3D settings.
 */
public final class MainActivity extends BannerActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Main-looper handler used to post AdsInitTask, so ad start-up runs after the consent callback
     * has returned.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityMainBinding binding;
    public Toolbar toolbar;
    /**
     * Created in onCreate. Its loading flag stops consent requests from overlapping.
     */
    public ConsentManager consentManager;
    /**
     * Obtained through ViewModelProvider, so the same instance survives a configuration change of
     * the activity.
     */
    public MainViewModel viewModel;
    /** Drawer counters: saved skins (of 200), pack skins (of 50), favourites, skins of the page. */
    public TextView savedCountText;
    public TextView packCountText;
    public TextView favoritesCountText;
    public TextView skinCountText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        // syncState makes the toggle icon match the drawer's current state, including after a
        // restore. The drawer listener keeps it matching while the drawer moves.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawer, toolbar, R.string.nav_open, R.string.nav_close);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        Menu menu = binding.navView.getMenu();
        // The counters are the action views of the drawer's menu items, kept here so the count
        // observers can write into them.
        savedCountText = (TextView) menu.findItem(R.id.nav_saved_skins).getActionView();
        packCountText = (TextView) menu.findItem(R.id.nav_skin_pack).getActionView();
        favoritesCountText = (TextView) menu.findItem(R.id.nav_my_favorite).getActionView();
        skinCountText = (TextView) menu.findItem(R.id.nav_home).getActionView();
        // bannerLayout and adManager belong to BannerActivity and are used by loadBanner, so they
        // must be set before startAds can run.
        bannerLayout = binding.banAdsLayout;
        adManager = new AdManager(this);

        ConsentFormListener consentListener = new ConsentFormListener(this);
        // The same listener serves both the consent manager and the "DemoDialog" result.
        consentManager = new ConsentManager(this, consentListener);
        // The demo dialog asks for the consent form, the age dialog reports a confirmed age.
        getSupportFragmentManager().setFragmentResultListener("DemoDialog", this, consentListener);
        // These result listeners are tied to this activity's lifecycle, so results are delivered
        // only while it is at least started.
        getSupportFragmentManager().setFragmentResultListener("CheckAgeDialog", this, (key, result) -> onAgeChecked(result));

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The tag tells the shared MainObserver which source fired; tags 0 to 7 follow the order
        // of the LiveData observed here.
        viewModel.getShowInterstitial().observe(this, new MainObserver(this, 0));
        App.statsLiveData.observe(this, new MainObserver(this, 1));
        App.show3dLiveData.observe(this, new MainObserver(this, 2));
        viewModel.getSkinsLoaded().observe(this, new MainObserver(this, 3));
        App.savedCountLiveData.observe(this, new MainObserver(this, 4));
        App.packCountLiveData.observe(this, new MainObserver(this, 5));
        App.favoritesCountLiveData.observe(this, new MainObserver(this, 6));
        App.skinCountLiveData.observe(this, new MainObserver(this, 7));

        // The rate card's visibility follows the prompt view's state through
        // PromptVisibilityListener.
        binding.contentMain.promptView.addStateListener(new PromptVisibilityListener(binding.contentMain.appiraterCard));
        FeedbackManager.instance.promptIfReady(this, binding.contentMain.promptView);

        // Runs only on a first creation. After a recreation the fragment manager restores the
        // shown page and any open dialog, so repeating these steps would duplicate them.
        if (savedInstanceState == null) {
            // The ads settings come from the service; MultiTaskHandler stores them (onResponse).
            App.requestQueue.add(new SkinsRequest("https://api.example/camou?config",
                    new MultiTaskHandler(0, PreferenceManager.getDefaultSharedPreferences(this)), error -> { }, 0));
            // setCheckedItem alone does not call the listener, so the handler is called directly
            // to open the home page.
            binding.navView.setCheckedItem(R.id.nav_home);
            onNavigationItemSelected(menu.findItem(R.id.nav_home));
            // No age confirmed yet: the age dialog comes first.
            if (App.consentStatus == 0) {
                CheckAgeDialog dialog = new CheckAgeDialog();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), "CheckAgeDialog");
            }
        }
    }

    /**
     * The drawer's navigation code runs in TaggedHandler (as NavigationView's menu callback).
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return new TaggedHandler(0, binding.navView).onMenuItemSelected(null, item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the check marks always follow the current
        // App values.
        menu.findItem(R.id.action_show_stats).setChecked(App.showStats);
        menu.findItem(R.id.action_show_3d).setChecked(App.show3d);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The settings are kept in preferences and published to the lists through the LiveData.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (item.getItemId() == R.id.action_show_stats) {
            // The setting is flipped and then saved with apply, which writes in the background.
            // setValue tells the observers on the main thread at once, and the next
            // onPrepareOptionsMenu shows the new check mark. The 3D branch below works the same
            // way.
            App.showStats = !App.showStats;
            editor.putBoolean("show_stats", App.showStats).apply();
            App.statsLiveData.setValue(App.showStats);
            return true;
        }
        if (item.getItemId() == R.id.action_show_3d) {
            App.show3d = !App.show3d;
            editor.putBoolean("show_3d", App.show3d).apply();
            App.show3dLiveData.setValue(App.show3d);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer; otherwise it asks before leaving. super is never
        // called, so pressing back alone never finishes the activity.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawers();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.btn_yes, new MainDialogClickListener(this, 0))
                .setNegativeButton(R.string.btn_no, new DialogClickListener(0))
                .show();
    }

    /**
     * Before the drawer swaps the page: the new page starts with the app bar shown and without
     * the old page's pending loads.
     */
    public final void resetContent() {
        // false sets the app bar without an animation.
        binding.appBarLayout.setExpanded(true, false);
        // Cancels every request in App.requestQueue tagged "loadSkins".
        App.requestQueue.cancelAll("loadSkins");
    }

    public final void rateApp() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.btn_rate, new MainDialogClickListener(this, 1))
                .setNegativeButton(R.string.btn_later, new DialogClickListener(1))
                .show();
    }

    public final void openStorePage() {
        try {
            // The market scheme needs a store app. When none can handle it,
            // ActivityNotFoundException leads to the same package's store web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * An accepted age starts the consent update, once the first page is loaded.
     */
    private void onAgeChecked(Bundle result) {
        // A result without "accepted" reads as false and changes nothing.
        if (!result.getBoolean("accepted")) {
            return;
        }
        // With consentStatus no longer 0, a later first creation will not open the age dialog
        // again while App keeps this value.
        App.consentStatus = 1;
        App.consentMode = 2;
        // The skins-loaded value stays null until the first page has loaded; in that case this
        // method makes no consent request.
        if (viewModel.getSkinsLoaded().getValue() != null) {
            gatherConsent(result.getBoolean("consentChanged"));
        }
    }

    public final void gatherConsent() {
        gatherConsent(false);
    }

    /** A changed age (updateGdpr) shows the consent form again even where consent was obtained. */
    public final void gatherConsent(boolean updateGdpr) {
        // While a request is running, further calls do nothing. The flag is cleared only by
        // onConsentFinished or onConsentError.
        if (!consentManager.loading) {
            // The first argument is true for a user under 16.
            consentManager.requestConsentUpdate(App.userAge < 16, updateGdpr);
        }
    }

    /**
     * Consent is settled: demo mode ends and the ads start.
     */
    public final void onConsentFinished() {
        // Clearing loading lets a later gatherConsent make a new request.
        consentManager.loading = false;
        App.consentMode = 4;
        AppConfig.demoMode = false;
        // App.lowMemory marks a device with little memory, which shows no ads.
        if (!App.lowMemory) {
            // Posting runs AdsInitTask on a later main-thread turn instead of inside the consent
            // callback.
            handler.post(new AdsInitTask(this, 0));
        }
    }

    /**
     * The form could not be completed: the app stays in demo mode, whose dialog offers the form
     * again.
     */
    public static void onConsentError(MainActivity activity) {
        // Only the loading flag and demo mode change here; consentMode keeps its value and no ads
        // start.
        activity.consentManager.loading = false;
        AppConfig.demoMode = true;
    }

    /**
     * Runs once the ads SDK is configured (AdsInitTask): requests the banner, which
     * AdListenerAdapter adds to bannerLayout when it loads, and the interstitial and native ads.
     */
    public final void startAds() {
        // The boolean from loadBanner gates the rest: when it is false, neither the interstitial
        // nor the native ad loader is started.
        if (loadBanner("ca-app-pub-0000000000000000/0000000001", 0)) {
            adManager.loadInterstitial();
            AdManager.initAdLoader(getApplicationContext());
        }
    }
}
