/*
 * Executes tasks one at a time on a single pooled thread whose threads come from
 * ExecutorThreadFactory. Work submitted from the thread stored in ownerThread runs inline instead
 * of being queued.
 */
package app.consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.threads.ExecutorThreadFactory;

public final class SingleThreadExecutor implements Executor {
  public final AtomicInteger threadCounter;

  public final ThreadPoolExecutor threadPool;

  public WeakReference ownerThread;

  public SingleThreadExecutor() {
    threadCounter = new AtomicInteger(((1)));
    // Starts out empty, so no caller matches until something stores a thread here, and every task
    // goes to the pool.
    ownerThread = new WeakReference(null);
    ThreadFactory factory = new ExecutorThreadFactory(this);
    long keepAliveTime = 30L;
    // One core and one maximum thread plus an unbounded queue mean tasks run one after another in
    // submission order, and execute never rejects for lack of room.
    threadPool = new ThreadPoolExecutor(((1)), ((1)), keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
    // The single thread exits after 30 idle seconds, and the factory makes a new one when the next
    // task arrives.
    threadPool.allowCoreThreadTimeOut(((true)));
  }

  @Override
  public final void execute(Runnable command) {
    WeakReference ownerRef = ownerThread;
    Object owner = ownerRef.get();
    // Tasks submitted from the pool's own thread run inline.
    if (Thread.currentThread() == owner) {
      command.run();
      return;
    }
    Executor executor = threadPool;
    executor.execute(command);
  }
}
