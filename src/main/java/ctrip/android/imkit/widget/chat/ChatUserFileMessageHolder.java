/*
 * Shows a file message as its name, formatted size, type icon and an upload progress spinner. The
 * constructor registers the holder on the event bus, and onEvent reacts to IMFileUploadEvent posts
 * only for the user's own message whose localId matches the one stored by the last setData.
 * setData also sets the spinner from IMSendMessageManager.isUploading, so the state is right even
 * when no event arrives after binding. Tapping logs a click trace and posts
 * ChatFileMessageClickEvent for subscribers to handle. generateImg maps a file extension to an
 * icon drawable, falling back to the unknown-file icon, mirrored when RTL is on.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ChatFileMessageClickEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imlib.sdk.event.IMFileUploadEvent;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.msg.IMSendMessageManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.FileUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户文件类型消息的holder
 *
 */
public class ChatUserFileMessageHolder extends BaseChatUserMessageHolder {

    /**
     * Robust hotfix hook: a PatchProxy.proxy call that reports isSupported returns the patch's
     * result instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMTextView mFileName;
    private IMTextView mFileSize;
    private IMImageView mFileTypeImg;
    private ProgressBar mFileUploading;
    private View content;
    /**
     * localId of the currently bound message, used to ignore upload events meant for other
     * messages shown by recycled holders.
     */
    private String localId;

    public ChatUserFileMessageHolder(Context psgContext, boolean isRightLayout) {
        super(psgContext, isRightLayout);
        // Every constructed holder subscribes; filtering in onEvent decides which one updates its
        // spinner.
        EventBusManager.register(this);
        content = itemView.findViewById(R.id.file_layout);
        content.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40224,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Before the first bind baseMessage is null, so an empty msgId is logged instead
                // of throwing.
                map.put("msgId", baseMessage == null ? "" : baseMessage.getMessageId());
                map.put("chatType", isGroupChat ? "groupchat" : "chat");
                IMActionLogUtil.logCode("c_im_message_file", map);
                // The event carries the message and its direction; opening the file is left to its
                // subscribers.
                EventBusManager.post(new ChatFileMessageClickEvent(baseMessage, isSelf));
            }
        });
        // Same view as content, so both tap and long press act on the file card.
        itemView.findViewById(R.id.file_layout).setOnLongClickListener(onPopWindowLongClickListener);
        mFileName = (IMTextView) itemView.findViewById(R.id.file_name);
        mFileSize = (IMTextView) itemView.findViewById(R.id.file_size);
        mFileTypeImg = (IMImageView) itemView.findViewById(R.id.file_type_img);
        mFileUploading = (ProgressBar) itemView.findViewById(R.id.file_uploading);
        setupHolderWidth(content, true);

    }

    @Override
    public int contentResId() {
        // isSelf selects the right-hand layout for the user's own messages.
        return isSelf ? R.layout.imkit_chat_item_file_right : R.layout.imkit_chat_item_file_left;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40222, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        // Files can be forwarded as well as deleted.
        return Arrays.asList(new ChatMessageManager.PopActions[]{
                ChatMessageManager.PopActions.FORWARD,
                ChatMessageManager.PopActions.DELETE
        });
    }

    @Subscribe
    public void onEvent(IMFileUploadEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40220,
                new Class[]{IMFileUploadEvent.class}).isSupported) {
            return;
        }
        // Only the user's own messages show upload progress; null events and events with a null or
        // empty localId are ignored.
        if (isSelf && event != null && !TextUtils.isEmpty(event.localId)) {
            LogUtil.d(
                    "uploadAndSendFileMessage & localId = " + event.localId + ", uploading = " + event.isUploading);
            // Example: a holder bound to localId "a" returns here for an event with localId "b".
            if (!TextUtils.equals(localId, event.localId)) {
                return;
            }
            if (mFileUploading != null) {
                // The spinner shows while uploading and is removed from layout when the upload
                // ends.
                mFileUploading.setVisibility(event.isUploading ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40223,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The content must be an IMFileMessage or this cast throws ClassCastException.
        setData(msg, (IMFileMessage) content);
    }

    public void setData(ImkitChatMessage msg, IMFileMessage content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40219,
                new Class[]{ImkitChatMessage.class, IMFileMessage.class}).isSupported) {
            return;
        }
        super.setData(msg, content);
        setupHolderWidth(this.content, false);
        // Stored before the spinner update so later upload events are matched against this
        // message.
        localId = msg.getLocalId();
        mFileName.setText(content.getFileName());
        mFileSize.setText(FileUtil.formatFileSize(content.getFileSize()));
        // The type is derived from the file name's extension, not from any type field of the
        // message.
        int resId = generateImg(FileUtil.getFileType(content.getFileName()));
        if (resId != -1) {
            mFileTypeImg.setImageResource(resId);
        }

        if (mFileUploading != null) {
            // Sets the initial spinner state for this message, covering upload events posted
            // before the holder was bound.
            mFileUploading.setVisibility(
                    IMSendMessageManager.isUploading(msg.getLocalId()) ? View.VISIBLE : View.GONE);
        }

        // The file name and size text joined by a space become the spoken description of the whole
        // item.
        String content_description = mFileName.getText().toString() + " " + mFileSize.getText().toString();
        AccessibilityHelper.setAccessibleButton(itemView, content_description);
    }

    /**
     * Static, so it can be called without a holder; the type is lowercased first, so "PDF" and
     * "pdf" both map to the PDF icon.
     */
    public static int generateImg(String fileType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileType}, null, changeQuickRedirect, true, 40221,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int resId = -1;
        // A null or empty type gets the unknown-file icon, choosing the mirrored variant when RTL
        // layout is on.
        if (TextUtils.isEmpty(fileType)) {
            if (IMLocaleUtil.isRTLOpen()) {
                resId = R.drawable.imkit_file_message_unknown_reverse;
            } else {
                resId = R.drawable.imkit_file_message_unknown;
            }
            return resId;
        }
        fileType = fileType.toLowerCase();
        // Branches are checked in order and the first match wins, so a type accepted by both
        // canSendVoice and canShowImage gets the voice icon.
        if (TextUtils.equals(fileType, "doc") || TextUtils.equals(fileType, "docx")) {
            resId = R.drawable.imkit_file_message_word;
        } else if (TextUtils.equals(fileType, "xls") || TextUtils.equals(fileType, "xlsx")) {
            resId = R.drawable.imkit_file_message_excel;
        } else if (TextUtils.equals(fileType, "pdf")) {
            resId = R.drawable.imkit_file_message_pdf;
        } else if (FileUtil.canSendVoice(fileType)) {
            resId = R.drawable.imkit_file_message_voice;
        } else if (FileUtil.canShowImage(fileType)) {
            resId = R.drawable.imkit_file_message_img;
        } else {
            // Any unrecognised type falls back to the same unknown icon as an empty type.
            if (IMLocaleUtil.isRTLOpen()) {
                resId = R.drawable.imkit_file_message_unknown_reverse;
            } else {
                resId = R.drawable.imkit_file_message_unknown;
            }
        }
        return resId;
    }
}
