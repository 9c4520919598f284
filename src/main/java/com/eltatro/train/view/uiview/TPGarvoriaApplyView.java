/*
 * A RelativeLayout that inflates a fixed layout into itself, binds that layout's views with
 * ButterKnife, and releases the binding when it is detached from the window. All three
 * constructors lead to the three-argument one, which calls init, and init then calls initView,
 * whose local body is empty. Each method first asks ASMUtils for a handler keyed by this class's
 * string and the method's index. If a handler exists, the call goes to it and the local body is
 * skipped.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPGarvoriaApplyView extends RelativeLayout {
    private Context context;
    Unbinder unbinder;

    public TPGarvoriaApplyView(Context context) {
        this(context,null);
    }

    public TPGarvoriaApplyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TPGarvoriaApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context){
        if(ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",1)!=null){ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",1).accessFunc(1,new Object[]{context},this);return;}
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_garvoria_apply,this);
        // The returned Unbinder is kept in the field so that onDetachedFromWindow can release
        // these bindings later.
        unbinder = ButterKnife.bind(view);
        initView();
    }

    private void initView() {
        if(ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",2)!=null){ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",2).accessFunc(2,new Object[0],this);return;}

    }

    @Override
    protected void onDetachedFromWindow() {
        if(ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",3)!=null){ASMUtils.getInterface("3cf342b016b44bc60c970a7b295c5a9b",3).accessFunc(3,new Object[0],this);return;}
        super.onDetachedFromWindow();
        unbinder.unbind();
    }
}
