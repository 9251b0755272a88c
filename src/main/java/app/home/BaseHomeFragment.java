/*
 * Abstract fragment that shows a paged grid of skins. onCreate builds the grid layout manager and
 * the infinite scroll listener; onCreateView wires the recycler view, GL surface renderer, swipe
 * refresh, fast scroll bar and LiveData observers, and starts a cache task when there is nothing
 * to restore. Pages are requested through itemsViewModel.loadDataWithPos, and the results come
 * back to HomeObserver kind 2, which fills skinAdapter. The static InfiniteScrollListener.loading
 * flag is shared by loadData, the scroll listener and that observer to gate page requests. When
 * the host activity is finishing, most view fields stay null, so the lifecycle methods check them
 * first.
 */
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

public abstract class BaseHomeFragment extends Fragment {

    public static final int defaultIndex = 0;
    /**
     * Async handler on the main looper that carries the delayed progress-bar task and posted
     * layout work. HomeObserver kind 2 removes all of its callbacks, so anything still queued here
     * is dropped when a load result arrives.
     */
    public final Handler mainHandler;
    /**
     * Address handed to PageUrlViewModelFactory. The constructor default is replaced in onCreate
     * whenever the fragment has arguments.
     */
    public String pageUrl;
    public Toast toast;
    public FrameBannerLayout bannerLayout;
    public CoordinatorLayout coordinator;
    public AppBarLayout appBar;
    public HomeOffsetListener homeOffsetListener;
    public BmSurfaceView glSurface;
    public ProgressBar progressBar;
    public ShadowBlurRenderer renderer;
    /**
     * Item spacing in pixels, read in onCreateView. It is used for the item decoration and
     * subtracted twice in updateBannerPadding.
     */
    public int recyclerOffset;
    public ContentMainBinding binding;
    /**
     * Key used both for the cache write in onPause and for the cache task in onCreateView. It
     * differs for each concrete subclass.
     */
    public final String cacheKey;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * First visible adapter position, last recorded by the scroll listener. InitialDataRunnable
     * passes it on to setInitialItemsData.
     */
    public int firstVisiblePos;
    /**
     * Visible list height in pixels, computed by updateBannerPadding and never negative.
     */
    public int contentHeight;
    public boolean needsLoad;
    public boolean pendingLoad;
    public SkinAdapter skinAdapter;
    public InfiniteScrollListener scrollListener;
    public CustomGridLayoutManager gridLayoutManager;
    public MyScrollBar fastScrollBar;
    public MainViewModel mainViewModel;
    public SkinListViewModel itemsViewModel;
    /**
     * Page size passed to every loadDataWithPos call. It is also the pool limit for the active
     * view type in updateRecycledPools.
     */
    public int itemsPerPage;
    public final GlobalLayoutHandler layoutListener;

    /**
     * Results of the detail screen arrive in HomeFragmentListener.onActivityResult.
     */
    public final ActivityResultLauncher pickSkinLauncher;
    public final HomeFragmentListener adapterCallbacks;

    public BaseHomeFragment() {
        super();
        // Messages from an async handler are not held back by the looper's synchronization
        // barriers.
        this.mainHandler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
        this.pageUrl = "https://catalog.example/items?home";
        // Example: a subclass named HomeFragment gets the key "mapHomeFragment".
        this.cacheKey = "map" + getClass().getSimpleName();
        this.firstVisiblePos = 0;
        this.contentHeight = 0;
        this.needsLoad = false;
        this.itemsPerPage = 10;
        this.pendingLoad = false;
        this.layoutListener = new GlobalLayoutHandler(
                5, this);
        final StartActivityForResult contract = new StartActivityForResult();
        // Registered in the constructor because registerForActivityResult must be called before
        // the fragment reaches the created state.
        this.pickSkinLauncher = registerForActivityResult(contract, new HomeFragmentListener(this));
        this.adapterCallbacks = new HomeFragmentListener(this);
    }

