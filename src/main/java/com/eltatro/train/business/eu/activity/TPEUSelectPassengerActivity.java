/*
 * Runs a screen where the user sets how many passengers of each type will travel, up to a maximum
 * taken from the incoming dialog model, and sends the result back to the caller. getExtras loads
 * that model during init. initData then reads the limit and the saved age lists, fills the
 * RecyclerView through the adapter, and draws the age entries after the first layout pass. Add and
 * minus taps from the adapter change each passenger model's count; for the youth-item and baby
 * rows, a wheel dialog picks an age, which is kept in youthAgeList or babyAgeList and written back
 * to the model. Done checks the totals and returns the edited passenger list as the activity
 * result.
 */
package com.eltatro.train.business.eu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.common.TPWheelViewHelper;
import com.eltatro.base.helper.train.TPPassengerHelper;
import com.eltatro.base.model.business.TPSelectPassengerDialogModel;
import com.eltatro.base.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.base.model.others.TPPassengerTypeModel;
import com.eltatro.base.model.train.eu.common.TPEUSelectPassengerModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;
import com.eltatro.base.util.train.TPMultiSaveHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.WheelViewDialog;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.business.eu.adapter.TPEUSelectPassengerAdapterV2;
import com.eltatro.train.trace.TPTrace;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/train/TPEUSelectPassengerActivity")
public class TPEUSelectPassengerActivity extends BaseActivity {
    /**
     * Robust hook consulted by PatchProxy at the start of every method; when the proxy result is
     * supported, the method returns early (or returns the patched result) and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded by getExtras from the launch extras. Its passenger model list is edited in place by
     * every add, minus and age change, and it is the list that onDone returns.
     */
    private TPEULocalPassengerDialogModel localPassengerDialogModel;

    private RelativeLayout layout_delete;
    private TextView tv_done;
    private LinearLayout layoutMultiSave;
    private RecyclerView recycler_view;
    private TextView tv_tip;
    private TextView tv_bottom_tip;
    private TPEUSelectPassengerAdapterV2 adapter;
    private View space_view;

    /**
     * Starts at 5 and is replaced in setInit by the incoming model's maximum. It is compared
     * against getTotalPassengerCount, which is the sum of the counts of all rows.
     */
    public int MAX_PASSENGER_AMOUNT = 5;

    /**
     * Ages chosen for the youth row. After setInit this may be the very list object held by the
     * youth model, so changes made through getSelectAgeList land in that model's list.
     */
    private List<TPPassengerAgeModel> youthAgeList = new ArrayList<>();
    private List<TPPassengerAgeModel> babyAgeList = new ArrayList<>();
    private ImageView multiSaveImg;
    private TPIconFontView multiSaveInfo;
    private ImageView multiSaveIcon;
    private LinearLayout multiSaveOffLayout;
    private TextView multiSaveOff;

