package ctrip.android.imlib.sdk.msg;

import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * Sends media messages (a video once its file and cover are uploaded) in the chat scene they were
 * picked in: to the AI robot with its request, or to the conversation like any message.
 */
public class MediaMessageManager {

    /** Where the media was picked: the upload scene its files go to. */
    public static class MediaModel {
        public String chatScene;
    }

    private final MediaModel mediaModel;

    private MediaMessageManager(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public static MediaMessageManager instance(MediaModel mediaModel) {
        return new MediaMessageManager(mediaModel);
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    public void sendVideo(IMMessage message, RobotMessageAPI.RobotMessageRequest robotRequest, IMSendMessageCallBack callBack) {
        if (robotRequest != null) {
            IMSendMessageManager.instance().sendMediaMsgWithHttp(message, robotRequest, callBack);
        } else {
            IMSendMessageManager.instance().sendMessageWithTcpPipe(message, callBack);
        }
    }
}
