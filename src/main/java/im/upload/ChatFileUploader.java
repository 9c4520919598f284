/*
 * Uploads chat images, and sends video chat messages once their video and cover files are
 * uploaded. sendVideoMessage parks a video message in pendingMessages and its callback in
 * sendCallbacks, keyed by local id. It then starts the video upload (fetching an auth token first
 * outside the main app), or goes straight to the cover upload when the message already has a URL.
 * The video upload listener and the cover upload callback both end in sendPendingVideos, which
 * matches pending messages by local video path and either sends them or marks them failed. Image
 * lists go through uploadImages, which converts uploader results into UploadResult objects for the
 * caller.
 */
package im.upload;

import android.text.TextUtils;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMFileUploadCallback;
import ctrip.android.imbridge.model.file.UploadResult;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.msg.IMSendMessageManager;
import ctrip.android.imlib.sdk.msg.MediaMessageManager;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader;
import ctrip.business.videoupload.bean.VideoResolution;
import ctrip.business.videoupload.bean.VideoUploadTaskInfo;
import ctrip.business.videoupload.bean.VideoUploadTaskParam;
import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;
import ctrip.business.videoupload.manager.VideoUploadManager;
import ctrip.business.videoupload.manager.VideoUploadTaskManager;

import im.auth.CallbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A single instance, obtained through getInstance. The pending list and callback map are plain
 * collections that every upload callback reads and changes.
 */
public class ChatFileUploader {
    private static ChatFileUploader instance = null;
    /**
     * Video messages waiting for their uploads, created on first add. Entries come only from
     * sendVideoMessage after its IMVideoMessage check, which is why sendPendingVideos can cast
     * each entry's content.
     */
    private List<IMMessage> pendingMessages;
    /**
     * Send callbacks keyed by message local id. sendPendingVideos removes an entry when it sends
     * or fails that message.
     */
    private Map<String, IMSendMessageCallBack> sendCallbacks;
    /**
     * Channel set on every image upload option.
     */
    private String uploadChannel = "im_customer";
    /**
     * Business type passed to the auth request and as both type arguments of the video upload
     * task.
     */
    private String videoBizType = "im";

    private ChatFileUploader() {
    }

    /**
     * Copies the four fields of an uploader result into the bridge UploadResult type. A null input
     * gives null, which complete filters out but process passes on.
     */
    private UploadResult toUploadResult(CtripFileUploader.UploadResultInfo resultInfo) {
        if (resultInfo == null) {
            return null;
        }
        UploadResult newResult = new UploadResult();
        newResult.uploadResult = resultInfo.uploadResult;
        newResult.localFilePath = resultInfo.localFilePath;
        newResult.remoteFileName = resultInfo.remoteFileName;
        newResult.remoteFilePath = resultInfo.remoteFilePath;
        return newResult;
    }

    /**
     * Returns null when no map exists yet, when it is empty, or when IMLibUtil.effectiveID rejects
     * the id.
     */
    private IMSendMessageCallBack getSendCallback(String localId) {
        Map<String, IMSendMessageCallBack> map = this.sendCallbacks;
        if (map == null || map.isEmpty() || !IMLibUtil.effectiveID(localId)) {
            return null;
        }
        return this.sendCallbacks.get(localId);
    }

