/*
 * Builds and controls a payment-method picker dialog. Builder.create inflates the card dialog
 * layout into a CustomerDialog and adds one row per enabled option (new card, PayPal). When the
 * user is logged in, it also adds one row per saved card whose details are complete. A row click
 * dismisses the dialog and reports a type string through OnDailogListener, with saved-card rows
 * also passing their TrainPalCardInfoModel, while a card's edit icon opens the edit-card screen
 * instead. Apart from constructors and plain accessors, methods first ask PatchProxy.proxy whether
 * to return a replacement result, and bracket their work with AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.callback.AddPushUserInfoListener;
import com.eltatro.base.model.callback.OnDailogListener;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.train.view.CircleProgressBar;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog subclass whose constructors and onCreate only delegate to Dialog; the picker itself is
 * assembled by the nested Builder, which returns a CustomerDialog rather than an instance of this
 * class.
 */
public class CardInfoDialog extends Dialog {
    /**
     * Read by every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns early instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CardInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(71006);
        // Returns without calling super.onCreate when the proxy result is supported; otherwise
        // behaves exactly like Dialog.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9857, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71006);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(71006);
    }

    public CardInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    public CardInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * Holds the inputs and the built dialog; myDialog stays null until create runs, so show, hide
     * and setdismiss must only be called after create.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private String data;
        private String content;
        private DialogInterface.OnCancelListener onCancelListener;
        private String title;

        private View layout;
        private CustomerDialog myDialog;
        private final CircleProgressBar pbAvatar;
        private final TextView tv_content;
        private final TextView tv_cancel;
        private final TextView tv_ok;
        private final TextView tv_context;
        private final LinearLayout ll_container;
        private LayoutInflater inflater;
        /**
         * Saved cards shown under the payment options; may be null or empty, in which case create
         * adds no card rows.
         */
        private final ArrayList<TrainPalCardInfoModel> trainUkCardDBModels;
        /**
         * With isPayPal, chooses which option rows appear, new card first, then PayPal.
         */
        private boolean isNewCard;
        private boolean isPayPal;
        /**
         * Passed to the dialog in create, so it must be set before create to take effect; defaults
         * to true.
         */
        private boolean cancelable;
        private final OnDailogListener onDailogListener;
        private final AddPushUserInfoListener addPushUserInfoListener;

        /**
         * Only the context, the two listeners, the two flags and the card list are kept; all view
         * fields stay null here, and the flag defaults set earlier are overwritten by the
         * arguments.
         */
        public Builder(Context context, AddPushUserInfoListener addPushUserInfoListener, OnDailogListener onDailogListener, boolean isNewCard, boolean isPayPal, ArrayList<TrainPalCardInfoModel> trainUkCardDBList) {
            this.context = null;
            this.data = null;
            layout = null;
            myDialog = null;
            pbAvatar = null;
            tv_content = null;
            content = null;
            title = null;
            tv_cancel = null;
            tv_ok = null;
            tv_context = null;
            ll_container = null;
            inflater = null;
            this.isNewCard = false;
            this.isPayPal = true;
            cancelable = true;
            this.context = context;
            this.addPushUserInfoListener = addPushUserInfoListener;
            this.onDailogListener = onDailogListener;
            this.isNewCard = isNewCard;
            this.isPayPal = isPayPal;
            this.trainUkCardDBModels = trainUkCardDBList;
        }

        /**
         * Stored only for getContextText; create does not read it.
         */
        public void setContentText(String data) {
            this.data = data;
        }

        public String getContextText() {
            return this.data;
        }

        public String getContent() {
            return this.content;
        }

        public String getTitle() {
            return this.title;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return this.onCancelListener;
        }

        public CustomerDialog getDialog() {
            return this.myDialog;
        }

