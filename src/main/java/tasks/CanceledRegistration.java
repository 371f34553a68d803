/*
 * A package-private queue entry: when its task completes, it hands a CanceledNotifier built from
 * itself and the task to its executor, without looking at the task's outcome. Its static accessors
 * let code in the package reach its lock and listener.
 */
package tasks;

import java.util.concurrent.Executor;

/** Posts its CanceledNotifier to its executor for any completed task. */
final class CanceledRegistration<TResult> implements ListenerQueue.Registration {
    private final Executor executor;
    private final Object lock = new Object();
    private final OnCanceledListener<TResult> listener;

    CanceledRegistration(Executor executor, OnCanceledListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static Object getLock(CanceledRegistration registration) {
        return registration.lock;
    }

    static OnCanceledListener getListener(CanceledRegistration registration) {
        return registration.listener;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(new CanceledNotifier(this, task));
    }
}
