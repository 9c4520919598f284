/*
 * Builds a dialog body from one fixed layout holding a title, a message, and two copies of each
 * button: one in a horizontal row and one in a vertical column. Callers run initConfig once after
 * construction. It fills the texts, hides whichever button container the type does not use, and
 * stores the positive and negative callbacks. Each button press calls its own text callback first,
 * then the shared listener from setClickListener. The two scroll types also show the divider lines
 * and let the message scroll.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.util.IBUCompatUtil;
import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

/**
 * Text dialog body; buttons are laid out horizontally or vertically depending on the config type.
 */
public class IBUTextDialogView extends LinearLayout {

    /**
     * Static hook checked by PatchProxy at the start of each guarded method; when the proxy
     * reports a call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private IBUDialogInterface.TextOnClickListener positiveListener;
    @Nullable
    private IBUDialogInterface.TextOnClickListener negativeListener;
    @Nullable
    private IBUDialogInterface.ButtonClickListener clickListener;
    private I18nTextView title, message;
    /**
     * H and V pair each button with its horizontal or vertical container; initConfig gives both
     * copies of a button the same text and visibility.
     */
    private I18nButton positiveH, negativeH, positiveV, negativeV;
    private View llContainerV, llContainerH;
    private View mTopLine, mBottomLine;

    public IBUTextDialogView(Context context) {
        super(context);
        init();
    }

