// Stands in for the app's AppCompatActivity base: the served AppCompatActivity (through x_2).
package app.dispatch2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.x_2;

public class BaseActivity extends x_2 {
    public final q0_2 fragmentManager() {
        return m();
    }

    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /** setSupportActionBar. */
    public final void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
