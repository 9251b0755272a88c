/*
 * Holds the toolbar view plus title and subtitle values. Only the title has a setter, which the
 * subclass uses to mark it dirty and rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public String subtitle;

    public String title;

    public ToolbarBinding(Object _bindingComponent, View root$, Toolbar toolbar) {
        super(_bindingComponent, root$, 0);
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);
}
