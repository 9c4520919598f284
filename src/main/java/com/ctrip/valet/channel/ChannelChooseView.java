/*
 * Wraps the channel-group list with loading and failure overlays. initView inflates the layout,
 * attaches a vertical ChannelChooseAdapter, and routes the retry button to the listener the caller
 * sets. Callers drive the states: refreshLoadingInDialog switches between loading and list, and
 * setFailedView shows or hides the failure layout. Both route their changes through
 * ThreadUtils.runOnUiThread. setData and setOnChannelItemClickListener pass straight through to
 * the adapter.
 */
package com.ctrip.valet.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.valet.messagecenter.widget.FailedViewAction;
import com.eltatro.train.R;

import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.List;

public class ChannelChooseView extends FrameLayout {

    private View loadingView;
    private LinearLayout failedLayout;
    private ChannelChooseAdapter adapter;
    private FailedViewAction failedRetryListener;

    private RecyclerView recyclerView;
    private IMTextView failedRetryButton;


    public ChannelChooseView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, so the view works when created in code or inflated from XML.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.imkit_channel_choose_view, this);
        loadingView = findViewById(R.id.channel_loading);
        failedLayout = (LinearLayout) findViewById(R.id.channel_failed_ll);
        failedRetryButton = (IMTextView) findViewById(R.id.view_failed_gray_btn);

        recyclerView = (RecyclerView) findViewById(R.id.rv_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChannelChooseAdapter(context);
        recyclerView.setAdapter(adapter);
        // A click is ignored when no retry listener has been set.
        failedRetryButton.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        if (failedRetryListener != null) {
            failedRetryListener.performAction();
        }
    }

    /**
     * Both states hide the failure layout, so starting or finishing a load clears any earlier
     * failure. The callers call this with false before setFailedView(true), so a failure stays
     * visible after loading ends.
     */
    public void refreshLoadingInDialog(final boolean isLoading) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                }
                if (failedLayout != null) {
                    failedLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * isInDialog picks the dialog or page row layout for rows the adapter creates from now on.
     */
    public void setData(List<GetBuSelectItemsAPI.BuSelectGroup> list, boolean isInDialog) {
        adapter.setData(list, isInDialog);
    }

    public void setFailedRetryListener(FailedViewAction action) {
        failedRetryListener = action;
    }

    public void setFailedView(final boolean show) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failedLayout != null) {
                    failedLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Must be called before rows are created, since each row holder captures the listener when it
     * is built.
     */
    public void setOnChannelItemClickListener(ChannelChooseAdapter.ChannelItemClickListener listener){
        adapter.setOnChannelItemClickListener(listener);
    }
}
