/*
 * Static entry point that starts image picking or preview from an Activity through a headless
 * fragment, which is added once per activity under a fixed tag and reused afterwards. Every pick
 * overload leads to the four-argument pick, which uses a shared default config when none is
 * passed, records a trace event and hands the request to the fragment. Results come back through
 * the callback interfaces declared at the end of the class. The default config is built once, when
 * the class loads: single selection with the camera shown, a rectangular crop, and a square crop
 * frame and output whose side is two-thirds of the shorter screen dimension.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Point;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CropImageView;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * imagePicker入口类
 */
@Deprecated
public class IbuImagePicker {
    /**
     * Lets repeated calls on the same activity find the fragment that was added before instead of
     * adding another one.
     */
    private static final String FRAGMENT_TAG = "IbuImagePicker";
    /**
     * A single shared instance; getDefaultConfig hands out this same object, so changes made to it
     * affect every later pick that passes no config.
     */
    private static final ImagePicker.Config DEFAULT_CONFIG;
    public static final String LOG_TAG = "ibu.imagepicker";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        DEFAULT_CONFIG = new ImagePicker.Config();
        DEFAULT_CONFIG.setCrop(true);
        DEFAULT_CONFIG.setCropCachePath("/IbuImagePicker/cropTemp/");
        // Runs during class loading, so ContextHolder.sContext must already be set when this class
        // is first used.
        Point screenSize = ViewUtil.getScreenSize(ContextHolder.sContext);
        // Example: a 1080x1920 screen gives min(720, 1280) = 720, so the crop frame and the output
        // are 720x720.
        int min = Math.min(screenSize.x * 2 / 3, screenSize.y * 2 / 3);
        DEFAULT_CONFIG.setFocusWidth(min);
        DEFAULT_CONFIG.setFocusHeight(min);
        DEFAULT_CONFIG.setOutPutX(min);
        DEFAULT_CONFIG.setOutPutY(min);
        DEFAULT_CONFIG.setMultiMode(false);
        DEFAULT_CONFIG.setSaveRectangle(false);
        DEFAULT_CONFIG.setSelectLimit(1);
        DEFAULT_CONFIG.setShowCamera(true);
        DEFAULT_CONFIG.setStyle(CropImageView.Style.RECTANGLE);
    }

    /**
     * Returns the fragment tagged FRAGMENT_TAG, or adds a new one. commitAllowingStateLoss avoids
     * an exception if the activity's state is already saved, and executePendingTransactions
     * attaches the fragment at once so it can start an activity for result right away.
     */
    private static IbuImagePickerFragment ensureIbuImagePickerFragment(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8118, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (IbuImagePickerFragment) proxyResult.result;
        }

        IbuImagePickerFragment ibuImagePickerFragment = findThirdpartyLoginFragment(activity);
        if (ibuImagePickerFragment == null) {
            ibuImagePickerFragment = new IbuImagePickerFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(ibuImagePickerFragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return ibuImagePickerFragment;
    }

    /**
     * Returns null when the activity has no fragment with FRAGMENT_TAG.
     */
    private static IbuImagePickerFragment findThirdpartyLoginFragment(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8119, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (IbuImagePickerFragment) proxyResult.result;
        }

        return (IbuImagePickerFragment) activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * Returns the shared instance itself, not a copy.
     */
    public static ImagePicker.Config getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    /**
     * selectedItems are passed to the grid as preselected images; null or an empty list means
     * nothing is preselected. activity must not be null, because the fragment lookup dereferences
     * it first.
     */
    public static void pick(Activity activity, @Nullable ImagePicker.Config config, @Nullable ArrayList<ImageItem> selectedItems, OnPickImagesCallback onPickImagesCallback) {
        if (PatchProxy.proxy(new Object[]{activity, config, selectedItems, onPickImagesCallback}, null, changeQuickRedirect, true, 8120, new Class[]{Activity.class, ImagePicker.Config.class, ArrayList.class, OnPickImagesCallback.class}).isSupported) {
            return;
        }

        IbuImagePickerFragment ibuImagePickerFragment = ensureIbuImagePickerFragment(activity);

        if (config == null) {
            config = DEFAULT_CONFIG;
        }

        if (config == null) {
            throw new IllegalArgumentException("config can not be null!");
        }

        // One-entry trace map naming the class of the calling activity.
        Map<String, String> traceInfo = new HashMap<>(1);
        traceInfo.put("context_msg", activity == null ? "context is null" : activity.getClass().getName());
        UBTLogUtil.logDevTrace("o_ibu_imagepicker_start", traceInfo);
        CTLog.d(LOG_TAG, "ImagePicker picking");
        ibuImagePickerFragment.imagePick(config, selectedItems, onPickImagesCallback);
    }

    /**
     * Shows images starting at position index; callback receives the list when the preview screen
     * returns RESULT_OK.
     */
    public static void preview(Activity activity, List<ImageItem> images, int index, OnPreviewImagesCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, images, index, callback}, null, changeQuickRedirect, true, 8123, new Class[]{Activity.class, List.class, Integer.TYPE, OnPreviewImagesCallback.class}).isSupported) {
            return;
        }

        IbuImagePickerFragment ibuImagePickerFragment = ensureIbuImagePickerFragment(activity);
        ibuImagePickerFragment.imagePreview(images, index, callback);
    }

    /**
     * Picks with the given config and nothing preselected.
     */
    public static void pick(Activity activity, ImagePicker.Config config, OnPickImagesCallback onPickImagesCallback) {
        if (PatchProxy.proxy(new Object[]{activity, config, onPickImagesCallback}, null, changeQuickRedirect, true, 8121, new Class[]{Activity.class, ImagePicker.Config.class, OnPickImagesCallback.class}).isSupported) {
            return;
        }

        pick(activity, config, null, onPickImagesCallback);
    }

    /**
     * Picks with the default config and the given preselection.
     */
    public static void pick(Activity activity, ArrayList<ImageItem> selectedItems, OnPickImagesCallback onPickImagesCallback) {
        if (PatchProxy.proxy(new Object[]{activity, selectedItems, onPickImagesCallback}, null, changeQuickRedirect, true, 8122, new Class[]{Activity.class, ArrayList.class, OnPickImagesCallback.class}).isSupported) {
            return;
        }

        pick(activity, null, selectedItems, onPickImagesCallback);
    }

    /**
     * Picks with the default config and nothing preselected.
     */
    public static void pick(Activity activity, OnPickImagesCallback onPickImagesCallback) {
        if (PatchProxy.proxy(new Object[]{activity, onPickImagesCallback}, null, changeQuickRedirect, true, 8124, new Class[]{Activity.class, OnPickImagesCallback.class}).isSupported) {
            return;
        }

        pick(activity, null, null, onPickImagesCallback);
    }

    public interface OnPreviewImagesCallback {
        /**
         * @param previewItems 确定返回的列表
         */
        void onBack(ArrayList<ImageItem> previewItems);
    }

    /**
     * onPicked receives the items read from the result; onFailed is called when the picker returns
     * result code 1004 without data for the pick request.
     */
    public interface OnPickImagesCallback {
        void onPicked(ArrayList<ImageItem> imageItems);

        void onFailed();
    }
}
