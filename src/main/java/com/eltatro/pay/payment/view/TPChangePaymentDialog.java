/*
 * Builds a translucent CustomerDialog that lists saved bank cards, with an optional new-card row,
 * and forwards the user's choice to an OnChangePaymentDialogListener. Callers chain the Builder
 * setters and then call build. build inflates the layout, wires the row clicks, fills the card
 * rows through setCardLayout and applies the cancel settings. show, hide and setDismiss then act
 * on the dialog that build stored. On the normal path each tap handler dismisses the dialog. The
 * card and edit handlers read the card list and the listener from the Builder when the tap
 * happens, not when the dialog is built.
 */
package com.eltatro.pay.payment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.pay.payment.callback.OnChangePaymentDialogListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;

/**
 * A Dialog subclass whose only override is onCreate; the Builder below returns a CustomerDialog
 * and never constructs this class.
 */
public class TPChangePaymentDialog extends Dialog{
    /**
     * Passed to each PatchProxy.proxy check in this class; when a check reports isSupported, the
     * method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPChangePaymentDialog(Context context) {
        super(context);
    }

    public TPChangePaymentDialog(Context context, int theme) {
        super(context, theme);
    }

    public TPChangePaymentDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(77579);
        // When the patch check claims the call, super.onCreate is skipped, but the AppMethodBeat.o
        // pair is still closed before returning, as on every exit in this file.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15989, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77579);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(77579);
    }


    /**
     * Collects options through chained setters and owns the dialog after build. Most fields are
     * read once inside build, so they must be set first. The listener and the card list are read
     * again when rows are tapped.
     */
    public static class Builder{
        private TrainPalCardInfoModel trainPalCardInfoModel;
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context = null;
        /**
         * Assigned in build and used by setCardLayout to inflate each row, so setCardLayout cannot
         * do its work before build has run.
         */
        private LayoutInflater mInflater= null;
        /**
         * Null until build; setDismiss, show and hide dereference it without a check, so they must
         * only be called after build.
         */
        private CustomerDialog dialog = null;
        private LinearLayout layoutBankCard;
        /**
         * Read by setCardLayout to create the rows, and indexed again by the row and edit handlers
         * at tap time.
         */
        private ArrayList<TrainPalCardInfoModel> trainUkCardDBModels;
        private DialogInterface.OnCancelListener onCancelListener;
        private boolean isShowNewCard = false;
        private boolean isShowPaypal = true;
        private boolean canceLable = true;
        private OnChangePaymentDialogListener onChangePaymentDialogListener;
        public Builder setSelectBankcard(TrainPalCardInfoModel trainPalCardInfoModel) {
            this.trainPalCardInfoModel = trainPalCardInfoModel;
            return this;
        }
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDBCardList(ArrayList<TrainPalCardInfoModel> cardList){
            this.trainUkCardDBModels=cardList;
            return this;
        }

