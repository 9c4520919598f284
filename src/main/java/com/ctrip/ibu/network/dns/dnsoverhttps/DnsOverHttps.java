/*
 * Resolves hostnames for OkHttp by sending DNS queries over HTTPS and decoding the binary answers.
 * lookup first rejects private or public hosts as configured, then lookupHttps builds an A query
 * and, optionally, an AAAA query. Each query is answered from the HTTP cache when possible;
 * otherwise it is enqueued, and the caller waits on a latch. Callbacks add addresses and
 * exceptions to shared lists under each list's lock. If any address arrives it is returned;
 * otherwise a failure is thrown as UnknownHostException. The HTTPS client resolves the DoH
 * server's own host through bootstrap addresses or a fallback system Dns.
 */
package com.ctrip.ibu.network.dns.dnsoverhttps;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

/** Resolves IP addresses using DNS over HTTPS. */
public class DnsOverHttps implements Dns {
    /**
     * Read by the PatchProxy calls below. When a call is reported as supported, the patch's result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the Accept header, and the reply body is decoded as a binary DNS message.
     */
    public static final MediaType DNS_MESSAGE = MediaType.get("application/dns-message");

    /**
     * The 64 KiB cap is checked against the declared Content-Length. A body of unknown length
     * reports -1 and passes the check.
     */
    public static final int MAX_RESPONSE_SIZE = 64 * 1024;

    private final OkHttpClient client;
    private final HttpUrl url;
    private final boolean includeIPv6;
    private final boolean post;
    private final boolean resolvePrivateAddresses;
    private final boolean resolvePublicAddresses;

    /**
     * Package-private, so instances come from Builder.build. It throws NullPointerException when
     * the client or url is unset.
     */
    DnsOverHttps(Builder builder) {
        if (builder.client == null) throw new NullPointerException("client not set");
        if (builder.url == null) throw new NullPointerException("url not set");

        this.url = builder.url;
        this.includeIPv6 = builder.includeIPv6;
        this.post = builder.post;
        this.resolvePrivateAddresses = builder.resolvePrivateAddresses;
        this.resolvePublicAddresses = builder.resolvePublicAddresses;
        // Derives a new client from the caller's configuration but with its own Dns. The DoH
        // server's host is then resolved by the bootstrap or system Dns, not by this resolver, and
        // the caller's client is left unchanged.
        this.client = builder.client.newBuilder()
                .dns(buildBootstrapClient(builder))
                .build();
    }

