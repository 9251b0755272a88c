// A class R8 merged from three: AppCompat's AlertDialog.Builder (c holds its
// DialogParams, m is setView, k create), the fast scroll bar's handle mover (l) and the Protobuf
// annotation builder (f creates it, b is the tag, d builds).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dispatch2.DialogParams;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;

import protobuf.IntEncoding;
import protobuf.ProtobufAnnotation;

public final class bm0 {
    public Object c;
    public int b;
    private AlertDialog.Builder builder;
    private MyScrollBar bar;

    public bm0(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
        this.c = new DialogParams(context);
    }

    public bm0(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.c = new DialogParams(context);
    }

    public bm0(MyScrollBar bar) {
        this.bar = bar;
    }

    private bm0() {
    }

    public final bm0 m(View view) {
        builder.setView(view);
        return this;
    }

    public final AlertDialog k() {
        DialogParams params = (DialogParams) c;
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
    public final void l(float fraction, boolean reverse) {
        float y = (reverse ? 1f - fraction : fraction) * (bar.getHeight() - bar.handle.getHeight());
        bar.handle.setY(y);
        if (bar.indicator != null) {
            bar.indicator.setY(Math.max(0f, y + bar.handle.getHeight() / 2f - bar.indicator.getHeight()));
        }
    }

    public static bm0 f() {
        return new bm0();
    }

    public final ProtobufAnnotation d() {
        return new ProtobufAnnotation(b, IntEncoding.DEFAULT);
    }
}
