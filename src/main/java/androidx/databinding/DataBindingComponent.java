package androidx.databinding;

/**
 * The component the binding runtime passes to bindings. The app's layouts use only static binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
