/*
 * Gson-mapped question entry of a JSON DNS response, holding the queried name and the numeric
 * record type.
 */
package com.ctrip.ibu.network.dns.dnsoverhttps;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Question {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public int type;
}
