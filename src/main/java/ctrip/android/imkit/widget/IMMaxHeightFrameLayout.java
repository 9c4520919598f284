/*
 * Wraps content in a frame that, when expansion is enabled and the content is taller than a cap,
 * clamps its height and shows a bottom toggle that switches between collapsed and full height.
 * setupExpandStatus configures each bind: it reads the model, restores the message's expanded flag
 * from a static map, adds or removes the toggle, resets the layout and arms a pre-draw listener.
 * That listener compares the measured height with maxHeight and, on overflow, shows the toggle and
 * applies padding and a fixed height. onMeasure caps the height while collapsed. Toggle clicks
 * flip the state, record it per message id and reapply the height.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;

import java.util.HashMap;
import java.util.Map;

public class IMMaxHeightFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once when the class loads, as 30% of the app height; for example, an app height of
     * 2000 px gives 600.
     */
    public static final int defaultMaxHeight = (int) (0.3 * DensityUtils.getAPPHeight());
    /**
     * Set only by the pre-draw listener, and cleared again by each setupExpandStatus call.
     */
    private boolean outOfRange;
    private boolean supportExpand;
    private boolean expanded;
    private int maxHeight;
    private IMKitFontView expandView;
    private FrameLayout.LayoutParams expandViewLP;
    private int expandViewHeight;
    private ViewTreeObserver.OnPreDrawListener onPreDrawListener;
    /**
     * Shared by every instance and created lazily by putExpandStatus. It is null until the first
     * toggle and again after reset.
     */
    private static Map<String, Boolean> expandStatus;
    private ExpandEventListener eventListener;
    private ExpandModel expandModel;

    public static class ExpandModel {
        public boolean supportExpand;
        public boolean expanded;
        public String messageId;
        public String aiToken;
    }

    public IMMaxHeightFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public IMMaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMMaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39372, new Class[0]).isSupported) {
            return;
        }
        // Clipping is off so the toggle, which gets a negative bottom margin, can still draw over
        // the padding strip at the bottom.
        setClipChildren(false);
        setClipToPadding(false);

        maxHeight = defaultMaxHeight;
        // The bottom padding is derived from this 36 dp height: 40% when collapsed, 80% when
        // expanded.
        expandViewHeight = DensityUtils.dp2px(getContext(), 36.0);

        onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39386, new Class[0]);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // While the content fits, the listener stays registered and runs this check again
                // before each draw; returning true never cancels the draw.
                outOfRange = getMeasuredHeight() > maxHeight;
                if (outOfRange) {
                    // Removed before the layout changes, so the overflow setup runs once per
                    // arming.
                    getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                    setupExpandView();
                    // Puts the toggle above the content children so it draws on top of the clipped
                    // content.
                    bringChildToFront(expandView);
                    setupLayoutHeight();
                }
                return true;
            }
        };
    }

    /**
     * Builds a new toggle and its layout params on every call and stores both in fields;
     * setupExpandStatus calls it only while expandView is null.
     */
    private IMKitFontView getExpandView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39378, new Class[0]);
        if (result.isSupported) {
            return (IMKitFontView) result.result;
        }
        expandView = new IMKitFontView(getContext());
        expandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getPxForRes(R.dimen.imkit_new_msg_txt_main_size));
        expandView.setTextColor(ResourceUtil.getColor(getContext(), R.color.imkit_new_msg_main_blue));
        expandView.setGravity(Gravity.CENTER);
        // The width of 500 is temporary: onMeasure replaces it with the width offered by the
        // parent.
        expandViewLP = new FrameLayout.LayoutParams(500, expandViewHeight);
        expandViewLP.gravity = Gravity.BOTTOM;
        expandView.setLayoutParams(expandViewLP);
        expandView.setBackgroundResource(R.drawable.imkit_chat_qa_expand_view_bg);
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39387, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (expandModel != null) {
                    // The event name depends on the state before the flip, so a click while
                    // expanded logs the collapse event.
                    IMLogWriterUtil.logAILongMsg(expanded ? "c_implus_longmsg_pack" : "c_implus_longmsg_all",
                            expandModel.messageId, expandModel.aiToken);
                }

                // For example, a collapsed overflowing view becomes expanded here, and
                // setupLayoutHeight then switches it to WRAP_CONTENT with 80% padding.
                expanded = !expanded;
                if (expandModel != null) {
                    putExpandStatus(expandModel.messageId, expanded);
                }
                setupLayoutHeight();
            }
        });
        AccessibilityHelper.setAccessibleInfo(expandView, "", Button.class.getName(), AccessibilityConfig.getExpandState(expanded));
        return expandView;
    }

    /**
     * Subclasses may override getMaxHeight; setupExpandStatus reads it once per call.
     */
    public abstract static class ExpandEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getMaxHeight() {
            return defaultMaxHeight;
        }
    }

    private void setupExpandView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39373, new Class[0]).isSupported) {
            return;
        }
        if (expandView == null) {
            return;
        }
        // Visibility changes only when it disagrees with outOfRange.
        if ((expandView.getVisibility() == View.VISIBLE) != outOfRange) {
            expandView.setVisibility(outOfRange ? View.VISIBLE : View.GONE);
        }

        if (outOfRange && expandModel != null) {
            // Logs an exposure event on every call made while the content overflows and a model is
            // set.
            IMLogWriterUtil.logAILongMsg("o_implus_longmsg_all", expandModel.messageId, expandModel.aiToken);
        }
    }

    /**
     * Returns to the unclamped state. Because setupExpandStatus has just cleared outOfRange, the
     * toggle is hidden here, and margin and padding go to zero before the pre-draw check measures
     * again.
     */
    private void initLayoutHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39375, new Class[0]).isSupported) {
            return;
        }
        if (expandView != null) {
            setupExpandView();
            expandViewLP.bottomMargin = 0;
            expandView.setLayoutParams(expandViewLP);
            setExpandText();
        }

        setPaddingRelative(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    private void setExpandText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39377, new Class[0]).isSupported) {
            return;
        }
        String text = IMTextUtil.getString(expanded ? R.string.key_im_longanswer_packup : R.string.key_im_longanswer_all);
        // The arrow glyph is appended after the label, and the span covers only it, from
        // text.length() to text.length() + arrow.length().
        String arrow = expanded ? "\ue946" : "\ue945";
        CharSequence sequence = new SpannableString(text + arrow);
        ((Spannable)sequence).setSpan(new ChatIconFontSpan(DensityUtils.sp2px(16.0F),
                DensityUtils.sp2px(18.0F), DensityUtils.sp2px(4.0F)), text.length(), text.length() + arrow.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        expandView.setText(sequence);
        AccessibilityHelper.setAccessibleInfo(expandView, "", Button.class.getName(), AccessibilityConfig.getExpandState(expanded));
    }

    private void setupLayoutHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39376, new Class[0]).isSupported) {
            return;
        }
        // For example, at 3x density expandViewHeight is 108 px, giving 43 px when collapsed (43.2
        // truncated) and 86 px when expanded.
        int bottomPadding = (int) (expandViewHeight * (expanded ? 0.8 : 0.4));

        if (expandView != null) {
            // FrameLayout places a bottom-gravity child at the padded edge minus its bottom
            // margin; a margin equal to minus the padding puts the toggle's bottom on the frame's
            // own bottom edge.
            expandViewLP.bottomMargin = -bottomPadding;
            expandView.setLayoutParams(expandViewLP);
            setExpandText();
        }
        setPaddingRelative(0, 0, 0, bottomPadding);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A fixed height applies only when expansion is supported, the view is collapsed and the
        // content overflows. maxHeight + 1 matches the onMeasure cap; for example, 600 gives 601.
        layoutParams.height = supportExpand && !expanded && outOfRange ? (maxHeight + 1) : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 39379, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of zero, as with an UNSPECIFIED spec, leaves the toggle's previous width.
        if (width > 0 && expandView != null && expandViewLP != null) {
            expandViewLP.width = width;
            expandView.setLayoutParams(expandViewLP);
        }
        if (supportExpand && !expanded) {
            // The cap replaces the parent's height spec while collapsed. It is one more than
            // maxHeight so overflowing content can still measure above maxHeight, letting the
            // pre-draw test succeed.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight + 1, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static void putExpandStatus(String messageId, boolean expanded) {
        if (PatchProxy.proxy(new Object[]{messageId, new Byte(expanded ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 39381, new Class[]{String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (expandStatus == null) {
            // The map is created even for an empty id, before the empty check.
            expandStatus = new HashMap<>();
        }
        // Null or empty ids are never stored, and getExpandStatus reports them as collapsed.
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        expandStatus.put(messageId, expanded);
    }

    private static boolean getExpandStatus(String messageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageId}, null, changeQuickRedirect, true, 39382, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        if (expandStatus == null) {
            return false;
        }
        Boolean status = expandStatus.get(messageId);
        // A missing map or entry means collapsed.
        return status != null && status;
    }

    public static void reset() {
        // Forgets the remembered state of every message for all instances.
        expandStatus = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the overflow check after reattach only if it has not found overflow yet;
        // removing first avoids registering the listener twice.
        if (supportExpand && !outOfRange && onPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
            getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (onPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void removeView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39380, new Class[]{View.class}).isSupported) {
            return;
        }
        // The guard matters because setupExpandStatus passes expandView, which may still be null,
        // when expansion is off.
        if (view != null) {
            super.removeView(view);
        }
    }

    /**
     * Call this on every bind. It resets outOfRange and the layout, so any overflow is detected
     * again by the pre-draw listener after the next measure.
     */
    public void setupExpandStatus(ExpandModel expandModel, ExpandEventListener listener) {
        if (PatchProxy.proxy(new Object[]{expandModel, listener}, this, changeQuickRedirect, false, 39374, new Class[]{ExpandModel.class, ExpandEventListener.class}).isSupported) {
            return;
        }
        supportExpand = expandModel != null && expandModel.supportExpand;
        // A null model gives collapsed; otherwise the state comes from the shared map by message
        // id.
        expanded = expandModel != null && getExpandStatus(expandModel.messageId);
        // 无障碍下，不支持收拢功能
        if (AccessibilityHelper.isScreenReaderActive()) {
            expanded = true;
        }
        this.expandModel = expandModel;
        if (listener != null) {
            // With a null listener, maxHeight keeps its previous value, which is the default on
            // first use.
            maxHeight = listener.getMaxHeight();
        }
        outOfRange = false;
        if (supportExpand) {
            if (onPreDrawListener != null) {
                getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
            }
            if (expandView == null) {
                expandView = getExpandView();
            }
            // The toggle is reused across binds and added only when it has no parent.
            if (expandView.getParent() == null) {
                addView(expandView);
            }
        } else {
            setPaddingRelative(0, 0, 0, 0);
            // The view object stays in expandView, so a later bind that enables expansion adds the
            // same view back.
            removeView(expandView);
            if (onPreDrawListener != null) {
                getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
            }
        }
        initLayoutHeight();
    }
}
