package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.adapter.ChatWaitingActionAdapter;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick actions offered while the user waits (action CBZ0004_2): the message title and one row
 * per quick action of ext.actions, the same action model as the quick-input row. A tap asks the
 * AI the action's question.
 */
public class ChatWaitingActionsHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {

    /**
     * false: the actions sit side by side in one scrolling line; true: one under the other. The
     * adapter reads it when it creates a row, so set it before the holder is bound.
     */
    public static boolean multiLine = false;

    private IMTextView tvTitle;
    private RecyclerView rvActions;
    private ChatWaitingActionAdapter adapter;

    public ChatWaitingActionsHolder(Context context) {
        super(context, R.layout.imkit_chat_item_waiting_actions);
        tvTitle = itemView.findViewById(R.id.waiting_actions_title);
        rvActions = itemView.findViewById(R.id.waiting_actions_list);
        rvActions.setLayoutManager(new LinearLayoutManager(context,
                multiLine ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        adapter = new ChatWaitingActionAdapter(context);
        adapter.setItemClickListener(new ChatWaitingActionAdapter.ItemClickListener() {
            @Override
            public void onClick(AIQuickInput.QuickAction action) {
                if (action == null || presenter == null || presenter.getView() == null) {
                    return;
                }
                presenter.getView().callAIByNotDBMsg(action.toOriginModel(), baseMessage);
            }
        });
        rvActions.setAdapter(adapter);
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        super.setData(chatMessage, content);
        String title = null;
        List<AIQuickInput.QuickAction> actions = new ArrayList<>();
        if (content instanceof IMCustomMessage) {
            try {
                JSONObject contentJson = JSON.parseObject(((IMCustomMessage) content).getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                    JSONObject ext = contentJson.getJSONObject("ext");
                    JSONArray array = ext != null ? ext.getJSONArray("actions") : null;
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            AIQuickInput.QuickAction action = array.getObject(i, AIQuickInput.QuickAction.class);
                            // An action without a title has nothing to show.
                            if (action != null && !TextUtils.isEmpty(action.title)) {
                                actions.add(action);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed content shows nothing but the title, if any.
            }
        }
        if (TextUtils.isEmpty(title) && actions.isEmpty()) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        rvActions.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setData(actions);
    }
}
