// Stands in for the shrunk CreationExtras.
package k1;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class b_2 extends CreationExtras {
}
