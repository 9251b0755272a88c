package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.SaveSkinViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the save dialog's views and its view model. The 9 observed fields are the view model's
 * observables, which MainScreenBinding registers under local ids 0 to 8.
 */
public abstract class MainScreenBase extends androidx.databinding.ViewDataBinding {

    public final ImageButton btnCloseDialog;
    public final Button galleryDeleteButton;
    public final Button norvatraDeleteButton;
    public final Button galleryFullButton;
    public final Button norvatraFullButton;
    public final Button galleryButton;
    public final Button norvatraButton;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextView tutorialBtn;
    public final ShimmerFrameLayout shimmerLayout;
    public SaveSkinViewModel viewModel;

    public MainScreenBase(Object bindingComponent, View root, ImageButton btnCloseDialog,
            Button galleryDeleteButton, Button norvatraDeleteButton, Button galleryFullButton,
            Button norvatraFullButton, Button galleryButton, Button norvatraButton, View divider,
            ProgressBar progressBar, TextView tutorialBtn, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 9);
        this.btnCloseDialog = btnCloseDialog;
        this.galleryDeleteButton = galleryDeleteButton;
        this.norvatraDeleteButton = norvatraDeleteButton;
        this.galleryFullButton = galleryFullButton;
        this.norvatraFullButton = norvatraFullButton;
        this.galleryButton = galleryButton;
        this.norvatraButton = norvatraButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.tutorialBtn = tutorialBtn;
        this.shimmerLayout = shimmerLayout;
    }
}
