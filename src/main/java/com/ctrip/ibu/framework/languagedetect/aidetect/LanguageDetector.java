/*
 * Runs on-device language identification over collected screen texts and reports how many are in
 * the app's current language. processLanguageDetect checks whether the TFLite module is available
 * and caches the answer, then processDetect hands detect to a background pool. detect makes two ML
 * Kit passes: identifyLanguage on every text, then identifyPossibleLanguages only on texts whose
 * best guess differs from the app language, blocking on a latch after each pass. printTextList
 * then sorts every text by type and outcome, notifies registered listeners with the visible
 * mismatches and builds the map that detect reports as a trace. updateConfig can replace the
 * configuration and the identifier at any time.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.ctrip.ibu.framework.languagedetect.base.TextCategory;
import com.ctrip.ibu.framework.languagedetect.base.TextCollector;
import com.ctrip.ibu.framework.languagedetect.batch.BatchLanguageIdentify;
import com.ctrip.ibu.framework.languagedetect.provider.Config;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tflite.java.TfLite;
import com.google.gson.Gson;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.feature.DynamicSdkLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LanguageDetector {

    /**
     * Caches Holder.INSTANCE; since the JVM guards Holder's class initialisation, every caller
     * gets the same detector even if two threads race on this unsynchronized field.
     */
    private static LanguageDetector instance;
    private final ThreadFactory namedThreadFactory = new NamedThreadFactory("language-detect-%d");
    /**
     * Core size 1 with an unbounded LinkedBlockingQueue means the pool never grows past one
     * thread, so detection runs and the identifier close queued by updateConfig execute one at a
     * time, in submission order.
     */
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1 + 2, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), namedThreadFactory);
    /**
     * Trace key for the module-availability outcome logged in processLanguageDetect; the result
     * key below is used for the full report in detect, only when shouldReport is set.
     */
    private static final String O_AI_LANGUAGE_DETECT_AVAILABLE = "o_ai_language_detect_available";
    private static final String O_AI_LANGUAGE_DETECT_RESULT = "o_ai_language_detect_result";

    public static LanguageDetector getInstance() {
        if (instance == null) {
            instance = Holder.INSTANCE;
        }
        return instance;
    }

    public static class Holder {
        private static final LanguageDetector INSTANCE = new LanguageDetector();

        private Holder() {
        }
    }

    private LanguageDetector() {
        // Falls back to a default Config when DetectConfigUtil has none, so mConfig is never null
        // after construction.
        Config config = DetectConfigUtil.getConfig();
        mConfig = config == null ? new Config() : config;
        // The identifier reports only languages at or above confidenceRate; a text whose best
        // language falls below it comes back from identifyLanguage as und.
        LanguageIdentificationOptions options =
                new LanguageIdentificationOptions.Builder()
                        .setConfidenceThreshold(mConfig.confidenceRate)
                        .build();
        languageIdentifier = LanguageIdentification.getClient(options);
    }

    /**
     * Replaced by updateConfig; detect and possibleDetect read this field each time they start a
     * request.
     */
    private LanguageIdentifier languageIdentifier;
    private Config mConfig;

    private void detect(List<Text> textList, Map<String, Object> resultMap, DetectProcess.CaptureResult captureResult) {
        // Runs on the pool thread and blocks it twice. Play services Task listeners added without
        // an executor fire on the main thread, so the callbacks below append to these plain
        // ArrayLists one at a time, and running detect on the main thread would stall in await
        // with the callbacks unable to run. Each text counts the first latch down exactly once,
        // from either its success or its failure listener; an empty textList makes await return at
        // once.
        long start = System.currentTimeMillis();
        CountDownLatch countDownLatch = new CountDownLatch(textList.size());
        List<Text> detectList = new ArrayList<>();
        List<Text> exceptionList = new ArrayList<>();
        String appLanguageCode = IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode();
        // Counters used only to number log lines in checkReferLanguageBody: slots 0 to 3 count und
        // results for types 0, 2, 1 and 4, slot 4 counts mismatches, slot 5 matches and slot 6
        // matches of type 0.
        int[] checkInt = new int[]{0, 0, 0, 0, 0, 0, 0};
        for (Text text : textList) {
            OnSuccessListener<String> onSuccessListener = languageCode -> checkReferLanguage(text, checkInt, appLanguageCode, detectList, countDownLatch, languageCode);
            languageIdentifier.identifyLanguage(text.text).addOnSuccessListener(onSuccessListener).addOnFailureListener(e -> {
                // A text that fails here never enters detectList, so it gets no second pass, and
                // its non-empty errorReason makes printTextList count it as an exception.
                exceptionList.add(text);
                text.errorReason = e.getMessage();
                countDownLatch.countDown();
            });
        }
        try {
            // An interrupt only ends the wait early; processing goes on with whatever results have
            // arrived.
            countDownLatch.await();
        } catch (InterruptedException interruptedException) {
        }
        long end = System.currentTimeMillis();
        long detectCost = end - start;
        DetectLogger.getInstance().e(String.format("detect cost: %s ms", detectCost));

        // Sized from detectList after the first pass has finished filling it; possibleDetect
        // counts this latch down and waits on it itself, so the await below normally returns
        // immediately.
        CountDownLatch countDownLatch2 = new CountDownLatch(detectList.size());
        start = System.currentTimeMillis();
        possibleDetect(detectList, appLanguageCode, countDownLatch2, exceptionList);
        try {
            countDownLatch2.await();
        } catch (InterruptedException interruptedException) {
        }
        end = System.currentTimeMillis();

        // Runs once both passes have filled referLanguageCode, possibleLanguage and errorReason,
        // and before printTextList tallies them.
        TextCategory.recheckError(textList);
        Map<String, Object> logMap = printTextList(textList, captureResult);

        // Caller-supplied entries overwrite printTextList keys of the same name, and the cost and
        // config entries put afterwards overwrite both.
        logMap.putAll(resultMap);
        logMap.put("possible_detect_cost", end - start);
        logMap.put("detect_cost", detectCost);
        logMap.put("confidence", mConfig.confidenceRate);
        Gson gson = new Gson();
        // Holds texts whose identification failed in either pass.
        logMap.put("exception_list", gson.toJson(exceptionList));
        logMap.put("languageDetectForce", LanguageDetectManager.getInstance().mConfig.forceEnable?1:0);
        // Local DetectLogger output happens regardless; only the remote trace depends on
        // shouldReport.
        if (mConfig.shouldReport) {
            UBTLogUtil.logDevTrace(O_AI_LANGUAGE_DETECT_RESULT, logMap);
        }
        DetectLogger.getInstance().e(String.format("possibleDetect cost: %s ms", end - start));
        LanguageDetectManager.getInstance().getDetectProcess().resetPageId();
    }

    /**
     * Public entry used as the first-pass success callback; it delegates unchanged to
     * checkReferLanguageBody.
     */
    public static void checkReferLanguage(Text text, int[] checkInt, String appLanguageCode, List<Text> detectList, CountDownLatch countDownLatch2, String languageCode) {
        checkReferLanguageBody(text, checkInt, appLanguageCode, detectList, countDownLatch2, languageCode);
    }

    /**
     * Classifies one first-pass result: und is only counted per text type for logging, a code
     * other than the app language queues the text in detectList for the possible-language pass,
     * and a matching code is counted as correct. Example: with app code en, a result fr lands in
     * detectList and a result en bumps slot 5. The latch is counted down on every path, including
     * und for types outside 0, 1, 2 and 4.
     */
    private static void checkReferLanguageBody(Text text, int[] checkInt, String appLanguageCode, List<Text> detectList, CountDownLatch countDownLatch2, String languageCode) {
        // Stored before branching so printTextList can later tell und, match and mismatch apart.
        text.referLanguageCode = languageCode;
        if (languageCode.equals("und")) {
            if (text.type == 0) {
                checkInt[0]++;
                DetectLogger.getInstance()
                        .i(String.format("[%s] Can't identify language: %s", checkInt[0], text.text));
            } else if (text.type == 2) {
                checkInt[1]++;
                DetectLogger.getInstance().i(String.format("[%s] Can't identify empty word", checkInt[1]));
            } else if (text.type == 1) {
                checkInt[2]++;
                DetectLogger.getInstance().i(String.format("[%s] Can't identify iconFont", checkInt[2]));
            } else if (text.type == 4) {
                checkInt[3]++;
                DetectLogger.getInstance().i(String.format("[%s] Can't identify number", checkInt[3]));
            }
        } else if (!languageCode.equals(appLanguageCode)) {
            checkInt[4]++;
            detectList.add(text);
            DetectLogger.getInstance().e((String.format("[%s] Detect wrong language code: %s, refer code: %s, correct code should be: %s",
                    checkInt[4], text.text, languageCode, appLanguageCode)));
        } else {
            checkInt[5]++;
            if (text.type == 0) {
                checkInt[6]++;
            }
        }
        countDownLatch2.countDown();
    }

    /**
     * 输出possible检测结果
     *
     * @param found   matchList
     * @param noFound unfindList
     */
    private void printPossibleResult(List<Text> found, List<Text> noFound) {
        // Logs a per-type match rate for the second pass: match is the found count and total is
        // found plus notFound for that type. Example: 3 normal texts found and 1 not found logs
        // normal text match rate 3/4. Each get below is non-null because printPossibleTextList
        // stores all four categories even when empty, and a rate is logged only for types with at
        // least one text.
        DetectLogInfo visibleInfo = new DetectLogInfo(0);
        DetectLogInfo empty = new DetectLogInfo(2);
        DetectLogInfo iconFont = new DetectLogInfo(1);
        DetectLogInfo number = new DetectLogInfo(4);
        Map<Integer, List<Text>> foundMap = printPossibleTextList(found, true);
        Map<Integer, List<Text>> unFoundMap = printPossibleTextList(noFound, false);
        visibleInfo.match.total = foundMap.get(0).size();
        empty.match.total = foundMap.get(2).size();
        iconFont.match.total = foundMap.get(1).size();
        number.match.total = foundMap.get(4).size();
        visibleInfo.total.total = foundMap.get(0).size() + unFoundMap.get(0).size();
        empty.total.total = foundMap.get(2).size() + unFoundMap.get(2).size();
        iconFont.total.total = foundMap.get(1).size() + unFoundMap.get(1).size();
        number.total.total = foundMap.get(4).size() + unFoundMap.get(4).size();
        if (visibleInfo.total.total > 0) {
            DetectLogger.getInstance().e(String.format("[possible detect] normal text match rate %s/%s", visibleInfo.match.total, visibleInfo.total.total));
        }
        if (empty.total.total > 0) {
            DetectLogger.getInstance().e(String.format("[possible detect] empty text match rate %s/%s", empty.match.total, empty.total.total));
        }
        if (iconFont.total.total > 0) {
            DetectLogger.getInstance().e(String.format("[possible detect] iconFont text match rate %s/%s", iconFont.match.total, iconFont.total.total));
        }
        if (number.total.total > 0) {
            DetectLogger.getInstance().e(String.format("[possible detect] number text match rate %s/%s", number.match.total, number.total.total));
        }
    }

    private void possibleDetect(List<Text> detectList, String appLanguageCode, CountDownLatch countDownLatch2, List<Text> exceptionList) {
        // A text goes to found when any candidate tag equals appLanguageCode exactly, and
        // possibleLanguage then holds that candidate; otherwise it goes to noFound. As in detect,
        // the callbacks arrive on the main thread, so the shared lists and counters are updated
        // one at a time.
        long start = System.currentTimeMillis();
        // Slot 0 counts matched candidates and slot 1 unmatched texts, only to number log lines.
        int[] checkInt = new int[]{0, 0};
        List<Text> found = new ArrayList<>();
        List<Text> noFound = new ArrayList<>();
        for (Text text : detectList) {
            OnSuccessListener<List<IdentifiedLanguage>> onSuccessListener = new OnSuccessListener<List<IdentifiedLanguage>>() {
                @Override
                public void onSuccess(List<IdentifiedLanguage> identifiedLanguages) {
                    List<String> allDetectLanguage = new ArrayList<>();
                    boolean matchLanguage = false;
                    List<Text.PossibleLanguage> possibleLanguageList = new ArrayList<>();
                    for (IdentifiedLanguage identifiedLanguage : identifiedLanguages) {
                        Text.PossibleLanguage possibleLanguage = new Text.PossibleLanguage(identifiedLanguage.getLanguageTag(), identifiedLanguage.getConfidence());
                        if (appLanguageCode.equals(identifiedLanguage.getLanguageTag())) {
                            matchLanguage = true;
                            checkInt[0]++;
                            text.possibleLanguage = possibleLanguage;
                            DetectLogger.getInstance().i((String.format("[%s] %s, type: %s, detect possible language", checkInt[0], text.text, text.type)));
                        }
                        possibleLanguageList.add(possibleLanguage);
                        // The same list object is assigned on every iteration, so after the loop
                        // it holds every candidate; a text with an empty candidate list keeps its
                        // earlier referPossibleLanguage.
                        text.referPossibleLanguage = possibleLanguageList;
                        allDetectLanguage.add(identifiedLanguage.getLanguageTag());
                    }
                    if (!matchLanguage) {
                        checkInt[1]++;
                        noFound.add(text);
                        DetectLogger.getInstance().i((String.format("[%s] %s, type: %s, Can't detect possible language in %s", checkInt[1], text.text, text.type, Arrays.toString(allDetectLanguage.toArray()))));
                    } else {
                        found.add(text);
                    }
                    // Counted down once per success whether or not a candidate matched; the
                    // failure listener counts down instead, so each text releases the latch
                    // exactly once.
                    countDownLatch2.countDown();
                }
            };
            languageIdentifier.identifyPossibleLanguages(text.text)
                    .addOnSuccessListener(onSuccessListener)
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // On failure possibleLanguage stays unset, and the text is
                                    // reported through exceptionList and errorReason.
                                    exceptionList.add(text);
                                    text.errorReason = e.getMessage();
                                    countDownLatch2.countDown();
                                }
                            });
        }
        try {
            // This is the wait that actually blocks for the second pass; unlike in detect, an
            // interrupt here is rethrown unchecked and ends the detect task.
            countDownLatch2.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        long end = System.currentTimeMillis();
        DetectLogger.getInstance().e(String.format("possibleDetect cost %s", end - start));

        printPossibleResult(found, noFound);
    }

    private String printCheckResult(DetectLogInfo detectLogInfo) {
        // One summary line per type built from logDetectDetails, shaped like
        // name===>total:10(7/3)[und:1(1/0) ,match:6(5/1) ,...]; the exception bucket is not part
        // of it.
        return detectLogInfo.getName() + "===>"
                + logDetectDetails(detectLogInfo.total, "total")
                + "[" + logDetectDetails(detectLogInfo.und, "und") + " ,"
                + logDetectDetails(detectLogInfo.match, "match") + " ,"
                + logDetectDetails(detectLogInfo.unMatch, "unMatch") + " ,"
                + logDetectDetails(detectLogInfo.possible, "possible") + " ,"
                + logDetectDetails(detectLogInfo.ignore, "ignore") + "]";
    }

    private void printKeyTarget(DetectLogInfo target, List<Text> possibleList) {
        // Confidence-weighted consistency for normal text: each possible type-0 text adds its
        // highest candidate confidence to the exact match count, divided by the type's total, once
        // over visible texts and once over all. Example: total 10, 6 matches and possible texts
        // with top confidences 0.5 and 0.7 give (6 + 1.2) / 10, printed as 0.72 by the #.##
        // pattern. With no texts the division is 0.0/0, which yields NaN rather than throwing.
        NumberFormat numberFormat = new DecimalFormat("#.##");
        float confidenceRateHealth = 0f;
        float confidenceRateVisible = 0f;
        for (Text text : possibleList) {
            if (text.type == 0) {
                float confidenceRate = 0f;
                // Relies on referPossibleLanguage being set for each text here, which
                // possibleDetect does whenever it sets possibleLanguage.
                for (Text.PossibleLanguage possibleLanguage : text.referPossibleLanguage) {
                    confidenceRate = Math.max(confidenceRate, possibleLanguage.confidenceRate);
                }
                confidenceRateHealth += confidenceRate;
                if (text.visible) {
                    confidenceRateVisible += confidenceRate;
                }
            }
        }
        DetectLogger.getInstance().e(String.format("Consistency rate: %s/%s", numberFormat.format((confidenceRateVisible + target.match.visible) * 1.0 / target.total.visible), numberFormat.format((confidenceRateHealth + target.match.total) * 1.0 / target.total.total)));
    }

    /**
     * Logs the list, then registers it under its category, so the map gets an entry even for an
     * empty list.
     */
    private void printList(Map<Integer, List<Text>> resultMap, List<Text> list, String msg, int category) {
        DetectLogger.getInstance().e(String.format("%s %s list(%s):", msg, category, list.size()));
        for (Text text : list) {
            DetectLogger.getInstance().e(text.toPrint());
        }
        resultMap.put(category, list);
    }

    /**
     * Groups second-pass texts by type for printPossibleResult; the map always carries keys 0, 2,
     * 1 and 4.
     */
    private Map<Integer, List<Text>> printPossibleTextList(List<Text> textList, boolean isFound) {
        Map<Integer, List<Text>> resultMap = new HashMap<>();
        List<Text> text = new ArrayList<>();//普通文案
        List<Text> emptyText = new ArrayList<>();//EMPTY_TEXT
        List<Text> fontText = new ArrayList<>();//ICON_FONT
        List<Text> moneyText = new ArrayList<>();//MONEY
        for (Text o : textList) {
            // No default branch: texts of any other type are dropped from these statistics.
            switch (o.type) {
                case 0:
                    text.add(o);
                    break;
                case 2:
                    emptyText.add(o);
                    break;
                case 1:
                    fontText.add(o);
                    break;
                case 4:
                    moneyText.add(o);
                    break;
            }
        }
        String msg = isFound ? "found" : "notFound";
        printList(resultMap, text, msg, 0);
        printList(resultMap, emptyText, msg, 2);
        printList(resultMap, fontText, msg, 1);
        printList(resultMap, moneyText, msg, 4);
        return resultMap;
    }

    private Map<String, Object> printTextList(List<Text> textList, DetectProcess.CaptureResult captureResult) {
        // Classifies every text into its type's DetectLogInfo with a fixed precedence: und first,
        // then a failed identification, then isMatchLanguage, then, without a possible-language
        // match, unMatch or ignore by canBeIgnore, and otherwise possible. It then sums all six
        // types into healthy, und, error and possible rates, notifies listeners, may upload the
        // capture and returns the report map.
        Map<String, Object> resultMap = new HashMap<>();
        Map<Integer, DetectLogInfo> visibleInfoMap = new HashMap<>();
        visibleInfoMap.put(0, new DetectLogInfo(0));//普通文案
        visibleInfoMap.put(1, new DetectLogInfo(1));//ICON_FONT
        visibleInfoMap.put(2, new DetectLogInfo(2));//EMPTY_TEXT
        visibleInfoMap.put(4, new DetectLogInfo(4)); //MONEY
        // Types 5 and 3 are reported below as symbol_detect_result and currency_detect_result.
        visibleInfoMap.put(5, new DetectLogInfo(5));
        visibleInfoMap.put(3, new DetectLogInfo(3));
        List<Text> undError = new ArrayList<>();
        List<Text> possible = new ArrayList<>();
        List<Text> error = new ArrayList<>();
        List<Text> excludeError = new ArrayList<>();
        for (Text text : textList) {
            DetectLogInfo target = visibleInfoMap.get(text.type);
            // Types outside the six registered ones are skipped entirely: not counted, not logged.
            if (target == null) {
                continue;
            }
            target.total.add(text.visible);
            boolean isUnd = "und".equals(text.referLanguageCode);
            boolean isPossible = text.possibleLanguage != null;
            boolean isException = !TextUtils.isEmpty(text.errorReason);
            // und takes precedence, so a text marked und is never counted as an exception even
            // when errorReason is set.
            if (isUnd) {
                target.und.add(text.visible);
                if (text.type == 0) {
                    undError.add(text);
                }
            } else if (isException) {
                target.exception.add(text.visible);//检测异常
            } else if (text.isMatchLanguage()) {
                target.match.add(text.visible);//正确命中
            } else if (!isPossible) {
                // The two canBeIgnore checks are complementary, so each such text lands in exactly
                // one of unMatch with error or ignore with excludeError.
                if (!text.canBeIgnore()) {
                    target.unMatch.add(text.visible);//准确命中不一致
                    error.add(text);
                }
                if (text.canBeIgnore()) {
                    target.ignore.add(text.visible);//忽略
                    excludeError.add(text);
                }
            } else {
                target.possible.add(text.visible);//可能命中
                possible.add(text);
            }
            DetectLogger.getInstance().e(text.toPrint());
        }
        Iterator<DetectLogInfo> iterator = visibleInfoMap.values().iterator();
        // Totals are summed over all six types, visible and invisible counts kept apart.
        int total = 0, health = 0, totalVisible = 0, healthVisible = 0, undCount = 0, undVisibleCount = 0;
        while (iterator.hasNext()) {
            DetectLogInfo next = iterator.next();
            DetectLogger.getInstance().e(printCheckResult(next));
            DetectLogger.getInstance().e(String.format("%s und rate: %s/%s(%s/%s)", next.getName(), next.und.total, next.total.total, next.und.visible, next.total.visible));
            total += next.total.total;
            totalVisible += next.total.visible;
            health += next.match.total;
            undCount += next.und.total;
            undVisibleCount += next.und.visible;
            healthVisible += next.match.visible;
        }
        NumberFormat numberFormat = new DecimalFormat("#.##");
        DetectLogger.getInstance().e(String.format("und normal text: %s, possible text: %s, exclude error %s, error text: %s",
                undError.size(), possible.size(), excludeError.size(), error.size()));
        // Healthy rate is matches over texts, visible first and overall second. Example: 30 of 40
        // visible and 36 of 50 overall print 0.75/0.72; a zero denominator prints NaN.
        DetectLogger.getInstance().e(String.format("healthy rate: %s/%s", numberFormat.format(healthVisible * 1.0 / totalVisible), numberFormat.format(health * 1.0 / total)));

        DetectLogger.getInstance().e(String.format("und rate: %s/%s", numberFormat.format(undVisibleCount * 1.0 / totalVisible), numberFormat.format(undCount * 1.0 / total)));
        DetectLogger.getInstance().e("undNormalList:");
        for (Text text : undError) {
            DetectLogger.getInstance().e(text.toPrint());
        }
        DetectLogger.getInstance().e("possibleList:");
        for (Text text : possible) {
            DetectLogger.getInstance().e(text.toPrint());
        }
        DetectLogger.getInstance().e("excludeError:");
        for (Text text : excludeError) {
            DetectLogger.getInstance().e(text.toPrint());
        }
        DetectLogger.getInstance().e("invisible errorList:");
        int inVisibleErrorCount = 0;
        List<Text> errorVisible = new ArrayList<>();
        for (Text text : error) {
            if (!text.visible) {
                DetectLogger.getInstance().e(text.toPrint());
                inVisibleErrorCount++;
            }
        }
        DetectLogger.getInstance().e("visible errorList:");
        int visibleErrorCount = 0;
        // Counts visible errors per detected code, e.g. two visible errors read as fr and one as
        // de give fr=1+1=2 and de=1; errors with a null code are printed but not counted.
        Map<String, Integer> errorLocaleMap = new HashMap<>();
        for (Text text : error) {
            if (text.visible) {
                DetectLogger.getInstance().e(text.toPrint());
                visibleErrorCount++;
                errorVisible.add(text);
                if (text.referLanguageCode != null) {
                    if (errorLocaleMap.containsKey(text.referLanguageCode)) {
                        Integer integer = errorLocaleMap.get(text.referLanguageCode);
                        errorLocaleMap.put(text.referLanguageCode, integer + 1);
                    } else {
                        errorLocaleMap.put(text.referLanguageCode, 1);
                    }
                }
            }
        }
        List<ErrorLocaleInfo> errorLocaleCodeList = new ArrayList<>();
        for (Map.Entry<String, Integer> integerEntry : errorLocaleMap.entrySet()) {
            errorLocaleCodeList.add(new ErrorLocaleInfo(integerEntry.getKey(), integerEntry.getValue()));
        }
        // Listeners run on the UI thread and receive only visible errors; errorVisible is complete
        // before posting and is not changed afterwards.
        ThreadUtils.runOnUiThread(() -> {
            for (DetectListener detectListener : mDetectListeners) {
                detectListener.onDetectFinish(errorVisible);
            }
        });

        // The screen capture is uploaded only when at least one visible error exists, and only
        // then is screen_file_name reported.
        if (!errorVisible.isEmpty()) {
            TextCollector.uploadScreenCapture(captureResult);
            resultMap.put("screen_file_name", captureResult.screenFileName);
        }
        Gson gson = new Gson();
        // error_list includes invisible errors as well, unlike the listener callback.
        resultMap.put("error_list", gson.toJson(error));
        resultMap.put("empty_detect_result", visibleInfoMap.get(2));
        resultMap.put("iconfont_detect_result", visibleInfoMap.get(1));
        resultMap.put("normal_detect_result", visibleInfoMap.get(0));
        resultMap.put("number_detect_result", visibleInfoMap.get(4));
        resultMap.put("symbol_detect_result", visibleInfoMap.get(5));
        resultMap.put("currency_detect_result", visibleInfoMap.get(3));
        resultMap.put("total_text_count", textList.size());
        resultMap.put("error_language_code", gson.toJson(errorLocaleCodeList));
        // The batch recheck covers every error, visible or not; its map is merged only when
        // non-null and may overwrite keys set above.
        if (mConfig.enableBatch) {
            BatchLanguageIdentify batchLanguageIdentify = new BatchLanguageIdentify(error);
            Map<String, Object> batchMap = batchLanguageIdentify.recheckByBatch();
            if (batchMap != null) {
                resultMap.putAll(batchMap);
            }
        }
        // Error rate: visible errors over all visible texts, then all errors over texts that were
        // not und. Possible rate divides by texts neither und nor matched, e.g. 50 texts, 5 und
        // and 36 matches give a denominator of 9.
        DetectLogger.getInstance().e(String.format("error rate: %s/%s(%s/%s)", visibleErrorCount, totalVisible, error.size(), total - undCount));
        DetectLogger.getInstance().e(String.format("possible rate: %s/%s", possible.size(), total - undCount - health));
        DetectLogger.getInstance().e(String.format("error visible/inVisible/total = %s/%s/%s", visibleErrorCount, inVisibleErrorCount, error.size()));

        // Only normal text feeds the confidence-weighted consistency rate.
        printKeyTarget(visibleInfoMap.get(0), possible);
        return resultMap;
    }

    //第一步：检测 und
    //第二步：possible检测
    //第三步：汇总分析
    private void processDetect(List<Text> detectList, Map<String, Object> resultMap, DetectProcess.CaptureResult captureResult) {
        // When the detector is loaded remotely the aiLanguage SDK must load first; if it does not,
        // listeners get onDetectFinish(null) on the calling thread instead of the UI thread, so
        // listeners must accept a null list.
        if (LanguageDetectManager.getInstance().isRemoteSo()) {
            boolean isSuccess = DynamicSdkLoader.loadSdk(LanguageDetectManager.getInstance().context, "aiLanguage");
            if (isSuccess) {
                pool.execute(() -> {
                    detect(detectList, resultMap, captureResult);
                });
            } else {
                for (DetectListener detectListener : mDetectListeners) {
                    detectListener.onDetectFinish(null);
                }
            }
        } else {
            pool.execute(() -> {
                detect(detectList, resultMap, captureResult);
            });
        }
    }

    /**
     * -1 means not checked yet, 1 available, 0 unavailable or the check failed; nothing in this
     * class resets it, so a failed check is not retried.
     */
    private int isAvailable = -1;
    private final List<DetectListener> mDetectListeners = new ArrayList<>();

    public void addDetectListener(DetectListener detectListener) {
        // Null and duplicate listeners, judged by equals, are ignored.
        if (detectListener != null && !mDetectListeners.contains(detectListener)) {
            mDetectListeners.add(detectListener);
        }
    }

    public void processLanguageDetect(Activity activity, List<Text> detectList, Map<String, Object> resultMap, DetectProcess.CaptureResult captureResult) {
        // Cached 0 calls onNotSupport directly on the caller's thread, whereas the first check
        // posts it to the UI thread. Calls made while the first check is still pending each start
        // their own query.
        if (isAvailable == 0) {
            for (DetectListener detectListener : mDetectListeners) {
                detectListener.onNotSupport();
            }
            DetectLogger.getInstance().e("not support ai language detect");
        } else if (isAvailable == 1) {
            resultMap.put("available", true);
            processDetect(detectList, resultMap, captureResult);
        } else {
            // The activity is used only to obtain the Play services clients for the availability
            // query.
            ModuleInstallClient moduleInstallClient = ModuleInstall.getClient(activity);
            OptionalModuleApi tfLiteApi = TfLite.getClient(activity);
            moduleInstallClient.areModulesAvailable(tfLiteApi)
                    .addOnSuccessListener(
                            moduleAvailabilityResponse -> {
                                // Cached before processDetect so later calls skip the query.
                                isAvailable = moduleAvailabilityResponse.areModulesAvailable() ? 1 : 0;
                                resultMap.put("available", moduleAvailabilityResponse.areModulesAvailable());
                                if (moduleAvailabilityResponse.areModulesAvailable()) {
                                    UBTMobileAgent.getInstance().debugTrace(O_AI_LANGUAGE_DETECT_AVAILABLE, resultMap, null);
                                    processDetect(detectList, resultMap, captureResult);
                                } else {
                                    UBTMobileAgent.getInstance().debugTrace(O_AI_LANGUAGE_DETECT_AVAILABLE, resultMap, null);
                                    ThreadUtils.runOnUiThread(() -> {
                                        for (DetectListener detectListener : mDetectListeners) {
                                            detectListener.onNotSupport();
                                        }
                                    });
                                }
                            })
                    .addOnFailureListener(
                            e -> {
                                // A failed query is treated like an unavailable module and cached
                                // the same way.
                                isAvailable = 0;
                                resultMap.put("error", e.getMessage());
                                resultMap.put("available", false);
                                UBTMobileAgent.getInstance().debugTrace(O_AI_LANGUAGE_DETECT_AVAILABLE, resultMap, null);
                                ThreadUtils.runOnUiThread(() -> {
                                    for (DetectListener detectListener : mDetectListeners) {
                                        detectListener.onNotSupport();
                                    }
                                });
                            });
        }
    }

    public void removeDetectListener(DetectListener detectListener) {
        // Null is ignored; removing a listener that was never added has no effect.
        if (detectListener != null) {
            mDetectListeners.remove(detectListener);
        }
    }

    public void updateConfig(Config config) {
        // config must be non-null here, unlike the constructor's fallback to a default Config; the
        // new confidenceRate takes effect only for requests made through the new identifier.
        mConfig = config;
        LanguageIdentifier previousIdentifier = languageIdentifier;
        LanguageIdentificationOptions options =
                new LanguageIdentificationOptions.Builder()
                        .setConfidenceThreshold(mConfig.confidenceRate)
                        .build();
        languageIdentifier = LanguageIdentification.getClient(options);
        // Closed on the detection thread so a detection still using it finishes first.
        pool.execute(previousIdentifier::close);
        // Logger output follows enableLog from each new config.
        DetectLogger.getInstance().setEnable(mConfig.enableLog);
    }

    /**
     * Formats name:total(visible/invisible), deriving invisible as total minus visible; e.g. total
     * 10 with 7 visible gives match:10(7/3).
     */
    private static String logDetectDetails(DetectLogInfo.VisibleInfo target, String name) {
        return String.format("%s:%s(%s/%s)", name, target.total, target.visible, target.total - target.visible);
    }
}
