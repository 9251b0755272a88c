// Stands in for the shrunk AndroidViewModel: the served AndroidViewModel, typed as s0_2.
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel implements s0_2 {
    public a_2(Application application) {
        super(application);
    }
}
