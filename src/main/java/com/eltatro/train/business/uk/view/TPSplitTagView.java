/*
 * Shows one of two note layouts for split tickets, chosen by a type string, plus a content line
 * rendered from HTML. Construction inflates the layout into this RelativeLayout and looks up both
 * containers and the text view. After that, setType and setContentText can be chained in either
 * order.
 */
package com.eltatro.train.business.uk.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.train.R;

/**
 * description ：多张子票需要显示的信息 && 两张子票补充的信息
 */

public class TPSplitTagView extends RelativeLayout {
    /**
     * Each method asks PatchProxy first and skips its body when this redirect handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 两张子票 的父布局
     */
    private LinearLayout layout_twoTrips;
    /**
     * 多张子票 的父布局
     */
    private LinearLayout layout_MultipleTrips;
    /**
     * description ：内容
     */
    private TextView tv_content;

    public TPSplitTagView(Context context) {
        this(context, null);
    }

    public TPSplitTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPSplitTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs once per instance, so the view references exist before any setter is called.
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18414, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // The layout is attached to this view, so findViewById below searches its children.
        LayoutInflater.from(context).inflate(R.layout.tp_view_train_index_split_tag_view, this);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18415, new Class[]{}, Void.TYPE).isSupported)
            return;
        layout_twoTrips = findViewById(R.id.layout_two_trips);
        tv_content = findViewById(R.id.tv_content);
        // The multiple-trips container is the view with id layout_notes.
        layout_MultipleTrips = findViewById(R.id.layout_notes);
    }

    /**
     * description ：设置不同类型显示不同的布局信息
     */
    public TPSplitTagView setType(String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18416, new Class[]{String.class}, TPSplitTagView.class);
        if (proxyResult.isSupported)
            return (TPSplitTagView) proxyResult.result;
        // Only a case-insensitive "MultipleTrips" shows the multiple-trips layout. Any other
        // value, null or empty, shows the two-trips layout. Exactly one of the two is visible
        // after each call.
        if (!CommonUtils.isEmptyOrNull(type)) {
            if ("MultipleTrips".equalsIgnoreCase(type)) {
                layout_MultipleTrips.setVisibility(View.VISIBLE);
                layout_twoTrips.setVisibility(View.GONE);
            } else{
                layout_MultipleTrips.setVisibility(View.GONE);
                layout_twoTrips.setVisibility(View.VISIBLE);
            }
        } else {
            layout_MultipleTrips.setVisibility(View.GONE);
            layout_twoTrips.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * description ： 设置显示内容
     */
    public TPSplitTagView setContentText(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18417, new Class[]{String.class}, TPSplitTagView.class);
        if (proxyResult.isSupported)
            return (TPSplitTagView) proxyResult.result;
        // Content is parsed as HTML, so markup such as bold tags renders styled. Null or empty
        // clears the text instead of keeping an old value.
        if (!CommonUtils.isEmptyOrNull(content)) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText("");
        }
        return this;
    }
}
