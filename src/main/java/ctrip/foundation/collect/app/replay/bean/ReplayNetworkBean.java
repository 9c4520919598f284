/*
 * Holds one network request recorded for replay: its service code and name, an id, a cache marker,
 * a success flag and its position in request order. Identity rests on networkId alone, which both
 * equals and hashCode read, so the bean can be found in lists and hash sets by that id. Each
 * overridden method first offers the call to PatchProxy, and it opens and closes an AppMethodBeat
 * trace around every exit.
 */
package ctrip.foundation.collect.app.replay.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Objects;

public class ReplayNetworkBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String serviceCode;//接口code
    private String serviceName;//接口名称
    /**
     * Sole identity key: two beans with the same networkId are equal even when their status,
     * sequence or names differ.
     */
    private String networkId;
    private String fromCache;
    private boolean status;//接口请求状态
    private int sequence;//接口请求顺序

    @Override
    public boolean equals(Object o) {
        // Every return path below calls AppMethodBeat.o with the same tag passed to i, so the
        // trace stays balanced.
        AppMethodBeat.i(103711);
        // If PatchProxy reports the call as supported, its boxed result is returned and the
        // comparison below never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 37884, new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(103711);
            return patched;
        }
        if (this == o) {
            AppMethodBeat.o(103711);
            return true;
        }
        // Comparing classes instead of using instanceof means a subclass instance never equals a
        // plain ReplayNetworkBean.
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(103711);
            return false;
        }
        ReplayNetworkBean that = (ReplayNetworkBean) o;
        // Objects.equals treats two null ids as equal, so beans whose networkId was never set all
        // match each other.
        boolean equals = Objects.equals(networkId, that.networkId);
        AppMethodBeat.o(103711);
        return equals;
    }

    public String getFromCache() {
        return fromCache;
    }

    public String getNetworkId() {
        return networkId;
    }

    public int getSequence() {
        return sequence;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(103712);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37885, new Class[0], int.class);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(103712);
            return patched;
        }
        // Hashes only networkId to stay consistent with equals; for a null id Objects.hash gives
        // 31 (31 * 1 + 0).
        int hash = Objects.hash(networkId);
        AppMethodBeat.o(103712);
        return hash;
    }

    public void setFromCache(String fromCache) {
        this.fromCache = fromCache;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(103713);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37886, new Class[0], String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(103713);
            return patched;
        }
        // Null string fields print as 'null' inside the quotes.
        String s = "ReplayNetworkBean{" +
                "serviceCode='" + serviceCode + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", networkId='" + networkId + '\'' +
                ", fromCache='" + fromCache + '\'' +
                ", status=" + status +
                ", sequence=" + sequence +
                '}';
        AppMethodBeat.o(103713);
        return s;
    }
}
