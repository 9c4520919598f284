package diag;

import androidx.annotation.NonNull;

import ctrip.android.dns.DnsConfigManager;

import okhttp3.dnsoverhttps.DnsOverHttps;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * A {@link DnsProvider} implementation that performs DNS resolution over HTTPS (DoH).
 *
 */
public class DnsOverHttpsProvider implements DnsProvider {

  /**
   * Builds the DNS over HTTPS request URL. It alternates between
   * using Google's DNS servers by hostname (`dns.google`) or by IP address (`8.8.8.8`)
   * based on the current failure count.
   *
   * @return The {@link HttpUrl} for the DoH resolution endpoint.
   */
  private HttpUrl buildDohUrl() {
    // 根据下一个解析次数决定下一次是使用域名还是Ip
    boolean useDomain = FailureTracker.getInstance().getFailureCount() % 2 != 1;
    // Even counts, zero included, use the hostname and odd counts use the IP: 0 or 2 pick the
    // hostname, 1 or 3 pick the IP. A negative count such as -1 gives -1 from %, so it also picks
    // the hostname.
    String url = useDomain ? "https://dns.google/resolve"
        : "https://8.8.8.8/resolve";
    return HttpUrl.parse(url);
  }

  @Override
  public String description() {
    return "dns_over_g_https";
  }

  @Override
  public boolean isEnable() {
    return DnsConfigManager.getInstance().isDohEnabled();
  }

  /**
   * Performs a DNS resolution for the given hostname using the DoH provider.
   * Before attempting resolution, it checks with {@link FailureTracker} to see if
   * the provider should be skipped due to a high failure count for Google's DNS.
   *
   * @param hostname The hostname to resolve.
   * @return A list of resolved IP addresses.
   * @throws Exception if DoH is unavailable or the resolution fails for other reasons.
   */
  @NonNull
  @Override
  public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    // Throws IllegalStateException before the try block, so a refused attempt changes no count.
    // The resolver records it as an error.
    FailureTracker.getInstance().throwIfUnavailable();
    try {
      long timeoutMillis = DnsConfigManager.getInstance().getDnsTimeout();
      // One configured timeout, in milliseconds, bounds connect, write and read separately. A
      // fresh client is built for each lookup.
      OkHttpClient.Builder builder = new OkHttpClient.Builder()
          .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
          .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
          .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
      OkHttpClient client = builder.build();
      List<InetAddress> addresses = new DnsOverHttps.Builder()
          .client(client)
          .url(buildDohUrl())
          .build()
          .lookup(hostname);
      // Any success lowers the shared count by one, which also changes the next URL choice.
      FailureTracker.getInstance().decrementFailureCount();
      return addresses;

    } catch (Exception e) {
      // Rethrown after counting so the resolver records the failure and moves to the next
      // provider.
      FailureTracker.getInstance().incrementFailureCount();
      throw e;
    }
  }

}
