package ctrip.android.imkit.viewmodel.events;

import ctrip.android.imkit.widget.dialog.IMKitC2BQADialog;

/**
 * The user wants to edit the question an AI answer offers to send to the hotel; the chat page
 * opens the edit dialog.
 */
public class ActionC2BQEditEvent {
    public String chatId;
    public String originQ;
    public IMKitC2BQADialog.C2BDialogListener dialogListener;

    public ActionC2BQEditEvent(String chatId, String originQ, IMKitC2BQADialog.C2BDialogListener dialogListener) {
        this.chatId = chatId;
        this.originQ = originQ;
        this.dialogListener = dialogListener;
    }
}
