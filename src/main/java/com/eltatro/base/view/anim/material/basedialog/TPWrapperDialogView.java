/*
 * Content view for the wrapper dialog types. It inflates a fixed layout with an optional icon,
 * title and scrollable message, a slot for a caller-supplied view, and two rows of positive and
 * negative buttons. initViews inflates the layout and wires all four buttons once, at
 * construction. initConfig then fills the text, shows or hides each part, inserts the wrapper view
 * and picks the horizontal or vertical button row from the type. Each button click runs the
 * matching config listener, then the dialog's clickListener, then reports the click through
 * UbtCollectUtils.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPWrapperDialogView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IconFontView    iconView;
    private TextView        titleView;
    private TextView        messageView;
    /**
     * Each button exists twice, once per row. initConfig gives both copies the same text and
     * visibility, and only the container visibility decides which row is seen.
     */
    private TextView        negativeHorizontalView;
    private TextView        positiveHorizontalView;
    private TextView        negativeVerticalView;
    private TextView        positiveVerticalView;
    private LinearLayout    wrapperLayout;

    private View            horizontalContainer;
    private View            verticalContainer;

    /**
     * Copied from the config at the end of initConfig and null until then. A click with a null
     * listener skips it.
     */
    private TPDialogButtonListener positiveListener;
    private TPDialogButtonListener negativeListener;
    /**
     * Set by TPDialog. It may dismiss the dialog, so it is called after the button's own listener.
     */
    private TPDialogClickListener   clickListener;

    public TPWrapperDialogView(Context context) {
        super(context);
        initViews();
    }

    public TPWrapperDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TPWrapperDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25922, new Class[0]).isSupported) {
            return;
        }
        // Inflates with this view as root and attaches the result, so the lookups below search
        // inside this LinearLayout. A button id missing from the layout would make its
        // setOnClickListener call below throw.
        inflate(getContext(), R.layout.material_baseview_view_dialog_wrapper, this);

        iconView = (IconFontView) findViewById(R.id.iconView);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        negativeHorizontalView = (TextView) findViewById(R.id.tv_negative_h);
        positiveHorizontalView = (TextView) findViewById(R.id.tv_positive_h);
        negativeVerticalView = (TextView) findViewById(R.id.tv_negative_v);
        positiveVerticalView = (TextView) findViewById(R.id.tv_positive_v);
        wrapperLayout = (LinearLayout) findViewById(R.id.layout_wrapper);

        // The handlers read the listener fields when clicked, not now, so they pick up whatever
        // initConfig stores later.
        negativeHorizontalView.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // When a patch handles the click, only the click report runs. Otherwise the order
                // is the negative listener, then clickListener, then the report.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25924, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        negativeVerticalView.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25925, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        // The positive buttons mirror the negative ones but call positiveListener instead.
        positiveVerticalView.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25926, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        positiveHorizontalView.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25927, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });

        // The containers are looked up last; only initConfig uses them, to switch between the two
        // rows.
        horizontalContainer = findViewById(R.id.ll_container_h);
        verticalContainer = findViewById(R.id.ll_container_v);
    }

    /**
     * Call once after construction. Hiding uses TextUtils.isEmpty, so both null and "" hide a
     * part. A second call would add config.wrapperView again, and ViewGroup.addView throws
     * IllegalStateException when that view already has a parent.
     */
    public void initConfig(TPDialogConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25923, new Class[]{TPDialogConfig.class}).isSupported) {
            return;
        }
        if(TextUtils.isEmpty(config.iconCode)){
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setCode(config.iconCode);
        }
        if(TextUtils.isEmpty(config.title)){
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(config.title);
        }
        if(TextUtils.isEmpty(config.message)){
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(config.message);
            // Makes the message scrollable by touch when its text exceeds the TextView's bounds.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Example: textNegative "Cancel" shows both negative buttons with that text. Null hides
        // both, leaving only the positive button in whichever row is visible.
        if(TextUtils.isEmpty(config.textNegative)){
            negativeHorizontalView.setVisibility(View.GONE);
            negativeVerticalView.setVisibility(View.GONE);
        } else {
            negativeHorizontalView.setVisibility(View.VISIBLE);
            negativeVerticalView.setVisibility(View.VISIBLE);
            negativeHorizontalView.setText(config.textNegative);
            negativeVerticalView.setText(config.textNegative);
        }
        if(TextUtils.isEmpty(config.textPositive)){
            positiveHorizontalView.setVisibility(View.GONE);
            positiveVerticalView.setVisibility(View.GONE);
        } else {
            positiveHorizontalView.setVisibility(View.VISIBLE);
            positiveVerticalView.setVisibility(View.VISIBLE);
            positiveHorizontalView.setText(config.textPositive);
            positiveVerticalView.setText(config.textPositive);
        }
        // A null wrapperView leaves the slot untouched; otherwise the view is appended as the last
        // child of wrapperLayout.
        View wrapperView = config.wrapperView;
        if (wrapperView != null) {
            wrapperLayout.addView(wrapperView);
        }
        // Only the two wrapper types pick a row. Any other type leaves both containers as the
        // inflated layout set them.
        if(config.type.equals("TYPE_WRAPPER|BOTTOM_HORIZONTAL")){
            verticalContainer.setVisibility(View.GONE);
            horizontalContainer.setVisibility(View.VISIBLE);
        }else if(config.type.equals("TYPE_WRAPPER|BOTTOM_VERTICAL")){
            horizontalContainer.setVisibility(View.GONE);
            verticalContainer.setVisibility(View.VISIBLE);
        }
        positiveListener = config.textPositiveListener;
        negativeListener = config.textNegativeListener;
    }

    /**
     * Replaces any earlier listener. Null turns off the dialog-level callback, since the handlers
     * check for null.
     */
    public void setClickListener(TPDialogClickListener listener) {
        clickListener = listener;
    }

}
