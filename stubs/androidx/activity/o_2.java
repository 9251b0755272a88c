// Stands in for the shrunk OnBackPressedDispatcher: wraps the served one; b = onBackPressed.
package androidx.activity;

public final class o_2 {
    public final OnBackPressedDispatcher a;

    public o_2(OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
    }

    public final void b() {
        a.onBackPressed();
    }
}
