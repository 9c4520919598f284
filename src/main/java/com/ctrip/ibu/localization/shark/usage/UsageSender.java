/*
 * Uploads recorded Shark key usage in batches. triggerDispatch queues sendTask, which uses the
 * stored count and the last send timestamp to decide whether a batch is due. uploadModels turns
 * the batch into a JSON body via UsageSenderConvert and posts it through the configured network
 * proxy. A successful post flushes the batch from UsageDataSet and runs checkUsageCycle, which
 * closes a reporting cycle older than seven days. UsageDataSet holds all counts and timestamps;
 * the sender keeps only its singleton.
 */
package com.ctrip.ibu.localization.shark.usage;

import android.net.Uri;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.network.NetworkCallBack;
import com.ctrip.ibu.localization.network.SharkHeadHelper;
import com.ctrip.ibu.localization.network.SharkUrls;
import com.ctrip.ibu.localization.shark.dao.usage.SharkUsage;
import com.ctrip.ibu.localization.shark.util.SharkCoreThread;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货架打点使用器，七天进行一次上传，上传条数超过300进行一次上传
 */
public class UsageSender {
    /**
     * This is both the upload threshold and the batch size. With fewer than 300 stored records an
     * upload happens only in an expired cycle, and each upload asks modelsForCount for 300.
     */
    private static final int MIN_UPLOAD_COUNT = 300;
    /**
     * Seven days in seconds, 604800. This matches currentTimeMillis() / 1000 and the timestamp
     * saved by refreshSendedTimestamp.
     */
    private static final int MAX_SENDER_INTERVAL = 7 * 24 * 60 * 60;
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final UsageSender sInstance = new UsageSender();

    private UsageSender() {

    }

    private void checkUsageCycle() {
        // When the patch proxy reports isSupported, a patch has handled the call and the body is
        // skipped. The same guard opens the runnables, the callback and the other methods here
        // except getInstance.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16485, new Class[0]).isSupported) {
            return;
        }

        SharkCoreThread.getSingleThread().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16491, new Class[0]).isSupported) {
                    return;
                }

                long current = System.currentTimeMillis() / 1000L;
                long last = UsageDataSet.getInstance().getLatestSendTimeStamp();
                // A negative stored timestamp skips this step. Example: last 1000 and current
                // 606000 give 605000 > 604800, so the cycle closes.
                if (last >= 0 && current - last > MAX_SENDER_INTERVAL) {
                    Map<String, Object> msg = new HashMap<>();
                    msg.put("lastCycleUsed", UsageDataSet.getInstance().getUsedCountSync(last, current));
                    msg.put("lastCycleUpload", UsageDataSet.getInstance().getSendCountSync(last, current));
                    Shark.getConfiguration().getLog().trace("ibu.l10n.shark.usage.upload.rate", msg);
                    // Moving the timestamp after both counts are read starts the next cycle.
                    // Without it, each later upload would report the same window again.
                    UsageDataSet.getInstance().refreshSendedTimestamp(current);
                }
            }
        });
    }

    public static UsageSender getInstance() {
        return sInstance;
    }

    /**
     * The order of checks matters: an empty store stops, an expired cycle forces an upload
     * whatever the count, and otherwise fewer than 300 records stops. Example: 120 records eight
     * days after the last send go up; 120 records two days after do not.
     */
    private void sendTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16483, new Class[0]).isSupported) {
            return;
        }

        SharkCoreThread.getUsageDataSetThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16489, new Class[0]).isSupported) {
                    return;
                }

                long count = UsageDataSet.getInstance().count();
                long last = UsageDataSet.getInstance().getLatestSendTimeStamp();
                // This is checked first, so an empty store is never posted and an expired cycle
                // stays open until a later successful upload.
                if (count == 0) {
                    LogcatUtil.d("SharkUsageUpload", "Shark Key 使用率条数为0，不进行上报");
                    return;
                } else if (last >= 0 && System.currentTimeMillis() / 1000L - last > MAX_SENDER_INTERVAL) {
                    LogcatUtil.d("SharkUsageUpload", "Shark Key 超过清空周期，强制进行上报");
                } else if (count < MIN_UPLOAD_COUNT) {
                    LogcatUtil.d("SharkUsageUpload", "Shark Key 当前使用数量 " + count + " 不足 " + MIN_UPLOAD_COUNT + " ， 中止上报");
                    return;
                }

                LogcatUtil.d("SharkUsageUpload", "Shark Key 上报开始...");
                // Kept final so the callback flushes exactly this batch.
                final Set<SharkUsage> models = UsageDataSet.getInstance().modelsForCount(MIN_UPLOAD_COUNT);
                uploadModels(models);
            }
        });
    }

    private void uploadModels(final Set<SharkUsage> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 16484, new Class[]{Set.class}).isSupported) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            UsageSenderConvert convert = new UsageSenderConvert(models);
            ArrayList<UsageSenderConvert.UsageSenderRequestSerialization> usageList = convert.getUsageList();
            JSONArray jsonArray = new JSONArray();
            for (UsageSenderConvert.UsageSenderRequestSerialization serialization : usageList) {
                jsonArray.put(serialization.toJson());
            }
            json.put("keys", jsonArray);
            json.put("appID", Shark.getConfiguration().getDefaultAppid());
            json.put("head", SharkHeadHelper.getJsonHead());
            json.put("eventTime", System.currentTimeMillis());
            Uri uri = Uri.parse(SharkUrls.getReportUsageUrl());

            Map<String, String> extras = new HashMap<>();
            extras.put("serviceCode", "16250");
            extras.put("businessKey", "reportRecentUsedKey");
            Shark.getConfiguration().getNetworkProxy().postRequest(json, uri, new NetworkCallBack() {
                @Override
                public void onResult(boolean isSuccess, @NotNull JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 16490, new Class[]{Boolean.TYPE, JSONObject.class}).isSupported) {
                        return;
                    }

                    // Only success removes the batch; after a failure the records stay and go out
                    // on a later trigger.
                    if (isSuccess) {
                        // 上报成功，清除本地数据，查看是否需要生成新周期/周期更新
                        UsageDataSet.getInstance().flush(models);
                        checkUsageCycle();
                    }

                    Map<String, Object> msg = new HashMap<>();
                    msg.put("result", isSuccess ? "success" : "failed");
                    Shark.getConfiguration().getLog().debugTrace("ibu.l10n.shark.usage.upload", msg);
                    LogcatUtil.i("SharkUsageUploadResult", msg.toString());
                }
            }, extras);
        } catch (JSONException e) {
            // Nothing is posted on a JSON failure, so the records remain stored.
            Shark.getConfiguration().getLog().report("ibu.l10n.shark.usage.upload.exception", e);
        }
    }

    /**
     * 主动触发投递
     */
    public void triggerDispatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16486, new Class[0]).isSupported) {
            return;
        }

        // Only queues the work; the caller returns before any counting or network call.
        sendTask();
    }
}
