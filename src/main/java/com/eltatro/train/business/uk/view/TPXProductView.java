/*
 * Renders one add-on product as a selectable card. setXProductView fills the label, descriptions
 * and prices from a TPXProductModel, wires two click handlers and returns the view for chaining.
 * Prices are formatted with the currency field, so setCurrency must be called before
 * setXProductView. Tapping the selection area either opens a sign-in prompt when nobody is logged
 * in, or toggles the checkbox, swaps the background image and reports the new state to the
 * checked-change listener; tapping the info icon passes the model to the instruction listener.
 * Most methods first ask PatchProxy whether a replacement handles the call and, if so, return
 * early after closing their AppMethodBeat marker.
 */
package com.eltatro.train.business.uk.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPXProductView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that click handlers can open the sign-in dialog and route to sign-in long after the
     * view was built.
     */
    private final Context context;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private CheckBox cbSelect;
    private RelativeLayout layoutButton;
    private TextView tvLabel;
    private ImageView ivInstruction;
    private TextView tvDescription;
    private TextView tvExpireInstruction;
    /**
     * Clickable area that toggles cbSelect; its background image is switched to match the checked
     * state.
     */
    private LinearLayout layout_selected;
    /**
     * Currency passed to PriceUtils when formatting both prices; it stays null until setCurrency
     * is called.
     */
    private String currency;
    private OnXProductCheckedChangeListener onXProductCheckedChangeListener;
    private OnXProductInstructionClickListener onXProductInstructionClickListener;

    public TPXProductView(Context context) {
        this(context, null);
    }

    public TPXProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * The other two constructors end here; init inflates the layout into this view before initView
     * looks up the children.
     */
    public TPXProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(80101);
        this.context = context;
        init(context);
        AppMethodBeat.o(80101);
    }

    private void init(Context context) {
        AppMethodBeat.i(80102);
        // When PatchProxy reports the call as supported, the patched behaviour replaces this body,
        // and the exit marker is still recorded before returning.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18421,
                new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(80102);
            return;
        }
        // Passing this as the root attaches the inflated children to this RelativeLayout, which
        // the findViewById calls in initView rely on.
        LayoutInflater.from(context).inflate(R.layout.bus_v_product_x_bonus, this);
        initView();
        AppMethodBeat.o(80102);
    }

    private void initView() {
        AppMethodBeat.i(80103);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18422, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(80103);
            return;
        }
        tvPrice = findViewById(R.id.tv_price);
        tvOriginalPrice = findViewById(R.id.tv_original_price);
        cbSelect = findViewById(R.id.cb_select);
        layoutButton = findViewById(R.id.layout_button);
        tvLabel = findViewById(R.id.tv_label);
        ivInstruction = findViewById(R.id.iv_instruction);
        tvDescription = findViewById(R.id.tv_description);
        tvExpireInstruction = findViewById(R.id.tv_expire_instruction);
        layout_selected = findViewById(R.id.layout_selected);
        AppMethodBeat.o(80103);
    }
    
    /**
     * Reads the state straight from cbSelect, so it reflects toggles made by the selection click
     * handler.
     */
    public boolean isChecked() {
        AppMethodBeat.i(80104);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18423,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(80104);
            return patched;
        }
        boolean checked = cbSelect.isChecked();
        AppMethodBeat.o(80104);
        return checked;
    }
    
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    public void setOnXProductCheckedChangeListener(OnXProductCheckedChangeListener listener) {
        this.onXProductCheckedChangeListener = listener;
    }

    public void setOnXProductInstructionClickListener(OnXProductInstructionClickListener onXProductInstructionClickListener) {
        this.onXProductInstructionClickListener = onXProductInstructionClickListener;
    }

    public TPXProductView setXProductView(final TPXProductModel productModel) {
        AppMethodBeat.i(80105);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productModel}, this, changeQuickRedirect, false,
                18424, new Class[]{TPXProductModel.class}, TPXProductView.class);
        if (proxyResult.isSupported) {
            TPXProductView patched = (TPXProductView) proxyResult.result;
            AppMethodBeat.o(80105);
            return patched;
        }
        // The product name may carry HTML markup; a null name is turned into an empty string
        // before parsing.
        tvLabel.setText(Html.fromHtml(CommonUtils.getNotNullString(productModel.getProductName())));

        // Only the first two description entries are shown: the first goes to tvDescription and
        // the second to tvExpireInstruction. For a one-item list the expiry text is empty, and for
        // a null or empty list both texts are empty.
        String str1 = "";
        String str2 = "";
        List<String> description = productModel.getDescription();
        if (!CommonUtils.isEmptyOrNull(description)) {
            str1 = description.get(0);
        }
        if (!CommonUtils.isEmptyOrNull(description) && description.size() > 1) {
            str2 = description.get(1);
        }
        tvDescription.setText(Html.fromHtml(CommonUtils.getNotNullString(str1)));
        tvExpireInstruction.setText(Html.fromHtml(CommonUtils.getNotNullString(str2)));

        tvPrice.setText(PriceUtils.toFixedPrice(productModel.getTotalPrice(), this.currency));
        tvOriginalPrice.setText(PriceUtils.toFixedPrice(productModel.getOriginPrice(), this.currency));
        // setFlags replaces the whole flag set, so anti-aliasing is included in it together with
        // the strike-through.
        tvOriginalPrice.getPaint().setAntiAlias(true);// 抗锯齿
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The handler captures productModel, so each call to setXProductView rebinds the tap to
        // the latest model.
        ivInstruction.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(80098);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18427,
                        new Class[]{View.class}, void.class).isSupported) {
                    // The click is still recorded by UbtCollectUtils on the patched path.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(80098);
                    return;
                }
                // The instruction listener is optional; without one the tap is only recorded.
                if (onXProductInstructionClickListener != null) {
                    onXProductInstructionClickListener.onXProductInstructionClick(productModel);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(80098);
            }
        });

        layout_selected.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(80099);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18428,
                        new Class[]{View.class}, void.class).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(80099);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPXProductView", "layout_selected");
                // A user who is not logged in gets the sign-in prompt, and the checkbox stays as
                // it was.
                if(!Login.isLogin()) {
                    showGuideSignInDialog();
                }else {
                    // The state is toggled first and read back afterwards, so the background and
                    // the listener both see the new value. For example, going from unchecked to
                    // checked shows icon_order_blue_selected and reports true.
                    cbSelect.setChecked(!cbSelect.isChecked());
                    if(cbSelect.isChecked()){
                        layout_selected.setBackgroundResource(R.mipmap.icon_order_blue_selected);
                    }else {
                        layout_selected.setBackgroundResource(R.mipmap.icon_order_blue_unselected);
                    }
                    onXProductCheckedChangeListener.onXProductCheckedChange(productModel, cbSelect.isChecked());
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(80099);
            }
        });
        AppMethodBeat.o(80105);
        return this;
    }

    /**
     * Builds a bottom, vertical text dialog with no title, a login message and positive and
     * negative buttons. Only the positive button gets a listener, which opens sign-in with the
     * source uk_book_product.
     */
    private void showGuideSignInDialog() {
        AppMethodBeat.i(80106);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18425, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(80106);
            return;
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(null)
                .setMessage(TPI18nUtil.getString(R.string.key_flight_voucher_login_tips))
                .setTextPositive(TPI18nUtil.getString(R.string.key_platform_float_login))
                .setTextNegative(TPI18nUtil.getString(R.string.key_bus_abtesting_notnow))
                .setTextPositiveListener(new TPDialogButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                AppMethodBeat.i(80100);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18429, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(80100);
                    return;
                }
                TPLocalSignInModel model = new TPLocalSignInModel();
                model.setSource("uk_book_product");
                RouterHelper.goTo_SignIn_Index(context,model);
                AppMethodBeat.o(80100);
            }
        });

        // Uses the context saved at construction, because the dialog is shown from inside a click
        // handler.
        TPDialogHelper.showTPDialogWithConfig(context, tpDialogConfig);
        AppMethodBeat.o(80106);
    }

    /**
     * Called after each toggle by a logged-in user, with the model bound in setXProductView and
     * the checkbox's new state.
     */
    public interface OnXProductCheckedChangeListener {
        void onXProductCheckedChange(TPXProductModel xProductModel, boolean checked);
    }

    /**
     * Receives the model whose info icon was tapped.
     */
    public interface OnXProductInstructionClickListener {
        void onXProductInstructionClick(TPXProductModel xProductModel);
    }
}
