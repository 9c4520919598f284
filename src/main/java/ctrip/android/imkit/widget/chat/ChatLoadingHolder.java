/*
 * View holder that shows a loading layout inflated from a fixed resource and binds nothing to it.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

public class ChatLoadingHolder extends BaseChatHolder<IMMessageContent> {


    public ChatLoadingHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_loading, null));
    }

    /**
     * Binding changes nothing, so every message shows the view as inflated.
     */
    @Override
    public void setData(ImkitChatMessage message, IMMessageContent content) {

    }
}
