/*
 * Holds price-radar values for a journey as strings and renders them as a JSON-shaped string in
 * toString. Unlike its neighbours it implements Serializable directly instead of extending a base
 * model.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class TPRadarInfoModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String arrivalTime;
    private String averagePrice;
    private String departTime;
    private String nowPrice;
    private String shareUrl;

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    public String getAveragePrice() {
        return this.averagePrice;
    }

    public String getDepartTime() {
        return this.departTime;
    }

    public String getNowPrice() {
        return this.nowPrice;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setArrivalTime(String str) {
        this.arrivalTime = str;
    }

    public void setAveragePrice(String str) {
        this.averagePrice = str;
    }

    public void setDepartTime(String str) {
        this.departTime = str;
    }

    public void setNowPrice(String str) {
        this.nowPrice = str;
    }

    public void setShareUrl(String str) {
        this.shareUrl = str;
    }

    @Override
    public String toString() {
        // Every return path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i, so
        // any added early return needs its own matching o call.
        AppMethodBeat.i(4459);
        // Patch hook: when a patch is loaded, isSupported is true and its result replaces the
        // method's own output.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23635, new Class[0]);
        if (proxy.isSupported) {
            String patchedResult = (String) proxy.result;
            AppMethodBeat.o(4459);
            return patchedResult;
        }
        // The two times and shareUrl are quoted, but averagePrice and nowPrice go in bare, so a
        // nowPrice of 12.5 yields "nowPrice":12.5; a null field prints as null, inside quotes for
        // the times and the URL.
        String json = "{\"departTime\":\"" + this.departTime + "\", \"arrivalTime\":\"" + this.arrivalTime + "\", \"averagePrice\":" +
                this.averagePrice + ", \"nowPrice\":" + this.nowPrice + ", \"shareUrl\":\"" + this.shareUrl + "\"}";
        AppMethodBeat.o(4459);
        return json;
    }
}
