/*
 * Abstract source of ints whose shared default instance is fetched from the platform registry when
 * the class loads.
 */
package util.random;

import platform.IntGeneratorRegistry;

public abstract class IntGenerator
{

    public static final IntGenerator DEFAULT_GENERATOR;
    public static final SerializableIntGenerator ZERO_GENERATOR = new SerializableIntGenerator(0);

    public IntGenerator()
    {
    }

    public abstract int nextInt();

    static
    {
        DEFAULT_GENERATOR = IntGeneratorRegistry.IMPLEMENTATION.defaultGenerator();
    }
}
