/*
 * Rechecks a list of texts against a remote batch language-detection service and splits them into
 * texts the service flags as matching and texts that still fail. recheckByBatch cuts the input
 * into requests of at most 100 texts, builds each body with constructDetectReqEntities and sends
 * it asynchronously through request. Every callback writes per-text match flags into the shared
 * map and counts down the shared latch. combineText then blocks up to 3 seconds on that latch and
 * partitions the original list using the map. The latch and map are created by recheckByBatch, so
 * request relies on them already existing when its callbacks run.
 */
package com.ctrip.ibu.framework.languagedetect.batch;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectLogger;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list given at construction, plus the latch, result map and timestamps of the latest
 * recheckByBatch run.
 */
public class BatchLanguageIdentify {

    /**
     * Static hook read by each PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Relative service path handed to CTHTTPRequest.buildHTTPRequest.
     */
    private final static String URL = "16052/batchLanguageDetect";
    /**
     * Sent by request when neither Env.isProductEnv nor Env.isBaolei is true.
     */
    private final static String TOKEN_DEBUG = "TEST_TOKEN_PLACEHOLDER";
    private final static String TOKEN_PROD = "PROD_TOKEN_PLACEHOLDER";

    /**
     * Its initial count equals the number of requests sent, and each response or error counts it
     * down once, so the await in combineText returns true only after every request has answered.
     */
    private CountDownLatch lock;
    /**
     * Maps detected text to its match flag. It is a plain HashMap when there is one request and a
     * ConcurrentHashMap when several requests are outstanding. A text returned twice keeps the
     * flag written last.
     */
    private Map<String, Boolean> map;
    private long startBatch;
    /**
     * Overwritten by every callback, so it ends up holding the time of the last callback to
     * finish.
     */
    private long endBatch;
    /**
     * Never modified here; the Text.text value of each element is the key looked up in map.
     */
    private final List<Text> originErrorList;

    public BatchLanguageIdentify(List<Text> originErrorList) {
        this.originErrorList = originErrorList;
    }