    /**
     * 当前操作类型。值参照OperateType。
     */
    private int operateType = OperateType.ADD;
    /**
     * Index inside the row's age list of the entry being edited. It is set by onEdit and read only
     * when operateType is EDIT.
     */
    private int editPosition;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the Matrix method tracer.
        AppMethodBeat.at(this, hasFocus);
    }


    @Override
    public void init() {
        // Each method is bracketed by AppMethodBeat.i and AppMethodBeat.o with the same number.
        // Every early return calls o first, so the pair stays balanced.
        AppMethodBeat.i(77954);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16350, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77954);
            return;
        }
        setContentView(2131427379);
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPEUSelectPassengerActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034309));
        // Must run before initData's steps, which all read localPassengerDialogModel and would
        // find it unset otherwise.
        getExtras();
        CommonUtils.matchWidth(this);
        AppMethodBeat.o(77954);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(77956);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16352, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77956);
            return;
        }
        layout_delete = (RelativeLayout) findViewById(2131232331);
        tv_done = (TextView) findViewById(2131234009);
        recycler_view = (RecyclerView) findViewById(2131233235);
        tv_tip = (TextView) findViewById(2131234309);
        tv_bottom_tip = (TextView) findViewById(2131233924);
        space_view = findViewById(2131233534);
        layoutMultiSave = findViewById(2131232292);
        multiSaveImg = findViewById(2131232784);
        multiSaveInfo = findViewById(2131232785);
        multiSaveIcon = findViewById(2131232783);
        multiSaveOffLayout = findViewById(2131232787);
        multiSaveOff = findViewById(2131232786);
        AppMethodBeat.o(77956);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(77957);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16353, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77957);
            return;
        }
        // All four views share this activity as listener; onClick tells them apart by view id.
        tv_done.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        space_view.setOnClickListener(this);
        multiSaveInfo.setOnClickListener(this);
        AppMethodBeat.o(77957);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(77958);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16354, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77958);
            return;
        }
        setInit();
        setTip();
        setRecyclerView();
        initAgeLayout();
        setMultiSaveView();
        AppMethodBeat.o(77958);
    }

    private void setInit() {
        AppMethodBeat.i(77959);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16355, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77959);
            return;
        }


        // Add stays allowed only while the total count is below this value, as checked in onAdd
        // and updatePassengerData.
        MAX_PASSENGER_AMOUNT = localPassengerDialogModel.getMaxAmount();

        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
        TPEUSelectPassengerModel youthModel = TPPassengerHelper.getPassenger(passengerModels, "Youth");
        TPEUSelectPassengerModel babyModel = TPPassengerHelper.getPassenger(passengerModels, "Baby");


        // A missing youth model or an empty list gives a new list. Otherwise the model's own list
        // is used, so later adds and removes go straight into it.
        youthAgeList = (youthModel == null || CommonUtils.isEmptyOrNull(youthModel.getAgeList())) ? new ArrayList<TPPassengerAgeModel>() : youthModel.getAgeList();

        // Same rule as the youth list: a fresh list when there are no saved baby ages, otherwise
        // the baby model's own list.
        babyAgeList = (babyModel == null || CommonUtils.isEmptyOrNull(babyModel.getAgeList())) ? new ArrayList<TPPassengerAgeModel>() : babyModel.getAgeList();
        AppMethodBeat.o(77959);


    }

    private void setTip() {
        AppMethodBeat.i(77960);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16356, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77960);
            return;
        }
        tv_tip.setText(localPassengerDialogModel.getTips());
        AppMethodBeat.o(77960);
    }

    private void initAgeLayout() {
        AppMethodBeat.i(77961);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16357, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77961);
            return;
        }
        // Row views exist only after the RecyclerView has laid out its children, so the age
        // entries are drawn from a global layout listener; getViewByPosition would find no row
        // view before that.
        recycler_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(77945);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16388, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(77945);
                    return;
                }
                // getPassengerIndex turns each passenger type into its row index in the shared
                // model list, which is the position setAgeLayout expects.
                setAgeLayout(TPPassengerHelper.getPassengerIndex(localPassengerDialogModel.getPassengerModels(), "Youth"));

                setAgeLayout(TPPassengerHelper.getPassengerIndex(localPassengerDialogModel.getPassengerModels(), "Baby"));
                // Removing the listener makes this a one-shot redraw; left in place, it would run
                // again on every later layout pass.
                recycler_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppMethodBeat.o(77945);
            }
        });
        AppMethodBeat.o(77961);
    }

    private void setMultiSaveView() {
        AppMethodBeat.i(77962);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16358, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77962);
            return;
        }
        int totalPassengerCount = getTotalPassengerCount();
        // The helper maps the total count to a banner label; an empty or null label means no
        // banner at all.
        String multiSaveTagStr = TPMultiSaveHelper.getMultiSaveTagStr(totalPassengerCount);
        if (CommonUtils.isEmptyOrNull(multiSaveTagStr)) {
            layoutMultiSave.setVisibility(View.GONE);
            multiSaveOffLayout.setVisibility(View.GONE);
        } else {
            layoutMultiSave.setVisibility(View.VISIBLE);
            // The discount label is hidden for exactly one passenger. For example, a total of 1
            // gives GONE, and a total of 3 gives VISIBLE with the tag text.
            multiSaveOffLayout.setVisibility(totalPassengerCount == 1 ? View.GONE : View.VISIBLE);
            // The banner image is decoded at 86 by 16 dp, converted to pixels.
            Glide.with(this)
                    .load("https://images.example/images/1os6q12000bnitpehA574.webp")
                    .override(DisplayUtils.dp2px(this, 86), DisplayUtils.dp2px(this, 16))
                    .into(multiSaveImg);
            Glide.with(this)
                    .load("https://images.example/images/1os6k12000bkya7xfA767.webp")
                    .into(multiSaveIcon);
            multiSaveOff.setText(multiSaveTagStr);
        }
        AppMethodBeat.o(77962);
    }

    private void setRecyclerView() {
        AppMethodBeat.i(77963);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16359, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77963);
            return;
        }


        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);

        // Flags and the bottom tip are computed before the adapter is created, so the first bind
        // already shows the right add and minus state.
        updatePassengerData();

        // The adapter gets the same list the dialog model holds, so count and flag changes made
        // here show up after a notify.
        adapter = new TPEUSelectPassengerAdapterV2(2131427810, passengerModels);
        recycler_view.setAdapter(adapter);
        adapter.setOnSelectPassengerListener(new TPEUSelectPassengerAdapterV2.OnSelectPassengerListener() {
            @Override
            public void OnAdd(int position) {
                AppMethodBeat.i(77946);
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16389, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(77946);
                    return;
                }
                onAdd(position);
                AppMethodBeat.o(77946);
            }

            @Override
            public void OnMinus(int position) {
                AppMethodBeat.i(77947);
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16390, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(77947);
                    return;
                }
                // A minus tap on the row always removes the last age entry. For example, ages [5,
                // 12] give index 1, leaving [5].
                onMinus(position, getSelectAgeList(position).size() - 1);
                AppMethodBeat.o(77947);
            }
        });
        AppMethodBeat.o(77963);
    }

    private void onAdd(int position) {
        AppMethodBeat.i(77964);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16360, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77964);
            return;
        }
        // Taps at or above the limit do nothing here; the bottom tip set by updatePassengerData
        // explains the limit.
        if (getTotalPassengerCount() < MAX_PASSENGER_AMOUNT) {
            // For age rows the count is not raised here. The dialog's confirm raises it together
            // with storing the age, so cancelling the dialog leaves the count unchanged.
            if (containsAge(position)) {
                operateType = OperateType.ADD;
                showSelectAgeDialog(getRangArray(position)[0], getRangArray(position)[1], getRangArray(position)[2], position);
                //如果是Baby，则上报埋点
                if (TPPassengerHelper.isBabyItem(localPassengerDialogModel.getPassengerModels(), position)) {
                    TPTrace.Companion.sendPassengerBaseTrace("TPATThomePage_float_passengerSelect_baby_click");
                }
            } else {
                updateCountAfterAdd(position);
            }
            // For age rows this runs before the user confirms, so OnConfirm refreshes the banner
            // again once the count has actually changed.
            setMultiSaveView();
        }

        AppMethodBeat.o(77964);
    }

    private void onMinus(int position, int ageListPosition) {
        AppMethodBeat.i(77966);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(ageListPosition)}, this, changeQuickRedirect, false, 16362, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77966);
            return;
        }
        TPEUSelectPassengerModel model = localPassengerDialogModel.getPassengerModels().get(position);
        int count = model.getCount();
        // The count never drops below zero: 3 becomes 2, 1 becomes 0, and 0 stays 0.
        if (count > 1) {
            model.setCount(count - 1);
        } else {
            model.setCount(0);
        }
        // Refreshes the add and minus flags and the bottom tip for the new total before the age
        // list is touched.
        updatePassengerData();

        if (containsAge(position)) {
            List<TPPassengerAgeModel> ageList = getSelectAgeList(position);
            operateType = OperateType.MINUS;
            // remove(Object) drops the first element equal to the entry found at ageListPosition,
            // then the list is written back to the model and the row's age entries are redrawn.
            ageList.remove(ageList.get(ageListPosition));

            updatePassengerList(position);
            setAgeLayout(position);
        }
        setMultiSaveView();
        AppMethodBeat.o(77966);

    }

    private void onDelete(int position, int ageListPosition) {
        AppMethodBeat.i(77973);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(ageListPosition)}, this, changeQuickRedirect, false, 16369, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77973);
            return;
        }
        onMinus(position, ageListPosition);
        // A full adapter refresh after the shared minus path, so the row's count and buttons show
        // the reduced total.
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(77973);
    }

    private boolean containsAge(int position) {
        AppMethodBeat.i(77967);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16363, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(77967);
            return booleanValue;
        }
        // Only the row matching the youth-item check and the baby row need ages; every other type
        // changes its count alone.
        boolean isEurostarYouth = TPPassengerHelper.isEurostarYouthItem(localPassengerDialogModel.getPassengerModels(), position);
        boolean isBaby = TPPassengerHelper.isBabyItem(localPassengerDialogModel.getPassengerModels(), position);

        //如果是Eurostar Youth或者婴儿，则需要选取年龄
        boolean b = (isEurostarYouth || isBaby);
        AppMethodBeat.o(77967);
        return b;
    }

    /**
     * 返回该项目的年龄列表
     */
    private List<TPPassengerAgeModel> getSelectAgeList(int position) {
        AppMethodBeat.i(77968);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16364, new Class[]{Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerAgeModel> list = (List) proxyResult.result;
            AppMethodBeat.o(77968);
            return list;
        }
        // Rows without ages get a new empty list on each call, so anything added to it is not
        // kept.
        List<TPPassengerAgeModel> ageList = new ArrayList<>();
        if (TPPassengerHelper.isEurostarYouthItem(localPassengerDialogModel.getPassengerModels(), position)) {
            // Returns the field itself, so callers' add, remove and setAge calls edit the stored
            // ages directly.
            ageList = youthAgeList;
        } else if (TPPassengerHelper.isBabyItem(localPassengerDialogModel.getPassengerModels(), position)) {
            ageList = babyAgeList;
        }
        AppMethodBeat.o(77968);
        return ageList;
    }

    private int[] getRangArray(int position) {
        AppMethodBeat.i(77969);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16365, new Class[]{Integer.TYPE}, int[].class);
        if (proxyResult.isSupported) {
            int[] result = (int[]) proxyResult.result;
            AppMethodBeat.o(77969);
            return result;
        }
        // The array holds {first age, last age, default age}, and stays {0, 0, 0} for rows without
        // ages. Youth gives a wheel from 4 to 29 opening at 16; baby gives 0 to 3 opening at 0.
        int[] rangeArray = {0, 0, 0};
        if (TPPassengerHelper.isEurostarYouthItem(localPassengerDialogModel.getPassengerModels(), position)) {
            //Eurostar Young
            rangeArray = new int[]{4, 29, 16};
        } else if (TPPassengerHelper.isBabyItem(localPassengerDialogModel.getPassengerModels(), position)) {
            //BABY
            rangeArray = new int[]{0, 3, 0};
        }
        AppMethodBeat.o(77969);
        return rangeArray;
    }

    /**
     * 加人后，更新总人数UI
     */
    private void updateCountAfterAdd(int position) {
        AppMethodBeat.i(77965);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16361, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77965);
            return;
        }
        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
        // Adds one without checking the limit; callers reach it only after onAdd has checked that
        // the total is below MAX_PASSENGER_AMOUNT.
        int count = passengerModels.get(position).getCount();
        passengerModels.get(position).setCount(count + 1);
        updatePassengerData();
        AppMethodBeat.o(77965);
    }

    /**
     * 选择年龄弹窗
     */
    private void showSelectAgeDialog(int start, int end, int mid, final int index) {
        AppMethodBeat.i(77970);
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), new Integer(mid), new Integer(index)}, this, changeQuickRedirect, false, 16366, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77970);
            return;
        }
        // ageList and the wheel entries are both built from the same start and end, so the wheel
        // position returned in OnConfirm indexes the matching age model.
        final List<TPPassengerAgeModel> ageList = TPWheelViewHelper.getAgeRangeList(start, end);

        // The default position is an offset from start. Adding a youth opens at 16 - 4 = 12,
        // adding a baby at 0 - 0 = 0, and editing a youth aged 20 opens at 20 - 4 = 16.
        new WheelViewDialog.Builder(this)
                .setTitle(TPI18nUtil.getString(2131769764))
                .setWheelList(TPWheelViewHelper.getWheelList(start, end))
                .setDefaultPosition(mid - start)
                .create()
                .setOnDialogListener(new WheelViewDialog.Builder.OnDialogListener() {
                    @Override
                    public void OnConfirm(int position, String value) {
                        AppMethodBeat.i(77948);
                        if (PatchProxy.proxy(new Object[]{new Integer(position), value}, this, changeQuickRedirect, false, 16391, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(77948);
                            return;
                        }
                        // EDIT only overwrites the age of the entry at editPosition and leaves the
                        // count alone. Any other type raises the count, appends the picked age
                        // model and refreshes the banner.
                        if (operateType == OperateType.EDIT) {
                            TPPassengerAgeModel model = ageList.get(position);
                            getSelectAgeList(index).get(editPosition).setAge(model.getAge());
                        } else {
                            updateCountAfterAdd(index);
                            getSelectAgeList(index).add(ageList.get(position));
                            setMultiSaveView();
                        }

                        // Writes the row's age list back into its model, then rebuilds that row's
                        // age entries.
                        updatePassengerList(index);
                        setAgeLayout(index);
                        AppMethodBeat.o(77948);
                    }

                    // Cancelling changes nothing, so the count and ages stay as they were before
                    // the tap.
                    @Override
                    public void OnCancel() {
                    }
                })
                .show();
        AppMethodBeat.o(77970);
    }

    /**
     * 渲染侧窗年龄部分视图
     */
    private void setAgeLayout(int position) {
        AppMethodBeat.i(77972);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16368, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77972);
            return;
        }
        // Before setRecyclerView creates the adapter, there is no row to draw into.
        if (adapter == null) {
            AppMethodBeat.o(77972);
            return;
        }
        // The lookup gives null when the row's view isn't available, and then this call redraws
        // nothing.
        LinearLayout age_layout = (LinearLayout) adapter.getViewByPosition(recycler_view, position, 2131232301);
        if (age_layout != null) {
            // Old entries are cleared first so that each redraw starts from an empty layout
            // instead of adding duplicates.
            age_layout.removeAllViews();
            List<TPPassengerAgeModel> ageList = getSelectAgeList(position);
            // The age layout is hidden both when no ages are stored and for rows that take no
            // ages.
            if (CommonUtils.isEmptyOrNull(ageList) || !containsAge(position)) {
                age_layout.setVisibility(View.GONE);//如果年龄列表为空或无需年龄，则隐藏年龄布局
            } else {
                age_layout.setVisibility(View.VISIBLE);

                for (int i = 0; i < ageList.size(); i++) {
                    final TPPassengerAgeModel model = ageList.get(i);
                    View view = View.inflate(mContext, 2131427905, null);
                    RelativeLayout layout_delete = (RelativeLayout) view.findViewById(2131232331);
                    TextView tv_name = (TextView) view.findViewById(2131234121);
                    TextView tv_amount = (TextView) view.findViewById(2131233898);
                    LinearLayout ll_edit = view.findViewById(2131232400);
                    // Entries are named with the row label plus a 1-based number, so the second
                    // entry reads the label followed by " 2".
                    String name = localPassengerDialogModel.getPassengerModels().get(position).getLabel() + " " + (i + 1);
                    String amount = model.getAge() + " " + TPI18nUtil.getString(2131766056);
                    tv_name.setText(name);
                    tv_amount.setText(amount);
                    // Copy of the loop index for the lambdas, so each entry's delete and edit
                    // buttons act on their own position in the age list.
                    final int finalI = i;
                    layout_delete.setOnClickListener(v -> onDeleteAgeItem(position,finalI,v));
                    ll_edit.setOnClickListener(v -> onEditAgeItem(position,finalI,v));
                    age_layout.addView(view);
                }
                // Rebinds the rows after the age entries have been rebuilt.
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(77972);
    }

    /**
     * Routes the edit tap on age entry finalI of row position to onEdit.
     */
    private void onEditAgeItem(int position,int finalI,final View view) {
        AppMethodBeat.i(77984);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(finalI), view}, this, changeQuickRedirect, false, 16380, new Class[]{Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77984);
            return;
        }
        onEdit(position ,finalI);
        AppMethodBeat.o(77984);
    }

    /**
     * Routes the delete tap on age entry finalI of row position to onDelete, which also takes one
     * off the row's count.
     */
    private void onDeleteAgeItem(int position,int finalI,final View view) {
        AppMethodBeat.i(77985);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(finalI), view}, this, changeQuickRedirect, false, 16381, new Class[]{Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77985);
            return;
        }
        onDelete(position ,finalI);
        AppMethodBeat.o(77985);
    }

    private void onEdit(int position, int ageListPosition) {
        AppMethodBeat.i(77974);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(ageListPosition)}, this, changeQuickRedirect, false, 16370, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77974);
            return;
        }
        // Setting EDIT and editPosition before the dialog opens makes OnConfirm overwrite this
        // entry instead of adding a new one.
        operateType = OperateType.EDIT;
        this.editPosition = ageListPosition;
        List<TPPassengerAgeModel> ageList = getSelectAgeList(position);

        // The entry's current age becomes the wheel's starting value.
        showSelectAgeDialog(getRangArray(position)[0], getRangArray(position)[1],
                ageList.get(ageListPosition).getAge(), position);
        AppMethodBeat.o(77974);
    }

    /**
     * 各项目切改后，更新数据
     */
    private void updatePassengerList(int position) {
        AppMethodBeat.i(77971);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16367, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77971);
            return;
        }
        List<TPPassengerAgeModel> ageList = getSelectAgeList(position);
        // Stores the age list in the row's model, so the model carries it even when setInit
        // started it as a new list.
        localPassengerDialogModel.getPassengerModels().get(position).setAgeList(ageList);
        AppMethodBeat.o(77971);
    }

    private int getTotalPassengerCount() {
        AppMethodBeat.i(77977);
        int total = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16373, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(77977);
            return intValue;
        }
        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
        // Sums the counts of all rows. For example, counts 2, 1 and 0 give a total of 3.
        for (int i = 0; i < passengerModels.size(); i++) {
            total = total + passengerModels.get(i).getCount();
        }
        AppMethodBeat.o(77977);
        return total;
    }

    /**
     * 更新数据
     */
    private void updatePassengerData() {
        AppMethodBeat.i(77976);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16372, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77976);
            return;
        }
        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();

        for (int i = 0; i < passengerModels.size(); i++) {
            TPEUSelectPassengerModel model = passengerModels.get(i);
            int count = model.getCount();
            // The minus flag is set per row whenever its count is at least 1.
            model.setMinusAvaliable(count >= 1);
            // The add flag is the same for every row: true while the total is below the maximum.
            model.setAddAvaliable(getTotalPassengerCount() < MAX_PASSENGER_AMOUNT);
        }
        setBottomTip();
        AppMethodBeat.o(77976);
    }

    /**
     * 设置Tip
     */
    private void setBottomTip() {
        AppMethodBeat.i(77975);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16371, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77975);
            return;
        }
        // The tip shows only at exact equality. With a maximum of 5, a total of 5 shows it and a
        // total of 4 hides it.
        if (getTotalPassengerCount() == MAX_PASSENGER_AMOUNT) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
            //提示已达到最大乘客人数
            tv_bottom_tip.setText(TPI18nUtil.getString(2131768312, MAX_PASSENGER_AMOUNT + ""));
        } else {
            tv_bottom_tip.setVisibility(View.GONE);
        }
        AppMethodBeat.o(77975);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(77978);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16374, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77978);
            return;
        }
        int id = view.getId();
        if (id == 2131234009) {//Done
            ServiceInfoUtil.pushActionControl("SearchFragment", "EU_DoneButton");
            onDone();
        } else if (id == 2131232331) {//取消
            ServiceInfoUtil.pushActionControl("SearchFragment", "EU_CancelButton");
            setDismiss();
        } else if (id == 2131233534) {//取消
            setDismiss();
        } else if (id == 2131232785) {//显示优惠说明弹窗
            // The info icon opens a short-lived popup explaining the multi-save offer.
            showMultiSaveInfoPop(multiSaveInfo);
        }
        AppMethodBeat.o(77978);
    }

    /**
     * 回传数据
     */
    private void onDone() {
        AppMethodBeat.i(77980);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16376, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77980);
            return;
        }
        List<TPEUSelectPassengerModel> passengerModels = localPassengerDialogModel.getPassengerModels();
        TPPassengerTypeModel passenger = TPPassengerHelper.getTotalPassenger(passengerModels);
        // The total is summed from the helper's per-type counts.
        int total = passenger.getAdult() + passenger.getChild() + passenger.getSenior() + passenger.getYouth() + passenger.getBaby();

        if (!localPassengerDialogModel.isCanChildAlone()) {
            //校验不能让儿童单独出行
            if (passenger.getChild() > 0 && total == passenger.getChild()) {
                showDialog(TPI18nUtil.getString(2131768227));
                AppMethodBeat.o(77980);
                return;
            }

        }

        //如果总人数为0人，则弹窗提示
        if (total == 0) {
            showDialog(TPI18nUtil.getString(2131769776));
            AppMethodBeat.o(77980);
            return;
        }
        // Reaching this point means the total is at least 1 and the child rule has passed; the
        // per-type counts are logged before the result is built.
        TPHomePageGarvoriaInfoDoneTraceModel traceModel = new TPHomePageGarvoriaInfoDoneTraceModel();
        traceModel.setAdult(passenger.getAdult());
        traceModel.setChild(passenger.getChild());
        traceModel.setSenior(passenger.getSenior());
        traceModel.setYouth(passenger.getYouth());
        traceModel.setBaby(passenger.getBaby());
        TPTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(traceModel);
        // The result wraps the edited passenger list, counts and age lists included, in a new
        // local model inside a select-passenger model.
        TPEULocalPassengerDialogModel model = new TPEULocalPassengerDialogModel();
        model.setPassengerModels(passengerModels);

        TPSelectPassengerDialogModel selectPassengerDialogModel = new TPSelectPassengerDialogModel();
        selectPassengerDialogModel.setEULocalPassengerDialogModel(model);


        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the result from the extras under the key "dataBean".
        bundle.putSerializable("dataBean", selectPassengerDialogModel);
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK; the cancel paths finish without calling setResult.
        setResult(-1, intent);
        setDismiss();
        AppMethodBeat.o(77980);

    }

    /**
     * 跳出对话框
     */
    private void showDialog(String message) {
        AppMethodBeat.i(77981);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 16377, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77981);
            return;
        }
        TPDialogHelper.showConfirmAlertDialog(this, message);
        AppMethodBeat.o(77981);
    }

    /**
     * 获取当前传入的实例
     */
    private void getExtras() {
        AppMethodBeat.i(77955);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16351, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77955);
            return;
        }
        // The caller must put the model into the extras under the key
        // "localEUPassengerDialogModel".
        localPassengerDialogModel = (TPEULocalPassengerDialogModel) CommonUtils.getSerializableBundle(this, "localEUPassengerDialogModel");
        AppMethodBeat.o(77955);
    }

    /**
     * 设置dismiss状态
     */
    public void setDismiss() {
        AppMethodBeat.i(77982);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16378, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77982);
            return;
        }
        // Done and both cancel paths all close the screen here.
        finish();
        AppMethodBeat.o(77982);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(77983);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16379, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(77983);
            return;
        }
        super.finish();
        // Closes with no enter animation (0) and a custom exit animation.
        overridePendingTransition(0, 2130771980);
        AppMethodBeat.o(77983);
    }

    private void showMultiSaveInfoPop(View view) {
        AppMethodBeat.i(77979);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16375, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77979);
            return;
        }
        // The popup content is inflated without a parent and handed to EasyPopup.
        View popContent = LayoutInflater.from(mContext).inflate(2131428013, null, false);
        EasyPopup popup = new EasyPopup(mContext)
                .setContentView(popContent)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.4f)
                .setDimColor(Color.YELLOW)
                .createPopup();
        // Anchored to the info icon that was tapped, with a horizontal offset of 16 dp.
        popup.showAtAnchorView(view, 2, 4, DisplayUtils.dp2px(mContext, 16), 0);

        // Timer tasks run on the timer's own background thread, so both view changes are posted
        // with runOnUiThread.
        final Timer timer = new Timer();
        // After 300 ms, the popup content is made visible on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppMethodBeat.i(77950);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16392, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(77950);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(77949);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16393, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(77949);
                            return;
                        }
                        popContent.setVisibility(View.VISIBLE);
                        AppMethodBeat.o(77949);
                    }
                });
                AppMethodBeat.o(77950);
            }

        }, 300);
        // After 5300 ms, about five seconds after the content appears, the popup is dismissed. The
        // 300 ms task has run by then, so cancelling the timer inside this task ends it with
        // nothing left pending.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                AppMethodBeat.i(77952);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16394, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(77952);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(77951);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16395, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(77951);
                            return;
                        }
                        popup.dismiss();
                        AppMethodBeat.o(77951);
                    }
                });
                AppMethodBeat.o(77952);
            }
        }, 5300);

        AppMethodBeat.o(77979);
    }

    /**
     * Values for operateType.
     */
    public static class OperateType {
        public static final int ADD = 0;
        public static final int EDIT = 1;
        public static final int MINUS = 2;
        public static final int DELETE = 3;
    }
}