    private static Dns buildBootstrapClient(Builder builder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder}, null, changeQuickRedirect, true, 17103, new Class[]{Builder.class});
        if (proxy.isSupported) {
            return (Dns) proxy.result;
        }
        final List<InetAddress> bootstrapDnsHosts = builder.bootstrapDnsHosts;
        // Bootstrap addresses are used only when set. Otherwise systemDns, Dns.SYSTEM by default,
        // resolves the server.
        if (bootstrapDnsHosts != null && builder.url != null) {
            return new BootstrapDns(builder.url.host(), bootstrapDnsHosts);
        }
        return builder.systemDns;
    }

    /**
     * Handles one record type. A cached answer is decoded at once into the output lists; otherwise
     * an unstarted Call is added to callsOut for executeRequests to run.
     */
    private void buildRequest(String hostname, List<Call> callsOut,
                              List<InetAddress> inetAddressesOut, List<Exception> failuresOut, int type) {
        if (PatchProxy.proxy(new Object[]{hostname, callsOut, inetAddressesOut, failuresOut, new Integer(type)}, this, changeQuickRedirect, false, 17106, new Class[]{String.class, List.class, List.class, List.class, Integer.TYPE}).isSupported) {
            return;
        }
        Request request = buildRequest(hostname, type);

        Response response = getCacheOnlyResponse(request);
        if (response != null) {
            processResponse(response, hostname, inetAddressesOut, failuresOut);
        } else {
            callsOut.add(client.newCall(request));
        }
    }

    private void executeRequests(final String hostname, List<Call> calls,
                                 final List<InetAddress> responses, final List<Exception> failures) {
        if (PatchProxy.proxy(new Object[]{hostname, calls, responses, failures}, this, changeQuickRedirect, false, 17107, new Class[]{String.class, List.class, List.class, List.class}).isSupported) {
            return;
        }
        // There is one count per call, and each callback counts down once whether it fails or
        // responds, so await returns after every query ends. With no calls the count is zero and
        // await returns at once.
        final CountDownLatch latch = new CountDownLatch(calls.size());
        for (Call call : calls) {
            call.enqueue(new Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 17115, new Class[]{Call.class, IOException.class}).isSupported) {
                        return;
                    }
                    // The lists are written from OkHttp dispatcher threads, so each write holds
                    // the list's lock.
                    synchronized (failures) {
                        failures.add(e);
                    }
                    latch.countDown();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 17116, new Class[]{Call.class, Response.class}).isSupported) {
                        return;
                    }
                    // processResponse closes the response via readResponse and records either the
                    // addresses or the exception.
                    processResponse(response, hostname, responses, failures);
                    latch.countDown();
                }
            });
        }
        try {
            // Blocks the calling thread, with no timeout of its own, until every callback has run.
            latch.await();
        } catch (InterruptedException e) {
            synchronized (failures) {
                failures.add(e);
            }
            // The caught exception clears the thread's interrupt flag, so the flag is set again
            // for callers. The interruption is also recorded as a failure.
            Thread.currentThread().interrupt();
        }
    }

    @Nullable
    private Response getCacheOnlyResponse(Request request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 17110, new Class[]{Request.class});
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        // With post set, or with no cache configured, the cache probe is skipped and the query
        // always goes to the network.
        if (post) return null;
        if (client.cache() == null) return null;
        try {
            final Request cacheOnlyRequest = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            // FORCE_CACHE answers from the cache alone, even from a stale entry, and never uses
            // the network. This execute runs synchronously on the calling thread.
            final Response response = client.newCall(cacheOnlyRequest).execute();
            if (response.code() == 504) {
                // A cache miss only.
                return null;
            }
            return response;
        } catch (IOException e) {
            // Failed to query cache. So we don't need to close the response.
            return null;
        }
    }

    /**
     * Indicates whether the {@code host} address belongs to a private network.
     *
     * It relies on {@link PublicSuffixDatabase} to check if the {@code host} argument belongs to a TLD
     * (Top Level Domain). If not then we assume this is an address in a private network.
     *
     * @param host {@link String} to be checked.
     * @return <code>true</code> if the {@code host} is in a private network. <code>false</code> otherwise.
     */
    static boolean isPrivateHost(String host) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 17113, new Class[]{String.class});
        return proxy.isSupported ? (Boolean) proxy.result :
                PublicSuffixDatabase.Companion.get().getEffectiveTldPlusOne(host) == null;
    }

    private List<InetAddress> lookupHttps(String hostname) throws UnknownHostException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname}, this, changeQuickRedirect, false, 17105, new Class[]{String.class});
        if (proxy.isSupported) {
            return (List<InetAddress>) proxy.result;
        }
        List<Call> calls = new ArrayList<>(2);
        List<Exception> failures = new ArrayList<>(2);
        final List<InetAddress> inetAddresses = new ArrayList<>(5);

        buildRequest(hostname, calls, inetAddresses, failures, 1);
        if (includeIPv6) {
            buildRequest(hostname, calls, inetAddresses, failures, 28);
        }

        executeRequests(hostname, calls, inetAddresses, failures);

        // A result from either query is enough: if A succeeds and AAAA fails, the AAAA failure is
        // ignored and the IPv4 addresses are returned as a copy.
        synchronized (inetAddresses) {
            if (!inetAddresses.isEmpty()) {
                return new ArrayList<>(inetAddresses);
            }
        }
        List<Exception> failuresCopy;
        synchronized (failures) {
            failuresCopy = new ArrayList<>(failures);
        }
        // Reached only when no address arrived, and it never returns normally.
        return throwBestFailure(hostname, failuresCopy);
    }

    private void processResponse(Response response, String hostname,
                                 List<InetAddress> responsesOut, List<Exception> failuresOut) {
        if (PatchProxy.proxy(new Object[]{response, hostname, responsesOut, failuresOut}, this, changeQuickRedirect, false, 17108, new Class[]{Response.class, String.class, List.class, List.class}).isSupported) {
            return;
        }
        try {
            // Any exception from reading or decoding, including a non-2xx status, is stored as a
            // failure instead of escaping into the OkHttp callback.
            final List<InetAddress> inetAddresses = readResponse(hostname, response);
            synchronized (responsesOut) {
                responsesOut.addAll(inetAddresses);
            }
        } catch (Exception e) {
            synchronized (failuresOut) {
                failuresOut.add(e);
            }
        }
    }

    private List<InetAddress> readResponse(String hostname, Response response) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname, response}, this, changeQuickRedirect, false, 17111, new Class[]{String.class, Response.class});
        if (proxy.isSupported) {
            return (List<InetAddress>) proxy.result;
        }
        // This only logs a warning, and non-HTTP/2 network responses are still decoded. Responses
        // served from the cache skip the check.
        if (response.cacheResponse() == null && response.protocol() != Protocol.HTTP_2) {
            Platform.get().log("Incorrect protocol: " + response.protocol(),
                    Platform.WARN, null);
        }

        try {
            // Example: a 503 with message Service Unavailable becomes the IOException text
            // "response: 503 Service Unavailable".
            if (!response.isSuccessful()) {
                throw new IOException("response: " + response.code() + " " + response.message());
            }

            ResponseBody body = response.body();
            if (body == null) throw new IOException("body == null");

            if (body.contentLength() > MAX_RESPONSE_SIZE) {
                throw new IOException("response size exceeds limit ("
                        + MAX_RESPONSE_SIZE + " bytes): " + body.contentLength() + " bytes");
            }

            // Reads the whole body into memory, then passes it with the queried hostname to
            // DnsRecordCodec.decodeAnswers.
            return DnsRecordCodec.decodeAnswers(hostname, body.source().readByteString());
        } finally {
            // Closing in finally releases the response on every path, whether it succeeds or
            // throws.
            response.close();
        }
    }

    private List<InetAddress> throwBestFailure(String hostname, List<Exception> failures) throws UnknownHostException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname, failures}, this, changeQuickRedirect, false, 17109, new Class[]{String.class, List.class});
        if (proxy.isSupported) {
            return (List<InetAddress>) proxy.result;
        }
        // Reached when every query succeeded but decoded to no addresses.
        if (failures.size() == 0) {
            throw new UnknownHostException(hostname);
        }
        // A first failure that is already an UnknownHostException is rethrown unchanged, and any
        // later failures are dropped.
        if (failures.get(0) instanceof UnknownHostException) {
            throw (UnknownHostException) failures.get(0);
        }
        // Otherwise the first failure becomes the cause, and the whole failure list goes to
        // Util.withSuppressed to be attached to the thrown exception.
        UnknownHostException unknownHostException = new UnknownHostException(hostname);
        unknownHostException.initCause(failures.get(0));
        Util.withSuppressed(unknownHostException, failures);
        throw unknownHostException;
    }

    public OkHttpClient client() {
        return client;
    }

    public boolean includeIPv6() {
        return includeIPv6;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname}, this, changeQuickRedirect, false, 17104, new Class[]{String.class});
        if (proxy.isSupported) {
            return (List<InetAddress>) proxy.result;
        }
        // Short circuit checking for private hosts if we will resolve both public and private.
        if (!resolvePrivateAddresses || !resolvePublicAddresses) {
            boolean isPrivateHost = isPrivateHost(hostname);
            if (isPrivateHost && !resolvePrivateAddresses) {
                throw new UnknownHostException("private hosts not resolved");
            }
            if (!isPrivateHost && !resolvePublicAddresses) {
                throw new UnknownHostException("public hosts not resolved");
            }
        }
        return lookupHttps(hostname);
    }

    public boolean post() {
        return post;
    }

    public boolean resolvePrivateAddresses() {
        return resolvePrivateAddresses;
    }

    public boolean resolvePublicAddresses() {
        return resolvePublicAddresses;
    }

    public HttpUrl url() {
        return url;
    }

    /**
     * Example: hostname example.com with type 28 adds the query parameters name=example.com and
     * type=28 to the configured url.
     */
    private Request buildRequest(String hostname, int dnsType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname, new Integer(dnsType)}, this, changeQuickRedirect, false, 17112, new Class[]{String.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (Request) proxy.result;
        }
        // The hostname and record type are sent as the "name" and "type" query parameters of the
        // configured url.
        Request request = new Request.Builder().header("Accept", DNS_MESSAGE.toString())
                .url(url.newBuilder().addQueryParameter("name",
                        hostname).addQueryParameter("type", String.valueOf(dnsType)).build()).build();
        return request;
    }

    /**
     * Configure a DNS lookup for a given DNS server over HTTPS.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Required: the DnsOverHttps constructor throws NullPointerException if client or url is
         * still null.
         */
        @Nullable OkHttpClient client = null;
        @Nullable HttpUrl url = null;
        boolean includeIPv6 = false;
        boolean post = false;
        /**
         * Resolves the DoH server's host only when bootstrapDnsHosts is null.
         */
        Dns systemDns = Dns.SYSTEM;
        @Nullable List<InetAddress> bootstrapDnsHosts = null;
        /**
         * By default only public hosts are resolved; lookup enforces both flags.
         */
        boolean resolvePrivateAddresses = false;
        boolean resolvePublicAddresses = true;

        public Builder() {
        }

        /**
         * Set the client for performing DnsOverHttps. The same client can be used for other
         * requests as this client is cloned.
         */
        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * Configure the HTTPS server to lookup DNS results against.
         */
        public Builder url(HttpUrl url) {
            this.url = url;
            return this;
        }

        /**
         * Configure the addresses of the DnsOverHttps server, used to connect to it without a
         * recursive lookup.
         */
        public Builder bootstrapDnsHosts(@Nullable List<InetAddress> bootstrapDnsHosts) {
            this.bootstrapDnsHosts = bootstrapDnsHosts;
            return this;
        }

        /**
         * @see #bootstrapDnsHosts(List)
         */
        public Builder bootstrapDnsHosts(InetAddress... bootstrapDnsHosts) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bootstrapDnsHosts}, this, changeQuickRedirect, false, 17118, new Class[]{InetAddress[].class});
            // Arrays.asList gives a fixed-size view backed by the array, so later changes to the
            // array's elements show through.
            return proxy.isSupported ? (Builder) proxy.result : bootstrapDnsHosts(Arrays.asList(bootstrapDnsHosts));
        }

        /**
         * Configure whether or not we should perform IPv6 lookups.
         */
        public Builder includeIPv6(boolean includeIPv6) {
            this.includeIPv6 = includeIPv6;
            return this;
        }

        /**
         * When enabled, cached responses are not consulted before querying the server.
         */
        public Builder post(boolean post) {
            this.post = post;
            return this;
        }

        /**
         * If resolvePrivateAddresses is enabled we'll resolve hosts that are considered private.
         * Otherwise these will be excluded.
         */
        public Builder resolvePrivateAddresses(boolean resolvePrivateAddresses) {
            this.resolvePrivateAddresses = resolvePrivateAddresses;
            return this;
        }

        /**
         * If resolvePublicAddresses is disabled we won't resolve a public address. This can be used
         * when you know a given hostname should not resolve publicly.
         */
        public Builder resolvePublicAddresses(boolean resolvePublicAddresses) {
            this.resolvePublicAddresses = resolvePublicAddresses;
            return this;
        }

        /**
         * Configure the (non-DnsOverHttps) DNS lookup service used to lookup the IP address of the
         * DNS server when no bootstrap hosts are specified.
         */
        public Builder systemDns(Dns systemDns) {
            this.systemDns = systemDns;
            return this;
        }

        public DnsOverHttps build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17117, new Class[0]);
            // The client and url are validated in the constructor, so a missing one makes this
            // call throw.
            return proxy.isSupported ? (DnsOverHttps) proxy.result : new DnsOverHttps(this);
        }
    }
}
