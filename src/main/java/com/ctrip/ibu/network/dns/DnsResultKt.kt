/*
 * Runs one hostname through an ordered list of DNS sources, wrapping each attempt's outcome, then
 * reports timing and trace data off the calling thread. The internal lookup walks the sources in
 * order, asks the private lookup for each one, and stops as soon as the composite result shows a
 * success. Results and traces are then gathered into collections, and the returned address list is
 * taken from the ResultCollection.
 */
@file:JvmName("DnsResultKt")

package com.ctrip.ibu.network.dns

import android.os.SystemClock
import com.ctrip.ibu.network.IbuDnsConfig
import com.ctrip.ibu.utility.CTLog
import ctrip.android.dns.DnsConfigManager
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

@Throws(UnknownHostException::class)
internal fun lookup(hostname: String, commands: List<IbuDns>): List<InetAddress> {
    // An empty list fails with IllegalArgumentException, not UnknownHostException.
    if (commands.isEmpty()) {
        throw IllegalArgumentException("The dns commands must not be empty.")
    }
    val begin = SystemClock.elapsedRealtime()
    val result = CompositeDnsResult().also { compositeDnsResult ->
        for (command in commands) {
            compositeDnsResult.add(lookup(command, hostname))
            if (compositeDnsResult.isSuccessful()) {
                break
            }
        }
    }
    ResultCollection().also {
        result.collectResult(it)
        // Spans every tried source plus result collection, so it is at least the sum of the
        // per-source times.
        val timeConsuming = SystemClock.elapsedRealtime() - begin
        val traceCollection = TraceCollection().also { collection ->
            result.collectTrace(collection)
            // Status is read from the ResultCollection, not from the composite.
            collection.put("dns_status", if (it.isSuccessful()) "1" else "0")
            collection.put("dns_time_consuming", "$timeConsuming")
            val abVersion = DnsConfigManager.getInstance().dnsABVersion()
            collection.put("abVersion", abVersion)
            collection.put("dns_hostname", hostname)
        }
        postReportDnsPerformance(timeConsuming, traceCollection)
        return it.result()
    }
}

private fun postReportDnsPerformance(timeConsuming: Long, tracer: TraceCollection) {
    // Runs on the io scheduler, so logging and reporting don't delay the lookup's return.
    Flowable.fromCallable(object : Callable<Any> {
        override fun call() {
            val trace = tracer.tracer()
            CTLog.t("IBU-DNS-RESULT").d(trace)
            IbuDnsConfig.reportDnsPerformance(timeConsuming, trace)
        }
    }).subscribeOn(Schedulers.io()).subscribe()
}

@Throws(UnknownHostException::class)
private fun lookup(dns: IbuDns, hostname: String): DnsResult {
    val tracer = DnsTracer(dns.description())
    tracer.start()
    // Any exception, UnknownHostException included, becomes a FailureDnsResult, so the caller's
    // loop moves on to the next source.
    val result = if (!dns.isEnable()) {
        DisableDnsResult(tracer)
    } else {
        try {
            val inetAddress = dns.lookup(hostname)
            SuccessfulDnsResult(inetAddress, tracer)
        } catch (e: Exception) {
            CTLog.t("IBU-DNS-ERROR").e(e.cause ?: e)
            FailureDnsResult(e, tracer)
        }

    }
    tracer.finish()
    return result
}
