/*
 * Shows one skin in detail. It reads the skin, its list position and a hide-download flag from the
 * launching intent, then builds a view model that raises the skin's view count and whose item and
 * favorite data are observed. Buttons, pull-to-refresh and the save dialog's fragment result are
 * wired to small helper classes, and each helper is told which case to run by an integer tag. If
 * AdManager.nativeAd already holds an ad, it is bound into a custom layout in the ad container.
 * The skin's model image loads through Glide into a bitmap target, while a GLSurfaceView draws the
 * cube with a CubeRenderer. Rotation, the resumed flag and the ad flag survive recreation through
 * the saved-state bundle, and leaving the screen hands the list position back to the caller.
 */
package com.welrator.camouflageskins.activity_skin;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.internal.MediaContentWrapper;

import renvovik.SkinActivityObserver;
import renvovik.SkinButtonClickListener;
import renvovik.SkinBitmapCallback;
import renvovik.SkinResultCallback;
import renvovik.SkinStatusObserver;
import renvovik.SkinUpdateRunnable;

import app.dialog.SaveSkinDialog;

import com.bumptech.glide.RequestManager;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdViewDelegate;
import com.google.android.gms.internal.ads.RemoteNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView;
import com.welrator.camouflageskins.view_models.SkinItemViewModel;

import logging.AdLog;

import app.delegate.TaggedDelegate;

import app.binding.NativeAdBaseBinding;
import app.binding.SkinDetailBinding2;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import contracts.StartActivityContract;

import com.google.android.material.snackbar.Snackbar;

import nativeads.LoadedNativeAd;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.ads.AdManager;

import app.renderer.CubeRenderer;

import dao.SkinRepository;

import factories.SkinItemViewModelFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import signature.ModelSignature;

public class SingleSkinActivity extends AppCompatActivity
{
    public SkinDetailBinding2 binding;
    public SkinRepository repository;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public TextView uploadsView, favoriteView, viewsView;
    /**
     * Copied from the "hide_download_btn" intent extra in onCreate and used only there, to choose
     * between GONE and VISIBLE for the download button.
     */
    public boolean hideDownloadButton = false;
    public Button downloadButton;
    public ProgressBar progressBar;
    public final SkinStatusObserver saveStatusObserver;
    public final SkinStatusObserver galleryAdObserver;
    public final SkinStatusObserver packAdObserver;
    public Bitmap bitmap;
    /**
     * Both flags are written in onSaveInstanceState and read back in onRestoreInstanceState;
     * resumed decides whether onResume restarts the GL view.
     */
    public boolean resumed = true, adRequired = true;
    public SkinGLSurfaceView skinView;
    public SaveSkinDialog saveDialog;
    public CubeRenderer renderer;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SkinBitmapCallback imageTarget;
    public static final int FLAG_NONE = 0;
    public ImageButton rotateButton;
    public FloatingActionButton fab;
    public Skin skin;
    public RequestManager requestManager;
    public SkinItemViewModel viewModel;
    public AdManager adManager;
    /**
     * Registered in onCreate as the fragment result listener for the "DialogSaveSkin" key.
     */
    public final TaggedDelegate dialogResultListener;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher viewerLauncher;
    public boolean loaded = false, isNew = false;
    public FrameLayout adContainer;
    /**
     * Stays -1 when the intent has no "adapterPos" extra, and is echoed back unchanged in the
     * result of both exit paths.
     */
    public int adapterPosition = -1;
    /**
     * Set only when a cached native ad existed at onCreate, so onDestroy must null-check it before
     * destroying its delegate.
     */
    public NativeAdView nativeAdView;
    public Toast toast;

    /**
     * Both launchers are registered in the constructor, which is before the activity reaches
     * CREATED, because AndroidX rejects registerForActivityResult once the lifecycle is past that
     * point. The same helper class is built with different integer tags (0, 1, 2 for the
     * observers; 0 and 1 for the result callbacks) to pick its behaviour.
     */
    public SingleSkinActivity()
    {
        this.galleryAdObserver = new SkinStatusObserver(0, this);
        this.packAdObserver = new SkinStatusObserver(1, this);
        final StartActivityContract requestPermission = new StartActivityContract(0);
        this.permissionLauncher = this.registerForActivityResult(requestPermission, new SkinResultCallback(this, 0));
        this.dialogResultListener = new TaggedDelegate(23, this);
        final StartActivityForResult startForResult = new StartActivityForResult();
        this.viewerLauncher = this.registerForActivityResult(startForResult, new SkinResultCallback(this, 1));
        this.saveStatusObserver = new SkinStatusObserver(2, this);
    }

