/*
 * Full-screen viewer that loads an image from a path through Glide and draws it with a
 * CubeRenderer on a SkinGLSurfaceView. It reads the path, the model name and the starting rotation
 * from the launching intent. Rotation angles, the rotation matrix and the model choice survive
 * recreation through the saved-state bundle. On back press they are returned to the caller as a
 * RESULT_OK intent with xVal, yVal and rotMatrix extras.
 */
package com.welrator.camouflageskins.skinrenderer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import renvovik.SkinBitmapCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MixedHelpers;
import com.bumptech.glide.GlideRequests;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.camouflageskins.R;

import app.binding.ViewerControlsBinding;

import androidx.appcompat.app.AppCompatActivity;

import renderer.ActivityClickListener;
import app.renderer.CubeRenderer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import signature.ModelSignature;

public class SkinViewGLActivity extends AppCompatActivity {

    public Bitmap bitmap;

    public SkinGLSurfaceView glView;
    public CubeRenderer renderer;

    public GlideRequests requestManager;
    public SkinBitmapCallback glideTarget;

    public TextView modelLabel;
    public ProgressBar progressBar;
    public ViewerControlsBinding binding;
    public FloatingActionButton rotateButton, closeButton;

    public String path, model;
    public boolean loaded = false;
    public boolean isAlex = false;
    public float xRot, yRot;
    public float[] rotMatrix = new float[16];
    public boolean isNew = false;

    @Override
    public final void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive the rotation.
        returnRotationResult();
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate binding
        binding = (ViewerControlsBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_skin_view_gl);

        requestManager = (GlideRequests) Glide.with(this);

        path = getIntent().getStringExtra("path");
        model = getIntent().getStringExtra("model");
        modelLabel = binding.chModelText;
        glView = binding.glSurfaceView;

        if(savedInstanceState == null) {
            // The model extra must be present, since equals is called on it directly. isAlex is
            // derived here only on first creation; otherwise it comes from the bundle.
            if (model.equals("Alex")) {
                isAlex = true;
            }
            xRot = getIntent().getFloatExtra("xRot", 0);
            yRot = getIntent().getFloatExtra("yRot", 0);
            // Replaces the default 16-float array with the caller's matrix. If the extra is
            // absent, the field becomes null.
            rotMatrix = getIntent().getFloatArrayExtra("rotMatrix");
        }
        else {
            // On recreation the angles are not read here, because onRestoreInstanceState runs
            // after onCreate and applies them.
            isNew = savedInstanceState.getBoolean("isNew");
            isAlex = savedInstanceState.getBoolean("isAlex");
        }

        if(isAlex)
            modelLabel.setText(getString(R.string.btn_alex));
        else
            modelLabel.setText(getString(R.string.btn_steve));

        // Each of the four controls gets the same listener class with its own index, 0 to 3.
        binding.chModelBtn.setOnClickListener(new ActivityClickListener(this, 0));
        progressBar = binding.progressBar;
        closeButton = binding.fabClose;
        rotateButton = binding.fabRotate;
        binding.modelButton.setOnClickListener(new ActivityClickListener(this, 1));
        closeButton.setOnClickListener(new ActivityClickListener(this, 2));
        rotateButton.setOnClickListener(new ActivityClickListener(this, 3));

        float renderDensity = getResources().getDisplayMetrics().density;
        renderer = new CubeRenderer(this, false, renderDensity);
        // The renderer holds this same array object, so writes through either reference are
        // visible to both.
        renderer.rotationMatrix = rotMatrix;
        binding.setModelSelected(CubeRenderer.limbAnimation);

        // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no stencil.
        // setZOrderOnTop places the surface above the window content.
        glView.setEGLContextClientVersion(2);
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setZOrderOnTop(true);
        glView.setRenderer(renderer);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // setXrot and setYrot write to the renderer cached by setRenderer, so they must come after
        // the call above.
        glView.setXrot(xRot);
        glView.setYrot(yRot);
        glideTarget = new SkinBitmapCallback(this, 1);

        // The ModelSignature built from the model name keys Glide's cache, so the same path loaded
        // for a different model becomes a separate entry. The bitmap is delivered on the main
        // thread.
        requestManager
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(new ModelSignature(model))
                .into(glideTarget, null, MixedHelpers.mainThreadExecutor);

    }

    @Override
    public final void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwarding the pause stops the GL thread and resets the renderer's animation timers.
        glView.onPause();
    }

    @Override
    public final void onDestroy() {
        // Frees GL resources and cancels any pending Glide load into the target before the
        // activity is destroyed.
        if(renderer != null)
            renderer.releaseGlResources();
        if(requestManager != null)
            requestManager.clear(glideTarget);

        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        xRot = savedInstanceState.getFloat("xRotation");
        yRot = savedInstanceState.getFloat("yRotation");
        glView.setXrot(xRot);
        glView.setYrot(yRot);
        renderer.rotationMatrix = savedInstanceState.getFloatArray("rotMatrix");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        outState.putFloat("xRotation", glView.getXrot());
        outState.putFloat("yRotation", glView.getYrot());
        outState.putFloatArray("rotMatrix", renderer.rotationMatrix);
        outState.putBoolean("isNew", isNew);
        outState.putBoolean("isAlex", isAlex);

        super.onSaveInstanceState(outState);
    }

    public final void returnRotationResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("xVal", glView.getXrot());
        returnIntent.putExtra("yVal", glView.getYrot());
        returnIntent.putExtra("rotMatrix", renderer.rotationMatrix);
        setResult(Activity.RESULT_OK, returnIntent);
    }
}
