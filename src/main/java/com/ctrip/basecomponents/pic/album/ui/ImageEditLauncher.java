/*
 * Bridges the album and the multi-image editor. It turns the picked ImageInfo entries into editor
 * image models, starts the editor, and routes the edit result back to the picker callback before
 * finishing the calling activity. launchMultiEdit returns false without launching when editConfig
 * is null, and true otherwise.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.app.Activity;

import com.ctrip.basecomponents.pic.support.ImageInfo;

import app.picker.MediaPickerCallback;
import app.picker.MediaPickerCallbackAdapter;
import ctrip.base.ui.imageeditor.multipleedit.model.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditParams;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditResultModel;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class ImageEditLauncher {
    /**
     * 多图编辑
     *
     * @param activity    activity
     * @param editConfig  编辑配置
     * @param imageList   编辑图片列表
     * @param mediaPickerCallback 编辑结果回调
     */
    static boolean launchMultiEdit(final Activity activity, CTMultipleImagesEditConfig editConfig, final ArrayList<ImageInfo> imageList, final MediaPickerCallback mediaPickerCallback) {
        if (editConfig == null) {
            return false;
        }
        // The multiple-image editor (CTMultipleImagesEditActivity) edits the picked images.
        CTMultipleImagesEditParams editParams = new CTMultipleImagesEditParams();
        // A null list leaves the params without images; an empty list sets an empty one.
        if (imageList != null) {
            ArrayList<MultipleImagesEditImageModel> editImages = new ArrayList<>();
            for (ImageInfo imageInfo : imageList) {
                MultipleImagesEditImageModel mediaEditItem = new MultipleImagesEditImageModel();
                // An edit path, when present, is used so that earlier edits carry forward;
                // otherwise the full path is used. The order of imageList is kept.
                mediaEditItem.setImagePath(StringUtil.emptyOrNull(imageInfo.editPath) ? imageInfo.allPath : imageInfo.editPath);
                editImages.add(mediaEditItem);
            }
            editParams.setImages(editImages);
        }
        editParams.setCallback(new com.ctrip.basecomponents.pic.edit.imagesedit.ImageEditLauncher.ResultCallback() {
            @Override
            public void onResult(CTMultipleImagesEditResultModel resultModel) {
                super.onResult(resultModel);
                // Only a MediaPickerCallbackAdapter receives the edited result; a plain
                // MediaPickerCallback or null gets nothing.
                if (mediaPickerCallback instanceof MediaPickerCallbackAdapter) {
                    ((MediaPickerCallbackAdapter) mediaPickerCallback).onMultipleImagesEdited(resultModel);
                }
                // The calling activity is finished once the editor reports, whether or not a
                // callback got the result.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        com.ctrip.basecomponents.pic.edit.imagesedit.ImageEditLauncher.launch(activity, editParams);
        return true;
    }
}
