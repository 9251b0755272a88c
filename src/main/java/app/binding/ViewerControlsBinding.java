package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView;

/**
 * Abstract base for the skin viewer's controls, holding seven views and one nullable
 * mModelSelected flag.
 */
public abstract class ViewerControlsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton closeButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView fpsView;
    @NonNull
    public final SkinGLSurfaceView glSurfaceView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FloatingActionButton rotateButton;
    @Nullable
    public Boolean mModelSelected;
    @NonNull
    public final FloatingActionButton modelButton;

    /**
     * Parameter order differs from field order; modelButton is the fifth argument.
     */
    public ViewerControlsBinding(final Object bindingComponent, final View root, final LinearLayout container, final TextView fpsView, final FloatingActionButton closeButton, final FloatingActionButton rotateButton, final FloatingActionButton modelButton, final SkinGLSurfaceView glSurfaceView, final ProgressBar progressBar) {
        // 0 means there are no observed fields, so mModelSelected reaches the view only through
        // its setter.
        super(bindingComponent, root, 0);
        this.container = container;
        this.fpsView = fpsView;
        this.closeButton = closeButton;
        this.rotateButton = rotateButton;
        this.modelButton = modelButton;
        this.glSurfaceView = glSurfaceView;
        this.progressBar = progressBar;
    }

    public abstract void setModelSelected(@Nullable final Boolean ModelSelected);
}