    /**
     * Creates the instance lazily and checks again under the class lock, so two first callers that
     * both pass the outer check still create only one.
     */
    public static ChatFileUploader getInstance() {
        if (instance == null) {
            synchronized (ChatFileUploader.class) {
                if (instance == null) {
                    instance = new ChatFileUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes every pending message whose video path equals localFilePath. needSend2Gunicorn
     * marks the video step as done and isUploadSuccess the cover step. true/false comes from a
     * finished video upload and hands off to the cover upload, true/true sends, and false/false
     * fails the messages. isFastUpload true returns at once; every caller shown passes false.
     */
    private void sendPendingVideos(boolean needSend2Gunicorn, boolean isUploadSuccess, String localFilePath, String localCoverPath, boolean isFastUpload, VideoUploadTaskInfo taskInfo, String videoCoverUrl, MediaMessageManager.MediaModel mediaModel, RobotMessageAPI.RobotMessageRequest robotMessageRequest) {
        if (isFastUpload) {
            return;
        }
        // Video is uploaded but the cover is not yet: upload the cover first
        if (needSend2Gunicorn && !isUploadSuccess) {
            uploadCoverAndSend(localFilePath, localCoverPath, taskInfo, mediaModel, robotMessageRequest);
            return;
        }
        // Nothing is pending for any video, for example when an earlier call already finished and
        // removed every matching message.
        if (Utils.emptyList(this.pendingMessages)) {
            return;
        }
        // The iterator lets matched messages be removed during the loop. Several messages sharing
        // one local path are all finished by the same call.
        Iterator<IMMessage> pendingIt = this.pendingMessages.iterator();
        while (pendingIt.hasNext()) {
            IMMessage message = pendingIt.next();
            // Skips null entries and other videos. TextUtils.equals treats two nulls as equal, so
            // a null localFilePath matches messages whose path is null.
            if (message == null || !TextUtils.equals(localFilePath, ((IMVideoMessage) message.getContent()).getPath())) {
                continue;
            }
            // Removed before sending, so a later callback for the same path finds nothing left to
            // redo.
            pendingIt.remove();
            IMVideoMessage videoMessage = (IMVideoMessage) message.getContent();
            // Server metadata is copied only when a finished video task exists. On the
            // already-a-URL path taskInfo is null, so the message keeps its own URL and sizes.
            // Duration is truncated to int (12.9 becomes 12), and width and height are applied
            // together only when both are positive.
            if (needSend2Gunicorn && taskInfo != null) {
                VideoUploadCompleteResponse videoUploadCompleteInfo = taskInfo.getVideoUploadCompleteInfo();
                if (videoUploadCompleteInfo != null) {
                    String url = videoUploadCompleteInfo.url;
                    VideoUploadCompleteResponse.Video video2 = videoUploadCompleteInfo.video;
                    if (!TextUtils.isEmpty(url) && video2 != null) {
                        if (video2.duration > 0.0f) {
                            videoMessage.setDuration((int) video2.duration);
                        }
                        if (video2.width > 0 && video2.height > 0) {
                            videoMessage.setVideoWidth(video2.width);
                            videoMessage.setVideoHeight(video2.height);
                        }
                        videoMessage.setUrl(url);
                        videoMessage.setSize(videoUploadCompleteInfo.size);
                        videoMessage.setFileName(videoUploadCompleteInfo.file_name);
                    }
                }
            }
            // videoCoverUrl is the uploaded cover's remote path, or empty when no cover path was
            // given.
            if (isUploadSuccess) {
                videoMessage.setCover(videoCoverUrl);
            }
            message.setContent(videoMessage);
            // The callback is fetched before its map entry is removed so it can still be called
            // below. The entry is dropped on both the send and the failure paths.
            IMSendMessageCallBack sendCallback = getSendCallback(message.getLocalId());
            if (this.sendCallbacks != null) {
                this.sendCallbacks.remove(message.getLocalId());
            }
            // Both steps done: the message is stored in the local message store before
            // MediaMessageManager sends it with the caller's callback.
            if (needSend2Gunicorn && isUploadSuccess) {
                CTChatMessageDbStore.instance().insertMessage(message);
                MediaMessageManager.instance(mediaModel).sendVideo(message, robotMessageRequest, sendCallback);
                continue;
            }
            // Any other flag combination reaching here is a failure. The status is set to ERROR,
            // the send manager's failure handling runs, and the caller's callback is told.
            MessageSendStatus status = MessageSendStatus.ERROR;
            message.setSendStatus(status);
            IMSendMessageManager.instance().doSendMessageFailed(message);
            if (sendCallback != null) {
                sendCallback.onSent(message, status, null);
            }
        }
    }

    /**
     * Ignores invalid ids and null callbacks. The map is created on first use, and a second
     * registration for the same id replaces the first.
     */
    private void putSendCallback(String localId, IMSendMessageCallBack sendMessageCallBack) {
        if (!IMLibUtil.effectiveID(localId) || sendMessageCallBack == null) {
            return;
        }
        if (this.sendCallbacks == null) {
            this.sendCallbacks = new HashMap();
        }
        this.sendCallbacks.put(localId, sendMessageCallBack);
    }

    /**
     * Appends to the pending list, creating it on first use; null messages are ignored.
     */
    private void addPendingMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        if (this.pendingMessages == null) {
            this.pendingMessages = new ArrayList();
        }
        this.pendingMessages.add(message);
    }

    /**
     * Builds one upload option per path, sharing the same channel, size limit, public and
     * authorization flags, and a scene code chosen from business. The list is uploaded with the
     * concurrent flag off. auth is attached only outside the main app. The caller's callback gets
     * each file's result through process and the converted list through complete.
     */
    private void uploadImages(List<String> filePathList, String business, String auth, final CTIMFileUploadCallback resultCallback) {
        Utils.checkLooper();
        ArrayList<CtripFileUploader.ImageUploadOption> imageUploadOptionArrayList = new ArrayList<>();
        for (String filePath : filePathList) {
            CtripFileUploader.ImageUploadOption imageUploadOption = new CtripFileUploader.ImageUploadOption();
            imageUploadOption.channel = this.uploadChannel;
            imageUploadOption.maxSize = 1048576;
            imageUploadOption.isPublic = true;
            imageUploadOption.needExif = false;
            imageUploadOption.filePath = filePath;
            imageUploadOption.isAuthorization = true;
            imageUploadOption.scene = getSceneCode(business);
            if (!APPUtil.isMainAPP()) {
                imageUploadOption.auth = auth;
            }
            imageUploadOptionArrayList.add(imageUploadOption);
        }
        CtripFileUploader.ExtraConfig extraConfig = new CtripFileUploader.ExtraConfig();
        extraConfig.isConcurrent = false;
        new CtripFileUploader().uploadImageFileList(imageUploadOptionArrayList, extraConfig, new CtripFileUploader.UploadFileListCallBack() {
            @Override // com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader.UploadFileListCallBack
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> resultInfoList) {
                // Stays null when the uploader returns no results, so the caller receives null
                // rather than an empty list. Null entries are dropped.
                List<UploadResult> uploadResultList = null;
                if (!Utils.emptyList(resultInfoList)) {
                    uploadResultList = new ArrayList<>();
                    Iterator<CtripFileUploader.UploadResultInfo> it = resultInfoList.iterator();
                    while (it.hasNext()) {
                        CtripFileUploader.UploadResultInfo resultInfo = it.next();
                        UploadResult uploadResult = ChatFileUploader.this.toUploadResult(resultInfo);
                        if (uploadResult != null) {
                            uploadResultList.add(uploadResult);
                        }
                    }
                }
                CTIMFileUploadCallback cTIMFileUploadCallback = resultCallback;
                if (cTIMFileUploadCallback != null) {
                    cTIMFileUploadCallback.complete(uploadResultList);
                }
            }

            @Override // com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader.UploadFileListCallBack
            public void process(CtripFileUploader.UploadResultInfo resultInfo) {
                CTIMFileUploadCallback cTIMFileUploadCallback = resultCallback;
                if (cTIMFileUploadCallback != null) {
                    cTIMFileUploadCallback.process(ChatFileUploader.this.toUploadResult(resultInfo));
                }
            }
        });
    }

    /**
     * Uploads the cover image, then finishes the pending messages for localFilePath. With no cover
     * path, the messages are sent at once with an empty cover URL. mediaModel must be non-null
     * when a cover path is given, because its chatScene is read.
     */
    public void uploadCoverAndSend(final String localFilePath, final String localCoverPath, final VideoUploadTaskInfo taskInfo, final MediaMessageManager.MediaModel mediaModel, final RobotMessageAPI.RobotMessageRequest robotMessageRequest) {
        if (TextUtils.isEmpty(localCoverPath)) {
            sendPendingVideos(true, true, localFilePath, localCoverPath, false, taskInfo, "", mediaModel, robotMessageRequest);
        } else {
            CTIMHelperHolder.getImagePickHelper().uploadImage(Collections.singletonList(localCoverPath), mediaModel.chatScene, new CTIMFileUploadCallback() {
                @Override // ctrip.android.imbridge.callback.CTIMFileUploadCallback
                public void process(UploadResult resultInfo) {
                }

                @Override // ctrip.android.imbridge.callback.CTIMFileUploadCallback
                public void complete(List<UploadResult> resultList) {
                    // The cover counts as uploaded only when the first result is non-null, reports
                    // success, and its local path equals the cover path ignoring case. Its
                    // remoteFilePath then becomes the cover URL. Any other outcome, including an
                    // empty list, fails the pending messages.
                    if (Utils.emptyList(resultList)) {
                        ChatFileUploader.this.sendPendingVideos(false, false, localFilePath, localCoverPath, false, taskInfo, "", mediaModel, robotMessageRequest);
                    } else {
                        UploadResult uploadResultInfo = resultList.get(0);
                        if (uploadResultInfo != null && uploadResultInfo.uploadResult && StringUtil.equalsIgnoreCase(localCoverPath, uploadResultInfo.localFilePath)) {
                            ChatFileUploader.this.sendPendingVideos(true, true, localFilePath, localCoverPath, false, taskInfo, uploadResultInfo.remoteFilePath, mediaModel, robotMessageRequest);
                        } else {
                            ChatFileUploader.this.sendPendingVideos(false, false, localFilePath, localCoverPath, false, taskInfo, "", mediaModel, robotMessageRequest);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes no auth token, so the options carry none even outside the main app.
     */
    public void uploadImageList(List<String> filePathList, String business, CTIMFileUploadCallback resultCallback) {
        uploadImages(filePathList, business, null, resultCallback);
    }

    /**
     * Queues a video upload with compression on, 720P resolution, synchronous standardisation and
     * auth checking, adding the token only outside the main app. Success hands off to the cover
     * upload through sendPendingVideos(true, false), and failure fails the pending messages.
     */
    private void uploadVideoTask(final String localFilePath, final String localCoverPath, String auth, final MediaMessageManager.MediaModel mediaModel, final RobotMessageAPI.RobotMessageRequest robotMessageRequest) {
        VideoUploadManager.IVideoUploadListener uploadListener = new VideoUploadManager.IVideoUploadListener() {
            @Override // ctrip.business.videoupload.manager.VideoUploadManager.IVideoUploadListener
            public void onVideoUploadSuccess(VideoUploadTaskInfo taskInfo) {
                ChatFileUploader.this.sendPendingVideos(true, false, localFilePath, localCoverPath, false, taskInfo, "", mediaModel, robotMessageRequest);
            }

            @Override // ctrip.business.videoupload.manager.VideoUploadManager.IVideoUploadListener
            public void onVideoUploadFailed(VideoUploadTaskInfo taskInfo, String code, String reason) {
                ChatFileUploader.this.sendPendingVideos(false, false, localFilePath, localCoverPath, false, taskInfo, "", mediaModel, robotMessageRequest);
            }
        };
        Utils.checkLooper();
        VideoUploadTaskParam.Builder builder = new VideoUploadTaskParam.Builder().setWithoutCompress(false).setVideoResolution(VideoResolution.RESOLUTION_720P).setSyncStandardize(true).setWithAuthCheck(true);
        if (!APPUtil.isMainAPP()) {
            builder.setAuth(auth);
        }
        VideoUploadTaskParam uploadTaskParam = builder.build();
        VideoUploadTaskManager.getInstance().addVideoUploadTask(this.videoBizType, this.videoBizType, localFilePath, uploadTaskParam, uploadListener);
    }

    /**
     * When FakeDataUtil.canGoTestCode() is true, nothing is uploaded: after 300 ms on the UI
     * thread the message is marked SENT and its registered callback is told. Otherwise a video
     * message is queued with its callback before any upload starts, so completion callbacks can
     * find it. A null or non-video message is reported to the callback as ERROR.
     */
    public void sendVideoMessage(final IMMessage messageEntity, final MediaMessageManager.MediaModel mediaModel, final RobotMessageAPI.RobotMessageRequest robotMessageRequest, IMSendMessageCallBack sendMessageCallBack) {
        if (FakeDataUtil.canGoTestCode()) {
            putSendCallback(messageEntity.getLocalId(), sendMessageCallBack);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    IMMessage message = messageEntity;
                    MessageSendStatus messageSendStatus = MessageSendStatus.SENT;
                    message.setSendStatus(messageSendStatus);
                    IMSendMessageCallBack testCallback = ChatFileUploader.this.getSendCallback(messageEntity.getLocalId());
                    if (testCallback != null) {
                        testCallback.onSent(messageEntity, messageSendStatus, null);
                    }
                }
            }, 300L);
            return;
        }
        if (messageEntity != null && (messageEntity.getContent() instanceof IMVideoMessage)) {
            addPendingMessage(messageEntity);
            putSendCallback(messageEntity.getLocalId(), sendMessageCallBack);
            LogUtils.d("ChatFileUploader", "uploadVideo: messageStatus = " + messageEntity.getSendStatus());
            IMVideoMessage videoMessageContent = (IMVideoMessage) messageEntity.getContent();
            final String localFilePath = videoMessageContent.getPath();
            final String localCoverPath = videoMessageContent.getCoverPath();
            // A content URL that StringUtil.isUrl accepts means the video is already remote. Only
            // the cover is uploaded, with no task info.
            if (StringUtil.isUrl(videoMessageContent.getUrl())) {
                uploadCoverAndSend(localFilePath, localCoverPath, null, mediaModel, robotMessageRequest);
            } else if (!APPUtil.isMainAPP()) {
                CallbackAdapter.requestUploadAuth(this.videoBizType, "video", new IMResultCallBack<String>() {
                    @Override // ctrip.android.imlib.sdk.callback.IMResultCallBack
                    public void onResult(IMResultCallBack.ErrorCode resultCode, String data, Exception e) {
                        if (TextUtils.isEmpty(data)) {
                            ChatFileUploader.this.sendPendingVideos(false, false, localFilePath, localCoverPath, false, null, "", mediaModel, robotMessageRequest);
                        } else {
                            ChatFileUploader.this.uploadVideoTask(localFilePath, localCoverPath, data, mediaModel, robotMessageRequest);
                        }
                    }
                });
            } else {
                // In the main app, the upload starts without a token.
                uploadVideoTask(localFilePath, localCoverPath, null, mediaModel, robotMessageRequest);
            }
        } else if (sendMessageCallBack != null) {
            sendMessageCallBack.onSent(messageEntity, MessageSendStatus.ERROR, null);
        }
    }

    /**
     * Compares business case-insensitively against three names. Any other value, including null,
     * gets the last code.
     */
    private String getSceneCode(String business) {
        if ("C2C".equalsIgnoreCase(business)) {
            return "PXrwq9OzhD8TrsSUq4g4";
        }
        if ("C2B".equalsIgnoreCase(business)) {
            return "gZo7WQMvOp83mA1fEsoh";
        }
        return "C2O".equalsIgnoreCase(business) ? "DyjBGUhUdnnQcE1VDxgK" : "YyYk1WKk25FF4MksBUiE";
    }
}
