/*
 * One listener class serves four controls, chosen by the mode fixed at construction. The animation
 * and spin switches are static flags on CubeRenderer and affect every renderer, while the Alex or
 * Steve choice belongs to the activity.
 */
package renderer;

import android.view.View;

import app.renderer.CubeMesh;
import app.renderer.CubeRenderer;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.SkinViewGLActivity;

/**
 * The 3D viewer's controls, by mode: 0 switches the model between Alex and Steve, 1 starts or
 * stops the limb animation, 2 closes the viewer and any other mode starts or stops the spin.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final SkinViewGLActivity activity;
    public final int mode;

    public ActivityClickListener(SkinViewGLActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SkinViewGLActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.isAlex = !activity.isAlex;
                activity.modelLabel.setText(activity.getString(activity.isAlex ? R.string.btn_alex : R.string.btn_steve));
                // Before the texture has arrived there is nothing to rebuild; it is built with
                // the new model once it does.
                activity.renderer.setBitmap(activity.bitmap, activity.isAlex, activity.isNew);
                return;
            case 1:
                // Turning animation off changes only this flag; CubeMesh.limbsAnimating is set
                // only when animation is turned on.
                CubeRenderer.limbAnimation = !CubeRenderer.limbAnimation;
                if (CubeRenderer.limbAnimation) {
                    CubeMesh.limbsAnimating = true;
                }
                // Keeps the button's selected look in step with the new flag.
                activity.binding.setModelSelected(CubeRenderer.limbAnimation);
                return;
            case 2:
                activity.onBackPressed();
                return;
            default:
                // XOR with true flips the flag.
                CubeRenderer.autoSpin ^= true;
        }
    }
}
