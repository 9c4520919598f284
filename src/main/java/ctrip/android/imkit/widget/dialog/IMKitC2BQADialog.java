/*
 * Builds an editable copy of the offered question with cancel and send buttons in code, then sends
 * the edited text with one HTTP request. Only one send runs at a time: submitting is set before
 * the request and cleared only on failure, so a failed send can be retried while a successful one
 * closes the sheet. Cancelling, by button or back key, reports onCancel; a finished request
 * reports onSubmit with its outcome, even when the sheet stays open after a failure.
 */
package ctrip.android.imkit.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.eltatro.train.R;

import java.util.Collections;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.C2BQuestionAPI;

/**
 * Lets the user edit the question an AI answer offers to send on to the hotel, then sends it. The
 * listener hears whether the sending worked, or that the user cancelled.
 */
public class IMKitC2BQADialog extends IMKitBaseBottomDialog {

    public interface C2BDialogListener {
        void onSubmit(boolean success);

        void onCancel();
    }

    /**
     * The question first put in the editor; null leaves it empty.
     */
    private final String originQ;
    private final ChatDetailContact.IPresenter presenter;
    private final C2BDialogListener listener;
    private EditText questionInput;
    /**
     * True from the moment a request goes out until it fails; blocks repeat taps on send
     * meanwhile.
     */
    private boolean submitting;

    public IMKitC2BQADialog(@NonNull Context context, String originQ, ChatDetailContact.IPresenter presenter, C2BDialogListener listener) {
        super(context);
        this.originQ = originQ;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = DensityUtils.dp2px(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setPadding(padding, padding, padding, padding);

        questionInput = new EditText(getContext());
        questionInput.setText(originQ);
        questionInput.setMinLines(3);
        questionInput.setGravity(Gravity.TOP | Gravity.START);
        // The cursor goes to the end of the offered text so typing adds to it.
        if (originQ != null) {
            questionInput.setSelection(originQ.length());
        }
        root.addView(questionInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel));
        cancel.setOnClickListener(v -> cancel());
        Button send = new Button(getContext());
        send.setText(IMTextUtil.getString(R.string.key_common_button_hotelchat_send_msg));
        send.setOnClickListener(v -> submit());
        buttons.addView(cancel);
        buttons.addView(send);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Fires for the cancel button and the back key, not when a successful send dismisses the
        // sheet.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private void submit() {
        String question = questionInput.getText() == null ? "" : questionInput.getText().toString().trim();
        // Nothing is sent for an empty or blank question, without a presenter, or while a request
        // is in flight; the tap is simply ignored.
        if (TextUtils.isEmpty(question) || presenter == null || submitting) {
            return;
        }
        submitting = true;
        // The request carries the partner, the chat's business type and session, and the question
        // as a one-item list.
        IMHttpClientManager.instance().sendRequest(
                new C2BQuestionAPI.C2BRequest(presenter.getPartnerId(), presenter.getView().getBizType(),
                        Collections.singletonList(question), presenter.getSessionId()),
                C2BQuestionAPI.C2BResponse.class, new IMResultCallBack<C2BQuestionAPI.C2BResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, C2BQuestionAPI.C2BResponse response, Exception e) {
                        // Success needs a SUCCESS code, a response and a status whose code is 0; a
                        // missing status counts as failure.
                        boolean success = errorCode == ErrorCode.SUCCESS && response != null && response.status != null
                                && response.status.code == 0;
                        if (!success) {
                            submitting = false;
                            ChatCommonUtil.showCommonErrorToast();
                        }
                        // Reported on both outcomes, before the dismiss on success.
                        if (listener != null) {
                            listener.onSubmit(success);
                        }
                        if (success) {
                            dismiss();
                        }
                    }
                });
    }
}
