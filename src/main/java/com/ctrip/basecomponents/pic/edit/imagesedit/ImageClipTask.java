/*
 * Saves the final version of every image in a multi-image edit session on a background thread,
 * then reports back on the UI thread. For each position it takes the edit view's rendered bitmap
 * if edits were made. It then applies the activity's clip ratio when clipping is supported but was
 * not done in the view. Any resulting bitmap is written to a file whose path is stored on the
 * model, while images with neither edits nor a pending clip keep their edit path unchanged.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.graphics.Bitmap;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;
import com.ctrip.basecomponents.pic.edit.CTImageEditView;
import com.ctrip.basecomponents.pic.edit.ImageEditUtil;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageClipTask {
    private CTMultipleImagesEditActivity activity;

    public ImageClipTask(CTMultipleImagesEditActivity activity) {
        this.activity = activity;
    }

    public void clipAndSaveImages(final ArrayList<MultipleImagesEditImageModel> images) {
        // With no edit modes enabled there is nothing to save, so the page closes and callBackData
        // is not reached.
        if (activity.getSupportEditModes().size() == 0) {
            activity.finish();
            return;
        }
        activity.showLoading();
        // Runs on the calling thread before the worker starts reading the edit views.
        activity.doCurrentImageClip();
        Thread clipThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int m = 0; m < images.size(); m++) {
                    MultipleImagesEditImageModel sourceImage = images.get(m);
                    Bitmap result = null;
                    // Null for pages the pager never created; such images skip the saved-edits
                    // step.
                    CTImageEditView imageEditView = activity.getImageEditViewByPosition(m);
                    //如果被编辑过，则获取已经编辑后的图片
                    if (imageEditView != null && imageEditView.getImageEditConfig() != null && imageEditView.getHasDoModes().size() > 0) {
                        result = imageEditView.saveBitmap();
                    }
                    //如果修剪比例
                    List<CTImageEditMode> supportEditModes = activity.getSupportEditModes();
                    // Clipping here happens only when the view did not already clip and a positive
                    // ratio is set; without an edited bitmap, the original file is loaded first.
                    if (supportEditModes.contains(CTImageEditMode.CLIP) && (imageEditView == null || !imageEditView.getHasDoModes().contains(CTImageEditMode.CLIP)) && activity.getClipRatio() > 0) {
                        if (result == null)
                            result = ImageBitmapLoader.loadBitmap(sourceImage.getImagePath());
                        result = ImageBitmapLoader.cropToRatio(result, activity.getClipRatio());
                    }

                    if (result != null) {
                        String path = ImageEditUtil.saveBitmapToFile(result, sourceImage.getImagePath());
                        sourceImage.setEditPath(path);
                    }
                }
                // Loading is dismissed and the models are returned only after every image has been
                // processed.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        activity.callBackData(images);
                    }
                });
            }
        });
        clipThread.start();
    }
}
