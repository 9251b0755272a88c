// Stands in for androidx.databinding.OnRebindCallback as R8 renamed it.
package androidx.databinding;

public abstract class k_2 extends OnRebindCallback {
}
