/*
 * Builds a timing, size, protocol and result record for a network task as the task framework calls
 * its lifecycle hooks, then hands the finished record to a reporter on a background executor. Each
 * hook reads SystemClock.elapsedRealtime and either stores it as a start mark in the inner
 * middle-data holder or subtracts an earlier mark to get a duration. It also logs the monotonic
 * and wall-clock times under its own key in extraPerformanceDetailInfos. The hooks must come in
 * task order: add-queue sets the base for queue and total time, and each start hook sets the mark
 * its matching end hook subtracts. On removal from the queue, a copy of the record is attached to
 * the result as a tag and, unless the request's tags disable it, the live record is reported. Most
 * methods first ask PatchProxy whether an installed Robust patch handles the call and, if so,
 * return the patch's result instead of running their body.
 */
package com.ctrip.ibu.network.collector;

import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuNetworkRetryParams;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;
import com.ctrip.ibu.network.servercall.header.IbuHttpXHeadHelper;
import com.ctrip.ibu.network.tag.IbuRequestTags;
import com.ctrip.ibu.network.task.IbuSimpleNetworkTaskCallback;
import com.ctrip.ibu.network.toolkits.IbuNetworkProxy;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Overrides only the lifecycle hooks it times. All hooks write into the single record created in
 * the constructor.
 */
public class IbuNetworkPerformanceCollector extends IbuSimpleNetworkTaskCallback {
    /**
     * Robust patch hook: once a patch sets it, the PatchProxy.proxy checks in this class can route
     * a call to that patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case doReport does nothing. It is read when the report task runs, not
     * when the task is scheduled.
     */
    private NetworkPerformanceReporter mNetworkPerformanceReporter;
    /**
     * Created once in the constructor and never reassigned, so every hook dereferences it without
     * a null check. It holds both the start marks and the record being filled.
     */
    @NonNull
    private IbuIbuNetworkPerformanceWithMiddleData mIbuIbuNetworkPerformanceWithMiddleData;

    /**
     * The reporter may be null here and supplied later through setNetworkPerformanceReporter.
     */
    public IbuNetworkPerformanceCollector(NetworkPerformanceReporter networkPerformanceReporter) {
        mNetworkPerformanceReporter = networkPerformanceReporter;
        mIbuIbuNetworkPerformanceWithMiddleData = new IbuIbuNetworkPerformanceWithMiddleData();
    }

