/*
 * A queue entry that hands a FailureNotifier, built from itself and the task, to its executor only
 * when the completed task is not successful, so a successful task is passed over. Its static
 * accessors give package code its lock and listener.
 */
package tasks;

import java.util.concurrent.Executor;

/** Posts its FailureNotifier to its executor for a failed task. */
final class FailureRegistration implements ListenerQueue.Registration {
    private final Executor executor;
    private final Object lock = new Object();
    private final OnFailureListener listener;

    FailureRegistration(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static Object getLock(FailureRegistration registration) {
        return registration.lock;
    }

    static OnFailureListener getListener(FailureRegistration registration) {
        return registration.listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            executor.execute(new FailureNotifier(this, task));
        }
    }
}
