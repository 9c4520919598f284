/*
 * Drives a bottom-sheet dialog that switches one content area between three exclusive states: a
 * loading view, an empty or error view, and a RecyclerView of content. The constructor fixes the
 * window as a full-width strip anchored to the bottom of the screen. A subclass then inflates its
 * layout, calls initContentViews to bind the three views, and moves between states with
 * showLoading, showContent, showError and the load-more variants. Each state switch also updates
 * the loading flag, and show and dismiss keep the public shown flag in step with the dialog.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingView;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import app.util.StringResolver;

public class TallaRelBaseDialog extends Dialog {
    protected int pageNo = 1;
    protected int pageTotal = 0;
    protected int pageSize = 1;
    protected int loadMoreIndex = 0;
    protected boolean loading = false;
    /**
     * Set to true after super.show() and to false after super.dismiss(), so it mirrors whether the
     * dialog was last shown or dismissed.
     */
    public boolean shown;
    private IBULoadingView loadingView;
    private CTVGEmptyView emptyView;
    protected RecyclerView contentView;
    protected String title, subtitle, footer;
    protected TallaRelTraceUtil traceUtil;

    public TallaRelBaseDialog(@NonNull Context context) {
        super(context, R.style.Ct_Theme_Light_BottomSheetDialog);
        initWindow();
    }

    /**
     * Runs from the constructor, before any content is set, because window features can only be
     * requested before the content view is added.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.video_goods_pop_window_anim);
        window.requestFeature(1);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and
        // takes its height from its content until setWindowHeight overrides it.
        window.setLayout(-1, -2);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
    }

    /**
     * Shared by the error and load-more paths, which set the error text and the retry button
     * visibility after this call.
     */
    private void showEmptyState() {
        loading = false;
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Replaces the wrap-content height set in initWindow with an explicit height in pixels.
     */
    protected void setWindowHeight(int height) {
        Window window = this.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.height = height;
        window.setAttributes(attr);
    }

    /**
     * Gives the header 30% of the real screen height and makes it close the dialog when tapped; on
     * a 2400 px screen the header becomes 720 px. The cast requires headView to sit inside a
     * LinearLayout.
     */
    protected void setupHeaderView(View headView) {
        if (headView == null) {
            return;
        }
        int screenHeight = DeviceUtil.getWindowRealSize()[1];
        LinearLayout.LayoutParams headTitleLP = (LinearLayout.LayoutParams) headView.getLayoutParams();
        //头部区域高度为屏幕高度的30%，点击关闭弹窗
        int threePercent = (int) (screenHeight * 0.3);
        headTitleLP.height = threePercent;
        headView.setLayoutParams(headTitleLP);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must run before any show* method, because each of those touches the three views bound here;
     * the retry listener is handed to the empty view.
     */
    protected void initContentViews(View rootView, CTVGEmptyView.OnRetryClickListener retryListener) {
        loadingView = (IBULoadingView)rootView.findViewById(R.id.vg_loading_view);
        emptyView = rootView.findViewById(R.id.vg_empty_view);
        contentView = rootView.findViewById(R.id.vg_dialog_content);
        emptyView.setOnRetryClickListener(retryListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    protected void showContent() {
        loading = false;
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新失败状态
     *
     * @param errmsg 错误原因
     */
    protected void showError(String errmsg) {
        showEmptyState();

        // The message comes straight from the caller, and the retry button stays hidden, unlike
        // the two load-more paths, which show it.
        emptyView.setErrorText(errmsg);
        emptyView.setRetryButtonVisible(false);
    }

    public void showLoading() {
        // loading stays true until showContent or one of the error paths resets it.
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    protected void showLoadMoreError() {
        showEmptyState();

        // Uses the fixed load-more failure string rather than a caller message, and makes the
        // retry button visible.
        emptyView.setErrorText(StringResolver.getStringById(R.string.video_goods_loading_more_failed));
        emptyView.setRetryButtonVisible(true);
    }

    @Override
    public void show() {
        super.show();
        shown = true;
    }

    protected void showLoadMoreRetry() {
        showEmptyState();
        emptyView.setErrorText(StringResolver.getStringById(R.string.video_goods_loading_more_failed));
        emptyView.setRetryButtonVisible(true);
    }
}
