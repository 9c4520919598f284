package app.picker;

import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;

/**
 * 拍照回调适配器
 */
public abstract class TakePhotoCallbackAdapter {

    /**
     * 拍照结果
     *
     * @param takePhotoInfo 拍照结果信息
     */
    public void onTakePhotoResult(TakePhotoResultInfo takePhotoInfo) {
    }

    /**
     * 拍照取消
     */
    public void onCancel() {
    }
}
