/*
 * Shows a one-item dialog when a page image gets a long press. Choosing the item hands the image
 * to SavePhotoUtil as a URL or, for a data URL, as its Base64 payload; the save result is not
 * used.
 */
package ctrip.android.view.h5v2.util;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import ctrip.android.basebusiness.utils.SavePhotoUtil;

/**
 * Dialogs of the H5 page.
 */
public class H5DialogUtil {

    /**
     * On a long press on a page image: offers to save it to the album.
     */
    public static void showSaveImageDialog(final String url, FragmentManager fragmentManager, final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"保存图片"}, (dialog, which) -> {
                    SavePhotoUtil.SavePhotoParams params = new SavePhotoUtil.SavePhotoParams();
                    if (url.startsWith("data:image")) {
                        // The payload is everything after the first comma:
                        // data:image/png;base64,iVBO gives iVBO.
                        params.photoBase64String = url.substring(url.indexOf(',') + 1);
                    } else {
                        params.photoUrl = url;
                    }
                    SavePhotoUtil.savePhoto(activity, params, info -> {
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
