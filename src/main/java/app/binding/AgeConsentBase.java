/*
 * Exposes the age and consent screen's views as public final fields. The subclass binding finds
 * each view in the layout and passes it to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class AgeConsentBase extends androidx.databinding.ViewDataBinding {

    public final Button buttonOk;
    public final CheckBox checkbox;
    public final SeekBar seekBar;
    public final TextView textViewAge;
    public final TextView textViewPolicy;

    public AgeConsentBase(Object bindingComponent, View view, Button buttonOk,
                             CheckBox checkbox, SeekBar seekBar, TextView textViewAge, TextView textViewPolicy) {
        // Passes 0 as the local observable count, because this layout watches no observable
        // fields.
        super(bindingComponent, view, 0);
        this.buttonOk = buttonOk;
        this.checkbox = checkbox;
        this.seekBar = seekBar;
        this.textViewAge = textViewAge;
        this.textViewPolicy = textViewPolicy;
    }
}
