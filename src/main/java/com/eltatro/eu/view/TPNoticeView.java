/*
 * Shows a dismissable notice bar with horizontally scrolling text, inflated from
 * layout_notice_view. Construction inflates the layout into this view and caches its children.
 * setRollText then sets and starts the scrolling text, and two setters attach the caller's click
 * listeners to the delete area and to the notice body. Each method other than the constructors
 * defers to an ASMUtils dispatcher under its own index when one is present.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.base.view.textview.AutoScrollTextView;

/**
 * 滚动通知View
 */
public class TPNoticeView extends RelativeLayout {

    private ImageView iv_notice;
    private AutoScrollTextView tv_notice;
    private RelativeLayout layout_delete;
    private RelativeLayout rl_notice;

    public TPNoticeView(Context context) {
        this(context, null);
    }

    public TPNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 1) != null) {
            ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // The layout is attached to this view as root, so initView's lookups search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_notice_view, this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 2) != null) {
            ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 2).accessFunc(2, new Object[0], this);
            return;
        }
        iv_notice = (ImageView) findViewById(R.id.iv_notice);
        tv_notice = (AutoScrollTextView) findViewById(R.id.tv_notice);
        layout_delete = (RelativeLayout) findViewById(R.id.layout_delete);
        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
    }

    /**
     * 设置滚动文字
     */
    public TPNoticeView setRollText(String rollText){
        if (ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 3) != null) {
            return (TPNoticeView) ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 3)
                    .accessFunc(3, new Object[]{rollText}, this);
        }
        // Setting the text first lets the scroll restart over the new content; calling this method
        // again resets speed and gap to the same 2.5F and 100F before restarting.
        tv_notice.setText(rollText);
        // The AutoScrollTextView setters return the view itself, so the speed, gap and start calls
        // chain in one statement.
        tv_notice.setScrollSpeed(2.5F).setTextGap(100F).startScroll();
        return this;
    }

    /**
     * 删除
     */
    public TPNoticeView setOnNoticeDeleteListener(View.OnClickListener listener){
        if (ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 4) != null) {
            return (TPNoticeView) ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 4)
                    .accessFunc(4, new Object[]{listener}, this);
        }
        // The listener goes on the delete container rather than on this view, so only taps within
        // that area reach it.
        layout_delete.setOnClickListener(listener);
        return this;
    }

    /**
     * 内容
     */
    public TPNoticeView setOnContentClickListener(View.OnClickListener listener){
        if (ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 5) != null) {
            return (TPNoticeView) ASMUtils.getInterface("f73e9ea82126dec07d9c86a63a0b7630", 5)
                    .accessFunc(5, new Object[]{listener}, this);
        }
        // rl_notice receives body taps; the caller decides what a tap does, including hiding the
        // bar.
        rl_notice.setOnClickListener(listener);
        return this;
    }

}
