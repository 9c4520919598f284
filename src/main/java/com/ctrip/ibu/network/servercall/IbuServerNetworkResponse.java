/*
 * Holds one successful server reply: status code, raw body bytes and headers, as built by both
 * transports. Fields are public and annotated for Gson, so they serialize under the names data,
 * headers and statusCode.
 */
package com.ctrip.ibu.network.servercall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public class IbuServerNetworkResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("data")
    public byte[] data;

    @Expose
    @SerializedName("headers")
    public Map<String, String> headers;

    @Expose
    @SerializedName("statusCode")
    public int statusCode;

    /**
     * Stores the given references as they are. Both transports here pass a case-insensitive
     * TreeMap for headers.
     */
    public IbuServerNetworkResponse(int i, byte[] bArr, Map<String, String> map) {
        this.statusCode = i;
        this.data = bArr;
        this.headers = map;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17213, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null body prints length 0 and "null". Otherwise every byte is printed as a number,
        // e.g. a 3-byte body prints data(total3byte)=[1, 2, 3], so large bodies give very long
        // strings.
        byte[] bArr = this.data;
        int length = bArr != null ? bArr.length : 0;
        StringBuilder sb = new StringBuilder("IbuServerNetworkResponse{statusCode=");
        sb.append(this.statusCode);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append("\n");
        sb.append("data(total");
        sb.append(length);
        sb.append("byte)=");
        sb.append(Arrays.toString(this.data));
        sb.append('}');
        return sb.toString();
    }
}
