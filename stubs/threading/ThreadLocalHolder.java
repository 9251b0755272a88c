// Stands in for R8-merged ThreadLocal subclasses; kind 9 (the only one used) keeps a Random per thread.
package threading;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal {
    public ThreadLocalHolder(int kind) {}

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
