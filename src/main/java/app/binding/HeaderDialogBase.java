/*
 * Exposes the dialog header's close and protection buttons as public final fields, set once by the
 * subclass binding. The 0 passed up means no observables are watched.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public abstract class HeaderDialogBase extends androidx.databinding.ViewDataBinding {

    public final ImageButton btnCloseDialog;
    public final Button btnProtection;

    public HeaderDialogBase(Object bindingComponent, View view, ImageButton btnCloseDialog,
                               Button btnProtection) {
        super(bindingComponent, view, 0);
        this.btnCloseDialog = btnCloseDialog;
        this.btnProtection = btnProtection;
    }
}
