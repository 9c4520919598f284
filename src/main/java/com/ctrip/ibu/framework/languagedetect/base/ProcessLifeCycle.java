/*
 * Callback each detection listener implements; onDetect receives the activity, a Text list, a
 * TextView list, the run's extras and a capture result.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.app.Activity;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectProcess;

import java.util.List;
import java.util.Map;

public interface ProcessLifeCycle {
    void onDetect(Activity activity, List<Text> list, List<TextView> list1,
                  Map<String, Object> extras, DetectProcess.CaptureResult captureResult);
}
