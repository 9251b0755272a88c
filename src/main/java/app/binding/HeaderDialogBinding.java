/*
 * Binds the dialog header layout, which has no variables or observables. The constructor fills a
 * four-slot view array and passes slots 2 and 3 to the base class as the close and protection
 * buttons. It also clears the root's tag and stores itself on the root. executeBindings then only
 * resets the dirty flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.welrator.camouflageskins.R;

public final class HeaderDialogBinding extends HeaderDialogBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the header view, which is found but not kept in any field.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnCloseDialog, 2);
        sViewsWithIds.put(R.id.btnProtection, 3);
    }

    public HeaderDialogBinding(View view) {
        this(view, bindings(view));
    }

    private HeaderDialogBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[2],
                (Button) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // requestRebind leads to executeBindings, which clears the flag so that hasPendingBindings
        // turns false.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, 4,
                null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
