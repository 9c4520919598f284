package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltatro.train.R;

import java.util.LinkedHashMap;
import java.util.Map;

import ctrip.android.imkit.contract.OnChooseCallback;
import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * The input bar at the bottom of a chat page. It wraps the text field (R.id.chat_input) that the
 * layout places inside it and carries the page's input options, the @-mention support of group
 * chats and the gift entry.
 */
public class ChatMessageInputBar extends LinearLayout {

    /** What the bar offers: text only, or text with the voice entry. */
    public enum InputState {
        INPUT_ONLY,
        INPUT_AUDIO
    }

    /** Sub-views the page reacts to when the user touches them. */
    public static final int TOUCH_INPUT = 1;

    /** The options a chat page builds in generateInputOptions before the bar is shown. */
    public static class InputOptions {
        public boolean needAudioInput = true;
        public boolean needGift = false;
        public InputState inputState = InputState.INPUT_AUDIO;
    }

    public interface OnChooseAtRequest {
        void onStartChoose(OnChooseCallback callback);
    }

    public interface OnSubViewTouched {
        void onTouched(int type);
    }

    /** Told the text the user sends. */
    public interface OnSendText {
        void onSend(String text);
    }

    public interface GiftClickListener {
        void onGiftClick();
    }

    private EditText inputView;
    private InputOptions inputOptions = new InputOptions();
    private OnChooseAtRequest onChooseAtRequest;
    private OnSubViewTouched onSubViewTouched;
    private GiftClickListener giftClickListener;
    private OnSendText onSendText;
    private boolean chooseAction;
    /** Mentioned users by user id, in the order they were added; the value is the shown name. */
    private final Map<String, String> atUsers = new LinkedHashMap<>();

    public ChatMessageInputBar(Context context) {
        super(context);
    }

    public ChatMessageInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessageInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inputView = findViewById(R.id.chat_input);
        if (inputView != null) {
            inputView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && onSubViewTouched != null) {
                        onSubViewTouched.onTouched(TOUCH_INPUT);
                    }
                    return false;
                }
            });
            // The keyboard's send key hands the typed text to the page.
            inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
            inputView.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId != EditorInfo.IME_ACTION_SEND || onSendText == null || TextUtils.isEmpty(getInputText())) {
                    return false;
                }
                onSendText.onSend(getInputText());
                return true;
            });
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing "@" in a group chat asks the page for a member to mention.
                    if (chooseAction && onChooseAtRequest != null && count == 1 && s.charAt(start) == '@') {
                        onChooseAtRequest.onStartChoose(new OnChooseCallback() {
                            @Override
                            public void onChooseSuccess(IMGroupMember member) {
                                if (member != null) {
                                    // The "@" just typed is replaced by the full mention.
                                    Editable text = inputView.getText();
                                    int at = start;
                                    if (at < text.length() && text.charAt(at) == '@') {
                                        text.delete(at, at + 1);
                                    }
                                    addAtText(member.getUserId(), member.getDisPlayPersonName());
                                }
                            }

                            @Override
                            public void onChooseCancel() {
                            }
                        });
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public void setInputOptions(InputOptions options) {
        if (options != null) {
            inputOptions = options;
        }
    }

    public InputOptions getInputOptions() {
        return inputOptions;
    }

    public EditText getInputView() {
        return inputView;
    }

    public void addTextChangeListener(TextWatcher watcher) {
        if (inputView != null && watcher != null) {
            inputView.addTextChangedListener(watcher);
        }
    }

    public String getInputText() {
        if (inputView == null || inputView.getText() == null) {
            return null;
        }
        return inputView.getText().toString();
    }

    public void setInputText(String text) {
        if (inputView == null) {
            return;
        }
        inputView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            inputView.setSelection(text.length());
        } else {
            atUsers.clear();
        }
    }

    public void setInputTip(String tip) {
        if (inputView != null) {
            inputView.setHint(tip);
        }
    }

    /**
     * Inserts "@name " at the cursor and remembers the user, so the sent message can name who was
     * mentioned.
     */
    public void addAtText(String userId, String name) {
        if (inputView == null || TextUtils.isEmpty(userId)) {
            return;
        }
        String shown = TextUtils.isEmpty(name) ? userId : name;
        atUsers.put(userId, shown);
        String mention = "@" + shown + " ";
        Editable text = inputView.getText();
        int cursor = Math.max(inputView.getSelectionStart(), 0);
        text.insert(cursor, mention);
        inputView.requestFocus();
    }

    /** The users mentioned in the current text, by user id. */
    public Map<String, String> getAtUsers() {
        Map<String, String> result = new LinkedHashMap<>();
        String text = getInputText();
        for (Map.Entry<String, String> entry : atUsers.entrySet()) {
            if (text != null && text.contains("@" + entry.getValue())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public void needChooseAction(boolean need) {
        this.chooseAction = need;
    }

    public void setOnChooseAtRequest(OnChooseAtRequest request) {
        this.onChooseAtRequest = request;
    }

    public void setOnSubViewTouched(OnSubViewTouched listener) {
        this.onSubViewTouched = listener;
    }

    public void setOnSendText(OnSendText listener) {
        this.onSendText = listener;
    }

    public void setGiftClickListener(GiftClickListener listener) {
        this.giftClickListener = listener;
    }

    /** Called by the page's gift entry. */
    public void onGiftClicked() {
        if (giftClickListener != null && inputOptions.needGift) {
            giftClickListener.onGiftClick();
        }
    }

    /** Puts the bar back under the message list, e.g. after the keyboard or a panel closed. */
    public void resetPosition() {
        setTranslationY(0);
        requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (inputView != null) {
            inputView.setEnabled(enabled);
        }
    }
}
