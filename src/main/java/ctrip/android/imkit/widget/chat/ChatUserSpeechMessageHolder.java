/*
 * Shows a voice message as a titled bubble with a speaker icon, and plays or stops its recording
 * when tapped. setData reads the title and ext.url. playOrStop drives the shared
 * CTChatPlayerManager, and setPlaying keeps this holder's flag, the icon's selected state and the
 * static playingHolder pointer in step. The static pointer lets a new tap reset whichever other
 * bubble was playing. onViewRecycled stops playback so a reused view does not keep sounding or
 * stay marked as playing.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.support.audio.CTChatPlayerManager;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Speech card (action CBZ09): a custom message whose ext.url is a voice recording (MessageUtil
 * switches its file ending between .aac and .amr on the way out and in). It shows the message
 * title beside a speaker mark, and a tap plays or stops the recording.
 */
public class ChatUserSpeechMessageHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View speechLayout;
    private ImageView ivSpeechIcon;
    private IMTextView tvSpeechText;
    private String title;
    /**
     * The recording link from ext.url; null or empty means the icon is hidden and taps are
     * ignored.
     */
    private String audioUrl;
    /**
     * True while this bubble believes its recording is playing; only setPlaying changes it.
     */
    private boolean playing;
    /** The holder whose bubble is playing now, so a tap on another bubble resets that one. */
    private static ChatUserSpeechMessageHolder playingHolder;

    public ChatUserSpeechMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        speechLayout = itemView.findViewById(R.id.speech_layout);
        ivSpeechIcon = itemView.findViewById(R.id.speech_icon);
        tvSpeechText = itemView.findViewById(R.id.speech_text);
        if (isSelf) {
            speechLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
        speechLayout.setOnLongClickListener(onPopWindowLongClickListener);
        // A tap anywhere on the bubble toggles playback; the long press still opens the popup.
        speechLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStop();
            }
        });
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_speech_right : R.layout.imkit_chat_item_speech_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public String getCopiedText() {
        return title;
    }

    @Override
    public View popAnchorView() {
        return speechLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage content) {
        super.setData(baseMessage, content);
        // Both are reset per bind so a message without JSON or ext does not keep the previous URL.
        title = null;
        audioUrl = null;
        if (content != null) {
            try {
                JSONObject contentJson = JSON.parseObject(content.getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                    JSONObject ext = contentJson.getJSONObject("ext");
                    if (ext != null) {
                        audioUrl = ext.getString("url");
                    }
                }
            } catch (Exception e) {
                title = content.getContent();
            }
        }
        if (getLargeHolderWidth() > 0) {
            tvSpeechText.setMaxWidth(getLargeHolderWidth() - holderPadding);
        }
        tvSpeechText.setText(TextUtils.isEmpty(title) ? Constants.UNKNOWN_MESSAGE_TIP : title);
        // The icon shows only when there is something to play.
        ivSpeechIcon.setVisibility(TextUtils.isEmpty(audioUrl) ? View.GONE : View.VISIBLE);
    }

    private void playOrStop() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        CTChatPlayerManager player = CTChatPlayerManager.getInstance(baseContext);
        // A stop needs both this bubble's flag and the player to be playing. If the flag is set
        // but the player has stopped, the code falls through and plays again instead of doing
        // nothing.
        if (playing && player.isPlaying()) {
            player.stop();
            setPlaying(false);
            return;
        }
        // play stops whatever played before, even when it then fails, so the other bubble is
        // reset first.
        if (playingHolder != null && playingHolder != this) {
            playingHolder.setPlaying(false);
        }
        try {
            // The completion callback clears this bubble once the recording ends on its own.
            player.play(audioUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setPlaying(false);
                }
            });
            setPlaying(true);
        } catch (Exception e) {
            // On failure the bubble is reset, so the icon never stays selected for audio that is
            // not playing.
            LogUtil.d("IMSpeech", "play failed: " + e.getMessage());
            setPlaying(false);
        }
    }

    /**
     * A selected icon marks the playing state. Setting true makes this holder the static
     * playingHolder.
     */
    private void setPlaying(boolean playing) {
        this.playing = playing;
        ivSpeechIcon.setSelected(playing);
        if (playing) {
            playingHolder = this;
        } else if (playingHolder == this) {
            playingHolder = null;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Only a bubble that is playing stops the shared player, so recycling an idle bubble does
        // not cut off another bubble's audio.
        if (playing) {
            CTChatPlayerManager.getInstance(baseContext).stop();
            setPlaying(false);
        }
    }
}
