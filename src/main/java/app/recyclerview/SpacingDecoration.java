/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbouring items end up
 * 2*spacing apart while the outer edges get spacing.
 */
package app.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration
{

    public final int spacing;

    public SpacingDecoration(int space)
    {
        spacing = space;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state)
    {
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        rect.top = spacing;
    }
}
