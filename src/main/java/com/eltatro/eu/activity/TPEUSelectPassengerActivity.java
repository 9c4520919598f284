/*
 * Lets the user pick how many passengers of each type will travel, using a
 * TPEULocalPassengerDialogModel read from the launching intent, and returns the choice to the
 * caller. initViews loads the layout and the model, initListeners finds the views, initData
 * attaches click handlers, and initEvents applies the cap, the tip and the list. Each plus or
 * minus tap in TPEUSelectPassengerAdapterV2 changes one row's count, then updatePassengerData
 * recomputes which buttons are enabled and whether the cap notice shows. Done checks the totals by
 * type, sends a trace and sets RESULT_OK with the list under "dataBean". Every exit goes through
 * the overridden finish.
 */
package com.eltatro.eu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUSelectPassengerAdapterV2;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.business.TPSelectPassengerDialogModel;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.uk.helper.UKTraceHelperV2;
import com.eltatro.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;

import java.util.List;

/**
 * 乘客选择页面
 */
@Route(path = "/app/TPEUSelectPassengerActivity")
public class TPEUSelectPassengerActivity extends BaseActivity {
    /**
     * 最大乘客数
     */
    public int MAX_PASSENGER_AMOUNT = 5;
    private View space_view;
    private RelativeLayout layout_delete;
    private TextView tv_tip;
    private RecyclerView recycler_view;
    /**
     * Source of the passenger rows, the cap, the tip text and the rule on children travelling
     * alone. It is null until getExtras runs.
     */
    private TPEULocalPassengerDialogModel localPassengerDialogModel;
    private TextView tv_done;
    private TextView tv_bottom_tip;

