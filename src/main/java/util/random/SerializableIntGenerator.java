package util.random;

import java.io.Serializable;

// Delegates every call to the platform's default generator.
public final class SerializableIntGenerator extends IntGenerator
    implements Serializable
{

    /**
     * The argument is ignored, so every instance behaves the same.
     */
    public SerializableIntGenerator(int i)
    {
    }

    @Override
    public final int nextInt()
    {
        return (int)IntGenerator.DEFAULT_GENERATOR.nextInt();
    }
}
