package tasks;

final class FailureNotifier implements Runnable {
    final FailureRegistration registration;
    final Task task;

    @Override
    public final void run() {
        // The null check and the call both run under the registration's lock. A null listener
        // means nothing is called.
        FailureRegistration failureRegistration = registration;
        synchronized (FailureRegistration.getLock(failureRegistration)) {
            FailureRegistration failureRegistration2 = registration;
            if (FailureRegistration.getListener(failureRegistration2) != null) {
                FailureRegistration.getListener(failureRegistration2).onFailure(task.getException());
            }
        }
    }

    FailureNotifier(FailureRegistration failureRegistration, Task task) {
        this.registration = failureRegistration;
        this.task = task;
    }
}
