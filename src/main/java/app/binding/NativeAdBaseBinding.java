/*
 * Holds seven views of a native ad layout as final fields: advertiser, body and headline texts, an
 * app icon, a call-to-action button, a media view and a star rating bar. The constructor stores
 * what it is given and passes zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class NativeAdBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView adAdvertiser;
    @androidx.annotation.NonNull
    public final android.widget.ImageView adAppIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView adBody;
    @androidx.annotation.NonNull
    public final android.widget.Button adCallToAction;
    @androidx.annotation.Nullable
    public final android.widget.TextView adHeadline;
    @androidx.annotation.NonNull
    public final com.google.android.gms.ads.nativead.MediaView adMediaIcon;
    @androidx.annotation.NonNull
    public final android.widget.RatingBar adStars;

    public NativeAdBaseBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root
        , android.widget.TextView adAdvertiser
        , android.widget.ImageView adAppIcon
        , android.widget.TextView adBody
        , android.widget.Button adCallToAction
        , android.widget.TextView adHeadline
        , com.google.android.gms.ads.nativead.MediaView adMediaIcon
        , android.widget.RatingBar adStars
    ) {
        super(bindingComponent, root, 0);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMediaIcon = adMediaIcon;
        this.adStars = adStars;
    }
}
