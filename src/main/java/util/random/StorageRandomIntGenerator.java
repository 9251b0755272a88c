/*
 * Supplies the Random kept in randomHolder, casting whatever its get returns, and reads the holder
 * afresh on every nextInt call.
 */
package util.random;

import threading.ThreadLocalHolder;

import java.util.Random;

public final class StorageRandomIntGenerator extends RandomIntGenerator
{

    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(9);

    public StorageRandomIntGenerator()
    {
    }

    @Override
    public final Random getRandom()
    {
        Object obj = randomHolder.get();
        return (Random)obj;
    }
}
