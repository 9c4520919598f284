/*
 * Builds a confirm/cancel dialog through the nested Builder, which produces a CommonDialog rather
 * than a SelectDialog. The setters only store their strings until create() runs. create() inflates
 * the layout, looks up the title, content and two button views, fills them from the stored strings
 * and wraps them in the dialog. From then on the setters also write straight to the views. A click
 * on either button reports true or false to the listener and then dismisses the dialog. Each
 * method that does real work first offers its call to PatchProxy and, when the result isSupported,
 * returns that result and skips its own body; AppMethodBeat.i and AppMethodBeat.o bracket every
 * exit path with the same number.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import com.eltatro.base.model.callback.OnSelectDialogListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * Adds nothing to Dialog beyond the patch check in onCreate; the Builder below does not
 * instantiate this class.
 */
public class SelectDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SelectDialog(Context context) {
        super(context);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72110);
        // When the patch handles the call, super.onCreate is skipped entirely, so the patch must
        // do that work itself.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10801, new Class[]{Bundle.class}, void.class).isSupported) {
            AppMethodBeat.o(72110);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72110);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The view most recently inflated by either getLayout overload; create() assigns it and
         * later passes it to setContentView.
         */
        private View layout = null;
        private Context context = null;
        private TextView titleText = null;
        private TextView contentText = null;
        private Button okBtn = null;
        private Button cancelBtn = null;
        /**
         * Null until create() runs; setCancelable, show, hide and setdismiss dereference it, so
         * they must only be called after create().
         */
        private CommonDialog dialog = null;
        private final boolean isCancelable = true;
        /**
         * The four strings default to empty, so a label never set shows blank after create().
         */
        private String title = "";
        private String content = "";
        private String okString = "";
        private String cancelString = "";
        private OnSelectDialogListener listener = null;
        /**
         * Zero means create() falls back to the default select layout.
         */
        private int resourceId = 0;

        /**
         * @param resourceId layout to inflate instead of the default one
         */
        public Builder(Context context, int resourceId) {
            super();
            this.context = context;
            this.resourceId = resourceId;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public View getLayout(int id) {
            AppMethodBeat.i(72104);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new
                    Integer(id)}, this, changeQuickRedirect, false, 10807, new
                    Class[]{Integer.TYPE}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(72104);
                return view;
            }
            // With a null root the inflated view is returned unattached to any parent; each call
            // replaces the previous layout.
            this.layout = LayoutInflater.from(this.context).inflate(id, null);
            View view2 = this.layout;
            AppMethodBeat.o(72104);
            return view2;
        }

        public View getLayout(int id, ViewGroup root) {
            AppMethodBeat.i(72105);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new
                    Integer(id), root}, this, changeQuickRedirect, false, 10808, new Class[]{
                    Integer.TYPE, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(72105);
                return view;
            }
            // With a non-null root, LayoutInflater attaches the inflated view to root and returns
            // root, so layout then refers to root rather than to the inflated view.
            this.layout = LayoutInflater.from(this.context).inflate(id, root);
            View view2 = this.layout;
            AppMethodBeat.o(72105);
            return view2;
        }

        public TextView getTitleText() {
            return titleText;
        }

        /**
         * Any view set here is overwritten when create() looks up its own views in the inflated
         * layout.
         */
        public void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

        public TextView getContentText() {
            return contentText;
        }

        public void setContentText(TextView contentText) {
            this.contentText = contentText;
        }

        public Button getOkBtn() {
            return okBtn;
        }

        public void setOkBtn(Button okBtn) {
            this.okBtn = okBtn;
        }

        public Button getCancelBtn() {
            return cancelBtn;
        }

        public void setCancelBtn(Button cancelBtn) {
            this.cancelBtn = cancelBtn;
        }

        public void setCancelable(boolean cancelable) {
            AppMethodBeat.i(72103);
            if (PatchProxy.proxy(new Object[]{new Byte((byte) (cancelable ?
                    1 : 0))}, this, changeQuickRedirect, false, 10806, new
                    Class[]{Boolean.TYPE}, void.class).isSupported) {
                AppMethodBeat.o(72103);
            } else {
                // Needs create() to have run first, because dialog is still null before that.
                this.dialog.setCancelable(cancelable);
                AppMethodBeat.o(72103);
            }
        }

        public CommonDialog getDialog() {
            return dialog;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getOkString() {
            return okString;
        }

        public String getCancelString() {
            return cancelString;
        }

        public OnSelectDialogListener getListener() {
            return listener;
        }

        public void setListener(OnSelectDialogListener listener) {
            this.listener = listener;
        }

        public void setTitle(String title) {
            AppMethodBeat.i(72099);
            if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 10802, new Class[]{String.class}, void.class).isSupported) {
                AppMethodBeat.o(72099);
                return;
            }
            // Before create() titleText is null, so only the stored string changes; create()
            // copies it into the view later.
            if (this.titleText != null) {
                titleText.setText(title);
            }
            this.title = title;
            AppMethodBeat.o(72099);
        }

        public void setContent(String content) {
            AppMethodBeat.i(72100);
            if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 10803, new Class[]{String.class}, void.class).isSupported) {
                AppMethodBeat.o(72100);
                return;
            }
            if (this.contentText != null) {
                // Texts longer than 12 characters are left-aligned and shorter ones centred; for
                // example "Delete this?" has exactly 12 characters and stays centred.
                if (content.length() > 12) {
                    contentText.setGravity(Gravity.LEFT);
                } else {
                    contentText.setGravity(Gravity.CENTER);
                }
                // The content is parsed as HTML here only; create() sets the stored string as
                // plain text without applying this gravity rule.
                contentText.setText(Html.fromHtml(content));
            }
            this.content = content;
            AppMethodBeat.o(72100);
        }

        /**
         * @param s button text, optionally followed by a comma and a text colour
         */
        public void setOkString(String s) {
            AppMethodBeat.i(72101);
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10804, new Class[]{String.class}, void.class).isSupported) {
                AppMethodBeat.o(72101);
                return;
            }
            // For example "Confirm,#FF0000" splits into "Confirm" and "#FF0000", giving the text
            // Confirm in red. With no comma or with more than one comma, only the text is applied.
            String[] parts = s.split(",");
            if (this.okBtn != null) {
                okBtn.setText(parts[0]);
                if (parts.length == 2) {
                    okBtn.setTextColor(Color.parseColor(parts[1]));
                }
            }
            // Only the text part is stored, so a colour passed before create() is not reapplied
            // when create() copies okString into the button.
            this.okString = parts[0];
            AppMethodBeat.o(72101);
        }

        /**
         * @param s button text, optionally followed by a comma and a text colour
         */
        public void setCancelString(String s) {
            AppMethodBeat.i(72102);
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10805, new Class[]{String.class}, void.class).isSupported) {
                AppMethodBeat.o(72102);
                return;
            }
            // Parsed the same way as setOkString: the first part is the label and a second part is
            // a colour.
            String[] parts = s.split(",");
            if (this.cancelBtn != null) {
                cancelBtn.setText(parts[0]);
                if (parts.length == 2) {
                    cancelBtn.setTextColor(Color.parseColor(parts[1]));
                }
            }
            this.cancelString = parts[0];
            AppMethodBeat.o(72102);
        }

        public CommonDialog create() {
            AppMethodBeat.i(72106);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10809, new
                    Class[0], CommonDialog.class);
            if (proxy.isSupported) {
                CommonDialog commonDialog = (CommonDialog) proxy.result;
                AppMethodBeat.o(72106);
                return commonDialog;
            }
            // A custom layout must contain text_title, text_content_one, btn_confirm and
            // btn_cancel, since the lookups below are used without null checks.
            int realResourceId = resourceId == 0 ? R.layout
                    .layout_dialog_common_select : resourceId;
            layout = getLayout(realResourceId);
            // Each call builds a new dialog and new views and replaces the references held from
            // any earlier call.
            dialog = new CommonDialog(context, R.style.PALBaseFactoryDialog);
            titleText = layout.findViewById(R.id.text_title);
            contentText = layout.findViewById(R.id.text_content_one);
            okBtn = layout.findViewById(R.id.btn_confirm);
            cancelBtn = layout.findViewById(R.id.btn_cancel);
            // On confirm the listener runs before the dialog is dismissed. The listener field is
            // read at click time, so setListener still takes effect after create(). The click is
            // recorded by UbtCollectUtils on both the patched path and the normal path.
            okBtn.setOnClickListener(new
                                                   View.OnClickListener
                                                           () {
                                                       public static
                                                       ChangeQuickRedirect
                                                               changeQuickRedirect;
                                                       @Override
                                                       public void
                                                       onClick(View view) {
                                                           AppMethodBeat.i(72097);
                                                           if (PatchProxy.proxy
                                                                   (new Object[]{view}, this,
                                                                           changeQuickRedirect,
                                                                           false, 10813, new Class<?>[]{View.class}, void.class).isSupported) {
                                                               UbtCollectUtils
                                                                       .collectClick(view);
                                                               AppMethodBeat.o(72097);
                                                               return;
                                                           }
                                                           if (listener !=
                                                                   null) {
                                                               listener.onSelect(true);
                                                           }
                                                           setdismiss();
                                                           UbtCollectUtils
                                                                   .collectClick(view);
                                                           AppMethodBeat.o(72097);
                                                       }
                                                   });
            // Mirrors the confirm handler but reports false to the listener.
            cancelBtn.setOnClickListener(new
                                                 View.OnClickListener
                                                         () {
                                                     public static
                                                     ChangeQuickRedirect
                                                             changeQuickRedirect;
                                                     @Override
                                                     public void onClick(View view) {
                                                         AppMethodBeat.i(72098);
                                                         if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10814, new Class<?>[]{View.class}, void.class).isSupported) {
                                                             UbtCollectUtils
                                                                     .collectClick(view);
                                                             AppMethodBeat.o(72098);
                                                             return;
                                                         }
                                                         if (listener !=
                                                                 null) {
                                                             listener.onSelect(false);
                                                         }
                                                         setdismiss();
                                                         UbtCollectUtils
                                                                 .collectClick(view);
                                                         AppMethodBeat.o(72098);
                                                     }
                                                 });
            // Copies the strings stored by the setters into the new views. Content is set as plain
            // text, not HTML, and button colours given earlier are not applied here.
            titleText.setText(title);
            contentText.setText(content);
            okBtn.setText(okString);
            cancelBtn.setText(cancelString);
            // A touch outside the dialog will not close it, so the user has to press one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            CommonDialog commonDialog2 = dialog;
            AppMethodBeat.o(72106);
            return commonDialog2;
        }

        public void show() {
            AppMethodBeat.i(72108);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10811,
                    new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72108);
                return;
            }
            // Requires create() first; showing a dismissed dialog again reuses the same instance.
            dialog.show();
            AppMethodBeat.o(72108);
        }

        public void hide() {
            AppMethodBeat.i(72109);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10812, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72109);
            } else {
                // Hiding keeps the dialog's window so show() can bring it back, unlike setdismiss.
                dialog.hide();
                AppMethodBeat.o(72109);
            }
        }

        public void setdismiss() {
            AppMethodBeat.i(72107);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10810, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72107);
                return;
            }
            // Both button handlers call this after notifying the listener.
            dialog.dismiss();
            AppMethodBeat.o(72107);
        }
    }

}
