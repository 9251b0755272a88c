// Stands in for the shrunk activity's result registry (ComponentActivity's ActivityResultRegistry).
package androidx.activity;

public abstract class e_2 extends androidx.activity.result.g_2 {
}
