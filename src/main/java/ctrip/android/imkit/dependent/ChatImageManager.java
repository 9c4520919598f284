/*
 * Starts photo, video and album picking and shows image galleries, handing all the work to the
 * host's image pick helper. doCamera either opens the camera at once or, when video is allowed,
 * first shows a two-item list dialog. Tapping an item launches that capture and logs the choice.
 * The callback is passed straight through, so results reach the caller from the helper, not from
 * this class.
 */
package ctrip.android.imkit.dependent;

import android.app.Activity;
import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMImagePickCallback;
import ctrip.android.imbridge.model.image.CTIMImageInfo;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.IMKitListDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChatImageManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void doCamera(final Activity activity, boolean supportVideo, final CTIMImagePickCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(supportVideo ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 37717, new Class[]{Activity.class, Boolean.TYPE, CTIMImagePickCallback.class}).isSupported) {
            return;
        }
        // Without video support there is nothing to choose, so the camera opens directly and no
        // dialog or log entry is produced.
        if (!supportVideo) {
            CTIMHelperHolder.getImagePickHelper().pickFromCamera(activity, callback);
            return;
        }
        // Let the user choose between taking a photo and recording a video
        Dialog dialog = new IMKitListDialog(activity, Arrays.asList(IMKitListDialog.DialogAction.PHOTO, IMKitListDialog.DialogAction.VIDEO), new IMKitListDialog.ActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37720, new Class[0]).isSupported) {
                    return;
                }
                // Dismissing the dialog only logs "cancel"; callback is not invoked here.
                IMLogWriterUtil.logMediaTake("cancel");
            }

            @Override
            public void onClick(IMKitListDialog.DialogAction dialogAction) {
                if (PatchProxy.proxy(new Object[]{dialogAction}, this, changeQuickRedirect, false, 37719, new Class[]{IMKitListDialog.DialogAction.class}).isSupported) {
                    return;
                }
                // Only VIDEO and PHOTO are offered. Any other action would fall through without a
                // launch or a log entry. Each branch starts the capture first and logs it
                // afterwards.
                if (dialogAction == IMKitListDialog.DialogAction.VIDEO) {
                    CTIMHelperHolder.getImagePickHelper().takeVideo(activity, callback);
                    IMLogWriterUtil.logMediaTake("video");
                } else if (dialogAction == IMKitListDialog.DialogAction.PHOTO) {
                    CTIMHelperHolder.getImagePickHelper().pickFromCamera(activity, callback);
                    IMLogWriterUtil.logMediaTake("photo");
                }
            }
        });
        // If show() throws, the exception is printed and swallowed. No capture starts and callback
        // never hears about it.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doImage(Activity activity, int type, CTIMImagePickCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), callback}, null, changeQuickRedirect, true, 37716, new Class[]{Activity.class, Integer.TYPE, CTIMImagePickCallback.class}).isSupported) {
            return;
        }
        // type is passed through unchanged, and a fixed value of 9 goes into the count position of
        // pickFromAlbum.
        CTIMHelperHolder.getImagePickHelper().pickFromAlbum(activity, type, 9, callback);
    }

    public static void showImagesGallery(Activity activity, List<CTIMImageInfo> list, int position, Map map) {
        if (PatchProxy.proxy(new Object[]{activity, list, new Integer(position), map}, null, changeQuickRedirect, true, 37718, new Class[]{Activity.class, List.class, Integer.TYPE, Map.class}).isSupported) {
            return;
        }
        // list, position and map go to the helper unchecked, so it is up to the helper whether
        // position lies within list.
        CTIMHelperHolder.getImagePickHelper().showImages(activity, list, position, map);
    }
}
