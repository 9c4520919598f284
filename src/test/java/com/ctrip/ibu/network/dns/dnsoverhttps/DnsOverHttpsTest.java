/*
 * Checks that a DNS-over-HTTPS resolver built with includeIPv6 asks for AAAA records and returns
 * an IPv6 address. A JDK HttpServer on a free local port answers /resolve with a JSON DNS reply
 * whose record type follows the request's query.
 */
package com.ctrip.ibu.network.dns.dnsoverhttps;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;

public class DnsOverHttpsTest {
    @Test
    public void includeIPv6AsksForTheAaaaRecord() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resolve", exchange -> {
            // type=28 is the AAAA query, and valueOf turns a missing query into the text "null",
            // which simply fails the check.
            boolean aaaa = String.valueOf(exchange.getRequestURI().getQuery()).contains("type=28");
            String answer = aaaa ? "{\"type\":28,\"data\":\"2001:db8::1\"}" : "{\"type\":1,\"data\":\"192.0.2.1\"}";
            byte[] body = ("{\"Status\":0,\"Answer\":[" + answer + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HttpUrl url = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/resolve");
            List<InetAddress> addresses = new DnsOverHttps.Builder().client(new OkHttpClient())
                    .url(url).includeIPv6(true).build().lookup("example.com");
            boolean hasIPv6 = false;
            for (InetAddress address : addresses) {
                // Any IPv6 address in the list passes, even when IPv4 ones come back beside it.
                hasIPv6 |= address instanceof Inet6Address;
            }
            assertTrue(addresses.toString(), hasIPv6);
        } finally {
            // stop(0) closes the server at once, in finally, so a failed lookup still frees the
            // port.
            server.stop(0);
        }
    }
}
