package app.unread;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.business.messagecenter.UnreadMsgEvent;

/**
 * Counts the unread chat messages over all conversations and posts the total as an
 * {@link UnreadMsgEvent} on the event bus.
 */
public class UnreadMessageManager {
    private static volatile UnreadMessageManager instance;

    private final Context context;

    private UnreadMessageManager(Context context) {
        this.context = context;
    }

    public static UnreadMessageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UnreadMessageManager.class) {
                if (instance == null) {
                    instance = new UnreadMessageManager(context);
                }
            }
        }
        return instance;
    }

    /** After the chat login the stored conversations are counted again. */
    public void onLoginSuccess() {
        IMSDK.getService(IMConversationService.class).fetchConversationList(0, false,
                new IMResultCallBack<List<IMConversation>>() {
                    @Override
                    public void onResult(ErrorCode code, List<IMConversation> conversations, Exception e) {
                        if (code != ErrorCode.SUCCESS || conversations == null) {
                            return;
                        }
                        int unread = 0;
                        for (IMConversation conversation : conversations) {
                            unread += conversation.getUnReadCount();
                        }
                        EventBus.getDefault().post(new UnreadMsgEvent(unread));
                    }
                });
    }
}
