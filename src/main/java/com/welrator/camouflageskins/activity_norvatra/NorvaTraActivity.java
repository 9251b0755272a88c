/*
 * Shows a pack's items in a grid list, with a GL surface view handed to the adapter for 3D
 * drawing, swipe-to-refresh, a banner ad and export and clear buttons. onCreate wires the views
 * from the data binding and attaches lifecycle-bound observers to the worker result,
 * App.statsLiveData, App.show3dLiveData and the view model's items, each as a NorvaTraObserver
 * with its own tag 0 to 3. Refresh, activity results and banner height changes go to
 * NorvaTraActivityCallbacks instances, and button clicks go to ExportClickListener. onResume and
 * onPause start and stop the GL surface to match App.show3d.
 */
package com.welrator.camouflageskins.activity_norvatra;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.HandlerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.adapters.CustomGridLayoutManager;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;
import com.welrator.camouflageskins.view_models.NorvaTraViewModel;

import norvatra.callbacks.ExportClickListener;
import norvatra.callbacks.NorvaTraActivityCallbacks;
import norvatra.callbacks.NorvaTraObserver;

import app.skins.pick.GaldeTorAdapter;

import app.binding.SkinScreenBinding;
import app.binding.SkinScreenBindingImpl;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import settings.AdSettings;
import app.recyclerview.SpacingDecoration;
import dispatch.PackListLayoutListener;
import factories.PackViewModelFactory;
import app.home.AdListenerAdapter;
import app.render.gl.ShadowBlurRenderer;

import com.google.android.gms.ads.AdView;

