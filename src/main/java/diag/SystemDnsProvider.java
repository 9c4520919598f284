package diag;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * A {@link DnsProvider} adapter for the native system DNS resolution.
 * This class wraps the static {@link Dns#SYSTEM} instance to conform to the
 * uniform {@link DnsProvider} interface, allowing it to be easily integrated
 * into a chain of DNS resolution strategies.
 *
 */
public class SystemDnsProvider implements DnsProvider {

  /**
   * Used as the trace name for this provider's attempt.
   */
  @Override
  public String description() {
    return "dns_over_system";
  }

  /**
   * Delegates the DNS lookup to the static {@link Dns#SYSTEM} implementation.
   *
   * @param hostname The hostname to resolve.
   * @return A list of IP addresses.
   * @throws UnknownHostException if the hostname cannot be resolved.
   */
  @NonNull
  @Override
  public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    // This provider is always enabled, since isEnable keeps the default true. The resolver records
    // an UnknownHostException from here as an error and runs the next provider.
    return Dns.SYSTEM.lookup(hostname);
  }
}
