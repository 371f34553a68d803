package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/** The registrations of a task; each is handed the completed task once, in the order added. */
final class ListenerQueue {
    /** A registration that posts its listener when the completed task's outcome calls for it. */
    interface Registration {
        void onComplete(Task task);
    }

    private final Object lock = new Object();
    private final Queue<Registration> queue = new ArrayDeque<>();

    void add(Registration registration) {
        synchronized (lock) {
            queue.add(registration);
        }
    }

    void flush(Task task) {
        while (true) {
            Registration registration;
            synchronized (lock) {
                registration = queue.poll();
            }
            if (registration == null) {
                return;
            }
            registration.onComplete(task);
        }
    }
}
