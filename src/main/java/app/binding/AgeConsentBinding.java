/*
 * Binds the age consent layout, which has no variables or observables, so the only work is finding
 * views. The constructor maps the view tree into a six-slot array and passes slots 1 to 5 to the
 * base class. It then stores itself on the root under R.id.dataBinding and calls invalidateAll.
 * After that, executeBindings only clears the dirty flag, and hasPendingBindings reports true
 * until that first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrator.camouflageskins.R;

public final class AgeConsentBinding extends AgeConsentBase {

    public long dirtyFlags = -1;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these indexes start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewAge, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.textViewPolicy, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.buttonOk, 5);
    }

    public AgeConsentBinding(View view) {
        this(view, bindings(view));
    }

    private AgeConsentBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[5],
                (CheckBox) bindings[4], (SeekBar) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, 6,
                null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
