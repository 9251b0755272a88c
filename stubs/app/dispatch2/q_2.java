// Stands in for the shrunk AppCompatActivity: the served AppCompatActivity under its shrunk
// helper names (the support action bar, result launchers).
package app.dispatch2;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class q_2 extends BaseActivity {
    public final ActivityResultLauncher l(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public final void r(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final Bar p() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new Bar(bar);
    }

    /** The support action bar under its shrunk member names. */
    public static final class Bar {
        public final ActionBar a;

        Bar(ActionBar bar) {
            this.a = bar;
        }

        public final void D(boolean enabled) {
            a.setDisplayHomeAsUpEnabled(enabled);
        }

        public final void E() {
            a.setDisplayShowHomeEnabled(true);
        }
    }
}
