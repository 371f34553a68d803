package tasks;

/** Thrown by getResult on a failed task, wrapping the task's exception. */
public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
