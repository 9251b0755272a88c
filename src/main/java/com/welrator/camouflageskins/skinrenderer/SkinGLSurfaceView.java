/*
 * A GL surface view that turns drag gestures into rotation angles for its CubeRenderer. It scales
 * drag distance by density-adjusted sensitivities and clamps the vertical tilt. setRenderer must
 * receive a CubeRenderer before any touch, pause or setter call, because those write to the cached
 * renderer.
 */
package com.welrator.camouflageskins.skinrenderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.renderer.CubeRenderer;

public class SkinGLSurfaceView extends GLSurfaceView {

    public CubeRenderer renderer;

    public float xSensitivity = 0.5f, ySensitivity = 0.7f;
    public float xRot = 0.0f, yRot = 0.0f;
    public final float maxXRot = 75.0f;

    //touched position
    public float lastTouchX, lastTouchY;

    public SkinGLSurfaceView(Context context, AttributeSet attrs){
        super(context, attrs);

        // Each sensitivity is divided by density over 2.63. At density 2.63 the factor is 1, so
        // the sensitivities stay 0.5 and 0.7. At density 1.315 the factor is 0.5, which doubles
        // them to 1.0 and 1.4.
        float density = (float) (getResources().getDisplayMetrics().density / 2.63);

        ySensitivity /= density;
        xSensitivity /= density;

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Zeroes the renderer's frame timer and the static spin, limb and idle timers shared by
        // every CubeRenderer.
        renderer.lastFrameTime = 0L;
        CubeRenderer.lastSpinTime = 0L;
        CubeRenderer.limbAnimStart = 0L;
        CubeRenderer.idleAnimStart = 0L;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();

        // Any touch, even a plain tap, stops the automatic spin, and because the flag is static
        // this affects every renderer.
        CubeRenderer.autoSpin = false;

        if(event.getAction() == MotionEvent.ACTION_MOVE)
        {
            float dx = x - lastTouchX;
            float dy = y - lastTouchY;

            // Vertical drag tilts around X and horizontal drag turns around Y. Only X is clamped
            // below, so yRot can grow without bound. For example, xRot 70 plus a 20-pixel drag at
            // sensitivity 0.5 gives 80, which is clamped to 75.
            xRot += dy * xSensitivity;
            yRot += dx * ySensitivity;
        }

        if(xRot > maxXRot)
            xRot = maxXRot;
        else if(xRot < -maxXRot)
            xRot = -maxXRot;

        renderer.xRotation = xRot;
        renderer.yRotation = yRot;

        // Every event, including DOWN, records the position, so the next MOVE measures its delta
        // from here and not from the previous gesture.
        lastTouchX = x;
        lastTouchY = y;
        return true;
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer r) {
        super.setRenderer(r);
        renderer = (CubeRenderer)r;
    }
    public void setXrot(float x) {
        xRot = x;
        renderer.xRotation = x;
    }
    public void setYrot(float y) {
        yRot = y;
        renderer.yRotation = y;
    }
    public float getXrot() {
        return xRot;
    }
    public float getYrot() {
        return yRot;
    }
}
