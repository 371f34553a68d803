/*
 * Blocks a caller until a task reports success or failure. Both callbacks count down a one-shot
 * latch, and extra countdowns have no effect.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

final class CountDownWaiter implements TaskWaiter {

  private final CountDownLatch latch = new CountDownLatch(1);

  CountDownWaiter() {}

  @Override
  public final void onFailure(final Exception exception) {
    this.latch.countDown();
  }

  public final void awaitCompletion() throws InterruptedException {
    this.latch.await();
  }

  @Override
  public final void onSuccess(final Object result) {
    this.latch.countDown();
  }
}
