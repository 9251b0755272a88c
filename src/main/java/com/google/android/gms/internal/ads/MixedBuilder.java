// A class R8 merged from three: AppCompat's AlertDialog.Builder (params holds its
// DialogParams), the fast scroll bar's handle mover and the Protobuf annotation builder
// (protobufBuilder creates it, tag is the field number, build builds).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dispatch2.DialogParams;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;

import protobuf.IntEncoding;
import protobuf.ProtobufAnnotation;

public final class MixedBuilder {
    /**
     * The message, button texts and listeners that create() applies. Only the two Context
     * constructors set this field.
     */
    public DialogParams params;
    /**
     * Field number used by build(); the caller sets it after protobufBuilder.
     */
    public int tag;
    /**
     * builder exists only when the object is built with a Context, and bar only when it is built
     * with a scroll bar, so each instance serves one role. setView and create need builder and
     * params, and setHandlePosition needs bar.
     */
    private AlertDialog.Builder builder;
    private MyScrollBar bar;

    public MixedBuilder(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
        this.params = new DialogParams(context);
    }

    public MixedBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.params = new DialogParams(context);
    }

    public MixedBuilder(MyScrollBar bar) {
        this.bar = bar;
    }

    private MixedBuilder() {
    }

    public final MixedBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public final AlertDialog create() {
        // Only non-null texts are passed on, so a message or button that was never set is left out
        // of the dialog.
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }

    /** Places the handle (and the indicator beside it) at fraction of the track, from the bottom when reverse. */
    public final void setHandlePosition(float fraction, boolean reverse) {
        // The track length is the bar height minus the handle height, so a fraction of 1 puts the
        // handle's bottom at the bar's bottom. With a bar of 1000 and a handle of 100, fraction
        // 0.25 gives y = 225; reversed, it gives 0.75 * 900 = 675.
        float y = (reverse ? 1f - fraction : fraction) * (bar.getHeight() - bar.handle.getHeight());
        bar.handle.setY(y);
        if (bar.indicator != null) {
            // The indicator's bottom lines up with the handle's middle and is clamped at the top.
            // With y 225, a handle of 100 and an indicator of 80, it sits at 225 + 50 - 80 = 195.
            bar.indicator.setY(Math.max(0f, y + bar.handle.getHeight() / 2f - bar.indicator.getHeight()));
        }
    }

    public static MixedBuilder protobufBuilder() {
        return new MixedBuilder();
    }

    public final ProtobufAnnotation build() {
        // Uses the default integer encoding with whatever tag holds, which is 0 if it was never
        // set.
        return new ProtobufAnnotation(tag, IntEncoding.DEFAULT);
    }
}
