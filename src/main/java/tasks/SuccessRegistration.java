/*
 * A queue entry that hands a SuccessNotifier, built from itself and the task, to its executor only
 * when the completed task is successful; its listener accepts any supertype of TResult. Its static
 * accessors give package code its lock and listener.
 */
package tasks;

import java.util.concurrent.Executor;

/** Posts its SuccessNotifier to its executor for a successful task. */
final class SuccessRegistration<TResult> implements ListenerQueue.Registration {
    private final Executor executor;
    private final Object lock = new Object();
    private final OnSuccessListener<? super TResult> listener;

    SuccessRegistration(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static Object getLock(SuccessRegistration registration) {
        return registration.lock;
    }

    static OnSuccessListener getListener(SuccessRegistration registration) {
        return registration.listener;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            executor.execute(new SuccessNotifier(this, task));
        }
    }
}
