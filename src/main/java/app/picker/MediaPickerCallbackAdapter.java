package app.picker;

import ctrip.base.ui.imageeditor.multipleedit.model.CTMultipleImagesEditResult;

/**
 * 媒体选择结果回调适配器
 */
public abstract class MediaPickerCallbackAdapter implements MediaPickerCallback {
    /**
     * Empty by default, so subclasses override it only when they need the multi-image edit result.
     */
    public void onMultipleImagesEdited(CTMultipleImagesEditResult data) {
    }
}
