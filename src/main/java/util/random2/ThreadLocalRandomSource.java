/*
 * Gives RandomIntGenerator the calling thread's own ThreadLocalRandom, so threads never share one
 * generator or contend for it.
 */
package util.random2;

import kotlin.jvm.internal.Intrinsics;

import util.random.RandomIntGenerator;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomIntGenerator {
	
	@Override
    public final Random getRandom() {
		ThreadLocalRandom current = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue(current, "current()");
		return current;
	}
}
