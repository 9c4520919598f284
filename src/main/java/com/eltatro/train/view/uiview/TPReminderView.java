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

/**
 * Reminder banner with a single text view bound by ButterKnife. Both setters return this, so calls
 * can be chained.
 */
public class TPReminderView extends RelativeLayout {
    private Context context;
    Unbinder unbinder;
    @BindView(R.id.tv_reminder) TextView tv_reminder;
    public TPReminderView(Context context) {
        this(context,null);
    }

    public TPReminderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    /**
     * Every constructor ends here, so each instance inflates its layout exactly once. The binding
     * made here is cleared on detach and made again on the next attach.
     */
    public TPReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context){
        // When ASMUtils supplies a handler for this method, the handler runs and the body below is
        // skipped. Every method in these views but onAttachedToWindow opens with the same check.
        if(ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",1)!=null)
        {ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",1).accessFunc(1,new Object[]{context},this);return;}
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so the binding below searches this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reminder_view, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }
    public TPReminderView setText(String text){
        if(ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",3)!=null)
        {return (TPReminderView)ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",3).accessFunc(3,new Object[]{text},this);}
        tv_reminder.setText(text);
        return this;
    }

    public TPReminderView setTextColor(int textColor){
        if(ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",4)!=null)
        {return (TPReminderView)ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",4).accessFunc(4,new Object[]{new Integer(textColor)},this);}
        tv_reminder.setTextColor(textColor);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        if(ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",5)!=null)
        {ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",5).accessFunc(5,new Object[0],this);return;}
        super.onDetachedFromWindow();
        // Unbinding sets tv_reminder to null until the view is attached again, so setText or
        // setTextColor while detached reaches a null field.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView(){
        if(ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",2)!=null)
        {ASMUtils.getInterface("d2ae6756f56ac6ba83e5a7dd8af55e0e",2).accessFunc(2,new Object[0],this);return;}
    }
}
