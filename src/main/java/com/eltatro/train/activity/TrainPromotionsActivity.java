/*
 * Lists the signed-in user's coupons and, when opened with the "isSelect" extra, acts as a picker
 * that returns the chosen coupon code and its deduction amount through setResult. loadData shows
 * the coupons cached in TrainDBUtil for the registered email right away and then calls
 * updateCouponList, which fetches the list from the server, replaces the cache and refreshes the
 * adapter. Both paths reorder the list with comparatorCouponList before the adapter shows it. The
 * trainPalCouponListModels field is replaced on each refresh and handed to the adapter through
 * setList. The screen also redeems a typed promotion code, copies or shares the invite code, and
 * may open MainActivity when it closes.
 */
package com.eltatro.train.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.train.R;
import com.eltatro.train.adapter.ProMotionsAdapter;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.train.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.train.model.business.TrainPalBaseOKRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CouponShareDialog;

import java.util.ArrayList;

@Route(path = "/app/TrainPromotionsActivity")
public class TrainPromotionsActivity extends BaseActivityV1 {

    private RelativeLayout titleNormal;
    private RelativeLayout titleContent;
    private LinearLayout container;
    private RelativeLayout promotionsListLayout;
    private ListView promotionsList;
    private ScrollView promotionsScrollview;
    private RelativeLayout promotionsEmptyLayout;
    private ImageView promotionsEmptyImage;
    private TextView emptyText;
    private TextView wantText;
    private TextView getText;
    private TextView shareText;
    private RelativeLayout codeLayout;
    private TextView shareCode;
    private ImageView copyImage;
    private Button btn_invite;
    private ProMotionsAdapter adapter;
    /**
     * Code of the preselected coupon from the "SelectID" extra; it stays empty when the extra is
     * absent.
     */
    private String selectID = "";
    /**
     * Picker mode from the "isSelect" extra; it controls the Ok menu item, item taps and the
     * eligibility grouping.
     */
    private boolean isShowSelect = false;
    /**
     * Order amount from the "selectPrice" extra; in picker mode a coupon is eligible only when its
     * startAmount is at most this value, so with the default 0 only coupons with startAmount <= 0
     * qualify.
     */
    private double selectPrice = 0;
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    /**
     * Starts empty so that loadData can build the adapter before any data exists; it is then
     * replaced by the cached list and later by the server list.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private RelativeLayout invitesLayout;
    private TextView tv_apply_text;
    private TextView tv_apply;
    private EditText et_code;
    private LinearLayout layout_apply_code;
    private Toolbar mToolbar;

    @Override
    protected void setupPage() {
        setContentView(R.layout.promotions_activity);
        setTitle("Promotions");
        ServiceInfoUtil.pushPageInfo("TrainPromotionsActivity");
        StatusBarUtils.setColor(this,
                getResources().getColor(R.color.color_statusbar));
        // Each extra is read only when present, so a missing extra keeps the field default.
        if (getIntent().hasExtra("SelectID")) {
            selectID = getIntent().getStringExtra("SelectID");
        }
        if (getIntent().hasExtra("isSelect")) {
            isShowSelect = getIntent().getBooleanExtra("isSelect", false);
        }
        if (getIntent().hasExtra("selectPrice")) {
            selectPrice = getIntent().getDoubleExtra("selectPrice", 0);
        }
    }

    //初始化控件
    @Override
    protected void initView() {
        mToolbar=(Toolbar)findViewById(R.id.toolbar_base);
        titleNormal = (RelativeLayout) findViewById(R.id.title_normal);
        titleContent = (RelativeLayout) findViewById(R.id.title_content);
        container = (LinearLayout) findViewById(R.id.container);
        promotionsListLayout = (RelativeLayout) findViewById(R.id.promotions_list_layout);
        promotionsList = (ListView) findViewById(R.id.promotions_list);
        promotionsScrollview = (ScrollView) findViewById(R.id.promotions_scrollview);
        promotionsEmptyLayout = (RelativeLayout) findViewById(R.id.promotions_empty_layout);
        promotionsEmptyImage = (ImageView) findViewById(R.id.promotions_empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);
        wantText = (TextView) findViewById(R.id.Want_text);
        getText = (TextView) findViewById(R.id.get_text);
        shareText = (TextView) findViewById(R.id.share_text);
        codeLayout = (RelativeLayout) findViewById(R.id.codeLayout);
        shareCode = (TextView) findViewById(R.id.share_code);
        copyImage = (ImageView) findViewById(R.id.copyImage);
        btn_invite = (Button) findViewById(R.id.btn_invite);
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        invitesLayout = (RelativeLayout) findViewById(R.id.invitesLayout);
        tv_apply_text = (TextView) findViewById(R.id.tv_apply_text);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        et_code = (EditText) findViewById(R.id.et_code);
        layout_apply_code = (LinearLayout) findViewById(R.id.layout_apply_code);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The "Ok" item is inflated only in picker mode; otherwise the base menu is used.
        if (isShowSelect) {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            menu.findItem(R.id.menu_toolbar_right).setTitle("Ok");
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "title_right");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // With no coupon selected, or an empty list, the bundle stays empty but the result is
            // still set to OK.
            if (!StringUtil.emptyOrNull(adapter.getSelectID()) && !CommonUtils.isEmptyOrNull(trainPalCouponListModels)) {
                bundle.putString("SelectID", adapter.getSelectID());
                for (int i = 0; i < trainPalCouponListModels.size(); i++) {
                    // Codes are matched case-insensitively, and CouponPrice comes from the first
                    // deduction strategy; if no code matches, only SelectID is returned.
                    if (adapter.getSelectID().equalsIgnoreCase(trainPalCouponListModels.get(i).getCouponCode())) {
                        bundle.putDouble("CouponPrice", trainPalCouponListModels.get(i).getDeductionStrategyList().get(0).getDeductionAmount());
                    }
                }
            }
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            finish();
        }
        // Returns true for every item id, so no item selection falls through to the superclass.
        return true;
    }

    @Override
    protected void initListener() {
        btn_invite.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        // Toolbar navigation closes through onWebFinish, which can open MainActivity first.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "click navigation");
                onWebFinish();
            }
        });
    }

    @Override
    protected void loadData() {

        shareCode.setText(Login.getInviteCode(this));
        long timeMillis = System.currentTimeMillis();
        // The adapter starts with the device clock as its current time; updateCouponList later
        // replaces it with the server timestamp.
        adapter = new ProMotionsAdapter(this, trainPalCouponListModels, selectID, isShowSelect, selectPrice, timeMillis);
        promotionsList.setAdapter(adapter);
        initLoadingView();
        // Cached coupons stored under the registered email.
        trainPalCouponListModels = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
        // The loading view is shown only when the cache has no coupons; otherwise the cached list
        // appears at once while the refresh runs.
        if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
            setLoadStatus(0, getResources().getString(R.string.Loading));
        } else {
            comparatorCouponList(trainPalCouponListModels);
            setLoadStatus(1, null);
            adapter.setList(trainPalCouponListModels);
            adapter.notifyDataSetChanged();
        }
        // The server refresh always runs, even when cached data is already shown.
        updateCouponList();
        promotionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "onItemClick",""+(i+1));
                // The position is logged 1-based before the checks, so taps outside picker mode
                // are still recorded.
                if (!isShowSelect) {
                    return;
                }
                // Only coupons whose status is "UN_USED" (ignoring case) can be selected.
                if (!adapter.getList().get(i).getStatus().equalsIgnoreCase("UN_USED")) {
                    return;
                }
                // Tapping the coupon that is already selected clears the selection and keeps the
                // screen open.
                if (adapter.getSelectID().equalsIgnoreCase(trainPalCouponListModels.get(i).getCouponCode())) {
                    adapter.setSelectID("");
                    adapter.notifyDataSetChanged();
                } else {
                    // A new selection is returned at once with its code and first-strategy
                    // deduction amount, and the screen closes without waiting for Ok.
                    adapter.setSelectID(trainPalCouponListModels.get(i).getCouponCode());
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("SelectID", trainPalCouponListModels.get(i).getCouponCode());
                    bundle.putDouble("CouponPrice", trainPalCouponListModels.get(i).getDeductionStrategyList().get(0).getDeductionAmount());
                    intent.putExtras(bundle);
                    setResult(-1, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reorders the list in place into eligible unused coupons, then unused coupons that fail the
     * picker's minimum spend, then all others. A new model with ID -1 is placed after the first
     * group whenever either later group is non-empty. Example: with selectPrice 30, an unused
     * coupon with startAmount 20 goes first, an unused one with startAmount 50 goes after the
     * marker, and a used one goes last.
     */
    private void comparatorCouponList(ArrayList<TrainPalCouponListModel> list) {
        ArrayList<TrainPalCouponListModel> listModels = new ArrayList<>();
        ArrayList<TrainPalCouponListModel> listModels1 = new ArrayList<>();
        ArrayList<TrainPalCouponListModel> listModels2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // && binds tighter than ||, so outside picker mode every unused coupon is eligible and
            // startAmount is never read; in picker mode each coupon must have at least one
            // deduction strategy. Outside picker mode the second group is therefore always empty.
            if ((isShowSelect && list.get(i).getDeductionStrategyList().get(0).getStartAmount() <= selectPrice || !isShowSelect) && list.get(i).getStatus().equalsIgnoreCase("UN_USED")) {
                listModels.add(list.get(i));
            } else if (list.get(i).getStatus().equalsIgnoreCase("UN_USED")) {
                listModels1.add(list.get(i));
            } else {
                listModels2.add(list.get(i));
            }
        }
        // Used or other coupons present: the output is eligible, marker, ineligible, others.
        if (listModels2.size() != 0) {
            list.clear();
            list.addAll(listModels);
            TrainPalCouponListModel model = new TrainPalCouponListModel();
            model.setID(-1L);
            list.add(model);
            list.addAll(listModels1);
            list.addAll(listModels2);
        } else if (listModels1.size() != 0) {
            list.clear();
            list.addAll(listModels);
            TrainPalCouponListModel model = new TrainPalCouponListModel();
            model.setID(-1L);
            list.add(model);
            list.addAll(listModels1);
        } else {
            list.clear();
            list.addAll(listModels);

        }
    }

    private void initLoadingView() {
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        Animation mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        mLoadingAnimation.setInterpolator(lin);
        ivLoading.startAnimation(mLoadingAnimation);

    }

    private void setApplyLayout(int i) {
        // 0 hides the promotion-code bar, 1 shows it in the light style with a blue button, and 3
        // shows it in the common colour with a white button; 2 changes nothing.
        switch (i) {
            case 0:
                layout_apply_code.setVisibility(View.GONE);
                break;
            case 1:
                layout_apply_code.setVisibility(View.VISIBLE);
                layout_apply_code.setBackgroundColor(CommonUtils.getResColor(mContext, R.color.color_bg));
                tv_apply_text.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
                tv_apply.setBackgroundResource(R.drawable.ripple_shape_button_blue);
                tv_apply.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
                break;
            // The toolbar elevation is removed here so the coloured bar does not cast a shadow
            // under it.
            case 3:
                layout_apply_code.setVisibility(View.VISIBLE);
                layout_apply_code.setBackgroundColor(CommonUtils.getResColor(R.color.common_color));
                tv_apply_text.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
                tv_apply.setBackgroundResource(R.drawable.ripple_shape_button_white);
                tv_apply.setTextColor(CommonUtils.getResColor(mContext, R.color.common_color));
                // View.setElevation exists only from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mToolbar.setElevation(0);
                }
                break;
            case 2:
                break;
        }
    }

    //显示加载状态
    private void setLoadStatus(int status, String error) {
        // 0 shows the spinner with the given text and hides the code bar; 1 shows the list; 2 and
        // 3 show the scroll view with the coloured code bar.
        switch (status) {
            case 0:

                promotionsListLayout.setVisibility(View.GONE);
                promotionsScrollview.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.VISIBLE);
                tvLoading.setText(error);

                setApplyLayout(0);
                break;

            case 1:
                promotionsListLayout.setVisibility(View.VISIBLE);
                promotionsScrollview.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.GONE);
                setApplyLayout(1);
                break;
            // States 2 and 3 produce the same layout; updateCouponList uses 3 for an empty list or
            // a failed request.
            case 2:
                promotionsListLayout.setVisibility(View.GONE);
                promotionsScrollview.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                setApplyLayout(3);
                break;
            case 3:
                promotionsListLayout.setVisibility(View.GONE);
                promotionsScrollview.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                setApplyLayout(3);
                break;
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_invite) {
            ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "btn_invite");
            doInvite(5);
        } else if (view.getId() == R.id.codeLayout) {
            ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "codeLayout");
            // Copies the invite code exactly as shown in shareCode.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", shareCode.getText().toString());
            cm.setPrimaryClip(clipData);
            MaterialToast.showToast("Copied to clipboard!");
        } else if (view.getId() == R.id.tv_apply) {
            ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "tv_apply");
            requestExchangeCoupon();
        }
    }

    private void requestExchangeCoupon() {
        String trim = et_code.getText().toString().trim();
        // A code that is blank after trimming sends no request; the field shakes and its hint
        // turns red instead.
        if (CommonUtils.isEmptyOrNull(trim)) {
            PubFun.startShakeAnimation(mContext, et_code);
            et_code.setHintTextColor(Color.RED);
            return;
        }

        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        dataModel.setPromotionCode(trim);
        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        requestModel.setData(dataModel);
        StartLoading(CommonUtils.getResString(mContext, R.string.Loading));
        // The loading dialog opened above is closed in both callbacks.
        TrainService.getInstance().requestExchangeCoupon(mContext, "api/v2/coupon/GetCoupon", requestModel, new PalCallBack<TrainExchangeCouponResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainExchangeCouponResponseModel result) {
                StopLoading();
                if (result != null && result.getData() != null) {
                    // Only a result of 1 counts as success and triggers a list refresh; any other
                    // result just closes the loading dialog without a message.
                    if (1 == result.getData().getResult()) {
                        MaterialToast.showToast("Great! Vouchers added successfully!");
                        updateCouponList();
                    }
                }
            }

            @Override
            public void onFail(int error, String message) {
                StopLoading();
                // The failure message from the service is shown as-is in a confirmation dialog.
                showEnsureDialog(message);
            }
        });

    }

    private void doInvite(int flag) {
        ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "show_CouponShareDialog");
        CouponShareDialog.Builder shareDialog = new CouponShareDialog.Builder(this);
        // Passes the trimmed invite code and the flag through unchanged; the only caller here
        // passes 5.
        shareDialog.setData(shareCode.getText().toString().trim(), flag);
        shareDialog.create().show();
        shareDialog.matchWidth();

    }

    private void updateCouponList() {

        TrainPalBaseOKRequestModel requestModel = new TrainPalBaseOKRequestModel();
        TrainService.getInstance().requestCouponList(this, "api/v1/coupon/List", requestModel, new PalCallBack<TrainPalCouponResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCouponResponseModel result) {
                if (result != null && result.getData() != null) {
                    // The cache is cleared on every response that has data, even when its list
                    // turns out empty, so the next visit starts in the loading state.
                    TrainDBUtil.deleteCouponList();
                    // A non-empty list is cached under the registered email, becomes the new field
                    // value and is reordered before the adapter gets it.
                    if (result.getData().getUserCouponInfoList() != null && result.getData().getUserCouponInfoList().size() != 0) {
                        TrainDBUtil.insertCouponList((ArrayList<TrainPalCouponListModel>) result.getData().getUserCouponInfoList(), Login.getRegisterEmail(TrainPromotionsActivity.this));
                        trainPalCouponListModels = (ArrayList<TrainPalCouponListModel>) result.getData().getUserCouponInfoList();
                        setLoadStatus(1, null);
                        comparatorCouponList(trainPalCouponListModels);
                        adapter.setList(trainPalCouponListModels);
                        // The server timestamp is parsed as a long and replaces the device time
                        // given to the adapter in loadData.
                        adapter.setCurTime(Long.parseLong(result.getResponseStatus().getTimestamp()));
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty list, a response with no data, and a failed request all end in
                        // state 3.
                        setLoadStatus(3, null);
                    }
                } else {
                    setLoadStatus(3, null);
                }
            }

            @Override
            public void onFail(int error, String message) {
                setLoadStatus(3, null);
            }
        });
    }

    private void onWebFinish() {
        // When MainActivity is not in the task, it is opened before this screen finishes, so
        // closing does not leave the app without its main screen.
        if (!CommonUtils.isExistActivity(MainActivity.class)) {
            ActivityPalHelper.showMainActivity(this);
            finish();
        } else {
           finish();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first; onWebFinish then calls finish again and may open
        // MainActivity.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainPromotionsActivity", "back_press");
        onWebFinish();

    }
}
