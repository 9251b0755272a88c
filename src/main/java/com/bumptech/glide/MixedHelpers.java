// An R8-merged holder of static helpers: the data-binding TextView adapters for text and start
// drawable, a drawable lookup, Glide's main-thread and direct executors, a GL shader compiled from a
// raw resource and the log of a notification event with its analytics data.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.util.Executors;
import com.welrator.camouflageskins.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Executor;

public final class MixedHelpers {
    /**
     * Glide's executor that posts tasks to the main thread, and one that runs each task at once on
     * the calling thread.
     */
    public static final Executor mainThreadExecutor = Executors.mainThreadExecutor();
    public static final Executor directExecutor = Executors.directExecutor();

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setDrawableStart(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /** Returns the compiled shader of the given type, or 0 when it does not compile. */
    public static int loadShader(Context context, int type, int rawId) {
        String source;
        try (InputStream in = context.getResources().openRawResource(rawId);
                Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter matches only the start of input, so the single token is the
            // whole resource text. An empty resource yields "", and a read failure becomes an
            // unchecked exception.
            source = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // These GLES20 calls need a GL context current on the calling thread.
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means compilation failed: the info log is written, the shader object is
        // freed and 0 is returned. Callers must test for 0 before using the shader.
        if (status[0] == 0) {
            Log.e("Shader", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static void logNotificationEvent(Bundle analyticsData, String event) {
        // The data is copied into a new Bundle before logging, so the caller's own bundle is not
        // the one handed on.
        App.firebaseAnalytics.logEvent(new Bundle(analyticsData), event);
    }
}
