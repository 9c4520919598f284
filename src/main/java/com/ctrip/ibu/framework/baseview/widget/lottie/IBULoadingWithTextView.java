/*
 * Shows a looping Lottie loading animation with an optional message, a progress line and a close
 * icon. It reports the time the loader was visible to a UI watch entry, tagged as business
 * loading. Construction applies the night setting and inflates the layout. It then sets up the
 * blue animation right away and picks the container background from the theme mode. startLoading
 * records the first visible start time. The first of stopLoading, a change to GONE or detachment
 * from the window reports that span once. The Activity comes from the context directly or through
 * a React Native themed context.
 */
package com.ctrip.ibu.framework.baseview.widget.lottie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.eltatro.train.R;

public class IBULoadingWithTextView extends RelativeLayout {

    private LottieAnimationView lottieAnimationView;
    private IconFontView ivClose;
    private I18nTextView tvMessage;
    private I18nTextView tvProgress;
    private OnDismissListener litenter;

    /**
     * The style uses IBULoadingView's enum, so callers of initLoadingViewWithStyle pass that type.
     */
    private IBULoadingView.IBULoadingViewStyle mStyle = IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_Blue;
    private boolean isAuto;
    /**
     * White means "no custom color"; any other value is applied to the animation view's
     * background.
     */
    private int bgColor = Color.WHITE;
    private long mStartLoadingTime = 0;
    /**
     * Latches after the first report, so detachment after a GONE change or an earlier stop does
     * not report again.
     */
    private boolean isStoped = false;
    public enum IBULoadingViewStyle {
        IBULoadingViewStyle_Blue,
        IBULoadingViewStyle_White
    }

    public IBULoadingWithTextView(Context context) {
        super(context);
        init();
    }

