package ctrip.android.imkit.widget.flow;

import java.util.List;

/**
 * Listener of the event stream of one message id (IMSSEManager): the pieces each event brought,
 * or how the stream ended (failed, status error, closed).
 */
public interface IMSSEListener {

    void onResponse(String msgId, List<IMSSEData> data);

    void onFail(String msgId);

    void onStatusError(String msgId);

    void onClose(String msgId);
}
