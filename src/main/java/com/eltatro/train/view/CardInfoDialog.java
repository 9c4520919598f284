/*
 * Builds a payment-choice dialog: Builder.create() inflates card_info_dialog into a
 * CustomerDialog, adds one row per enabled option (isNewCard first, then isPayPal) and, for a
 * logged-in user, one row per complete saved card. Each row tap dismisses the dialog and reports
 * through OnDailogListener with a type string ("payment_new_card", "payment_paypal" or
 * "payment_exist_card") and, for a card, its model; a card's edit icon opens the edit-card screen
 * instead. The builder's dialog field is shared by setdismiss, show, hide and getDialog, so
 * create() must run before any of them. Every non-constructor method first asks
 * ASMUtils.getInterface for a handler under its key and index; when one is returned, the call goes
 * to that handler and the local body is skipped.
 */
package com.eltatro.train.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.callback.AddPushUserInfoListener;
import com.eltatro.train.callback.OnDailogListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.local.TrainPalLocalEditCardModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

import java.util.ArrayList;

/**
 * 下单选择支付方式 外部弹出框
 *
 */

public class CardInfoDialog extends Dialog {
    public CardInfoDialog(Context context) {
        super(context);
    }

    public CardInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the lookup returns null, the usual Dialog setup in super.onCreate runs; otherwise
        // the handler receives savedInstanceState and super.onCreate is not called here.
        if (ASMUtils.getInterface("fbf7f1eaa5c5fd6e44758523661ba8d8", 1) != null) {//isSupport
            ASMUtils.getInterface("fbf7f1eaa5c5fd6e44758523661ba8d8", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * create() builds a CustomerDialog rather than a CardInfoDialog, and the later show, hide and
     * dismiss calls act on that instance.
     */
    public static class Builder {
        private Context context = null;

        private String data = null;

        private View layout = null;

        /**
         * Null until create() runs; each create() call replaces it, so setdismiss, show and hide
         * act on the most recent dialog.
         */
        private CustomerDialog dialog = null;

        private CircleProgressBar progress = null;

        private String title = null;

        private TextView contentText = null;
        /**
         * Receives every row selection; a null value makes any row tap throw NullPointerException.
         */
        private com.eltatro.train.callback.OnDailogListener onDailogListener;
        private String content = null;
        private TextView cancelBtn = null;
        private TextView okBtn = null;
        private TextView departureCotent = null;
        private LinearLayout rangerLayout = null;
        private LayoutInflater mInflater = null;
        private OnCancelListener onCancelListener;
        /**
         * When true, adds the add-new option row.
         */
        private boolean isNewCard = false;
        /**
         * When true, adds the second option row; the default is always overwritten by the
         * constructor.
         */
        private boolean isPayPal = true;
        //外侧是否能取消
        private boolean cancelable = true;
        /**
         * Held by reference; card clicks read it again by index at tap time, so changing the list
         * after create() changes which model is reported.
         */
        private ArrayList<TrainPalCardInfoModel> trainUkCardDBModels;
        private AddPushUserInfoListener addPushUserInfoListener;

        /**
         * Only stores its arguments; no view is built until create().
         */
        public Builder(Context con,
                       AddPushUserInfoListener listener,
                       OnDailogListener onDailogListener1,
                       boolean isNewCard1,
                       boolean isPayPal1,
                       ArrayList<TrainPalCardInfoModel> trainUkCardDBModels1) {
            this.context = con;
            this.addPushUserInfoListener = listener;
            this.onDailogListener = onDailogListener1;
            isNewCard = isNewCard1;
            isPayPal = isPayPal1;
            this.trainUkCardDBModels = trainUkCardDBModels1;
        }


        public OnCancelListener getOnCancelListener() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 1) != null) {//isSupport
                return (OnCancelListener) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 1).accessFunc(1, new Object[0], this);
            }
            return onCancelListener;
        }

        public void setOnCancelListener(OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 2) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 2).accessFunc(2, new Object[]{onCancelListener}, this);
                return;
            }this.onCancelListener = onCancelListener;
        }

        /**
         * Set the Dialog message from String
         */
        public void setContentText(String message) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 3) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 3).accessFunc(3, new Object[]{message}, this);
                return;
            }data = message;
        }

        public String getContextText() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 4) != null) {//isSupport
                return (String) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 4).accessFunc(4, new Object[0], this);
            }
            return data;
        }

        public void setTitle(String title) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 5) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 5).accessFunc(5, new Object[]{title}, this);
                return;
            }this.title = title;
        }

        public String getTitle() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 6) != null) {//isSupport
                return (String) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 6).accessFunc(6, new Object[0], this);
            }
            return title;
        }

        /**
         * Read only inside create(), so it must be called before create() to affect the dialog.
         */
        public void setCancelable(boolean cancelable1) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 7) != null) {//isSupport
                // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for
                // false.
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 7).accessFunc(7, new Object[]{new Byte(cancelable1 ? (byte) 1 : (byte) 0)}, this);
                return;
            }this.cancelable = cancelable1;
        }

        public void setContent(String content) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 8) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 8).accessFunc(8, new Object[]{content}, this);
                return;
            }
            // The text is always stored; it is rendered as HTML into contentText only when that
            // view exists and content is non-empty, so null or empty input leaves the shown text
            // unchanged.
            this.content = content;
            if (!TextUtils.isEmpty(content) && contentText != null) {
                contentText.setText(Html.fromHtml(content));
            }
        }

        public String getContent() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 9) != null) {//isSupport
                return (String) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 9).accessFunc(9, new Object[0], this);
            }
            return content;
        }

        public View getLayout(int layoutId) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 10) != null) {//isSupport
                return (View) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 10).accessFunc(10, new Object[]{new Integer(layoutId)}, this);
            }
            // Inflated without a parent and stored in layout, replacing any earlier view; create()
            // uses this field as the dialog content.
            layout = LayoutInflater.from(context).inflate(layoutId, null);
            return layout;
        }

        public View getLayout(int layoutId, ViewGroup parent) {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 11) != null) {//isSupport
                return (View) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 11).accessFunc(11, new Object[]{new Integer(layoutId), parent}, this);
            }
            // With a non-null parent, LayoutInflater attaches the new view to parent and returns
            // parent itself, so layout then holds parent rather than the inflated view.
            layout = LayoutInflater.from(context).inflate(layoutId, parent);
            return layout;
        }


        /**
         * Each call inflates a fresh layout and creates a new dialog, replacing the previous ones.
         * Rows are added to dataLayout in a fixed order: option rows first, then saved cards.
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 12) != null) {//isSupport
                return (CustomerDialog) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 12).accessFunc(12, new Object[0], this);
            }layout = getLayout(R.layout.card_info_dialog);
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            // The close icon dismisses without calling onDailogListener, so the caller gets no
            // result.
            ImageView cancelImage = (ImageView) layout.findViewById(R.id.cancelBtn);
            LinearLayout dataLayout = (LinearLayout) layout.findViewById(R.id.dataLayout);
            mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Order matters: with both flags true, index 0 is the add-new label and index 1 the
            // isPayPal label; with only isPayPal true, that label is index 0.
            ArrayList<String> payTypes = new ArrayList<>();
            if (isNewCard)
                payTypes.add(TPI18nUtil.getString(R.string.key_train_payment_add_new));
            if (isPayPal)
                payTypes.add(TPI18nUtil.getString(R.string.key_train_pay_by_pay_pal));
            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("7496b8bc6084ed6585a51a4e863a4f46", 1) != null) {//isSupport
                        ASMUtils.getInterface("7496b8bc6084ed6585a51a4e863a4f46", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    setdismiss();
                }
            });

            for (int i = 0; i < payTypes.size(); i++) {
                View itemView = mInflater.inflate(R.layout.train_uk_payment_info_part, null);
                TextView payTypeText = (TextView) itemView.findViewById(R.id.payTypeText);
                payTypeText.setText(payTypes.get(i));
                // A final copy of i for the click listener, which needs the position at tap time.
                final int payPosition = i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("23c2b209c2868b7967350f314a4897da", 1) != null) {//isSupport
                            ASMUtils.getInterface("23c2b209c2868b7967350f314a4897da", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // The type is recovered by comparing the shown label with the localized
                        // strings, ignoring case. Example: both flags true and row 1 tapped, so
                        // the label equals key_train_pay_by_pay_pal and the result is
                        // payment_paypal. A label matching neither keeps the payment_new_card
                        // default.
                        String paymentType = "payment_new_card";
                        if (payTypes.get(payPosition).equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_payment_add_new))) {
                            paymentType = "payment_new_card";
                        } else if (payTypes.get(payPosition).equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_pay_by_pay_pal))) {
                            paymentType = "payment_paypal";
                        }
                        // The dialog is dismissed before the listener runs, and option rows pass
                        // no card model.
                        setdismiss();
                        onDailogListener.onResultDailogCallback(true,
                                paymentType, null);
                    }
                });
                dataLayout.addView(itemView);
            }

            // Saved cards are listed only for a logged-in user with a non-null, non-empty list;
            // otherwise only option rows appear.
            if (!Login.isLogin() || trainUkCardDBModels == null || trainUkCardDBModels.size() == 0)
                ;
            else {
                //循环添加银行卡列表
                for (int i = 0; i < trainUkCardDBModels.size(); i++) {
                    // Cards that fail the StringUtil.emptyOrNull check on number, expiry month,
                    // expiry year and type get no row, but the loop index still counts them, so
                    // cardIndex stays a position in the full list.
                    if (!StringUtil.emptyOrNull(trainUkCardDBModels.get(i).getCardNum(), trainUkCardDBModels.get(i).getExpiryMonth(),
                            trainUkCardDBModels.get(i).getExpiryYear(), trainUkCardDBModels.get(i).getCardType())) {
                        View itemView = mInflater.inflate(R.layout.train_uk_card_info_part, null);
                        // Type names are compared ignoring case against five known names; any
                        // other type leaves cardImage without one of these logos.
                        ImageView cardImage = (ImageView) itemView.findViewById(R.id.cardImage);
                        TextView cardNumText = (TextView) itemView.findViewById(R.id.cardNumText);
                        TextView dateText = (TextView) itemView.findViewById(R.id.dateText);
                        ImageView iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
                        //设置不同银行的logo
                        if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("VISA")) {
                            cardImage.setBackgroundResource(R.drawable.ico_visa);
                        } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("AMEX")) {
                            cardImage.setBackgroundResource(R.drawable.ico_amex);
                        } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("DINERS")) {
                            cardImage.setBackgroundResource(R.drawable.ico_diners);
                        } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("MAESTRO")) {
                            cardImage.setBackgroundResource(R.drawable.ico_maestro);
                        } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("MASTERCARD")) {
                            cardImage.setBackgroundResource(R.drawable.ico_master);
                        }
                        //隐藏卡号
                        cardNumText.setText(CoreUtil.getHideBankInfo(trainUkCardDBModels.get(i).getCardNum()));
                        // The expiry line is the localized label, a space, then month and year
                        // joined by a slash: month M and year Y give the label followed by M/Y.
                        dateText.setText(TPI18nUtil.getString(R.string.key_train_space_expiry_blank) + " "
                                + trainUkCardDBModels.get(i).getExpiryMonth() + "/" + trainUkCardDBModels.get(i).getExpiryYear());
                        // Final copy of i, used to index trainUkCardDBModels when the row is
                        // tapped.
                        final int cardIndex = i;
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ASMUtils.getInterface("8bddca62671a800b51e45dea876aac4a", 1) != null) {//isSupport
                                    ASMUtils.getInterface("8bddca62671a800b51e45dea876aac4a", 1).accessFunc(1, new Object[]{v}, this);
                                    return;
                                }
                                // Unlike the option rows, the listener is called before
                                // dismissing, and it receives the card model itself with
                                // payment_exist_card.
                                onDailogListener.onResultDailogCallback(true, "payment_exist_card", trainUkCardDBModels.get(cardIndex));
                                setdismiss();
                            }
                        });
                        // The edit icon has its own click listener, so tapping it runs this
                        // handler and not the row's selection handler.
                        iv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ASMUtils.getInterface("4b2207efb025213582d7b8730ab48341", 1) != null) {//isSupport
                                    ASMUtils.getInterface("4b2207efb025213582d7b8730ab48341", 1).accessFunc(1, new Object[]{v}, this);
                                    return;
                                }
                                // Dismisses without calling onDailogListener, then opens the edit
                                // screen with the tapped card and source 3.
                                setdismiss();
                                TrainPalLocalEditCardModel editCardModel = new TrainPalLocalEditCardModel();
                                editCardModel.setSource(3);
                                editCardModel.setCardInfoModel(trainUkCardDBModels.get(cardIndex));
                                // context is cast to Activity here, so the builder needs an
                                // Activity context or this tap throws ClassCastException.
                                ActivityPalHelper.showEditCardActivity((Activity) context, editCardModel);
                            }
                        });
                        // Card rows are appended after the option rows, so cards appear below
                        // them.
                        dataLayout.addView(itemView);
                    }
                }
            }
            // Applies the setCancelable value as it stands when create() runs.
            dialog.setCancelable(cancelable);

            // The layout field filled by getLayout above becomes the content, and
            // DialogUtils.setMatchWidth is applied only after the content is set.
            dialog.setContentView(layout);
            dialog.getWindow();
            DialogUtils.setMatchWidth(context, dialog);
            return dialog;
        }

        /**
         * Requires create() first; before it, dialog is null and this throws NullPointerException.
         * Every row handler calls it.
         */
        public void setdismiss() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 13) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 13).accessFunc(13, new Object[0], this);
                return;
            }dialog.dismiss();
        }

        /**
         * Returns null before create().
         */
        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 14) != null) {//isSupport
                return (CustomerDialog) ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 14).accessFunc(14, new Object[0], this);
            }
            return dialog;
        }

        /**
         * Requires create() first, like setdismiss.
         */
        public void show() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 15) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 15).accessFunc(15, new Object[0], this);
                return;
            }dialog.show();
        }

        /**
         * Hides the window without dismissing it, so a later show() can display the same dialog
         * again.
         */
        public void hide() {
            if (ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 16) != null) {//isSupport
                ASMUtils.getInterface("33b6c4574eb0f6c430e5c02ba0534e3e", 16).accessFunc(16, new Object[0], this);
                return;
            }dialog.hide();
        }

    }

}
