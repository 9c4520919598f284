/*
 * Builds and shows a bottom-anchored dialog for sharing a coupon code through six share targets
 * plus a cancel button. The nested Builder collects title, cancelability, a cancel listener, the
 * code and the price through its setters, then create() inflates the layout, fills the price
 * message, wires every button to the Builder itself, and returns a CustomerDialog. The outer class
 * is not what create() returns. onClick records the tapped control with ServiceInfoUtil and hands
 * a URL built from the code to ShareHelper. Setters must run before create(), and matchWidth,
 * show, hide, setdismiss and getDialog only work after it.
 */
package com.eltatro.train.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

/**
 * 优惠券弹框
 */

public class CouponShareDialog extends Dialog {

    /**
     * Both constructors pass straight through to Dialog.
     */
    public CouponShareDialog(Context context) {
        super(context);
    }

    public CouponShareDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * If ASMUtils.getInterface returns a handler for this key and index, the call goes to its
     * accessFunc and super.onCreate is skipped. Every Builder method below starts with the same
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ceaaa025d4d60bd7752ebf20bb733c12", 1) != null) {
            ASMUtils.getInterface("ceaaa025d4d60bd7752ebf20bb733c12", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Setters fill the plain fields, and create() fills the view fields. The dialog field stays
     * null until create() runs.
     */
    public static class Builder implements View.OnClickListener {
        private View layout = null;
        private CustomerDialog dialog = null;
        private String title = null;
        private TextView contentText = null;
        private String content = null;
        private LayoutInflater mInflater = null;
        private Context context = null;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener onCancelListener;
        private ShareHelper shareHelper;
        private LinearLayout layout_whatsapp;
        private LinearLayout layout_messenger;
        private LinearLayout layout_message;
        private LinearLayout layout_facebook;
        private LinearLayout layout_instagram;
        private LinearLayout layout_twitter;

        private TextView tv_cancel;
        private TextView tv_title;
        private TextView tv_message;
        /**
         * Defaults stay in place until setData is called: an empty code in the share URL and a
         * price of 0 in the message.
         */
        private String code = "";
        private int price = 0;

        /**
         * The context must be an Activity, or the cast throws ClassCastException. One ShareHelper
         * is kept for the life of the builder.
         */
        public Builder(Context context) {
            this.context = context;
            shareHelper = new ShareHelper((Activity) context);
        }

        /**
         * price is read only in create(), so it must be set before that call. code is read on each
         * click, so a later call still changes what is shared.
         */
        public void setData(String code, int price) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 1) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 1).accessFunc(1, new Object[]{code, new Integer(price)}, this);
                return;
            }
            this.code = code;
            this.price = price;
        }

        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 2) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 2).accessFunc(2, new Object[]{onCancelListener}, this);
                return;
            }
            this.onCancelListener = onCancelListener;
        }

        public void setTitle(String title) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 3) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 3).accessFunc(3, new Object[]{title}, this);
                return;
            }
            this.title = title;
        }

        public void setCancelable(boolean cancelable) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 4) != null) {
                // When the call is forwarded, the boolean is passed as a Byte, 1 for true and 0
                // for false.
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 4).accessFunc(4, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
                return;
            }
            this.cancelable = cancelable;
        }

        /**
         * The text is stored either way. It is rendered as HTML only when it is non-empty and
         * contentText has been set.
         */
        public void setContent(String c) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 5) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 5).accessFunc(5, new Object[]{c}, this);
                return;
            }
            this.content = c;
            if (!TextUtils.isEmpty(content) && contentText != null) {
                contentText.setText(Html.fromHtml(content));
            }
        }

        /**
         * Inflates with no parent and replaces the layout field, so the last inflated view is the
         * one create() binds.
         */
        public View getLayout(int resId) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 6) != null) {
                return (View) ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 6).accessFunc(6, new Object[]{resId}, this);
            }
            layout = LayoutInflater.from(context).inflate(resId, null);
            return layout;
        }

        /**
         * Each call inflates a fresh layout and replaces the dialog field. Earlier references from
         * getDialog then point to a dialog this builder no longer controls.
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 7) != null) {
                return (CustomerDialog) ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 7).accessFunc(7, new Object[0], this);
            }
            layout = getLayout(R.layout.dialog_coupon_share);
            dialog = new CustomerDialog(context, R.style.Base_Dialog);

            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tv_title = (TextView) layout.findViewById(R.id.tv_title);
            // A null title leaves whatever text the layout defines.
            if (title != null) {
                tv_title.setText(title);
            }
            tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
            tv_message = (TextView) layout.findViewById(R.id.tv_message);
            layout_facebook = (LinearLayout) layout.findViewById(R.id.layout_facebook);
            layout_instagram = (LinearLayout) layout.findViewById(R.id.layout_instagram);
            layout_twitter = (LinearLayout) layout.findViewById(R.id.layout_twitter);
            layout_whatsapp = (LinearLayout) layout.findViewById(R.id.layout_whatsapp);
            layout_messenger = (LinearLayout) layout.findViewById(R.id.layout_messenger);
            layout_message = (LinearLayout) layout.findViewById(R.id.layout_message);

            // These are applied before setContentView. A null listener simply leaves the dialog
            // with no cancel callback.
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            //设置窗口从下方弹出来
            window.setGravity(Gravity.BOTTOM);
            //设置窗口显示和消失的动画
            window.setWindowAnimations(R.style.upOrDownAn);
            // The price goes through StringUtil.doubleWeiPriceUK and is wrapped in a font tag.
            // Html.fromHtml then turns it into a coloured span after the localized hint.
            String show_message = TPI18nUtil.getString(R.string.key_train_with_your_code_hint)+" <font color=#FF6913>"
                    + StringUtil.doubleWeiPriceUK(price) + "</font> !" ;

            tv_message.setText(Html.fromHtml(show_message));
            tv_cancel.setOnClickListener(this);
            layout_facebook.setOnClickListener(this);
            layout_instagram.setOnClickListener(this);
            layout_twitter.setOnClickListener(this);
            layout_whatsapp.setOnClickListener(this);
            layout_messenger.setOnClickListener(this);
            layout_message.setOnClickListener(this);

            return dialog;
        }

        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 8) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 8).accessFunc(8, new Object[]{view}, this);
                return;
            }

            // Content and URL are rebuilt on every click, cancel included, so they always reflect
            // the current code.
            String content = TPI18nUtil.getString(R.string.key_train_xliff_to_voucher_share_1s_2s,StringUtil.doubleWeiPriceUK(5.0),code);
            // For code "AB12" this gives "?code=AB12&time=" followed by the milliseconds
            // MyDateUtils returns for the fixed date string.
            String query = "?code=" + code + "&time=" + MyDateUtils.getMillsByDateStr("2018-09-30 23:59:59");

            String url = "http://m.shop.example/html5/coupon/" + query;

            // Every branch logs the control name first and then acts. A view id not listed here
            // does nothing.
            switch (view.getId()) {
                case R.id.tv_cancel:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "tv_cancel");
                    // The isShowing check avoids dismissing a dialog that is already gone or never
                    // shown.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    break;
                case R.id.layout_facebook:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_facebook");
                    shareHelper.facebookShare(url);
                    break;
                case R.id.layout_instagram:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_instagram");
                    shareHelper.instagramShareToContact("", url);
                    break;
                case R.id.layout_twitter:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_twitter");
                    shareHelper.twitterShare("", url);
                    break;
                case R.id.layout_whatsapp:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_whatsapp");
                    shareHelper.whatsAppShare("", url);
                    break;
                case R.id.layout_messenger:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_messenger");
                    shareHelper.facebookShareToMessenger("", url);
                    break;
                case R.id.layout_message:
                    ServiceInfoUtil.pushActionControl("CouponShareDialog", "layout_message");
                    // Only the message branch passes the localized content text. The other targets
                    // get an empty text, or just the URL.
                    shareHelper.sendMessage(content, url);
                    break;
            }
        }

        /**
         * Must follow create(), since dialog is dereferenced directly. It sets the window width to
         * the default display's full pixel width.
         */
        public void matchWidth() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 9) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 9).accessFunc(9, new Object[0], this);
                return;
            }
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
            params.width = display.getWidth(); // 宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(params);// 设置生效
        }

        /**
         * Like show and hide, this needs create() first, or dialog is null.
         */
        public void setdismiss() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 10) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 10).accessFunc(10, new Object[0], this);
                return;
            }
            this.dialog.dismiss();
        }

        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 11) != null) {
                return (CustomerDialog) ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 11).accessFunc(11, new Object[0], this);
            }
            return dialog;
        }

        public void show() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 12) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 12).accessFunc(12, new Object[0], this);
                return;
            }
            this.dialog.show();
        }

        /**
         * Dialog.hide only makes the window invisible without dismissing it, so a later show() can
         * bring back the same dialog.
         */
        public void hide() {
            if (ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 13) != null) {
                ASMUtils.getInterface("2edd57e6e68e58887bf548b7acf337e3", 13).accessFunc(13, new Object[0], this);
                return;
            }
            this.dialog.hide();
        }
    }
}
