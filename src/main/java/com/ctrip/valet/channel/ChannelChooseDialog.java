/*
 * Bottom-sheet version of the channel picker. The constructor stores the request model, an
 * optional robot-card parameter, the source page, the submit flag and a selection listener.
 * onCreate builds the UI, wires the close button, retry and item clicks, and loads groups with the
 * stored request. When an item is picked, its logcode is logged, with a session ID when a robot
 * card is present. The item is then passed to the presenter with the stored values and reported to
 * selectListener.onBuSelect before the dialog closes.
 */
package com.ctrip.valet.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ctrip.valet.messagecenter.widget.FailedViewAction;
import com.eltatro.train.R;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.contract.IChannelChooseView;
import ctrip.android.imkit.presenter.ChannelChoosePresenter;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.dialog.IMKitBaseBottomDialog;
import ctrip.android.imlib.sdk.callback.IMBuSelectListener;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelChooseDialog extends IMKitBaseBottomDialog implements IChannelChooseView {

    /**
     * Set only when the constructor's model is a RobotCardParam, and null otherwise. It supplies
     * the session ID for click logging and is passed on to the presenter.
     */
    private ChatQADecorate.RobotCardParam robotCardParam;
    private GetBuSelectItemsAPI.BUOrderAPIRequestModel requestModel;
    private ChannelChoosePresenter presenter;
    private IMTextView descTextView;
    private String sourcePage;
    private boolean isSubmitOnSelect;
    private IMBuSelectListener selectListener;

    /**
     * model may be any object or null. Types other than RobotCardParam are ignored.
     */
    public ChannelChooseDialog(@NonNull Context context, Object model, GetBuSelectItemsAPI.BUOrderAPIRequestModel requestModel, String sourcePage, boolean isSubmitOnSelect, IMBuSelectListener selectListener) {
        super(context);
        this.requestModel = requestModel;
        if (model != null) {
            if (model instanceof ChatQADecorate.RobotCardParam) {
                this.robotCardParam = (ChatQADecorate.RobotCardParam) model;
            }
        }
        this.presenter = new ChannelChoosePresenter(this);
        this.sourcePage = sourcePage;
        this.isSubmitOnSelect = isSubmitOnSelect;
        this.selectListener = selectListener;
    }

    /**
     * Every load, including each retry, sends the same stored requestModel. descTextView must
     * already be set by onCreate.
     */
    private void loadChannelData(final ChannelChooseView choosePage) {
        choosePage.refreshLoadingInDialog(true);
        // The description stays hidden until a load succeeds.
        descTextView.setVisibility(View.GONE);


        presenter.loadChannelChooseModelNew(requestModel, new IMResultCallBack<List<GetBuSelectItemsAPI.BuSelectGroup>>() {
            @Override
            public void onResult(ErrorCode errorCode, List<GetBuSelectItemsAPI.BuSelectGroup> response, Exception exception) {
                choosePage.refreshLoadingInDialog(false);
                if (errorCode == ErrorCode.SUCCESS) {
                    descTextView.setVisibility(View.VISIBLE);
                    // true selects the dialog row layout in the adapter.
                    choosePage.setData(response, true);
                } else {
                    choosePage.setFailedView(true);
                }
            }
        });
    }

    @Override
    public void startAIChatSuccess() {

    }

    /**
     * Unlike the full-page activity, a failure to start the chat shows nothing here.
     */
    @Override
    public void startAIChatFailed() {

    }

    /**
     * Each call through this override, including the close button, notifies the listener's
     * onDismiss after the superclass has closed the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (selectListener != null) {
            selectListener.onDismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_pop_channel_choose);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the content behind the sheet to 60% darkness.
        getWindow().setDimAmount(0.6f);
        IMKitFontView closeImageView = (IMKitFontView) findViewById(R.id.announcement_close);

        IMTextView titleTextView = (IMTextView) findViewById(R.id.tv_channel_select_title);
        IMTextView descTextView = (IMTextView) findViewById(R.id.tv_channel_select_desc);
        // The field that loadChannelData toggles. It must be assigned before the first load at the
        // end of onCreate.
        this.descTextView = (IMTextView) findViewById(R.id.tv_channel_select_desc);

        closeImageView.setCode(IconFontUtil.icon_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AccessibilityHelper.setAccessibleButton(closeImageView, AccessibilityConfig.getCloseDescription());
        AccessibilityHelper.enableAccessibilityFocus(titleTextView);
        AccessibilityHelper.enableAccessibilityFocus(descTextView);

        final ChannelChooseView channelChoosePage = (ChannelChooseView) findViewById(R.id.fl_channel_choose);
        channelChoosePage.setFailedRetryListener(new FailedViewAction() {
            @Override
            public void performAction() {
                channelChoosePage.setFailedView(false);
                loadChannelData(channelChoosePage);
            }
        });
        channelChoosePage.setOnChannelItemClickListener(new ChannelChooseAdapter.ChannelItemClickListener() {
            @Override
            public void onChannelItemClick(GetBuSelectItemsAPI.BuSelectItem bizType) {
                // The session ID is added only when a robot card is present; otherwise the logcode
                // is logged with an empty map.
                Map<String, Object> logMap = new HashMap<>();
                if (robotCardParam != null) {
                    logMap.put("sessionId", robotCardParam.sessionId);
                }
                IMActionLogUtil.logCode(bizType.logcode, logMap);


                presenter.onChannelItemClickedDialog(bizType, robotCardParam, sourcePage, isSubmitOnSelect);

                if (selectListener != null) {
                    selectListener.onBuSelect(bizType);
                }
                // closes without notifying the listener's onDismiss
                ChannelChooseDialog.super.dismiss();
            }
        });
        // Listeners are wired before this first load, so retry and item clicks work once results
        // arrive.
        loadChannelData(channelChoosePage);

    }
}
