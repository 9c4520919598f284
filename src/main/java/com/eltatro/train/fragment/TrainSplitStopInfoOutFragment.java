/*
 * Shows one outbound split-ticket journey. A header gives the first segment's departure date and
 * station, the last segment's arrival station, and duration plus change text. Below it, the
 * segments are listed in a RecyclerView that does not scroll itself and sits inside a
 * VerticalScrollView. newInstance stores the model in the arguments, init reads it back, and
 * initData fills the header and the list, so init must run before initData. The header exists
 * twice, a scrolling copy and a pinned copy, and onScrollChanged toggles the pinned copy by
 * comparing their screen positions. Each method first forwards to an ASMUtils handler for its
 * index when one exists and then skips its body.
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
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.vertical.VerticalScrollView;

import java.util.List;

public class TrainSplitStopInfoOutFragment extends BaseFragment implements ObservableScrollView.OnScrollChangeListener {

    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    @BindView(R.id.layout_top_hide)
    LinearLayout layout_top_hide;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;

    /**
     * Scrolling copy of the header; setData always gives these four views and the four *_hide
     * views below the same text.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fromStation)
    TextView tvFromStation;
    @BindView(R.id.tv_toStation)
    TextView tvToStation;
    @BindView(R.id.tv_duration)
    TextView tvDuration;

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
     * Segments taken from the model in init; setData reads index 0 and the last index, so an empty
     * list throws IndexOutOfBoundsException there.
     */
    private List<TrainPalSplitSegmentModel> SegmentList;
    private TrainPalLocalSplitStopInfoModel localSplitStopInfoModel;

    /**
     * Receives the request to move to the next page; while it is null, taps on layout_next do
     * nothing.
     */
    private OnVerticalScrollViewListener listener;

    /**
     * Reused buffers for getLocationOnScreen, which writes x into [0] and y into [1], so a scroll
     * event allocates no new arrays.
     */
    private int[] mLocationHide = new int[2];
    private int[] mLocationScroll = new int[2];

    public void setOnVerticalScrollViewListener(OnVerticalScrollViewListener listener) {
        // When ASMUtils returns a handler for index 1, the call goes to it and the listener field
        // is left unchanged.
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 1) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    public static TrainSplitStopInfoOutFragment newInstance(TrainPalLocalSplitStopInfoModel trainPalLocalSplitStopInfoModel) {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 2) != null) {
            return (TrainSplitStopInfoOutFragment) ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 2).accessFunc(2, new Object[]{trainPalLocalSplitStopInfoModel}, null);
        }

        TrainSplitStopInfoOutFragment fragment = new TrainSplitStopInfoOutFragment();
        Bundle bundle = new Bundle();
        // The key must match the one init reads. The model must be Serializable, and because it is
        // kept in the arguments it is still there when the framework recreates the fragment.
        bundle.putSerializable("trainPalLocalSplitStopInfoModel", trainPalLocalSplitStopInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 3) != null) {
            return (Integer) ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 3).accessFunc(3, new Object[0], this);
        }
        return R.layout.fragment_stopinfo_out;
    }


    @Override
    protected void init() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 4) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        Bundle bundle = getArguments();
        // getArguments is null if the fragment was built without newInstance, and this line then
        // throws.
        localSplitStopInfoModel = (TrainPalLocalSplitStopInfoModel) bundle.getSerializable("trainPalLocalSplitStopInfoModel");
        SegmentList = localSplitStopInfoModel.getSegmentList();
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 5) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 5).accessFunc(5, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 6) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 6).accessFunc(6, new Object[0], this);
            return;
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 7) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 7).accessFunc(7, new Object[]{scrollView, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this);
            return;
        }

        // Show the pinned header copy once the scrolling header has reached or passed its position
        layout_top_hide.getLocationOnScreen(mLocationHide);
        layout_top.getLocationOnScreen(mLocationScroll);
        // Screen y grows downward. Example: pinned copy at y=200 and scrolling header at y=350
        // gives 350 > 200, so the pinned copy is hidden. Once the header has scrolled up to y=180,
        // the pinned copy is shown in its place.
        if (mLocationScroll[1] > mLocationHide[1]) {
            layout_top_hide.setVisibility(View.GONE);
        } else {
            layout_top_hide.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.layout_next})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 8) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 8).accessFunc(8, new Object[]{view}, this);
            return;
        }

        switch (view.getId()) {
            case R.id.layout_next:
                // Only layout_next is wired to this method, so this is the only case.
                if (listener != null) listener.onScrollToNext();
                break;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 9) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // setData runs before setRecyclerView, and both rely on SegmentList and
        // localSplitStopInfoModel having been set in init.
        setData();
        setRecyclerView();
    }

    private void setData() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 10) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // The pinned copy starts out visible; after this, only onScrollChanged changes it in this
        // class.
        layout_top_hide.setVisibility(View.VISIBLE);

        // With three segments, the date and departure station come from segment 0 and the arrival
        // station from segment 2.
        TrainPalSplitSegmentModel segmentModelFirst = SegmentList.get(0);
        TrainPalSplitSegmentModel segmentModelLast = SegmentList.get(SegmentList.size() - 1);
        tvDate.setText(MyDateUtils.getUKDate(segmentModelFirst.getOriginDepartureDateTime()));
        tvDateHide.setText(MyDateUtils.getUKDate(segmentModelFirst.getOriginDepartureDateTime()));

        tvFromStation.setText(segmentModelFirst.getDeparture());
        tvFromStationHide.setText(segmentModelFirst.getDeparture());
        tvToStation.setText(segmentModelLast.getArrival());
        tvToStationHide.setText(segmentModelLast.getArrival());

        // A duration D and change info C appear as "D, C" in both header copies.
        tvDuration.setText(localSplitStopInfoModel.getDuration() + ", " + localSplitStopInfoModel.getChangeInfo());
        tvDurationHide.setText(localSplitStopInfoModel.getDuration() + ", " + localSplitStopInfoModel.getChangeInfo());
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 11) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // Returning false stops the list from scrolling vertically by itself, so with nested
        // scrolling off the outer VerticalScrollView handles the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                if (ASMUtils.getInterface("3c322ca0404ee4587dafc2786597c934", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("3c322ca0404ee4587dafc2786597c934", 1).accessFunc(1, new Object[0], this);
                }
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        RvSplitStopInfoAdapter rvSplitStopInfoAdapter = new RvSplitStopInfoAdapter(R.layout.item_split_stop_info, SegmentList);
        // This must happen before setAdapter, because RecyclerView.Adapter.setHasStableIds throws
        // once the adapter has registered observers.
        rvSplitStopInfoAdapter.setHasStableIds(true);
        // The adapter gets the "OUT" tag and the model's split-station data; the return page
        // passes "IN" instead.
        rvSplitStopInfoAdapter.setSplitStationModel("OUT", localSplitStopInfoModel.getLocalSplitStationModel());
        recyclerView.setAdapter(rvSplitStopInfoAdapter);
        rvSplitStopInfoAdapter.notifyDataSetChanged();

    }

    public void goTop() {
        if (ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 12) != null) {
            ASMUtils.getInterface("ddc8e3b4789dbbe9a6e7d39ad743a67c", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Delegates to the VerticalScrollView that holds the whole page.
        scrollView.goTop();
    }
}
