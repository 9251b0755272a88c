// Stands in for androidx.arch's ArchTaskExecutor: its backing executors are the served ones.
package taskexec;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    public final Backing backing = new Backing();

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }

    public static final class Backing {
        public final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
    }
}
