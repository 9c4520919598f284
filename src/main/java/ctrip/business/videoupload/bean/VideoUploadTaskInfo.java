/*
 * Holds one upload task's fixed inputs (business type, channel, local file path, parameters) plus
 * a result slot that is filled once the upload succeeds.
 */
package ctrip.business.videoupload.bean;

import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;

/**
 * One video upload task: what it uploads, for whom, how, and (once done) what the upload reported.
 */
public class VideoUploadTaskInfo {
    private final String bizType;
    private final String channel;
    private final String filePath;
    private final VideoUploadTaskParam param;
    /**
     * Null until setVideoUploadCompleteInfo runs. VideoUploadTaskManager sets it just before
     * calling onVideoUploadSuccess and leaves it null on failure.
     */
    private VideoUploadCompleteResponse videoUploadCompleteInfo;

    public VideoUploadTaskInfo(String bizType, String channel, String filePath, VideoUploadTaskParam param) {
        this.bizType = bizType;
        this.channel = channel;
        this.filePath = filePath;
        this.param = param;
    }

    public String getBizType() {
        return bizType;
    }

    public String getChannel() {
        return channel;
    }

    public String getFilePath() {
        return filePath;
    }

    public VideoUploadTaskParam getParam() {
        return param;
    }

    public VideoUploadCompleteResponse getVideoUploadCompleteInfo() {
        return videoUploadCompleteInfo;
    }

    public void setVideoUploadCompleteInfo(VideoUploadCompleteResponse videoUploadCompleteInfo) {
        this.videoUploadCompleteInfo = videoUploadCompleteInfo;
    }
}
