// Stands in for the shrunk ViewModelStoreOwner.
package androidx.lifecycle;

public interface w0_2 extends ViewModelStoreOwner {
}
