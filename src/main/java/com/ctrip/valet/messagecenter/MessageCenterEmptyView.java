/*
 * Empty-state panel for the message list. It inflates its layout, caches the child views, and
 * forwards the login, register and go buttons to a single OnEmptyViewClickListener, which
 * MessageCenterBaseFragment implements. initByData sets the no-chats tip and switches between a
 * signed-in state with no actions and a signed-out state with login and register buttons and a
 * tip. A promotional view is requested by page id and, when it is delivered, replaces the contents
 * of the usp container.
 */
package com.ctrip.valet.messagecenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.usp.IBUUspView;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.i18n.I18nValetUtil;

public class MessageCenterEmptyView extends FrameLayout implements View.OnClickListener {

    /**
     * Assigned at the end of initLayout, which both constructors call, so it is set before
     * initByData can run.
     */
    private TextView tipView;

    @NonNull
    TextView actionTipView;

    @NonNull
    TextView goButton;

    @NonNull
    View loginAndRegisterContainer;

    @NonNull
    View loginButton;

    @NonNull
    View registerButton;

    View chatsAnimationView;

    LinearLayout uspContainer;

    public MessageCenterEmptyView(Context context) {
        super(context);
        initLayout(context);
    }

    public MessageCenterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        // Inflates into this FrameLayout itself, so the findViewById lookups that follow search
        // the inflated children.
        inflate(context, R.layout.valet_view_message_center_empty, this);
        initViews();
        bindClickListeners();
        tipView = findViewById(R.ViewIds.message_center_empty_tip);
    }

    private void bindClickListeners() {
        findViewById(R.ViewIds.message_center_empty_view_login).setOnClickListener(this);
        findViewById(R.ViewIds.message_center_empty_view_register).setOnClickListener(this);
        findViewById(R.ViewIds.message_center_empty_view_go).setOnClickListener(this);
    }

    @Initializer
    private void initViews() {
        actionTipView = findViewById(R.ViewIds.message_center_empty_view_action_tip);
        goButton = findViewById(R.ViewIds.message_center_empty_view_go);
        loginAndRegisterContainer = findViewById(R.ViewIds.message_center_empty_view_login_and_register_container);
        loginButton = findViewById(R.ViewIds.message_center_empty_view_login);
        registerButton = findViewById(R.ViewIds.message_center_empty_view_register);
        chatsAnimationView = findViewById(R.ViewIds.message_center_chats_empty_anmation);
        uspContainer = findViewById(R.ViewIds.message_center_empty_view_usp);
        // The finish listener may fire after construction. Each view it delivers first clears the
        // container, so only the newest one is shown.
        IBUUspView.Companion.initWithPageId(getContext(), "10650021416", new IBUUspView.FinishListener() {
            @Override
            public void onFinish(@Nullable View v) {
                if (v != null && uspContainer != null) {
                    uspContainer.removeAllViews();
                    uspContainer.addView(v);
                    if (v instanceof ViewGroup) {
                        ViewGroup vp = (ViewGroup) v;
                        if (vp.getChildCount() > 0) {
                            View child = vp.getChildAt(0);
                            if (child != null) {
                                // This lets the first child show this view's background.
                                child.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }
                }
            }
        });
    }

    public void initByData() {
        tipView.setText(I18nValetUtil.getString(R.string.key_commons_main_tip_message_center_no_chats));
        boolean hasLogin = CTIMHelperHolder.getUserHelper().isLogin();
        // The go button is hidden in both login branches, and this is the only place that sets its
        // visibility.
        goButton.setVisibility(GONE);

        if (hasLogin) {
            loginAndRegisterContainer.setVisibility(GONE);

            actionTipView.setVisibility(GONE);
        } else {
            loginAndRegisterContainer.setVisibility(VISIBLE);

            loginButton.setVisibility(VISIBLE);
            registerButton.setVisibility(VISIBLE);

            // In this branch actionTipView is shown with the signed-out text.
            actionTipView.setVisibility(VISIBLE);
            actionTipView.setText(R.string.key_myctrip_message_center_empty_action_tip_not_singed_in_user);
        }
        // The promotional area is shown whatever the login state.
        uspContainer.setVisibility(VISIBLE);

    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. With no listener set, every click is ignored.
        if (view.getId() == R.ViewIds.message_center_empty_view_login) {
            if (clickListener != null) {
                clickListener.onEmptyViewLoginClicked();
            }
        } else if (view.getId() == R.ViewIds.message_center_empty_view_register) {
            if (clickListener != null) {
                clickListener.onEmptyViewRegisterClicked();
            }
        } else if (view.getId() == R.ViewIds.message_center_empty_view_go) {

            if (clickListener != null) {
                // The go button can act as a register button. If its text equals the localized
                // register label it opens registration; otherwise it runs the go-home action.
                if (TextUtils.equals(goButton.getText(), I18nValetUtil.getString(R.string.key_myctrip_register))
                        ) {
                    clickListener.onEmptyViewRegisterClicked();
                } else {
                    clickListener.onEmptyViewGoClicked();
                }
            }

        }
    }

    public void setOnClickEmptyViewListener(@Nullable OnEmptyViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * Replaced on each call to setOnClickEmptyViewListener. Passing null switches the button
     * actions off.
     */
    @Nullable
    private OnEmptyViewClickListener clickListener;

    public interface OnEmptyViewClickListener {
        void onEmptyViewLoginClicked();

        void onEmptyViewRegisterClicked();

        void onEmptyViewGoClicked();
    }

    public void setBottomPadding(int padding) {
        if (uspContainer != null) {
            // Pads only the bottom edge, resetting left, top and right to 0.
            uspContainer.setPadding(0, 0, 0, padding);
        }
    }

    public void setChatPage(boolean isChatPage) {
        if (isChatPage) {
            chatsAnimationView.setVisibility(VISIBLE);
        } else {
            chatsAnimationView.setVisibility(GONE);
        }
    }
}
