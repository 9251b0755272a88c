// Stands in for the app's AppCompatActivity base: the served AppCompatActivity.
package app.dispatch2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /** setSupportActionBar. */
    public final void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
