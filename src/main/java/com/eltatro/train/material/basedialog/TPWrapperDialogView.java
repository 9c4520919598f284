/*
 * Builds the body of a dialog from an inflated layout: an optional title icon, a title, a
 * scrollable message, an optional custom view placed in a wrapper, and negative and positive
 * buttons shown either in a horizontal row or in a vertical stack. Each constructor calls init,
 * which inflates the layout, caches the child views and wires the four button clicks. initConfig
 * must then be called with a TPDialogConfig to set visibility, texts and the per-button listeners.
 * Each method and click handler first asks ASMUtils for a handler under a fixed key and index; if
 * one is returned, the call goes to it and the local body is skipped.
 */
package com.eltatro.train.material.basedialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPWrapperDialogView extends LinearLayout {

    private ImageView iv_title;
    private TextView title;
    private TextView message;
    private TextView negativeH;
    private TextView negativeV;
    private TextView positiveH;
    private TextView positiveV;
    private LinearLayout layout_wrapper;
    /**
     * These two fields are set by initConfig and read at click time, so a tap before initConfig
     * runs only the general clickListener, if one is set.
     */
    private TPDialogInterface.TextOnClickListener negativeListener;
    private TPDialogInterface.TextOnClickListener positiveListener;
    /**
     * Runs after the button-specific listener on a tap of any of the four buttons; null means
     * there is no general callback.
     */
    private TPDialogInterface.ButtonClickListener clickListener;
    /**
     * These are the parents of the horizontal and vertical button pairs; initConfig shows one of
     * them based on config.type.
     */
    private View llContainerH;
    private View llContainerV;

    public void setClickListener(TPDialogInterface.ButtonClickListener clickListener) {
        if (ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 1) != null) {
            ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 1).accessFunc(1, new Object[]{clickListener}, this);
            return;
        }
        // Replaces any earlier listener; passing null turns the general callback off.
        this.clickListener = clickListener;
    }

    private void init() {
        if (ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 2) != null) {
            ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Inflates into this view itself, so the findViewById calls below search the children just
        // added.
        TPWrapperDialogView.inflate(getContext(), R.layout.material_baseview_view_dialog_wrapper, this);
        iv_title = this.findViewById(R.id.iv_title);
        title = this.findViewById(R.id.tv_title);
        message = this.findViewById(R.id.tv_message);
        negativeH = this.findViewById(R.id.tv_negative_h);
        positiveH = this.findViewById(R.id.tv_positive_h);

        negativeV = this.findViewById(R.id.tv_negative_v);
        positiveV = this.findViewById(R.id.tv_positive_v);
        layout_wrapper = this.findViewById(R.id.layout_wrapper);
        // Both negative buttons run the same two callbacks in the same order: the negative
        // listener, then the general clickListener. Because both copies are wired the same way,
        // the layout can switch containers without rewiring.
        negativeH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("80bcfb2de67398257e684564071e861c", 1) != null) {
                    ASMUtils.getInterface("80bcfb2de67398257e684564071e861c", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        negativeV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("b4291cc941d208e5cb8b2cf51ee2b7cf", 1) != null) {
                    ASMUtils.getInterface("b4291cc941d208e5cb8b2cf51ee2b7cf", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        // The positive buttons mirror the negative ones, with positiveListener called first.
        positiveV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("fb3f1ff98162bc30022380d7a2928ce8", 1) != null) {
                    ASMUtils.getInterface("fb3f1ff98162bc30022380d7a2928ce8", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        positiveH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("f46202532347e597c8bb03004e4570a6", 1) != null) {
                    ASMUtils.getInterface("f46202532347e597c8bb03004e4570a6", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        llContainerH = findViewById(R.id.ll_container_h);
        llContainerV = findViewById(R.id.ll_container_v);
    }

    public void initConfig(TPDialogConfig config) {
        if (ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 3) != null) {
            ASMUtils.getInterface("f5e372bbb535725da1c235457d26f655", 3).accessFunc(3, new Object[]{config}, this);
            return;
        }
        // A value of -1 means no icon; any other value is passed to setImageResource as a drawable
        // resource id.
        if (config.ivTitleResId == -1) {
            iv_title.setVisibility(GONE);
        } else {
            iv_title.setVisibility(VISIBLE);
            iv_title.setImageResource(config.ivTitleResId);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so an unset title hides the
        // view instead of leaving a blank line.
        if (TextUtils.isEmpty(config.title)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(config.title);
        }
        if (TextUtils.isEmpty(config.message)) {
            message.setVisibility(GONE);
        } else {

            message.setVisibility(VISIBLE);
            message.setText(config.message);
            // The scrolling movement method lets a message taller than the text view be scrolled
            // inside it.
            message.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // The label goes to both the horizontal and the vertical copy, so whichever container is
        // shown has it; an empty label hides both copies.
        if (TextUtils.isEmpty(config.textNegative)) {
            negativeH.setVisibility(GONE);
            negativeV.setVisibility(GONE);
        } else {
            negativeH.setVisibility(VISIBLE);
            negativeV.setVisibility(VISIBLE);
            negativeH.setText(config.textNegative);
            negativeV.setText(config.textNegative);
        }

        if (TextUtils.isEmpty(config.textPositive)) {
            positiveH.setVisibility(GONE);
            positiveV.setVisibility(GONE);
        } else {
            positiveH.setVisibility(VISIBLE);
            positiveV.setVisibility(VISIBLE);
            positiveH.setText(config.textPositive);
            positiveV.setText(config.textPositive);

        }
        // The view is appended and earlier children are kept; ViewGroup.addView throws
        // IllegalStateException if the view already has a parent, such as from an earlier
        // initConfig call.
        if (config.wrapperView != null) {
            layout_wrapper.addView(config.wrapperView);
        }

        // config.type must be non-null. A value that matches neither string leaves both containers
        // as the layout set them.
        if (config.type.equals("TYPE_WRAPPER|BOTTOM_HORIZONTAL")) {
            llContainerV.setVisibility(GONE);
            llContainerH.setVisibility(VISIBLE);
        } else if (config.type.equals("TYPE_WRAPPER|BOTTOM_VERTICAL")) {
            llContainerH.setVisibility(GONE);
            llContainerV.setVisibility(VISIBLE);
        }

        // The click handlers read these fields only when tapped, so storing them after the view
        // updates is enough.
        positiveListener = config.textPositiveListener;
        negativeListener = config.textNegativeListener;
    }

    /**
     * All three constructors call init after super, so the child views exist as soon as
     * construction ends.
     */
    public TPWrapperDialogView(Context context) {
        super(context);
        init();
    }

    public TPWrapperDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public TPWrapperDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