    /**
     * Writes the current items to the cache, detaches the layout listener, then pauses the GL
     * surface.
     */
    @Override
    public final void onPause() {

        // An empty adapter writes nothing to the cache, and there is none when onCreateView returned early.
        if (this.skinAdapter != null && this.skinAdapter.items.size() > 0) {
            // Saves in new cache current state
            Context context = this.getContext();
            // The task receives the adapter's own item array and runs on App.executor after
            // onPause returns.
            SerializableSkinArray items = this.skinAdapter.items;
            App.executor.execute(new CacheTask(
                    this,
                    context, this.cacheKey,
                    items, 1));
        }

        if (this.recyclerView != null) {
            // This pairs with the add in onCreateView, so the layout handler is not left on the view tree.
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        super.onPause();
        // glSurface is null when onCreateView returned early.
        if (this.glSurface != null) {
            this.glSurface.onPause();
        }
    }

    /**
     * Refreshes the options menu, then resumes or pauses the GL surface to match App.show3d. When
     * 3D is on, the adapter's executor is ensured first, because HomeObserver kind 1 shuts that
     * executor down when 3D is turned off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().invalidateOptionsMenu();
        }

        // Nothing to resume or pause when onCreateView returned early.
        if (this.glSurface == null) {
            return;
        }
        if (App.show3d) {
            this.skinAdapter.ensureExecutor();
            this.glSurface.onResume();
        } else {
            this.glSurface.onPause();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // appBar and bannerLayout are null when onCreateView returned early.
        if (this.appBar == null) {
            return;
        }
        // A new listener is made on each start, and the same instance is removed in onStop.
        HomeOffsetListener listener = new HomeOffsetListener(this);
        this.homeOffsetListener = listener;
        AppBarLayout appBar = this.appBar;
        appBar.addOnOffsetChangedListener(listener);
        // Banner height changes lead to onHeightChanged, which needs homeOffsetListener to be set.
        this.bannerLayout.setOnHeightChangeListener(new HomeFragmentListener(this));

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.appBar == null) {
            return;
        }
        // The instance added in onStart is removed here.
        HomeOffsetListener listener = this.homeOffsetListener;
        this.appBar.removeOnOffsetChangedListener(listener);
        // Setting it to null makes onHeightChanged skip padding updates until onStart runs again.
        this.homeOffsetListener = null;
    }

    /**
     * Encodes the two display flags as a view type: 3D adds 2 and stats adds 1, giving a value
     * from 0 to 3. Example: show3d on with showStats off gives 2. updateRecycledPools and the
     * adapter use the same numbering.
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

    /**
     * Starts a first-page load from startPos. The progress bar is shown 500 ms later unless
     * HomeObserver kind 2 clears the handler first, so a quick result shows no spinner. The load
     * sets the shared loading flag, so the scroll listener requests nothing else, and asks for
     * itemsPerPage items.
     */
    public final void loadData(int startPos, boolean fromScratch) {
        this.mainHandler.postDelayed(new HomeRunnable(
                this, 0), 500L);
        InfiniteScrollListener.loading = true;
        this.itemsViewModel.loadDataWithPos(LoadType.INITIAL,
                startPos, fromScratch, this.itemsPerPage);
    }

    /**
     * Keeps a recycled pool only for the view type of the current layout mode, sized itemsPerPage,
     * and sets the other three types to 0 so that views of a previous type are discarded. Example:
     * 3D off with stats on gives type 1 a pool of 10 at the default page size.
     */
    public final void updateRecycledPools() {
        // Clear pool views cache
        if (App.show3d) {
            if (App.showStats) {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, this.itemsPerPage);
            } else {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, this.itemsPerPage);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, this.itemsPerPage);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, this.itemsPerPage);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    /**
     * Pads the list bottom by the banner height. It then takes the coordinator height minus two
     * item offsets, the banner and the app bar as contentHeight, and sizes the fast scroll bar to
     * contentHeight plus the app bar offset. Example: coordinator 1600, offset 8, banner 150 and
     * app bar 200 give 1234; with an offset of 200 the bar is 1434 tall.
     */
    public final void updateBannerPadding(int offset) {

        // Update banner view padding
        int recyclerBottomPadding = this.bannerLayout.getHeight();
        // Padding is set only when it differs, and then the left, top and right paddings are
        // forced to 0. onHeightChanged and HomeOffsetListener make the same comparison.
        if (recyclerBottomPadding != this.recyclerView.getPaddingBottom()) {
            this.recyclerView.setPadding(0, 0, 0, recyclerBottomPadding);
        }

        int visibleFragHeight = 0;
        MainActivity activity = (MainActivity) this.getActivity();
        // Without an activity, the visible height stays 0.
        if (activity != null && this.appBar != null && this.bannerLayout != null)
            visibleFragHeight = this.coordinator.getHeight() - (2 * this.recyclerOffset) -
                    this.bannerLayout.getHeight() - this.appBar.getHeight();

        // A negative difference, such as when the coordinator is shorter than the banner and app
        // bar, becomes 0.
        this.contentHeight = (visibleFragHeight < 0) ? 0 : visibleFragHeight;

        // Update Fast scroll bar height
        if (this.fastScrollBar != null) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) this.fastScrollBar.getLayoutParams());
            layoutParams.height = this.contentHeight + offset;
            this.fastScrollBar.setLayoutParams(layoutParams);
            // The relayout is posted, so it runs in a later main-looper message after the new
            // layout params are set.
            this.mainHandler.post(new HomeRunnable(this, 2));
        }

    }

    /**
     * Runs before onCreateView, which needs gridLayoutManager and scrollListener to exist. The
     * scroll listener's preload distance is fixed by the orientation at creation time.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            this.pageUrl = args.getString("pageUrl");
        }

        // Init recycler view
        final int spanCount = getResources().getInteger(R.integer.adapter_num_columns);
        this.gridLayoutManager = new CustomGridLayoutManager(spanCount);
        this.scrollListener = new InfiniteScrollListener(
                this, this.gridLayoutManager, spanCount,
                this.getResources().getConfiguration().orientation);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.binding = (ContentMainBinding) androidx.databinding.f_2.bind(
                inflater.inflate(R.layout.fragment_home, parent, false), R.layout.fragment_home);

        // Returns the bare root when the activity is missing or finishing. Every field below stays
        // null, which onPause, onResume, onStart and onStop check for.
        if (this.getActivity() == null || this.getActivity().isFinishing()) return this.binding.getRoot();

        MainActivity activity = ((MainActivity) this.getActivity());
        // The coordinator, app bar and banner belong to the host activity, so the host must be a
        // MainActivity.
        this.coordinator = activity.binding.coordinator;
        this.appBar = activity.binding.appBarLayout;
        this.bannerLayout = activity.binding.banAdsLayout;
        this.progressBar = this.binding.progressBar1;

        // Init render engine
        final float density = getResources().getDisplayMetrics().density;
        this.renderer = new ShadowBlurRenderer(activity, density);
        this.glSurface = this.binding.bmSurface;
        // Sets up a GLES 2 context with 8-bit RGBA and a 16-bit depth buffer, placed above the
        // window with a translucent pixel format. It draws only when a render is requested.
        this.glSurface.setEGLContextClientVersion(2);
        this.glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.glSurface.getHolder().setFormat(PixelFormat.RGBA_8888);
        this.glSurface.setZOrderOnTop(true);
        this.glSurface.setRenderer(this.renderer);
        this.glSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Init adapter
        final boolean isHomeFragment = this instanceof HomeFragment;
        this.skinAdapter = new SkinAdapter(
                this.getActivity(), !isHomeFragment, this.glSurface,
                this.adapterCallbacks);
        // The adapter's flags and layout mode are set from the same App values that
        // updateRecycledPools reads, so the view types and the pool sizes agree.
        final int layoutMode = this.getLayoutMode();

        this.skinAdapter.showStats = App.showStats;
        this.skinAdapter.show3d = App.show3d;
        this.skinAdapter.layoutMode = layoutMode;
        this.skinAdapter.setHasStableIds(false);
        // With PREVENT, the layout manager does not restore saved scroll state into this adapter.
        this.skinAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);

        // Init scroll listener
        this.scrollListener.adapter = this.skinAdapter;

        // Set up recycler view
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setAdapter(this.skinAdapter);
        this.recyclerView.setVerticalScrollBarEnabled(false);
        // No off-screen view cache is kept, so rows that leave the screen go straight to the pools
        // sized by updateRecycledPools.
        this.recyclerView.setItemViewCacheSize(0);

        // Added on each view creation and removed in onPause.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

        this.recyclerOffset = this.getResources().getDimensionPixelSize(R.dimen.recycler_view_offset);
        this.recyclerView.addItemDecoration(new SpacingDecoration(this.recyclerOffset));

        // Set up swipe refresh layout
        this.swipeRefresh = this.binding.swipeToRefresh;
        this.swipeRefresh.setColorSchemeResources(
                R.color.orange, R.color.green, R.color.blue, R.color.red);
        this.swipeRefresh.setOnRefreshListener(new HomeFragmentListener(this));

        // Set up fast scroll bar
        this.fastScrollBar = this.binding.dragScrollBar;
        if (isHomeFragment)
            this.fastScrollBar.setReverse(true);
        this.fastScrollBar.setHideHandleTrack(true);
        this.fastScrollBar.setBarThickness(2);
        this.fastScrollBar.setIndicator(new ScrollIndicator(this.getContext()));

        // Set listener for scroll bar events
        this.fastScrollBar.setOnEventsListener(new TaggedHandler(29, this));

        // Observe data changes
        App.statsLiveData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 0));
        // Observer kinds: 0 handles stats, 1 handles 3D, 2 handles load results and 3 handles
        // connectivity. Each is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        App.show3dLiveData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 1));

        // Get ViewModels
        this.mainViewModel = (MainViewModel) new ViewModelProvider(this.getActivity())
                .get(MainViewModel.class);

        // itemsViewModel is built for this fragment with pageUrl; mainViewModel comes from a
        // different owner.
        this.itemsViewModel = (SkinListViewModel) new ViewModelProvider(this,
                new PageUrlViewModelFactory(this.getActivity().getApplication(),
                        this.pageUrl)).get(SkinListViewModel.class);

        // Observe data loading
        this.pendingLoad = false;
        // Results of every loadDataWithPos call, both initial and scroll pages, arrive at
        // HomeObserver kind 2.
        this.itemsViewModel.getItemsDataMap().observe(this.getViewLifecycleOwner(),
                new HomeObserver(this, 2));

        // Load data if needed
        if (savedInstanceState == null || (this.itemsViewModel.getPositionsMapSize() == 0)) {
            // A fresh start, or a ViewModel with an empty positions map, means there is nothing to
            // show. needsLoad is set and a task is given this fragment, the context and cacheKey
            // on the shared executor.
            this.needsLoad = true;
            final Context context = this.getContext();
            App.executor.execute(new androidx.emoji2.text.ListSteps(
                    4, this, context, this.cacheKey));
        }

        // Observe cache enable/disable
        App.connectivityReceiver.connectivity.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 3));
        return this.binding.getRoot();
    }

}
