package tasks;

final class SuccessNotifier implements Runnable {
    final SuccessRegistration registration;
    final Task task;

    @Override
    public final void run() {
        // Run this only for a successful task, because getResult throws TaskRuntimeException on a
        // failed one.
        SuccessRegistration successRegistration = registration;
        synchronized (SuccessRegistration.getLock(successRegistration)) {
            SuccessRegistration successRegistration2 = registration;
            if (SuccessRegistration.getListener(successRegistration2) != null) {
                SuccessRegistration.getListener(successRegistration2).onSuccess(task.getResult());
            }
        }
    }

    SuccessNotifier(SuccessRegistration successRegistration, Task task) {
        this.registration = successRegistration;
        this.task = task;
    }
}