    public IBUTextDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IBUTextDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this, so the view is inflated and its click handlers are wired before
     * initConfig can run.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7878, new Class[0]).isSupported) {
            return;
        }
        // Inflates into this view itself, so the layout's children become children of this
        // LinearLayout and can be found by id below.
        inflate(getContext(), R.layout.ibu_baseview_view_dialog_text, this);
        View container = findViewById(R.id.container);
        title = (I18nTextView) findViewById(R.id.tv_title);
        message = (I18nTextView) findViewById(R.id.tv_message);
        IBUCompatUtil.setTextDirectionFirstStrongLtr(title);
        IBUCompatUtil.setTextDirectionFirstStrongLtr(message);

        negativeH = (I18nButton) findViewById(R.id.tv_negative_h);
        positiveH = (I18nButton) findViewById(R.id.tv_positive_h);
        negativeV = (I18nButton) findViewById(R.id.tv_negative_v);
        positiveV = (I18nButton) findViewById(R.id.tv_positive_v);
        mTopLine = findViewById(R.id.line_top);
        mBottomLine = findViewById(R.id.line_bottom);


        // Handlers read the listener fields when clicked rather than capturing them here, so
        // values set later by initConfig or setClickListener still take effect.
        negativeH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7881, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The per-button callback runs before the shared listener, and either one may be
                // null.
                if (negativeListener != null) negativeListener.onClick();
                if (clickListener != null) clickListener.onClick();
            }
        });
        negativeV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7882, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (negativeListener != null) negativeListener.onClick();
                if (clickListener != null) clickListener.onClick();
            }
        });

        positiveV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7883, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (positiveListener != null) positiveListener.onClick();
                if (clickListener != null) clickListener.onClick();
            }
        });
        positiveH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7884, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (positiveListener != null) positiveListener.onClick();
                if (clickListener != null) clickListener.onClick();
            }
        });
        llContainerH = findViewById(R.id.ll_container_h);
        llContainerV = findViewById(R.id.ll_container_v);

        /*-Accessibility*/
        AccessibilityUtilsKt.bindAutoTestKey(container, getContext().getString(R.string.ibu_dialog));
        // Horizontal and vertical copies of a button get the same test key, so a lookup by key
        // depends on which container is visible.
        AccessibilityUtilsKt.bindAutoTestKey(title, getContext().getString(R.string.ibu_dialog_title));
        AccessibilityUtilsKt.bindAutoTestKey(message, getContext().getString(R.string.ibu_dialog_message));
        AccessibilityUtilsKt.bindAutoTestKey(negativeH, getContext().getString(R.string.ibu_dialog_negative_btn));
        AccessibilityUtilsKt.bindAutoTestKey(positiveH, getContext().getString(R.string.ibu_dialog_positive_btn));
        AccessibilityUtilsKt.bindAutoTestKey(positiveV, getContext().getString(R.string.ibu_dialog_positive_btn));
        AccessibilityUtilsKt.bindAutoTestKey(negativeV, getContext().getString(R.string.ibu_dialog_negative_btn));
    }


    /**
     * init dialog with configuration
     *
     * @param config configuration
     */
    public void initConfig(IBUDialogConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 7879, new Class[]{IBUDialogConfig.class}).isSupported) {
            return;
        }
        // Empty or null text hides the title. Nothing in this class sets it visible again, so a
        // second initConfig call with a title will not reveal a title an earlier call hid.
        if (TextUtils.isEmpty(config.title)) {
            title.setVisibility(GONE);
        } else {
            title.setText(config.title);
        }
        if (TextUtils.isEmpty(config.message)) {
            message.setVisibility(GONE);
        } else {
            message.setText(config.message);
        }
        // Empty text removes both copies of the negative button, so a config with only
        // textPositive shows a single button in whichever container stays.
        if (TextUtils.isEmpty(config.textNegative)) {
            negativeH.setVisibility(GONE);
            negativeV.setVisibility(GONE);
        } else {
            negativeH.setText(config.textNegative);
            negativeV.setText(config.textNegative);
        }
        if (TextUtils.isEmpty(config.textPositive)) {
            positiveH.setVisibility(GONE);
            positiveV.setVisibility(GONE);
        } else {
            positiveH.setText(config.textPositive);
            positiveV.setText(config.textPositive);
        }
        // Only the unused container is hidden. A null or unknown type matches neither branch, so
        // both containers stay visible; calling equals on the literal keeps a null type from
        // throwing.
        if ("TEXT_BOTTOM_HORIZONTAL_TYPE".equals(config.type) ||
                "TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL".equals(config.type)) {
            llContainerV.setVisibility(GONE);
        } else if ("TEXT_BOTTOM_VERTICAL_TYPE".equals(config.type) ||
                "TEXT_BOTTOM_VERTICAL_TYPE_SCROLL".equals(config.type) ||
                "TEXT_BOTTOM_VERTICAL_CENTER_TYPE".equals(config.type)) {
            llContainerH.setVisibility(GONE);
        }
        this.positiveListener = config.textPositiveListener;
        this.negativeListener = config.textNegativeListener;

        // Only the two SCROLL types enable scrolling; VERTICAL_CENTER_TYPE and the plain types
        // leave the divider lines as the layout defines them.
        if ("TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL".equals(config.type) ||
                "TEXT_BOTTOM_VERTICAL_TYPE_SCROLL".equals(config.type)) {
            setTopBottomLineVisible(true);
            message.setVerticalScrollBarEnabled(true);
            // With ScrollingMovementMethod the message scrolls within its own bounds when its text
            // is taller than the view.
            message.setMovementMethod(new ScrollingMovementMethod());
        }

        // Centers the vertical container in its parent and its buttons horizontally inside it; the
        // casts rely on llContainerV being a LinearLayout placed in a LinearLayout.
        if ("TEXT_BOTTOM_VERTICAL_CENTER_TYPE".equals(config.type)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContainerV.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER;
                llContainerV.setLayoutParams(params);
            }
            ((LinearLayout) llContainerV).setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Not guarded by PatchProxy; it may be called before or after initConfig, because the handlers
     * read the field on each click.
     */
    public void setClickListener(IBUDialogInterface.ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows or hides both divider lines together; initConfig passes true for scroll types, and a
     * later call can override that.
     */
    public void setTopBottomLineVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7880, new Class[]{boolean.class}).isSupported) {
            return;
        }
        ViewUtil.setViewHidden(mBottomLine, !visible);
        ViewUtil.setViewHidden(mTopLine, !visible);
    }
}
