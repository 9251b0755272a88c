// Stands in for ViewCompat's animator access (the served ViewCompat keeps one per view).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = animators.get(view);
        if (animator == null) {
            animator = new ViewAnimator(ViewCompat.animate(view));
            animators.put(view, animator);
        }
        return animator;
    }
}
