/*
 * Turns taps on an invisible 3×3 grid into digit codes that trigger debug actions. The parent
 * layout records each tapped key and hands the whole sequence to the callback registered in
 * initDebug. That callback joins the digits into a string and checks its ending against the codes
 * below. A long run of fives toggles the stored in-house runtime build type, one code opens a
 * bottom sheet of app, channel, device and locale values gathered by debugInfos, and another
 * forces a native crash. Each matched code clears the recorded keys, so the next code starts from
 * an empty sequence.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.util.PreInstalledUtil;
import com.ctrip.ibu.framework.common.util.SourceIdUtil;
import com.ctrip.ibu.framework.common.version.SessionUsageCount;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xcrash.XCrash;

/**
 * Output some debug information
 */
public class DebugOutputLayout extends HideSoftKeyboardLayout {
    /**
     * Codes are compared with String.endsWith against the joined key digits, so stray taps before
     * a code do not prevent a match.
     */
    private static final String DEBUG_INFO_MODE = "9527";
    private static final String IN_HOUSE_MODE_LIKE = "55555";
    private static final String IN_HOUSE_MODE = "5555555555";
    private static final String CRASH_MOCK = "911911";
    /**
     * Hook field for the Robust patch library: each method first asks PatchProxy.proxy whether a
     * patch handles the call, and if isSupported is set it returns the patch's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public DebugOutputLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * super(context, attrs) runs the parent's init before initDebug, so the touch-key list and
     * gesture detector already exist when the callback is registered.
     */
    public DebugOutputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDebug();
    }

    private static Map<String, String> debugInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14721, new Class[0]);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        // LinkedHashMap keeps insertion order, so getDebugInfo prints the entries in the order
        // they are put here.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("VersionName", ContextHolder.sVersionName);
        info.put("VersionCode", String.valueOf(ContextHolder.sVersionCode));
        info.put("BuildType", ContextHolder.sBuildType);
        info.put("BuildParams", String.valueOf(ContextHolder.sBuildParams));
        info.put("Debuggable", String.valueOf(ContextHolder.sDebug));

        info.put("SourceId", SourceIdUtil.getSourceId(ContextHolder.sContext));
        info.put("ChannelVersion", String.valueOf(SourceIdUtil.getChannelVersion(ContextHolder.sContext)));
        info.put("OriginalSourceId", SourceIdUtil.getOriginalSourceId(ContextHolder.sContext));
        info.put("PreSourceId", PreInstalledUtil.getPreSourceId());

        info.put("Uid", AccountManager.get().getUid());
        info.put("AndroidId", DeviceUtil.getAndroidID());
        info.put("ClientId", CtripSDKConfig.getClientID());
        info.put("DeviceId", DeviceParamterUtil.getDeviceId());
        info.put("UBTVid", UBTLogPrivateUtil.getUBTVid());
        // If the usage counters throw, both counts are reported as -1 so the rest of the map is
        // still returned.
        try {
            String s = String.format("{UsageCount=%s, ThisVersionUsageCount=%s}", SessionUsageCount.get().usageCount(), SessionUsageCount.get().usageCountThisVersion());
            info.put("UsageInfo", s);
        } catch (Exception e) {
            info.put("UsageInfo", "{UsageCount=-1, ThisVersionUsageCount=-1}");
        }
        info.put("Locale", String.valueOf(IBULocaleManager.getInstance().getCurrentLocale()));

        return info;
    }

    public static String getDebugInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14720, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each entry becomes key:value plus a newline, e.g. VersionCode:123; a null value is
        // appended as the text null.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : debugInfos().entrySet()) {
            sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\n");
        }
        return sb.toString();
    }

    private void initDebug() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14717, new Class[0]).isSupported) {
            return;
        }
        setOnTouchKeyCallback(new OnTouchKeyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchKey(List<Integer> touchKeys) {
                if (PatchProxy.proxy(new Object[]{touchKeys}, this, changeQuickRedirect, false, 14724,
                        new Class[]{List.class}).isSupported) {
                    return;
                }
                // Keys run from 1 to 9 and are single digits, so joining them without separators
                // keeps the sequence unambiguous, e.g. taps 9, 5, 2, 7 become 9527.
                StringBuilder sb = new StringBuilder();
                for (Integer integer : touchKeys) {
                    sb.append(integer.intValue());
                }
                CTLog.d("ibu.debug.output", sb.toString());

                final Context context = getContext();
                // Checked first because the in-house code itself ends in five fives, while the
                // other two codes never do. The list is not cleared here, so further fives keep
                // extending the run until the ten-five code is reached.
                if (sb.toString().endsWith(IN_HOUSE_MODE_LIKE)) {
                    // The remaining count is 9 minus the number of fives followed by another five.
                    // With five trailing fives that number is 4, so the toast says 5 steps; at ten
                    // fives it reaches 0.
                    Toast.makeText(context, String.format(Locale.US, "You are now %d steps away from changing current mode",
                            Math.max(9 - numOfConsecutiveString(sb.toString(), "5"), 0)), Toast.LENGTH_SHORT).show();

                    if (sb.toString().endsWith(IN_HOUSE_MODE)) {
                        clearTouckKeys();
                        // Toggles the mode: an in-house build type is cleared back to normal, and
                        // anything else is switched to in-house. changeRuntimeBuildType reports
                        // whether the change was stored.
                        if (ContextHolder.sBuildParams.runtimeBuildType == RuntimeBuildTypeUtil.RuntimeBuildType.IN_HOUSE) {
                            RuntimeBuildTypeUtil.clearRuntimeBuildType(context);
                            Toast.makeText(context, "You are now in normal mode, please restart app to apply changes", Toast.LENGTH_LONG).show();
                        } else {
                            if (RuntimeBuildTypeUtil.changeRuntimeBuildType(context, RuntimeBuildTypeUtil.RuntimeBuildType.IN_HOUSE)) {
                                Toast.makeText(context, "You are now in In-house mode, please restart app to apply changes", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "Change mode failed!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (sb.toString().endsWith(DEBUG_INFO_MODE)) {
                    clearTouckKeys();
                    showDebugDialog(getContext());
                } else if (sb.toString().endsWith(CRASH_MOCK)) {
                    clearTouckKeys();
                    // Deliberately raises a native crash through xCrash after the keys have been
                    // cleared.
                    XCrash.testNativeCrash(true);
                }
            }
        });
    }

    /**
     * Counts every occurrence of regex that is immediately followed by another occurrence,
     * anywhere in text, not only in the trailing run. The lookahead does not consume the next
     * match, so "1255555" split on "5(?=5)" gives "12", "", "", "", "5", a length of 5 and a
     * result of 4. regex is inserted into a pattern, so it must be a valid regular expression.
     */
    private int numOfConsecutiveString(String text, String regex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, regex}, this, changeQuickRedirect, false, 14718,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String reg = String.format(Locale.US, "%s(?=%s)", regex, regex);
        return text.split(reg).length - 1;
    }

    private void showDebugDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14719,
                new Class[]{Context.class}).isSupported) {
            return;
        }
        CtBottomSheetDialog dialog = new CtBottomSheetDialog(context);
        // The sheet can be dismissed with back, but not by touching outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView view = new TextView(context);
        view.setTextColor(Color.CYAN);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLineSpacing(0, 1.2f);
        // setPadding takes pixels, so this is 60 px on every side regardless of screen density.
        int padding = 60;
        view.setPadding(padding, padding, padding, padding);
        // Selectable text lets the listed ids be copied out of the dialog.
        view.setTextIsSelectable(true);
        view.setText(getDebugInfo());

        dialog.setContentView(view);
        dialog.show();
    }
}
