// Stands in for Kotlin's PlatformImplementations: gives the platform's default random generator.
package platform;

import util.random.IntGenerator;
import util.random2.ThreadLocalRandomSource;

public final class IntGeneratorRegistry {
    public static final IntGeneratorRegistry IMPLEMENTATION = new IntGeneratorRegistry();

    public IntGenerator defaultGenerator() {
        return new ThreadLocalRandomSource();
    }
}
