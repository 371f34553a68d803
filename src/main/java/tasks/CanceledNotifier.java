/*
 * Runnable that, while holding the registration's lock, passes the task to the registration's
 * listener through onComplete. It does nothing when that listener is null.
 */
package tasks;

final class CanceledNotifier implements Runnable {
    final CanceledRegistration registration;
    final Task task;

    @Override
    public final void run() {
        synchronized (CanceledRegistration.getLock(registration)) {
            if (CanceledRegistration.getListener(registration) != null) {
                CanceledRegistration.getListener(registration).onComplete(task);
            }
        }
    }

    CanceledNotifier(CanceledRegistration canceledRegistration, Task task) {
        this.registration = canceledRegistration;
        this.task = task;
    }
}
