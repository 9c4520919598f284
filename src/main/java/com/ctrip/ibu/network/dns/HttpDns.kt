/*
 * Resolves hostnames with DNS over HTTPS against a fixed public endpoint when IbuDnsConfig enables
 * it. Each lookup first asks the shared HttpDnsConnectionCondition whether too many timeouts have
 * accumulated. It then derives a client with the configured timeout from the HTTP/2-capable
 * bootstrap client and reports success or timeout back to that counter.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.network.IbuDnsConfig
import com.ctrip.ibu.network.dns.dnsoverhttps.DnsOverHttps
import com.ctrip.ibu.network.util.NetworkUtil
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol

class HttpDns : IbuDns {

    private val URL: HttpUrl

    init {
        URL = "https://dns.google.com/resolve".toHttpUrl()
    }

    override fun description(): String {
        return "dns_over_https"
    }

    override fun isEnable(): Boolean {
        return IbuDnsConfig.isHttpDnsEnable()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // 超时次数超过上限时直接失败。
        HttpDnsConnectionCondition.instance.checkConnection()

        val timeout: Long = IbuDnsConfig.httpDnsTimeout()
        // newBuilder shares the bootstrap client's pools, so only the timeouts differ per call; in
        // OkHttp a timeout of 0 means no timeout.
        val okClient = bootstrapClient.newBuilder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()

        try {

            val lookup = DnsOverHttps.Builder().client(okClient)
                    .url(URL).build().lookup(hostname)

            HttpDnsConnectionCondition.instance.traceConnection()

            return lookup
        } catch (e: SocketTimeoutException) {
            HttpDnsConnectionCondition.instance.traceTimeout()
            throw e
        }
    }


    private val bootstrapClient: OkHttpClient

    /**
     * Init blocks run in declaration order during construction, so this client is set before any
     * lookup can use it.
     */
    init {
        bootstrapClient = NetworkUtil.okHttpClientZygote()
                .newBuilder()
                .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .build()
    }
}
