package ctrip.android.imkit.widget.flow;

import java.util.List;

import ctrip.android.imkit.viewmodel.ChatQAMessageModel;

/**
 * Listener of one streamed AI answer (by message id): its parts as they come (wholeList is all
 * of them so far, updateList the ones this event brought), and how the stream ended.
 */
public interface IMFlowDataListener {

    void onFlow(String msgId, IMFlowStatus status, List<ChatQAMessageModel> wholeList, List<ChatQAMessageModel> updateList);

    void onFail(String msgId);

    void onClose(String msgId);

    void onStatusError(String msgId);
}
