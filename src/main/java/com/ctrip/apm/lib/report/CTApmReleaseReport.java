/*
 * Receives APM events and forwards them. App size, leaks and page loads become trace events tagged
 * with the app id. A block is first saved to a file. Every stored block file, including ones left
 * from earlier calls, is then read, deleted, decoded and posted over HTTP, but only while the APM
 * monitor is enabled. Each upload outcome is logged as a success or fail record.
 */
package com.ctrip.apm.lib.report;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.internal.modules.appsize.AppSizeInfo;
import cn.hikyson.godeye.core.internal.modules.leakdetector.LeakQueue;
import cn.hikyson.godeye.core.internal.modules.leakdetector.LeakRefInfo;
import cn.hikyson.godeye.core.internal.modules.pageload.PageInfo;

import com.ctrip.apm.lib.AppHolder;
import com.ctrip.apm.lib.ApmLog;
import com.ctrip.apm.lib.core.block.CTBlockInfo;
import com.ctrip.apm.lib.core.pageload.CTPageLoadInfo;
import com.ctrip.apm.lib.report.block.MCDBlockInfoPayload;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.gson.Gson;

import app.analytics.HttpClientHolder;
import app.block.storage.BlockFileStore;
import io.FileIo;
import io.FileUtils2;
import io.GsonProvider;
import monitor.ApmMonitorHolder;
import network.NetworkClient;
import app.payload.BlockPayloadEncoder;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class CTApmReleaseReport extends ReportEventAdapter {

    /**
     * Fetched lazily on the first upload and reused afterwards. It is not synchronized.
     */
    private NetworkClient networkClient;

    public CTApmReleaseReport(String appId) {
        super(appId);
    }

    @Override
    public void onReportAppSize(AppSizeInfo resp) {
        ApmLog.logWithValues("%s onReportAppSize:%s", getClass().getSimpleName(), resp);
        Map<String, Object> traceExtMap = new HashMap<String, Object>();
        traceExtMap.put("cacheSize", resp.cacheSize);
        traceExtMap.put("dataSize", resp.dataSize);
        traceExtMap.put("codeSize", resp.codeSize);
        traceExtMap.put("appId", getAppId());
        UBTMobileAgent.getInstance().trace("ibu.apm.app.size", traceExtMap);
    }

    @Override
    public void onReportBlock(CTBlockInfo ctBlockInfo) {
        ApmLog.logWithValues("%s onReportBlock:%s", getClass().getSimpleName(), ctBlockInfo);
        try {
            // Files are listed before the current block is saved, so the new file is appended
            // explicitly. The returned list must be modifiable.
            List<File> blockFiles = BlockFileStore.listBlockFiles(AppHolder.application);

            // 数据处理
            if (ctBlockInfo != null) {
                MCDBlockInfoPayload currentBlockInfo = MCDBlockInfoPayload.convertCTBlockInfo(getAppId(), ctBlockInfo, AppHolder.application);
                File savedFile = BlockFileStore.saveBlock(AppHolder.application, currentBlockInfo);
                // If saving fails, the current block is not uploaded in this round.
                if (savedFile != null) {
                    blockFiles.add(savedFile);
                }
            }

            // 数据上报
            for (File file : blockFiles) {
                // A file is deleted right after it is read, before any upload. Failed, skipped or
                // unparsable blocks are therefore not retried.
                MCDBlockInfoPayload mcdBlockInfoPayload = convertToBlockWithBaseInfo(FileIo.readBytes(file));
                FileUtils2.delete(file);
                if (mcdBlockInfoPayload == null) {
                    continue;
                }
                byte[] payloadBytes = BlockPayloadEncoder.toPayloadBytes(mcdBlockInfoPayload);
                // Uploads only when the monitor reports it is enabled. Otherwise the block is
                // logged as failed with a message.
                boolean inForeground = ApmMonitorHolder.getInstance().isEnabled();
                if (inForeground) {
                    if (networkClient == null) {
                        networkClient = HttpClientHolder.getHttpClient();
                    }
                    // The JSON payload bytes are posted and a boolean result is returned. Only
                    // `true` counts as success.
                    boolean success = networkClient.post("https://m.report-service.example/restapi/soa2/11600/collectAnrMsg"
                            , "application/json;charset=utf-8"
                            , payloadBytes);
                    if (success) {
                        traceReportBlockSuccess(mcdBlockInfoPayload);
                    } else {
                        traceReportBlockFail(mcdBlockInfoPayload, "请求失败");
                    }
                } else {
                    traceReportBlockFail(mcdBlockInfoPayload, "App在后台，不上报");
                }
            }
        } catch (Exception e) {
            // An exception stops the loop. Files not yet reached stay on disk for the next call.
            // The log has no payload, so only the message and `result` are recorded.
            traceReportBlockFail(null, e.getMessage());
        }
    }

    @Nullable
    private static MCDBlockInfoPayload convertToBlockWithBaseInfo(byte[] payloadBytes) {
        try {
            String payloadString = new String(payloadBytes, StandardCharsets.UTF_8);
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(payloadString, MCDBlockInfoPayload.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * `appId`, `blockTimeMillis` and the device fields are added only when a payload exists. For
     * example, the exception path yields just `message` and `result=fail`. A missing `clientCode`
     * or `deviceId` is recorded as "".
     */
    private void traceReportBlockFail(@Nullable MCDBlockInfoPayload blockPayload, String message) {
        Map<String, Object> traceExtMap = new HashMap<String, Object>();
        if (blockPayload != null) {
            traceExtMap.put("appId", getAppId());
            traceExtMap.put("blockTimeMillis", blockPayload.blockTimeMillis);
            Map<String, Object> deviceInfo = blockPayload.deviceInfo;
            if (deviceInfo != null) {
                Object clientCode = deviceInfo.get("clientCode");
                Object deviceId = blockPayload.deviceInfo.get("deviceId");
                traceExtMap.put("clientCode", clientCode == null ? "" : clientCode);
                traceExtMap.put("deviceId", deviceId == null ? "" : deviceId);
            }
        }
        traceExtMap.put("message", message);
        traceExtMap.put("result", "fail");
        ApmLog.logMap("ibu.apm.block.report", traceExtMap);
    }

    /**
     * Same record as the fail case but without a message. `result` is set to success.
     */
    private void traceReportBlockSuccess(MCDBlockInfoPayload blockPayload) {
        Map<String, Object> traceExtMap = new HashMap<String, Object>();
        if (blockPayload != null) {
            traceExtMap.put("appId", getAppId());
            traceExtMap.put("blockTimeMillis", blockPayload.blockTimeMillis);
            Map<String, Object> deviceInfo = blockPayload.deviceInfo;
            if (deviceInfo != null) {
                Object clientCode = deviceInfo.get("clientCode");
                Object deviceId = blockPayload.deviceInfo.get("deviceId");
                traceExtMap.put("clientCode", clientCode == null ? "" : clientCode);
                traceExtMap.put("deviceId", deviceId == null ? "" : deviceId);
            }
        }
        traceExtMap.put("result", "success");
        ApmLog.logMap("ibu.apm.block.report", traceExtMap);
    }

    @Override
    public void onReportInstalled() {
        // The parent install runs first, then the APM monitor is installed with the application.
        super.onReportInstalled();
        ApmMonitorHolder.getInstance().install(AppHolder.application);
    }

    @Override
    public void onReportLeak(LeakQueue.LeakMemoryInfo leakMemoryInfo) {
        ApmLog.logWithValues("%s onReportLeak:%s", getClass().getSimpleName(), leakMemoryInfo);
        // Nothing is traced when the info or its extra map is null. `leakRefInfo` itself is
        // assumed non-null.
        if (leakMemoryInfo == null) {
            return;
        }
        LeakRefInfo leakRef = leakMemoryInfo.leakRefInfo;
        Map<String, String> extraInfo = leakRef.getExtraInfo();
        if (extraInfo == null) {
            return;
        }

        String pageId = extraInfo.get("pageId");
        String leakClassName = extraInfo.get("className");

        Map<String, Object> traceExtMap = new HashMap<String, Object>();
        traceExtMap.put("leakPageId", pageId);
        traceExtMap.put("leakClassName", leakClassName);
        traceExtMap.put("appId", getAppId());
        UBTMobileAgent.getInstance().trace("ibu.apm.memory.leak", traceExtMap);
    }

    @Override
    public void onReportPageLoad(CTPageLoadInfo pageLoadInfo) {
        ApmLog.logWithValues("%s onReportPageLoad:%s", getClass().getSimpleName(), pageLoadInfo);
        // The info, its page and the page's extra map must all be non-null, or nothing is traced.
        if (pageLoadInfo == null) {
            return;
        }

        PageInfo pageInfo = pageLoadInfo.pageInfo;
        if (pageInfo == null) {
            return;
        }

        Map<String, String> extraMap = pageLoadInfo.pageInfo.extraInfo;
        if (extraMap == null) {
            return;
        }

        String pageId = extraMap.get("pageId");
        Map<String, Object> traceExtMap = new HashMap<String, Object>();
        traceExtMap.put("appId", getAppId());
        traceExtMap.put("page.id", pageId);
        // The page hash code is sent as a string.
        traceExtMap.put("page.ref", String.valueOf(pageLoadInfo.pageInfo.pageHashCode));
        traceExtMap.put("page.class", pageLoadInfo.pageInfo.pageClassName);
        traceExtMap.put("page.draw.end", pageLoadInfo.drawTime);
        traceExtMap.put("page.load.end", pageLoadInfo.loadTime);
        if (pageLoadInfo.drawHeap > 0) {
            // The heap value is divided by 1024 and rounded to two decimals. For example, 123456
            // gives 120.5625, then ×100 gives 12056.25, which rounds to 12056, so 120.56 is sent.
            traceExtMap.put("page.memory.draw.end", Math.round((double) pageLoadInfo.drawHeap / 1024 * 100) / (double) 100);
        }
        if (pageLoadInfo.loadHeap > 0) {
            // Same scaling as the draw-end value, and the key is likewise only added when the
            // reading is positive.
            traceExtMap.put("page.memory.load.end", Math.round((double) pageLoadInfo.loadHeap / 1024 * 100) / (double) 100);
        }
        UBTMobileAgent.getInstance().trace("ibu.apm.page.load", traceExtMap);
    }
}