    @Override
    protected void initViews() {
        // When ASMUtils returns an interface for this class key and index, the call is handed to
        // it and the body is skipped; each method below does the same with its own index.
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 1) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_eu_select_passenger);
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPEUSelectPassengerActivity");  // 埋点
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_guide));
        getExtras();
        CommonUtils.matchWidth(this);
    }

    private void getExtras() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 2) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Read through CommonUtils.getSerializableBundle under "localEUPassengerDialogModel".
        // setInit, setTip and the list setup dereference it without a check, so a launch without
        // it fails in initEvents.
        localPassengerDialogModel = (TPEULocalPassengerDialogModel) CommonUtils.getSerializableBundle(this, "localEUPassengerDialogModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 3) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Despite the method name, this only looks up views. initData and initEvents use them, so
        // this must run before either.
        layout_delete = (RelativeLayout) findViewById(R.id.layout_delete);
        tv_done = (TextView) findViewById(R.id.tv_done);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_bottom_tip = (TextView) findViewById(R.id.tv_bottom_tip);
        space_view = findViewById(R.id.space_view);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 4) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 4).accessFunc(4, new Object[0], this);
            return;
        }
        tv_done.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        space_view.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 5) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // setInit must come before setRecyclerView, since the first updatePassengerData call
        // compares against the cap that setInit sets.
        setInit();
        setTip();
        setRecyclerView();
    }

    private void setInit() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 6) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Replaces the default of 5 with the model's limit; every add check and the bottom tip
        // compare against this value.
        MAX_PASSENGER_AMOUNT = localPassengerDialogModel.getMaxAmount();
    }

    /**
     * 设置Tip
     */
    private void setTip() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 7) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 7).accessFunc(7, new Object[0], this);
            return;
        }
        tv_tip.setText(localPassengerDialogModel.getTips());
    }

    /**
     * 初始化RecyclerView
     */
    private void setRecyclerView() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 8) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 8).accessFunc(8, new Object[0], this);
            return;
        }
        final List<TPEUSelectPassengerModel> passengers = localPassengerDialogModel.getPassengerModels();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // Runs before the adapter is built, so each row's plus and minus flags are set before the
        // first bind.
        updatePassengerData();
        TPEUSelectPassengerAdapterV2 adapter = new TPEUSelectPassengerAdapterV2(R.layout.eu_item_dialog_select_passenger_v2, passengers);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnSelectPassengerListener(new TPEUSelectPassengerAdapterV2.OnSelectPassengerListener() {
            @Override
            public void OnAdd(int position) {
                // The anonymous listener has its own ASMUtils key; the position is boxed into the
                // argument array.
                if (ASMUtils.getInterface("8b3510bd4c46774d390e53a6114acc71", 1) != null) {
                    ASMUtils.getInterface("8b3510bd4c46774d390e53a6114acc71", 1).accessFunc(1, new Object[]{new Integer(position)}, this);
                    return;
                }
                // The cap applies to the sum over all rows, not to each row. With a cap of 5 and
                // counts 2 and 3, the total is already 5 and the tap leaves the counts unchanged,
                // yet updatePassengerData still runs to refresh the flags.
                if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT) {
                    int count = passengers.get(position).getCount();
                    passengers.get(position).setCount(count + 1);
                }
                updatePassengerData();

            }

            @Override
            public void OnMinus(int position) {
                if (ASMUtils.getInterface("8b3510bd4c46774d390e53a6114acc71", 2) != null) {
                    ASMUtils.getInterface("8b3510bd4c46774d390e53a6114acc71", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
                    return;
                }
                // Counts never go below 0: a count of 1 drops to 0, and a row already at 0 stays
                // at 0.
                int count = passengers.get(position).getCount();
                if (count > 1) {
                    passengers.get(position).setCount(count - 1);
                } else {
                    passengers.get(position).setCount(0);
                }
                updatePassengerData();
            }
        });
    }

    /**
     * 根据乘客数量设置底部提示
     */
    private void setBottomTip() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 9) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The notice shows only when the total equals the cap exactly. With a cap of 5 and a total
        // of 5 it is filled with "5"; a total above the cap, possible if the initial counts
        // already exceed it, hides the notice.
        if (getTotalPassengerCount() == MAX_PASSENGER_AMOUNT) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
            tv_bottom_tip.setText(TPI18nUtil.getString(R.string.key_train_passengers_bottom_tip,
                    "" + MAX_PASSENGER_AMOUNT));
        } else {
            tv_bottom_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 更新加减按钮可用性
     */
    private void updatePassengerData() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 10) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 10).accessFunc(10, new Object[0], this);
            return;
        }
        List<TPEUSelectPassengerModel> selectModels = localPassengerDialogModel.getPassengerModels();
        // Minus is enabled for any row with a count of 1 or more. Plus is enabled on every row
        // together while the total is below the cap, so reaching the cap disables all plus buttons
        // at once.
        for (int i = 0; i < selectModels.size(); i++) {
            TPEUSelectPassengerModel passengersModel = selectModels.get(i);
            if (passengersModel.getCount() >= 1) {
                passengersModel.setMinusAvaliable(true);
            } else {
                passengersModel.setMinusAvaliable(false);
            }
            if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT) {
                passengersModel.setAddAvaliable(true);
            } else {
                passengersModel.setAddAvaliable(false);
            }
        }
        setBottomTip();
    }

    /**
     * 获取已选乘客总数
     */
    private int getTotalPassengerCount() {
        // The value from ASMUtils is cast to int and returned in place of the loop below.
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 11) != null) {
            return (int) ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 11).accessFunc(11, new Object[0], this);
        }
        // Sums every row's count regardless of type; an empty list gives 0.
        int totalPassengerCount = 0;
        List<TPEUSelectPassengerModel> selectModels = localPassengerDialogModel.getPassengerModels();
        for (int i = 0; i < selectModels.size(); i++) {
            totalPassengerCount += selectModels.get(i).getCount();
        }
        return totalPassengerCount;
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 12) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 12).accessFunc(12, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            // Cancel is logged under the SearchFragment page name before closing. No result is
            // set, so the caller gets the default cancelled result.
            case R.id.layout_delete:
                ServiceInfoUtil.pushActionControl("SearchFragment", "EU_CancelButton");
                setDismiss();
                break;
            // Tapping the empty area closes the page the same way as cancel, but nothing is
            // logged.
            case R.id.space_view:
                setDismiss();
                break;
            case R.id.tv_done:
                ServiceInfoUtil.pushActionControl("SearchFragment", "EU_DoneButton");
                onDone();
                break;
        }
    }

    private void onDone() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 13) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 13).accessFunc(13, new Object[0], this);
            return;
        }
        List<TPEUSelectPassengerModel> selectModels = localPassengerDialogModel.getPassengerModels();
        // Each type's count is found by comparing row types with the localized plural label for
        // that type. Rows whose type matches none of the five labels are left out of total here,
        // unlike in getTotalPassengerCount.
        int adultCount = getPassengerCount(selectModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
        int childCount = getPassengerCount(selectModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
        int seniorCount = getPassengerCount(selectModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
        int youthCount = getPassengerCount(selectModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_youth));
        int babyCount = getPassengerCount(selectModels, TPI18nUtil.getString(R.string.key_train_passenger_plural_baby));
        int total = adultCount + seniorCount + youthCount + childCount + babyCount;
        // Checked before the zero check. With children not allowed alone, 2 children and nothing
        // else give a total of 2, equal to childCount, so the children-alone dialog shows. An
        // empty selection has childCount 0, so it falls through to the zero dialog instead.
        if (!localPassengerDialogModel.isCanChildAlone() && childCount > 0 && total == childCount) {  // 孩子不能单独出行
            showDialog(TPI18nUtil.getString(R.string.key_train_passenger_children_aloone));
            return;
        }
        if (total == 0) {  // 没有选择乘客
            showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips));
            return;
        }

        // The trace is sent only after both checks pass.
        TPHomePageGarvoriaInfoDoneTraceModel garvoriaInfoDoneTraceModel = new TPHomePageGarvoriaInfoDoneTraceModel();
        garvoriaInfoDoneTraceModel.setAdult(adultCount);
        garvoriaInfoDoneTraceModel.setChild(childCount);
        garvoriaInfoDoneTraceModel.setSenior(seniorCount);
        garvoriaInfoDoneTraceModel.setYouth(youthCount);
        garvoriaInfoDoneTraceModel.setBaby(babyCount);
        UKTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(garvoriaInfoDoneTraceModel);

        // Only the passenger list is set on the returned model; the tips, the cap and the child
        // rule are not carried back.
        TPEULocalPassengerDialogModel passengerDialogModel = new TPEULocalPassengerDialogModel();
        passengerDialogModel.setPassengerModels(selectModels);

        TPSelectPassengerDialogModel dialogModel = new TPSelectPassengerDialogModel();
        dialogModel.setEULocalPassengerDialogModel(passengerDialogModel);

        Intent data = new Intent();
        Bundle extras = new Bundle();
        // The caller reads the result from the extras under "dataBean", wrapped in a
        // TPSelectPassengerDialogModel.
        extras.putSerializable("dataBean", dialogModel);
        data.putExtras(extras);
        setResult(RESULT_OK, data);
        setDismiss();
    }

    /**
     * 获取乘客数量
     */
    private int getPassengerCount(List<TPEUSelectPassengerModel> selectModels, String passengerTypeEU) {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 14) != null) {
            return (int) ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 14).accessFunc(14, new Object[]{selectModels, passengerTypeEU}, this);
        }

        // Returns 0 when the type label or the list is empty or null.
        if (CommonUtils.isEmptyOrNull(passengerTypeEU) || CommonUtils.isEmptyOrNull(selectModels)) {
            return 0;
        }

        int adultCount = 0;
        // Takes the count of the first row whose type matches, ignoring case, and stops there;
        // with no match the result stays 0.
        for (int i = 0; i < selectModels.size(); i++) {
            TPEUSelectPassengerModel model = selectModels.get(i);
            if (passengerTypeEU.equalsIgnoreCase(model.getPassengerType())) {
                adultCount = model.getCount();
                break;
            }
        }
        return adultCount;
    }

    // 弹框
    private void showDialog(String message) {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 15) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 15).accessFunc(15, new Object[]{message}, this);
            return;
        }
        // The dialog only informs. onDone has already returned, so the page stays open with the
        // counts unchanged for another try.
        TPDialogHelper.showConfirmAlertDialog(this, message);

    }

    //关闭Activity
    public void setDismiss() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 16) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Goes through the overridden finish, so the close animation below is applied on every
        // exit path that uses it.
        finish();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 17) != null) {
            ASMUtils.getInterface("38563891f9f2909331e820f5ac22ea5a", 17).accessFunc(17, new Object[0], this);
            return;
        }
        super.finish();
        // Passes 0 so the page underneath gets no enter animation, while
        // R.anim.activity_close_bottom plays as this page's exit.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }
}
