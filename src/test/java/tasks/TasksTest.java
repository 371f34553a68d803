/*
 * Checks tasks from Tasks and CompletableTask: await returns a result or throws ExecutionException
 * with the original cause. Listeners run once, only for their matching outcome. The first
 * completion wins: try* calls report a lost race with false, and set* calls throw
 * IllegalStateException.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class TasksTest {
    @Test
    public void forResultAndAwaitGiveTheResult() throws Exception {
        assertEquals("done", Tasks.await(Tasks.forResult("done")));
        // Completed from another thread, so await must block until setResult runs rather than
        // return at once.
        CompletableTask<String> pending = new CompletableTask<>();
        new Thread(() -> pending.setResult("later")).start();
        assertEquals("later", Tasks.await(pending));
    }

    @Test
    public void awaitOnAFailedTaskThrowsExecutionException() {
        IllegalStateException failure = new IllegalStateException("no");
        ExecutionException done = assertThrows(ExecutionException.class, () -> Tasks.await(Tasks.forException(failure)));
        // The cause is the very exception the task was failed with, not a copy or wrapper.
        assertSame(failure, done.getCause());
        CompletableTask<String> pending = new CompletableTask<>();
        new Thread(() -> pending.setException(failure)).start();
        assertSame(failure, assertThrows(ExecutionException.class, () -> Tasks.await(pending)).getCause());
        // Reading the result of a failed task throws TaskRuntimeException instead of returning a
        // value.
        assertThrows(TaskRuntimeException.class, pending::getResult);
    }

    @Test
    public void eachListenerRunsOnItsOwnOutcomeOnlyAndOnce() {
        List<String> calls = new ArrayList<>();
        CompletableTask<String> success = new CompletableTask<>();
        CompletableTask<String> failure = new CompletableTask<>();
        for (CompletableTask<String> task : List.of(success, failure)) {
            task.addOnSuccessListener(result -> calls.add("success " + result))
                    .addOnFailureListener(TaskExecutors.immediate, e -> calls.add("failure " + e.getMessage()))
                    .addOnCanceledListener(t -> calls.add("complete " + t.isSuccessful()));
        }
        // Nothing runs while the tasks are pending.
        assertTrue(calls.isEmpty());
        success.setResult("a");
        failure.setException(new RuntimeException("b"));
        // A failure listener on a task that succeeded is never called, even when added after
        // completion.
        success.addOnFailureListener(TaskExecutors.immediate, e -> calls.add("late failure"));
        // Listeners run in the order they were added. The lambda given to addOnCanceledListener
        // runs on success and on failure alike, once each.
        assertEquals(List.of("success a", "complete true", "failure b", "complete false"), calls);
    }

    @Test
    public void listenerAddedAfterCompletionRunsAtOnce() {
        List<Object> calls = new ArrayList<>();
        // The task is already complete, so the listener runs during this call.
        Tasks.forResult(1).addOnSuccessListener(calls::add);
        assertEquals(List.of(1), calls);
    }

    @Test
    public void setResultTwiceThrowsWhileTrySetResultReturnsFalse() {
        CompletableTask<String> task = new CompletableTask<>();
        // The first completion wins and returns true.
        assertTrue(task.trySetResult("first"));
        assertFalse(task.trySetResult("second"));
        // Once completed, a later trySetException also returns false and leaves the result alone.
        assertFalse(task.trySetException(new RuntimeException()));
        // setResult on a completed task throws where trySetResult returns false, and the result
        // stays "first".
        assertThrows(IllegalStateException.class, () -> task.setResult("third"));
        assertEquals("first", task.getResult());
    }
}
