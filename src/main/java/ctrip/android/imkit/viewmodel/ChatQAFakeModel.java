/*
 * Builds a question-list model from a tour message's JSON ext and serves it through the ChatFaqImp
 * getters. parseTourJson reads the title and tokens from the top level, the list title from
 * extData, and the buttons, page-size control and questions from faq. A missing extData or faq
 * leaves its fields at their defaults. A malformed qNumberControl or questionList is only logged,
 * and that field stays null. The caller keeps the refresh page here through setCurrentRefreshPage,
 * starting from 0.
 */
package ctrip.android.imkit.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

import ctrip.android.imdomain.model.ChatQANumControl;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * A question list built locally from a tour message's ext (CTL03, CTL04): its title, the
 * questions and their title, the agent and order buttons, and the tokens the questions are asked
 * with. The ext is read with the keys of the fake FAQ card (ChatBaseFAQUtil.parseFakeBJson).
 */
public class ChatQAFakeModel implements Serializable, ChatFaqImp {
    /** The text shown above the questions; the holder falls back to the page's FAQ title. */
    public String title;
    public String aiToken;
    public String thirdPartyToken;
    public String qListTitle;
    public List<AIQModel> questionList;
    public boolean showAgentTransferButton;
    public boolean showOrderButton;
    public String agentText;
    public String agentIcon;
    public ChatQANumControl qNumberControl;
    private int currentRefreshPage;

    /** Null when ext is null. */
    public static ChatQAFakeModel parseTourJson(Context context, JSONObject ext) {
        if (ext == null) {
            return null;
        }
        ChatQAFakeModel model = new ChatQAFakeModel();
        model.title = ext.getString("title");
        model.aiToken = ext.getString("aiToken");
        model.thirdPartyToken = ext.getString("thirdPartyToken");
        JSONObject extData = ext.getJSONObject("extData");
        if (extData != null) {
            model.qListTitle = extData.getString("questionListTitle");
        }
        JSONObject faq = ext.getJSONObject("faq");
        if (faq != null) {
            // getBooleanValue yields false for an absent key, so a faq without these flags hides
            // both buttons.
            model.showAgentTransferButton = faq.getBooleanValue("agentButton");
            model.showOrderButton = faq.getBooleanValue("orderButton");
            try {
                // The control comes as a JSON string inside faq, not as a nested object, so it is
                // parsed separately.
                model.qNumberControl = JSON.parseObject(faq.getString("qNumberControl"), ChatQANumControl.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray questions = faq.getJSONArray("questionList");
            // An empty array is skipped, so questionList stays null rather than becoming an empty
            // list.
            if (questions != null && !questions.isEmpty()) {
                try {
                    // The array is written back to text and parsed again to get typed AIQModel
                    // items.
                    model.questionList = JSON.parseArray(questions.toJSONString(), AIQModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every non-null question is flagged as a fake FAQ; null entries in the parsed list are
        // passed over.
        if (model.questionList != null) {
            for (AIQModel qModel : model.questionList) {
                if (qModel != null) {
                    qModel.isFakeFAQ = true;
                }
            }
        }
        return model;
    }

    @Override
    public boolean showAgentTransferButton() {
        return showAgentTransferButton;
    }

    @Override
    public boolean showOrderButton() {
        return showOrderButton;
    }

    @Override
    public String getAgentText() {
        return agentText;
    }

    @Override
    public String getAgentIcon() {
        return agentIcon;
    }

    @Override
    public List<AIQModel> getQuestionList() {
        return questionList;
    }

    @Override
    public String getQListTitle() {
        return qListTitle;
    }

    @Override
    public int getQCountPerPage() {
        // Without a control the page size is 0, e.g. when faq had no qNumberControl or it failed
        // to parse.
        return qNumberControl != null ? qNumberControl.pageSize : 0;
    }

    @Override
    public int getCurrentRefreshPage() {
        return currentRefreshPage;
    }

    public void setCurrentRefreshPage(int currentRefreshPage) {
        this.currentRefreshPage = currentRefreshPage;
    }

    @Override
    public String getAIToken() {
        return aiToken;
    }

    @Override
    public String getTPToken() {
        return thirdPartyToken;
    }
}
