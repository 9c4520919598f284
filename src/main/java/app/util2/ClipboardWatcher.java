/*
 * Reads the first clipboard item shortly after a caller asks, and turns matching text into an
 * EventBus event. scheduleClipboardCheck posts a task to the main looper 200 ms later. That task
 * runs checkClipboard and then readClipboard, which checks the text against time windows from a
 * remote config and against its first four characters before posting a ScanRefreshEvent carrying
 * the rest of the text. Once a non-null config sub-object is found, it is kept in a static field
 * shared by all later checks. Every method first offers the call to the Robust PatchProxy, and
 * most bracket their body with AppMethodBeat entry and exit marks.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import event.ScanRefreshEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClipboardWatcher {
    /**
     * Robust patch redirect consulted by every PatchProxy.proxy call below; when a patch supports
     * a method, that method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 主线程Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // MobileConfig中的pasteboardConfig配置（缓存）
    private static JSONObject pasteboardConfig;

    /**
     * 入口：延迟200ms检查剪贴板
     */
    public static void scheduleClipboardCheck(final Context context) {
        AppMethodBeat.i(5309);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24580, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(5309);
            return;
        }
        // A null context is dropped here because the delayed task would call getSystemService on
        // it.
        if (context == null) {
            AppMethodBeat.o(5309);
            return;
        }
        // 延迟200ms
        try {
            // The runnable holds the context until the 200 ms delay passes; any exception from
            // posting is swallowed so the caller never sees it.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkClipboard(context);
                }
            }, 200);
        } catch (Exception e) {
            // 忽略异常，避免崩溃
        }
        AppMethodBeat.o(5309);
    }

    /**
     * 获取MobileConfig的pasteboardConfig配置
     */
    private static JSONObject getPasteboardConfig() {
        AppMethodBeat.i(5311);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24582, new Class[0]);
        if (proxyResult.isSupported) {
            JSONObject result = (JSONObject) proxyResult.result;
            AppMethodBeat.o(5311);
            return result;
        }
        // Fetched lazily; after the first non-null result, config changes are not picked up for
        // the rest of the process.
        if (pasteboardConfig == null) {
            try {
                // If the category lookup returns null, the chained configJSON call throws a
                // NullPointerException, which the catch absorbs, leaving the cache null.
                JSONObject config = CtripMobileConfigManager.getMobileConfigModelByCategory("TPMarketConfig").configJSON();
                if (config != null) {
                    pasteboardConfig = config.optJSONObject("pasteboardConfig");
                }
            } catch (Exception e) {
                // 忽略异常，配置保持为空
            }
        }
        JSONObject result2 = pasteboardConfig;
        AppMethodBeat.o(5311);
        return result2;
    }

    /**
     * 时间段校验
     * @return true=允许读取剪贴板；false=拦截查询
     */
    private static boolean isInTimeRange() {
        AppMethodBeat.i(5312);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24583, new Class[0]);
        if (proxyResult.isSupported) {
            boolean inRange = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(5312);
            return inRange;
        }
        // 1. 获取剪贴板配置（MobileConfig）
        JSONObject config = getPasteboardConfig();
        // A missing config makes the check fail closed: returning false stops readClipboard before
        // it posts any event.
        if (config == null) {
            AppMethodBeat.o(5312);
            return false;
        }

        // 2. 解析配置字段
        JSONArray timeRanges = config.optJSONArray("timeRanges");
        // 空时间段 → 直接拦截
        if (timeRanges == null || timeRanges.length() == 0) {
            AppMethodBeat.o(5312);
            return false;
        }

        // 3. 获取时区
        String timezoneId = config.optString("timezone");
        TimeZone timeZone;
        if (!StringUtil2.isEmptyString(timezoneId)) {
            try {
                // TimeZone.getTimeZone does not throw on an unknown ID but returns GMT, so a
                // misspelled zone yields GMT rather than the device default; the catch covers only
                // thrown errors.
                timeZone = TimeZone.getTimeZone(timezoneId);
            } catch (Exception e) {
                // 时区获取失败 → 用默认时区
                timeZone = TimeZone.getDefault();
            }
        } else {
            timeZone = TimeZone.getDefault();
        }

        // 4. 初始化日期格式器
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        // The current instant is captured once so every window is compared against the same
        // moment.
        Date now = new Date();

        // 5. 遍历时间段
        for (int i = 0; i < timeRanges.length(); i++) {
            JSONObject range = timeRanges.optJSONObject(i);
            if (range == null) continue;

            String startStr = range.optString("startTime");
            String endStr = range.optString("endTime");
            // A window needs both bounds; a window with only one bound is skipped, not treated as
            // open-ended.
            if (StringUtil2.isEmptyString(startStr) || StringUtil2.isEmptyString(endStr)) {
                continue;
            }

            try {
                Date startDate = dateFormat.parse(startStr);
                Date endDate = dateFormat.parse(endStr);
                if (startDate == null || endDate == null) continue;

                // 核心判断：当前时间在【startDate ~ endDate】区间
                if (startDate.compareTo(now) <= 0 && now.compareTo(endDate) <= 0) {
                    AppMethodBeat.o(5312);
                    return true;
                }
            } catch (Exception e) {
                // 解析失败 → 跳过当前时间段
                continue;
            }
        }

        // 6. 无任何时间段匹配 → 拦截
        AppMethodBeat.o(5312);
        return false;
    }

    /**
     * 内部检查剪贴板
     */
    private static void checkClipboard(Context context) {
        // Only a patch check sits here; all of the work happens in readClipboard.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24584, new Class[]{Context.class}).isSupported) {
            return;
        }
        readClipboard(context);
    }

    /**
     * 读取剪贴板内容，在时间段内且前缀匹配时发送事件
     */
    private static void readClipboard(Context context) {
        AppMethodBeat.i(5310);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24581, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(5310);
            return;
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) {
                AppMethodBeat.o(5310);
                return;
            }

            // 1：日志内容（仅构建，未输出）
            ClipData clipData = clipboardManager.getPrimaryClip();
            new StringBuilder("ClipData: ").append(clipData).append(", itemCount: ").append(clipData != null ? clipData.getItemCount() : 0);

            // A null clip or one with zero items ends the check with no event.
            if (clipData == null || clipData.getItemCount() <= 0) {
                AppMethodBeat.o(5310);
                return;
            }

            // 2：非空判断
            ClipData.Item item = clipData.getItemAt(0);
            // getText returns null for items that carry no text, such as URI or intent items,
            // which then count as empty.
            CharSequence clipboardContent = item.getText();
            String textClipboard = clipboardContent != null ? clipboardContent.toString() : null;
            if (StringUtil2.isEmptyString(textClipboard)) {
                AppMethodBeat.o(5310);
                return;
            }
            // The time window is checked only after non-empty text is found, so empty clipboards
            // never trigger the config lookup.
            if (!isInTimeRange()) {
                AppMethodBeat.o(5310);
                return;
            }

            // Besides requiring a prefix, this guard keeps substring(0, 4) from throwing on short
            // text.
            if (textClipboard.length() < 4) {
                AppMethodBeat.o(5310);
                return;
            }
            // 前缀判断
            String actualPrefix = textClipboard.substring(0, 4);
            if (!"".equalsIgnoreCase(actualPrefix)) {
                AppMethodBeat.o(5310);
                return;
            }

            // The payload is everything after the first four characters; for example, a
            // 10-character text gives a 6-character payload, while text of exactly 4 characters
            // gives an empty payload and returns.
            String eventData = textClipboard.substring(4);
            if (StringUtil2.isEmptyString(eventData)) {
                AppMethodBeat.o(5310);
                return;
            }

            // Posted from the main thread, so subscribers using EventBus's default posting mode
            // receive it on the UI thread.
            EventBus.getDefault().post(new ScanRefreshEvent("event_shear_plate", eventData));
        } catch (Exception e) {
        }
        AppMethodBeat.o(5310);
    }
}
