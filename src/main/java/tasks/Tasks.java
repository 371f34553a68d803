/*
 * Creates already-finished tasks and blocks until a task completes. await returns at once for a
 * completed task. Otherwise it attaches a CountDownWaiter as both success and failure listener on
 * the background executor and waits on its latch. Both paths end in getResult.
 */
package tasks;

import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Utility class for creating task objects */
public final class Tasks {

    public static <ResultT> ResultT await(Task<ResultT> task) throws InterruptedException, ExecutionException {
        Preconditions.checkNotNull(task, "Task must not be null");
        if (task.isComplete()) {
            return (ResultT) getResult(task);
        }
        final CountDownWaiter waiter = new CountDownWaiter();
        attachWaiter(task, waiter);
        // Blocks the calling thread and throws InterruptedException if that thread is interrupted
        // while waiting.
        waiter.awaitCompletion();
        return (ResultT) getResult(task);
    }

    public static Task forException(final Exception e) {
        final CompletableTask completableTask = new CompletableTask();
        // setException on a freshly created task cannot trip checkNotComplete. Passing a null e
        // yields a task that reports success.
        completableTask.setException(e);
        return completableTask;
    }

    public static Task forResult(final Object o) {
        final CompletableTask completableTask = new CompletableTask();
        completableTask.setResult(o);
        return completableTask;
    }

    /**
     * A failure is turned into an ExecutionException carrying the task's exception, so callers of
     * await see ExecutionException rather than TaskRuntimeException for a failed task.
     */
    private static Object getResult(final Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    private static void attachWaiter(final Task task, final TaskWaiter taskWaiter) {
        final Executor background = TaskExecutors.background;
        task.addOnSuccessListener(background, taskWaiter);
        task.addOnFailureListener(background, taskWaiter);
    }
}
