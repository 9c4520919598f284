/*
 * Dialog content view that shows an optional icon glyph, title and HTML message above negative and
 * positive buttons laid out in a horizontal or a vertical row. The constructors inflate the layout
 * and wire every button. initConfig then sets texts, visibility and listeners from a
 * TPDialogConfig. Each button click runs the matching negative or positive listener from the
 * config, then the shared click listener set by setClickListener, then reports the click through
 * UbtCollectUtils.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPTextDialogView extends LinearLayout {
    private final boolean initialized = true;
    private IconFontView iconView;
    private TextView titleView, messageView;
    /**
     * Buttons for the horizontal row.
     */
    private TextView negativeHView, positiveHView;
    /**
     * Buttons for the vertical row; both negative views hold the same text, and initConfig shows
     * one of them according to isNegativeWithStroke.
     */
    private TextView negativeVView, negativeVView2, positiveVView;
    private View horizontalContainer, verticalContainer;
    /**
     * Copied from the config on each initConfig call; either may be null, which the click handlers
     * check.
     */
    private TPDialogButtonListener negativeListener, positiveListener;
    /**
     * Runs after the button's own listener, whichever button is pressed.
     */
    private TPDialogClickListener clickListener;

    public TPTextDialogView(Context context) {
        super(context);
        initViews();
    }

    public TPTextDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TPTextDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.material_baseview_view_dialog_text, this);
        iconView = (IconFontView) findViewById(R.id.iconView);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        //callback
        negativeHView = (TextView) findViewById(R.id.tv_negative_h);
        positiveHView = (TextView) findViewById(R.id.tv_positive_h);
        negativeVView = (TextView) findViewById(R.id.tv_negative_v);
        negativeVView2 = (TextView) findViewById(R.id.tv_negative_v_2);
        positiveVView = (TextView) findViewById(R.id.tv_positive_v);
        // The three negative views share one handler body and the two positive views another;
        // listeners are read at click time, so initConfig can run after this wiring.
        negativeHView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != negativeListener) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                // Click logging runs last, after both listeners.
                UbtCollectUtils.collectClick(view);
            }
        });
        negativeVView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != negativeListener) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
            }
        });
        negativeVView2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != negativeListener) {
                    negativeListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
            }
        });
        positiveVView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != positiveListener) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
            }
        });
        positiveHView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != positiveListener) {
                    positiveListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
            }
        });
        // The containers come last; their visibility decides which button row is seen.
        horizontalContainer = findViewById(R.id.ll_container_h);
        verticalContainer = findViewById(R.id.ll_container_v);
    }

    /**
     * Each part is hidden when its text is null or empty; only the two type strings below switch
     * containers, and any other type leaves them as the layout set them.
     */
    public void initConfig(TPDialogConfig config) {
        if (TextUtils.isEmpty(config.iconCode)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setCode(config.iconCode);
        }
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(GONE);
            // Without a title, the message loses its padding on all four sides.
            messageView.setPadding(0, 0, 0, 0);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(config.title);
        }
        if (TextUtils.isEmpty(config.message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            // The message is parsed as HTML, so tags such as bold render as styled text.
            messageView.setText(Html.fromHtml(config.message));
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());  //这句话必须加上，不然不会滚动
        }
        if (TextUtils.isEmpty(config.textNegative)) {
            negativeHView.setVisibility(GONE);
            negativeVView.setVisibility(GONE);
        } else {
            negativeHView.setVisibility(VISIBLE);
            negativeVView.setVisibility(VISIBLE);
            negativeHView.setText(config.textNegative);
            negativeVView.setText(config.textNegative);
            // The second vertical negative view always receives the text, but its visibility
            // changes only in vertical mode.
            negativeVView2.setText(config.textNegative);
            if (config.type.equals("TYPE_TEXT_BOTTOM_VERTICAL")) {
                // Vertical mode shows exactly one negative view: stroke true shows negativeVView,
                // false shows negativeVView2.
                negativeVView.setVisibility(config.isNegativeWithStroke ? VISIBLE : GONE);
                negativeVView2.setVisibility(config.isNegativeWithStroke ? GONE : VISIBLE);
            }

        }
        // Both positive views get the text; the container choice decides which one is seen.
        if (TextUtils.isEmpty(config.textPositive)) {
            positiveHView.setVisibility(GONE);
            positiveVView.setVisibility(GONE);
        } else {
            positiveHView.setVisibility(VISIBLE);
            positiveVView.setVisibility(VISIBLE);
            positiveHView.setText(config.textPositive);
            positiveVView.setText(config.textPositive);
        }
        // The type picks the button row: vertical hides the horizontal container, and horizontal
        // hides the vertical one.
        if (config.type.equals("TYPE_TEXT_BOTTOM_VERTICAL")) {
            horizontalContainer.setVisibility(GONE);
            verticalContainer.setVisibility(VISIBLE);
        } else if (config.type.equals("TYPE_TEXT_BOTTOM_HORIZONTAL")) {
            verticalContainer.setVisibility(GONE);
            horizontalContainer.setVisibility(VISIBLE);
        }
        // Assigned last, replacing any earlier listeners, even with null.
        positiveListener = config.textPositiveListener;
        negativeListener = config.textNegativeListener;
    }

    /**
     * Runs in addition to the config's button listeners, not instead of them.
     */
    public void setClickListener(TPDialogClickListener listener) {
        this.clickListener = listener;
    }
}
