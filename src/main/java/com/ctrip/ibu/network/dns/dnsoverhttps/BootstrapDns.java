/*
 * Answers lookups for exactly one host name, the DNS-over-HTTPS server's, with a fixed address
 * list, so that server can be reached without another resolver.
 */
package com.ctrip.ibu.network.dns.dnsoverhttps;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves only the DNS-over-HTTPS server's own host, to the fixed addresses it was given.
 */
final class BootstrapDns implements Dns {
    private final String dnsHostname;
    private final List<InetAddress> dnsServers;

    BootstrapDns(String dnsHostname, List<InetAddress> dnsServers) {
        this.dnsHostname = dnsHostname;
        this.dnsServers = dnsServers;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The comparison is exact and case-sensitive, so any other name, even the same host in
        // other letter case, fails.
        if (!dnsHostname.equals(hostname)) {
            throw new UnknownHostException("BootstrapDns called for " + hostname
                    + " instead of " + dnsHostname);
        }
        return dnsServers;
    }
}