    @Override
    public final void onBackPressed()
    {
        // setResult must come before super.onBackPressed(), which finishes the activity; a result
        // set after finishing would not reach the caller. The transition override runs last so it
        // replaces the default exit animation.
        final Intent data = new Intent();
        data.putExtra("adapterPos", this.adapterPosition);
        this.setResult(RESULT_OK, data);
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_skin);
        this.requestManager = com.bumptech.glide.Glide.with(this);
        this.repository = App.database.getSkinsDataDao();
        this.adManager = new AdManager(this);
        final Intent intent = getIntent();
        this.adapterPosition = intent.getIntExtra("adapterPos", -1);
        // The skin is used later without a null check (getId, getModel, getImgModel), so the
        // launching intent must always carry the "singleSkin" parcelable.
        this.skin = intent.getParcelableExtra("singleSkin");
        this.hideDownloadButton = intent.getBooleanExtra("hide_download_btn", false);
        final Application application = this.getApplication();
        final Skin skin = this.skin;
        // The factory hands the view model this application and this skin. The view count
        // increment runs on every onCreate, including after recreation.
        final ViewModelProvider provider = new ViewModelProvider(this, new SkinItemViewModelFactory(application, skin));
        (this.viewModel = provider.get(SkinItemViewModel.class)).incrementViewsForSkin(this.skin.getId());
        // Tag 0 observes the item data and tag 1 observes the favorite state. Both are bound to
        // this activity's lifecycle, so they stop when it is destroyed.
        this.viewModel.getItemData().observe(this, new SkinActivityObserver(this, 0));
        this.viewModel.getInFavorite().observe(this, new SkinActivityObserver(this, 1));
        (this.toolbar = this.binding.toolbar).setNavigationIcon(R.drawable.ic_nav_back_white_24dp);
        this.setSupportActionBar(this.toolbar);
        this.coordinatorLayout = this.binding.rootLayout;
        this.swipeRefreshLayout = this.binding.swipeToRefresh;
        this.swipeRefreshLayout.setColorSchemeResources(new int[]{R.color.orange, R.color.green, R.color.blue, R.color.red});
        // Tag 1 of SkinUpdateRunnable handles pull-to-refresh; tag 0 of the same class becomes the
        // renderer's pending action in onResume.
        this.swipeRefreshLayout.setOnRefreshListener(new SkinUpdateRunnable(this, 1));
        this.adContainer = this.binding.nativeAdHolder;
        LoadedNativeAd nativeAd = null;
        // Without a cached ad the container keeps whatever the layout gives it, and nativeAdView
        // stays null.
        if (AdManager.nativeAd != null) {
            // Inflated with no parent and attachToRoot false; the view joins the container only at
            // the end of this block.
            final NativeAdBaseBinding nativeAdBaseBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.custom_native_ad, null, false);
            this.nativeAdView = (NativeAdView) nativeAdBaseBinding.getRoot();
            nativeAd = AdManager.nativeAd;
            // Each asset view is registered on the NativeAdView so the ad SDK knows which view
            // shows which asset.
            this.nativeAdView.setIconView(nativeAdBaseBinding.adAppIcon);
            this.nativeAdView.setHeadlineView(nativeAdBaseBinding.adHeadline);
            this.nativeAdView.setBodyView(nativeAdBaseBinding.adBody);
            this.nativeAdView.setCallToActionView(nativeAdBaseBinding.adCallToAction);
            this.nativeAdView.setStarRatingView(nativeAdBaseBinding.adStars);
            this.nativeAdView.setAdvertiserView(nativeAdBaseBinding.adAdvertiser);
            this.nativeAdView.setMediaView(nativeAdBaseBinding.adMediaIcon);
            // Only the first adapter response is checked. When it names the Pangle adapter, the
            // icon is hidden and the media view is used. For any other adapter, or with no
            // response info, the media view is hidden and the icon is shown if present.
            if (nativeAd.getResponseInfo() != null && nativeAd.getResponseInfo().adapterResponses.size() > 0) {
                if (nativeAd.getResponseInfo().adapterResponses.get(0).details.adapterClassName.equals(PangleMediationAdapter.class.getName())) {
                    this.nativeAdView.getIconView().setVisibility(View.GONE);
                    final NativeAdImpl castedAd = (NativeAdImpl) nativeAd;
                    RemoteNativeAd ad = null;
                    MediaContentWrapper mediaContent = null;
                    // The labeled block leaves mediaContent null if the remote call throws or
                    // returns null, and wraps the content otherwise.
                    lookupMedia: {
                        try {
                            ad = castedAd.remoteAd;
                            if (ad.getMediaContent() != null) {
                                mediaContent = new MediaContentWrapper(ad.getMediaContent());
                                break lookupMedia;
                            }
                        }
                        catch (RemoteException e) {
                            AdLog.error("", e);
                            break lookupMedia;
                        }
                        mediaContent = null;
                    }
                    if (mediaContent == null) {
                        this.nativeAdView.getMediaView().setVisibility(View.GONE);
                    }
                    else {
                        // The media content is read from the remote ad a second time for the media
                        // view; if that read throws or returns null, null is passed to
                        // setMediaContent.
                        final MediaView mediaView = this.nativeAdView.getMediaView();
                        reloadMedia: {
                            try {
                                if (ad.getMediaContent() != null) {
                                    mediaContent = new MediaContentWrapper(ad.getMediaContent());
                                    break reloadMedia;
                                }
                            }
                            catch (RemoteException e) {
                                AdLog.error("", e);
                                mediaContent = null;
                                break reloadMedia;
                            }
                            mediaContent = null;
                        }
                        mediaView.setMediaContent(mediaContent);
                        this.nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                    }
                }
                else {
                    this.nativeAdView.getMediaView().setVisibility(View.GONE);
                    // With an icon the drawable is set and shown; without one the icon view is
                    // collapsed.
                    final NativeAdImage icon = ((NativeAdImpl) nativeAd).icon;
                    if (icon == null) {
                        this.nativeAdView.getIconView().setVisibility(View.GONE);
                    }
                    else {
                        ((ImageView) this.nativeAdView.getIconView()).setImageDrawable(icon.drawable);
                        this.nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                }
            }
            else {
                this.nativeAdView.getMediaView().setVisibility(View.GONE);
                final NativeAdImage icon = ((NativeAdImpl) nativeAd).icon;
                if (icon == null) {
                    this.nativeAdView.getIconView().setVisibility(View.GONE);
                }
                else {
                    ((ImageView) this.nativeAdView.getIconView()).setImageDrawable(icon.drawable);
                    this.nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
            }
            // Each text asset is read through the remote ad. A RemoteException is logged and the
            // value falls back to null, so the field is cleared or hidden rather than the screen
            // failing.
            final TextView textView = (TextView) this.nativeAdView.getHeadlineView();
            final RemoteNativeAd adSource = ((NativeAdImpl) nativeAd).remoteAd;
            String headline = null;
            readHeadline: {
                try {
                    headline = adSource.getHeadline();
                    break readHeadline;
                }
                catch (RemoteException e) {
                    AdLog.error("", e);
                }
                headline = null;
            }
            textView.setText(headline);
            String body = null;
            readBody: {
                try {
                    body = adSource.getBody();
                    break readBody;
                }
                catch (RemoteException e) {
                    AdLog.error("", e);
                }
                body = null;
            }
            // Body and call to action use INVISIBLE, which keeps their layout space; the rating
            // and advertiser views below use GONE, which collapses theirs.
            if (body == null) {
                this.nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }
            else {
                // The visible branch reads the body again and sets that second value as the text.
                this.nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                final TextView textView2 = (TextView) this.nativeAdView.getBodyView();
                String bodyText = null;
                rereadBody: {
                    try {
                        bodyText = adSource.getBody();
                        break rereadBody;
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    bodyText = null;
                }
                textView2.setText(bodyText);
            }
            String callToAction = null;
            readCallToAction: {
                try {
                    callToAction = adSource.getCallToAction();
                    break readCallToAction;
                }
                catch (RemoteException e) {
                    AdLog.error("", e);
                }
                callToAction = null;
            }
            // A missing call to action hides the button but keeps its space, so the layout does
            // not shift.
            if (callToAction == null) {
                this.nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
            else {
                this.nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                final Button button = (Button) this.nativeAdView.getCallToActionView();
                String callToActionText = null;
                rereadCallToAction: {
                    try {
                        callToActionText = adSource.getCallToAction();
                        break rereadCallToAction;
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    callToActionText = null;
                }
                button.setText(callToActionText);
            }
            // -1.0 means the ad has no star rating
            Double rating = null;
            readRating: {
                try {
                    final double starRating = adSource.getStarRating();
                    if (starRating != -1.0) {
                        rating = starRating;
                        break readRating;
                    }
                }
                catch (RemoteException e) {
                    AdLog.error("", e);
                    break readRating;
                }
                rating = null;
            }
            // A missing or failed rating collapses the RatingBar; otherwise the rating is read
            // again and shown as a float, so 4.5 becomes 4.5f.
            if (rating == null) {
                this.nativeAdView.getStarRatingView().setVisibility(View.GONE);
            }
            else {
                final RatingBar ratingBar = (RatingBar) this.nativeAdView.getStarRatingView();
                Double ratingValue = null;
                rereadRating: {
                    try {
                        final double starRating = adSource.getStarRating();
                        if (starRating != -1.0) {
                            ratingValue = starRating;
                            break rereadRating;
                        }
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                        break rereadRating;
                    }
                    ratingValue = null;
                }
                ratingBar.setRating(ratingValue.floatValue());
                this.nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            String advertiser = null;
            readAdvertiser: {
                try {
                    advertiser = adSource.getAdvertiser();
                    break readAdvertiser;
                }
                catch (RemoteException e) {
                    AdLog.error("", e);
                }
                advertiser = null;
            }
            // The advertiser follows the same read-then-reread pattern, with GONE when absent.
            if (advertiser == null) {
                this.nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            }
            else {
                final TextView advertiserView = (TextView) this.nativeAdView.getAdvertiserView();
                String advertiserText = null;
                rereadAdvertiser: {
                    try {
                        advertiserText = adSource.getAdvertiser();
                        break rereadAdvertiser;
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    advertiserText = null;
                }
                advertiserView.setText(advertiserText);
                this.nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // setNativeAd runs after every asset view has been filled. Clearing the container
            // first keeps a single ad view in it.
            this.nativeAdView.setNativeAd(nativeAd);
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.nativeAdView);
        }
        this.favoriteView = this.binding.tvFavorite;
        this.viewsView = this.binding.tvViews;
        this.uploadsView = this.binding.tvDownloads;
        // The title is the skin_prefix string, a space, then the id; an id of 42 gives the prefix
        // followed by " 42".
        final String id = this.skin.getId();
        final StringBuilder title = new StringBuilder();
        title.append(this.getString(R.string.skin_prefix));
        title.append(" ");
        title.append(id);
        final String titleText = title.toString();
        // Set as the activity title: a title put on the Toolbar directly gives way to the window
        // title when the action bar takes it in onPostCreate.
        this.setTitle(titleText);
        this.favoriteView.setText(this.skin.getFavorite());
        this.viewsView.setText(this.skin.getViews());
        this.uploadsView.setText(this.skin.getUploads());
        (this.fab = this.binding.fab).setOnClickListener(new SkinButtonClickListener(this, 0));
        this.binding.fabModel.setOnClickListener(new SkinButtonClickListener(this, 1));
        this.binding.animationButton.setOnClickListener(new SkinButtonClickListener(this, 2));
        (this.rotateButton = this.binding.btnRotate).setOnClickListener(new SkinButtonClickListener(this, 3));
        (this.downloadButton = this.binding.btnDownload).setOnClickListener(new SkinButtonClickListener(this, 4));
        // After recreation the dialog fragment is restored by the fragment manager, but this field
        // is not, so it is looked up again by the "DialogSaveSkin" tag.
        if (savedInstanceState != null) {
            this.saveDialog = (SaveSkinDialog) getSupportFragmentManager().findFragmentByTag("DialogSaveSkin");
        }
        if (this.hideDownloadButton) {
            this.downloadButton.setVisibility(View.GONE);
        }
        else {
            this.downloadButton.setVisibility(View.VISIBLE);
        }
        // The result key equals the dialog's tag, and the listener is tied to this activity's
        // lifecycle, so results are delivered only while it is at least started.
        this.getSupportFragmentManager().setFragmentResultListener("DialogSaveSkin", this, this.dialogResultListener);
        this.progressBar = this.binding.progressBar;
        // The renderer gets the display density, so sizes can scale with the screen.
        this.renderer = new CubeRenderer(this, true, this.getResources().getDisplayMetrics().density);
        this.skinView = binding.glSurfaceView;
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, and the render mode after it; reordering these calls throws. The config
        // asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil, and the holder
        // format matches with RGBA_8888.
        this.skinView.setEGLContextClientVersion(2);
        this.skinView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.skinView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // Places the GL surface above the window so the cube draws over the layout.
        this.skinView.setZOrderOnTop(true);
        this.skinView.setRenderer(this.renderer);
        this.skinView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Starts the model turned -20 on the Y axis. On recreation onRestoreInstanceState
        // overwrites this with the saved value.
        this.skinView.setYrot(-20.0f);
        // These renderer flags are static, so they outlive the activity. They are reset only on a
        // fresh launch, and a recreated screen keeps the spin and limb-animation choice.
        if (savedInstanceState == null) {
            CubeRenderer.autoSpin = true;
            CubeRenderer.limbAnimation = false;
        }
        final SkinDetailBinding2 binding = this.binding;
        // Syncs the binding's selected state with the current limbAnimation flag.
        binding.setSelected(CubeRenderer.limbAnimation);
        this.imageTarget = new SkinBitmapCallback(this, 0);
        final String model = this.skin.getModel();
        // The signature built from the model becomes part of Glide's cache key, so the same image
        // URL with a different model string is cached as a separate entry.
        this.requestManager.asBitmap().load(this.skin.getImgModel()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).signature(new ModelSignature(model)).into(this.imageTarget);
    }

    @Override
    public final void onDestroy()
    {
        // GL resources are released, and the Glide request on the target is cleared, which cancels
        // any load still running, before the views go away.
        if (this.renderer != null) {
            this.renderer.releaseGlResources();
        }
        if (this.requestManager != null) {
            this.requestManager.clear(this.imageTarget);
        }
        if (this.nativeAdView != null) {
            // Destroying the ad view's delegate can throw RemoteException; it is logged so
            // teardown still reaches super.onDestroy.
            final NativeAdViewDelegate adViewDelegate = this.nativeAdView.delegate;
            if (adViewDelegate != null) {
                try {
                    adViewDelegate.destroy();
                }
                catch (RemoteException e) {
                    AdLog.error("Unable to destroy native ad view", e);
                }
            }
        }
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        // Clearing the ad manager's activity and context stops it from keeping this destroyed
        // activity reachable.
        if (this.adManager != null) {
            this.adManager.appContext = null;
            this.adManager.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's home arrow returns the same result as back, then finishes directly. Every
        // menu item is reported as handled because true is returned whatever the id.
        if (menuItem.getItemId() == android.R.id.home) {
            final Intent data = new Intent();
            data.putExtra("adapterPos", this.adapterPosition);
            this.setResult(RESULT_OK, data);
            this.finish();
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
        return true;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Pauses the GL render thread while the activity is not visible.
        this.skinView.onPause();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // This runs after onCreate and before onResume, so the resumed flag read here is the one
        // onResume acts on. The renderer's rotation matrix is replaced by the saved array.
        this.resumed = bundle.getBoolean("isResumed");
        this.adRequired = bundle.getBoolean("showAd");
        this.skinView.setXrot(bundle.getFloat("xRotation"));
        this.skinView.setYrot(bundle.getFloat("yRotation"));
        this.renderer.rotationMatrix = bundle.getFloatArray("rotMatrix");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With resumed false, the GL view is left paused here.
        if (this.resumed) {
            this.skinView.onResume();
            // When the view model asks for it, the renderer gets tag 0 of SkinUpdateRunnable as
            // its pending action together with a zoom range.
            if (this.viewModel.animOnStart()) {
                final CubeRenderer renderer = this.renderer;
                renderer.pendingAction = new SkinUpdateRunnable(this, 0);
                // Zooms back in from 2050 to 50, undoing the zoom out before the viewer opened.
                renderer.zoomFrom = 2050.0f;
                renderer.zoomTo = 50.0f;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys must match those read in onRestoreInstanceState; a missing key reads back as false,
        // 0f or null.
        bundle.putBoolean("isResumed", this.resumed);
        bundle.putBoolean("showAd", this.adRequired);
        bundle.putFloat("xRotation", this.skinView.getXrot());
        bundle.putFloat("yRotation", this.skinView.getYrot());
        bundle.putFloatArray("rotMatrix", this.renderer.rotationMatrix);
    }

    /**
     * Snackbar.make takes a custom duration here of 900 milliseconds. Because the action listener
     * is null, Snackbar hides the "Action" button, so only the message shows.
     */
    public static void showSnackbar(final CoordinatorLayout coordinatorLayout, final String message) {
       final Snackbar snackbar = Snackbar.make(coordinatorLayout, message, 900);
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
