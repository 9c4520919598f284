/*
 * Runs language detection on an activity's texts. When the manager reports that the native library
 * is remote, it first loads the "aiLanguage" SDK, then passes the texts, parameters and callback
 * to the shared LanguageDetector.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import android.app.Activity;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.ProcessLifeCycle;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.feature.DynamicSdkLoader;

import java.util.List;
import java.util.Map;

public class AiDetectListener implements ProcessLifeCycle {
    @Override
    public void onDetect(Activity activity, List<Text> textList, List<TextView> textViewList, Map<String, Object> params, DetectProcess.CaptureResult callback) {
        if (PatchProxy.proxy(new Object[]{activity, textList, textViewList, params, callback}, this, changeQuickRedirect, false, 15028, new Class[]{Activity.class, List.class, List.class, Map.class, DetectProcess.CaptureResult.class}).isSupported) {
            return;
        }

        if (LanguageDetectManager.getInstance().isRemoteSo()) {
            try {
                // 加载动态so
                if (!DynamicSdkLoader.loadSdk(LanguageDetectManager.getInstance().context, "aiLanguage")) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }

        // textViewList is not passed on; only the Text entries reach the detector.
        LanguageDetector.getInstance().processLanguageDetect(activity, textList, params, callback);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
