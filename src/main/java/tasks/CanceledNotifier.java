package tasks;

final class CanceledNotifier implements Runnable {
    final CanceledRegistration registration;
    final Task task;

    @Override
    public final void run() {
        // The null check and the call both run under the registration's lock. A null listener
        // means nothing is called.
        CanceledRegistration canceledRegistration = registration;
        synchronized (CanceledRegistration.getLock(canceledRegistration)) {
            CanceledRegistration canceledRegistration2 = registration;
            if (CanceledRegistration.getListener(canceledRegistration2) != null) {
                CanceledRegistration.getListener(canceledRegistration2).onComplete(task);
            }
        }
    }

    CanceledNotifier(CanceledRegistration canceledRegistration, Task task) {
        this.registration = canceledRegistration;
        this.task = task;
    }
}
