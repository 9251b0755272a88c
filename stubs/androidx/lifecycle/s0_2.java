// Stands in for the shrunk ViewModel type the factories bound their results by; a_2 (the app's
// AndroidViewModel base) implements it, so factory-made view models must extend a_2.
package androidx.lifecycle;

public interface s0_2 {
}
