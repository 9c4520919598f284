/*
 * Binds a video message to a thumbnail card. setData sizes the card from the recorded video
 * dimensions and shows the formatted duration. It resolves a cover from a network cover URL, from
 * a cover file name placed beside the video URL, or from a local cover file. Taps on the thumbnail
 * or the holder first check that the video is reachable through its URL or local file, showing a
 * toast if not. The holder registers with the event bus on construction and unregisters in
 * onReleaseHolder.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ImageMessageClickEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public class ChatUserVideoMessageHolder extends BaseChatUserMessageHolder {

    /**
     * 内容图片控件
     */
    private IMImageView ivImage;

    /**
     * 视频大小
     */
    private IMTextView tvVideoSize;

    /**
     * 视频播放的时长
     */
    private IMTextView tvVideoTime;

    /**
     * 视频封面url
     */
    private String videoCover;

    /**
     * 播放图标
     */
    private IMImageView playImageView;
    /**
     * 视频图片布局
     */
    private View videoLayout;

    public ChatUserVideoMessageHolder(Context context,
                                      boolean isSelf) {
        super(context, isSelf);
        // Paired with the unregister in onReleaseHolder; a holder dropped without release stays
        // registered.
        EventBusManager.register(this);
        videoLayout = itemView.findViewById(R.id.video_layout);
        ivImage = (IMImageView) itemView
                .findViewById(R.id.chat_message_video);
        tvVideoSize = (IMTextView) itemView
                .findViewById(R.id.tv_video_size);
        tvVideoTime = (IMTextView) itemView
                .findViewById(R.id.tv_video_time);
        playImageView = (IMImageView) itemView
                .findViewById(R.id.img_play);
        AccessibilityHelper.setAccessibleButton(ivImage, AccessibilityConfig.getDescription());

        ivImage.setOnLongClickListener(onPopWindowLongClickListener);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData, when nothing is bound, are ignored.
                if (baseMessage != null && baseMessageContent != null) {
                    // The play is logged before the existence check, so a tap on a lost video is
                    // still recorded.
                    IMLogWriterUtil.logVideoPlay(baseMessage.getMessageId(),
                            ChatUserVideoMessageHolder.this.presenter.getSessionId(),
                            String.valueOf(ChatUserVideoMessageHolder.this.presenter.getView().getBizType()),
                            chatId);
                    if (!checkExists()) {
                        return;
                    }
                    // The clicked view travels with the message to whoever handles
                    // ImageMessageClickEvent on the bus.
                    EventBusManager.post(new ImageMessageClickEvent(baseMessage, v));
                }
            }
        });
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_video_right : R.layout.imkit_chat_item_video_left;
    }

    /**
     * 长按功能钩子，当前消息类型只允许删除
     */
    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Collections.singletonList(ChatMessageManager.PopActions.DELETE);
    }

    /**
     * Reports the video lost only when both sources fail: no remote URL and no file at the local
     * path. A message with any URL passes even if its local file is gone.
     */
    private boolean checkExists(){
        if(TextUtils.isEmpty(((IMVideoMessage) baseMessageContent).getUrl())
                && !new File(((IMVideoMessage) baseMessageContent).getPath()).exists()){
            ChatCommonUtil.showToast(IMTextUtil.getString(R.string.key_im_servicechat_video_lose));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if(!checkExists()){
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onReleaseHolder() {
        super.onReleaseHolder();
        EventBusManager.unregister(this);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        setData(baseMessage, (IMVideoMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMVideoMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        setImageSize(baseMessageContent.getVideoWidth(), baseMessageContent.getVideoHeight());
        getVideoCover(baseMessageContent);
        // An empty formatted duration falls back to "0:00" so the label is never blank.
        if (!TextUtils.isEmpty(StringUtil.formatVideoTime(baseMessageContent.getDuration()))) {
            tvVideoTime.setText(StringUtil.formatVideoTime(baseMessageContent.getDuration()));
        } else {
            tvVideoTime.setText("0:00");
        }
    }

    /**
     * Writes the given size into the message and persists it to the message store only when the
     * message's own width or height is below 1; non-positive inputs are ignored.
     */
    private void restoreVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            if (((IMVideoMessage) baseMessageContent).getVideoWidth() < 1
                    || ((IMVideoMessage) baseMessageContent).getVideoHeight() < 1) {
                // 消息中没有长宽信息，重新记录一下
                ((IMVideoMessage) baseMessageContent).setVideoHeight(videoHeight);
                ((IMVideoMessage) baseMessageContent).setVideoWidth(videoWidth);
                CTChatMessageDbStore.instance().updateVideoMessageViewSize(
                        baseMessage.getPartnerJId(), baseMessage.getMessageId(),
                        videoWidth, videoHeight);
            }
        }
    }

    private void setImageSize(int videoWidth, int videoHeight) {
        if (videoLayout == null){
            return;
        }
        // All sizes are in pixels: a 120dp floor, a 200dp height for tall or square videos and a
        // 188dp width for wide ones.
        int minSize = DensityUtils.dp2px(120);
        int maxDuration = DensityUtils.dp2px(200);
        int maxWidth = DensityUtils.dp2px(188);
        int width;
        int height;
        if (videoWidth > 0 && videoHeight > 0) {
            // 数据中记录了长宽信息
            restoreVideoSize(videoWidth, videoHeight);
            // 按照视频的宽比例计算
            if (videoWidth > videoHeight) {
                //宽图展示规则 宽为188dp，按比例缩放高度，不小于120dp
                width = maxWidth;
                // Example: 1920x1080 gives width 188dp and height 1080*188/1920 = 105.75dp, raised
                // to the 120dp floor.
                height = Math.max((int) (videoHeight * width * 1.0f / videoWidth), minSize);
            } else {
                //长图展示规则 高为200dp，按比例缩放宽度，不小于120dp
                height = maxDuration;
                // Example: 720x1280 gives height 200dp and width 720*200/1280 = 112.5dp, raised to
                // 120dp; a square video lands here at 200x200dp.
                width = Math.max((int) (videoWidth * height * 1.0f / videoHeight), minSize);
            }
        } else {
            // Without recorded dimensions the card uses a fixed 120dp by 200dp portrait box.
            width = minSize;
            height = maxDuration;
        }
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        // Only the existing params object is edited; a layout without params keeps its size.
        if (params != null) {
            params.width = width;
            params.height = height;
        }
    }

    /**
     * 获取视频封面 本地恢复数据
     */
    private void getVideoCover(IMVideoMessage imageMessage) {
        if (null == imageMessage) {
            loadCover("");
            return;
        }

        // Cleared because the holder is reused; otherwise a message without a cover would show the
        // previous message's cover.
        videoCover = null;
        // videoUrl
        String url = imageMessage.getUrl();
        String cover = imageMessage.getCover();
        // A cover that is already a network URL is used as is.
        if (URLUtils.isNetUrl(cover)) {
            videoCover = cover;
        } else {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cover)) {
                //如果封面不是URL格式，而是一个文件名，则用视频url所在目录拼出封面地址
                int index = url.lastIndexOf("/");
                if (index > -1) {
                    // E.g. url "dir/clip.mp4" and cover "thumb.jpg" give index 3 and
                    // "dir/thumb.jpg", which is also written back into the message's cover; a URL
                    // without a slash leaves videoCover null.
                    videoCover = url.substring(0, index + 1) + cover;
                    ((IMVideoMessage) baseMessageContent).setCover(videoCover);
                }
            }
        }
        loadCover(imageMessage.getCoverPath());
    }

    private void loadCover(String coverPath) {
        // Without a resolved cover, only own messages may show the local cover file; every other
        // case passes an empty address to the loader.
        if (TextUtils.isEmpty(videoCover)) {
            File coverFile = new File(coverPath);
            if (isSelf && coverFile.exists()) {
                IMImageLoaderUtil.displayCommonImg("file://" + coverPath, ivImage);
            } else {
                IMImageLoaderUtil.displayCommonImg("", ivImage);
            }
        } else {
            IMImageLoaderUtil.displayCommonImg(videoCover, ivImage);
        }
    }
}
