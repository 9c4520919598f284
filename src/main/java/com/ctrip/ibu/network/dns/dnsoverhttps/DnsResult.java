package com.ctrip.ibu.network.dns.dnsoverhttps;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped top-level JSON DNS response. It pairs the capitalized JSON keys with a numeric
 * status, the TC, RD, RA, AD and CD header flags, and the Question and Answer lists.
 */
@Keep
public class DnsResult {
    @SerializedName("Status")
    @Expose
    public int status;
    @SerializedName("TC")
    @Expose
    public boolean tc;
    @SerializedName("RD")
    @Expose
    public boolean rd;
    @SerializedName("RA")
    @Expose
    public boolean ra;
    @SerializedName("AD")
    @Expose
    public boolean ad;
    @SerializedName("CD")
    @Expose
    public boolean cd;
    @SerializedName("Question")
    @Expose
    public List<Question> questions;
    @SerializedName("Answer")
    @Expose
    public List<Answer> answers;
}
