/*
 * Lists the saved skins in a grid whose items can be drawn in 3D on a GL surface laid over the
 * list. onCreate builds the toolbar, the surface, the adapter and the list, plus the refresh and
 * clear-all controls. It then observes the gallery result and the stats and 3D settings, and
 * starts a CamouflageTask on App.executor to load the list. One PickSkinListener serves as the
 * result callback, refresh listener, banner-height listener and adapter listener. The two settings
 * decide whether the surface runs and which view type keeps recycled views.
 */
package com.welrator.camouflageskins.activity_pick;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.ads.BannerActivity;
import app.binding.SkinListBinding;
import app.dialogs.SimpleDialogListener;
import app.galdetor.DialogClickListener;
import app.galdetor.GalleryViewModel;
import app.galdetor.PickSkinListener;
import app.galdetor.PickSkinObserver;
import app.home.AdsInitTask;
import app.recyclerview.SpacingDecoration;
import app.render.gl.ShadowBlurRenderer;
import app.skins.pick.GaldeTorAdapter;
import app.skins2.CamouflageTask;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.adapters.CustomGridLayoutManager;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

/**
 * The saved skins screen. Opened from the drawer ("setPickMod" false) it shows, opens and deletes
 * the saved skins; opened by another app's pick request a tap hands back a content URI of the
 * skin's PNG (see PickSkinListener).
 */
public final class PickSkinActivity extends BannerActivity {
    public static final int sharedState = 0;
    /**
     * Main-looper handler used to post AdsInitTask.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PickSkinListener listener = new PickSkinListener(this);
    /**
     * Registered in a field initializer, so it happens during construction, before the activity
     * starts, as the activity-result API requires.
     */
    public final ActivityResultLauncher<Intent> skinLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), listener);
    public SkinListBinding binding;
    public GalleryViewModel viewModel;
    public GaldeTorAdapter adapter;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public BmSurfaceView previewView;
    public Toast toast;
    /**
     * True when the screen is handling another app's pick request.
     */
    public boolean pickMode;
    public boolean listLoaded;
    /**
     * Number of recycled views kept for the active view type. updateRecycledPools reads it, so a
     * new value takes effect only on the next call.
     */
    public int poolSize = 10;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_skin);
        // A pick request from another app carries no "setPickMod" extra.
        pickMode = getIntent().getBooleanExtra("setPickMod", true);
        adManager = new AdManager(this);
        bannerLayout = binding.banAdsLayout;

        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_nav_back_white_24dp);
        toolbar.setTitle(R.string.nav_saved_skins);
        setSupportActionBar(toolbar);
        progressBar = binding.progressBar1;

        // Same surface set-up as the pack screen: the 3D items are drawn on it.
        previewView = binding.bmSurface;
        // GLSurfaceView needs the client version and config chooser before setRenderer, and the
        // render mode after it. The config asks for 8 bits per channel with alpha, a 16-bit depth
        // buffer and no stencil.
        previewView.setEGLContextClientVersion(2);
        previewView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // A translucent RGBA surface placed on top of the window lets the list show through
        // wherever the renderer draws nothing.
        previewView.getHolder().setFormat(PixelFormat.RGBA_8888);
        previewView.setZOrderOnTop(true);
        previewView.setRenderer(new ShadowBlurRenderer(this, getResources().getDisplayMetrics().density));
        // Frames are drawn only when a render is requested, not continuously.
        previewView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        adapter = new GaldeTorAdapter(this, pickMode, previewView, listener);
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getResources().getInteger(R.integer.adapter_num_columns)));
        recyclerView.setAdapter(adapter);
        // With no view cache, views scrolled off go straight to the recycled pool, so only the
        // pool limits set in updateRecycledPools decide reuse.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_offset)));
        // Limits the pools at once, keeping poolSize (10 at first) views for the current view
        // type.
        updateRecycledPools();

        swipeRefresh = binding.swipeToRefresh;
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        swipeRefresh.setOnRefreshListener(listener);
        // Clearing all saved skins is confirmed first; the yes button runs DialogClickListener
        // with tag 0.
        binding.actionButton.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.ask_clear_saved)
                .setPositiveButton(R.string.btn_yes, new DialogClickListener(this, 0))
                .setNegativeButton(R.string.btn_no, new SimpleDialogListener(2))
                .show());

        viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        // PickSkinObserver tags: 2 is the loaded gallery, 0 the stats setting and 1 the 3D
        // setting.
        viewModel.resultLiveData.observe(this, new PickSkinObserver(this, 2));
        App.statsLiveData.observe(this, new PickSkinObserver(this, 0));
        App.show3dLiveData.observe(this, new PickSkinObserver(this, 1));
        // Loads the list on App.executor; the result comes back through viewModel.resultLiveData.
        App.executor.execute(new CamouflageTask(viewModel, false, 2));

        // As in MainActivity, a device marked low-memory gets no ads.
        if (!App.lowMemory) {
            handler.post(new AdsInitTask(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Attached on every start; the listener's calls lead to updateListPadding.
        bannerLayout.setOnHeightChangeListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With 3D on, the adapter's executor is made ready before the GL thread resumes. With 3D
        // off, the surface stays paused, so nothing renders.
        if (App.show3d) {
            adapter.ensureExecutor();
            previewView.onResume();
        } else {
            previewView.onPause();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The surface must be told of each pause so its GL thread stops.
        previewView.onPause();
    }

    /**
     * Closed from the drawer or the save dialog, the screen answers RESULT_OK so its caller
     * re-reads the saved skins; a pick request closed this way stays cancelled.
     */
    @Override
    public final void onBackPressed() {
        if (!pickMode) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Follows the same result rule as onBackPressed. Every item is reported as handled, so
            // none reaches super.
            if (!pickMode) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return true;
    }

    /**
     * Runs once the ads SDK is configured (AdsInitTask): requests the banner, which
     * AdListenerAdapter adds to bannerLayout when it loads.
     */
    public final void startAds() {
        // Unlike MainActivity, the result is ignored and no interstitial or native ad is
        // requested.
        loadBanner("ca-app-pub-0000000000000000/0000000000", 1);
    }

    /**
     * Called when the banner's height changes: keeps the last row of the list clear of it.
     */
    public final void updateListPadding() {
        int bannerHeight = bannerLayout.getHeight();
        // Padding is set only when it differs, so an unchanged height triggers no extra layout
        // pass. Left, top and right padding become 0.
        if (bannerHeight != recyclerView.getPaddingBottom()) {
            recyclerView.setPadding(0, 0, 0, bannerHeight);
        }
    }

    /**
     * Only the view type that show3d and showStats select keeps a recycled pool: 0 neither, 1
     * stats, 2 3D, 3 both.
     */
    public final void updateRecycledPools() {
        // With show3d on and showStats off, mode is 2, so type 2 keeps poolSize views and types 0,
        // 1 and 3 keep none.
        int mode = App.show3d ? (App.showStats ? 3 : 2) : (App.showStats ? 1 : 0);
        for (int type = 0; type < 4; type++) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(type, type == mode ? poolSize : 0);
        }
    }
}
