/*
 * Provides a loading dialog: a Dialog subclass whose onCreate defers to the base class, and a
 * nested Builder that collects settings and turns them into a CustomerDialog holding a progress
 * view and optional HTML text. Callers set content, cancelability and a cancel listener, call
 * create(), then show(), hide() or setdismiss(). Those three call through the dialog field, which
 * stays null until create() runs, and getDialog returns null before then. Every method first asks
 * ASMUtils.getInterface for a handler under its class key and method index and, if one exists,
 * hands its arguments to accessFunc and skips the local body.
 */
package com.eltatro.train.uc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CircleProgressBar;
import com.eltatro.train.view.dialog.CustomerDialog;

/**
 * Builder.create() returns a CustomerDialog rather than an instance of this class.
 */
public class LoadingDialog extends Dialog {

    /**
     * 初始化
     *
     * @param context
     */
    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * 初始化
     *
     * @param context
     * @param style
     */
    public LoadingDialog(Context context, int style) {
        // style is a theme resource id, applied by the Dialog base constructor.
        super(context, style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a handler exists it replaces the base onCreate entirely, so super.onCreate is not
        // reached in that case.
        if (ASMUtils.getInterface("877f8d1fff6cbd464d59f6f9054801f3", 1) != null) {
            ASMUtils.getInterface("877f8d1fff6cbd464d59f6f9054801f3", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载框
     */
    public static class Builder {
        private Context context = null;
        private String data = null;
        private View layout = null;
        private CustomerDialog dialog = null;
        private CircleProgressBar progress = null;
        private String title = null;
        private TextView contentText = null;
        private String content = null;
        /**
         * Defaults to true, so the dialog can be cancelled with the back key unless
         * setCancelable(false) is called before create().
         */
        private boolean cancelable = true;

        /**
         * Read only inside create(); a listener set afterwards is not attached to a dialog that
         * already exists.
         */
        private DialogInterface.OnCancelListener onCancelListener = null;

        /**
         * Constructor
         *
         * @param context context
         */
        public Builder(Context context) {
            // Used for layout inflation and as the dialog's context in create().
            this.context = context;
        }

        /**
         * 获取onCancelListener
         *
         * @return onCancelListener
         */
        public DialogInterface.OnCancelListener getOnCancelListener() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 1) != null) {
                return (DialogInterface.OnCancelListener) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 1).accessFunc(1, new Object[]{}, this);
            }
            return onCancelListener;
        }

        /**
         * 设置onCancelListener
         *
         * @param onCancelListener
         */
        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 2) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 2).accessFunc(2, new Object[]{onCancelListener}, this);
                return;
            }
            this.onCancelListener = onCancelListener;
        }

        /**
         * 设置加载框的text
         */
        public void setContentText(String data) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 3) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 3).accessFunc(3, new Object[]{data}, this);
                return;
            }
            this.data = data;
        }

        /**
         * 获取设置的text
         */
        public String getContextText() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 4) != null) {
                return (String) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 4).accessFunc(4, new Object[]{}, this);
            }
            return data;
        }

        /**
         * Set the title of Dialog
         *
         * @param title the title of Dialog
         */
        public void setTitle(String title) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 5) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 5).accessFunc(5, new Object[]{title}, this);
                return;
            }
            this.title = title;
        }

        /**
         * 获取Dialog的Title
         */
        public String getTitle() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 6) != null) {
                return (String) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 6).accessFunc(6, new Object[]{}, this);
            }
            return title;
        }

        /**
         * 设置加载框是否可以取消
         */
        public void setCancelable(boolean cancelable) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 7) != null) {
                // The boolean is forwarded boxed as a Byte, 1 for true and 0 for false.
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 7).accessFunc(7, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
                return;
            }
            this.cancelable = cancelable;
        }

        /**
         * Set the content message
         *
         * @param content The content message
         */
        public void setContent(String content) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 8) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 8).accessFunc(8, new Object[]{content}, this);
                return;
            }
            // An empty or null value is stored but leaves the view untouched, so after create() a
            // call to setContent("") keeps the previous text on screen.
            this.content = content;
            // before create() the view does not exist yet; create() applies the content then
            if (contentText != null && !TextUtils.isEmpty(content)) {
                contentText.setText(Html.fromHtml(content));
            }
        }

        /**
         * 获取Content的信息
         */
        public String getContent() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 9) != null) {
                return (String) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 9).accessFunc(9, new Object[]{}, this);
            }
            return content;
        }

        /**
         * Set the Dialog of root layout
         *
         * @param layout layout resource id
         */
        public View getLayout(int layout) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 10) != null) {
                return (View) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 10).accessFunc(10, new Object[]{layout}, this);
            }
            // A null root means the inflated view is attached to no parent and its root layout
            // parameters are dropped; the view is kept in layout for create() to install.
            this.layout = LayoutInflater.from(context).inflate(layout, null);
            return this.layout;
        }

        /**
         * Set the Dialog of root layout
         *
         * @param layout layout resource id
         * @param root   viewGroup
         */
        public View getLayout(int layout, ViewGroup root) {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 11) != null) {
                return (View) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 11).accessFunc(11, new Object[]{layout, root}, this);
            }
            // With a non-null root, inflate attaches the new view to root and returns root itself,
            // so layout then holds root, not the inflated view.
            this.layout = LayoutInflater.from(context).inflate(layout, root);
            return this.layout;
        }

        /**
         * create the Dialog
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 12) != null) {
                return (CustomerDialog) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 12).accessFunc(12, new Object[]{}, this);
            }
            // getLayout also sets this.layout, and setContentView below uses that field, so both
            // refer to the same inflated view.
            View layout = getLayout(R.layout.base_loading_dialog_layout);
            // Each call builds a new dialog and overwrites the fields; a dialog from an earlier
            // call is not dismissed here.
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            progress = (CircleProgressBar) layout.findViewById(R.id.progress);
            contentText = (TextView) layout.findViewById(R.id.content);
            // Content is parsed as HTML, so "<b>Saving</b>" shows Saving in bold; null or empty
            // content keeps the layout's own text.
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(Html.fromHtml(content));

            }
            // Touches outside never cancel; with cancelable true, only the back key cancels, which
            // fires onCancelListener.
            dialog.setCanceledOnTouchOutside(false);
            if (onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
            dialog.setCancelable(cancelable);
            dialog.setContentView(this.layout);
            return dialog;
        }

        public void setdismiss() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 13) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 13).accessFunc(13, new Object[]{}, this);
                return;
            }
            // dismiss removes the dialog, while hide below only makes it invisible so the same
            // dialog can be shown again.
            dialog.dismiss();
        }

        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 14) != null) {
                return (CustomerDialog) ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 14).accessFunc(14, new Object[]{}, this);
            }
            return dialog;
        }

        public void show() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 15) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 15).accessFunc(15, new Object[]{}, this);
                return;
            }
            // Throws NullPointerException if create() has not run yet, because dialog is still
            // null.
            dialog.show();
        }

        public void hide() {
            if (ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 16) != null) {
                ASMUtils.getInterface("93105bc02bb273bcc201c24fa03734f8", 16).accessFunc(16, new Object[]{}, this);
                return;
            }
            dialog.hide();
        }

    }

}
