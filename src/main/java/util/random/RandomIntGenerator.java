/*
 * Produces ints by asking the subclass for a Random on each call and returning its next int.
 */
package util.random;

import java.util.Random;

public abstract class RandomIntGenerator extends IntGenerator
{

    public RandomIntGenerator()
    {
    }

    @Override
    public final int nextInt()
    {
        return (int)getRandom().nextInt();
    }

    public abstract Random getRandom();
}
