/*
 * Runnable that, while holding the registration's lock, passes the task's exception to the
 * registration's failure listener. It skips the call when that listener is null.
 */
package tasks;

final class FailureNotifier implements Runnable {
    final FailureRegistration registration;
    final Task task;

    @Override
    public final void run() {
        synchronized (FailureRegistration.getLock(registration)) {
            if (FailureRegistration.getListener(registration) != null) {
                FailureRegistration.getListener(registration).onFailure(task.getException());
            }
        }
    }

    FailureNotifier(FailureRegistration failureRegistration, Task task) {
        this.registration = failureRegistration;
        this.task = task;
    }
}
