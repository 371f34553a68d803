/*
 * Holds a task's completion state under a private lock and forwards listeners to a ListenerQueue.
 * Each add method enqueues a registration and then flushes if the task is already done. setResult,
 * setException and their try variants mark completion and flush afterwards. Completion is one-way:
 * after the first set, the set methods throw and the try methods return false.
 */
package tasks;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

/**
 * Task implementation that stores the task's state and
 * notifies listeners.
 *
 * @param <ResultT> The type of this Task's result
 */
final class CompletableTask<ResultT> extends Task<ResultT> {
    private boolean complete;
    private Exception exception;
    private final Object lock;
    private final ListenerQueue queue;
    /**
     * The result is stored as Object and cast back in getResult. A null result is allowed and
     * still counts as success.
     */
    private Object result;

    private final void checkComplete() {
        Preconditions.checkState(this.complete, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        Preconditions.checkState(!this.complete, "Task is already complete");
    }

    /**
     * complete is read under the lock, but flush is called only after the lock is released, so
     * whatever flush triggers does not run while holding this task's lock.
     */
    private final void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.queue.flush(this);
    }

    @Override
    public final Task<ResultT> addOnCanceledListener(OnCanceledListener<ResultT> onCanceledListener) {
        // Canceled listeners always use the immediate executor, since this method takes no
        // executor parameter.
        Executor executor = TaskExecutors.immediate;
        this.queue.add(new CanceledRegistration(executor, onCanceledListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.queue.add(new FailureRegistration(executor, onFailureListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> onSuccessListener) {
        this.addOnSuccessListener(TaskExecutors.immediate, onSuccessListener);
        return this;
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener) {
        this.queue.add(new SuccessRegistration(executor, onSuccessListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final ResultT getResult() {
        synchronized (this.lock) {
            // Calling getResult before completion throws IllegalStateException from checkComplete.
            this.checkComplete();
            // A stored exception is rethrown wrapped in TaskRuntimeException; otherwise the
            // result, possibly null, is returned.
            if (this.exception == null) {
                return (ResultT) this.result;
            }
            throw new TaskRuntimeException(this.exception);
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            boolean done = this.complete;
            boolean successful = false;
            // Returns true only when the task is complete and no exception is stored. So
            // setException(null) yields a task that reports success.
            if (!done) return successful;
            Exception exception = this.exception;
            if (exception != null) return successful;
            successful = true;
            return successful;
        }
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            // checkNotComplete throws IllegalStateException if a result or exception was already
            // set, so a second completion never overwrites the first.
            this.checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        this.queue.flush(this);
    }

    public final void setResult(ResultT result) {
        synchronized (this.lock) {
            this.checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        this.queue.flush(this);
    }

    /**
     * Behaves like setException except that an already completed task returns false instead of
     * throwing. Concurrent completers can race without exceptions, and only the first returns
     * true.
     */
    public final boolean trySetException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) return false;
            this.complete = true;
            this.exception = exception;
        }
        this.queue.flush(this);
        return true;
    }

    public final boolean trySetResult(ResultT result) {
        synchronized (this.lock) {
            if (this.complete) return false;
            this.complete = true;
            this.result = result;
        }
        this.queue.flush(this);
        return true;
    }

    CompletableTask() {
        this.lock = new Object();
        this.queue = new ListenerQueue();
    }
}
