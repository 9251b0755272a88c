// Stands in for RecyclerView.ViewHolder as R8 renamed it: c() is getBindingAdapterPosition().
package p1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class n1_2 extends RecyclerView.ViewHolder {

    public n1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
