package app.binding;

import android.view.View;

/**
 * Holds the views of a native ad layout. It declares no bindable properties.
 */
public abstract class NativeAdBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView mTitleView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView mBodyView;
    @androidx.annotation.NonNull
    public final android.widget.Button mActionButton;
    /**
     * The advertiser view is the only view reference marked nullable, so callers must check it
     * before use.
     */
    @androidx.annotation.Nullable
    public final android.widget.TextView mAdvertiserView;
    @androidx.annotation.NonNull
    public final com.google.android.gms.ads.nativead.MediaView mMediaView;
    @androidx.annotation.NonNull
    public final android.widget.RatingBar mRatingBar;

    public NativeAdBaseBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root
        , android.widget.TextView titleView
        , android.widget.ImageView image
        , android.widget.TextView bodyView
        , android.widget.Button actionButton
        , android.widget.TextView advertiserView
        , com.google.android.gms.ads.nativead.MediaView mediaView
        , android.widget.RatingBar ratingBar
    ) {
        // Zero observed fields. The view references never change after construction.
        super(bindingComponent, root, 0);
        this.mTitleView = titleView;
        this.mImage = image;
        this.mBodyView = bodyView;
        this.mActionButton = actionButton;
        this.mAdvertiserView = advertiserView;
        this.mMediaView = mediaView;
        this.mRatingBar = ratingBar;
    }
}
