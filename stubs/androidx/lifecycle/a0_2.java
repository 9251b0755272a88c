// Stands in for the shrunk LiveData: the served LiveData.
package androidx.lifecycle;

public class a0_2 extends LiveData {
}
