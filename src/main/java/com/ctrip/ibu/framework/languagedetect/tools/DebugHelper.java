/*
 * Holds the debug-mode state for language detection as a lazily created singleton. init either
 * opens the floating tool window and registers the detect listener, or tears both down. Detection
 * first stores the scanned TextViews through initData. traverseFlagError then clears errorMap and
 * refills it by matching each view's text against the results, outlining each match. After that,
 * an InterceptWindow covers the screen, and each tap is passed to onClick, which finds the flagged
 * view under the finger and pops an ErrorTipWindow with the expected and inferred language.
 * revertFlag removes the outlines and the intercept page.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.ctrip.ibu.framework.languagedetect.aidetect.LanguageDetector;
import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.ctrip.ibu.framework.languagedetect.provider.Config;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugHelper {
    private ProcessDialog mLoadingDialog;
    /**
     * Maps each outlined view to the result that flagged it; onClick reads it to choose the tip,
     * and revertFlag walks it to remove outlines.
     */
    public Map<TextView, Text> errorMap = new HashMap<>();
    /**
     * Views from the latest detection pass; traverseFlagError needs it set by initData, or the
     * loop fails on null.
     */
    public List<TextView> list;
    private InterceptWindow mInterceptWindow;
    private ErrorTipWindow errorTipWindow;
    boolean enable = false;
    private static DebugHelper mDebugHelper;

    private DebugHelper() {

    }

    /**
     * A view is flagged only if some result has exactly the same string, is marked as an error and
     * is visible. If several results match, the last one wins in errorMap.
     */
    private void flagError(TextView textView, List<Text> textList) {
        for (Text text : textList) {
            if ( text.text.equals(textView.getText().toString()) && text.isError() && text.visible) {
                textView.setForeground(ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.shark_edit_text_bg, null));
                errorMap.put(textView, text);
            }
        }
    }

    /**
     * Created on first call and then reused, so every caller sees the same errorMap and windows.
     */
    public static DebugHelper getInstance() {
        if (mDebugHelper == null) {
            mDebugHelper = new DebugHelper();
        }

        return mDebugHelper;
    }

    public void dismissInterceptPage() {
        if (mInterceptWindow != null && mInterceptWindow.isShowing()) {
            mInterceptWindow.dismiss();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The window calls are posted to the UI thread, while listener registration runs on the
     * caller's thread, so the two can happen in either order.
     */
    public void init(Config config) {
        if (config.enableDebug) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MultiLanguageToolWindow.getInstance().createWindow(FoundationContextHolder.getCurrentActivity());
                    MultiLanguageToolWindow.getInstance().showFloatingWindow();
                }
            });
            LanguageDetector.getInstance().addDetectListener(detectListener);
            LanguageDetectManager.getInstance().addDebugLifeCycleListener(detectListener);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MultiLanguageToolWindow.getInstance().destroyWindow();
                }
            });
            LanguageDetector.getInstance().removeDetectListener(detectListener);
            LanguageDetectManager.getInstance().removeLifeCycleListener(detectListener);
        }
    }

    public void initData(List<TextView> list) {
        this.list = list;
        if (errorTipWindow == null) {
            // The tip window is built once, bound to whichever activity is current at the first
            // detection.
            errorTipWindow = new ErrorTipWindow(FoundationContextHolder.getCurrentActivity());
        }
    }


    /**
     * Compares the event's x and y against each flagged view's on-screen box, with the edges
     * included. For example, a view at (100, 200) of size 50x20 matches x from 100 to 150 and y
     * from 200 to 220.
     */
    public void onClick(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        int[] location = new int[2];

        for (TextView textView : errorMap.keySet()) {
            textView.getLocationOnScreen(location);
            /**
             * 判断坐标是否在View内
             */
            if (x >= location[0] &&
                    x <= location[0] + textView.getWidth() &&
                    y >= location[1] &&
                    y <= location[1] + textView.getHeight()) {
                Text text = errorMap.get(textView);
                if (text != null) {
                    // Dismissing first lets the same popup be shown again under the newly tapped
                    // view.
                    errorTipWindow.dismiss();
                    errorTipWindow.showWithText(text, textView);
                }
                // Only the first view that contains the point is handled, so with overlapping
                // views the one found first by HashMap order wins.
                break;
            }
        }
    }

    /**
     * The outlines are removed but errorMap keeps its entries until the next traverseFlagError
     * clears it.
     */
    public void revertFlag() {
        dismissInterceptPage();
        if (errorMap.isEmpty()) {
            return;
        }
        for (TextView textView : errorMap.keySet()) {
            textView.setForeground(null);
        }
    }

    public void showInterceptPage() {
        Activity activity = FoundationContextHolder.getCurrentActivity();
        mInterceptWindow = new InterceptWindow(activity);
        mInterceptWindow.show();
    }

    public void showLoading(Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            mLoadingDialog = new ProcessDialog(activity);
            mLoadingDialog.show();
        }
    }

    public void traverseFlagError(List<Text> textList) {
        // Clearing first keeps views flagged in an earlier pass from staying tappable after a new
        // pass.
        errorMap.clear();
        if (textList == null || textList.isEmpty()) {
            Toast.makeText(FoundationContextHolder.getContext(), "未发现错误文本", Toast.LENGTH_SHORT).show();
        } else {
            for (TextView textView : list) {
                flagError(textView, textList);
            }
        }
        // The intercept page opens even when nothing was flagged, so taps are blocked until
        // revertFlag dismisses it.
        dismissLoading();
        showInterceptPage();
    }


    /**
     * One listener instance is used for both adding and removing, so removal in init finds the
     * same object that was registered.
     */
    private final DebugDetectListener detectListener = new DebugDetectListener();

    /**
     * A popup anchored under a flagged view, showing the current locale's language code next to
     * the inferred language.
     */
    public static class ErrorTipWindow extends PopupWindow {
        private final Context context;
        private TextView languageTv;

        public ErrorTipWindow(Context context) {
            this.context = context;
            init();
        }

        private void init(){
            View contentView = View.inflate(context, R.layout.debug_error_tip, null);

            languageTv = contentView.findViewById(R.id.language_tv);


            setContentView(contentView);
            setClippingEnabled(true);

            setTouchable(true);
            setOutsideTouchable(true);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        public void showWithText(Text text, TextView bindTextView){
            String content;
            // With a detected language, the tip shows its code and confidence; otherwise it falls
            // back to referLanguageCode.
            if(text.possibleLanguage!=null) {
                content = "期望语言: " +
                        IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode() +
                        "\n" +
                        "推断语言: " + text.possibleLanguage.code + "(置信率 " + text.possibleLanguage.confidenceRate + ")";
            }else{
                content = "期望语言: " +
                        IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode() +
                        "\n" +
                        "推断语言: " + text.referLanguageCode ;
            }
            languageTv.setText(content);
            showAsDropDown(bindTextView);
        }
    }


}
