/*
 * Builds its layout in code on create: a title, a multi-line input and a full-width submit bar
 * stacked in a white padded column. The submitted flag links the two exits: submit sets it before
 * dismissing, and the cancel listener reports onCancel only while it is still false. The listener
 * may be set any time before the user acts, since both exits read the field when they run.
 */
package ctrip.android.imkit.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltatro.train.R;

import ctrip.android.imdomain.model.event.ActionQAUnlikeEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imlib.sdk.manager.EventBusManager;

/**
 * The sheet shown when the user marks an AI answer as unhelpful: it asks what was wrong. Submit
 * hands the written reason to the chat (which offers an agent with it) and tells the listener
 * onSubmit; closing the sheet otherwise tells it onCancel. The answer's message id (msgId) is
 * not sent: the chat hears the reason for its conversation.
 */
public class IMKitAIUnlikeSuggestDialog extends IMKitBaseBottomDialog {

    public interface Listener {
        void onCancel();

        void onSubmit();
    }

    /**
     * Only used on submit, for the partner id the reason is posted with; when null the reason is
     * dropped but onSubmit still fires.
     */
    private final ChatDetailContact.IPresenter presenter;
    private Listener listener;
    private boolean submitted;

    /**
     * The cancel listener also hears the back key, which the base sheet routes to cancel().
     */
    public IMKitAIUnlikeSuggestDialog(@NonNull Context context, ChatDetailContact.IPresenter presenter, String msgId) {
        super(context);
        this.presenter = presenter;
        setOnCancelListener(dialog -> {
            if (!submitted && listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtils.dp2px(16.0);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(IMTextUtil.getString(R.string.key_im_servicechat_unlikesuggest_title));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF111111);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final EditText input = new EditText(context);
        input.setHint(IMTextUtil.getString(R.string.key_im_servicechat_unlikesuggest_hint));
        input.setGravity(Gravity.TOP | Gravity.START);
        // At least three lines tall, with text starting at the top left as in a note field.
        input.setMinLines(3);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = padding;
        root.addView(input, inputParams);

        TextView submit = new TextView(context);
        submit.setText(IMTextUtil.getString(R.string.key_im_servicechat_unlikesuggest_submit));
        submit.setGravity(Gravity.CENTER);
        submit.setTextColor(0xFFFFFFFF);
        submit.setBackgroundColor(ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue));
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44.0));
        submitParams.topMargin = padding;
        root.addView(submit, submitParams);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed, so a reason of only spaces counts as
                // empty.
                String reason = input.getText() != null ? input.getText().toString().trim() : "";
                // Marked before closing, so any later cancel of this sheet does not report
                // onCancel.
                submitted = true;
                // An empty reason posts no event, yet the listener still hears onSubmit and the
                // sheet closes.
                if (presenter != null && !TextUtils.isEmpty(reason)) {
                    EventBusManager.post(new ActionQAUnlikeEvent(presenter.getPartnerId(), reason));
                }
                if (listener != null) {
                    listener.onSubmit();
                }
                dismiss();
            }
        });
        // The built column becomes the whole content; the base class sizes the window to it at
        // full width along the bottom.
        setContentView(root);
    }
}
