// Stands in for DiffUtil.Callback as R8 renamed it: j/i are the old/new list sizes, b/a compare
// items/contents and h gives the change payload.
package y;

import androidx.recyclerview.widget.DiffUtil;

public abstract class a_2 extends DiffUtil.Callback {

    public abstract int j();

    public abstract int i();

    public abstract boolean b(int oldItemPosition, int newItemPosition);

    public abstract boolean a(int oldItemPosition, int newItemPosition);

    public abstract Object h(int oldItemPosition, int newItemPosition);

    @Override
    public final int getOldListSize() {
        return j();
    }

    @Override
    public final int getNewListSize() {
        return i();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return a(oldItemPosition, newItemPosition);
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return h(oldItemPosition, newItemPosition);
    }
}