        /**
         * Inflates with no parent, so the view is detached, and records it in layout, which create
         * later passes to setContentView.
         */
        public View getLayout(int viewId) {
            AppMethodBeat.i(71000);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 9859, new Class[]{Integer.TYPE}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(71000);
                return view;
            }
            View layoutVar = LayoutInflater.from(this.context).inflate(viewId, (ViewGroup) null);
            layout = layoutVar;
            AppMethodBeat.o(71000);
            return layoutVar;
        }

        /**
         * With a non-null root, LayoutInflater attaches the view and returns root, so layout then
         * holds the root rather than the inflated view.
         */
        public View getLayout(int viewId, ViewGroup root) {
            AppMethodBeat.i(71001);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewId), root}, this, changeQuickRedirect, false, 9860, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(71001);
                return view;
            }
            View layoutVar = LayoutInflater.from(this.context).inflate(viewId, root);
            layout = layoutVar;
            AppMethodBeat.o(71001);
            return layoutVar;
        }

        /**
         * The edit icon casts context to Activity, so context must be an Activity for editing to
         * work. Example: isNewCard false, isPayPal true, logged in with two complete saved cards
         * gives three rows: PayPal, card 0, card 1.
         */
        public CustomerDialog create() {
            AppMethodBeat.i(71002);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9861, new Class[0], CustomerDialog.class);
            if (proxy.isSupported) {
                CustomerDialog patched = (CustomerDialog) proxy.result;
                AppMethodBeat.o(71002);
                return patched;
            }
            View loadDialog = getLayout(R.layout.trainpal_card_dialog);
            this.myDialog = new CustomerDialog(this.context, R.style.shark_custom_dialog);
            final ImageView closeIgv = (ImageView) loadDialog.findViewById(R.id.trainpal_iv_payment_close);
            final LinearLayout ll_container = (LinearLayout) loadDialog.findViewById(R.id.ll_payment_container);
            // Same service as Context.LAYOUT_INFLATER_SERVICE; stored in the field for the row
            // inflation below.
            inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");

            // Localized labels of the option rows, in display order; the click handler maps a
            // label back to its type.
            final List<String> paymentate = new ArrayList<>();

            if (this.isNewCard) {
                paymentate.add(TPI18nUtil.getString(R.string.key_trainpal_com_2235, new Object[0]));
            }

            if (this.isPayPal) {
                paymentate.add(TPI18nUtil.getString(R.string.key_trainpal_com_2249, new Object[0]));
            }

            closeIgv.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(70995);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9865, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(70995);
                        return;
                    }
                    // Closing only dismisses the dialog; no listener callback is made.
                    Builder.this.setdismiss();
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(70995);
                }

            });

            for (int i = 0; i < paymentate.size(); i++) {
                View cardview = inflater.inflate(R.layout.trainpal_card_dialog_payment_item, null);
                ((TextView) cardview.findViewById(R.id.tv_content)).setText(paymentate.get(i));
                // Copied into a final local so the anonymous listener can capture this row's
                // index.
                final int finalI = i;
                cardview.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        String isNew;

                        AppMethodBeat.i(70996);
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9866, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(view);
                            AppMethodBeat.o(70996);
                            return;
                        }
                        // Matches the row's label against the same localized strings, ignoring
                        // case; a label matching neither falls back to the new-card type.
                        if (paymentate.get(finalI).equalsIgnoreCase(TPI18nUtil.getString(R.string.key_trainpal_com_2235, new Object[0]))) {
                            isNew = "payment_new_card";
                        } else if (paymentate.get(finalI).equalsIgnoreCase(TPI18nUtil.getString(R.string.key_trainpal_com_2249, new Object[0]))) {
                            isNew = "payment_paypal";
                        } else {
                            isNew = "payment_new_card";
                        }
                        // Option rows dismiss before calling back, whereas saved-card rows call
                        // back first and then dismiss.
                        Builder.this.setdismiss();
                        Builder builder = Builder.this;
                        builder.onDailogListener.onResultDailogCallback(true, isNew, null);
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(70996);
                    }
                });

                ll_container.addView(cardview);
            }

            // Saved cards are listed only for a logged-in user; otherwise just the option rows
            // appear.
            if (Login.isLogin()) {

                if (!(trainUkCardDBModels == null || trainUkCardDBModels.size() == 0)) {
                    for (int i = 0; i < trainUkCardDBModels.size(); i++) {
                        // A card is skipped when StringUtil.emptyOrNull reports its number, expiry
                        // month, expiry year or type as empty.
                        if (!StringUtil.emptyOrNull(trainUkCardDBModels.get(i).getCardNum(), trainUkCardDBModels.get(i).getExpiryMonth(), trainUkCardDBModels.get(i).getExpiryYear(), trainUkCardDBModels.get(i).getCardType())) {
                            View cardview = inflater.inflate(R.layout.trainpal_card_dialog_card_item, (ViewGroup) null);
                            ImageView cardLogoigv = (ImageView) cardview.findViewById(R.id.iv_cardlogo);
                            TextView cardNumt = (TextView) cardview.findViewById(R.id.tv_cardNum);
                            TextView cardVt = (TextView) cardview.findViewById(R.id.tv_cardv);
                            ImageView editigv = (ImageView) cardview.findViewById(R.id.igv_edit);

                            // Type is compared ignoring case; any type other than these five
                            // leaves the logo without a background.
                            if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("VISA")) {
                                cardLogoigv.setBackgroundResource(R.drawable.visa_logo);
                            } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("AMEX")) {
                                cardLogoigv.setBackgroundResource(R.drawable.amex_logo);
                            } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("DINERS")) {
                                cardLogoigv.setBackgroundResource(R.drawable.diners_logo);
                            } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("MAESTRO")) {
                                cardLogoigv.setBackgroundResource(R.drawable.maestro_logo);
                            } else if (trainUkCardDBModels.get(i).getCardType().equalsIgnoreCase("MASTERCARD")) {
                                cardLogoigv.setBackgroundResource(R.drawable.mastercard_logo);
                            }

                            // The row shows the text CoreUtil.getHideBankInfo returns for the card
                            // number, not the number as stored.
                            cardNumt.setText(CoreUtil.getHideBankInfo(trainUkCardDBModels.get(i).getCardNum()));
                            // Shown as the localized label, a space, then month and year joined by
                            // a slash, e.g. label + " " + month + "/" + year.
                            cardVt.setText(TPI18nUtil.getString(R.string.key_trainpal_com_2590, new Object[0]) + " " + trainUkCardDBModels.get(i).getExpiryMonth() + "/" + trainUkCardDBModels.get(i).getExpiryYear());

                            // Captured so the click handlers below pick the card at this row's
                            // index from trainUkCardDBModels.
                            final int finalI1 = i;
                            cardview.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View view) {
                                    AppMethodBeat.i(70997);
                                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9867, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        UbtCollectUtils.collectClick(view);
                                        AppMethodBeat.o(70997);
                                        return;
                                    }
                                    // Reports the selected saved card itself, so the listener
                                    // receives the model rather than a null third argument.
                                    Builder.this.onDailogListener.onResultDailogCallback(true, "payment_exist_card", trainUkCardDBModels.get(finalI1));
                                    Builder.this.setdismiss();
                                    UbtCollectUtils.collectClick(view);
                                    AppMethodBeat.o(70997);
                                }
                            });


                            editigv.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View view) {
                                    AppMethodBeat.i(70998);
                                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9868, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        UbtCollectUtils.collectClick(view);
                                        AppMethodBeat.o(70998);
                                        return;
                                    }

                                    // Dismisses without any listener callback, then opens the edit
                                    // screen with source 3 and this row's card.
                                    Builder.this.setdismiss();
                                    TrainPalLocalEditCardModel mTrainPalLocalEditCardModel = new TrainPalLocalEditCardModel();
                                    mTrainPalLocalEditCardModel.setSource(3);
                                    mTrainPalLocalEditCardModel.setCardInfoModel(trainUkCardDBModels.get(finalI1));
                                    ActivityPalHelper.showEditCardActivity((Activity) Builder.this.context, mTrainPalLocalEditCardModel);
                                    UbtCollectUtils.collectClick(view);
                                    AppMethodBeat.o(70998);
                                }
                            });

                            ll_container.addView(cardview);
                        }
                    }


                }

            }

            // Applies the cancelable flag as it stands now; later setCancelable calls do not reach
            // this dialog.
            this.myDialog.setCancelable(this.cancelable);
            // layout was set by getLayout above, so it is the same view whose rows were filled in.
            this.myDialog.setContentView(this.layout);
            this.myDialog.getWindow();
            // Sizes the dialog window to match the screen width with padding, through DialogUtils.
            DialogUtils.setMatchWidthWithPadding(this.context, myDialog);
            CustomerDialog customerDialog = this.myDialog;
            AppMethodBeat.o(71002);
            return customerDialog;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        /**
         * Keeps the text for getContent, and renders it as HTML only when it is non-empty and
         * tv_content has been assigned.
         */
        public void setContent(String str) {
            AppMethodBeat.i(70999);
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9858, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(70999);
                return;
            }
            this.content = str;
            if (!TextUtils.isEmpty(str) && this.tv_content != null) {
                this.tv_content.setText(Html.fromHtml(str));
            }
            AppMethodBeat.o(70999);
        }

        /**
         * Shows the dialog built by create; myDialog is null before create.
         */
        public void show() {
            AppMethodBeat.i(71004);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9863, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71004);
                return;
            }
            this.myDialog.show();
            AppMethodBeat.o(71004);
        }

        /**
         * Hides the window without dismissing, so show can bring the same dialog back.
         */
        public void hide() {
            AppMethodBeat.i(71005);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9864, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71005);
                return;
            }
            this.myDialog.hide();
            AppMethodBeat.o(71005);
        }

        /**
         * Dismisses the dialog; every row and close-icon click goes through here.
         */
        public void setdismiss() {
            AppMethodBeat.i(71003);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9862, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71003);
                return;
            }
            this.myDialog.dismiss();
            AppMethodBeat.o(71003);
        }
    }
}
