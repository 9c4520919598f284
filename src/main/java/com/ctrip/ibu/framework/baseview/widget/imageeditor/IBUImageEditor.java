/*
 * Opens the image editor for a picture and reports the result to a callback. `edit` finds or adds
 * a retained fragment with no UI on the activity's FragmentManager. The fragment stores the
 * callback and output path, then starts `ImageEditActivity` for a result under its own request
 * code. When that result comes back, `onActivityResult` passes the output path to the callback
 * with `true` for `RESULT_OK` and `false` for any other result code.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.imageeditor.ui.ImageEditActivity;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IBUImageEditor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 图像编辑器启动页面
     */
    public static Class editorPageClass() {
        return ImageEditActivity.class;
    }

    /**
     * 启动图像编辑器
     *
     * @param inputPath 需要编辑的图片
     * @param result    编辑结果的监听器
     */
    public static void edit(@NonNull Activity activity,
                            @NonNull String inputPath,
                            @NonNull String outputPath,
                            ImageEditResult result) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{activity, inputPath, outputPath, result}, null, changeQuickRedirect, true, 8046,
                new Class[]{Activity.class, String.class, String.class, ImageEditResult.class}).isSupported) {
            return;
        }
        // The fragment is looked up by tag, so repeated calls reuse one instance, and each call
        // replaces the callback stored by the previous one.
        ImageEditFragment fragment = (ImageEditFragment) activity.getFragmentManager().findFragmentByTag(ImageEditFragment.TAG);
        if (fragment == null) {
            fragment = new ImageEditFragment();
            final FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(fragment, ImageEditFragment.TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before `fragment.edit` calls
            // `startActivityForResult` on it.
            fragmentManager.executePendingTransactions();
        }
        fragment.edit(inputPath, outputPath, result);
    }

    //region 通过fragment的onActivityResult获取编辑结果
    public static class ImageEditFragment extends Fragment {
        private static final String TAG = "ImageEditFragment";
        /**
         * Only results that carry this code reach the callback; `onActivityResult` ignores all
         * others.
         */
        private static final int REQUEST_CODE = 6666;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set by `edit` and read in `onActivityResult`; only the most recent request's callback
         * and path are kept.
         */
        private ImageEditResult mResult;
        private String mOutputPath;

        @Initializer
        public void edit(@NonNull String inputPathList, @NonNull String outputPath, ImageEditResult result) {
            if (PatchProxy.proxy(new Object[]{inputPathList, outputPath, result}, this, changeQuickRedirect, false, 8048,
                    new Class[]{String.class, String.class, ImageEditResult.class}).isSupported) {
                return;
            }
            mResult = result;
            mOutputPath = outputPath;
            ImageEditActivity.start(this, inputPathList, outputPath, REQUEST_CODE);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8047,
                    new Class[]{Bundle.class}).isSupported) {
                return;
            }
            super.onCreate(savedInstanceState);
            // Keeps this instance, and with it `mResult` and `mOutputPath`, across a configuration
            // change of the host activity, so the callback still fires afterwards.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8049,
                    new Class[]{int.class, int.class, Intent.class}).isSupported) {
                return;
            }
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (mResult != null)
                        mResult.onImageEditResult(mOutputPath, true);
                } else {
                    // The output path is passed even on failure, so callers must check the flag
                    // before using the file.
                    if (mResult != null)
                        mResult.onImageEditResult(mOutputPath, false);
                }
            }
        }
    }
    //endregion

    //region 获取编辑结果的监听器
    public interface ImageEditResult {
        /**
         * `filePath` is the output path that was given to `edit`; it is not read from the returned
         * intent.
         */
        void onImageEditResult(String filePath, boolean success);
    }
    //endregion
}
