package app.picker;

import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;

import java.util.ArrayList;

/**
 * 媒体选择结果回调
 */
public interface MediaPickerCallback {

    /**
     * 图片编辑发生变化
     *
     * @param oldImageInfo    原始图片
     * @param newImageInfo 编辑后图片
     */
    void onImageChanged(ImagePicker.ImageInfo oldImageInfo, ImagePicker.ImageInfo newImageInfo);

    /**
     * 图片选择
     *
     * @param imageList 选择的图片列表
     */
    void imageSelected(ArrayList<ImagePicker.ImageInfo> imageList);

    /**
     * 图片选择取消
     */
    void imageSelectedCancel();

    /**
     * 视频开始录制
     */
    void videoSelectedRecord();

    /**
     * 视频选择结果
     *
     * @param videoInfo 视频信息
     */
    void onVideoSelected(VideoInfo videoInfo);

    /**
     * 视频选择取消
     */
    void videoSelectedCancel();
}
