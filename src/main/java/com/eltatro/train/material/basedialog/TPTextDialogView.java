/*
 * Builds a text dialog body with an optional icon, title and HTML message, and buttons laid out
 * either side by side or stacked. init inflates the layout once and wires all four buttons.
 * initConfig then fills the views from a TPDialogConfig and stores the positive and negative
 * callbacks, which the buttons read at click time. Each horizontal button and its vertical twin
 * show the same text and run the same callbacks, so the visible container only changes the layout.
 * A click runs the button's own callback first and then the shared ButtonClickListener from
 * setClickListener, and each method first forwards to a handler from ASMUtils.getInterface when
 * one is returned.
 */
package com.eltatro.train.material.basedialog;

import android.content.Context;
import android.text.Html;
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

public class TPTextDialogView extends LinearLayout {


    private ImageView iv_title;
    private TextView title;
    private TextView message;
    /**
     * Each button exists twice, once per container, so initConfig keeps the text and visibility of
     * both copies in step.
     */
    private TextView negativeH;
    private TextView positiveH;
    private TextView positiveV;
    private TextView negativeV;
    private View llContainerH;
    private View llContainerV;

    /**
     * Shared listener run after the clicked button's own callback, for work common to every
     * button.
     */
    private TPDialogInterface.ButtonClickListener clickListener;
    /**
     * Read at click time rather than when the click listeners are attached, so initConfig can set
     * it after init has wired the buttons; it is null until then.
     */
    private TPDialogInterface.TextOnClickListener positiveListener;

    /**
     * Each constructor calls init, so the child views and the click wiring exist before initConfig
     * runs.
     */
    public TPTextDialogView(Context context) {
        super(context);
        init();
    }

    public TPTextDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TPTextDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public void setClickListener(TPDialogInterface.ButtonClickListener clickListener) {
        if (ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 1) != null) {
            ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 1).accessFunc(1, new Object[]{clickListener}, this);
            return;
        }
        this.clickListener = clickListener;
    }
    private TPDialogInterface.TextOnClickListener negativeListener;
    private void init() {
        if (ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 2) != null) {
            ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 2).accessFunc(2, new Object[0], this);
            return;
        }
        inflate(getContext(),R.layout.material_baseview_view_dialog_text,this);
        iv_title =findViewById(R.id.iv_title);
        title = findViewById(R.id.tv_title);
        message = findViewById(R.id.tv_message);
        negativeH = findViewById(R.id.tv_negative_h);
        positiveH = findViewById(R.id.tv_positive_h);
        negativeV = findViewById(R.id.tv_negative_v);
        positiveV = findViewById(R.id.tv_positive_v);
        // Negative buttons run negativeListener before clickListener; either may be null, in which
        // case it is skipped.
        negativeH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("4c98ad36899be898caeee08da5b24360", 1) != null) {
                    ASMUtils.getInterface("4c98ad36899be898caeee08da5b24360", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (negativeListener != null){
                    negativeListener.onClick();
                }
                if (clickListener != null){
                    clickListener.onClick();
                }
            }
        });
        negativeV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("8885d4069b41accdf9ee0c70ebbf12bf", 1) != null) {
                    ASMUtils.getInterface("8885d4069b41accdf9ee0c70ebbf12bf", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (negativeListener != null){
                    negativeListener.onClick();
                }
                if (clickListener != null){
                    clickListener.onClick();
                }
            }
        });
        // Positive buttons mirror the negative ones, with positiveListener in place of
        // negativeListener.
        positiveV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("f7f18f71d420d5310a8c9f65d7ba18b6", 1) != null) {
                    ASMUtils.getInterface("f7f18f71d420d5310a8c9f65d7ba18b6", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (positiveListener != null){
                    positiveListener.onClick();
                }
                if (clickListener != null){
                    clickListener.onClick();
                }
            }
        });
        positiveH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("cfa5e309e163b7ca0772c7726e9a29ce", 1) != null) {
                    ASMUtils.getInterface("cfa5e309e163b7ca0772c7726e9a29ce", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (positiveListener != null){
                    positiveListener.onClick();
                }
                if (clickListener != null){
                    clickListener.onClick();
                }
            }
        });
        // The two containers are looked up last; initConfig shows one of them according to
        // config.type.
        llContainerH = findViewById(R.id.ll_container_h);
        llContainerV = findViewById(R.id.ll_container_v);
    }

    public void initConfig(TPDialogConfig config){
        if (ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 3) != null) {
            ASMUtils.getInterface("4f49dbc68b35b0f49e2de81bcbcebc47", 3).accessFunc(3, new Object[]{config}, this);
            return;
        }
        // -1 means no icon; any other value is taken as a drawable resource id.
        if (config.ivTitleResId == -1){
            iv_title.setVisibility(View.GONE);
        }else{
            iv_title.setVisibility(View.VISIBLE);
            iv_title.setImageResource(config.ivTitleResId);
        }
        // Without a title, the message padding is set to all zeros because nothing sits above it.
        if (TextUtils.isEmpty(config.title)){
            title.setVisibility(GONE);
            message.setPadding(0,0,0,0);
        }else{
            title.setVisibility(VISIBLE);
            title.setText(config.title);
        }
        if (TextUtils.isEmpty(config.message)){
            message.setVisibility(GONE);
        }else {
            message.setVisibility(VISIBLE);
            // The message is parsed as HTML, so a tag such as <b> becomes styled text. The
            // scrolling movement method lets a long message scroll inside its TextView.
            message.setText(Html.fromHtml(config.message));
            message.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // A null or empty button text hides both copies of that button. For example, a config with
        // only a positive text shows a single button.
        if (TextUtils.isEmpty(config.textNegative)){
            negativeH.setVisibility(GONE);
            negativeV.setVisibility(GONE);
        }else {
            negativeH.setVisibility(VISIBLE);
            negativeV.setVisibility(View.VISIBLE);
            negativeH.setText(config.textNegative);
            negativeV.setText(config.textNegative);
        }
        if (TextUtils.isEmpty(config.textPositive)){
            positiveH.setVisibility(GONE);
            positiveV.setVisibility(GONE);
        }else{
            positiveH.setVisibility(VISIBLE);
            positiveV.setVisibility(VISIBLE);
            positiveH.setText(config.textPositive);
            positiveV.setText(config.textPositive);
        }
        // config.type must be non-null because equals is called on it. Only these two values
        // switch containers; any other value leaves both containers as they were.
        if (config.type.equals("TYPE_TEXT_BOTTOM_HORIZONTAL")){
            llContainerV.setVisibility(GONE);
            llContainerH.setVisibility(VISIBLE);
        }else if (config.type.equals("TYPE_TEXT_BOTTOM_VERTICAL")){
            llContainerH.setVisibility(GONE);
            llContainerV.setVisibility(VISIBLE);
        }
        // Stored last; the click handlers read these fields when tapped, so calling initConfig
        // again also replaces the callbacks.
        this.positiveListener = config.textPositiveListener;
        this.negativeListener = config.textNegativeListener;
    }
}
