package tasks;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 *
 * <p>A task has three states: incomplete, complete-success, and complete-failure.
 *
 * @param <ResultT> The type of the result of the operation represented by this {@code Task}.
 */
public abstract class Task<ResultT> {

  /**
   * Subclasses hold the state and the listeners. Every add method returns this task, so calls can
   * be chained. getResult throws on failure, and getException returns null both before completion
   * and after success. Callers should therefore check isComplete and isSuccessful before choosing
   * which of the two to read.
   */
  public Task() {}

  /**
   * Adds a listener that is called if the {@code Task} completes successfully.
   *
   * @param listener the listener to be called
   * @return this {@code Task}
   */
  public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

  /**
   * Adds a listener that is called if the {@code Task} completes successfully.
   *
   * <p>The listener will be called on the executor provided.
   *
   * <p>If the {@code Task} has already completed when this method is called, the listener is
   * notified right away.
   *
   * @param executor executor for task
   * @param listener the listener to be called
   * @return this {@code Task}
   */
  public abstract Task<ResultT> addOnSuccessListener(
      Executor executor, OnSuccessListener<? super ResultT> listener);

  /**
   * Adds a listener that is called if the {@code Task} fails.
   *
   * <p>The listener will be called on the executor provided.
   *
   * <p>If the {@code Task} has already completed when this method is called, the listener is
   * notified right away.
   *
   * @param executor executor for task
   * @param listener the listener to be called
   * @return this {@code Task}
   */
  public abstract Task<ResultT> addOnFailureListener(
      Executor executor, OnFailureListener listener);

  /**
   * Adds a listener that is called with this {@code Task} once it completes.
   *
   * @param listener the listener to be called
   * @return this {@code Task}
   */
  public abstract Task<ResultT> addOnCanceledListener(OnCanceledListener<ResultT> listener);

  /**
   * Returns the result of the operation.
   *
   * @throws TaskRuntimeException if the task failed
   */
  public abstract ResultT getResult();

  /** Returns true if the task has completed. */
  public abstract boolean isComplete();

  /** Returns true if the task completed successfully. */
  public abstract boolean isSuccessful();

  /**
   * Returns the exception for a failed Task, or null if the {@code Task} has not completed or was
   * successful.
   */
  public abstract Exception getException();
}
