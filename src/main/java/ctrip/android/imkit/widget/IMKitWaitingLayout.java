/*
 * Shows a queue-waiting banner in a chat screen, with a text line and a quit button, kept current
 * by a PollingManager. init() must run after the child views are inflated. It binds them, chooses
 * horizontal or vertical orientation from the width of a string resource, gets a PollingManager
 * for the presenter's session, registers as its listener and shows the manager's current waiting
 * values. Each chat-status callback either refreshes the text or asks the presenter's view to
 * remove the waiting message.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.chat.ChatWaitingMessageHolder;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.CheckStatusAPI;
import ctrip.android.imlib.sdk.implus.ai.ScoreFlag;
import ctrip.android.kit.widget.IMTextView;

public class IMKitWaitingLayout extends LinearLayout implements PollingManager.PollingStatusListener {

    private IMTextView waitingContent;
    private IMTextView quitBtn;

    private OnWaitingListener listener;
    private PollingManager pollingManager;
    /**
     * Used by init and by status callbacks, so it must be set through init before any callback
     * arrives.
     */
    private ChatDetailContact.IPresenter presenter;

    public IMKitWaitingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ChatDetailContact.IPresenter presenter ,final OnWaitingListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.waitingContent = findViewById(R.id.waiting_content);
        this.quitBtn = findViewById(R.id.waiting_quit);
        this.quitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQuit();
                }
            }
        });
        // The label is measured with the quit button's paint. Up to 100 dp keeps the row
        // horizontal and anything wider stacks it vertically; either way the text view is
        // stretched to full width.
        String retractTips = IMTextUtil.getString(R.string.key_im_servicechat_queueconfirm);
        if (!TextUtils.isEmpty(retractTips)) {
            float tipTV = quitBtn.getPaint().measureText(retractTips);
            setOrientation((int)tipTV <= DensityUtils.dp2px(100) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            waitingContent.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        }
        // Created on the first init only; this layout is passed to instance() and is also
        // registered again just below.
        if(pollingManager == null){
            pollingManager = PollingManager.instance(presenter.getPartnerId(), presenter.getView().getBizType(), presenter.getSessionId(), presenter.getView().generateProfile(), this);
        }
        pollingManager.addPollingStatusListener(this);
        // Shows the manager's current values right away instead of waiting for the first status
        // callback.
        setupWaitTitle(pollingManager.getWaitingMessage(), pollingManager.getWaitingDesc(), pollingManager.getWaitingSecs(), pollingManager.getWaitingQC());
    }

    @Override
    public void onChatStatusCallBack(CheckStatusAPI.CheckChatStatusResponse response) {

        if (response != null) {
            // The banner stays only when the comment is non-empty, eta is positive and mode is 0.
            // Any other response, e.g. eta 0, removes the waiting message, and a null response
            // changes nothing.
            if (!TextUtils.isEmpty(response.waitingComment) && response.eta > 0 && response.mode == 0) {

                setupWaitTitle(response.waitingComment, response.waitingDesc, response.eta, response.qc);

            }else{

                presenter.getView().removeWaitingMsg();

            }
        }
    }

    /**
     * Rating status is not reflected in this layout.
     */
    @Override
    public void onRateStatusCallBack(ScoreFlag scoreFlag, ChatScoreAPI.CheckScoreStatusResponse response) {

    }

    /**
     * Returns early if init() has not bound the text view. The tip is built from title, qc and
     * eta, and a fixed waiting string is shown when that yields null.
     */
    private void setupWaitTitle(String title, String message, long eta, long qc) {

        if (waitingContent == null) {
            return;
        }

        SpannableString spannableString = ChatWaitingMessageHolder.getWaitingTip(getContext(), title,qc, eta);
        if (spannableString != null) {
            waitingContent.setText(spannableString);
        } else {
            waitingContent.setText(IMTextUtil.getString(R.string.imkit_chat_item_waiting_title));
        }

    }

    /**
     * Implemented by the host; onQuit is called when the quit button is tapped.
     */
    public interface OnWaitingListener {

        /**
         * 退出排队
         */
        void onQuit();
    }
}
