package com.ctrip.ibu.network.dns.dnsoverhttps;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Reads the JSON answer of a DNS-over-HTTPS query ({@link DnsResult}) into addresses.
 */
final class DnsRecordCodec {
    private static final int SERVFAIL = 2;
    private static final int NXDOMAIN = 3;
    static final int TYPE_A = 1;
    static final int TYPE_AAAA = 28;

    private static final Gson GSON = new Gson();

    private DnsRecordCodec() {
    }

    /**
     * Keeps the A and AAAA answers (CNAME and other records are skipped); a non-zero status fails.
     */
    static List<InetAddress> decodeAnswers(String hostname, ByteString byteString) throws Exception {
        DnsResult result;
        try {
            result = GSON.fromJson(byteString.utf8(), DnsResult.class);
        } catch (JsonParseException e) {
            throw new UnknownHostException(hostname + ": malformed answer");
        }
        if (result == null) {
            throw new UnknownHostException(hostname + ": empty answer");
        }
        if (result.status == NXDOMAIN) {
            throw new UnknownHostException(hostname + ": NXDOMAIN");
        }
        if (result.status == SERVFAIL) {
            throw new UnknownHostException(hostname + ": SERVFAIL");
        }
        if (result.status != 0) {
            throw new UnknownHostException(hostname + ": status " + result.status);
        }
        List<InetAddress> addresses = new ArrayList<>();
        if (result.answers != null) {
            for (Answer answer : result.answers) {
                if ((answer.type == TYPE_A || answer.type == TYPE_AAAA) && answer.data != null) {
                    // data holds a literal IP for A/AAAA records, so no lookup happens here.
                    addresses.add(InetAddress.getByName(answer.data));
                }
            }
        }
        return addresses;
    }
}
