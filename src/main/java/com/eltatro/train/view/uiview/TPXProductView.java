/*
 * Card for an optional product that shows its name, up to two description lines, a current price
 * and a struck-through original price, and lets the user select it. The constructor inflates
 * layout_x_product and binds nine child views with ButterKnife. setXProductView fills those views
 * from a TPXProductModel and installs click handlers that report back through the two listener
 * interfaces. Tapping the selection area while signed out opens a sign-in dialog instead of
 * toggling. Detaching undoes the binding. Reattaching, isChecked and setXProductView each bind
 * again first.
 */
package com.eltatro.train.view.uiview;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.Login;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.List;

public class TPXProductView extends RelativeLayout {
    private Context context;
    Unbinder unbinder;
    /**
     * True from a detach until the next rebind. While it is true, the nine bound fields are null.
     */
    private boolean unbound;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_original_price) TextView tvOriginalPrice;
    @BindView(R.id.cb_select) CheckBox cbSelect;
    @BindView(R.id.layout_button) RelativeLayout layoutButton;
    @BindView(R.id.tv_label) TextView tvLabel;
    @BindView(R.id.iv_instruction) ImageView ivInstruction;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.tv_expire_instruction) TextView tvExpireInstruction;
    @BindView(R.id.layout_selected) LinearLayout layout_selected;

    /**
     * Receives the product and its new checked state after each toggle made by tapping
     * layout_selected.
     */
    private OnXProductCheckedChangeListener onXProductCheckedChangeListener;
    /**
     * Receives the product when the instruction icon is tapped. While it is null, taps on the icon
     * do nothing.
     */
    private OnXProductInstructionClickListener onXProductInstructionClickListener;
    public TPXProductView(Context context) {
        this(context, null);
    }

    public TPXProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TPXProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",1)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",1).accessFunc(1,new Object[]{context},this);return;}
        View view = LayoutInflater.from(context).inflate(R.layout.layout_x_product, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    public boolean isChecked(){
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",3)!=null)
        {return (boolean)ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",3).accessFunc(3,new Object[0],this);}
        // Rebinding first means a call made while detached reads the checkbox found again among
        // this view's children, not a null field.
        rebindIfNeeded();
        return cbSelect.isChecked();
    }

    /**
     * Binds first, then fills every text view from the model and replaces both click handlers.
     * Calling it again for another model makes later taps report that newer model. The model must
     * not be null, because its getters run unguarded.
     */
    public TPXProductView setXProductView(final TPXProductModel productModel) {
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",4)!=null)
        {return (com.eltatro.train.view.uiview.TPXProductView)ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",4).accessFunc(4,new Object[]{productModel},this);}
        rebindIfNeeded();
        tvLabel.setText(Html.fromHtml(CommonUtils.getNotNullString(productModel.getProductName())));
        List<String> description = productModel.getDescription();
        // With a null or empty list, both lines are empty. Otherwise entry 0 feeds the description
        // and entry 1, when present, feeds the expiry line.
        String line1 = CommonUtils.isEmptyOrNull(description) ? "" : description.get(0);
        String line2 = CommonUtils.isEmptyOrNull(description) || description.size() < 2 ? "" : description.get(1);
        tvDescription.setText(Html.fromHtml(CommonUtils.getNotNullString(line1)));
        tvExpireInstruction.setText(Html.fromHtml(CommonUtils.getNotNullString(line2)));
        tvPrice.setText(StringUtil.doubleWeiPriceUK(productModel.getTotalPrice()));
        tvOriginalPrice.setText(StringUtil.doubleWeiPriceUK(productModel.getOriginPrice()));
        //价格设置
        tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so anti-alias is named again next to
        // strike-through. A bare strike-through flag would turn anti-aliasing back off.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);//中划线

        //Instruction
        ivInstruction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("dc794cfcddd0be16043a9048d974eecf",1)!=null)
                {ASMUtils.getInterface("dc794cfcddd0be16043a9048d974eecf",1).accessFunc(1,new Object[]{v},this);return;}
                // Reports the model captured by the latest setXProductView call.
                if(onXProductInstructionClickListener != null)
                    onXProductInstructionClickListener.onXProductInstructionClick(productModel);
            }
        });

        layout_selected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("2d49147fd3ce7c8b2a73b3e969b1ec86",1)!=null)
                {ASMUtils.getInterface("2d49147fd3ce7c8b2a73b3e969b1ec86",1).accessFunc(1,new Object[]{v},this);return;}
                ServiceInfoUtil.pushActionControl("TPXProductView","layout_selected");
                // A signed-out user only gets the sign-in prompt, and the checkbox, background and
                // listener are left untouched.
                if(!Login.isLogin()){
                    showGuideSignInDialog();
                }else {
                    // The checkbox is toggled in code, not by a tap on it. The background then
                    // follows the new state: the selected drawable when checked, the normal
                    // drawable when not.
                    cbSelect.setChecked(!cbSelect.isChecked());
                    if(cbSelect.isChecked()){
                        layout_selected.setBackgroundResource(R.drawable.round_button_bg_x_product_selected);
                    }else {
                        layout_selected.setBackgroundResource(R.drawable.round_button_bg_x_product_normal);
                    }
                    // The listener gets the state after the toggle; for example, true when an
                    // unselected card was just tapped.
                    onXProductCheckedChangeListener.onXProductCheckedChange(productModel,cbSelect.isChecked());

                }
            }
        });
        return this;
    }

    /**
     * 显示引导登录弹窗
     */
    private void showGuideSignInDialog() {
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",5)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",5).accessFunc(5,new Object[0],this);return;}
        // A bottom dialog with horizontal buttons and no title. Only the positive button gets a
        // listener here.
        TPDialogConfig dialogConfig  = new TPDialogConfig();
        dialogConfig.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setTitle(null).setMessage(
            TPI18nUtil.getString(R.string.key_train_x_product_guide_sign_in))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_continue_to_sign)).setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("0dcb07ee3f56af41a41f124df052f7a5",1)!=null)
                        {ASMUtils.getInterface("0dcb07ee3f56af41a41f124df052f7a5",1).accessFunc(1,new Object[0],this);return;}
                        // The source tag "uk_book_product" goes with the sign-in request, and
                        // navigation uses the Context kept from the constructor.
                        TPLocalSignInModel model = new TPLocalSignInModel();
                        model.setSource("uk_book_product");

                        RouterHelper.goTo_SignIn_Index(context,
                                model);
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(context,dialogConfig);
    }

    /**
     * Runs before the getter and the setter touch bound fields, and from onAttachedToWindow. It
     * binds only when a detach has cleared the fields, so repeated calls create no extra bindings.
     */
    private void rebindIfNeeded() {
        if (unbound) {
            unbinder = ButterKnife.bind(this);
            unbound = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the flag is still false, so the binding from init is kept.
        rebindIfNeeded();
    }

    @Override
    protected void onDetachedFromWindow() {
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",6)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",6).accessFunc(6,new Object[0],this);return;}
        super.onDetachedFromWindow();
        // Sets all nine bound views to null. They are bound again on reattach or on the next
        // setter call.
        unbinder.unbind();
        // Raising the flag lets rebindIfNeeded make a fresh binding. The old binder has already
        // cleared its target and would throw if it were unbound again.
        unbound = true;
    }
    public interface OnXProductCheckedChangeListener{
        public void onXProductCheckedChange(TPXProductModel pModel , boolean isChecked);
    }

    /**
     * Must be set before a signed-in user can tap layout_selected, since the click handler calls
     * it directly.
     */
    public void setOnXProductCheckedChangeListener(OnXProductCheckedChangeListener onXProductCheckedChangeListener){
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",7)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",7).accessFunc(7,new Object[]{onXProductCheckedChangeListener},this);return;}
        this.onXProductCheckedChangeListener = onXProductCheckedChangeListener;
    }

    public void setOnXProductInstructionClickListener(OnXProductInstructionClickListener onXProductInstructionClickListener){
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",8)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",8).accessFunc(8,new Object[]{onXProductInstructionClickListener},this);return;}
        this.onXProductInstructionClickListener = onXProductInstructionClickListener;
    }

    public interface OnXProductInstructionClickListener{
        public void onXProductInstructionClick(TPXProductModel pModel);
    }

    private void initView() {
        if(ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",2)!=null)
        {ASMUtils.getInterface("594ab8c31900eeb4865147c3317cbffd",2).accessFunc(2,new Object[0],this);return;}
    }
}
