package ctrip.android.imkit.widget.chat.qa;

import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * Lays out one page of questions in a ChatQaView.
 */
public interface ChatQaStyleBuilder {
    void build(ChatQaView view, List<AIQModel> qaList, int countPerPage, boolean needHotTag);
}
