package ctrip.business.videoupload.manager;

import ctrip.business.videoupload.bean.VideoUploadTaskInfo;

/**
 * The video upload's callbacks.
 */
public class VideoUploadManager {

    /** Told once per task: success with the task's completed info, or failure with a code and reason. */
    public interface IVideoUploadListener {
        void onVideoUploadSuccess(VideoUploadTaskInfo taskInfo);

        void onVideoUploadFailed(VideoUploadTaskInfo taskInfo, String code, String reason);
    }
}
