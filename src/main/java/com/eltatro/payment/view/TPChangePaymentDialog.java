/*
 * Shows a bottom payment chooser listing saved cards, an add-new-card row and a PayPal row. The
 * nested Builder collects options through its setters, and build inflates the layout, hides or
 * shows the two fixed rows and fills the card list through setCardLayout. build returns a
 * CustomerDialog, not an instance of the outer class. Setters must be called before build, because
 * their fields are read only during build. setDismiss, show, hide and getDialog rely on the dialog
 * field, which only build assigns. Row clicks dismiss the dialog and either report the choice to
 * OnChangePaymentDialogListener or open the edit-card screen.
 */
package com.eltatro.payment.view;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.callback.OnChangePaymentDialogListener;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.local.TrainPalLocalEditCardModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

import java.util.ArrayList;

/**
 * A plain Dialog subclass, because the Builder below creates its own CustomerDialog and never uses
 * this class.
 */
public class TPChangePaymentDialog extends Dialog {
    public TPChangePaymentDialog(Context context) {
        super(context);
    }

    public TPChangePaymentDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If ASMUtils returns a handler for index 1, it receives the saved state and this
        // instance, and super.onCreate is then not called here.
        if (ASMUtils.getInterface("4bfaeac4cf52cc41fa63ea82fb5b50b9", 1) != null) {
            ASMUtils.getInterface("4bfaeac4cf52cc41fa63ea82fb5b50b9", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds chooser options until build. setOnCancelListener returns void, so it cannot be part of
     * a setter chain.
     */
    public static class Builder {
        private DialogInterface.OnCancelListener onCancelListener;
        private LayoutInflater mInflater = null;
        /**
         * By default the add-new-card row is hidden and the PayPal row is shown.
         */
        private boolean isShowNewCard = false;
        private boolean isShowPaypal = true;
        private ArrayList<TrainPalCardInfoModel> trainUkCardDBModels;
        private LinearLayout layoutBankCard;
        private TrainPalCardInfoModel trainPalCardInfoModel;
        private Context context = null;
        /**
         * Stays null until build runs, and every method that shows, hides or dismisses the dialog
         * dereferences it.
         */
        private CustomerDialog dialog = null;
        private OnChangePaymentDialogListener onChangePaymentDialogListener;
        /**
         * Passed to dialog.setCancelable in build and defaults to true.
         */
        private boolean canceLable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 1) != null) {
                return (DialogInterface.OnCancelListener) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 1).accessFunc(1, new Object[0], this);
            }
            return onCancelListener;
        }

        public Builder setOnCancelable(boolean canceLable) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 2) != null) {
                // The boolean is passed to the handler as a Byte, 1 for true and 0 for false,
                // which is the same packing the other boolean setters use.
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 2).accessFunc(2, new Object[]{new Byte(canceLable ? (byte) 1 : (byte) 0)}, this);
            }
            this.canceLable = canceLable;
            return this;
        }

        public void setOnCancelListener(
                final DialogInterface.OnCancelListener onCancelListener) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 3) != null) {
                ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 3).accessFunc(3, new Object[]{onCancelListener}, this);
                return;
            }
            // Read only in build, so a listener set after build never reaches the dialog.
            this.onCancelListener = onCancelListener;
        }

        public Builder setOnChangePaymentDialogListener(OnChangePaymentDialogListener onChangePaymentDialogListener) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 4) != null) {
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 4).accessFunc(4, new Object[]{onChangePaymentDialogListener}, this);
            }
            this.onChangePaymentDialogListener = onChangePaymentDialogListener;
            return this;
        }

        public Builder setIsShowNewCard(boolean isShowNewCard) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 5) != null) {
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 5).accessFunc(5, new Object[]{new Byte(isShowNewCard ? (byte) 1 : (byte) 0)}, this);
            }
            this.isShowNewCard = isShowNewCard;
            return this;
        }

        public Builder setIsShowPaypal(boolean isShowPaypal) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 6) != null) {
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 6).accessFunc(6, new Object[]{new Byte(isShowPaypal ? (byte) 1 : (byte) 0)}, this);
            }
            this.isShowPaypal = isShowPaypal;
            return this;
        }

        public Builder setDBCardList(ArrayList<TrainPalCardInfoModel> trainUkCardDBModels) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 7) != null) {
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 7).accessFunc(7, new Object[]{trainUkCardDBModels}, this);
            }
            // The list reference is stored, not copied. Click handlers read it again by index when
            // tapped, so changing it after build changes which card is reported or edited.
            this.trainUkCardDBModels = trainUkCardDBModels;
            return this;
        }

        public Builder setSelectBankcard(TrainPalCardInfoModel trainPalCardInfoModel) {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 8) != null) {
                return (Builder) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 8).accessFunc(8, new Object[]{trainPalCardInfoModel}, this);
            }
            this.trainPalCardInfoModel = trainPalCardInfoModel;
            return this;
        }

        public CustomerDialog build() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 9) != null) {
                return (CustomerDialog) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 9).accessFunc(9, new Object[0], this);
            }
            // mInflater must be assigned here, before setCardLayout, because that method inflates
            // every card row with it.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_change_payment_dialog, null);
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            RelativeLayout layoutNewCard = (RelativeLayout) layout.findViewById(R.id.layout_add_new_card);
            // layoutBankCard is kept as a field so that setCardLayout can fill it. If the view
            // were not found, setCardLayout would return without adding rows.
            layoutBankCard = (LinearLayout) layout.findViewById(R.id.layout_bank_card);
            RelativeLayout layoutPaypal = (RelativeLayout) layout.findViewById(R.id.layout_paypal);

            layoutNewCard.setVisibility(isShowNewCard ? View.VISIBLE : View.GONE);
            layoutPaypal.setVisibility(isShowPaypal ? View.VISIBLE : View.GONE);

            // The dialog is dismissed first and only then is the listener told, so a listener that
            // opens a new screen does so with the chooser already gone.
            layoutNewCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ASMUtils.getInterface("25bd6747cd61e056f111e2d7f849b1fc", 1) != null) {
                        ASMUtils.getInterface("25bd6747cd61e056f111e2d7f849b1fc", 1).accessFunc(1, new Object[]{view}, this);
                        return;
                    }
                    setDismiss();
                    onChangePaymentDialogListener.onClickPayByNewCard();
                }
            });

            layoutPaypal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ASMUtils.getInterface("f4d7925c8b6ce911bc4c51e7995dab5c", 1) != null) {
                        ASMUtils.getInterface("f4d7925c8b6ce911bc4c51e7995dab5c", 1).accessFunc(1, new Object[]{view}, this);
                        return;
                    }
                    setDismiss();
                    onChangePaymentDialogListener.onClickPayByPaypal();
                }
            });

            // setCardLayout must run after layoutBankCard and mInflater are set above, and before
            // setContentView, so that the rows are in place when the dialog first draws.
            setCardLayout();
            dialog.setCancelable(canceLable);
            // A null listener is passed through as is.
            dialog.setOnCancelListener(onCancelListener);
            dialog.setContentView(layout);
            DialogUtils.setMatchWidth(context, dialog);
            return dialog;
        }

        /**
         * Adds one row per saved card with complete data. The loop counter, not the row count,
         * becomes the reported index: for a list of three cards where the second lacks a card
         * type, two rows appear and tapping the last one reports index 2.
         */
        private void setCardLayout() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 10) != null) {
                ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 10).accessFunc(10, new Object[0], this);
                return;
            }
            if (layoutBankCard == null) return;

            // Clearing first means a repeated call rebuilds the list instead of appending
            // duplicate rows.
            layoutBankCard.removeAllViews();

            // A null or empty list leaves the card area empty, and the add-new-card and PayPal
            // rows still show.
            if (trainUkCardDBModels == null || trainUkCardDBModels.size() == 0) return;

            for (int i = 0; i < trainUkCardDBModels.size(); i++) {
                final TrainPalCardInfoModel infoModel = trainUkCardDBModels.get(i);
                // cards with incomplete data are not listed
                if (StringUtil.emptyOrNull(infoModel.getCardNum(), infoModel.getExpiryMonth(),
                        infoModel.getExpiryYear(), infoModel.getCardType()))
                    continue;

                View view = mInflater.inflate(R.layout.dialog_change_payment_item, null);
                ImageView cardImage = (ImageView) view.findViewById(R.id.cardImage);
                TextView cardNumText = (TextView) view.findViewById(R.id.cardNumText);
                TextView dateText = (TextView) view.findViewById(R.id.dateText);
                ImageView iv_edit = (ImageView) view.findViewById(R.id.iv_edit);
                ImageView iv_selected = (ImageView) view.findViewById(R.id.iv_selected);

                // Card types are matched ignoring case, so "visa" and "VISA" both get the Visa
                // icon. A type outside these five leaves the image with no background set here.
                if (infoModel.getCardType().equalsIgnoreCase("VISA")) {
                    cardImage.setBackgroundResource(R.drawable.ico_visa);
                } else if (infoModel.getCardType().equalsIgnoreCase("AMEX")) {
                    cardImage.setBackgroundResource(R.drawable.ico_amex);
                } else if (infoModel.getCardType().equalsIgnoreCase("DINERS")) {
                    cardImage.setBackgroundResource(R.drawable.ico_diners);
                } else if (infoModel.getCardType().equalsIgnoreCase("MAESTRO")) {
                    cardImage.setBackgroundResource(R.drawable.ico_maestro);
                } else if (infoModel.getCardType().equalsIgnoreCase("MASTERCARD")) {
                    cardImage.setBackgroundResource(R.drawable.ico_master);
                }

                // The number is passed through CoreUtil.getHideBankInfo before display, so the raw
                // card number is not put in the text view here.
                cardNumText.setText(CoreUtil.getHideBankInfo(infoModel.getCardNum()));
                // The expiry line is the localized label, a space, then month and year joined by
                // "/", using the stored strings without reformatting.
                dateText.setText(TPI18nUtil.getString(R.string.key_train_space_expiry_blank) + " " + infoModel.getExpiryMonth() + "/" + infoModel.getExpiryYear());

                // The tick comes from each card's own isSelected flag.
                iv_selected.setVisibility(infoModel.isSelected ? View.VISIBLE : View.GONE);

                // A final copy of i lets each click handler capture its own row's position in the
                // list.
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ASMUtils.getInterface("fd4725f8953e23edde5c1346f82bcbc5", 1) != null) {
                            ASMUtils.getInterface("fd4725f8953e23edde5c1346f82bcbc5", 1).accessFunc(1, new Object[]{view}, this);
                            return;
                        }
                        // Unlike the other rows, this one calls the listener before dismissing.
                        onChangePaymentDialogListener.onChangePaymentCard(index, trainUkCardDBModels.get(index));
                        setDismiss();
                    }
                });

                iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("9e452646c7dae968b1b5a8d0aa21327c", 1) != null) {
                            ASMUtils.getInterface("9e452646c7dae968b1b5a8d0aa21327c", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        setDismiss();
                        TrainPalLocalEditCardModel trainPalLocalEditCardModel = new TrainPalLocalEditCardModel();
                        trainPalLocalEditCardModel.setSource(3);
                        trainPalLocalEditCardModel.setCardInfoModel(trainUkCardDBModels.get(index));
                        // context must be an Activity for this cast, so the Builder has to be
                        // created with one whenever the edit icon can be tapped.
                        ActivityPalHelper.showEditCardActivity((Activity) context, trainPalLocalEditCardModel);
                    }
                });

                layoutBankCard.addView(view);
            }
        }

        /**
         * Calling this before build fails, because the dialog field is still null.
         */
        public void setDismiss() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 11) != null) {
                ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 11).accessFunc(11, new Object[0], this);
                return;
            }
            dialog.dismiss();
        }

        /**
         * Returns null before build, and afterwards returns the same CustomerDialog instance that
         * build returned.
         */
        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 12) != null) {
                return (CustomerDialog) ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 12).accessFunc(12, new Object[0], this);
            }
            return dialog;
        }

        /**
         * Shows the dialog that build created, so build must be called first.
         */
        public void show() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 13) != null) {
                ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 13).accessFunc(13, new Object[0], this);
                return;
            }
            dialog.show();
        }

        public void hide() {
            if (ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 14) != null) {
                ASMUtils.getInterface("2fafa99c0b5b034d1052b80e59b1285e", 14).accessFunc(14, new Object[0], this);
                return;
            }
            // hide keeps the dialog instance for a later show, while setDismiss dismisses it.
            dialog.hide();
        }
    }
}
