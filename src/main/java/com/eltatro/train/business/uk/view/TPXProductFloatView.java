/*
 * Floating tip view: construction inflates a layout holding one text view and keeps a reference to
 * it, and setContent puts the caller's text there unchanged.
 */
package com.eltatro.train.business.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class TPXProductFloatView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * description ： 提示内容
     */
    private TextView tvContent;

    public TPXProductFloatView(Context context) {
        this(context, null);
    }

    public TPXProductFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPXProductFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so inflation and the lookup below happen once per
        // instance.
        init(context);
    }


    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18418, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        LayoutInflater.from(context).inflate(R.layout.inland_uk_x_product_float_view, this);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18419, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Looked up right after inflation, so setContent always has a target once the view is
        // constructed.
        tvContent = (TextView) findViewById(R.id.tv_float_content);
    }

    /**
     * @Tips: 设置提示内容
     * @params: [content]
     * @return: void
     */
    public void setContent(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18420, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Text is set as given, with no HTML parsing and no empty check.
        tvContent.setText(content);
    }
}