    public IBULoadingWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IBULoadingWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Called before the layout is inflated.
        IBUDarkModeDelegate.applyNight(getContext());
        View.inflate(getContext(), R.layout.ibu_baseview_view_text_loading, this);
        RelativeLayout loadingBgContainer = findViewById(R.id.loading);
        ivClose = findViewById(R.id.iv_close);
        lottieAnimationView = findViewById(R.id.v_loading);
        tvMessage = findViewById(R.id.tv_message);
        tvProgress = findViewById(R.id.tv_progress);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (litenter != null) {
                    litenter.onDismiss();
                }
            }
        });
        // Runs during construction with the default blue style. Nothing in this class sets isAuto,
        // so playback waits for startLoading.
        initLoadingView();
        ivClose.setContentDescription(getContext().getResources().getString(R.string.ibu_loading_close));

        // The theme background is applied to the outer container, not to the animation view, so a
        // custom bgColor on the animation view is kept.
        if (mStyle == IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_Blue) {
            if (IBUThemeManager.getInstance().getMode().equals("IBUThemeModeDark")) {
                loadingBgContainer.setBackgroundResource(R.drawable.ibu_baseview_loading_background_dark_fixed);
            } else if (IBUThemeManager.getInstance().getMode().equals("IBUThemeModeNone")) {
                loadingBgContainer.setBackgroundResource(R.drawable.ibu_baseview_loading_background_light_fixed);
            } else {
                loadingBgContainer.setBackgroundResource(R.drawable.common_bg_white);
            }
        }
    }
    /**
     * 初始化 LoadingView
     */
    public void initLoadingView() {
        initLoadingViewWithStyle(mStyle);
    }

    /**
     * 初始化 LoadingViewStyle 样式
     *
     * @param style 蓝色/白色 loading
     */
    public void initLoadingViewWithStyle(IBULoadingView.IBULoadingViewStyle style) {
        if (style != null) {
            mStyle = style;
        }
        if (mStyle == IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_Blue) {
            IBULoadingUtil.setAnimationWithPatch(lottieAnimationView, "animation_loading_blue");
            if (bgColor != Color.WHITE) {
                setBgColor(bgColor);
            }
        } else if (mStyle == IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_White) {
            IBULoadingUtil.setAnimationWithPatch(lottieAnimationView, "animation_loading_white");
            // 默认白色背景
            if (bgColor == Color.WHITE) {
                lottieAnimationView.setBackgroundResource(R.drawable.common_bg_blue);
            } else {
                setBgColor(bgColor);
            }
        }
        lottieAnimationView.loop(true);

        if (isAuto) {
            startLoading();
        }
    }

    /**
     * 开始加载动画
     */
    public void startLoading() {
        lottieAnimationView.playAnimation();
        setStartLoadingTime();
    }

    /**
     * 结束加载动画
     */
    public void stopLoading() {
        lottieAnimationView.cancelAnimation();
        setWatchEntryLoadingTime();
    }

    /**
     * 设置提示信息
     */
    public void setMessage(String message) {
        // Null or empty text hides the message, so no blank line takes up space.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(VISIBLE);
        }
    }

    /**
     * 更新加载进度
     */
    public void updateProgress(String progress) {
        // Works like setMessage: an empty or null progress string hides the progress line.
        if (TextUtils.isEmpty(progress)) {
            tvProgress.setVisibility(GONE);
        } else {
            tvProgress.setText(progress);
            tvProgress.setVisibility(VISIBLE);
        }
    }

    /**
     * 重新设置背景
     */
    public void setBgColor(int color) {
        if (color == Color.WHITE) {
            return;
        }
        lottieAnimationView.setBackgroundColor(color);
    }

    /**
     * 设置是否可手动关闭
     */
    public void setCancelable(boolean isCancelable) {
        if (isCancelable) {
            ivClose.setVisibility(VISIBLE);
        } else {
            ivClose.setVisibility(GONE);
        }
    }

    /**
     * 设置关闭按钮回调
     */
    public void setOnDismissLitenter(OnDismissListener listener) {
        litenter = listener;
    }

    private void setStartLoadingTime(){
        // Records the time only on the first call while VISIBLE. Later calls, even after a stop,
        // keep the first value.
        if(mStartLoadingTime == 0 && getVisibility() == VISIBLE){
            mStartLoadingTime = System.currentTimeMillis();
        }
    }

    private void setWatchEntryLoadingTime(){
        if(isStoped ){
            return;
        }
        isStoped = true;
        Activity activity = null;
        if(getContext() instanceof Activity){
            activity = (Activity)getContext();
        } else if(getContext() instanceof ThemedReactContext){
            activity = ((ThemedReactContext)getContext()).getCurrentActivity();
        }
        if(mStartLoadingTime > 0 && activity != null){
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
            // No page-type check is made here. Any entry with no start and no end loading times
            // gets this span and the "business" source.
            if(watchEntry != null
                    && watchEntry.bbzPageStartLoadingTime() <= 0
                    && watchEntry.bbzPageEndLoadingTime() <= 0){
                watchEntry.setBbzPageLoadingSource("business");
                watchEntry.setBbzPageStartLoadingTime(mStartLoadingTime);
                watchEntry.setBbzPageEndLoadingTime(System.currentTimeMillis());
            }
        }
        UbtUtil.logDevTrace("o_crn_mask_dialog_cancel",null);
    }

    public interface OnDismissListener {
        /**
         * 点击关闭调用
         */
        void onDismiss();
    }

    ///////////////////////////////////////////////////////////////////////
    // SELF EVENTS
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void onAttachedToWindow() {
        TripKitTraceUtil.traceWithFixedPageID(getContext(),"tripkit_usage_ibuloadingview");
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the animation and reports the span, unless it was already reported.
        stopLoading();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own visibility changes count. Becoming visible can record a pending
        // start time, and becoming GONE reports the span.
        if(changedView == this){
            setStartLoadingTime();
            if(visibility == GONE){
                setWatchEntryLoadingTime();
            }
        }
    }

}
