package diag;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A utility singleton class to track the number of DNS-over-HTTPS resolution failures.
 * It acts as a simple "circuit breaker": once the failure count exceeds a limit,
 * the provider refuses further attempts.
 *
 */
public class FailureTracker {
  /**
   * Attempts are refused once the count exceeds this, that is, from 7 on.
   */
  private int maxFailures = 6;
  private AtomicInteger failureCount;

  public static class SingletonHolder {
    public static final FailureTracker instance = new FailureTracker();
  }

  public FailureTracker() {
    failureCount = new AtomicInteger(0);
  }

  public static FailureTracker getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Checks if the number of failures has exceeded the maximum allowed limit.
   * If it has, a {@link IllegalStateException} is thrown to signal that the resolver
   * should not attempt to resolve the hostname.
   */
  public void throwIfUnavailable() {
    // Once the count reaches 7, DoH lookups throw here before they can increment or decrement it.
    // The count then stays at 7 unless another caller changes it.
    if (failureCount.get() > maxFailures) {
      throw new IllegalStateException("There is can't connect to dns.google.com");
    }
  }

  /**
   * Returns the current failure count.
   */
  public int getFailureCount() {
    return failureCount.get();
  }

  /**
   * Decrements the failure count.
   * This is used if a resolution attempt is successful.
   */
  public void decrementFailureCount() {
    // There is no lower bound, so repeated successes can take the count below zero.
    failureCount.getAndDecrement();
  }

  /**
   * Increments the failure count.
   * This is used if a resolution attempt failed.
   */
  public void incrementFailureCount() {
    failureCount.getAndIncrement();
  }

}
