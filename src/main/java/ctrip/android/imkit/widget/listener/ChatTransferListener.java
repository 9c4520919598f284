package ctrip.android.imkit.widget.listener;

/**
 * Result of moving the user to another chat: the target is this chat's own business line, or the
 * move went through.
 */
public interface ChatTransferListener {
    void sameBiztype();

    void transferSuccess();
}
