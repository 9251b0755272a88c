/*
 * Shows favorite items, loaded through getFavoritesFromDb, as a grid that switches between plain,
 * stats, 3D and 3D-with-stats display modes. onCreate builds the grid layout manager, then
 * onCreateView wires the data binding, an OpenGL surface and renderer, the adapter,
 * pull-to-refresh and LiveData observers. It loads from the database only when the view model
 * holds no items yet. FavoriteObserver instances react to the global stats and 3D flags and to
 * item state; SkinClickHandler handles taps, refreshes and banner height. Later lifecycle
 * callbacks test for null views, because onCreateView can return before creating them.
 */
package app.favorites;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.ValueHolder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.DisplayUnits;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.adapters.CustomGridLayoutManager;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;
import com.welrator.camouflageskins.view_models.MainViewModel;
import com.welrator.camouflageskins.view_models.SkinListViewModel;

import app.binding.SkinsListBase;
import callbacks.LayoutCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.recyclerview.SpacingDecoration;
import factories.PageUrlViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import app.render.gl.ShadowBlurRenderer;
import app.skins.adapter.SkinAdapter;

public class FavoritesFragment extends Fragment {

    /**
     * These view fields stay null when onCreateView returns early because the activity is missing
     * or finishing.
     */
    public SwipeRefreshLayout swipeRefresh;
    public SkinAdapter adapter;
    public RecyclerView recyclerView;
    public FrameBannerLayout bannerLayout;
    public CustomGridLayoutManager layoutManager;
    public SkinListViewModel viewModel;
    public MainViewModel mainViewModel;
    public BmSurfaceView glView;
    public ShadowBlurRenderer renderer;

    /**
     * Main-looper handler whose messages are asynchronous, so posted DeferredAction refreshes are
     * not held back by synchronous barriers.
     */
    public final Handler handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());

    /**
     * Upper limit on recycled views kept for the one view type of the current display mode.
     */
    public int poolSize = 10;
    public static final int defaultPosition = 0;
    public boolean loaded = false;

    /**
     * Added to the list's view tree in onCreateView and removed in onPause.
     */
    public final LayoutCallback layoutListener = new LayoutCallback(6, this);

    /**
     * Created in the constructor because registerForActivityResult has to be called before the
     * fragment is created; results go to the ValueHolder built around this fragment.
     */
    public final ActivityResultLauncher launcher;
    /**
     * Shared tap listener for the adapter; pull-to-refresh and banner height get their own
     * SkinClickHandler instances.
     */
    public final SkinClickHandler clickHandler;
    public SkinsListBase binding;

    public FavoritesFragment() {
        final StartActivityForResult contract = new StartActivityForResult();

        final ValueHolder callback = new ValueHolder(this);
        launcher = registerForActivityResult(contract, callback);
        clickHandler = new SkinClickHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int bindingState = SkinsListBase.defaultState;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.mapper;
        binding = (SkinsListBase) androidx.databinding.f_2.bind(layoutInflater.inflate(R.layout.fragment_favorite, viewGroup, false), R.layout.fragment_favorite);
        // With no live activity only the bare root is returned, since everything below needs
        // getActivity().
        if (getActivity() == null || getActivity().isFinishing()) {
            return binding.getRoot();
        }

        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        bannerLayout = ((MainActivity) getActivity()).binding.banAdsLayout;
        float density = getResources().getDisplayMetrics().density;

        renderer = new ShadowBlurRenderer(getActivity(), density);
        glView = binding.bmSurface;
        // OpenGL ES 2 context with 8-bit RGBA channels, a 16-bit depth buffer and no stencil
        // buffer.
        glView.setEGLContextClientVersion(2);
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // RGBA_8888 matches the 8-bit alpha config; with Z order on top the surface draws above
        // the window.
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setZOrderOnTop(true);

        glView.setRenderer(renderer);
        // Draws only when a render is requested, not continuously.
        glView.setRenderMode(BmSurfaceView.RENDERMODE_WHEN_DIRTY);

        adapter = new SkinAdapter(getActivity(), glView, clickHandler);
        adapter.setHasStableIds(false);
        // With PREVENT, RecyclerView holds back restoring saved layout state for this adapter.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        // layoutManager already exists here because onCreate runs before onCreateView.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no view cache, views leaving the screen go straight to the recycled pool, whose
        // per-type limits updateRecycledPools controls.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The 11 dp gap is converted for this activity's display and applied between items by the
        // decoration.
        int spacing = DisplayUnits.dpToPx(11, getActivity());

        SpacingDecoration itemDecoration = new SpacingDecoration(spacing);
        recyclerView.addItemDecoration(itemDecoration);

        swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        swipeRefresh.setOnRefreshListener(new SkinClickHandler(this));

        // Both flag observers are tied to the view lifecycle, so they detach when this view is
        // destroyed and a new view registers fresh ones.
        App.statsLiveData.observe(getViewLifecycleOwner(), new FavoriteObserver(this, 0));
        App.show3dLiveData.observe(getViewLifecycleOwner(), new FavoriteObserver(this, 1));

        ViewModelProvider factoryProvider = new ViewModelProvider(getActivity());
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity.
        mainViewModel = (MainViewModel) factoryProvider.get(MainViewModel.class);

        final String favoriteUrl = "https://catalog.example/camou?favorite";

        // The factory hands the favorites URL to a list view model scoped to this fragment.
        ViewModelProvider provider = new ViewModelProvider(this, new PageUrlViewModelFactory(getActivity().getApplication(), favoriteUrl));
        viewModel = (SkinListViewModel) provider.get(SkinListViewModel.class);
        loaded = false;

        // The kind 2 observer receives each item state and either feeds the adapter or shows an
        // error.
        viewModel.getItemsData().observe(getViewLifecycleOwner(), new FavoriteObserver(this, 2));

        // A recreated view reuses items the view model already holds; the false argument differs
        // from the true that pull-to-refresh passes.
        if (viewModel.getItemsDataSize() == 0) {
            viewModel.getFavoritesFromDb(false);
        }

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        // recyclerView and glView are null when onCreateView returned early.
        if (recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onPause();
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.MixedParcelHelpers.logScreenView("FavoriteFragment", "MainActivity");
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Rebuilds the activity's options menu for this screen.
            getActivity().invalidateOptionsMenu();
        }
        // Nothing to resume or pause when onCreateView returned early.
        if (glView == null) {
            return;
        }
        // Same order as the 3D observer: the adapter executor is made ready before GL rendering
        // resumes.
        if (App.show3d) {
            adapter.ensureExecutor();
            glView.onResume();
        } else {
            glView.onPause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Keeps the list's bottom padding in step with the banner height (none when onCreateView
        // returned early).
        if (bannerLayout != null) {
            bannerLayout.setOnHeightChangeListener(new SkinClickHandler(this));
        }
    }

    // Only the view type of the current display mode keeps recycled views.
    public final void updateRecycledPools() {
        // View type numbers match the display mode: with 3D and stats on, only type 3 keeps up to
        // poolSize (10) views.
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column count comes from resources, so it can vary with the device configuration.
        int spanCount = getResources().getInteger(R.integer.adapter_num_columns);
        // Created here because onCreateView later sets it on the list.
        layoutManager = new CustomGridLayoutManager(spanCount);
    }
}
