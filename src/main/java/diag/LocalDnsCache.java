package diag;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ctrip.android.dns.DnsConfigManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A singleton DNS provider that caches successfully resolved IP addresses.
 * This implementation uses a nested map to store IP addresses and their
 * occurrence count for each hostname, which can be used to select an IP.
 *
 */
public class LocalDnsCache implements DnsProvider {
  /**
   * Maps each hostname to a map from IP string to the number of times that IP was recorded.
   */
  private ConcurrentHashMap<String, ConcurrentHashMap<String, Long>> cache;

  /**
   * Resolver recording and mode-B lookups both go through getInstance(), so they share this one
   * cache. Instances made with the public constructor have their own.
   */
  public static class SingletonHolder {
    public static final LocalDnsCache instance = new LocalDnsCache();
  }

  public static LocalDnsCache getInstance() {
    return LocalDnsCache.SingletonHolder.instance;
  }

  public LocalDnsCache() {
    cache = new ConcurrentHashMap<>();
  }

  /**
   * Retrieves a cached IP address for a given hostname.
   *
   * @param hostname The hostname to look up.
   * @return The IP address as a String, or an empty string if no address is cached.
   */
  public String getBestLocalIp(String hostname) {
    // Returning "" rather than null makes lookup throw below when nothing is cached.
    String bestIp = "";
    if (!TextUtils.isEmpty(hostname) &&  cache != null && !cache.isEmpty()) {
      try {
        ConcurrentHashMap<String, Long> map = cache.get(hostname);
        if (map != null && !map.isEmpty()) {
          Set<Map.Entry<String, Long>> entries = map.entrySet();
          Iterator<Map.Entry<String, Long>> iterator = entries.iterator();
          while (iterator.hasNext()) {
            Map.Entry<String, Long> next = iterator.next();
            if (next != null && next.getValue() >= (0L-1) && !TextUtils.isEmpty(next.getKey())) {
              bestIp = next.getKey();  // the last non-empty entry wins; counts are not compared
            }
          }
        }
      } catch ( Exception e) {
        e.printStackTrace();
      }
    }
    return bestIp;
  }

  /**
   * Records a list of resolved IP addresses for a given hostname.
   * It increments the reference count for each IP address, allowing the
   * cache to track how often each address was resolved.
   *
   * @param hostname    The hostname associated with the IP addresses.
   * @param addressList The list of resolved {@link InetAddress} objects.
   */
  public void recordAddresses(String hostname, List<InetAddress> addressList) {
    if (TextUtils.isEmpty(hostname) || addressList == null || addressList.isEmpty()) {
      return;
    }
    try {
      // A new inner map is published before the loop; an existing one is updated in place.
      ConcurrentHashMap<String, Long> map = cache.get(hostname);
      if (map == null) {
        ConcurrentHashMap<String, Long> created = new ConcurrentHashMap<>();
        map = cache.putIfAbsent(hostname, created);
        if (map == null) {
          map = created;
        }
      }
      for (int i = 0; i < addressList.size(); i++) {
        InetAddress address = addressList.get(i);
        if (address != null) {
          String hostAddress = address.getHostAddress();
          if(!TextUtils.isEmpty(hostAddress)) {
            // Counts accumulate across calls: recording [a, b] twice and then [a] gives a=3,
            // b=2.
            while (true) {
              Long old = map.putIfAbsent(hostAddress, 1L);
              if (old == null || map.replace(hostAddress, old, old + 1)) {
                break;
              }
            }
          }
        }
      }
      cache.put(hostname, map);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public String description() {
    return "dns_over_local";
  }

  @Override
  public boolean isEnable() {
    return DnsConfigManager.getInstance().isLocalDnsEnabled();
  }

  /**
   * Looks up an IP address from the local cache.
   *
   * @param hostname The hostname to look up.
   * @return A list containing a single InetAddress from the cache.
   * @throws IllegalStateException if no address is found in the cache.
   */
  @NonNull
  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    // At most one address is returned, even when several are cached.
    String ipStr = getBestLocalIp(hostname);
    if (!TextUtils.isEmpty(ipStr)) {
      InetAddress address = InetAddress.getByName(ipStr);
      List<InetAddress> inetAddresses = new ArrayList<>();
      inetAddresses.add(address);
      return inetAddresses;
    }
    // Unchecked, so the resolver turns it into an ErrorResult like any other provider failure.
    throw new IllegalStateException("Local dns look up null result.");
  }

}