    /**
     * Waits for the callbacks, then splits originErrorList into batch_ok and batch_left_error.
     * Returns null when no flag arrived or when the wait is interrupted.
     */
    private Map<String, Object> combineText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15135, new Class[]{});
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }

        try {
            // ok is false on a 3-second timeout. The partition still uses whatever flags have
            // arrived, so texts from unanswered requests land in leftErrorList.
            boolean ok = lock.await(3, TimeUnit.SECONDS);
            long cost = 0;
            // Cost is reported only after a callback has set endBatch later than startBatch; for
            // example, start 1000 and end 1450 gives batch_cost 450 ms.
            if (startBatch > 0 && endBatch > startBatch) {
                cost = endBatch - startBatch;
                DetectLogger.getInstance().e("batch cost:" + cost);
            }
            if (map == null || map.isEmpty()) {
                return null;
            }
            List<Text> leftErrorList = new ArrayList<>();
            List<Text> batchOk = new ArrayList<>();
            // A text counts as ok only when its exact string maps to TRUE. A false flag or a
            // missing key, as after a failed request, sends it to leftErrorList.
            for (Text text : originErrorList) {
                if (Boolean.TRUE.equals(map.get(text.text))) {
                    batchOk.add(text);
                } else {
                    leftErrorList.add(text);
                }
            }
            Map<String, Object> info = new HashMap<>();

            DetectLogger.getInstance().e("use_batch_success: " + ok);
            DetectLogger.getInstance().e("batchOK: ");
            for (Text text : batchOk) {
                DetectLogger.getInstance().e(text.toPrint());
            }
            DetectLogger.getInstance().e("leftErrorList: ");
            for (Text text : leftErrorList) {
                DetectLogger.getInstance().e(text.toPrint());
            }

            info.put("batch_left_error", leftErrorList);
            info.put("batch_ok", batchOk);
            info.put("use_batch", ok);
            // batch_cost is left out of the result when it is 0.
            if (cost > 0) {
                info.put("batch_cost", cost);
            }
            return info;
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * Builds one JSON object per text, in list order, carrying the text and the shared locale. If
     * a put throws JSONException, that text is left out of the array.
     */
    private JSONArray constructDetectReqEntities(List<Text> textList, String currentLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textList, currentLocal}, this, changeQuickRedirect, false, 15133, new Class[]{List.class, String.class});
        if (result.isSupported) {
            return (JSONArray) result.result;
        }
        final JSONArray langDetectReqEntities = new JSONArray();
        for (Text text : textList) {
            JSONObject detectText = new JSONObject();
            try {
                detectText.put("detectText", text.text);
                detectText.put("locale", currentLocal);
                langDetectReqEntities.put(detectText);
            } catch (JSONException e) {
            }
        }
        return langDetectReqEntities;
    }

    /**
     * Blocks the calling thread for up to about 3 seconds. Returns combineText's map, or null for
     * a null or empty input list.
     */
    public Map<String, Object> recheckByBatch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15136, new Class[]{});
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }

        startBatch = System.currentTimeMillis();
        // Underscores become hyphens, so a locale such as en_US is sent as en-US.
        final String currentLocal = IBULocaleManager.getInstance().getCurrentLocale().getLocale().replace("_", "-");

        if (originErrorList == null || originErrorList.isEmpty()) {
            return null;
        }
        // Up to 100 texts go out as one request with a latch count of 1.
        if (originErrorList.size() <= 100) {
            lock = new CountDownLatch(1);
            map = new HashMap<>();
            final JSONArray langDetectReqEntities = constructDetectReqEntities(originErrorList, currentLocal);
            request(langDetectReqEntities);
        } else {
            // Split into requests of at most 100 texts each
            int batchCount = (originErrorList.size() + 99) / 100;
            lock = new CountDownLatch(batchCount);
            map = new ConcurrentHashMap<>();
            for (int i = 0; i < batchCount; i++) {
                // subList returns views of originErrorList, each holding at most 100 texts.
                final JSONArray langDetectReqEntities = constructDetectReqEntities(originErrorList.subList(i * 100, Math.min((i + 1) * 100, originErrorList.size())), currentLocal);
                request(langDetectReqEntities);
            }
        }
        // Called only after all requests have been sent, so the latch already has its full count.
        return combineText();
    }

    /**
     * Sends one batch asynchronously. Its callback records flags in map and releases one latch
     * count, whatever the outcome.
     */
    public void request(JSONArray langDetectReqEntities) {
        if (PatchProxy.proxy(new Object[]{langDetectReqEntities}, this, changeQuickRedirect, false, 15134, new Class[]{JSONArray.class}).isSupported) {
            return;
        }
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("langDetectReqEntities", langDetectReqEntities);
            String token = Env.isProductEnv() || Env.isBaolei() ? TOKEN_PROD : TOKEN_DEBUG;
            requestBody.put("token", token);
            // Only LANGUAGE detection is requested, which is the type onResponse later filters on.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("LANGUAGE");
            requestBody.put("detectTypes", jsonArray);
            JSONObject extraInfo = new JSONObject();
            extraInfo.put("includeEnglish", true);
            extraInfo.put("japaneseIncludeChinese", true);
            requestBody.put("extraInfo", extraInfo);
        } catch (JSONException e) {
        }
        // BatchResult.class tells the client which type to build responseBean as.
        CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(URL, requestBody,
                BatchResult.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SOA20-Client-AppId", "APP_ID_PLACEHOLDER");
        request.httpHeaders(headers);
        CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<BatchResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(CTHTTPResponse<BatchResult> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15137, new Class[]{CTHTTPResponse.class}).isSupported) {
                    return;
                }
                // Flags are recorded only for HTTP 200 with body status 1. Any other response
                // still falls through to countDown, so combineText is not held until its timeout.
                if (response.statusCode == 200) {
                    if (response.responseBean != null && response.responseBean.getStatus() == 1) {
                        List<BatchResult.LangDetectResEntitiesBean> list = response.responseBean.getLangDetectResEntities();
                        for (BatchResult.LangDetectResEntitiesBean langDetectResEntitiesBean : list) {
                            List<BatchResult.LangDetectResEntitiesBean.DetectInfosBean> detectInfosBeans =
                                    langDetectResEntitiesBean.getDetectInfos();
                            for (BatchResult.LangDetectResEntitiesBean.DetectInfosBean detectInfosBean : detectInfosBeans) {
                                // Only LANGUAGE entries are stored. If a text carries several
                                // LANGUAGE entries, the last one wins.
                                if (detectInfosBean.getType().equals("LANGUAGE")) {
                                    map.put(langDetectResEntitiesBean.getDetectText(), detectInfosBean.isMatch());
                                }
                            }
                        }
                    }
                }
                lock.countDown();
                endBatch = System.currentTimeMillis();
            }

            @Override
            public void onError(CTHTTPError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15138, new Class[]{CTHTTPError.class}).isSupported) {
                    return;
                }
                // A failed request still frees its latch slot. Its texts get no map entry and end
                // up in batch_left_error.
                lock.countDown();
                endBatch = System.currentTimeMillis();
            }
        });
    }
}
