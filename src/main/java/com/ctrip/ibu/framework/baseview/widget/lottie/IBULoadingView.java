/*
 * Shows a looping Lottie loading animation on a blue or white style. It also reports how long the
 * loader was shown to the UI watch entry of the hosting Activity. The constructors inflate the
 * layout and read XML attributes. The style then picks the animation asset and background, and the
 * theme mode can override the blue style's background. startLoading plays the animation and
 * records the first visible start time. stopLoading, or the view becoming GONE, sends that time
 * once to the watch entry and logs a cancel trace. The start timestamp and the isStoped latch are
 * never reset, so each instance reports at most once.
 */
package com.ctrip.ibu.framework.baseview.widget.lottie;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.eltatro.train.R;

/**
 * 使用 Lottie 的 LoadingView
 *
 * 当 xml 里配置 auto 为 true 时，初始化后即开始播动画
 */
public class IBULoadingView extends RelativeLayout {

    private LottieAnimationView lottieAnimationView;
    private IconFontView ivClose;
    /**
     * Called when the close icon is tapped; when null, the tap does nothing.
     */
    private OnDismissListener litenter;

    /**
     * Starts as blue; XML or initLoadingViewWithStyle can replace it.
     */
    private IBULoadingViewStyle mStyle = IBULoadingViewStyle.IBULoadingViewStyle_Blue;
    private boolean isAuto;
    /**
     * White marks "no custom color", so a white value never reaches setBgColor's background call.
     */
    private int bgColor = Color.WHITE;
    /**
     * Zero means no start time has been recorded; once set, it is never cleared.
     */
    private long mStartLoadingTime = 0;
    /**
     * Becomes true on the first report and blocks every later report.
     */
    private boolean isStoped = false;
    public enum IBULoadingViewStyle {
        IBULoadingViewStyle_Blue,
        IBULoadingViewStyle_White
    }


    public IBULoadingView(Context context) {
        super(context);
        init(null);
    }

    public IBULoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IBULoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated into this view before the findViewById lookups below can
        // find the close icon and animation view.
        View.inflate(getContext(), R.layout.ibu_baseview_view_loading, this);
        ivClose = findViewById(R.id.iv_close);
        lottieAnimationView = findViewById(R.id.v_loading);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (litenter != null) {
                    litenter.onDismiss();
                }
            }
        });

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.IBULoadingView);
            int style = array.getInt(3, IBULoadingViewStyle.IBULoadingViewStyle_Blue.ordinal());
            // The stored int is used directly as an enum ordinal, so any value other than 0 or 1
            // throws ArrayIndexOutOfBoundsException.
            mStyle = IBULoadingViewStyle.values()[style];
            isAuto = array.getBoolean(2, false);
            bgColor = array.getColor(4, Color.WHITE);
            array.recycle();
            // 采用代码给 LottieAnimationView 重新设置宽高为 match_parent
            lottieAnimationView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Only views built from XML get their animation set up here; a view built in code has
            // no animation until the caller runs initLoadingView or initLoadingViewWithStyle.
            initLoadingView();
        }

        // This runs after initLoadingView, so for the blue style each branch replaces the
        // animation view's background with a theme drawable, including any custom bgColor set
        // earlier.
        if (mStyle == IBULoadingViewStyle.IBULoadingViewStyle_Blue) {
            if (IBUThemeManager.getInstance().getMode().equals("IBUThemeModeDark")) {
                setBackgroundColor(Color.parseColor("#333B46"));
                lottieAnimationView.setBackgroundResource(R.drawable.common_bg_dark_fixed);
            } else if (IBUThemeManager.getInstance().getMode().equals("IBUThemeModeNone")) {
                lottieAnimationView.setBackgroundResource(R.drawable.common_bg_white_fixed);
                setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                lottieAnimationView.setBackgroundResource(R.drawable.common_bg_white);
            }
        }
    }

    /**
     * 暴露lottieAnimationView
     */
    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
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
    public void initLoadingViewWithStyle(IBULoadingViewStyle style) {
        // A null style keeps the current one, so initLoadingView can reuse mStyle.
        if (style != null) {
            mStyle = style;
        }
        if (mStyle == IBULoadingViewStyle.IBULoadingViewStyle_Blue) {
            IBULoadingUtil.setAnimationWithPatch(lottieAnimationView, "animation_loading_blue");
            // Example: with the default white bgColor, the blue style keeps the layout's
            // background; with any other color, that color is applied.
            if (bgColor != Color.WHITE) {
                setBgColor(bgColor);
            }
        } else if (mStyle == IBULoadingViewStyle.IBULoadingViewStyle_White) {
            IBULoadingUtil.setAnimationWithPatch(lottieAnimationView, "animation_loading_white");
            // 默认白色背景
            if (bgColor == Color.WHITE) {
                lottieAnimationView.setBackgroundResource(R.drawable.common_bg_blue);
            } else {
                setBgColor(bgColor);
            }
        }
        lottieAnimationView.loop(true);

        // isAuto is only read from XML, so a view built in code waits for an explicit
        // startLoading.
        if (isAuto) {
            startLoading();
        }
    }

    /**
     * 开始加载动画
     */
    public void startLoading() {
        lottieAnimationView.playAnimation();
        // The time is stored only when nothing was recorded before and the view is VISIBLE. A call
        // made while hidden is picked up later by onVisibilityChanged.
        setStartLoadingTime();
        UbtUtil.logDevTrace("o_crn_mask_dialog_show", null);
    }

    /**
     * 结束加载动画
     */
    public void stopLoading() {
        lottieAnimationView.cancelAnimation();
        // Reports the loading span once; later stop calls only cancel the animation.
        setWatchEntryLoadingTime();
    }

    /**
     * 重新设置背景
     */
    public void setBgColor(int color) {
        // Passing Color.WHITE leaves the current background unchanged.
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
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * 设置关闭按钮回调
     */
    public void setOnDismissLitenter(OnDismissListener listener) {
        litenter = listener;
    }

    private void setStartLoadingTime(){
        if(mStartLoadingTime == 0 && getVisibility() == View.VISIBLE){
            mStartLoadingTime = System.currentTimeMillis();
        }
    }

    private void setWatchEntryLoadingTime(){
        // A GONE change and stopLoading can both lead here, and the latch limits the report to
        // one.
        if(isStoped){
            return;
        }
        isStoped = true;
        Activity activity = null;
        if(getContext() instanceof Activity){
            activity = (Activity)getContext();
        }
        // Nothing is written unless a start time exists and the context is an Activity, but the
        // latch is already set and the trace below still logs.
        if(mStartLoadingTime > 0 && activity != null){
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
            // Writes only on a Native page whose watch entry has no start or end loading times
            // yet, so earlier values are never overwritten.
            if(watchEntry != null
                    && watchEntry.getPageType() != null
                    && watchEntry.getPageType().equals("Native")
                    && watchEntry.bbzPageStartLoadingTime() <= 0
                    && watchEntry.bbzPageEndLoadingTime() <= 0){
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
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Skips visibility changes of ancestors and reacts only to this view's own visibility.
        if(changedView == this){
            setStartLoadingTime();
            if(visibility == View.GONE){
                setWatchEntryLoadingTime();
            }
        }
    }
}
