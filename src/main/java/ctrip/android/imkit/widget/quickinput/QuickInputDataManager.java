package ctrip.android.imkit.widget.quickinput;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * What a tap on the quick-input row of an AI chat does, and its logging.
 */
public class QuickInputDataManager {

    /**
     * A tapped item that asks a question sends it to the AI service as a menu question; the page
     * (which listens for AIChatQuestionEvent) sends it. An item without a question does nothing.
     */
    public static void processQuickInputTip(Context context, ChatDetailContact.IPresenter presenter, AIMsgModel model,
                                            String busUrl, String bu) {
        if (model == null || TextUtils.isEmpty(model.questionValue)) {
            return;
        }
        EventBusManager.post(new AIChatQuestionEvent(model, AIChatQuestionEvent.QSource.MENU_FAQ));
    }

    /** Logs a tap on an item of the row's sections (position counts from 1). */
    public static void logSectionClick(final String code, final ChatDetailContact.IPresenter presenter, final String position,
                                       final String title, final String qid, final String tag, final String itemId) {
        ThreadUtils.runOnNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                if (presenter != null) {
                    map.put("groupid", presenter.getPartnerId());
                    map.put("sessionid", presenter.getSessionId());
                    map.put("biztype", presenter.getView().getBizType());
                    map.put("status", presenter.getView().currentChatStatus());
                }
                map.put("position", position);
                map.put("title", title);
                map.put("qid", qid);
                map.put("tag", tag);
                map.put("itemid", itemId);
                IMActionLogUtil.logCode(code, map);
            }
        });
    }
}
