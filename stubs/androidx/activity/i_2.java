// Stands in for the shrunk ComponentActivity (only its invalidateOptionsMenu is called).
package androidx.activity;

public class i_2 extends ComponentActivity {
}
