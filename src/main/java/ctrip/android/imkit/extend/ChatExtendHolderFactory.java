package ctrip.android.imkit.extend;

import ctrip.android.imkit.widget.chat.BaseChatHolder;

/**
 * Builds the chat view holder of a message type that a business line registered with
 * ChatMessageHolderFactory (registerMessageType / registerCustomMessage).
 */
public interface ChatExtendHolderFactory {
    /**
     * @param clazz  the registration's class
     * @param isSelf whether the holder shows a message the user sent
     */
    BaseChatHolder getItemHolder(Class<?> clazz, boolean isSelf);
}
