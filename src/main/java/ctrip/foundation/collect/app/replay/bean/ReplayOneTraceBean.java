/*
 * Gathers what is recorded for one replay trace: custom strings, user behaviors, network requests,
 * GDPR entries, init data, package ids, url, density, start time, page visit id and token. The add
 * methods skip null or empty input and create each list on first use as a synchronized list, so
 * several threads can append. Getters hand back the live collections, or null before anything was
 * added. After a send, clearAfterSend empties the collections and drops url, density and init so
 * the same object can collect the next batch.
 */
package ctrip.foundation.collect.app.replay.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ReplayOneTraceBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int sOutOfSize = 2 * 1024 * 1024;//2M大小

    private List<String> customs;
    private String density;
    private String url;
    private long startTime;
    /**
     * Like the other collections, this stays null until the first add or a setter call.
     */
    private List<ReplayBehaviorBean> behaviors;
    private List<ReplayNetworkBean> networks;
    private Set<String> pkgIds;
    private List<ReplayGDPRBean> gdprList;
    private UbtReplayInitBean init;


    public boolean isOutOfSize() {
        return false;
    }

    public void addBehavior(ReplayBehaviorBean behavior) {
        AppMethodBeat.i(103714);
        // When PatchProxy reports the call as supported, the body is skipped; AppMethodBeat.o
        // still runs before each return so the tag opened above is closed.
        if (PatchProxy.proxy(new Object[]{behavior}, this, changeQuickRedirect, false, 37887, new Class[]{ReplayBehaviorBean.class}, void.class).isSupported) {
            AppMethodBeat.o(103714);
            return;
        }
        // Null behaviors are dropped silently rather than stored.
        if (behavior == null) {
            AppMethodBeat.o(103714);
            return;
        }
        // Created lazily; the synchronized wrapper makes each single add, clear or contains call
        // on the list atomic.
        if (behaviors == null)
            behaviors = Collections.synchronizedList(new ArrayList<ReplayBehaviorBean>());
        behaviors.add(behavior);
        AppMethodBeat.o(103714);
    }

    public void addCustom(String value) {
        AppMethodBeat.i(103715);
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 37888, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(103715);
            return;
        }
        // TextUtils.isEmpty covers both null and zero-length text, so neither is recorded.
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(103715);
            return;
        }
        if (customs == null)
            customs = Collections.synchronizedList(new ArrayList<String>());
        customs.add(value);
        AppMethodBeat.o(103715);
    }

    public void addGDPR(ReplayGDPRBean gdpr) {
        AppMethodBeat.i(103718);
        if (PatchProxy.proxy(new Object[]{gdpr}, this, changeQuickRedirect, false, 37891, new Class[]{ReplayGDPRBean.class}, void.class).isSupported) {
            AppMethodBeat.o(103718);
            return;
        }
        if (gdpr == null) {
            AppMethodBeat.o(103718);
            return;
        }
        if (gdprList == null)
            gdprList = Collections.synchronizedList(new ArrayList<ReplayGDPRBean>());
        gdprList.add(gdpr);
        AppMethodBeat.o(103718);
    }

    /**
     * 添加网络请求数据
     *
     * @param net
     */
    public void addNetwork(ReplayNetworkBean net) {
        AppMethodBeat.i(103716);
        if (PatchProxy.proxy(new Object[]{net}, this, changeQuickRedirect, false, 37889, new Class[]{ReplayNetworkBean.class}, void.class).isSupported) {
            AppMethodBeat.o(103716);
            return;
        }
        if (net == null) {
            AppMethodBeat.o(103716);
            return;
        }
        // There is no duplicate check: a second bean with an existing networkId is appended too,
        // and hasNetwork is the separate lookup for that.
        if (networks == null) {
            networks = Collections.synchronizedList(new ArrayList<ReplayNetworkBean>());
        }
        networks.add(net);
        AppMethodBeat.o(103716);
    }

    /**
     * 发送后清除replay数据
     */
    public void clearAfterSend() {
        AppMethodBeat.i(103719);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37892, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(103719);
            return;
        }
        // Lists and the package-id set are emptied in place rather than replaced, so a reference
        // obtained earlier from a getter also sees the empty collection.
        if (customs != null)
            customs.clear();
        if (networks != null)
            networks.clear();
        if (behaviors != null)
            behaviors.clear();
        // init is dropped entirely, unlike the collections, so getInit returns null until setInit
        // is called again.
        if (init != null)
            init = null;
        if (pkgIds != null) {
            pkgIds.clear();
        }
        if (gdprList != null) {
            gdprList.clear();
        }
        // token, pageVisitId and startTime are not reset here, so they carry over to the next
        // batch.
        url = null;
        density = null;
        AppMethodBeat.o(103719);
    }

    /**
     * Returns the live list, not a copy, or null if nothing was added yet; iterating a
     * synchronized list while other threads add to it needs a lock on that list.
     */
    public List<ReplayBehaviorBean> getBehaviors() {
        return behaviors;
    }

    public List<String> getCustoms() {
        return customs;
    }

    public String getDensity() {
        return density;
    }

    public List<ReplayGDPRBean> getGdprList() {
        return gdprList;
    }

    public UbtReplayInitBean getInit() {
        return init;
    }

    public List<ReplayNetworkBean> getNetworks() {
        return networks;
    }

    private String pageVisitId;

    public String getPageVisitId() {
        return pageVisitId;
    }

    public void setPageVisitId(String pageVisitId) {
        this.pageVisitId = pageVisitId;
    }

    public Set<String> getPkgIds() {
        return pkgIds;
    }

    public long getStartTime() {
        return startTime;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Membership uses ReplayNetworkBean.equals, which compares only networkId: a query bean with
     * id "n1" and status false matches a stored bean with id "n1" and status true.
     */
    public boolean hasNetwork(ReplayNetworkBean network) {
        AppMethodBeat.i(103717);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{network}, this, changeQuickRedirect, false, 37890, new Class[]{ReplayNetworkBean.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(103717);
            return patched;
        }
        // Before the first addNetwork or setNetworks the list is null, so the answer is false.
        if (networks == null) {
            AppMethodBeat.o(103717);
            return false;
        }
        boolean contains = networks.contains(network);
        AppMethodBeat.o(103717);
        return contains;
    }

    /**
     * Setters store the given collection itself; later add calls append to it, so it must accept
     * add, and it is synchronized only if the caller made it so.
     */
    public void setBehaviors(List<ReplayBehaviorBean> behaviors) {
        this.behaviors = behaviors;
    }

    public void setCustoms(List<String> customs) {
        this.customs = customs;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setGdprList(List<ReplayGDPRBean> gdprList) {
        this.gdprList = gdprList;
    }

    public void setInit(UbtReplayInitBean init) {
        this.init = init;
    }

    public void setNetworks(List<ReplayNetworkBean> networks) {
        this.networks = networks;
    }

    public void setPkgIds(Set<String> pkgIds) {
        this.pkgIds = pkgIds;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