public class NorvaTraActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Async handler on the main looper: its messages are not held back by synchronous layout
     * barriers.
     */
    public final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    /**
     * Added to the list's view tree in onCreate and removed in onPause.
     */
    public final PackListLayoutListener layoutListener = new PackListLayoutListener(8, this);
    public final ActivityResultLauncher resultLauncher;
    public final NorvaTraActivityCallbacks callbacks;
    public int recyclerViewOffset;
    public SkinScreenBinding binding;
    public NorvaTraViewModel viewModel;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public GaldeTorAdapter adapter;
    public CustomGridLayoutManager layoutManager;
    public ShadowBlurRenderer renderer;
    public BmSurfaceView surfaceView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Toast toast;
    public AdManager adManager;
    public FrameBannerLayout bannerLayout;
    public LinearLayout bottomLayout;
    /**
     * Upper limit of recycled views kept for the single view type that setupRecycledViewPool
     * enables.
     */
    public int poolSize = 10;
    public boolean itemsLoaded = false;
    public AdView adView;

    /**
     * registerForActivityResult must run before the activity reaches CREATED, so it is done in the
     * constructor; the launcher and the general callbacks get separate NorvaTraActivityCallbacks
     * instances.
     */
    public NorvaTraActivity() {
        StartActivityForResult onActivityResultContract = new StartActivityForResult();
        resultLauncher = registerForActivityResult(onActivityResultContract, new NorvaTraActivityCallbacks(this));
        callbacks = new NorvaTraActivityCallbacks(this);
    }

    @Override
    public final void onBackPressed() {
        // The result is set before super so the caller sees RESULT_OK when the screen is left with
        // back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates activity_skin_pack and makes it the content view; every view field below is
        // read from this binding.
        binding = (SkinScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_skin_pack);

        // Observer tag 0; tied to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed.
        NorvaTraWorker.resultLiveData.observe(this, new NorvaTraObserver(this, 0));

        adManager = new AdManager(this);
        bannerLayout = binding.banAdsLayout;
        adView = new AdView(getApplicationContext());


        // A banner is requested only when App.lowMemory is false, App.consentMode is 4 and
        // AdSettings.adsDisabled is false. Otherwise no ad is loaded here.
        if (!App.lowMemory) {
            bannerLayout.removeView(adView);

            if (App.consentMode == 4 && !AdSettings.adsDisabled) {
                if (adView == null) {
                    adView = new AdView(getApplicationContext());
                }
                // Ad unit and size are only set while still unset, so values already on the view
                // are kept.
                if (TextUtils.isEmpty(adView.getAdUnitId())) {
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }
                if (adView.getAdSize() == null) {
                    adView.setAdSize(AdManager.getAdSize(getApplicationContext()));
                }

                app.delegate.TaggedDelegate adRequestBuilder = new app.delegate.TaggedDelegate(2);
                adcore.LoadRequest adRequest = new adcore.LoadRequest(adRequestBuilder);
                adView.setAdListener(new AdListenerAdapter(this, 2));
                adView.loadAd(adRequest);
            }
        }

        bottomLayout = binding.contentLayout;

        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_nav_back_white_24dp);
        toolbar.setTitle(R.string.nav_norvatra);
        setSupportActionBar(toolbar);

        progressBar = binding.progressBar1;

        // Display density scale (for example 2.0 means 1dp is 2px) passed to the renderer.
        float scale = getResources().getDisplayMetrics().density;
        renderer = new ShadowBlurRenderer(this, scale);
        surfaceView = binding.bmSurface;
        // The GLES version and EGL config must be set before setRenderer: 8 bits per RGBA channel,
        // a 16-bit depth buffer and no stencil.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // A translucent RGBA_8888 surface placed on top of the window lets the GL drawing show
        // over the list.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setRenderer(renderer);
        // Draws only when a render is requested, not continuously.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        int numColumns = getResources().getInteger(R.integer.adapter_num_columns);
        layoutManager = new CustomGridLayoutManager(numColumns);
        adapter = new GaldeTorAdapter(this, false, surfaceView, callbacks);
        adapter.setHasStableIds(false);
        // PREVENT keeps RecyclerView from restoring saved scroll state until the policy is
        // changed.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // With no item cache, views leaving the screen go straight to the recycled pool, whose
        // per-type limits come from setupRecycledViewPool.
        recyclerView.setItemViewCacheSize(0);

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Pixel offset used both for item spacing and as the amount subtracted in
        // updateListPadding.
        recyclerViewOffset = getResources().getDimensionPixelSize(R.dimen.recycler_view_offset);
        recyclerView.addItemDecoration(new SpacingDecoration(recyclerViewOffset));

        swipeRefresh = binding.refreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        swipeRefresh.setOnRefreshListener(new NorvaTraActivityCallbacks(this));

        App.statsLiveData.observe(this, new NorvaTraObserver(this, 1));
        App.show3dLiveData.observe(this, new NorvaTraObserver(this, 2));



        PackViewModelFactory factory =
                new PackViewModelFactory(getApplication(), "1");

        viewModel = new ViewModelProvider(this, factory).get(NorvaTraViewModel.class);
        // Reset before the items observer (tag 3) is attached.
        itemsLoaded = false;
        viewModel.getItemsData().observe(this, new NorvaTraObserver(this, 3));

        SkinScreenBindingImpl skinScreenBindingImpl = (SkinScreenBindingImpl) binding;
        ObservableBoolean creatingPack = viewModel.creatingPack;
        // Binds the view model's creatingPack ObservableBoolean to layout variable id 3, so the
        // layout follows its changes.
        skinScreenBindingImpl.setVariable(3, creatingPack);

        // Refresh is disabled while a pack is being created; this reads the flag once, at
        // creation.
        swipeRefresh.setEnabled(!viewModel.creatingPack.get());

        binding.exportButton.setOnClickListener(new ExportClickListener(this, 0));
        binding.clearButton.setOnClickListener(new ExportClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // The ad view is detached from the banner and destroyed before the activity goes.
        if (adView != null) {
            bannerLayout.removeView(adView);
            adView.destroy();
        }
        // Clears the ad manager's activity and context fields so it holds neither after destroy.
        if (adManager != null) {
            adManager.activity = null;
            adManager.appContext = null;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like back: RESULT_OK, then finish. true is returned for every item, so none
        // reach super.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Null check covers a pause before onCreate assigned the list.
        if (recyclerView != null)
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        super.onPause();
        surfaceView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With 3D on, the adapter's executor is ensured and the GL thread resumed; otherwise the
        // GL thread stays paused.
        if (App.show3d) {
            adapter.ensureExecutor();
            surfaceView.onResume();
        } else
            surfaceView.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set in onStart; each start replaces the earlier listener.
        bannerLayout.setOnHeightChangeListener(new NorvaTraActivityCallbacks(this));
    }

    /**
     * Example: bottom bar 120px, banner 150px, offset 8px gives a bottom list padding of 262px,
     * and a 150px bottom margin puts the bar above the banner. While the bottom bar has no height
     * yet (0), nothing changes.
     */
    public final void updateListPadding() {
        int bannerHeight = bannerLayout.getHeight();

        int bottomHeight = bottomLayout.getHeight();
        if (bottomHeight > 0) {
            int paddingBottom = bottomHeight + bannerHeight - recyclerViewOffset;
            // only touch the layout when the padding actually changes
            if (paddingBottom != recyclerView.getPaddingBottom()) {
                recyclerView.setPadding(0, 0, 0, paddingBottom);
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomLayout.getLayoutParams();
                lp.setMargins(0, 0, 0, bannerHeight);
            }
        }
    }

    /**
     * View types 0 to 3 match the flag pairs: 0 is neither, 1 is stats only, 2 is 3D only, 3 is 3D
     * with stats. Only the matching type keeps up to poolSize views, and the other three keep
     * none. For example, 3D on with stats off lets type 2 keep 10.
     */
    public final void setupRecycledViewPool() {
        if (App.show3d) {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, poolSize);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    /**
     * The previous toast is cancelled first, so repeated calls replace the shown message instead
     * of queueing. The argument is a string resource id.
     */
    public final void showMessage(int message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
