package diag;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import ctrip.android.dns.DnsConfigManager;
import ctrip.foundation.util.UBTLogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * A composite DNS resolver that aggregates results from multiple {@link Dns} implementations.
 * It attempts to resolve a hostname to an IP address list by trying different resolution
 * strategies, such as system DNS and DNS-over-HTTPS (DoH), in a specific order.
 * A shared instance is available through {@link #getInstance()}.
 *
 */
public class DnsResolver implements Dns {

  /**
   * The JVM creates the instance once, when getInstance() first touches the holder class.
   */
  public static class SingletonHolder {
    public static final DnsResolver instance = new DnsResolver();
  }

  public static DnsResolver getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Loads a prioritized list of DNS resolution providers from configuration.
   * The order of providers in the list is critical as it defines the sequence
   * of resolution attempts.
   *
   * @return A list of {@link DnsProvider} implementations.
   */
  private List<DnsProvider> loadProviders() {
    // An ab version other than B, C or D leaves this list empty, which makes resolveAll throw;
    // lookup catches that and falls back to the system resolver.
    List<DnsProvider> provideArrays = new ArrayList<>();
    String abType = DnsConfigManager.getInstance().getAbVersion();
    if ("B".equals(abType)) {
      provideArrays.add(new SystemDnsProvider());
      provideArrays.add(new DnsOverHttpsProvider());
      // Cached addresses are tried last, only after system DNS and DoH have both failed.
      provideArrays.add(LocalDnsCache.getInstance());
    } else if ("C".equals(abType)) {
      provideArrays.add(new SystemDnsProvider());
      provideArrays.add(new DnsOverHttpsProvider());
      provideArrays.add(new IpMappingDnsProvider());
    }
    else if ("D".equals(abType)){
      // Mapping comes first here. When it has no usable entry it answers from system DNS itself,
      // so the later providers are reached only if that lookup throws.
      provideArrays.add(new IpMappingDnsProvider()); // 添加远程 IP 映射解析
      provideArrays.add(new SystemDnsProvider()); // 系统 DNS 解析
      provideArrays.add(new DnsOverHttpsProvider()); // DNS over HTTPS 解析
    }
    return provideArrays;
  }

  /**
   * Attempts to resolve a hostname using a single provider and traces its execution.
   *
   * @param provider The {@link DnsProvider} to use for resolution.
   * @param hostname The hostname to resolve.
   * @return A {@link ResultNode} containing the outcome of the resolution attempt.
   */
  private ResultNode resolveWithProvider(DnsProvider provider, String hostname) {
    // Started before the enable check so that disabled providers still get a trace entry.
    Tracer tracer = new Tracer(provider.description());
    tracer.start();
    ResultNode resultNode;
    if (!provider.isEnable()) {
      resultNode = new DisabledResult(tracer);
    } else {
      // Any provider exception becomes an ErrorResult so the next provider still runs. This
      // includes the IllegalStateException from the DoH limit or from the cache.
      try {
        List<InetAddress> addresses = provider.lookup(hostname);
        resultNode = new SuccessResult(addresses, tracer);
      } catch (Exception e) {
        e.printStackTrace();
        resultNode = new ErrorResult(e, tracer);
      }
    }
    tracer.stop();
    return resultNode;
  }

  /**
   * Records performance metrics for the overall DNS resolution process.
   *
   * @param timeConsuming The total time taken for the resolution in milliseconds.
   * @param params        A map of parameters to include in the metric, such as hostname and success status.
   */
  private void logPerformance(long timeConsuming, Map params) {
    UBTLogUtil.logMetric("http_dns_performance", timeConsuming, params);
  }

  /**
   * Iterates through a list of {@link DnsProvider}s to resolve a hostname.
   * It returns the result from the first provider that successfully resolves the hostname.
   * This method also handles performance logging.
   *
   * @param hostname  The hostname to resolve.
   * @param providers The ordered list of providers to try.
   * @return A list of resolved {@link InetAddress}es from the first successful provider.
   * @throws IllegalArgumentException if the provider list is null or empty.
   */
  public List<InetAddress> resolveAll(String hostname, List<DnsProvider> providers) throws UnknownHostException {
    if (providers == null || providers.isEmpty()) {
      throw new IllegalArgumentException("The dns implement must not be empty.");
    }

    long startTime = SystemClock.elapsedRealtime();
    CompositeResult compositeResult = new CompositeResult();
    // Providers run in list order. Every attempted provider's result is kept in compositeResult
    // for the trace, but the loop stops once it reports success.
    for (DnsProvider provider : providers) {
      ResultNode resultNode = resolveWithProvider(provider, hostname);
      compositeResult.addChild(resultNode);
      if (compositeResult.isSuccessful()) {
        break;
      }
    }

    ResultCollection collection = new ResultCollection();
    compositeResult.fillResults(collection);

    long endTime = SystemClock.elapsedRealtime();
    // Measured on the elapsed-realtime clock, so it covers every attempted provider and ignores
    // wall-clock changes.
    long runningTime = endTime - startTime;
    TraceCollection traceCollection = new TraceCollection();
    compositeResult.fillTrace(traceCollection);
    traceCollection.put("dns_status", collection.hasAddresses() ? "1" : "0");
    traceCollection.put("dns_time_consuming", String.valueOf(runningTime));
    traceCollection.put("dns_hostname", hostname);
    traceCollection.put("abVersion", DnsConfigManager.getInstance().getAbVersion());
    logPerformance(runningTime, traceCollection.getValues());

    return collection.getAddresses();
  }

  @NonNull
  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    // Starts as an empty list so that every failure path below ends in the system fallback.
    List<InetAddress> result = new ArrayList<>();
    try {
      result = resolveAll(hostname, loadProviders());
      if (DnsConfigManager.getInstance().isLocalDnsEnabled()) {  //本地缓存的开关
        // Only reached when resolveAll did not throw; recordAddresses ignores an empty list.
        LocalDnsCache.getInstance().recordAddresses(hostname, result);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (result == null || result.isEmpty()) {
      // Dns.SYSTEM throws UnknownHostException rather than returning an empty list, which keeps
      // the NonNull contract.
      return Dns.SYSTEM.lookup(hostname);
    }
    return result;
  }

}
