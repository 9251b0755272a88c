// Stands in for the dropdown delegate's dismiss listener: keeps the popup state it last saw.
package dropdown;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownListener extends DropdownToggle {
    public final AutoCompleteTextView textView;
    public boolean popupShowing;

    public DropdownListener(TextInputLayout layout, AutoCompleteTextView textView) {
        super(layout);
        this.textView = textView;
    }
}
