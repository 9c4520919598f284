/*
 * Builds and controls a bottom-anchored dialog that shows a label, title, content and description,
 * an optional top image, and up to three actions. The nested Builder records strings and click
 * listeners through chained setters. build() inflates R.layout.tp_layout_dialog_ip_deposit_remind
 * into a new CommonDialog, pins it to the bottom at full display width, and copies the recorded
 * values into the views once. show(), hide() and setDismiss() then act on the dialog from the
 * latest build() and do nothing before it. The outer Dialog subclass only forwards its
 * constructors and onCreate to Dialog, and build() does not return it.
 */
package com.eltatro.train.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.view.dialog.CommonDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPCashBackBottomDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Setters only record values, and setData reads most of them once inside build(), so changes
     * made after build() do not reach the built dialog. The exceptions are listener_negative and
     * listener_close, which the click handlers read at click time.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults to true and is passed to the dialog's setCancelable in build().
         */
        private boolean cancelable = true;
        private String content;
        private final Context context;
        private String desc;
        /**
         * Null until build(); each build() replaces it, and show, hide, setDismiss and getDialog
         * all act on the newest one.
         */
        private CommonDialog dialog;
        private String label;
        /**
         * Positive action; whether it is set alone decides whether the confirm button is shown.
         */
        private View.OnClickListener listener;
        private View.OnClickListener listener_close;
        private View.OnClickListener listener_negative;
        private String title;
        private String topImageUrl;

        public Builder(Context context) {
            this.context = context;
        }

        private void setData(View view) {
            AppMethodBeat.i(78750);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19574, new Class[]{View.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(78750);
                return;
            }
            TextView textView = (TextView) view.findViewById(R.id.tppay_dialog_label);
            TextView textView2 = (TextView) view.findViewById(R.id.tp_deposit_label);
            TextView textView3 = (TextView) view.findViewById(R.id.tp_alert_content);
            TextView textView4 = (TextView) view.findViewById(R.id.tp_payment_options_note);
            TextView textView5 = (TextView) view.findViewById(R.id.tp_deposit_btn);
            TextView textView6 = (TextView) view.findViewById(R.id.tppay_dialog_cancel);
            ImageView imageView = (ImageView) view.findViewById(R.id.ip_dialog_step_step1_iv);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_dialog_title_icon);
            // Each text is parsed as HTML when CommonUtils.isEmptyOrNull says it has content, and
            // is otherwise set to an empty string, which clears any text from the layout. For
            // example, a null title gives "".
            textView.setText(!CommonUtils.isEmptyOrNull(this.label) ? Html.fromHtml(this.label) : "");
            textView2.setText(!CommonUtils.isEmptyOrNull(this.title) ? Html.fromHtml(this.title) : "");
            textView3.setText(!CommonUtils.isEmptyOrNull(this.content) ? Html.fromHtml(this.content) : "");
            textView4.setText(!CommonUtils.isEmptyOrNull(this.desc) ? Html.fromHtml(this.desc) : "");
            // With no URL the image view keeps whatever the layout defines; otherwise Glide loads
            // the URL into it.
            if (!CommonUtils.isEmptyOrNull(this.topImageUrl)) {
                Glide.with(this.context).load(this.topImageUrl).into(imageView);
            }
            // The positive listener is attached directly, so a confirm click does not dismiss the
            // dialog unless that listener does so itself.
            if (this.listener != null) {
                textView5.setVisibility(View.VISIBLE);
                textView5.setOnClickListener(this.listener);
            } else {
                textView5.setVisibility(View.GONE);
            }
            if (this.listener_negative != null) {
                textView6.setVisibility(View.VISIBLE);
                // Unlike the confirm button, this wrapper dismisses after running the caller's
                // listener. It rereads listener_negative at click time, hence the second null
                // check.
                textView6.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        AppMethodBeat.i(78747);
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19579, new Class[]{View.class}, Void.TYPE).isSupported) {
                            // The click is recorded through UbtCollectUtils on both the redirected
                            // path and the normal path.
                            UbtCollectUtils.collectClick(view);
                            AppMethodBeat.o(78747);
                            return;
                        }
                        if (Builder.this.listener_negative != null) {
                            Builder.this.listener_negative.onClick(view);
                        }
                        Builder.this.setDismiss();
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(78747);
                    }
                });
            } else {
                textView6.setVisibility(View.GONE);
            }
            // The close area is always shown and always dismisses, with listener_close optional,
            // so the dialog can be closed even when neither button was configured.
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(78748);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19580, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(78748);
                        return;
                    }
                    if (Builder.this.listener_close != null) {
                        Builder.this.listener_close.onClick(view);
                    }
                    Builder.this.setDismiss();
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(78748);
                }
            });
            AppMethodBeat.o(78750);
        }

        public CommonDialog build() {
            AppMethodBeat.i(78749);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19573, new Class[0], CommonDialog.class);
            if (proxy.isSupported) {
                CommonDialog commonDialog = (CommonDialog) proxy.result;
                AppMethodBeat.o(78749);
                return commonDialog;
            }
            // Inflated with no parent; the window width set below, not the layout root's params,
            // decides the dialog width.
            View inflate = View.inflate(this.context, R.layout.tp_layout_dialog_ip_deposit_remind, null);
            // Each call creates a fresh CommonDialog, so calling build() twice leaves the earlier
            // dialog unreachable through this builder.
            this.dialog = new CommonDialog(this.context, R.style.base_error_code_dialog);
            this.dialog.setCancelable(this.cancelable);
            // Content is set before setData runs, because setData finds its views inside this
            // inflated tree.
            this.dialog.setContentView(inflate);
            Window window = this.dialog.getWindow();
            // This pins the window to the bottom edge, paired with the bottom in/out animation.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_in_out);
            // Must follow the dialog's creation, because setMatchWidth reads this.dialog's window.
            setMatchWidth();
            setData(inflate);
            CommonDialog commonDialog2 = this.dialog;
            AppMethodBeat.o(78749);
            return commonDialog2;
        }

        public CommonDialog getDialog() {
            return this.dialog;
        }

        /**
         * hide() keeps the dialog so that show() can display it again, while setDismiss()
         * dismisses it; both do nothing before build().
         */
        public void hide() {
            AppMethodBeat.i(78754);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19578, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(78754);
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.hide();
            }
            AppMethodBeat.o(78754);
        }

        public Builder setCancelable(boolean z) {
            this.cancelable = z;
            return this;
        }

        public Builder setContent(String str) {
            this.content = str;
            return this;
        }

        public Builder setDesc(String str) {
            this.desc = str;
            return this;
        }

        public void setDismiss() {
            AppMethodBeat.i(78752);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19576, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(78752);
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            AppMethodBeat.o(78752);
        }

        public Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        public void setMatchWidth() {
            AppMethodBeat.i(78751);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19575, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(78751);
                return;
            }
            // "window" is the Context.WINDOW_SERVICE key. The default display's width in pixels,
            // for example 1080 on a 1080-pixel-wide screen, becomes the window width so the dialog
            // spans the screen. This runs only correctly after build(), because this.dialog is
            // dereferenced without a null check.
            Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
            layoutParams.width = defaultDisplay.getWidth();
            this.dialog.getWindow().setAttributes(layoutParams);
            AppMethodBeat.o(78751);
        }

        public Builder setOnCloseClickListener(View.OnClickListener onClickListener) {
            this.listener_close = onClickListener;
            return this;
        }

        public Builder setOnNegativeClickListener(View.OnClickListener onClickListener) {
            this.listener_negative = onClickListener;
            return this;
        }

        public Builder setOnPositiveClickListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            return this;
        }

        public Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        public Builder setTopImageUrl(String str) {
            this.topImageUrl = str;
            return this;
        }

        public void show() {
            AppMethodBeat.i(78753);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19577, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(78753);
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.show();
            }
            AppMethodBeat.o(78753);
        }
    }

    public TPCashBackBottomDialog(Context context) {
        super(context);
    }

    public TPCashBackBottomDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Forwards to Dialog, where z is the cancelable flag and the listener runs when the dialog is
     * cancelled.
     */
    public TPCashBackBottomDialog(Context context, boolean z, DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
    }

    /**
     * Adds nothing to Dialog.onCreate beyond the redirect check and the trace markers.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(78755);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19572, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78755);
            return;
        }
        super.onCreate(bundle);
        AppMethodBeat.o(78755);
    }
}
