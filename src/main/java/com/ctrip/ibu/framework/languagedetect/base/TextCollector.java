/*
 * Gathers on-screen text for language detection and uploads captured screenshots.
 * traverseCollectVisibleTextView walks a view tree and returns its TextViews, which collectText
 * turns into Text records via Text.buildText. checkIsVisible tests a view against a screen
 * rectangle that getScreenRect caches in SCREEN. uploadScreenCapture sends a capture's bitmap
 * through the upload service and writes the returned URL back onto the same CaptureResult. Each
 * method first defers to changeQuickRedirect when that field is set and the proxy supports the
 * call.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil;
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectProcess;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.upload.CTUploadFileImageCallback;
import ctrip.android.service.upload.CTUploadFileImageModel;
import ctrip.android.service.upload.UploadImageCapture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文本相关，字体采集辅助类
 */
public class TextCollector {
    /**
     * Patch hook shared by every method here, including the upload callback, which passes itself
     * as the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<Text> collectText(List<TextView> textViewList) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textViewList}, null, redirect, true, 15123, new Class[]{List.class});
            if (result.isSupported)
                return (List<Text>) result.result;
        }
        List<Text> textList = new ArrayList<>();
        for (TextView textView : textViewList) {
            // buildText may return null for a view. Such views are skipped, and the list keeps the
            // input order of the rest.
            Text text = Text.buildText(textView);
            if (text != null)
                textList.add(text);
        }
        return textList;
    }

    /**
     * 递归遍历 {@code root}的子View树，将其中所有的可见的{@code TextView}采集出来
     * <p>
     *
     * @param root 被遍历的View树的"根"
     * @return 采集到的可见{@code TextView}
     */
    public static List<TextView> traverseCollectVisibleTextView(ViewGroup root) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, redirect, true, 15124, new Class[]{ViewGroup.class});
            if (result.isSupported)
                return (List<TextView>) result.result;
        }
        List<TextView> textViewList = new ArrayList<>();

        // Traverses depth-first in child order. The root's own visibility is not checked, only
        // that of its descendants.
        for (int i = 0; i < root.getChildCount(); i++) {
            View current = root.getChildAt(i);

            // A visible TextView is collected as a leaf, so any children it might have are not
            // searched.
            if (current instanceof TextView && current.getVisibility() == View.VISIBLE) {
                textViewList.add((TextView) current);
            } else if (current instanceof ViewGroup) {
                // A hidden or GONE group, or one marked as ignored by the detect config, cuts off
                // its whole subtree.
                if (current.getVisibility() == View.VISIBLE
                        && !DetectConfigUtil.getIgnoreTag(current))
                    textViewList.addAll(traverseCollectVisibleTextView((ViewGroup) current));
            }
        }

        return textViewList;
    }

    /**
     * Built once from the first context's display metrics and reused on later calls.
     */
    private static Rect SCREEN;
    static Boolean checkIsVisible(View currentView) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{currentView}, null, redirect, true, 15125, new Class[]{View.class});
            if (result.isSupported)
                return (Boolean) result.result;
        }
        boolean visible = false;
        try {
            // getLocalVisibleRect returns true when any part of the view is visible. Any
            // exception, such as one from a null view, yields false.
            visible = currentView.getLocalVisibleRect(getScreenRect(currentView.getContext()));
        } catch (Exception ex) {}
        return visible;
    }

    private static Rect getScreenRect(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 15126, new Class[]{Context.class});
            if (result.isSupported)
                return (Rect) result.result;
        }
        // Created lazily, so later calls ignore the context that is passed in.
        if (SCREEN == null ) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            SCREEN = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        }
        return SCREEN;
    }

    public static void uploadScreenCapture(final DetectProcess.CaptureResult result) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, redirect, true, 15127, new Class[]{DetectProcess.CaptureResult.class});
            if (proxyResult.isSupported)
                return;
        }
        // A null result does nothing.
        if (result != null) {
            CTUploadFileImageModel imageModel = new CTUploadFileImageModel();
            imageModel.filename = result.screenFileName;
            // Fixed upload channel used for these captures.
            imageModel.channel = "bbz_baseframework";
            imageModel.bitmap = result.bitmap;

            // The callback captures the outer result, so the URL lands on the object the caller
            // holds.
            UploadImageCapture.captureImage(null, imageModel, new CTUploadFileImageCallback() {
                @Override
                public void onResult(ResultStatus resultStatus, JSONObject response) {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (redirect != null) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultStatus, response}, this, redirect, false, 15128, new Class[]{ResultStatus.class, JSONObject.class});
                        if (proxyResult.isSupported)
                            return;
                    }
                    // Only a SUCCESS status with a response body sets screenUrl; any failure
                    // leaves it as it was. optString yields an empty string when the response has
                    // no "url" key.
                    if (response != null && resultStatus == ResultStatus.SUCCESS) {
                        if (result != null) {
                            // 回传图片url
                            result.screenUrl = response.optString("url");
                        }
                    }

                }
            });
        }
    }
}
