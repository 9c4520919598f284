/*
 * Records a replay session: while collecting is on, user events, network calls, A/B test values,
 * mobile configs, storage reads, package ids and custom values are buffered into the shared static
 * sOneTrace and ubtReplayInitBean, then sent as dev-trace log records under one trace name. start
 * resets the counters, creates a fresh union batch id, registers a background listener and sends a
 * start record. interrupt, also run when the app enters the background, flushes the buffer as a
 * "batch" record. end flushes an "end" record, unregisters the listener and stops collecting.
 * Oversized records are split into numbered chunks, and in replay mode getNetworkId and
 * getCustomLogValue consume recorded queues kept in KV storage.
 */
package ctrip.foundation.collect.app.replay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.utils.Tick;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.collect.app.replay.bean.ReplayBehaviorBean;
import ctrip.foundation.collect.app.replay.bean.ReplayGDPRBean;
import ctrip.foundation.collect.app.replay.bean.ReplayNetworkBean;
import ctrip.foundation.collect.app.replay.bean.ReplayOneTraceBean;
import ctrip.foundation.collect.app.replay.bean.ReplayTraceBean;
import ctrip.foundation.collect.app.replay.bean.UbtReplayInitBean;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReplayCollectTrace {
    /**
     * Trace name passed to both log calls in sendWithPrivateCheck, so every record sent here,
     * whether chunked or not, lands under this one name.
     */
    private static final String COLLECT_TRACE_NAME = "trip_app_replay_log";
    /**
     * Numbers behaviors within a session and is handed out by getAndIncreaseSequence; reset sets
     * it back to 0 on start and on end.
     */
    private static final AtomicInteger behaviorSequence = new AtomicInteger(0);
    /**
     * Numbers each sent record; all chunks of one record share the same value, and chunks are told
     * apart by packageNum.
     */
    private static final AtomicInteger traceSequence = new AtomicInteger(0);

    /**
     * Buffer shared by all trace methods; it is not replaced on send, only emptied through
     * clearAfterSend.
     */
    private static ReplayOneTraceBean sOneTrace = new ReplayOneTraceBean();
    //是否为回放模式
    private static boolean isReplay;
    /**
     * Flushes the buffer on a background thread whenever the app goes to the background; start
     * adds it and endInner removes it.
     */
    private static final FoundationContextHolder.AppEnterBackgroundListener onAppEnterBackgroundListener = new FoundationContextHolder.AppEnterBackgroundListener() {
        @Override
        public void onAppEnterBackground() {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    interrupt();
                }
            });
        }
    };
    /**
     * Set only by reset; every trace entry point except traceCustom returns early while it is
     * false.
     */
    private static final AtomicBoolean collecting = new AtomicBoolean(false);
    /**
     * Must be set through setEnable before start does anything.
     */
    private static boolean sEnable = false;
    /**
     * Replaced with a new instance after each send, so A/B, config and storage items go out with
     * only the next batch.
     */
    private static UbtReplayInitBean ubtReplayInitBean = new UbtReplayInitBean();
    /**
     * Cleared after each send, like ubtReplayInitBean; being a set, a repeated id is kept once per
     * batch.
     */
    private static final Set<String> pkgIds = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Fresh UUID per session, stamped on each record and chunk so that all batches of one session
     * can be joined.
     */
    private static String currentUnionBatchId;
    private static boolean longStoragePeriod;
    private static Map<String, Object> sExtraInfo;
    /**
     * Replay caches parsed lazily from KV storage, mapping a key to a queue of recorded values;
     * they are reloaded whenever null or empty.
     */
    private static Map<String, List<String>> networkLog;
    private static Map<String, List<String>> customLog;

    public static void addPkgId(String pkgId) {
        if (!collecting()) {
            return;
        }
        pkgIds.add(pkgId);
    }

    /**
     * 添加trace到Json缓存
     */
    private static void appendBehavior(ReplayTraceBean bean) {
        if (sOneTrace == null) {
            return;
        }
        ReplayBehaviorBean behaviorBean = new ReplayBehaviorBean();
        behaviorBean.setKey(bean.key);
        behaviorBean.setEventType(bean.eventType);
        behaviorBean.setValue(bean.value);
        behaviorBean.setSequence(bean.sequence);
        sOneTrace.addBehavior(behaviorBean);
        UbtCollectUtils.log("append>" + bean);
        // After appending, ends the session once the sequence passes the configured maximum.
        judgeBehaviorSeq(behaviorBean.getSequence());
    }

    /**
     * Clears only per-batch data; the sequences and currentUnionBatchId are kept, so later batches
     * continue the same session.
     */
    private static void clearBySend() {
        ubtReplayInitBean = new UbtReplayInitBean();
        pkgIds.clear();
        sOneTrace.clearAfterSend();
    }

    public static boolean collecting() {
        return collecting.get();
    }

    public static void end() {
        end(null);
    }

    public static void endInner(String endReason) {
        if (!collecting()) {
            return;
        }
        // The end record must go out before reset(false), because ubtTrace drops anything once
        // collecting is false.
        sendOneTrace("end");
        FoundationContextHolder.removeOnAppEnterBackgroundListener(onAppEnterBackgroundListener);
        reset(false);
    }

    public static int getAndIncreaseSequence() {
        return behaviorSequence.getAndIncrement();
    }

    /**
     * Loads the "replay_log_third_party" map on first use; each call removes and returns the head
     * of the key's list, so repeated calls yield the recorded values in order, and null once a
     * list is missing or used up.
     */
    public static String getCustomLogValue(String key) {
        if (customLog == null || customLog.isEmpty()) {
            String mapJsonObject = CTKVStorage.getInstance().getString("replay_log_data", "replay_log_third_party", null);
            if (mapJsonObject == null || mapJsonObject.isEmpty()) {
                return null;
            }
            customLog = (Map<String, List<String>>) JSON.parse(mapJsonObject);
        }
        List<String> list = customLog.get(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // 取出后，删除掉头部元素
        String value = list.remove(0);
        return value;
    }

    public static boolean getIsReplay() {
        return isReplay;
    }

    public static String getNetworkId(String serviceCode, String serviceName) {
        if (networkLog == null || networkLog.isEmpty()) {
            String mapJsonObject = CTKVStorage.getInstance().getString("replay_log_data", "replay_log_network", null);
            if (mapJsonObject == null || mapJsonObject.isEmpty()) {
                return null;
            }
            networkLog = (Map<String, List<String>>) JSON.parse(mapJsonObject);
        }
        // Key is the plain concatenation of code and name, e.g. "12" and "getOrder" give
        // "12getOrder".
        List<String> list = networkLog.get(String.format("%s%s", serviceCode, serviceName));
        if (list == null || list.isEmpty()) {
            return null;
        }
        // 取出后，删除掉头部元素
        String value = list.remove(0);
        return value;
    }

    /**
     * 主动触发发送数据
     */
    public static void interrupt() {
        if (collecting()) {
            sendOneTrace("batch");
        }
    }

    private static void judgeBehaviorSeq(int currentSeq) {
        // For example, with a maximum of 500, sequence 501 triggers end(), which moves work off
        // the main thread if needed.
        if (currentSeq > ReplayConfig.getMaxBehaviorSeq()) {
            UbtCollectUtils.log("主动终止>currentSeq>" + currentSeq);
            end();
        }
    }

    /**
     * mock大文件
     *
     * @param size 约等于文件字节数
     */
    private static String mockBigString(int size) {
        StringBuilder buffer = new StringBuilder();
        long i = 0;
        while (true) {
            buffer.append(i++).append("__");
            if (buffer.length() > size) {
                return buffer.toString();
            }
        }
    }

    private static void reset(boolean collect) {
        behaviorSequence.set(0);
        traceSequence.set(0);
        collecting.set(collect);
        if (collect) {
            // A new id only when starting; on stop the old id stays but is unused since ubtTrace
            // checks collecting first.
            currentUnionBatchId = UUID.randomUUID().toString();
        }
        clearBySend();
    }

    private static void sendOneTrace(String eventType) {
        Tick.start("sendOneTrace");
        // The current package ids and init data are attached just before building the record,
        // because clearBySend swaps them out right after.
        sOneTrace.setPkgIds(pkgIds);
        sOneTrace.setInit(ubtReplayInitBean);
        ReplayTraceBean traceBean = ReplayTraceBean.obtainOneTrace(sOneTrace, eventType);
        traceBean.longStoragePeriod = longStoragePeriod;
        traceBean.extraInfo = sExtraInfo;
        ubtTrace(traceBean);
        // 发送后，立刻清空缓存
        clearBySend();
        UbtCollectUtils.log("sendOneTrace>" + traceBean);
        Tick.end();
    }

    private static void sendWithPrivateCheck(ReplayTraceBean traceBean) {
        if (traceBean == null) {
            return;
        }
        // Records carrying privacy data go through the private trace call; all others, including
        // chunks with a null gdpr_value, use the plain dev trace.
        if (!TextUtils.isEmpty(traceBean.gdpr_value)) {
            UBTLogUtil.logPrivateDevTrace(COLLECT_TRACE_NAME, traceBean.encodeToMap());
        } else {
            UBTLogUtil.logDevTrace(COLLECT_TRACE_NAME, traceBean.encodeToMap());
        }
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void setIsReplay(boolean isReplay) {
        ReplayCollectTrace.isReplay = isReplay;
    }

    public static void start(String token, String url) {
        start(token, url, false);
    }

    public static void traceABTest(String expCode, String expVersion) {
        if (!collecting()) {
            return;
        }
        if (ReplayConfig.disableABTest(expCode)) {
            UbtCollectUtils.log("traceABTest>code>" + expCode + "被禁用");
            return;
        }
        UbtCollectUtils.log("收到foundation abTest数据> code:" + expCode + " version:" + expVersion + "");
        // Disabled codes are skipped above; null code or version is logged but not stored.
        if (expCode != null && expVersion != null && ubtReplayInitBean != null) {
            UbtReplayInitBean.ABItem abItem = new UbtReplayInitBean.ABItem();
            abItem.setCode(expCode);
            abItem.setVersion(expVersion);
            ubtReplayInitBean.addABTestItem(abItem);
        }
    }

    public static void traceCustom(String key, String value) {
        traceCustom(key, value, false);
    }

    public static void traceEvent(UbtCollectEvent eventInfo) {
        traceEvent(eventInfo, -1);
    }

    public static void traceEvent(UbtCollectEvent eventInfo, int sequence) {
        if (eventInfo == null) {
            return;
        }
        if (!collecting()) {
            return;
        }
        // A negative sequence, as passed by the one-argument overload, means take the next value
        // from behaviorSequence.
        if (sequence < 0) {
            sequence = getAndIncreaseSequence();
        }
        // Private events are recorded twice: as a GDPR entry keyed by test id holding the id type
        // and text as JSON, and as a normal behavior.
        if (eventInfo.isPrivate()) {
            JSONObject json = new JSONObject();
            json.put("keyType", eventInfo.getIdType().getValue());
            json.put("value", eventInfo.getText());
            ReplayGDPRBean gdprBean = new ReplayGDPRBean(eventInfo.getTestID(), json.toString());
            sOneTrace.addGDPR(gdprBean);
        }
        appendBehavior(ReplayTraceBean.obtainEvent(eventInfo, sequence));
    }

    public static void traceMobileConfig(String name, String value) {
        if (!collecting()) {
            return;
        }
        if (ReplayConfig.disableMobileConfig(name)) {
            UbtCollectUtils.log("traceMobileConfig>name>" + name + "被禁用");
            return;
        }
        UbtCollectUtils.log("收到foundation mobileConfig数据> name:" + name + " value:" + value);
        if (name != null && value != null && ubtReplayInitBean != null) {
            UbtReplayInitBean.MobileConfigItem configItem = new UbtReplayInitBean.MobileConfigItem();
            configItem.setName(name);
            configItem.setValue(value);
            ubtReplayInitBean.addMobileConfigItem(configItem);
        }
    }

    public static void traceNetwork(String code, String name, String traceId, int sequence, boolean isRestore) {
        traceNetwork(code, name, traceId, sequence, false, isRestore);
    }

    public static void traceNetwork(String code, String name, String traceId, int sequence, boolean isFromCache, boolean isRestore) {
        if (!collecting()) {
            return;
        }
        ReplayNetworkBean networkBean = new ReplayNetworkBean();
        // Restore entries need a real trace id; an empty id or the literal "null" is dropped, and
        // a repeated id is skipped unless the response came from cache.
        if (isRestore) {
            if (TextUtils.isEmpty(traceId) || "null".equals(traceId)) {
                return;
            }
            networkBean.setNetworkId(traceId);
            if (!isFromCache) {
                if (sOneTrace.hasNetwork(networkBean)) {
                    UbtCollectUtils.log("收到foundation network数据 重复id>" + networkBean);
                    return;
                }
            }
        }
        networkBean.setServiceName(name);
        networkBean.setServiceCode(code);
        networkBean.setSequence(sequence);
        // The status flag mirrors isRestore; non-restore entries carry no network id and are never
        // checked for duplicates.
        networkBean.setStatus(isRestore);
        networkBean.setFromCache(isFromCache ? "1" : "");
        sOneTrace.addNetwork(networkBean);
        UbtCollectUtils.log("收到foundation network数据>" + networkBean);
    }

    public static void traceStorage(String storageName, String storageKey, Object storageValue) {
        if (!collecting()) {
            return;
        }
        if (ReplayConfig.disableKV(storageName, storageKey)) {
            UbtCollectUtils.log("traceStorage>domain>" + storageName + "被禁用");
            return;
        }
        UbtCollectUtils.log("收到foundation mmkv数据> domain:" + storageName + " key:" + storageKey + " value:" + storageValue);
        // Null name or key is logged but not stored; the value itself may be null.
        if (storageName != null && storageKey != null && ubtReplayInitBean != null) {
            UbtReplayInitBean.StorageItem storageItem = new UbtReplayInitBean.StorageItem(storageName, storageKey, storageValue);
            ubtReplayInitBean.addStorageItem(storageItem);
        }
    }

    private static void ubtTrace(ReplayTraceBean traceBean) {
        if (!collecting() || traceBean == null) {
            return;
        }
        // Invalid records return before a trace sequence is consumed, so sent records keep
        // consecutive numbers.
        if (!traceBean.isValid()) {
            return;
        }
        traceBean.unionBatchId = currentUnionBatchId;
        traceBean.sequence = traceSequence.getAndIncrement();
        // Records over the size limit are split by ubtTraceChunk; otherwise they go out as package
        // 1 of 1.
        if (traceBean.isOutOfSize()) {
            ubtTraceChunk(traceBean);
        } else {
            traceBean.packageNum = 1;
            traceBean.packageSize = 1;
            sendWithPrivateCheck(traceBean);
        }
    }

    private static void ubtTraceChunk(ReplayTraceBean traceBean) {
        if (traceBean == null) {
            return;
        }
        String traceBeanValue = traceBean.value;
        String traceBeanGdprValue = traceBean.gdpr_value;

        int traceChunkNum = 0;
        int traceBeanGdprChunkNum = 0;

        // 行为数据chunkNum
        if (traceBeanValue != null) {
            // Behavior text is cut into 14000-char pieces and privacy text into 500-char pieces;
            // the package count is the larger of the two counts.
            traceChunkNum = (int) Math.ceil(traceBeanValue.length() / 14000.0);
        }

        // 隐私数据chunkNum
        if (traceBeanGdprValue != null) {
            traceBeanGdprChunkNum = (int) Math.ceil(traceBeanGdprValue.length() / 500.0);
        }

        int packageSize = Math.max(traceChunkNum, traceBeanGdprChunkNum);

        // Example: a 30000-char value and a 700-char gdpr_value give 3 and 2 pieces, so 3
        // packages; package 3 has only value[28000,30000) and a null gdpr_value.
        for (int i = 0; i < packageSize; i++) {
            // The last piece ends at the string length rather than at the next multiple of the
            // piece size.
            String traceChunk = (i < traceChunkNum) ? traceBeanValue.substring((i * 14000), ((i + 1) == traceChunkNum) ? traceBeanValue.length() : ((i + 1) * 14000)) : null;
            String traceBeanGdprChunk = (i < traceBeanGdprChunkNum) ? traceBeanGdprValue.substring((i * 500), ((i + 1) == traceBeanGdprChunkNum) ? traceBeanGdprValue.length() : ((i + 1) * 500)) : null;
            // Each chunk is a copy that keeps the batch id and trace sequence, with a 1-based
            // packageNum and the shared packageSize.
            ReplayTraceBean chunkBean = traceBean.dup();
            chunkBean.value = traceChunk;
            chunkBean.gdpr_value = traceBeanGdprChunk;
            chunkBean.packageSize = packageSize;
            chunkBean.packageNum = i + 1;
            sendWithPrivateCheck(chunkBean);
        }
    }

    public static void end(final String reason) {
        // Sending can be heavy, so calls from the main thread are moved to a background thread;
        // endInner runs directly otherwise.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    endInner(reason);
                }
            });
        } else {
            endInner(reason);
        }
    }

    public static void start(String token, String url, boolean longStoragePeriod) {
        start(token, url, longStoragePeriod, null);
    }

    public static void traceCustom(String key, String value, boolean isPrivacyData) {
        // Privacy values are stored as a GDPR entry under the key, and the custom entry gets an
        // empty value instead.
        if (isPrivacyData) {
            ReplayGDPRBean gdprBean = new ReplayGDPRBean(key, value);
            sOneTrace.addGDPR(gdprBean);
            value = "";
        }
        ReplayTraceBean eventBean = ReplayTraceBean.obtainCustom(key, value);
        sOneTrace.addCustom(eventBean.value);
    }

    public static void start(String token, String url, boolean longStoragePeriod, Map<String, Object> extraInfo) {
        start(token, url, longStoragePeriod, extraInfo, null);
    }

    public static void start(String token, String url, boolean longStoragePeriod, Map<String, Object> extraInfo, String pageId) {
        if (!sEnable) {
            UbtCollectUtils.log("replay start fail by sEnable is false");
            return;
        }
        // Resetting first means that a start during an active session discards the buffered data
        // without sending it, and begins a new batch id.
        reset(true);
        FoundationContextHolder.addOnAppEnterBackgroundListener(onAppEnterBackgroundListener);

        sOneTrace.setUrl(url);
        sOneTrace.setDensity(ReplayTraceBean.DENSITY);
        sOneTrace.setToken(token);
        sOneTrace.setPageVisitId(pageId);
        sOneTrace.setStartTime(System.currentTimeMillis());
        ReplayCollectTrace.longStoragePeriod = longStoragePeriod;
        ReplayCollectTrace.sExtraInfo = extraInfo;

        // The start record carries the token, page id, storage flag and extra info; it is sent at
        // once rather than buffered.
        ReplayTraceBean startTraceBean = ReplayTraceBean.obtainStart();
        startTraceBean.pageVisitId = pageId;
        startTraceBean.token = token;
        startTraceBean.longStoragePeriod = ReplayCollectTrace.longStoragePeriod;
        startTraceBean.extraInfo = ReplayCollectTrace.sExtraInfo;
        ubtTrace(startTraceBean);
    }
}
