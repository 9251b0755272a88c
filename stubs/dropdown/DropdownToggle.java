// Stands in for material's dropdown end-icon delegate (R8 renamed): the end icon shows whether the
// popup is open.
package dropdown;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownToggle {
    public final TextInputLayout layout;

    public DropdownToggle(TextInputLayout layout) {
        this.layout = layout;
    }

    public void setPopupShown(boolean shown) {
        layout.setEndIconActivated(shown);
    }
}
