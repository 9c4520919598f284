/*
 * Shows the wallet option of a payment screen: a checkbox, the available balance and the amount to
 * be paid from the wallet. Construction inflates layout_pay_wallet_view and binds the three child
 * views. setPayWalletView must run before setWalletPayAmount, because it stores walletInfo, whose
 * currency that method formats with. Checked, clickable and enabled state all live on
 * walletCheckBox, and a checked-change listener given here is attached to it directly. Every
 * method except the constructors first offers the call to PatchProxy and returns early when it is
 * supported, keeping the AppMethodBeat.i and AppMethodBeat.o pair balanced.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18CheckBoxView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPWalletInfoModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.shark.utils.TPI18nUtil;

public class TPPayWalletView extends RelativeLayout {

    /**
     * Passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * checkBox
     */
    private TPI18CheckBoxView walletCheckBox;
    /**
     * payAmount
     */
    private TPI18nTextView payAmountView;
    /**
     * balance
     */
    private TPI18nTextView balanceView;
    /**
     * check change listener
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * context
     */
    private final Context context;
    /**
     * wallet info
     */
    private TPWalletInfoModel walletInfo;

    public TPPayWalletView(Context context) {
        this(context, null);
    }

    public TPPayWalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every construction path inflates the layout and
     * binds the child views.
     */
    public TPPayWalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(12351);
        this.context = context;
        initView(context);
        AppMethodBeat.o(12351);
    }

    private void initView(Context context) {
        AppMethodBeat.i(12352);
        // A supported patch stands in for the body; AppMethodBeat.o is still called before
        // returning.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34145, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12352);
            return;
        }
        // Inflating with this view as root lets bindViews find the child views with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_wallet_view, this);
        bindViews();
        AppMethodBeat.o(12352);
    }

    private void bindViews() {
        AppMethodBeat.i(12353);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34146, new Class[0]).isSupported) {
            AppMethodBeat.o(12353);
            return;
        }
        // isChecked, setChecked and setClickable check walletCheckBox for null; the other methods
        // use these fields directly.
        payAmountView = findViewById(R.id.tv_wallet_pay_amount);
        balanceView = findViewById(R.id.tv_wallet_balance);
        walletCheckBox = findViewById(R.id.wallet_checkbox);
        AppMethodBeat.o(12353);
    }

    /**
     * init wallet view
     *
     * @param walletInfo walletInfo
     */
    public TPPayWalletView setPayWalletView(TPWalletInfoModel walletInfo) {
        AppMethodBeat.i(12354);
        // A supported patch supplies the return value; otherwise the body runs and this is
        // returned for chaining.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{walletInfo}, this, changeQuickRedirect, false, 34147, new Class[]{TPWalletInfoModel.class});
        if (result.isSupported) {
            TPPayWalletView patched = (TPPayWalletView) result.result;
            AppMethodBeat.o(12354);
            return patched;
        }
        // Stored for setWalletPayAmount, which formats the paid amount in this same currency.
        this.walletInfo = walletInfo;
        // The available amount is formatted by PriceUtils.toFixedPrice in the wallet's currency
        // and shown after the localized balance label, with one space between label and amount.
        String balH = PriceUtils.toFixedPrice(walletInfo.getAvailableAmount(), walletInfo.getCurrency());
        String balT = TPI18nUtil.getString(R.string.key_train_payment_wallet_balance_text);
        String balance = balT + " " + balH;
        balanceView.setText(balance);
        AppMethodBeat.o(12354);
        return this;
    }

    /**
     * get check status
     *
     * @return is checked
     */
    public boolean isChecked() {
        AppMethodBeat.i(12357);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34150, new Class[0]);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(12357);
            return patched;
        }
        // Reports false instead of throwing when the checkbox was never bound.
        boolean checked = walletCheckBox != null && walletCheckBox.isChecked();
        AppMethodBeat.o(12357);
        return checked;
    }

    /**
     * set check status
     *
     * @param isChecked isChecked
     */
    public void setChecked(boolean isChecked) {
        AppMethodBeat.i(12356);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // parameter type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34149, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(12356);
            return;
        }
        if (walletCheckBox != null) {
            walletCheckBox.setChecked(isChecked);
        }
        AppMethodBeat.o(12356);
    }

    /**
     * set is clickable
     *
     * @param clickable clickable
     */
    @Override
    public void setClickable(boolean clickable) {
        AppMethodBeat.i(12358);
        if (PatchProxy.proxy(new Object[]{new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34151, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(12358);
            return;
        }
        // Only the checkbox's clickability changes; super.setClickable is not called, so the
        // container's own clickable flag stays as it was.
        if (walletCheckBox != null) {
            walletCheckBox.setClickable(clickable);
        }
        AppMethodBeat.o(12358);
    }

    /**
     * set wallet paid amount
     *
     * @param paidAmount paidAmount
     */
    public TPPayWalletView setWalletPayAmount(double paidAmount) {
        AppMethodBeat.i(12355);
        // A supported patch supplies the return value; otherwise this is returned for chaining.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paidAmount}, this, changeQuickRedirect, false, 34148, new Class[]{double.class});
        if (result.isSupported) {
            TPPayWalletView patched = (TPPayWalletView) result.result;
            AppMethodBeat.o(12355);
            return patched;
        }
        // Zero or negative amounts hide the amount with GONE, so it takes no layout space; for
        // example, 0.0 hides it and 12.5 shows it formatted in walletInfo's currency.
        if (paidAmount > 0) {
            payAmountView.setVisibility(VISIBLE);
            payAmountView.setText(PriceUtils.toFixedPrice(paidAmount, walletInfo.getCurrency()));
        } else {
            payAmountView.setVisibility(GONE);
        }
        AppMethodBeat.o(12355);
        return this;
    }

    public void setEnable(boolean enable) {
        AppMethodBeat.i(12359);
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34152, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(12359);
            return;
        }
        // Disabling also unchecks the box, so isChecked returns false afterwards and a registered
        // OnCheckedChangeListener hears the change if the box was checked; enabling only restores
        // the normal background and leaves the box unchecked.
        if (!enable) {
            walletCheckBox.setChecked(false);
            walletCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_disable));
        } else {
            walletCheckBox.setBackground(context.getResources().getDrawable(R.drawable.checkbox_bg));

        }
        walletCheckBox.setEnabled(enable);
        AppMethodBeat.o(12359);
    }

    /**
     * set check change listener
     *
     * @param listener listener
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        AppMethodBeat.i(12360);
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 34153, new Class[]{CompoundButton.OnCheckedChangeListener.class}).isSupported) {
            AppMethodBeat.o(12360);
            return;
        }
        // Because the listener is set on the checkbox itself, it fires for programmatic changes
        // from setChecked and setEnable(false) as well as for taps.
        this.checkedChangeListener = listener;
        walletCheckBox.setOnCheckedChangeListener(listener);
        AppMethodBeat.o(12360);
    }



}
