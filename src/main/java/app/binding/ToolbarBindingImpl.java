/*
 * Binds a toolbar layout's two text views to the title and subtitle fields. setTitle marks bit 1,
 * and invalidateAll sets bit 4 as a full rebind. executeBindings takes and clears the mask under
 * the lock, then writes each text view whose own bit or the full-rebind bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.R;

public final class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * appbar and toolbar go to slots 3 and 4. Slot 0 is the root LinearLayout, and slots 1 and 2
     * are the title and subtitle text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public long mDirtyFlags = -1L;

    public final TextView mboundView1;

    public final TextView mboundView2;

    public ToolbarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(View root, Object[] bindings) {
        // Only the toolbar is passed up. The root layout has its tag cleared but is kept in no
        // field.
        super(null, root, (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 replaces earlier bits, and both text masks include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 13 is the id that setVariable maps back to setTitle.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = title;
        // Subtitle has no setter, and mask 6 pairs bit 2, which no shown setter sets, with 4. So a
        // direct assignment appears only after invalidateAll.
        java.lang.String subtitle = this.subtitle;

        long dirtyFlagsAnd6 = dirtyFlags & 6L;

        // 5 = 4 | 1, meaning a title change or full rebind. For example, setTitle sets 1, and 1 &
        // 5 is nonzero while 1 & 6 is zero, so only the title view is rewritten.
        if ((dirtyFlags & 5L) != 0) {
            // The title goes through TextView.setText directly, while the subtitle uses the shared
            // helper.
            this.mboundView1.setText(Title);
        }
        if (dirtyFlagsAnd6 != 0) {
            com.bumptech.glide.MixedHelpers.setText(this.mboundView2, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 13: setTitle((String) variable); return true;
            default: return false;
        }
    }
}
