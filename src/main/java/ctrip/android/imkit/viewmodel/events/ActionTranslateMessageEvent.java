package ctrip.android.imkit.viewmodel.events;

import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * A translation action on one message (TRANSLATE, or LANGUAGE to pick the target language), taken
 * on its pop menu. auto tells the action was started by the page rather than by the user.
 */
public class ActionTranslateMessageEvent extends ActionBaseTransMsgEvent {
    public ChatMessageManager.PopActions action;
    public boolean auto;

    public ActionTranslateMessageEvent(IMMessage message, ChatMessageManager.PopActions action, boolean auto) {
        super(message, false);
        this.action = action;
        this.auto = auto;
    }
}
