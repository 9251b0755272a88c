// Stands in for the shrunk FragmentActivity; extends the served AppCompatActivity so the app's
// activities (all AppCompat) can be the fragments' hosts.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class x_2 extends AppCompatActivity {
    public final q0_2 m() {
        return new q0_2(getSupportFragmentManager());
    }
}
