/*
 * Renders a placeholder panel for empty or failed content, with an image, a main line, an optional
 * rich sub line and an optional retry button. It is built from a vertical and a horizontal
 * sub-layout, and EmptyStateViewType picks which one is visible and which image it shows. The XML
 * constructor reads style attributes, inflates both layouts, then applies type, main text, sub
 * text and button text in that order, because the text setters consult the stored viewType. The
 * ForRN setters only store values, and the two refresh methods push them onto the views. Retry
 * taps, link taps and the view becoming visible each send a trace event.
 */
package ctrip.android.basebusiness.ui.vacantstate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.ui.button.CtripButton;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Empty view 占位空数据页面组件
 **/


public class CtripEmptyStateView extends LinearLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever such a call reports
     * isSupported, the method returns at once, handing back the proxy's result where a value is
     * expected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback with no arguments, shared by the retry button and the clickable part of the sub
     * text.
     */
    public interface OnEmptyStateViewClickListener {
        void onClick();
    }

    private View rootLayout; // 根布局
    // 纵向View和横向View
    private ImageView verticalImageView;
    private TextView verticalMainTextView, verticalSubTextView;
    private CtripButton verticalRetryButton;
    /**
     * Only showVerticalHolderView changes this view's visibility.
     */
    private View verticalHolderView;
    private View verticalRootView;

    /**
     * These mirror the vertical views; the setters write both sets, and showVerticalLayout decides
     * which root is shown.
     */
    private ImageView horizontalImageView;
    private TextView horizontalMainTextView, horizontalSubTextView;
    private CtripButton horizontalRetryButton;
    private View horizontalRootView;

    /**
     * Assigned only when setRetryButtonText gets non-empty text, or directly by
     * setRetryButtonTextForRN.
     */
    private OnEmptyStateViewClickListener retryButtonListener;
    private OnEmptyStateViewClickListener subTextClickListener;

    /**
     * Stays null until attributes or setupCtripEmptyStateView supply a type; while it is null,
     * setRetryButtonText does nothing.
     */
    private EmptyStateViewType viewType = null;
    private String mainText = "";
    /**
     * Color.WHITE works as the "not set" value: setMainText applies this colour only when it
     * differs from WHITE, so an opaque white from attributes is never applied.
     */
    private int mainTextColor = Color.WHITE;
    private String subText = "";
    private String subTextHighlight = "";
    private String subTextLink = "";
    /**
     * Same WHITE convention as mainTextColor, checked in applySubText; setDarkMode replaces it.
     */
    private int subTextColor = Color.WHITE;
    private String retryButtonText = "";
    private String biztype = "";
    /**
     * Read by buildSubText to choose link and highlight colours, and by initViews to decide
     * whether to apply the dark styling.
     */
    private boolean darkMode = false;

    /**
     * Passes null attributes, so readStyleAttributes keeps the field defaults and the view has no
     * type until setupCtripEmptyStateView is called.
     */
    public CtripEmptyStateView(Context context) {
        this(context, null);
    }

    /**
     * 默认文案
     */
    private void applyDefaultMainText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34408, new Class[0]).isSupported) {
            return;
        }
        // Only fills an empty main text, so a text from attributes wins; types other than the
        // collection and history ones keep an empty text, and setMainText then hides the main
        // views.
        if (TextUtils.isEmpty(mainText)) {
            if (viewType == EmptyStateViewType.NO_COLLECTION || viewType == EmptyStateViewType.NO_COLLECTION_HORIZONTAL) {
                mainText = "暂未找到您的收藏";
            } else if (viewType == EmptyStateViewType.NO_HISTORY || viewType == EmptyStateViewType.NO_HISTORY_HORIZONTAL)
                mainText = "暂无您的历史记录";
        }
    }

    private String emptyIfNull(String text) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34420, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        // Turns null into "" so that later indexOf and setText calls never see null.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private SpannableStringBuilder buildSubText() {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34413, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (SpannableStringBuilder) patchProxyResult.result;
        }
        // The colours depend on darkMode at build time, which is why setDarkMode rebuilds the sub
        // text after switching.
        final int linkColor = Color.parseColor(darkMode ? "#4CAAF8" : "#0086F6");
        final int highlightColor = Color.parseColor(darkMode ? "#FFA04D" : "#FF7700");
        SpannableStringBuilder sbs = null;
        // With empty subText the method returns null, and applySubText then falls back to a plain
        // builder.
        if (!TextUtils.isEmpty(subText)) {
            sbs = new SpannableStringBuilder(subText);
            // Only the first occurrence is styled; for subText "Tap retry now" and link "retry",
            // linkIndex is 4 and the span covers 4 to 9.
            int linkIndex = subText.indexOf(subTextLink);
            // The isEmpty check is needed because indexOf("") returns 0, which would otherwise
            // create a zero-length span at the start.
            if (!TextUtils.isEmpty(subTextLink) && linkIndex != -1) {
                sbs.setSpan(new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(@NonNull View widget) {

                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 34427, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // With no listener a tap does nothing and sends no trace event.
                        if (subTextClickListener != null) {
                            subTextClickListener.onClick();
                            traceEvent("c_platform_empty_state_text_click");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 34428, new Class[]{TextPaint.class}).isSupported) {
                            return;
                        }
                        // The super call sets the default link style first, then the colour and
                        // the removed underline override it.
                        super.updateDrawState(ds);
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);
                    }
                }, linkIndex, linkIndex + subTextLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Same first-occurrence rule as the link; if highlight and link overlap, both spans
            // apply and the later one sets the colour it draws with.
            int highlightIndex = subText.indexOf(subTextHighlight);
            if (!TextUtils.isEmpty(subTextHighlight) && highlightIndex != -1) {
                sbs.setSpan(new ForegroundColorSpan(highlightColor), highlightIndex, highlightIndex + subTextHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sbs;
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 34402, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // Without attributes every field keeps its default; getString may return null here, and
        // the setters later collapse that with emptyIfNull.
        if (attrs != null) {
            TypedArray a = null;
            a = context.obtainStyledAttributes(attrs, ctrip.android.basebusinessui.R.styleable.CtripEmptyStateView);
            mainText = a.getString(4);
            subText = a.getString(6);
            mainTextColor = a.getColor(5, getResources().getColor(R.color.empty_state_view_text_color));
            subTextHighlight = a.getString(8);
            subTextLink = a.getString(9);
            subTextColor = a.getColor(7, getResources().getColor(R.color.empty_state_view_sub_text_color));
            retryButtonText = a.getString(1);
            biztype = a.getString(0);
            darkMode = a.getBoolean(2, false);
            // An absent type attribute falls back to ordinal 0, converted by fromOrdinal.
            viewType = EmptyStateViewType.fromOrdinal(a.getInt(3, 0));
            // The TypedArray must be recycled after the last read; reading from it afterwards is
            // not allowed.
            a.recycle();
        }
    }

    private void refreshSubText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34410, new Class[0]).isSupported) {
            return;
        }
        // Re-applies the stored strings so the spans are rebuilt with the current colours; the
        // click listener stays as it is.
        applySubText(subText, subTextHighlight, subTextLink);
    }

    private void applySubText(final String subText, final String subTextHighlight, final String subTextLink) {

        if (PatchProxy.proxy(new Object[]{subText, subTextHighlight, subTextLink}, this, changeQuickRedirect, false, 34412, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        // An empty sub text hides both views and returns early, leaving the stored highlight and
        // link untouched.
        this.subText = emptyIfNull(subText);
        if (TextUtils.isEmpty(this.subText)) {
            verticalSubTextView.setVisibility(GONE);
            horizontalSubTextView.setVisibility(GONE);
            return;
        }
        this.subTextHighlight = emptyIfNull(subTextHighlight);
        this.subTextLink = emptyIfNull(subTextLink);
        // The same builder instance is set on both TextViews below.
        SpannableStringBuilder spanSB = buildSubText();
        if (spanSB == null) {
            spanSB = new SpannableStringBuilder(this.subText);
        }
        verticalSubTextView.setText(spanSB);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the link
        // is only coloured.
        verticalSubTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The horizontal colour is set inside this block too, so both views change together.
        if (subTextColor != Color.WHITE) {
            verticalSubTextView.setTextColor(subTextColor);
            horizontalSubTextView.setTextColor(subTextColor);
        }
        verticalSubTextView.setVisibility(VISIBLE);

        horizontalSubTextView.setText(spanSB);
        horizontalSubTextView.setMovementMethod(LinkMovementMethod.getInstance());
        horizontalSubTextView.setVisibility(VISIBLE);
    }

    /**
     * Seven types count as vertical; every other type, including null, routes the retry button to
     * the horizontal layout.
     */
    private boolean isVerticalType(EmptyStateViewType viewType) {
        return viewType == EmptyStateViewType.NO_NETWORK || viewType == EmptyStateViewType.NO_RESULT || viewType == EmptyStateViewType.ERROR || viewType == EmptyStateViewType.NO_ORDER || viewType == EmptyStateViewType.NO_NEWS || viewType == EmptyStateViewType.NO_COLLECTION || viewType == EmptyStateViewType.NO_HISTORY;
    }

    private void traceEvent(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 34423, new Class[]{String.class}).isSupported) {
            return;
        }
        // Each event carries biztype plus two layout and type labels derived from viewType by
        // EmptyStateViewType.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("biztype", biztype);
        logMap.put("type1", EmptyStateViewType.getUBTLogLayoutType(viewType));
        logMap.put("type2", EmptyStateViewType.getUBTLogType(viewType));
        UBTLogUtil.logTrace(key, logMap);
    }

    private void ellipsizeText(TextView tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 34421, new Class[]{TextView.class}).isSupported) {
            return;
        }
        // A width of zero means the view has not been laid out yet, which is why this runs from
        // the global layout listener.
        if (tv == null || tv.getWidth() <= 0) {
            return;
        }
        try {
            int tvPaddingLeft = tv.getPaddingLeft();
            int tvPaddingRight = tv.getPaddingRight();
            Paint paint = new Paint();
            // A fresh Paint uses its default text size, so this subtracts a margin about two
            // characters wide, not measured in the view's font.
            int cnWidth = (int) paint.measureText("中文");
            int availableWidth = tv.getWidth() - tvPaddingLeft - tvPaddingRight - cnWidth;
            CharSequence txt = tv.getText();
            // Truncates to twice the usable width, roughly two lines: width 600 with 20 px padding
            // on each side and cnWidth 24 gives 536, so the limit is 1072 px.
            CharSequence ellipsized = TextUtils.ellipsize(txt, tv.getPaint(), availableWidth * 2, TextUtils.TruncateAt.END);
            tv.setText(ellipsized);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adjustForPad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34404, new Class[0]).isSupported) {
            return;
        }
        // Only in large text mode are the text sizes and button heights changed; otherwise the
        // layout's sizes stay.
        if (!FoundationFacade.getConfig().isLargeTextMode()) {
            return;
        }
        verticalMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.5f);
        verticalSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.5f);
        verticalRetryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.5f);
        ViewGroup.LayoutParams vpl = verticalRetryButton.getLayoutParams();
        // The height is given in dip and converted to pixels before it goes into the layout
        // params.
        vpl.height = DeviceUtil.getPixelFromDip(45);
        verticalRetryButton.setLayoutParams(vpl);

        horizontalMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.5f);
        horizontalSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.5f);
        horizontalRetryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.5f);
        ViewGroup.LayoutParams hpl = horizontalRetryButton.getLayoutParams();
        hpl.height = DeviceUtil.getPixelFromDip(45);
        horizontalRetryButton.setLayoutParams(hpl);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34403, new Class[0]).isSupported) {
            return;
        }
        // Inflates into this view (attach true), so the returned root is this LinearLayout and its
        // children hold the ids looked up below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.common_ctrip_empty_state_view, this, true);
        rootLayout = root.findViewById(R.ViewIds.empty_state_root_layout);

        verticalRootView = root.findViewById(R.ViewIds.empty_state_vertical_root_view);
        horizontalRootView = root.findViewById(R.ViewIds.empty_state_horizontal_root_view);
        verticalImageView = (ImageView) root.findViewById(R.ViewIds.empty_state_vertical_imageView);
        verticalMainTextView = (TextView) root.findViewById(R.ViewIds.empty_state_vertical_main_textView);
        verticalSubTextView = (TextView) root.findViewById(R.ViewIds.empty_state_vertical_sub_textView);
        verticalRetryButton = (CtripButton) root.findViewById(R.ViewIds.empty_state_vertical_retry_button);
        // Field initializers run before the constructor body, so retryClickListener is already set
        // when it is attached here.
        verticalRetryButton.setOnClickListener(retryClickListener);
        verticalHolderView = root.findViewById(R.ViewIds.empty_state_vertical_holder_view);

        horizontalImageView = (ImageView) root.findViewById(R.ViewIds.empty_state_horizontal_imageView);
        horizontalMainTextView = (TextView) root.findViewById(R.ViewIds.empty_state_horizontal_main_textView);
        horizontalSubTextView = (TextView) root.findViewById(R.ViewIds.empty_state_horizontal_sub_textView);
        horizontalRetryButton = (CtripButton) root.findViewById(R.ViewIds.empty_state_horizontal_retry_button);
        horizontalRetryButton.setOnClickListener(retryClickListener);

        // The minimum width is 0.7 of the value DeviceUtil.getScreenHeight returns, truncated to
        // an int.
        rootLayout.setMinimumWidth((int) (DeviceUtil.getScreenHeight() * 0.7));
        adjustForPad();
        // darkMode was set by readStyleAttributes before this call, and setDarkMode needs the
        // views found above.
        if (darkMode) {
            setDarkMode();
        }
    }

    private void showVerticalLayout(boolean isVertical) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVertical ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34407, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Exactly one root is visible afterwards; the other is GONE and takes no space.
        if (isVertical) {
            verticalRootView.setVisibility(VISIBLE);
            horizontalRootView.setVisibility(GONE);
        } else {
            verticalRootView.setVisibility(GONE);
            horizontalRootView.setVisibility(VISIBLE);
        }
    }

    private OnClickListener retryClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {

            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34429, new Class[]{View.class}).isSupported) {
                return;
            }
            // The trace is sent only when a listener exists, after it has run.
            if (retryButtonListener != null) {
                retryButtonListener.onClick();
                traceEvent("c_platform_empty_state_button_click");
            }
        }
    };

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {

        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, 34422, new Class[]{View.class, int.class}).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes of ancestors also arrive here; only this view itself turning VISIBLE
        // is traced.
        if (this == changedView && visibility == VISIBLE) {
            traceEvent("o_platform_empty_state_call");
            LogUtil.d("CtripEmptyStateView", "is visible");
        }
    }

    /**
     * Re-applies the values stored by the ForRN setters; the type goes first because setMainText
     * and setRetryButtonText read viewType.
     */
    public void refreshEmptyStateViewTypeForRN() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34417, new Class[0]).isSupported) {
            return;
        }
        setupCtripEmptyStateView(viewType, biztype);
        setMainText(mainText);
        setRetryButtonText(retryButtonText, retryButtonListener);
    }

    /**
     * Uses the stored sub-text strings, and also replaces the click listener.
     */
    public void refreshSubTextForRN(OnEmptyStateViewClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 34418, new Class[]{OnEmptyStateViewClickListener.class}).isSupported) {
            return;
        }
        setSubText(subText, subTextHighlight, subTextLink, listener);
    }

    public void setBiztype(String biztype) {
        this.biztype = biztype;
    }

    public void setDarkMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34405, new Class[0]).isSupported) {
            return;
        }
        // Setting the flag before refreshSubText makes buildSubText pick the dark link and
        // highlight colours.
        darkMode = true;
        subTextColor = Color.parseColor("#CCFFFFFF");

        // The integer arithmetic gives 255 * 60 / 100 = 153, about 60% opacity.
        verticalImageView.setImageAlpha(255 * 60 / 100);
        verticalMainTextView.setTextColor(Color.WHITE);
        verticalRetryButton.setTextColor(Color.parseColor("#1E1E1E"));
        verticalRetryButton.setBackgroundResource(R.drawable.common_btn_empty_state_shape_dark_mode);

        horizontalImageView.setImageAlpha(255 * 60 / 100);
        horizontalMainTextView.setTextColor(Color.WHITE);
        horizontalRetryButton.setTextColor(Color.parseColor("#1E1E1E"));
        horizontalRetryButton.setBackgroundResource(R.drawable.common_btn_empty_state_shape_dark_mode);

        refreshSubText();
    }

    public void setMainText(String text) {

        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34409, new Class[]{String.class}).isSupported) {
            return;
        }
        // For network and error types the fixed text set by setupCtripEmptyStateView is kept, and
        // the stored mainText is not updated.
        if (viewType == EmptyStateViewType.NO_NETWORK || viewType == EmptyStateViewType.ERROR || viewType == EmptyStateViewType.NO_NETWORK_HORIZONTAL || viewType == EmptyStateViewType.ERROR_HORIZONTAL) {
            return;
        }

        mainText = emptyIfNull(text);
        if (TextUtils.isEmpty(mainText)) {
            verticalMainTextView.setVisibility(GONE);
            horizontalMainTextView.setVisibility(GONE);
        } else {
            verticalMainTextView.setText(mainText);
            // Only the vertical view gets its text before this check, but the colour goes to both
            // views.
            if (mainTextColor != Color.WHITE) {
                verticalMainTextView.setTextColor(mainTextColor);
                horizontalMainTextView.setTextColor(mainTextColor);
            }
            verticalMainTextView.setVisibility(VISIBLE);
            horizontalMainTextView.setText(mainText);
            horizontalMainTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Changes the views only; the stored mainTextColor is not updated, so a later setMainText may
     * apply the stored colour again.
     */
    public void setMainTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 34415, new Class[]{int.class}).isSupported) {
            return;
        }
        if (verticalMainTextView != null) {
            verticalMainTextView.setTextColor(color);
        }
        if (horizontalMainTextView != null) {
            horizontalMainTextView.setTextColor(color);
        }
    }

    public void setRetryButtonText(String text, OnEmptyStateViewClickListener listener) {
        if (PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 34414, new Class[]{String.class, OnEmptyStateViewClickListener.class}).isSupported) {
            return;
        }
        // Without a type the method cannot choose a layout, so text and listener are ignored.
        if (viewType == null) {
            return;
        }
        retryButtonText = emptyIfNull(text);
        if (TextUtils.isEmpty(retryButtonText)) {
            horizontalRetryButton.setVisibility(GONE);
            verticalRetryButton.setVisibility(GONE);
        } else {
            // An empty text hides both buttons but keeps the previous listener.
            retryButtonListener = listener;
            // Only the button of the matching layout is shown; the other keeps its earlier
            // visibility.
            if (isVerticalType(viewType)) {
                verticalRetryButton.setVisibility(VISIBLE);
                verticalRetryButton.setText(retryButtonText);
            } else {
                horizontalRetryButton.setVisibility(VISIBLE);
                horizontalRetryButton.setText(retryButtonText);
            }
        }
    }


    /**
     * Stores the values without normalising or touching the views; refreshEmptyStateViewTypeForRN
     * applies them.
     */
    public void setRetryButtonTextForRN(String retryButtonText, OnEmptyStateViewClickListener listener) {
        this.retryButtonText = retryButtonText;
        this.retryButtonListener = listener;
    }

    public void setSubText(String text, String highlight, String link, OnEmptyStateViewClickListener listener) {
        if (PatchProxy.proxy(new Object[]{text, highlight, link, listener}, this, changeQuickRedirect, false, 34411, new Class[]{String.class, String.class, String.class, OnEmptyStateViewClickListener.class}).isSupported) {
            return;
        }
        // The listener is stored before applySubText, so it stays set even when empty text hides
        // the sub-text views.
        this.subTextClickListener = listener;
        applySubText(text, highlight, link);
    }

    /**
     * Like setMainTextColor, this skips the stored subTextColor, so applySubText may later reapply
     * that value.
     */
    public void setSubTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 34416, new Class[]{int.class}).isSupported) {
            return;
        }
        if (verticalSubTextView != null) {
            verticalSubTextView.setTextColor(color);
        }
        if (horizontalSubTextView != null) {
            horizontalSubTextView.setTextColor(color);
        }
    }

    /**
     * These three setters only store values; refreshSubTextForRN pushes them to the views.
     */
    public void setSubTextForRN(String subText) {
        this.subText = subText;
    }

    public void setSubTextHighlightForRN(String subTextHighlight) {
        this.subTextHighlight = subTextHighlight;
    }

    public void setSubTextLinkForRN(String subTextLink) {
        this.subTextLink = subTextLink;
    }

    public void setupCtripEmptyStateView(EmptyStateViewType type, String biztype) {

        if (PatchProxy.proxy(new Object[]{type, biztype}, this, changeQuickRedirect, false, 34406, new Class[]{EmptyStateViewType.class, String.class}).isSupported) {
            return;
        }
        // A null type leaves the current type and layout unchanged.
        if (type == null) {
            return;
        }
        viewType = type;
        // With an empty biztype the type is still stored, but no layout, image or text is applied
        // and biztype is not updated.
        if (TextUtils.isEmpty(biztype)) {
            return;
        }
        setBiztype(biztype);
        // Network and error types also set their fixed main text; the other types leave the main
        // text to setMainText.
        switch (type) {
            case NO_NETWORK:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_nonetwork);
                verticalMainTextView.setText("网络不给力");
                verticalMainTextView.setVisibility(VISIBLE);
                break;
            case ERROR:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_error);
                verticalMainTextView.setText("加载未成功");
                verticalMainTextView.setVisibility(VISIBLE);
                break;
            case NO_RESULT:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_noresult);
                break;
            case NO_ORDER:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_noorder);
                break;
            case NO_NEWS:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_nonews);
                break;
            case NO_COLLECTION:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_nocollection);
                break;
            case NO_HISTORY:
                showVerticalLayout(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_nohistory);
                break;
            case NO_RESULT_HORIZONTAL:
                showVerticalLayout(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_noresult);
                break;
            case NO_COLLECTION_HORIZONTAL:
                showVerticalLayout(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_nocollection);
                break;
            case NO_HISTORY_HORIZONTAL:
                showVerticalLayout(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_nohistory);
                break;
            case ERROR_HORIZONTAL:
                showVerticalLayout(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_error);
                horizontalMainTextView.setText("加载未成功");
                horizontalMainTextView.setVisibility(VISIBLE);
                break;
            case NO_NETWORK_HORIZONTAL:
                showVerticalLayout(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_nonetwork);
                horizontalMainTextView.setText("网络不给力");
                horizontalMainTextView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 占位页控件占位展示
     *
     * @param isVisible 是否显示占位控件
     */
    public void showVerticalHolderView(boolean isVisible) {

        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34419, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The null check lets this be called safely even when the holder view was not found.
        if (verticalHolderView != null) {
            verticalHolderView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public CtripEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, which depends on darkMode.
        readStyleAttributes(context, attrs);
        initViews();
        // The type is applied before the text setters, because setMainText and setRetryButtonText
        // read viewType.
        setupCtripEmptyStateView(viewType, biztype);
        applyDefaultMainText();

        setMainText(mainText);
        // No listener is set here, so link taps do nothing until setSubText or refreshSubTextForRN
        // supplies one.
        setSubText(subText, subTextHighlight, subTextLink, null);
        setRetryButtonText(retryButtonText, null);
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGlobalLayout() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34426, new Class[0]).isSupported) {
                            return;
                        }
                        // The listener removes itself first, so truncation runs once after the
                        // first layout and not on every later pass.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ellipsizeText(verticalSubTextView);
                        ellipsizeText(horizontalSubTextView);
                    }
                }

        );
    }


}
