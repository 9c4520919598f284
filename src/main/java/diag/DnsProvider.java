package diag;

import okhttp3.Dns;

/**
 * A contract for a DNS resolution provider.
 * This interface extends {@link Dns} but also provides additional metadata
 * such as a human-readable description and an enabled status, which are
 * useful for logging and control flow in a composite DNS resolver.
 *
 */
public interface DnsProvider extends Dns {
  /**
   * Provides a descriptive string for this DNS provider, which can be
   * used for logging and debugging.
   *
   * @return A human-readable string to identify this provider.
   */
  default String description() {
    // Providers that don't override this all share one trace name.
    return "unknown";
  }

  /**
   * Checks if this DNS provider is currently enabled and should be used
   * in the resolution process.
   *
   * @return {@code true} if the provider is enabled, {@code false} otherwise.
   */
  default boolean isEnable() {
    // Providers without an override are always tried.
    return true;
  }
}
