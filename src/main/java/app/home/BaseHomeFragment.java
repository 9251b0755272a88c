package app.home;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ContentMainBinding;
import app.internal.TaggedHandler;
import app.render.gl.ShadowBlurRenderer;
import app.skin.grid.SkinAdapter;
import app.skins3.LoadType;

import cache.CacheTask;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_main.fragments.HomeFragment;
import com.welrator.camouflageskins.adapters.CustomGridLayoutManager;
import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;
import com.welrator.camouflageskins.models.SerializableSkinArray;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;
import com.welrator.camouflageskins.view_models.MainViewModel;
import com.welrator.camouflageskins.view_models.SkinListViewModel;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.recyclerview.SpacingDecoration;

import factories.PageUrlViewModelFactory;

import fastscroll.ScrollIndicator;

import java.util.ArrayList;

import layout.GlobalLayoutHandler;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the skin grid screens. A HomeFragment gets a reversed scroll bar, background item
 * updates, and false as the second SkinAdapter argument.
 */
public abstract class BaseHomeFragment extends Fragment {

    public static final int defaultIndex = 0;
    public final Handler mainHandler;
    public String pageUrl;
    public Toast toast;
    public FrameBannerLayout bannerLayout;
    public CoordinatorLayout coordinator;
    public AppBarLayout appBar;
    public HomeOffsetListener homeOffsetListener;
    public BmSurfaceView glSurface;
    public ProgressBar progressBar;
    public ShadowBlurRenderer renderer;
    public int recyclerOffset;
    public ContentMainBinding binding;
    public final String cacheKey;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public int firstVisiblePos;
    public int contentHeight;
    public boolean needsLoad;
    public boolean pendingLoad;
    public SkinAdapter skinAdapter;
    public InfiniteScrollListener scrollListener;
    public CustomGridLayoutManager gridLayoutManager;
    public MyScrollBar fastScrollBar;
    public MainViewModel skinsViewModel;
    public SkinListViewModel itemsViewModel;
    public int itemsPerPage;
    public final GlobalLayoutHandler layoutListener;

    public final ActivityResultLauncher pickSkinLauncher;
    public final HomeFragmentListener adapterCallbacks;

    public BaseHomeFragment() {
        super();
        this.mainHandler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
        this.pageUrl = "https://catalog.example/items?home";
        // The key comes from the subclass name, e.g. "mapHomeFragment", so each screen keeps its
        // own cache entry.
        this.cacheKey = "map" + getClass().getSimpleName();
        this.firstVisiblePos = 0;
        this.contentHeight = 0;
        this.needsLoad = false;
        this.itemsPerPage = 10;
        this.pendingLoad = false;
        this.layoutListener = new GlobalLayoutHandler(
                5, this);
        final StartActivityForResult mContract = new StartActivityForResult();
        // The result listener is a separate instance from adapterCallbacks; both hold only this
        // fragment.
        this.pickSkinLauncher = registerForActivityResult(mContract, new HomeFragmentListener(this));
        this.adapterCallbacks = new HomeFragmentListener(this);
    }

