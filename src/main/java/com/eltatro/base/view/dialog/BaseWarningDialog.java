/*
 * Builds and controls a one-button warning dialog. build() inflates the layout into rootView,
 * wraps it in a PalDialog and binds the title, message and OK button views, and the setters then
 * write straight into those views. setMessage, setOkText, setTitle, dismiss and show use fields
 * that only build() assigns, so they must be called after build(). setCancelable, in contrast,
 * only takes effect if called before build().
 */
package com.eltatro.base.view.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;

/**
 * 基本警告框
 */
public class BaseWarningDialog
{
    private String subtitle = null;

    /** 上下文 */
    private Context context;

    /** 主试图 */
    private View rootView = null;

    /** 主Dialog */
    private PalDialog dialog = null;

    /** 窗口标题 */
    private String title = null;

    /** 文字标题试图 */
    private TextView titleView = null;

    /** 文字内容试图 */
    private TextView contentView = null;

    /** 提示内容 */
    private String message = "";

    /** 确认按钮 */
    private Button okButton = null;

    /** 确认按钮文字 */
    private String okText = "";

    /** 是否可以取消 */
    private boolean cancelable = true;

    /** 点击确认监听器 */
    private View.OnClickListener okClickListener;

    /**
     * 构造函数
     */
    public BaseWarningDialog(Context context, View.OnClickListener okClickListener)
    {
        this.context = context;
        this.okClickListener = okClickListener;
    }

    /**
     * 创建对话框
     */
    public PalDialog build()
    {
        // inflateLayout also stores the inflated view in rootView, which is what setContentView
        // uses below.
        View view = inflateLayout(R.layout.base_waring_dialog_layout);

        dialog = new PalDialog(context, R.style.Base_Dialog);

        titleView = (TextView)view.findViewById(R.id.titleText);
        contentView = (TextView)view.findViewById(R.id.contentText);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        okButton = (Button)view.findViewById(R.id.okBtn);

        // The OK button's click handler is wired here.
        okButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Dismisses before invoking the caller's listener, so the listener runs with the
                // dialog already closing; the click is reported to collection last.
                dismiss();
                if (okClickListener != null)
                {
                    okClickListener.onClick(view);
                }
                UbtCollectUtils.collectClick(view);
            }
        });
        // At this point message still holds its empty default, because setMessage needs
        // contentView and cannot run before build().
        contentView.setText(message);
        // Replaces any earlier okText with the localized common OK string; call setOkText after
        // build() to change it.
        okText = StringResources.getString(R.string.key_train_common_ok);
        okButton.setText(okText);
        // Taps outside never close the dialog; the back key closes it only if cancelable was true
        // when build() ran.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.setContentView(rootView);
        return dialog;
    }

    /**
     * 加载布局
     * 
     * @param layoutId
     * @return
     */
    public View inflateLayout(int layoutId)
    {
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        return rootView;
    }

    public void setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
    }

    /**
     * 设置提示内容
     * 
     * @param message
     */
    public void setMessage(String message)
    {
        this.message = message;
        // Messages longer than 12 characters are left-aligned and shorter ones are centered:
        // "Network error" (13 characters) goes left, "Error" goes center. A null message throws
        // here.
        if (message.length() > 12)
        {
            contentView.setGravity(Gravity.LEFT);
        }
        else
        {
            contentView.setGravity(Gravity.CENTER);
        }
        contentView.setText(message);
    }

    /**
     * 设置确认按钮文字
     * 
     * @param text
     */
    public void setOkText(String text)
    {
        this.okText = text;
        okButton.setText(text);
    }

    /**
     * 设置标题
     * 
     * @param title
     */
    public void setTitle(String title)
    {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * 隐藏
     */
    public void dismiss()
    {
        dialog.dismiss();
    }

    /**
     * 显示
     */
    public void show()
    {
        dialog.show();
    }

}
