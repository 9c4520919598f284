/*
 * Gson-mapped DNS answer record with its name, numeric record type, TTL (JSON key TTL) and record
 * data.
 */
package com.ctrip.ibu.network.dns.dnsoverhttps;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Answer {

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("type")
    @Expose
    public int type;

    @SerializedName("TTL")
    @Expose
    public int ttl;

    @SerializedName("data")
    @Expose
    public String data;
}