    @Override
    public final void onPause() {

        // An empty adapter writes nothing to the cache, and there is none when onCreateView returned early.
        if (this.skinAdapter != null && this.skinAdapter.items.size() > 0) {
            // Saves in new cache current state
            Context context = BaseHomeFragment.this.getContext();
            SerializableSkinArray items = BaseHomeFragment.this.skinAdapter.items;
            App.executor.execute(new CacheTask(
                    BaseHomeFragment.this,
                    context, BaseHomeFragment.this.cacheKey,
                    items, 1));
        }

        if (BaseHomeFragment.this.recyclerView != null) {
            // This pairs with the add in onCreateView, so the layout handler is not left on the view tree.
            BaseHomeFragment.this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(BaseHomeFragment.this.layoutListener);
        }
        super.onPause();
        // glSurface is null when onCreateView returned early.
        if (BaseHomeFragment.this.glSurface != null) {
            BaseHomeFragment.this.glSurface.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseHomeFragment.this.getActivity() != null && !BaseHomeFragment.this.getActivity().isFinishing()) {
            BaseHomeFragment.this.getActivity().invalidateOptionsMenu();
        }

        // Nothing to resume or pause when onCreateView returned early.
        if (BaseHomeFragment.this.glSurface == null) {
            return;
        }
        // Mirrors HomeObserver kind 1: with 3D on, the workers restart and the surface resumes;
        // otherwise the surface stays paused.
        if (App.show3d) {
            BaseHomeFragment.this.skinAdapter.ensureExecutor();
            BaseHomeFragment.this.glSurface.onResume();
        } else {
            BaseHomeFragment.this.glSurface.onPause();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // appBar and bannerLayout are null when onCreateView returned early.
        if (BaseHomeFragment.this.appBar == null) {
            return;
        }
        HomeOffsetListener listener = new HomeOffsetListener(BaseHomeFragment.this);
        BaseHomeFragment.this.homeOffsetListener = listener;
        AppBarLayout appBar = BaseHomeFragment.this.appBar;
        // The listener list is created on first use, and the contains check prevents adding the
        // same listener twice.
        appBar.addOnOffsetChangedListener(listener);
        // Banner height changes lead to onHeightChanged, which needs homeOffsetListener to be set.
        BaseHomeFragment.this.bannerLayout.setOnHeightChangeListener(new HomeFragmentListener(BaseHomeFragment.this));

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (BaseHomeFragment.this.appBar == null) {
            return;
        }
        HomeOffsetListener listener = BaseHomeFragment.this.homeOffsetListener;
        BaseHomeFragment.this.appBar.removeOnOffsetChangedListener(listener);
        // Setting it to null makes onHeightChanged skip padding updates until onStart runs again.
        BaseHomeFragment.this.homeOffsetListener = null;
    }

    /**
     * The two flags form the mode: 3D adds 2 and stats adds 1, so 3D without stats is 2.
     * updateRecycledPools uses the same numbering.
     */
    public final int getLayoutMode() {
        if (App.show3d) {
            if (App.showStats)
                return 3;
            else
                return 2;
        } else {
            if (App.showStats)
                return 1;
            else
                return 0;
        }
    }

    public final void loadData(int startPos, boolean fromScratch) {
        // The progress bar appears only if loading takes longer than 500 ms; HomeObserver kind 2
        // removes this post first.
        BaseHomeFragment.this.mainHandler.postDelayed(new HomeRunnable(
                BaseHomeFragment.this, 0), 500L);
        InfiniteScrollListener.loading = true;
        BaseHomeFragment.this.itemsViewModel.loadDataWithPos(LoadType.INITIAL,
                startPos, fromScratch, BaseHomeFragment.this.itemsPerPage);
    }

    /**
     * Each branch passes itemsPerPage only for the view type equal to getLayoutMode() and 0 for
     * the other three types.
     */
    public final void updateRecycledPools() {
        // Clear pool views cache
        if (App.show3d) {
            if (App.showStats) {
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, this.itemsPerPage);
            } else {
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, this.itemsPerPage);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, this.itemsPerPage);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, this.itemsPerPage);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                BaseHomeFragment.this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    public final void updateBannerPadding(int offset) {

        // Update banner view padding
        int recyclerBottomPadding = BaseHomeFragment.this.bannerLayout.getHeight();
        // Padding is set only on change, since setPadding triggers a new layout.
        if (recyclerBottomPadding != BaseHomeFragment.this.recyclerView.getPaddingBottom()) {
            BaseHomeFragment.this.recyclerView.setPadding(0, 0, 0, recyclerBottomPadding);
        }

        int visibleFragHeight = 0;
        MainActivity activity = (MainActivity) BaseHomeFragment.this.getActivity();
        // For example, coordinator 2000, offset 8, banner 150 and app bar 200 give 2000 - 16 - 150
        // - 200 = 1634.
        if (activity != null && BaseHomeFragment.this.appBar != null && BaseHomeFragment.this.bannerLayout != null)
            visibleFragHeight = BaseHomeFragment.this.coordinator.getHeight() - (2 * BaseHomeFragment.this.recyclerOffset) -
                    BaseHomeFragment.this.bannerLayout.getHeight() - BaseHomeFragment.this.appBar.getHeight();

        // Clamped to 0 when the banner and app bar take more than the coordinator height.
        BaseHomeFragment.this.contentHeight = (visibleFragHeight < 0) ? 0 : visibleFragHeight;

        // Update Fast scroll bar height
        if (BaseHomeFragment.this.fastScrollBar != null) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) BaseHomeFragment.this.fastScrollBar.getLayoutParams());
            // The scroll bar spans the visible content plus the current app bar offset.
            layoutParams.height = BaseHomeFragment.this.contentHeight + offset;
            BaseHomeFragment.this.fastScrollBar.setLayoutParams(layoutParams);
            // requestLayout is posted so it runs after the current layout pass.
            BaseHomeFragment.this.mainHandler.post(new HomeRunnable(BaseHomeFragment.this, 2));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // An args bundle without "pageUrl" sets pageUrl to null.
            BaseHomeFragment.this.pageUrl = args.getString("pageUrl");
        }

        // Init recycler view
        final int spanCount = getResources().getInteger(R.integer.adapter_num_columns);
        getActivity();
        BaseHomeFragment.this.gridLayoutManager = new CustomGridLayoutManager(spanCount);
        // Orientation is read once here, so the preload distance is fixed for this listener.
        BaseHomeFragment.this.scrollListener = new InfiniteScrollListener(
                BaseHomeFragment.this, BaseHomeFragment.this.gridLayoutManager, spanCount,
                BaseHomeFragment.this.getResources().getConfiguration().orientation);

    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup parent, Bundle bundle) {
        BaseHomeFragment.this.binding = (ContentMainBinding) androidx.databinding.f_2.bind(
                paramLayoutInflater.inflate(R.layout.fragment_home, parent, false), R.layout.fragment_home);

        // Without a live host, only the inflated view is returned and none of the fields below are
        // set.
        if (BaseHomeFragment.this.getActivity() == null || BaseHomeFragment.this.getActivity().isFinishing()) return BaseHomeFragment.this.binding.getRoot();

        MainActivity javaInt = ((MainActivity) BaseHomeFragment.this.getActivity());
        BaseHomeFragment.this.coordinator = javaInt.binding.coordinator;
        BaseHomeFragment.this.appBar = javaInt.binding.appBar;
        BaseHomeFragment.this.bannerLayout = javaInt.binding.bannerLayout;
        BaseHomeFragment.this.progressBar = BaseHomeFragment.this.binding.progressBar;

        // Init render engine
        final float density = getResources().getDisplayMetrics().density;
        BaseHomeFragment.this.renderer = new ShadowBlurRenderer(javaInt, density);
        BaseHomeFragment.this.glSurface = BaseHomeFragment.this.binding.surface;
        // GLES 2 with RGBA8888, a 16-bit depth buffer and no stencil. The surface is drawn on top
        // and renders only when requested.
        BaseHomeFragment.this.glSurface.setEGLContextClientVersion(2);
        BaseHomeFragment.this.glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        BaseHomeFragment.this.glSurface.getHolder().setFormat(PixelFormat.RGBA_8888);
        BaseHomeFragment.this.glSurface.setZOrderOnTop(true);
        BaseHomeFragment.this.glSurface.setRenderer(BaseHomeFragment.this.renderer);
        BaseHomeFragment.this.glSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Init adapter
        final boolean isHomeFragment = this instanceof HomeFragment;
        BaseHomeFragment.this.skinAdapter = new SkinAdapter(
                BaseHomeFragment.this.getActivity(), !isHomeFragment, BaseHomeFragment.this.glSurface,
                BaseHomeFragment.this.adapterCallbacks);
        final int layoutMode = BaseHomeFragment.this.getLayoutMode();

        BaseHomeFragment.this.skinAdapter.showStats = App.showStats;
        BaseHomeFragment.this.skinAdapter.show3d = App.show3d;
        BaseHomeFragment.this.skinAdapter.layoutMode = layoutMode;
        BaseHomeFragment.this.skinAdapter.setHasStableIds(false);
        BaseHomeFragment.this.skinAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);

        // Init scroll listener
        BaseHomeFragment.this.scrollListener.adapter = BaseHomeFragment.this.skinAdapter;

        // Set up recycler view
        BaseHomeFragment.this.recyclerView = BaseHomeFragment.this.binding.recyclerView;
        BaseHomeFragment.this.recyclerView.setHasFixedSize(true);
        BaseHomeFragment.this.recyclerView.setLayoutManager(BaseHomeFragment.this.gridLayoutManager);
        BaseHomeFragment.this.recyclerView.addOnScrollListener(BaseHomeFragment.this.scrollListener);
        BaseHomeFragment.this.recyclerView.setAdapter(BaseHomeFragment.this.skinAdapter);
        BaseHomeFragment.this.recyclerView.setVerticalScrollBarEnabled(false);
        // With no item view cache, offscreen views go straight to the pool, which
        // updateRecycledPools limits per mode.
        BaseHomeFragment.this.recyclerView.setItemViewCacheSize(0);

        BaseHomeFragment.this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(BaseHomeFragment.this.layoutListener);

        BaseHomeFragment.this.recyclerOffset = BaseHomeFragment.this.getResources().getDimensionPixelSize(R.dimen.recycler_view_offset);
        // The same offset is subtracted twice in updateBannerPadding.
        BaseHomeFragment.this.recyclerView.addItemDecoration(new SpacingDecoration(BaseHomeFragment.this.recyclerOffset));

        // Set up swipe refresh layout
        BaseHomeFragment.this.swipeRefresh = BaseHomeFragment.this.binding.swipeToRefresh;
        BaseHomeFragment.this.swipeRefresh.setColorSchemeResources(
                R.color.orange, R.color.green, R.color.blue, R.color.red);
        BaseHomeFragment.this.swipeRefresh.setOnRefreshListener(new HomeFragmentListener(BaseHomeFragment.this));

        // Set up fast scroll bar
        BaseHomeFragment.this.fastScrollBar = BaseHomeFragment.this.binding.dragScrollBar;
        if (isHomeFragment)
            BaseHomeFragment.this.fastScrollBar.setReverse(true);
        BaseHomeFragment.this.fastScrollBar.setHideHandleTrack(true);
        BaseHomeFragment.this.fastScrollBar.setBarThickness(2);
        BaseHomeFragment.this.fastScrollBar.setIndicator(new ScrollIndicator(BaseHomeFragment.this.getContext()));

        // Set listener for scroll bar events
        BaseHomeFragment.this.fastScrollBar.setOnEventsListener(new TaggedHandler(29, BaseHomeFragment.this));

        // Observe data changes
        App.statsLiveData.observe(BaseHomeFragment.this.getViewLifecycleOwner(), new HomeObserver(BaseHomeFragment.this, 0));
        // These observers feed HomeObserver kinds 0 and 1.
        App.show3dLiveData.observe(BaseHomeFragment.this.getViewLifecycleOwner(), new HomeObserver(BaseHomeFragment.this, 1));

        // Get ViewModels
        BaseHomeFragment.this.skinsViewModel = (MainViewModel) new ViewModelProvider(BaseHomeFragment.this.getActivity())
                .get(MainViewModel.class);

        // itemsViewModel is built for this fragment with pageUrl; skinsViewModel comes from a
        // different owner.
        BaseHomeFragment.this.itemsViewModel = (SkinListViewModel) new ViewModelProvider(BaseHomeFragment.this,
                new PageUrlViewModelFactory(BaseHomeFragment.this.getActivity().getApplication(),
                        BaseHomeFragment.this.pageUrl)).get(SkinListViewModel.class);

        // Observe data loading
        BaseHomeFragment.this.pendingLoad = false;
        BaseHomeFragment.this.itemsViewModel.getItemsDataMap().observe(BaseHomeFragment.this.getViewLifecycleOwner(),
                new HomeObserver(BaseHomeFragment.this, 2));

        // Load data if needed
        if (bundle == null || (BaseHomeFragment.this.itemsViewModel.getPositionsMapSize() == 0)) {
            BaseHomeFragment.this.needsLoad = true;
            final Context context = BaseHomeFragment.this.getContext();
            App.executor.execute(new androidx.emoji2.text.ListSteps(
                    4, BaseHomeFragment.this, context, BaseHomeFragment.this.cacheKey));
        }

        // Observe cache enable/disable
        App.connectivityReceiver.connectivity.observe(BaseHomeFragment.this.getViewLifecycleOwner(), new HomeObserver(BaseHomeFragment.this, 3));
        // Kind 3 reloads only when the cache is turned on and nothing has been loaded yet.
        return BaseHomeFragment.this.binding.getRoot();
    }

}