    /**
     * Gates reporting only: the data is still collected, and the tag is still appended in
     * onTaskRemovedQueue, whatever this returns. Returns false when the request's tags ask to
     * disable the performance collector.
     */
    private boolean enableTrace(IbuRequest request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 17002, new Class[]{IbuRequest.class});
        // If a patch handles this method, its Boolean result replaces the tag check below.
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return !IbuRequestTags.isRequestDisablePerformanceCollector(request);
    }

    /**
     * Posts the reporter call to the Execs.computation() executor, so reporting does not run on
     * the thread that delivered onTaskRemovedQueue. The record passed is the live one, not the tag
     * copy.
     */
    public void doReport(final IbuRequest.Real requestReal,final IbuNetworkPerformance ibuNetworkPerformance) {
        if (PatchProxy.proxy(new Object[]{requestReal,ibuNetworkPerformance}, this, changeQuickRedirect, false, 17003, new Class[]{IbuRequest.Real.class,IbuNetworkPerformance.class}).isSupported) {
            return;
        }
        Execs.computation().execute(new Runnable() {
            @Override
            public void run() {
                // The patch check is repeated inside the runnable so a patch can also take over
                // the deferred part.
                if (PatchProxy.proxy(new Object[]{requestReal, ibuNetworkPerformance}, IbuNetworkPerformanceCollector.this, changeQuickRedirect, false, 17004, new Class[]{IbuRequest.Real.class, IbuNetworkPerformance.class}).isSupported) {
                    return;
                }
                // Read at run time, so a reporter set after scheduling is used, and a null one
                // skips reporting without any error.
                if(mNetworkPerformanceReporter != null){
                    mNetworkPerformanceReporter.report(requestReal,ibuNetworkPerformance);
                }
            }
        });
    }

    @Override
    public void onTaskPrepareStart(IbuRequest.Real requstReal) {
        if (PatchProxy.proxy(new Object[]{requstReal}, this, changeQuickRedirect, false, 16992, new Class[]{IbuRequest.Real.class}).isSupported) {
            return;
        }
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so durations from it do
        // not shift when the wall clock is changed. The wall-clock value logged beside it places
        // the mark in calendar time.
        long nowMillis = SystemClock.elapsedRealtime();
        // Queue wait is the gap since onTaskAddQueue stored the start mark. For example, added at
        // 1000 and prepared at 1040 gives queueMillis 40. If add-queue never ran, the mark is
        // still 0 and this becomes the raw time since boot.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().queueMillis = nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getStartTimeMillis();
        // Keys are the hook name plus ElapsedRealtime or CurrentTimeMillis. A repeated hook
        // overwrites its own keys, so only its latest call is kept.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskPrepareStartElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskPrepareStartCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskSerializeStart(IbuRequest.Real requstReal) {
        if (PatchProxy.proxy(new Object[]{requstReal}, this, changeQuickRedirect, false, 16993, new Class[]{IbuRequest.Real.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // onTaskSerializeEnd subtracts this mark. It must be set before that hook runs, or
        // serializeMillis is measured from 0.
        mIbuIbuNetworkPerformanceWithMiddleData.setSerializeStartTimeMillis(nowMillis);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskSerializeStartElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskSerializeStartCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
        // Records the simple class name of the converter factory as the request serialization
        // type. getConverterFactory() is dereferenced directly, so it must return a non-null
        // factory.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().reqSerialType = requstReal.getConverterFactory().getClass().getSimpleName();
    }

    @Override
    public void onTaskSerializeEnd(IbuRequest.Real requstReal, @Nullable IbuMediaType contentType, @Nullable byte[] serializeData, @Nullable IbuNetworkError ibuNetworkError) {
        if (PatchProxy.proxy(new Object[]{requstReal, contentType, serializeData, ibuNetworkError}, this, changeQuickRedirect, false, 16994, new Class[]{IbuRequest.Real.class, IbuMediaType.class, byte[].class, IbuNetworkError.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // Computed even when serialization reported an error, so failed attempts are timed too.
        // For example, a mark of 2000 and an end of 2012 gives 12.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().serializeMillis = nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getSerializeStartTimeMillis();
        // The size is the serialized byte count. With no data the field keeps its previous value,
        // which is 0 for a fresh record.
        if (serializeData != null) {
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().requestSizeBytes = serializeData.length;
        }
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskSerializeEndElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskSerializeEndCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskCallServerStart(IbuRequest.Real requstReal, String url, IbuRequestBodyReal requestBody) {
        if (PatchProxy.proxy(new Object[]{requstReal, url, requestBody}, this, changeQuickRedirect, false, 16995, new Class[]{IbuRequest.Real.class, String.class, IbuRequestBodyReal.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // Base for rttMillis in onTaskCallServerEnd. It marks the whole server-call phase, unlike
        // the per-attempt mark set in onTaskEachCallServerStart.
        mIbuIbuNetworkPerformanceWithMiddleData.setServerCallStartTimeMillis(nowMillis);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().url = url;
        // The network type is sampled here and again in onTaskCallServerEnd, so a change during
        // the call shows as differing start and end values.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().networkTypeStart= NetworkStateUtil.getNetworkTypeInfo();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskCallServerStartElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskCallServerStartCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskEachCallServerStart(IbuRequest.Real requstReal, ServerCallParams serverCallParams) {
        if (PatchProxy.proxy(new Object[]{requstReal, serverCallParams}, this, changeQuickRedirect, false, 16996, new Class[]{IbuRequest.Real.class, ServerCallParams.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // Per-attempt mark, overwritten on each call of this hook. onTaskEachCallServerEnd
        // subtracts it to time that attempt alone.
        mIbuIbuNetworkPerformanceWithMiddleData.setSingleCallStartTimeMillis(nowMillis);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskEachCallServerStartElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskEachCallServerStartCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskEachCallServerEnd(IbuRequest.Real requstReal, @Nullable IbuServerNetworkResponse ibuServerNetworkResponse, @Nullable IbuNetworkError ibuNetworkError, ServerCallParams serverCallParams) {
        if (PatchProxy.proxy(new Object[]{requstReal, ibuServerNetworkResponse, ibuNetworkError, serverCallParams}, this, changeQuickRedirect, false, 16997, new Class[]{IbuRequest.Real.class, IbuServerNetworkResponse.class, IbuNetworkError.class, ServerCallParams.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // The map comes from serverCallParams and is added to the list by reference below. Any
        // later change to it through the params is therefore visible in the record.
        Map<String, Object>serverCallExtraInfos = serverCallParams.getCurrentServerCallExtraInfos();
        // Duration of this attempt, stored as a boxed Long. For example, an attempt started at
        // 3000 and ended at 3180 gives totalTime 180.
        serverCallExtraInfos.put("totalTime", nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getSingleCallStartTimeMillis());
        // A failed attempt records the error's code. Any attempt without an error is recorded as
        // the string 200, without looking at the server's own status.
        if(ibuNetworkError != null){
            serverCallExtraInfos.put("resultCode", ibuNetworkError.getErrorCode());
        }else{
            serverCallExtraInfos.put("resultCode", "200");
        }

        // One entry is added per call of this hook, so three attempts leave three maps in call
        // order.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().callPerformanceList.add(serverCallExtraInfos);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskEachCallServerEndElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskEachCallServerEndCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskCallServerEnd(IbuRequest.Real requstReal, @Nullable IbuServerNetworkResponse ibuServerNetworkResponse, @Nullable IbuNetworkError ibuNetworkError, IbuNetworkRetryParams ibuNetworkRetryParams) {
        if (PatchProxy.proxy(new Object[]{requstReal, ibuServerNetworkResponse, ibuNetworkError, ibuNetworkRetryParams}, this, changeQuickRedirect, false, 16998, new Class[]{IbuRequest.Real.class, IbuServerNetworkResponse.class, IbuNetworkError.class, IbuNetworkRetryParams.class}).isSupported) {
            return;
        }
        // rttMillis below spans from the onTaskCallServerStart mark to now. For example, a mark of
        // 5000 and an end of 5750 gives 750, even when that covers two attempts and the wait
        // between them.
        long nowMillis = SystemClock.elapsedRealtime();
        // Compared with networkTypeStart to see whether the network changed during the call.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().networkTypeEnd = NetworkStateUtil.getNetworkTypeInfo();

        // rtt 从首次发起服务调用开始计时，包含每一次请求及重试之间的间隔耗时
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().rttMillis = nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getServerCallStartTimeMillis();
        // The protocol and retry counts come from the retry params, which are dereferenced without
        // a check and so must be non-null here.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().reqProtocol = ibuNetworkRetryParams.getIbuRequestProtocol();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().retryCount = ibuNetworkRetryParams.getFinalTaskRetryCount();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().connectionRetryCount = ibuNetworkRetryParams.getConnectionRetryCount();

        // Without a response object, the response size, protocol and headers keep their previous
        // values: 0 or null for a fresh record. The response's data array is read without a null
        // check.
        if (ibuServerNetworkResponse != null) {
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().responseSizeBytes = ibuServerNetworkResponse.data.length;
            // The protocol is parsed from the response headers. The same header map is also kept
            // as respHeaders by reference.
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().respProtocol = IbuHttpXHeadHelper.parseIbuResponseProtocolByHead(ibuServerNetworkResponse.headers);
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().respHeaders = ibuServerNetworkResponse.headers;
        }
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskCallServerEndElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskCallServerEndCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));

        // Stored in extras next to the environment entries merged in onTaskAddQueue, so an
        // environment entry with the key retryBehaviour is replaced here.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extras.put("retryBehaviour", ibuNetworkRetryParams.getRetryBehaviour());
    }

    @Override
    public void onTaskDederializeStart(IbuRequest.Real requstReal) {
        if (PatchProxy.proxy(new Object[]{requstReal}, this, changeQuickRedirect, false, 16999, new Class[]{IbuRequest.Real.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // onTaskDeserializeEnd subtracts this mark.
        mIbuIbuNetworkPerformanceWithMiddleData.setDeserializeStartTimeMillis(nowMillis);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskDederializeStartElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskDederializeStartCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
        // Records the same converter-factory class name as reqSerialType, this time for the
        // response side.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().respSerialType = requstReal.getConverterFactory().getClass().getSimpleName();
    }

    @Override
    public void onTaskDeserializeEnd(IbuRequest.Real requstReal, @Nullable Object deserializObject, @Nullable IbuNetworkError ibuNetworkError) {
        if (PatchProxy.proxy(new Object[]{requstReal, deserializObject, ibuNetworkError}, this, changeQuickRedirect, false, 17000, new Class[]{IbuRequest.Real.class, Object.class, IbuNetworkError.class}).isSupported) {
            return;
        }
        long nowMillis = SystemClock.elapsedRealtime();
        // deserializeMillis is written only when an object was produced. After a failed parse it
        // keeps its earlier value, 0 for a fresh record, so no duration is reported for the
        // failure.
        if (deserializObject != null) {
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().deserializeMillis = nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getDeserializeStartTimeMillis();
        }
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskDeserializeEndElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskDeserializeEndCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onTaskAddQueue(IbuRequest.Real requstReal) {
        if (PatchProxy.proxy(new Object[]{requstReal}, this, changeQuickRedirect, false, 16991, new Class[]{IbuRequest.Real.class}).isSupported) {
            return;
        }
        // First hook of a task. It sets the base mark for queueMillis and totalMillis and the
        // wall-clock startTimestamp.
        long nowMillis = SystemClock.elapsedRealtime();
        // The wall clock is read once for startTimestamp. The detail-map entry below reads the
        // clock again, so the two values can differ slightly.
        long nowTimeStamp = System.currentTimeMillis();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().serviceCode = requstReal.getServiceCode();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().businessKey = requstReal.getBusinessKey();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().startTimestamp = nowTimeStamp;
        mIbuIbuNetworkPerformanceWithMiddleData.setStartTimeMillis(nowMillis);
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskAddQueueElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskAddQueueCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
        // Merges only when both the environment getter and its current environment map are
        // non-null.
        if(IbuNetworkProxy.get().getIbuEnvGetter() != null && IbuNetworkProxy.get().getIbuEnvGetter().getCurrentEnv() != null){
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extras.putAll(IbuNetworkProxy.get().getIbuEnvGetter().getCurrentEnv());
        }
    }

    @Override
    public void onTaskRemovedQueue(IbuNetworkResult<?> networkResult) {
        if (PatchProxy.proxy(new Object[]{networkResult}, this, changeQuickRedirect, false, 17001, new Class[]{IbuNetworkResult.class}).isSupported) {
            return;
        }
        // Final hook: it fills in the outcome and total time, attaches a copy of the record as a
        // tag, then reports the live record.
        long nowMillis = SystemClock.elapsedRealtime();
        // responseOrigin is set only when a response object exists. Otherwise it keeps its earlier
        // value.
        if(networkResult.getResponse() != null){
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().responseOrigin = networkResult.getResponse().getIbuResponseFrom();
        }
        // No error counts as success, recorded as code 200 with an empty message.
        if(networkResult.getIbuNetworkError() == null){
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().resultCode = "200";
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().resultMessage = "";
        }else{
            mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().resultCode = networkResult.getIbuNetworkError().getErrorCode();
            // When the error carries extra code text, the message and the extra are joined with a
            // comma and a space. For example, message timeout and extra E1 give "timeout, E1";
            // otherwise the message alone is used.
            if(StringUtil.stringIsEmpty(networkResult.getIbuNetworkError().getErrorCodeExtra())){
                mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().resultMessage = networkResult.getIbuNetworkError().getErrorMessage();
            }else{
                mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().resultMessage = networkResult.getIbuNetworkError().getErrorMessage()+", "+networkResult.getIbuNetworkError().getErrorCodeExtra();
            }
        }
        // Total time from add-queue to removal, covering queueing, serialization, server calls and
        // deserialization. For example, added at 1000 and removed at 1900 gives 900.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().totalMillis = nowMillis - mIbuIbuNetworkPerformanceWithMiddleData.getStartTimeMillis();
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskRemovedQueueElapsedRealtime", String.valueOf(nowMillis));
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().extraPerformanceDetailInfos.put("onTaskRemovedQueueCurrentTimeMillis", String.valueOf(System.currentTimeMillis()));
        // The tag gets a shallow copy taken before the next line. It carries the earlier value of
        // ibuNetworkResult rather than this result, and its list and maps are the same objects as
        // the live record's.
        networkResult.appendTag("ibu.network.performance.trace.datas", mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().newInstance());
        // The live record keeps this result so the reporter can reach it.
        mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance().ibuNetworkResult = networkResult;

        // The tag check uses the IbuRequest returned by origin() on the result's request.
        if (enableTrace(networkResult.getRequest().origin())) {
            doReport(networkResult.getRequest(),mIbuIbuNetworkPerformanceWithMiddleData.getIbuNetworkPerformance());
        }
    }

    /**
     * Replaces the reporter. Runnables already queued by doReport read the field when they
     * execute, so they use the new reporter if they have not run yet.
     */
    public void setNetworkPerformanceReporter(NetworkPerformanceReporter networkPerformanceReporter) {
        this.mNetworkPerformanceReporter = networkPerformanceReporter;
    }

    /**
     * Holds the intermediate start marks, all in SystemClock.elapsedRealtime milliseconds and 0
     * until set, together with the record they feed. Only the record is passed on, to the tag and
     * to the reporter.
     */
    public static class IbuIbuNetworkPerformanceWithMiddleData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Base for both queueMillis and totalMillis, set in onTaskAddQueue.
         */
        private long mStartTimeMillis;
        /**
         * Per-attempt mark, overwritten by each onTaskEachCallServerStart.
         */
        private long mSingleCallStartTimeMillis;
        /**
         * Set in onTaskDederializeStart and read only when a deserialized object is produced.
         */
        private long mDeserializeStartTimeMillis;
        /**
         * Set in onTaskSerializeStart, read in onTaskSerializeEnd.
         */
        private long mSerializeStartTimeMillis;
        /**
         * Base for rttMillis, set in onTaskCallServerStart.
         */
        private long mServerCallStartTimeMillis;
        /**
         * Created in the constructor and never reassigned; every result field the collector writes
         * lands here.
         */
        private IbuNetworkPerformance mIbuNetworkPerformance;

        public IbuIbuNetworkPerformanceWithMiddleData() {
            mIbuNetworkPerformance = new IbuNetworkPerformance();
        }

        public long getStartTimeMillis() {
            return mStartTimeMillis;
        }

        public void setStartTimeMillis(long startTimeMillis) {
            mStartTimeMillis = startTimeMillis;
        }

        public long getSingleCallStartTimeMillis() {
            return mSingleCallStartTimeMillis;
        }

        public void setSingleCallStartTimeMillis(long mSingleCallStartTimeMillis) {
            this.mSingleCallStartTimeMillis = mSingleCallStartTimeMillis;
        }

        public long getServerCallStartTimeMillis() {
            return mServerCallStartTimeMillis;
        }

        public void setServerCallStartTimeMillis(long serverCallStartTimeMillis) {
            mServerCallStartTimeMillis = serverCallStartTimeMillis;
        }

        public long getDeserializeStartTimeMillis() {
            return mDeserializeStartTimeMillis;
        }

        public void setDeserializeStartTimeMillis(long deserializeStartTimeMillis) {
            mDeserializeStartTimeMillis = deserializeStartTimeMillis;
        }

        public void setSerializeStartTimeMillis(long serializeStartTimeMillis) {
            mSerializeStartTimeMillis = serializeStartTimeMillis;
        }

        public long getSerializeStartTimeMillis() {
            return mSerializeStartTimeMillis;
        }

        public IbuNetworkPerformance getIbuNetworkPerformance() {
            return mIbuNetworkPerformance;
        }
    }
    /**
     * Mutable result record whose public fields are written directly by the collector hooks.
     * Durations are in milliseconds and sizes in bytes; numeric fields stay 0 until their hook
     * sets them.
     */
    public static class IbuNetworkPerformance {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public String serviceCode;
        @Nullable
        public String businessKey;
        public String url;
        @Nullable
        public String reqProtocol;
        @Nullable
        public String respProtocol;
        @Nullable
        public Map<String, String> respHeaders;
        /**
         * Wall-clock time taken in onTaskAddQueue, unlike the duration fields, which are
         * differences of elapsedRealtime.
         */
        public long startTimestamp;
        public long queueMillis;
        /**
         * Covers all attempts together. Per-attempt times are kept in callPerformanceList.
         */
        public long rttMillis;
        /**
         * One map per server-call attempt, holding the params' own entries plus totalTime and
         * resultCode.
         */
        public List<Map<String,Object>>callPerformanceList = new ArrayList<Map<String,Object>>(1);
        public long serializeMillis;
        public long deserializeMillis;
        public long totalMillis;
        public long requestSizeBytes;
        public long responseSizeBytes;
        @Nullable
        public String resultCode;
        @Nullable
        public String resultMessage;
        @Nullable
        public String responseOrigin;
        public int retryCount;
        public int connectionRetryCount;
        public String networkTypeStart;
        public String networkTypeEnd;
        public String reqSerialType;
        public String respSerialType;
        /**
         * Environment entries from onTaskAddQueue plus retryBehaviour from onTaskCallServerEnd.
         */
        public Map<String, Object> extras = new ArrayMap<>();
        /**
         * Raw timeline: for each hook, its elapsedRealtime and wall-clock values as strings.
         */
        public Map<String, String> extraPerformanceDetailInfos = new ArrayMap<>();
        /**
         * Set in onTaskRemovedQueue after the tag copy is taken.
         */
        public IbuNetworkResult<?> ibuNetworkResult;

        /**
         * Shallow copy: scalar and String fields are copied by value. respHeaders,
         * callPerformanceList, extras, extraPerformanceDetailInfos and ibuNetworkResult are shared
         * by reference, so writing to one of those maps or the list in either record shows in
         * both.
         */
        public IbuNetworkPerformance newInstance() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17006, new Class[0]);
            if (proxyResult.isSupported) {
                return (IbuNetworkPerformance) proxyResult.result;
            }
            IbuNetworkPerformance newBean = new IbuNetworkPerformance();
            newBean.serviceCode = this.serviceCode;
            newBean.businessKey = this.businessKey;
            newBean.url = this.url;
            newBean.reqProtocol = this.reqProtocol;
            newBean.respProtocol = this.respProtocol;
            newBean.respHeaders = this.respHeaders;
            newBean.startTimestamp = this.startTimestamp;
            newBean.queueMillis = this.queueMillis;
            newBean.rttMillis = this.rttMillis;
            newBean.serializeMillis = this.serializeMillis;
            newBean.deserializeMillis = this.deserializeMillis;
            newBean.totalMillis = this.totalMillis;
            newBean.requestSizeBytes = this.requestSizeBytes;
            newBean.responseSizeBytes = this.responseSizeBytes;
            newBean.resultCode = this.resultCode;
            newBean.resultMessage = this.resultMessage;
            newBean.responseOrigin = this.responseOrigin;
            newBean.retryCount = this.retryCount;
            newBean.connectionRetryCount = this.connectionRetryCount;
            newBean.networkTypeStart = this.networkTypeStart;
            newBean.networkTypeEnd = this.networkTypeEnd;
            newBean.reqSerialType = this.reqSerialType;
            newBean.respSerialType = this.respSerialType;
            newBean.callPerformanceList = this.callPerformanceList;
            newBean.extras = this.extras;
            newBean.extraPerformanceDetailInfos = this.extraPerformanceDetailInfos;
            newBean.ibuNetworkResult = this.ibuNetworkResult;

            return newBean;
        }

    /**
     * Prints every field except ibuNetworkResult. The list and maps print through their own
     * toString.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17005, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "IbuNetworkPerformance{"
                + "serviceCode='" + serviceCode + '\''
                + ", businessKey='" + businessKey + '\''
                + ", url='" + url + '\''
                + ", reqProtocol='" + reqProtocol + '\''
                + ", respProtocol='" + respProtocol + '\''
                + ", respHeaders=" + respHeaders
                + ", startTimestamp=" + startTimestamp
                + ", queueMillis=" + queueMillis
                + ", rttMillis=" + rttMillis
                + ", callPerformanceList=" + callPerformanceList
                + ", serializeMillis=" + serializeMillis
                + ", deserializeMillis=" + deserializeMillis
                + ", totalMillis=" + totalMillis
                + ", requestSizeBytes=" + requestSizeBytes
                + ", responseSizeBytes=" + responseSizeBytes
                + ", resultCode='" + resultCode + '\''
                + ", resultMessage='" + resultMessage + '\''
                + ", responseOrigin='" + responseOrigin + '\''
                + ", retryCount=" + retryCount
                + ", connectionRetryCount=" + connectionRetryCount
                + ", networkTypeStart='" + networkTypeStart + '\''
                + ", networkTypeEnd='" + networkTypeEnd + '\''
                + ", reqSerialType='" + reqSerialType + '\''
                + ", respSerialType='" + respSerialType + '\''
                + ", extras=" + extras
                + ", extraPerformanceDetailInfos=" + extraPerformanceDetailInfos
                + '}';
    }}
}
