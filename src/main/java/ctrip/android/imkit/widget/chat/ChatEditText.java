/*
 * Chat input field that hands a paste to a chat-message paste listener when ChatMessageManager
 * holds a copied chat message, and otherwise pastes text normally. Both the context-menu paste and
 * onMenuItemClick go through doCopyImage. Autofill is turned off on API 26 and above, and
 * accessibility reports the content description as the node text.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.kit.widget.IMEditText;

public class ChatEditText extends IMEditText implements
        MenuItem.OnMenuItemClickListener {
    private OnCTChatMessagePasteListener pasteListener;

    public ChatEditText(Context context) {
        super(context);
        init();
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void disableAutofill(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    private void init() {
        disableAutofill();
    }

    public OnCTChatMessagePasteListener getPausedListener() {
        return pasteListener;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Screen readers get the content description in place of the typed text.
        info.setText(getContentDescription());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return doCopyImage();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste is consumed only when doCopyImage finds a stored message; otherwise, and for every
        // other menu id, the default handling runs.
        if (id == android.R.id.paste && doCopyImage()) {
            return true;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    /**
     * Returns true whenever a message is stored, even with no listener set, so the paste is
     * swallowed without inserting text; returns false when none is stored.
     */
    private boolean doCopyImage() {
        boolean result = false;
        IMMessage message = ChatMessageManager.instance().getCTChatMessage();
        if (message != null) {
            if (pasteListener != null) {
                pasteListener.onPaste(message);
            }
            result = true;
        }
        return result;
    }

    public void setOnCTChatMessagePasteListener(OnCTChatMessagePasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    public interface OnCTChatMessagePasteListener {
        void onPaste(IMMessage message);
    }
}
