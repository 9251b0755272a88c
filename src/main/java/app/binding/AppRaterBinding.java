/*
 * Binds the rating-prompt layout, which has no variables. The constructor maps the views into an
 * array, hands the card, container and prompt view to the base class and tags the root with the
 * binding. The dirty flags only track whether a first bind pass is pending, and executeBindings
 * clears them without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.R;

public final class AppRaterBinding extends AppRaterBaseBinding {

    /**
     * Maps layout ids to slots of the array filled by mapBindings; slot 0 is not listed and is
     * passed on as the container.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.welrator.camouflageskins.R.id.appiraterCard, 1);
        sViewIds.put(com.welrator.camouflageskins.R.id.prompt_view, 2);
        sViewIds.put(com.welrator.camouflageskins.R.id.fragmentContainer, 3);
    }

    /**
     * Starts at -1, which sets every bit, so hasPendingBindings reports true until the first pass;
     * the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AppRaterBinding(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
    }

    private AppRaterBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.stkent.amplify.prompt.DefaultLayoutPromptView) bindings[2]
            );
        this.mContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables and no views to update, so the pass only clears the pending
            // bits.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
