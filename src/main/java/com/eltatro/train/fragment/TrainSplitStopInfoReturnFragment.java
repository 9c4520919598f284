/*
 * Shows one return split-ticket journey in the same way as the outbound page. A header is built
 * from the first and last segments plus the return duration and change text, and a non-scrolling
 * segment list sits inside a VerticalScrollView. newInstance stores the model in the arguments,
 * init reads it, and initData fills the header and the list, so init must come before initData.
 * Unlike the outbound page it has no scroll callback, so the pinned header copy made visible in
 * setData stays visible, and a tap on layout_pre asks the listener for the previous page. Each
 * method first forwards to an ASMUtils handler when one exists.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.RvSplitStopInfoAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.OnVerticalScrollViewListener;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.local.TrainPalLocalSplitStopInfoModel;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.view.vertical.VerticalScrollView;

import java.util.List;

public class TrainSplitStopInfoReturnFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    @BindView(R.id.layout_top_hide)
    LinearLayout layout_top_hide;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fromStation)
    TextView tvFromStation;
    @BindView(R.id.tv_toStation)
    TextView tvToStation;
    @BindView(R.id.tv_duration)
    TextView tvDuration;

    /**
     * Pinned copy of the header; setData gives it the same text as the scrolling copy above.
     */
    @BindView(R.id.tv_date_hide)
    TextView tvDateHide;
    @BindView(R.id.tv_fromStation_hide)
    TextView tvFromStationHide;
    @BindView(R.id.tv_toStation_hide)
    TextView tvToStationHide;
    @BindView(R.id.tv_duration_hide)
    TextView tvDurationHide;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Segments from the model; setData reads the first and last entries, so an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<TrainPalSplitSegmentModel> SegmentList;
    private TrainPalLocalSplitStopInfoModel localSplitStopInfoModel;

    /**
     * Receives requests to move to the previous page; while it is null, taps on layout_pre are
     * ignored.
     */
    private OnVerticalScrollViewListener listener;

    public void setOnVerticalScrollViewListener(OnVerticalScrollViewListener listener) {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 1) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    public static TrainSplitStopInfoReturnFragment newInstance(TrainPalLocalSplitStopInfoModel trainPalLocalSplitStopInfoModel) {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 2) != null) {
            return (TrainSplitStopInfoReturnFragment) ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 2).accessFunc(2, new Object[]{trainPalLocalSplitStopInfoModel}, null);
        }

        TrainSplitStopInfoReturnFragment fragment = new TrainSplitStopInfoReturnFragment();
        Bundle bundle = new Bundle();
        // The key must match the one init reads back; keeping the model in the arguments lets it
        // survive recreation of the fragment.
        bundle.putSerializable("trainPalLocalSplitStopInfoModel", trainPalLocalSplitStopInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 3) != null) {
            return (Integer) ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 3).accessFunc(3, new Object[0], this);
        }
        return R.layout.fragment_stopinfo_return;
    }


    @Override
    protected void init() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 4) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 4).accessFunc(4, new Object[0], this);
            return;
        }
        Bundle bundle = getArguments();
        // Throws if the fragment was created without newInstance, because getArguments is then
        // null.
        localSplitStopInfoModel = (TrainPalLocalSplitStopInfoModel) bundle.getSerializable("trainPalLocalSplitStopInfoModel");
        SegmentList = localSplitStopInfoModel.getSegmentList();
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 5) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 6) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }

    @OnClick({R.id.layout_pre})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 7) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_pre:
                // This page calls onScrollToPrevious where the outbound page calls onScrollToNext.
                if (listener != null) listener.onScrollToPrevious();
                break;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 8) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The header is filled before the list; both read state set in init.
        setData();
        setRecyclerView();
    }

    private void setData() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 9) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Nothing else in this class changes this visibility, so the pinned copy stays shown.
        layout_top_hide.setVisibility(View.VISIBLE);

        TrainPalSplitSegmentModel segmentModelFirst = SegmentList.get(0);
        // With a single segment, first and last are the same entry, so both stations come from it.
        TrainPalSplitSegmentModel segmentModelLast = SegmentList.get(SegmentList.size() - 1);
        tvDate.setText(MyDateUtils.getUKDate(segmentModelFirst.getOriginDepartureDateTime()));
        tvDateHide.setText(MyDateUtils.getUKDate(segmentModelFirst.getOriginDepartureDateTime()));

        tvFromStation.setText(segmentModelFirst.getDeparture());
        tvFromStationHide.setText(segmentModelFirst.getDeparture());
        tvToStation.setText(segmentModelLast.getArrival());
        tvToStationHide.setText(segmentModelLast.getArrival());

        // Uses the model's return duration and return change info rather than the outbound values,
        // joined as "D, C" in both copies.
        tvDuration.setText(localSplitStopInfoModel.getReturnDuration() + ", " + localSplitStopInfoModel.getReturnChangeInfo());
        tvDurationHide.setText(localSplitStopInfoModel.getReturnDuration() + ", " + localSplitStopInfoModel.getReturnChangeInfo());
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 10) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // Returning false keeps the list from scrolling by itself, so the enclosing
        // VerticalScrollView does all vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                if (ASMUtils.getInterface("acb9ce5e357452ee6e6a97188b0c5a60", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("acb9ce5e357452ee6e6a97188b0c5a60", 1).accessFunc(1, new Object[0], this);
                }
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        RvSplitStopInfoAdapter rvSplitStopInfoAdapter = new RvSplitStopInfoAdapter(R.layout.item_split_stop_info, SegmentList);
        // This must come before setAdapter, because setHasStableIds throws once the adapter has
        // observers.
        rvSplitStopInfoAdapter.setHasStableIds(true);
        // The adapter gets the "IN" tag here, where the outbound page passes "OUT", along with the
        // same split-station data.
        rvSplitStopInfoAdapter.setSplitStationModel("IN", localSplitStopInfoModel.getLocalSplitStationModel());
        recyclerView.setAdapter(rvSplitStopInfoAdapter);
        rvSplitStopInfoAdapter.notifyDataSetChanged();
    }

    public void goTop() {
        if (ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 11) != null) {
            ASMUtils.getInterface("64699c2b23f0a3e20bb1536fe112bcf0", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // Delegates to the VerticalScrollView that wraps the page.
        scrollView.goTop();
    }
}
