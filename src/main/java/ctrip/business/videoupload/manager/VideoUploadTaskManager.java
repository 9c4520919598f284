/*
 * Sends one video file as a single-item upload through CtripFileUploader and turns the uploader's
 * result into the task's completion info. The file's existence is checked first, and a missing
 * file fails at once on the calling thread. Otherwise the listener hears from the uploader's
 * complete callback, and success carries a filled VideoUploadCompleteResponse.
 */
package ctrip.business.videoupload.manager;

import android.text.TextUtils;

import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ctrip.business.videoupload.bean.VideoUploadTaskInfo;
import ctrip.business.videoupload.bean.VideoUploadTaskParam;
import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;
import okhttp3.MediaType;

/**
 * Runs video upload tasks, one uploader each, through the app's file uploader (which sends the
 * file as it is: no compression or standardizing happens here), and tells each task's listener
 * how it ended.
 */
public class VideoUploadTaskManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile VideoUploadTaskManager instance;

    private VideoUploadTaskManager() {
    }

    public static VideoUploadTaskManager getInstance() {
        if (instance == null) {
            synchronized (VideoUploadTaskManager.class) {
                if (instance == null) {
                    instance = new VideoUploadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads the video at filePath for bizType under channel. On success the task's completed
     * info holds the remote url and name, the file's size and what the upload measured of the
     * video.
     */
    public void addVideoUploadTask(String bizType, String channel, String filePath, VideoUploadTaskParam param,
                                   final VideoUploadManager.IVideoUploadListener listener) {
        final VideoUploadTaskInfo taskInfo = new VideoUploadTaskInfo(bizType, channel, filePath, param);
        // The empty-path and missing-file cases both report code "-1" with reason "file not found"
        // before any upload starts. A null listener just means nobody is told.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            if (listener != null) {
                listener.onVideoUploadFailed(taskInfo, "-1", "file not found");
            }
            return;
        }
        final File file = new File(filePath);
        CtripFileUploader.VideoUploadOption option = new CtripFileUploader.VideoUploadOption();
        option.filePath = filePath;
        option.channel = channel;
        // The media type is the same for every file, whatever its real container.
        option.mediaType = MediaType.parse("video/mpeg4");
        // A null param means no authorization.
        option.isAuthorization = param != null && param.withAuthCheck;
        CtripFileUploader.ExtraConfig config = new CtripFileUploader.ExtraConfig();
        config.isConcurrent = false;
        new CtripFileUploader().uploadVideoFileList(Collections.singletonList(option), config, new CtripFileUploader.UploadFileListCallBack() {
            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> resultInfoList) {
                // Only the first result matters, since one option was sent. A null or empty list
                // counts as no result.
                CtripFileUploader.UploadResultInfo result = resultInfoList == null || resultInfoList.isEmpty() ? null : resultInfoList.get(0);
                // Failure also covers a reported success with an empty remote path. That case
                // reports the uploader's erroReason, which may be null, under code "-1".
                if (result == null || !result.uploadResult || TextUtils.isEmpty(result.remoteFilePath)) {
                    if (listener != null) {
                        listener.onVideoUploadFailed(taskInfo, "-1", result != null ? result.erroReason : "no result");
                    }
                    return;
                }
                VideoUploadCompleteResponse response = new VideoUploadCompleteResponse();
                response.url = result.remoteFilePath;
                response.file_name = result.remoteFileName;
                // The size is the local file's length read at completion time, not a value from
                // the uploader.
                response.size = file.length();
                VideoUploadCompleteResponse.Video video = new VideoUploadCompleteResponse.Video();
                // Duration, width and height are copied from what the uploader measured, with
                // duration narrowed to float.
                video.duration = (float) result.duration;
                video.width = result.width;
                video.height = result.height;
                response.video = video;
                taskInfo.setVideoUploadCompleteInfo(response);
                if (listener != null) {
                    listener.onVideoUploadSuccess(taskInfo);
                }
            }

            // Progress updates are ignored; only the final complete call reaches the listener.
            @Override
            public void process(CtripFileUploader.UploadResultInfo resultInfo) {
            }
        });
    }
}