        public Builder setOnCancelable(boolean isCancelable){
            this.canceLable = isCancelable;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit inside a chain. It must be
         * called before build, which copies the listener into the dialog once.
         */
        public void setOnCancelListener(
                android.content.DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
        }

        public Builder setIsShowNewCard(boolean isShowNewCard){
            this.isShowNewCard = isShowNewCard;
            return this;
        }

        public Builder setIsShowPaypal(boolean isShowPaypal){
            this.isShowPaypal = isShowPaypal;
            return this;
        }
        public Builder setOnChangePaymentDialogListener(OnChangePaymentDialogListener onChangePaymentDialogListener){
            this.onChangePaymentDialogListener = onChangePaymentDialogListener;
            return this;
        }
        public CustomerDialog build() {
            AppMethodBeat.i(77574);
            // A supported patch supplies the whole dialog, and the inflation and wiring below are
            // skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15990, new Class[0], CustomerDialog.class);
            if (proxyResult.isSupported){
                CustomerDialog patchedDialog = (CustomerDialog) proxyResult.result;
                AppMethodBeat.o(77574);
                return patchedDialog;
            }
            // This inflater is kept for setCardLayout, while the root layout itself is inflated
            // through LayoutInflater.from.
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.view_tp_change_payment, null);
            dialog = new CustomerDialog(context, R.style.pp_bottom_translucent);

            RelativeLayout layoutNewCard = (RelativeLayout) layout.findViewById(R.id.layout_new_card);
            layoutBankCard = (LinearLayout) layout.findViewById(R.id.layout_bank_card);
            RelativeLayout layoutPaypal = (RelativeLayout) layout.findViewById(R.id.layout_paypal);

            // The new-card row is visible only after setIsShowNewCard(true); the PayPal row is set
            // to GONE on every build.
            layoutNewCard.setVisibility(isShowNewCard ? View.VISIBLE : View.GONE);
            layoutPaypal.setVisibility(View.GONE);


            layoutNewCard.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View paramView) {
                    AppMethodBeat.i(77570);
                    if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 15995, new Class[]{View.class}, Void.TYPE).isSupported){
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77570);
                        return;

                    }
                    // Dismisses first and then notifies the listener.
                    // onChangePaymentDialogListener must be set before the user taps, because it
                    // is called without a null check.
                    setDismiss();
                    onChangePaymentDialogListener.onClickPayByNewCard();
                    UbtCollectUtils.collectClick(paramView);
                    AppMethodBeat.o(77570);
                }
            });
            layoutPaypal.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View paramView) {
                    AppMethodBeat.i(77571);
                    if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 15996, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77571);
                        return;
                    }
                    // Same order as the new-card handler: dismiss, then the PayPal callback on the
                    // listener.
                    setDismiss();
                    onChangePaymentDialogListener.onClickPayByPaypal();
                    UbtCollectUtils.collectClick(paramView);
                    AppMethodBeat.o(77571);
                }
            });
            // Runs only after layoutBankCard has been found and mInflater assigned, both of which
            // setCardLayout depends on.
            setCardLayout();

            // Cancelability and the cancel listener are applied before the content view is set,
            // and both come from the setter values at this moment.
            dialog.setCancelable(canceLable);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setContentView(layout);
            DialogUtils.setMatchWidthWithPadding(context,dialog);
            AppMethodBeat.o(77574);
            return dialog;
        }
        public void setDismiss(){
            AppMethodBeat.i(77576);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15992, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77576);
                return;
            }
            dialog.dismiss();
            AppMethodBeat.o(77576);
        }
        public void show(){
            AppMethodBeat.i(77577);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15993, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77577);
                return;
            }
            dialog.show();
            AppMethodBeat.o(77577);
        }

        public void hide(){
            AppMethodBeat.i(77578);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15994, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77578);
                return;
            }
            dialog.hide();
            AppMethodBeat.o(77578);
        }

        /**
         * Returns null until build has run.
         */
        public CustomerDialog getDialog(){
            return dialog;
        }

        public android.content.DialogInterface.OnCancelListener getOnCancelListener(){
            return onCancelListener;
        }
        /**
         * Rebuilds the card list inside layoutBankCard, one inflated item_tp_payment_bank_card row
         * per card, in list order. A missing container or a null or empty list leaves no rows. For
         * a list of three cards, rows are added holding captured indexes 0, 1 and 2.
         */
        private void setCardLayout() {
            AppMethodBeat.i(77575);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15991, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77575);
                return;
            }
            if (layoutBankCard == null) {
                AppMethodBeat.o(77575);
                return;
            }
            // Clearing happens before the empty-list check, so calling this again never duplicates
            // rows, and an empty list removes the rows from an earlier run.
            layoutBankCard.removeAllViews();
            if (null == (trainUkCardDBModels) || trainUkCardDBModels.size() == 0) {
                AppMethodBeat.o(77575);
                return;
            }
            for (int i = 0; i < trainUkCardDBModels.size(); i++) {
                final TrainPalCardInfoModel temp = trainUkCardDBModels.get(i);
                View view = mInflater.inflate(R.layout.item_tp_payment_bank_card, null);
                // A final copy of the loop index, so each row's handlers report their own position
                // rather than the loop's last value.
                final int j = i;
                ImageView imgCardType = (ImageView) view.findViewById(R.id.img_pay_card_type);
                TextView txtCardNumber = (TextView) view.findViewById(R.id.txt_pay_card_number);
                TextView txtExpiryDate = (TextView) view.findViewById(R.id.txt_expiry_date);
                ImageView imgEdit = (ImageView) view.findViewById(R.id.img_edit_card);
                ImageView imgSelected = (ImageView) view.findViewById(R.id.img_selected);

                // Card types are matched ignoring case, so "visa" and "VISA" get the same icon. A
                // type outside these five leaves the icon with no background. getCardType must not
                // return null here.
                if (temp.getCardType().equalsIgnoreCase("VISA")) {
                    imgCardType.setBackgroundResource(R.drawable.ic_train_uk_visa);
                } else if (temp.getCardType().equalsIgnoreCase("AMEX")) {
                    imgCardType.setBackgroundResource(R.drawable.ic_train_uk_american_express);
                } else if (temp.getCardType().equalsIgnoreCase("DINERS")) {
                    imgCardType.setBackgroundResource(R.drawable.ic_train_uk_diners_club);
                } else if (temp.getCardType().equalsIgnoreCase("MAESTRO")) {
                    imgCardType.setBackgroundResource(R.drawable.ic_train_uk_maestro);
                } else if (temp.getCardType().equalsIgnoreCase("MASTERCARD")) {
                    imgCardType.setBackgroundResource(R.drawable.ic_train_uk_mastercard);
                }
                txtCardNumber.setText(CoreUtil.getHideBankInfo(temp.getCardNum()));
                // Shown as the localized prefix, a space, the expiry month, a slash and then the
                // expiry year, joined as plain strings.
                txtExpiryDate.setText(TPI18nUtil.getString(R.string.key_train_payment_expire_on_pre_text) + " "
                        + temp.getExpiryMonth() + "/"
                        + temp.getExpiryYear());


                // Only cards whose isSelected flag is true show the check mark; every other row
                // hides it.
                if(temp.isSelected){
                    imgSelected.setVisibility(View.VISIBLE);
                }else{
                    imgSelected.setVisibility(View.GONE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View paramView) {
                        AppMethodBeat.i(77572);
                        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 15997, new Class[]{View.class}, Void.TYPE).isSupported){
                            UbtCollectUtils.collectClick(paramView);
                            AppMethodBeat.o(77572);
                            return;
                        }
                        // Passes the row index and the card at that index in the current list.
                        // Unlike the other handlers, it notifies the listener before dismissing.
                        onChangePaymentDialogListener.onChangePaymentCard(j,trainUkCardDBModels.get(j));
                        setDismiss();
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77572);
                    }
                });

                imgEdit.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View paramView) {
                        AppMethodBeat.i(77573);
                        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 15998, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(paramView);
                            AppMethodBeat.o(77573);
                            return;
                        }
                        setDismiss();
                        // The edit model carries source 3 and the tapped card, again taken from
                        // the list at tap time.
                        TrainPalLocalEditCardModel editCardModel = new TrainPalLocalEditCardModel();
                        editCardModel.setSource(3);
                        editCardModel.setCardInfoModel(trainUkCardDBModels.get(j));
                        // Casts the Builder's context to Activity, so the Builder must be created
                        // with an Activity for the edit tap to work.
                        ActivityPalHelper.showEditCardActivity((Activity) context, editCardModel);
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77573);
                    }
                });

                layoutBankCard.addView(view);
            }
            AppMethodBeat.o(77575);
        }

    }


}
