/*
 * Runnable that, while holding the registration's lock, passes task.getResult() to the
 * registration's success listener. getResult throws TaskRuntimeException if the task failed.
 * Nothing happens when the listener is null.
 */
package tasks;

final class SuccessNotifier implements Runnable {
    final SuccessRegistration registration;
    final Task task;

    @Override
    public final void run() {
        synchronized (SuccessRegistration.getLock(registration)) {
            if (SuccessRegistration.getListener(registration) != null) {
                SuccessRegistration.getListener(registration).onSuccess(task.getResult());
            }
        }
    }

    SuccessNotifier(SuccessRegistration successRegistration, Task task) {
        this.registration = successRegistration;
        this.task = task;
    }
}
