/*
 * A GL surface view whose renderer is a ShadowBlurRenderer. Each setRenderer call steps a stored Y
 * angle by -25 and writes it, with X set to 0, into that renderer's static rotation fields.
 * Bitmaps reach the GL thread as queued tasks.
 */
package com.welrator.camouflageskins.skinrenderer.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.dialog.UpdateTask;

import async.BitmapTask;

import app.render.gl.ShadowBlurRenderer;

public class BmSurfaceView extends GLSurfaceView
{

	public static final int DEFAULT_VALUE = 0;
	
	public ShadowBlurRenderer renderer;
	
	public float yRotation = DEFAULT_VALUE;
	public final float yRotationStep = -25.0f;
	
	public BmSurfaceView(Context context, AttributeSet attrs){
	    super(context,attrs);
	 
	}
	
	public final BitmapTask loadBitmap(final Bitmap bitmap, boolean isAlex) {
		// Returns the BitmapTask immediately. The queued UpdateTask, which also receives it, runs
		// later on the GL thread.
		BitmapTask bitmapTask = new BitmapTask();
		queueEvent(new UpdateTask(this, bitmap, isAlex, bitmapTask));
		return bitmapTask;
	}

	@Override
	public void setRenderer(Renderer r)   
	{
		super.setRenderer(r);
		renderer = (ShadowBlurRenderer) r;
		// yRotation accumulates, so each call subtracts another 25. For example, 0 becomes -25 after
		// the first call and -50 after a second.
		yRotation += yRotationStep;
		// These fields are static, so the angles apply to every ShadowBlurRenderer.
		ShadowBlurRenderer.rotationX = DEFAULT_VALUE;
		ShadowBlurRenderer.rotationY = yRotation;
	}
}
