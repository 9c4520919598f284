/*
 * Shows a bar under a question-answer message with an original-text switch (label, rotating arrow,
 * divider), a source label and a loading animation. initViews must be called once the child views
 * exist; until then every field is null and each other method skips its work on the views it
 * null-checks. Two source labels hold the same text, and setupOriginSwitch picks which one is
 * visible after layout, depending on whether the source and the original-text layout fit on one
 * line.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R.ViewIds;

import ctrip.android.kit.widget.IMTextView;

import accessibility.AccessibilityHelper;

public class IMQAExtraView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View divider;
    private IMTextView origin, source,sourceCopy;
    private ChatLoadingView animationView;
    private View arrow;
    private ViewGroup wholeView;
    private LinearLayout qaExtraLayout;

    public IMQAExtraView(Context context) {
        super(context);
    }

    public IMQAExtraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMQAExtraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up all child views. The loading view gets a progress range and no text, and only the
     * original-text layout stays accessible as a button, with the source labels and arrow cleared
     * from accessibility.
     */
    public void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39420, new Class[0]).isSupported) {
            return;
        }
        wholeView = findViewById(ViewIds.qa_extra_content);
        qaExtraLayout = findViewById(ViewIds.origin_layout);
        origin = findViewById(ViewIds.qa_trans_origin);
        source = findViewById(ViewIds.qa_trans_source);
        sourceCopy = findViewById(ViewIds.qa_trans_source_copy);
        divider = findViewById(ViewIds.trans_divider);
        animationView = findViewById(ViewIds.trans_loading);
        animationView.setProgressRange(0.0f, 0.4f);
        animationView.hideText();
        arrow = findViewById(ViewIds.trans_origin_arrow);
        //无障碍
        AccessibilityHelper.setAccessibleButton(qaExtraLayout, "");
        AccessibilityHelper.clearAccessibility(source);
        AccessibilityHelper.clearAccessibility(sourceCopy);
        AccessibilityHelper.clearAccessibility(arrow);
    }

    /**
     * The arrow turns 180 degrees when open and 0 when closed. The source choice is posted because
     * measured widths reflect the new text only after the next layout pass.
     */
    public void setupOriginSwitch(boolean isOpen, String text) {
        if(PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, false, 39419, new Class[]{boolean.class, String.class}).isSupported) {
            return;
        }
        if(origin != null) {
            origin.setText(text);
        }
        if(arrow != null) {
            arrow.setRotation(isOpen ? 180 : 0);
        }
        if(origin == null) {
            return;
        }
        origin.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39423, new Class[0]).isSupported) {
                    return;
                }
                //来源文字与原文布局的总宽度
                int measuredWidth = Math.max(sourceCopy.getMeasuredWidth(), source.getMeasuredWidth()) + qaExtraLayout.getMeasuredWidth();
                //一行放不下时改用 sourceCopy 显示
                if (measuredWidth >= wholeView.getWidth()) {
                    source.setVisibility(View.GONE);
                    sourceCopy.setVisibility(View.VISIBLE);
                }else {
                    sourceCopy.setVisibility(View.GONE);
                    source.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * GONE removes the label, arrow and divider from the layout rather than leaving blank space.
     */
    public void showOriginSwitch(boolean show) {
        if(PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39418, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if(origin != null) {
            origin.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if(arrow != null) {
            arrow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if(divider != null) {
            divider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Non-empty text gets a separator appended and null or empty text is set as is; sourceCopy
     * gets the same text, but its visibility is left to setupOriginSwitch.
     */
    public void showSource(boolean show, String text) {
        if(PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, false, 39417, new Class[]{boolean.class, String.class}).isSupported) {
            return;
        }
        if(source != null) {
            source.setVisibility(show ? View.VISIBLE : View.GONE);
            source.setText(TextUtils.isEmpty(text) ? text : text + " |  ");
        }
        if(sourceCopy != null) {
            sourceCopy.setText(TextUtils.isEmpty(text) ? text : text + " |  ");
        }
    }

    /**
     * The arrow is hidden only when the loading view exists, while stopLoading shows the arrow
     * again even without it.
     */
    public void startLoading() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39421, new Class[0]).isSupported) {
            return;
        }
        if(animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            animationView.startAnimation();
            if(arrow != null) {
                arrow.setVisibility(View.GONE);
            }
        }
    }

    public void stopLoading() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39422, new Class[0]).isSupported) {
            return;
        }
        if(animationView != null) {
            animationView.stopAnimation();
            animationView.setVisibility(View.GONE);
        }
        if(arrow != null) {
            arrow.setVisibility(View.VISIBLE);
        }
    }
}
