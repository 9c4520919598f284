/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation above a
 * title line. Its texts and result display time come from XML attributes or from setters.
 * onStateChanged shows the default text while the user pulls, and the loading text with the
 * animation running during a refresh. onFinish stops the animation, shrinks the header to the
 * title area and shows a success or failure text. onPullingDown scrubs the animation and fades the
 * header in as it is dragged. Every method that starts with a PatchProxy call returns early with
 * the proxy's result when the proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;


public class IBULoadingHeader extends LinearLayout implements RefreshHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LottieAnimationView mLoadingHeaderLottieIbu;
    private I18nTextView tvTitle;
    private String loadingText;
    /**
     * These empty defaults are replaced in initAttr, where TypedArray.getString yields null for an
     * unset attribute; onFinish tests with TextUtils.isEmpty, so null and empty both fall back to
     * defaultText.
     */
    private String loadingSuccessText = "";
    private String loadingFailedText = "";
    /**
     * Seconds; onFinish converts it to milliseconds, so the default 2.5 becomes 2500.
     */
    private float disappearDuration = 2.5f;
    private String defaultText = "";

    public IBULoadingHeader(@NonNull Context context) {
        this(context, null);
    }

    public IBULoadingHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBULoadingHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run by this point, so initAttr overwrites them with XML
        // values before init inflates the content.
        initAttr(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9067, new Class[0]).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        if(PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 9069, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // Entries are read by raw position (4 loading, 3 success, 2 failed, 1 duration, 0 default
        // text), so this mapping must match the index order of the generated IBULoadingHeader
        // styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ctrip.ibu.framework.baseview.R.styleable.IBULoadingHeader);
        loadingText = typedArray.getString(4);
        loadingSuccessText = typedArray.getString(3);
        loadingFailedText = typedArray.getString(2);
        disappearDuration = typedArray.getFloat(1, 2.5f);
        defaultText = typedArray.getString(0);
        // Recycling returns the TypedArray to the framework, so no read may follow this line.
        typedArray.recycle();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9068, new Class[0]).isSupported) {
            return;
        }
        // With attachToRoot true, the layout's children are added directly under this vertical
        // LinearLayout, and the returned view is this header itself.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_header, this, true);
        mLoadingHeaderLottieIbu = contentView.findViewById(R.id.ibu_loading_header_lottie);
        tvTitle = contentView.findViewById(R.id.tv_title);
        mLoadingHeaderLottieIbu.setAnimation("ibu_loading_header.json");
        // Looping is set once here, so playAnimation in onStateChanged keeps running until
        // onFinish cancels it.
        mLoadingHeaderLottieIbu.loop(true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setLoadingSuccessText(String loadingSuccessText) {
        this.loadingSuccessText = loadingSuccessText;
    }

    public void setLoadingFailedText(String loadingFailedText) {
        this.loadingFailedText = loadingFailedText;
    }

    public void setDisappearDuration(float disappearDuration) {
        this.disappearDuration = disappearDuration;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * The refresh layout calls this when refreshing ends; the returned int is the delay in
     * milliseconds before the header closes, so 0 closes it at once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{refreshLayout, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9071, new Class[]{RefreshLayout.class, boolean.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mLoadingHeaderLottieIbu != null) {
            mLoadingHeaderLottieIbu.cancelAnimation();
            mLoadingHeaderLottieIbu.setVisibility(View.INVISIBLE);
            if (refreshLayout instanceof SmartRefreshLayout) {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) refreshLayout;
                // Example: a 120 px header with an 80 px animation view gives moveSpinner(40,
                // true), so only the title row stays visible while the result text is shown.
                smartRefreshLayout.moveSpinner(getHeight() - mLoadingHeaderLottieIbu.getHeight(), true);
            }
        }

        // When the matching result text is empty, defaultText is shown and 0 is returned, so the
        // header is not held open.
        if (success) {
            if (TextUtils.isEmpty(loadingSuccessText)) {
                tvTitle.setText(defaultText);
                return 0;
            }
            tvTitle.setText(loadingSuccessText);
        } else {
            if (TextUtils.isEmpty(loadingFailedText)) {
                tvTitle.setText(defaultText);
                return 0;
            }
            tvTitle.setText(loadingFailedText);
        }

        // the result text stays visible for disappearDuration seconds
        return (int)(disappearDuration * 1000);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {
        if(PatchProxy.proxy(new Object[]{new Float(percent), new Integer(offset), new Integer(height), new Integer(extendHeight)}, this, changeQuickRedirect, false, 9070, new Class[]{Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Only the fractional part of percent drives the animation frame, so 0.3 and 1.3 both give
        // progress 0.3. Alpha rises with the pull and is capped at fully opaque once percent
        // reaches 1.
        mLoadingHeaderLottieIbu.setProgress(percent - (int) percent);
        setAlpha(Math.min(percent, 1));
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 9072, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}).isSupported) {
            return;
        }
        // None and PullDownToRefresh make the animation view visible again after onFinish hid it
        // and restore defaultText. States not listed here, such as ReleaseToRefresh, leave the
        // text and animation unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvTitle.setText(defaultText);
                mLoadingHeaderLottieIbu.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
            case Loading:
                mLoadingHeaderLottieIbu.setVisibility(View.VISIBLE);
                mLoadingHeaderLottieIbu.playAnimation();
                tvTitle.setText(loadingText);
                break;
        }
    }
}
