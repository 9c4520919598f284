/*
 * Carries what a listener needs to act on one tapped button under an AI answer: its type, the
 * answer and its id, raw attributes, extra answer JSON, token and the tapped view.
 */
package ctrip.android.imkit.commonview.model;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imkit.viewmodel.ChatQAMessageModel;

/**
 * A button tapped under an AI answer, handed to IMAIAnswerListener.onAIBtnClick.
 */
public class IMAIBtnData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String btnType;
    public ChatQAMessageModel.Answer answer;
    public String answerOid;
    public String attrsStr;
    public JSONObject aiAnswerExt;
    public String aiToken;
    public View btnView;
}
