/*
 * Shows a one-button warning dialog built through the nested Builder. create() inflates the
 * dialog_waring layout into a CommonDialog with a title, a scrollable content text and an OK
 * button, and stops touches outside from closing it. The OK button dismisses the dialog and then
 * passes the click to the listener given to the constructor, if there is one. setTitle, setContent
 * and setOkString write straight into views assigned in create(), and create() itself resets the
 * content and the OK label.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * Only forwards its constructors to Dialog; the Builder returns a CommonDialog rather than this
 * class.
 */
public class WaringDialog extends Dialog {
    /**
     * Read by PatchProxy.proxy in this class; when the result reports isSupported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaringDialog(Context context){
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72178);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10869, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72178);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72178);
    }

    public WaringDialog(Context context, int theme) {
        super(context, theme);
    }

    public WaringDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Fields are read by create(); the view setters need create() to have run first, since
     * titleText, contentText and okBtn start as null.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context = null;
        /**
         * create() displays this value, and setContent afterwards updates both the field and the
         * view.
         */
        private String content = "";

        /**
         * Holds what setContentText stores and getContextText returns.
         */
        private String data = null;
        private View layout = null;
        private CommonDialog dialog = null;
        private String title = null;
        private TextView titleText = null;
        private TextView contentText = null;
        private Button okBtn = null;
        private String okString = "";
        private boolean cancelable = true;
        /**
         * Stays null with the one-argument constructor, in which case OK only dismisses.
         */
        private View.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }
        public Builder(Context context, View.OnClickListener onClickListener){
            this.context = context;
            this.onClickListener=onClickListener;
        }
        public void setContent(String content) {
            AppMethodBeat.i(72170);
            if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 10871, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72170);
                return;
            }
            this.content = content;

            // Text longer than 12 characters is left-aligned and shorter text is centered: a
            // 20-character message aligns left, a 12-character one stays centered. A null content
            // throws at length().
            if (content.length()>12){
                contentText.setGravity(Gravity.LEFT);
            }else {
                contentText.setGravity(Gravity.CENTER);
            }
            contentText.setText(content);
            AppMethodBeat.o(72170);
        }

        public void setOkString(String okString) {
            AppMethodBeat.i(72171);
            if (PatchProxy.proxy(new Object[]{okString}, this, changeQuickRedirect, false, 10872, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72171);
                return;
            }
            this.okString = okString;
            // okBtn exists only after create(), and this replaces the localized label create()
            // set.
            okBtn.setText(okString);
            AppMethodBeat.o(72171);
        }

        public void setTitle(String title) {
            AppMethodBeat.i(72169);
            if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 10870, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72169);
                return;
            }
            this.title = title;
            // Writes to titleText, which create() assigns; the layout's default title shows until
            // this is called.
            titleText.setText(title);
            AppMethodBeat.o(72169);
        }
        public String getContent() {
            return content;
        }
        public String getContextText() {
            return data;
        }

        public String getOkString() {
            return okString;
        }

        public String getTitle() {
            return title;
        }
        public CommonDialog getDialog() {
            return dialog;
        }
        public View getLayout(int layout_reslease) {
            AppMethodBeat.i(72172);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layout_reslease)}, this, changeQuickRedirect, false, 10873, new Class[]{Integer.TYPE}, View.class);
            if (proxyResult.isSupported) {
                View result = (View) proxyResult.result;
                AppMethodBeat.o(72172);
                return result;
            }
            // Inflates with no parent, and the result replaces layout.
            layout = LayoutInflater.from(context).inflate(layout_reslease, null);
            AppMethodBeat.o(72172);
            return layout;
        }

        /**
         * 添加布局
         *
         * @param layout_reslease
         * @param root
         * @return
         */
        public View getLayout(int layout_reslease, ViewGroup root) {
            AppMethodBeat.i(72173);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layout_reslease), root}, this, changeQuickRedirect, false, 10874, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                View result = (View) proxyResult.result;
                AppMethodBeat.o(72173);
                return result;
            }
            // With a non-null root, inflate returns root rather than the inflated child, and
            // layout then refers to root.
            layout = LayoutInflater.from(context).inflate(
                    layout_reslease, root);
            AppMethodBeat.o(72173);
            return layout;
        }

        public CommonDialog create() {
            AppMethodBeat.i(72174);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10875, new Class[0], CommonDialog.class);
            if (proxyResult.isSupported) {
                CommonDialog result = (CommonDialog) proxyResult.result;
                AppMethodBeat.o(72174);
                return result;
            }
            // Layout first, then the dialog, then the view lookups, since every findViewById call
            // needs the inflated layout.
            layout = getLayout(R.layout.dialog_waring);
            dialog = new CommonDialog(context,
                    R.style.alert_dialog_fullscreen);

            titleText = (TextView) layout.findViewById(R.id.dlg_title);
            contentText = (TextView) layout.findViewById(R.id.dlg_content);
            // Lets content longer than the text view's height scroll inside it.
            contentText.setMovementMethod(new ScrollingMovementMethod());
            okBtn = (Button) layout.findViewById(R.id.ok_btn);
            okBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(72168);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10879, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(72168);
                        return;
                    }
                    // Closes the dialog before forwarding the click, so the listener runs with the
                    // dialog already dismissed and gets the OK button as its view.
                    setdismiss();
                    if (onClickListener!=null){
                        onClickListener.onClick(view);
                    }
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(72168);
                }
            });
            contentText.setText(content);
            // The OK label is always replaced by this localized string, overwriting okString; call
            // setOkString after create() to change it.
            okString = TPI18nUtil.getString(R.string.key_hbooking_flt_app_iknow, new Object[0]);
            okBtn.setText(okString);
            // Touches outside never close the dialog, while the back key follows the cancelable
            // flag.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);
            AppMethodBeat.o(72174);
            return dialog;
        }
        public void setdismiss() {
            AppMethodBeat.i(72175);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10876, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72175);
                return;
            }
            // dialog is null until create() has run.
            dialog.dismiss();
            AppMethodBeat.o(72175);
        }
        public void setCancelable(boolean flag) {
            this.cancelable = flag;
        }
        /**
         * Needs create() first, because dialog is assigned only there.
         */
        public void show() {
            AppMethodBeat.i(72176);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10877, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72176);
                return;
            }
            dialog.show();
            AppMethodBeat.o(72176);
        }

        public void hide() {
            AppMethodBeat.i(72177);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10878, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72177);
                return;
            }
            dialog.hide();
            AppMethodBeat.o(72177);
        }

        /**
         * Only stores the value for getContextText; no view in this class is updated.
         */
        public void setContentText(String data) {
            this.data=data;
        }
    }
}
