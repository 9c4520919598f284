/*
 * Renders a custom message as a question-and-answer card. setData parses the message content as
 * JSON, takes its "ext" object, shows the "cardTitle" value and turns each entry of the "quesList"
 * array into one row built by createQA. The constructor finds the views in the left or right
 * layout chosen by contentResId and attaches the long-press pop-up, whose only action is delete.
 * Each bind clears the title and the rows before parsing, so rows from an earlier bind never stay
 * on the card.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.implus.ai.AIC2BQuestion;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserC2BQAHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private Context mContext;
    private IMTextView tvTitle;
    private LinearLayout llQAList;
    private View c2bLayout;

    private JSONObject contentJson;
    private JSONObject extJson;
    private String msgAction;

    public ChatUserC2BQAHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        this.mContext = context;
        tvTitle = itemView.findViewById(R.id.c2b_qa_title);
        llQAList = itemView.findViewById(R.id.c2b_qa_list);
        c2bLayout = itemView.findViewById(R.id.c2b_qa_layout);
        c2bLayout.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(c2bLayout, true);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_c2b_qa_right : R.layout.imkit_chat_item_c2b_qa_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(c2bLayout, false);

        if (this.baseMessageContent == null) {
            return;
        }

        // Parse failures are only logged. The card is cleared first and filled only when an "ext"
        // object was obtained.
        extJson = null;
        tvTitle.setText("");
        llQAList.removeAllViews();
        try {
            String content = this.baseMessageContent.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            contentJson = JSON.parseObject(content);
            if (contentJson == null) {
                return;
            }
            msgAction = contentJson.getString("action");
            extJson = contentJson.getJSONObject("ext");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extJson == null) {
            return;
        }
        // A missing "cardTitle" yields null, which the text view shows as empty.
        String title = extJson.getString("cardTitle");
        tvTitle.setText(title);

        // "quesList" is held inside ext as a JSON array string and is mapped to AIC2BQuestion
        // objects here.
        List<AIC2BQuestion> questions = JSON.parseArray(extJson.getString("quesList"), AIC2BQuestion.class);
        llQAList.removeAllViews();
        // An absent or empty question list leaves the card showing only its title.
        if (Utils.emptyList(questions)) {
            return;
        }
        // Entries for which createQA returns null are skipped. For example, three questions where
        // one has neither text give two rows.
        for (AIC2BQuestion questionModel : questions) {
            View itemView = createQA(mContext, questionModel);
            if (itemView != null) {
                llQAList.addView(itemView);
            }
        }
    }

    /**
     * Returns null when the context or model is missing, or when both the question and the answer
     * are empty. A row with only one of the two is still built.
     */
    private View createQA(Context context, AIC2BQuestion questionModel) {
        if (context == null || questionModel == null) {
            return null;
        }
        String question = questionModel.question;
        String answer = questionModel.answer;

        if (TextUtils.isEmpty(answer) && TextUtils.isEmpty(question)) {
            return null;
        }
        // The row is inflated without a parent, so its root's layout_* attributes are not applied
        // and addView gives it the list's default layout params.
        View parentView = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_c2b_qa, null);
        IMTextView tvQuestion = parentView.findViewById(R.id.c2b_q);
        IMTextView tvAnswer = parentView.findViewById(R.id.c2b_a);
        IMViewUtil.setText(tvQuestion, question, true);
        IMViewUtil.setText(tvAnswer, answer, true);
        return parentView;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }
}
