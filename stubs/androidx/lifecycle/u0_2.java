// Stands in for the shrunk ViewModelProvider.Factory; o2.u_2 hands it to the served provider.
package androidx.lifecycle;

public interface u0_2 {
    <T extends s0_2> T create(Class<T> modelClass);

    s0_2 create(Class modelClass, k1.b_2 extras);
}
