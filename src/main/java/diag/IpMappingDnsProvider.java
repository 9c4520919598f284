package diag;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ctrip.android.dns.DnsConfigManager;
import ctrip.android.http.CtripHTTPClientV2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class IpMappingDnsProvider implements DnsProvider{

  @Override
  public String description() {
    return "dns_ip_mapping";
  }

  @Override
  public boolean isEnable() {
    return DnsConfigManager.getInstance().isIpMappingEnabled();
  }

  /**
   * Checks whether the HTTP client has recorded frequent request failures for a fixed host.
   * This method is called before any IP resolution attempt so that the mapped IPs
   * are not used while that host is failing.
   *
   * @return true if the host has had 3 or more failures, false otherwise.
   */
  private boolean isHostFailing() {
    try {
      // Checks one fixed host, not the hostname being looked up, against a threshold of 3 recorded
      // failures.
      Map<String, Long> failMap = CtripHTTPClientV2.getHttpRequestHostFailMapping();
      if (failMap != null) {
        String hostName = "m.trip.com";
        if (failMap.containsKey(hostName)) {
          Long aLong = failMap.get(hostName);
          if (aLong != null && aLong >= 3) {
            return true;
          }
        }
      }
    } catch (Exception e) {
      // A failure while reading the map counts as not failing, so the mappings stay in use.
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Retrieves the host-to-IP mapping.
   * The data comes from {@link DnsConfigManager}.
   *
   * @return A map of hostnames to a list of their mapped IP addresses, or null if unavailable.
   */
  private Map<String, List<String>> getHostIpMapping() {
    return DnsConfigManager.getInstance().getHostIpMapping();
  }


  @NonNull
  @Override
  public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    // An empty hostname, a failing host, or no usable mapping all end in the system lookup below.
    if (!TextUtils.isEmpty(hostname) && !isHostFailing()) {
      Map<String, List<String>> hostIp = getHostIpMapping();
      if (hostIp != null && hostIp.containsKey(hostname)) {
        List<String> ips = hostIp.get(hostname);
        if (ips != null && ips.size() > 0) {
          List<InetAddress> addressList = new ArrayList<>();
          for (String ip : ips) {
            // Empty entries are skipped. getByName parses an IP literal without a DNS query, and
            // an invalid entry throws UnknownHostException out of this method.
            if (!TextUtils.isEmpty(ip)) {
              InetAddress address = InetAddress.getByName(ip);
              addressList.add(address);
            }
          }
          if (!addressList.isEmpty()) {
            return addressList;
          }
        }
      }
    }
    // Because of this fallback, the provider returns system DNS results rather than failing when
    // it has no mapping.
    return Dns.SYSTEM.lookup(hostname);
  }

}
