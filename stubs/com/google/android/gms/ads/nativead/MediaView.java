// Stand-in for the ads SDK's MediaView: a plain frame keeping the media content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.internal.MediaContentWrapper;

public class MediaView extends FrameLayout {
    public MediaContentWrapper mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; the SDK's view also displays its media.
     */
    public void setMediaContent(MediaContentWrapper mediaContent) {
        this.mediaContent = mediaContent;
    }
}
