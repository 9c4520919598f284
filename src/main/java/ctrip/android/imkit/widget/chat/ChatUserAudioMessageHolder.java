package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.support.audio.CTChatPlayerManager;
import ctrip.android.kit.widget.IMTextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Voice message bubble: a speaker mark and the length in seconds. A tap plays the local file when
 * it is still there, else the message's URL; a second tap on the playing bubble stops it.
 */
public class ChatUserAudioMessageHolder extends BaseChatUserMessageHolder<IMAudioMessage> {

    private View audioLayout;
    private ImageView ivAudioIcon;
    private IMTextView tvDuration;
    private IMAudioMessage audioMessage;
    /** The source this holder started, so a tap on the same bubble stops it instead. */
    private String playingSource;
    /** The holder whose bubble is playing now, so a tap on another bubble resets that one. */
    private static ChatUserAudioMessageHolder playingHolder;

    public ChatUserAudioMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        audioLayout = itemView.findViewById(R.id.audio_layout);
        ivAudioIcon = itemView.findViewById(R.id.audio_icon);
        tvDuration = itemView.findViewById(R.id.audio_duration);
        if (isSelf) {
            audioLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
        audioLayout.setOnLongClickListener(onPopWindowLongClickListener);
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStop();
            }
        });
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_audio_right : R.layout.imkit_chat_item_audio_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public View popAnchorView() {
        return audioLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMAudioMessage content) {
        super.setData(baseMessage, content);
        audioMessage = content;
        if (content == null) {
            return;
        }
        int seconds = Math.max(content.getDuration(), 0);
        tvDuration.setText(seconds + "\"");
        // The bubble grows with the length, from 70dp up to the small holder width at 60 seconds.
        int minWidth = DensityUtils.dp2px(baseContext, 70.0);
        int maxWidth = getSmallHolderWidth() > minWidth ? getSmallHolderWidth() : minWidth;
        audioLayout.setMinimumWidth(minWidth + (maxWidth - minWidth) * Math.min(seconds, 60) / 60);
    }

    /** The local file when it still exists, else the remote URL; null when neither is known. */
    private String playSource() {
        if (audioMessage == null) {
            return null;
        }
        String path = audioMessage.getPath();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return TextUtils.isEmpty(audioMessage.getUrl()) ? null : audioMessage.getUrl();
    }

    private void playOrStop() {
        String source = playSource();
        if (source == null) {
            return;
        }
        CTChatPlayerManager player = CTChatPlayerManager.getInstance(baseContext);
        if (player.isPlaying() && TextUtils.equals(source, playingSource)) {
            player.stop();
            playingSource = null;
            playingHolder = null;
            ivAudioIcon.setSelected(false);
            return;
        }
        // play stops whatever played before, even when it then fails, so the other bubble is
        // reset first.
        if (playingHolder != null && playingHolder != this) {
            playingHolder.playingSource = null;
            playingHolder.ivAudioIcon.setSelected(false);
            playingHolder = null;
        }
        try {
            player.play(source, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingSource = null;
                    ivAudioIcon.setSelected(false);
                    if (playingHolder == ChatUserAudioMessageHolder.this) {
                        playingHolder = null;
                    }
                }
            });
            playingHolder = this;
            playingSource = source;
            ivAudioIcon.setSelected(true);
        } catch (Exception e) {
            LogUtil.d("IMAudio", "play failed: " + e.getMessage());
            playingSource = null;
            ivAudioIcon.setSelected(false);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // A recycled bubble that was playing stops, so no other row shows its state.
        if (playingSource != null) {
            CTChatPlayerManager.getInstance(baseContext).stop();
            playingSource = null;
            playingHolder = null;
        }
        ivAudioIcon.setSelected(false);
    }
}
