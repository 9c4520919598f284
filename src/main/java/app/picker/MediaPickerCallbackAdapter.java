/*
 * Gives MediaPickerCallback users a no-op onMultipleImagesEdited to override; the interface
 * methods remain abstract.
 */
package app.picker;

import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditResultModel;

/**
 * 媒体选择结果回调适配器
 */
public abstract class MediaPickerCallbackAdapter implements MediaPickerCallback {
    public void onMultipleImagesEdited(CTMultipleImagesEditResultModel data) {
    }
}
