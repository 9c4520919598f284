/*
 * Pairs the AI question model being asked with the QSource that says where the question was
 * picked. The constructor sets both.
 */
package ctrip.android.imkit.viewmodel.events;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.implus.AIMsgModel;

/**
 * AI问答中的提问事件，带有事件来源
 */
public class AIChatQuestionEvent {
    public enum QSource {
        COM_FAQ,//IM输入框常见问答
        FAKE_FAQ,//输入框联想
        REL_FAQ,//消息中的相关问题
        HTL_FAQ,//机票酒店中的相关问题
        MENU_FAQ,//IM菜单
        QUICK_FAQ,//常见问题备用
        AI_LABEL,//AI标签展示出来的问题
        END_CHAT,//退出/重连提示 推荐问题
        CLOSE_FLOAT;//关闭AI浮层

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    public QSource source;
    public AIMsgModel question;
    /**
     * Not set by the constructor, so it stays false unless the creator assigns it afterwards.
     */
    public boolean isTransAgent;
    public AIChatQuestionEvent(AIMsgModel question, QSource source) {
        this.question = question;
        this.source = source;
    }
}
