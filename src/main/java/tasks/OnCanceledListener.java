package tasks;

/** Called with the task once it completes. */
public interface OnCanceledListener<TResult> {
    void onComplete(Task<TResult> task);
}
