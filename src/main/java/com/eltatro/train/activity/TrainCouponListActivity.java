/*
 * Shows the signed-in user's coupons, lets them redeem a promo code, and in selection modes hands
 * a chosen coupon back to the calling screen. setupPage reads enterType and localPromotionModel
 * from the intent, and loadData fills the list. It shows the cached database copy at once when
 * enterType is 1, or a loading state otherwise, and then requestCouponListData fetches the server
 * list. That response goes through checkUpdateCouponListDBData, which rewrites the cache only in
 * type 1, and then through setData, which splits the coupons and has updateCouponList build a
 * fresh CouponAdapter. A successful redemption re-runs the same fetch. Each method first asks
 * ASMUtils for a handler and runs its own body only when none is returned.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.CouponAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.train.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers the activity under this path, so it can be opened by route rather than by
 * class.
 */
@Route(path = "/app/TrainCouponListActivity")
public class TrainCouponListActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.view_underline)
    View underline;
    @BindView(R.id.tv_warning)
    TextView warningText;
    @BindView(R.id.tv_voucher_hint)
    TextView voucherHint;
    @BindView(R.id.iv_not_use_voucher)
    ImageView noVoucherImage;
    @BindView(R.id.rl_not_use_voucher)
    RelativeLayout noVoucherLayout;
    @BindView(R.id.rv_coupon_list_valid)
    RecyclerView couponListRecycler;
    @BindView(R.id.iv_delete)
    ImageView clearImage;
    @BindView(R.id.et_code)
    EditText codeEditText;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_see_expired)
    TextView seeExpired;
    @BindView(R.id.iv_empty_hint)
    ImageView emptyImage;
    @BindView(R.id.tv_empty_hint)
    TextView emptyText;

    // 上个页面传过来的优惠券信息
    private TrainLocalPromotionModel localPromotionModel;

    // 1: plain list; 2, 3: selectable list validated against localPromotionModel
    private int enterType = 1;
    /**
     * Replaced by a new CouponAdapter on every updateCouponList call, and null until the first
     * non-empty list reaches it.
     */
    private CouponAdapter adapter;
    /**
     * Keeps one instance for the activity's lifetime: setData clears it and refills it with every
     * coupon whose status is not UN_USED. The tv_see_expired click passes it to the expired-coupon
     * page.
     */
    private ArrayList<TrainPalCouponListModel> expiredCouponList = new ArrayList<>();

    @Override
    protected void setupPage() {
		// When getInterface returns an object for this key and index, accessFunc receives the
		// index, the arguments boxed in an array, and this, and the method returns without running
		// its body. Every method and callback below opens with the same check, each under its own
		// key and index.
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 1) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        
        setContentView(R.layout.activity_train_coupon_list);
        PageID = PageInfo.TP_COMMON_PROMOTION_CODE_PAGE;
        setTitle(getString(R.string.promotions));
        // Records the page name with ServiceInfoUtil; the same name tags every pushActionControl
        // call in this class.
        ServiceInfoUtil.pushPageInfo("TrainCouponListActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // enterType and localPromotionModel must be set before loadData and requestCouponListData
        // run, since both branch on them.
        getIntentData();
    }

    private void getIntentData() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 2) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        
        Bundle bundle = getIntent().getExtras();
        // With no extras, enterType keeps its default of 1 and localPromotionModel stays null.
        if (bundle != null) {
            enterType = bundle.getInt("enterType", 1);
            // Only the selection modes read the promotion model, so in type 1 it is never loaded.
            if (enterType != 1) {
                localPromotionModel = (TrainLocalPromotionModel) bundle.getSerializable("trainLocalPromotionModel");
            }
        }
    }

    @Override
    protected void initViews() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 3) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        // Pull-to-refresh and load-more are both switched off, so the SmartRefreshLayout only
        // wraps the content and never fetches on its own.
        initRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        couponListRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListeners() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 4) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
        // The toolbar's back arrow goes through onWebFinish, the same path the system back button
        // ends in.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if (ASMUtils.getInterface("313a5e806762fa43e40688fc1bc9626c", 1) != null) {
                    ASMUtils.getInterface("313a5e806762fa43e40688fc1bc9626c", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainCouponListActivity","click navigation");
                onWebFinish();
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 1) != null) {
                    ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 2) != null) {
                    ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
                // Any edit shows the clear icon when there is text, and hides a warning left by
                // setInputWarning while resetting the underline colour. An error from the last
                // redeem attempt therefore vanishes as soon as the user types.
                clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                warningText.setVisibility(View.GONE);
                underline.setBackgroundColor(getResources().getColor(R.color.color_drop_line_normal));
            }

            @Override
            public void afterTextChanged(Editable s) {
				if (ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 3) != null) {
                    ASMUtils.getInterface("be37d6c0b9b66762285b53c41159c467", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

            }
        });

        noVoucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if (ASMUtils.getInterface("bd08ffdd8d181ec7eed5489779bab94f", 1) != null) {
                    ASMUtils.getInterface("bd08ffdd8d181ec7eed5489779bab94f", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainCouponListActivity","rl_not_use_voucher");
                // Marks the no-voucher row as chosen and clears the adapter's selection by passing
                // an empty ID.
                noVoucherImage.setImageResource(R.drawable.ic_svg_coupon_selected);
                adapter.refreshBySelectID("");
                // 不使用优惠券：返回不带优惠券信息的结果
                Intent intent = new Intent();
                // Unlike an item click, the result Intent carries no SelectID or CouponPrice
                // extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 5) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        // The cache is looked up by the registered email, so each account sees only its own stored
        // coupons.
        ArrayList<TrainPalCouponListModel> couponList = TrainDBUtil.getUserCouponList(
                Login.getRegisterEmail(this));
        // Example: type 1 with three cached coupons renders them at once and refreshes quietly
        // with no loading state. Type 2, or type 1 with an empty cache, shows the loading hint
        // first. Both paths end in the same request.
        if (enterType == 1 && !CommonUtils.isEmptyOrNull(couponList)) {
            // enterType为1且有缓存数据的时候，直接显示缓存数据
            setData(couponList);
            // 同时调用接口更新数据库数据
            requestCouponListData();
        } else {
            StartLoading(getResources().getString(R.string.loading_hint));
            requestCouponListData();
        }

    }

    private void requestCouponListData() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 6) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 6).accessFunc(6, new Object[]{}, this);
            return;
        }
        TrainCouponListRequestDataModel couponListRequestDataModel = new TrainCouponListRequestDataModel();
        // Type 1 asks for the list without validation. Types 2 and 3 send the promotion model's
        // validate info, and the validStatus values in the response are what setData and the item
        // click later check. Any other enterType sends neither field set.
        switch (enterType) {
            case 1:
                couponListRequestDataModel.setNeedValidate(false);
                break;
            case 2:
            case 3:
                couponListRequestDataModel.setNeedValidate(true);
                couponListRequestDataModel.setValidateInfo(localPromotionModel.getTpCouponValidateInfoModel());
                break;
            default:
                break;
        }

        TrainCouponListRequestModel couponListRequestModel = new TrainCouponListRequestModel();
        couponListRequestModel.setData(couponListRequestDataModel);

        // Uses the v2 List endpoint; the response arrives in the PalCallBack below.
        TrainService.getInstance().requestCouponList(TrainCouponListActivity.this, "common/coupon/api/v2/List",
                couponListRequestModel,new PalCallBack<TrainPalCouponResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalCouponResponseModel response) {
						if (ASMUtils.getInterface("f38f10543ebdfe100075a8181e571898", 1) != null) {
                            ASMUtils.getInterface("f38f10543ebdfe100075a8181e571898", 1).accessFunc(1, new Object[]{tag, response}, this);
                            return;
                        }

                        // The callback can arrive after the activity has begun finishing, so it
                        // returns before touching any view.
                        if (isFinishing()) {
                            return;
                        }
                        // StopLoading is called even on the cached path, where no loading state
                        // was started.
                        StopLoading();
                        if (response != null && response.getData() != null) {
                            List<TrainPalCouponListModel> couponList = response.getData().getUserCouponInfoList();
                            // enterType为1时，更新本地数据库优惠券列表
                            checkUpdateCouponListDBData(couponList);
                            // On an empty list setData is skipped, so expiredCouponList keeps
                            // whatever a previous load put there. The see-expired link is hidden
                            // here directly instead.
                            if (CommonUtils.isEmptyOrNull(couponList)) {
                                onCouponListEmpty(true);
                                seeExpired.setVisibility(View.GONE);
                            }else{
                                setData(couponList);
                            }
                        }else{
                            // A null response or null data is treated like a failure and shows the
                            // generic error status view.
                            onPageLoadError(CommonUtils.getResString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
						if (ASMUtils.getInterface("f38f10543ebdfe100075a8181e571898", 2) != null) {
                            ASMUtils.getInterface("f38f10543ebdfe100075a8181e571898", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                            return;
                        }

                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        // Network or server failures show the same generic message; errMsg is not
                        // displayed here.
                        onPageLoadError(CommonUtils.getResString(R.string.error_common));
                    }
                });

    }

    /* enterType为1时，用接口返回的列表替换本地缓存的优惠券列表 */
    private void checkUpdateCouponListDBData(List<TrainPalCouponListModel> couponList) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 7) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 7).accessFunc(7, new Object[]{couponList}, this);
            return;
        }
        // Delete-then-insert replaces the cache wholesale. An empty or null list leaves it empty,
        // so the next type-1 load takes the loading path.
        if (enterType == 1) {
            TrainDBUtil.deleteCouponList();
            if (!CommonUtils.isEmptyOrNull(couponList)) {
                TrainDBUtil.insertCouponList((ArrayList<TrainPalCouponListModel>) couponList, Login.getRegisterEmail(this));
            }
        }
    }

    private void setData(List<TrainPalCouponListModel> couponList) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 8) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 8).accessFunc(8, new Object[]{couponList}, this);
            return;
        }
        // The list is split three ways. everyCouponList holds coupons with status UN_USED
        // (case-insensitive), validCouponList holds those among them with validStatus 1, and
        // expiredCouponList holds the rest. Example: UN_USED/valid 1, UN_USED/valid 0 and USED
        // gives 2, 1 and 1 entries.
        ArrayList<TrainPalCouponListModel> everyCouponList = new ArrayList<>();
        ArrayList<TrainPalCouponListModel> validCouponList = new ArrayList<>();
        expiredCouponList.clear();
        for (int i = 0; i < couponList.size(); i++) {
            TrainPalCouponListModel models = couponList.get(i);
            if ("UN_USED".equalsIgnoreCase(models.getStatus())) {
                // 有效列表
                everyCouponList.add(models);
                if (models.getValidStatus() == 1) {
                    validCouponList.add(models);
                }
            } else {
                // 非UN_USED状态的列表
                expiredCouponList.add(models);
            }
        }
        // Only UN_USED coupons are shown; a list made up entirely of used or expired coupons shows
        // the empty state instead.
        if (everyCouponList.size() > 0) {
            onCouponListEmpty(false);
            updateCouponList(everyCouponList);
        } else {
            onCouponListEmpty(true);
        }

        // This switch runs after onCouponListEmpty, which also sets noVoucherLayout's visibility,
        // so the value chosen here wins.
        switch (enterType) {
            case 1:
                // Type 1 offers the expired-coupon link only when there is at least one such
                // coupon, and never shows the no-voucher row.
                seeExpired.setVisibility(expiredCouponList.size() > 0 ? View.VISIBLE : View.GONE);
                noVoucherLayout.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                // Example: two UN_USED coupons that both have validStatus 0 still appear in the
                // list, but the no-voucher row is hidden.
                noVoucherLayout.setVisibility(validCouponList.size() > 0 ? View.VISIBLE : View.GONE);
                // The no-voucher icon starts as selected when the caller passed no current
                // selection ID, empty or null.
                noVoucherImage.setImageResource(CommonUtils.isEmptyOrNull(localPromotionModel.getSelectID()) ? R.drawable.ic_svg_coupon_selected : R.drawable.ic_svg_coupon_unselected);
                seeExpired.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateCouponList(ArrayList<TrainPalCouponListModel> couponList) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 9) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 9).accessFunc(9, new Object[]{couponList}, this);
            return;
        }
        switch (enterType) {
            case 1:
                // Type 1 is display-only: the adapter gets extra data 1 and no item click
                // listener.
                adapter = new CouponAdapter(R.layout.item_coupon_list, couponList);
                adapter.setExtraData(1);
                break;
            case 2:
            case 3:
                adapter = new CouponAdapter(R.layout.item_coupon_list, couponList);
                // Selection modes pass the caller's current coupon code, so the adapter can mark
                // that item as chosen.
                adapter.enableMixMode();
                adapter.setExtraData(localPromotionModel.getSelectID());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						if (ASMUtils.getInterface("1b5b5a03abaa04dbcd91486f3ff452da", 1) != null) {
                            ASMUtils.getInterface("1b5b5a03abaa04dbcd91486f3ff452da", 1).accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainCouponListActivity","onItemClick",String.valueOf(position+1));
                        CouponAdapter couponAdapter = (CouponAdapter) adapter;
                        TrainPalCouponListModel couponListModel = (TrainPalCouponListModel) couponAdapter.getItem(position);
                        assert couponListModel != null;
                        // Coupons the server marked with validStatus 0 ignore taps.
                        if (couponListModel.getValidStatus() == 0) {
                            // 优惠券不可用
                            return;
                        }

                        // Tapping the coupon that is already selected returns neither a result nor
                        // a finish; the page stays open.
                        if (couponAdapter.getSelectID().equals(couponListModel.getCouponCode())) {
                            // 选中的优惠券没变
                            return;
                        }

                        // Updates the visuals first so the new choice shows even during the finish
                        // animation.
                        noVoucherImage.setImageResource(R.drawable.ic_svg_coupon_unselected);
                        couponAdapter.refreshBySelectID(couponListModel.getCouponCode());
                        // 设置优惠券信息
                        Intent intent = new Intent();
                        intent.putExtra("SelectID", couponListModel.getCouponCode());
                        // CouponPrice comes from the first deduction strategy only; later
                        // strategies are not read.
                        TrainPalDeductionStrategyListModel dedStrategyListModel = couponListModel.getDeductionStrategyList().get(0);
                        intent.putExtra("CouponPrice", dedStrategyListModel.getDeductionAmount());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
        // Setting a fresh adapter each time means the list always reflects the latest setData
        // call. For an enterType outside 1 to 3 no adapter is built, and the previous value is set
        // again.
        couponListRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 10) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }

    }

    /**
     * ButterKnife routes the clear icon, the apply button and the see-expired link through this
     * one handler.
     */
    @OnClick({R.id.iv_delete, R.id.btn_apply, R.id.tv_see_expired})
    public void onViewClicked(View view) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 11) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 11).accessFunc(11, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged, which hides the clear icon and any
                // warning before focus returns to the field.
                clearCouponInput();
                focusCouponInput();
                break;
            case R.id.btn_apply:
                requestExchangeCoupon();
                break;
            case R.id.tv_see_expired:
                // Passes the list from the last setData call; after an empty server response it
                // may still hold older entries.
                RouterHelper.goToExpiredCoupon(expiredCouponList);
                break;
        }
    }

    private void clearCouponInput() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 12) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 12).accessFunc(12, new Object[]{}, this);
            return;
        }
        codeEditText.setText("");
    }

    private void focusCouponInput() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 13) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 13).accessFunc(13, new Object[]{}, this);
            return;
        }
        codeEditText.requestFocus();
        // Flag 0 asks for the keyboard without any forcing flags.
        InputMethodManager imm = (InputMethodManager) codeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(codeEditText, 0);
    }

    private void setInputWarning(String wrongMsg) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 14) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 14).accessFunc(14, new Object[]{wrongMsg}, this);
            return;
        }
        // The warning stays until the next text change, which hides it and restores the normal
        // underline colour.
        warningText.setVisibility(View.VISIBLE);
        warningText.setText(wrongMsg);
        underline.setBackgroundColor(getResources().getColor(R.color.common_red));
    }

    private void requestExchangeCoupon() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 15) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 15).accessFunc(15, new Object[]{}, this);
            return;
        }

        // The code is trimmed, so input made only of spaces counts as empty and gets the prompt
        // warning without any request.
        String couponCode = codeEditText.getText().toString().trim();
        if (CommonUtils.isEmptyOrNull(couponCode)) {
            setInputWarning(getString(R.string.please_enter_promo_code));
            return;
        }

        TrainExchangeCouponRequestModel exchangeCouponRequestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel exchangeCouponRequestData = new TrainExchangeCouponRequestDataModel();
        exchangeCouponRequestData.setPromotionCode(couponCode);
        exchangeCouponRequestModel.setData(exchangeCouponRequestData);

        // Uses the GetCoupon endpoint with mContext, while the list request uses this activity.
        TrainService.getInstance().requestExchangeCoupon(mContext, "common/coupon/api/v2/GetCoupon",
                exchangeCouponRequestModel, new PalCallBack<TrainExchangeCouponResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainExchangeCouponResponseModel response) {
						if (ASMUtils.getInterface("37861162b4a69ad78cbd6148ca26e55c", 1) != null) {
                            ASMUtils.getInterface("37861162b4a69ad78cbd6148ca26e55c", 1).accessFunc(1, new Object[]{tag, response}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        if (response != null && response.getData() != null) {
                            int isSuccess = response.getData().getResult();
                            // A result of 1 means the code was redeemed: a toast is shown and the
                            // full list is fetched again behind a loading state, which in type 1
                            // also rewrites the cache. Any other value shows the invalid-code
                            // warning under the field.
                            if (1 == isSuccess) {
                                // 兑换优惠券成功，刷新优惠券列表
                                MaterialToast.showToast(getString(R.string.vouchers_added_successfully));
                                StartLoading(getResources().getString(R.string.loading_hint));
                                requestCouponListData();
                            } else {
                                setInputWarning(getString(R.string.oops_the_code_is_invalid));
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
						if (ASMUtils.getInterface("37861162b4a69ad78cbd6148ca26e55c", 2) != null) {
                            ASMUtils.getInterface("37861162b4a69ad78cbd6148ca26e55c", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // The server's own message is shown under the input rather than a fixed
                        // string.
                        setInputWarning(errMsg);
                    }
                });
    }

    private void initRefresh() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 16) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 16).accessFunc(16, new Object[]{}, this);
            return;
        }
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void onCouponListEmpty(boolean isEmpty) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 17) != null) {
            // The boolean travels as a Byte of 1 or 0 in the argument array handed to accessFunc.
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 17).accessFunc(17, new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // An empty list hides the hint, the no-voucher row and the recycler, and shows the empty
        // image and text; false reverses each one.
        voucherHint.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noVoucherLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        couponListRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyImage.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * The four PageStatusListener callbacks each switch mMultipleStatusView into one state via
     * MultipleStatusViewUtils: loading, content, empty or error.
     */
    @Override
    public void onPageLoading(String msg) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 18) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 18).accessFunc(18, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 19) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 19).accessFunc(19, new Object[]{}, this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 20) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 20).accessFunc(20, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String errorMsg) {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 21) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 21).accessFunc(21, new Object[]{errorMsg}, this);
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorMsg);
    }

    private void onWebFinish() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 22) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 22).accessFunc(22, new Object[]{}, this);
            return;
        }
        // When ApplicationValue does not hold the main activity instance, the main screen is
        // opened before this one closes, so leaving here lands on the main screen.
        if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
            ActivityPalHelper.showMainActivity(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
		if (ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 23) != null) {
            ASMUtils.getInterface("5b4a36ddec07ee1ef5133f57be3289d2", 23).accessFunc(23, new Object[]{}, this);
            return;
        }
        // The superclass handles back first; the event is then logged and onWebFinish may still
        // open the main screen before finishing.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainCouponListActivity", "back_press");
        onWebFinish();
    }
}
