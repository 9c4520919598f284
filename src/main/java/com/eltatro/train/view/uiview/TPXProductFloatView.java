/*
 * Floating label that shows one line of text in the child TextView with id tv_price, reached
 * through the tvContent field. The constructor inflates the layout and binds that field with
 * ButterKnife. On detach the binding is undone and the unbound flag is raised; the next attach
 * binds again and lowers the flag. setContent writes straight to tvContent, so it relies on the
 * view being bound at that moment.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPXProductFloatView extends RelativeLayout {
    Unbinder unbinder;
    /**
     * True only between a detach and the following attach. It tells onAttachedToWindow whether a
     * fresh binding is needed, because the first attach after construction still has the binding
     * made in init.
     */
    private boolean unbound;
    @BindView(R.id.tv_price) TextView tvContent;

    public TPXProductFloatView(Context context) {
        this(context, null);
    }

    public TPXProductFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPXProductFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if(ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",1)!=null)
        {ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",1).accessFunc(1,new Object[]{context},this);return;}
        View view = LayoutInflater.from(context).inflate(R.layout.layout_x_product_float_view, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the flag is false, so the binding made in init is kept.
        if (unbound) {
            unbinder = ButterKnife.bind(this);
            unbound = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",3)!=null)
        {ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",3).accessFunc(3,new Object[0],this);return;}
        super.onDetachedFromWindow();
        // Unbinding sets tvContent to null until the view is attached again and rebound.
        unbinder.unbind();
        unbound = true;
    }

    public void setContent(String content){
        if(ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",4)!=null)
        {ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",4).accessFunc(4,new Object[]{content},this);return;}
        tvContent.setText(content);
    }

    private void initView() {
        if(ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",2)!=null)
        {ASMUtils.getInterface("26b6156fa5eb2aae6a1a7fc2dd6ab767",2).accessFunc(2,new Object[0],this);return;}
    }
}
