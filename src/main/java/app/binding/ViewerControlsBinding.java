/*
 * Holds the views of the skin viewer's controls and the model-selected variable, and leaves
 * applying that variable to the implementation.
 */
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

public abstract class ViewerControlsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fabClose;
    @NonNull
    public final LinearLayout chModelBtn;
    @NonNull
    public final TextView chModelText;
    @NonNull
    public final SkinGLSurfaceView glSurfaceView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FloatingActionButton fabRotate;
    /**
     * Boxed, so it may be null; the implementation treats null like false and shows the classic
     * model icon.
     */
    @Nullable
    public Boolean mModelSelected;
    @NonNull
    public final FloatingActionButton modelButton;

    /**
     * Passes 0 observed local fields to the base and stores each view under the field named after
     * its parameter.
     */
    public ViewerControlsBinding(final Object bindingComponent, final View root, final LinearLayout chModelBtn, final TextView chModelText, final FloatingActionButton fabClose, final FloatingActionButton fabRotate, final FloatingActionButton modelButton, final SkinGLSurfaceView glSurfaceView, final ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.chModelBtn = chModelBtn;
        this.chModelText = chModelText;
        this.fabClose = fabClose;
        this.fabRotate = fabRotate;
        this.modelButton = modelButton;
        this.glSurfaceView = glSurfaceView;
        this.progressBar = progressBar;
    }

    public abstract void setModelSelected(@Nullable final Boolean ModelSelected);
}
