/*
 * Routes language-detection callbacks into the debug overlay, and each callback posts its work to
 * the UI thread because detection may report from another thread. onDetect hands the scanned
 * TextViews to the DebugHelper singleton and shows a loading dialog. onDetectFinish then marks the
 * views whose text was judged wrong. DebugHelper holds the state shared between these two
 * callbacks, so marking only finds views if onDetect ran first. onNotSupport shows a toast, hides
 * the loading dialog and switches the floating tool window off.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectListener;
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectProcess;
import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.ProcessLifeCycle;
import com.ctrip.ibu.framework.languagedetect.base.Text;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.List;
import java.util.Map;

public class DebugDetectListener implements DetectListener, ProcessLifeCycle {

    @Override
    public void onDetect(final Activity activity, List<Text> result, final List<TextView> textViewList, Map<String, Object> option, DetectProcess.CaptureResult captureResult) {
        // The view list must be stored before detection finishes, because traverseFlagError
        // iterates over it.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugHelper.getInstance().initData(textViewList);
                DebugHelper.getInstance().showLoading(activity);
            }
        });
    }

    @Override
    public void onDetectFinish(final List<Text> textList) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This also dismisses the loading dialog and opens the touch-intercepting page
                // over the screen.
                DebugHelper.getInstance().traverseFlagError(textList);
            }
        });
    }

    @Override
    public void onNotSupport() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LanguageDetectManager.getInstance().context, "device not support ai language detect!", Toast.LENGTH_SHORT).show();
                DebugHelper.getInstance().dismissLoading();
                // Resetting the tool window's status keeps it from showing detection as running
                // after the device was rejected.
                MultiLanguageToolWindow.getInstance().changeStatus(false);
            }
        });
    }
}
