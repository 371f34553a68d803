package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executors that listeners run on. */
public final class TaskExecutors {
    /** Runs on the calling thread. */
    public static final Executor immediate = Runnable::run;

    /** Runs on a background (daemon) thread. */
    public static final Executor background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tasks-background");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }
}
