/*
 * A routed activity that shows a train's calling points in a vertical RecyclerView, with a mode
 * label and a duration line above the list. init sets the layout and page info, then reads a
 * serialized TPLocalAllStopsModel from the intent extras. initView finds the views and sets up the
 * toolbar and the list. initData shows the model's calling point list at once when it has entries,
 * and otherwise calls requestData, which shows a loading state. The model read in getIntentData is
 * the state shared by setData, checkCompleteData, updateCurrentTime and requestData. setData also
 * writes to views found in initView, so both of those must have run before it. Loading, content,
 * empty and error states are drawn on a MultipleStatusView through the PageStatusListener
 * callbacks.
 */
package com.eltatro.train.business.uk.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalAllStopsModel;
import com.eltatro.base.model.local.TPLocalAllStopsParamModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.AllCallingPointAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 所有停靠站ui
 */
@Route(path = "/train/TPAllStopsActivity")
public class TPAllStopsActivity extends BaseActivity implements PageStatusListener {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class. A method's own body
     * runs only when the call reports no supported result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView trainTo;
    private TextView timeDesc;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    private MultipleStatusView mMultipleStatusView;

    /**
     * Assigned once, in getIntentData. Later methods use it directly, so they depend on init
     * having run first.
     */
    private TPLocalAllStopsModel localAllStopsParamModel;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // After the framework handles the focus change, the change is also reported to
        // AppMethodBeat.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(78572);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16918, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78572);
            return;
        }
        super.finish();
        // Called after super.finish to replace the closing transition: 0 gives no animation for
        // the screen underneath, and a resource animation plays for this screen leaving.
        overridePendingTransition(0, 2130771980);
        AppMethodBeat.o(78572);
    }

    @Override
    public void init() {
        AppMethodBeat.i(78571);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16917, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78571);
            return;
        }
        // The layout is set here, and initView looks up views inside it, so init has to come
        // before initView.
        setContentView(2131427360);
        PageID = PageInfo.TP_UK_ALL_STOPS;
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TrainAllStopsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034436));
        // Runs last in init so that the model is loaded before initData reads its calling points.
        getIntentData();
        AppMethodBeat.o(78571);
    }

    private void getIntentData() {
        AppMethodBeat.i(78573);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16919, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78573);
            return;
        }

        // Precondition: the launching intent carries extras with a TPLocalAllStopsModel stored
        // under the key "localAllStopsModel". The cast needs exactly that type.
        localAllStopsParamModel = (TPLocalAllStopsModel) getIntent().getExtras().getSerializable("localAllStopsModel");
        AppMethodBeat.o(78573);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(78577);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16923, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78577);
            return;
        }
        // The refresh layout is set up before any data path runs, so it is ready whether data is
        // shown at once or requested.
        setRefresh();
        List<CallingPoinModel> callingPointList = localAllStopsParamModel.getCallingPointList();
        // When CommonUtils.isEmptyOrNull matches the passed list, the data is requested. Otherwise
        // the list is shown straight away through setData.
        if (CommonUtils.isEmptyOrNull(callingPointList)) {
            requestData();
        } else {
            setData(callingPointList);
        }
        AppMethodBeat.o(78577);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(78574);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16920, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78574);
            return;
        }
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mMultipleStatusView = findViewById(R.id.multiStateView);

        trainTo = (TextView) findViewById(R.id.tv_train_to);
        timeDesc = (TextView) findViewById(R.id.tv_timedesc);
        recyclerView = (RecyclerView) findViewById(R.id.rv_all_callingpoint);

        StatusBarFontUtils.statusBarLightMode(this);

        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(2131035280));

        toolbar.setNavigationIcon(2131166311);
        toolbar.setElevation(0);

        // A vertical LinearLayoutManager has to be attached before an adapter is set in setData,
        // so the rows are laid out as a single column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Rounds the train label's background, using a dimension resource as the radius and a
        // colour resource as the fill.
        RoundViewHelper.setRoundTextView(trainTo, mContext.getResources().getDimension(2131099801), 2131034478);
        AppMethodBeat.o(78574);
    }

    /**
     * Left empty: the only action on this screen is the menu item handled in
     * onOptionsItemSelected.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppMethodBeat.i(78575);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 16921, new Class[]{Menu.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(78575);
            return booleanValue;
        }
        getMenuInflater().inflate(2131492864, menu);
        // 刷新按钮
        MenuItem skipItem = menu.findItem(R.id.tv_right);
        // The item's icon is set in code, replacing whatever icon the menu resource gives it.
        skipItem.setIcon(2131166272);
        AppMethodBeat.o(78575);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppMethodBeat.i(78576);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16922, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(78576);
            return booleanValue;
        }
        // Only the item with the id tv_right triggers a reload, and it logs the action first. The
        // method returns true whatever the item.
        if (item.getItemId() == R.id.tv_right) {
            ServiceInfoUtil.pushActionControl("TrainAllStopsActivity", "tv_right");
            requestData();
        }
        AppMethodBeat.o(78576);
        return true;
    }

    private void setData(List<CallingPoinModel> callingPointList) {
        AppMethodBeat.i(78578);
        if (PatchProxy.proxy(new Object[]{callingPointList}, this, changeQuickRedirect, false, 16924, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78578);
            return;
        }

        // The two header texts come from the shared model and not from the list passed in, so they
        // show whatever the model holds at this moment.
        trainTo.setText(localAllStopsParamModel.getModeText());
        timeDesc.setText(localAllStopsParamModel.getDurationText());
        // A fresh adapter is built on every call, using a row layout resource and the given list.
        AllCallingPointAdapter adapter = new AllCallingPointAdapter(2131427847, callingPointList);
        //currentTime更新
        adapter.setExtraData(localAllStopsParamModel.getCurrentTimeMills());

        // Setting the adapter replaces any adapter from an earlier call.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(78578);
    }

    private void setRefresh() {
        AppMethodBeat.i(78580);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16926, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78580);
            return;
        }
        // Applies the shared refresh style to the layout found in initView.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        AppMethodBeat.o(78580);
    }

    private void checkCompleteData(TrainPalSegmentModel segmentModel) {
        AppMethodBeat.i(78579);
        if (PatchProxy.proxy(new Object[]{segmentModel}, this, changeQuickRedirect, false, 16925, new Class[]{TrainPalSegmentModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78579);
            return;
        }
        // Fills the duration text only when the model has none, so text that came with the intent
        // is kept. The segment's duration and operator company are joined with a separator string
        // by CommonUtils.getSymbolConcatString.
        if (localAllStopsParamModel.getDurationText() == null) {
            localAllStopsParamModel.setDurationText(
                    CommonUtils.getSymbolConcatString(" \u00b7 ",
                            segmentModel.getDuration(),
                            segmentModel.getOperatorCompany()));
        }
        AppMethodBeat.o(78579);
    }

    @Override
    public void onPageLoading(String msg) {
        AppMethodBeat.i(78581);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16927, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78581);
            return;
        }

        // Shows the loading state on the status view, using the given message.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
        AppMethodBeat.o(78581);
    }

    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(78582);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16928, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78582);
            return;
        }

        // Switches the status view back to the content state.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
        AppMethodBeat.o(78582);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        AppMethodBeat.i(78583);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16929, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78583);
            return;
        }

        // Shows the empty state on the status view, using the given message.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
        AppMethodBeat.o(78583);
    }

    @Override
    public void onPageLoadError(String msg) {
        AppMethodBeat.i(78584);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16930, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78584);
            return;
        }
        // Once the activity is finishing, the error state is no longer drawn.
        if (isFinishing()) {
            AppMethodBeat.o(78584);
            return;
        }
        // Shows the error state on the status view, using the given message.
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
        AppMethodBeat.o(78584);
    }

    private void requestData() {
        AppMethodBeat.i(78585);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16931, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78585);
            return;
        }
        // Starts the loading display with a localized text from TPI18nUtil before the model is
        // consulted.
        StartLoading(TPI18nUtil.getString(2131767375));
        localAllStopsParamModel.getSource();
        AppMethodBeat.o(78585);
    }

    private void updateCurrentTime(TrainPalBaseResponseModel responseModel) {
        AppMethodBeat.i(78586);
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 16932, new Class[]{TrainPalBaseResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78586);
            return;
        }

        // The response timestamp arrives as a string and is parsed to a long; a non-numeric value
        // makes Long.parseLong throw. For example, "12345" is stored as 12345L. setData hands this
        // value to the adapter through setExtraData.
        localAllStopsParamModel.setCurrentTimeMills(Long.parseLong(responseModel.getResponseStatus().getTimestamp()));
        AppMethodBeat.o(78586);
    }

    /**
     * Picks the segment for the shown leg. When an adapter position is given, the segment at that
     * index is returned. Otherwise the list is scanned for the first segment whose ID matches, and
     * null is returned when none does. For example, with position -1, segment ID 7 and segments
     * with IDs 5, 7 and 9, the segment at index 1 is returned.
     */
    private TrainPalSegmentModel findCurrentSegment(List<? extends TrainPalSegmentModel> trainSegments, TPLocalAllStopsParamModel paramModel) {
        AppMethodBeat.i(78587);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trainSegments, paramModel}, this, changeQuickRedirect, false, 16933, new Class[]{List.class, TPLocalAllStopsParamModel.class}, TrainPalSegmentModel.class);
        if (result.isSupported) {
            TrainPalSegmentModel trainPalSegmentModel = (TrainPalSegmentModel) result.result;
            AppMethodBeat.o(78587);
            return trainPalSegmentModel;
        }
        // An adapter position of -1 means no position was given, so the search falls back to
        // matching by segment ID.
        if (paramModel.getAdapterPosition() != -1) {
            TrainPalSegmentModel segmentModel = trainSegments.get(paramModel.getAdapterPosition());
            AppMethodBeat.o(78587);
            return segmentModel;
        }
        for (int i = 0; i < trainSegments.size(); i++) {
            TrainPalSegmentModel segmentModel = trainSegments.get(i);
            if (segmentModel.getSegmentID() == paramModel.getSegmentID()) {
                AppMethodBeat.o(78587);
                return segmentModel;
            }
        }
        AppMethodBeat.o(78587);
        return null;
    }
}
