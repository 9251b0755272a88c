// Stands in for the shrunk ActivityResultCallback; a served ActivityResult reaches m as an a_2.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback {
    void m(Object result);

    @Override
    default void onActivityResult(Object result) {
        m(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
