/*
 * Shows a list of station and route shortcuts that jumps back to the main screen when an entry is
 * picked. newInstance stores the list and a local model in the fragment arguments. initData reads
 * them back with getData and then builds the screen with setData, which shows the content state
 * and sets up the RecyclerView. The RecyclerView gets an adapter, a slide animator and sticky
 * group headers keyed by each item's index tag. A click saves the station or route to the
 * recent-search tables, logs the action, sends a UK trace for single stations and finishes the
 * activity. It then opens the main activity and posts a TPStationEvent on EventBus. Every method
 * first checks for an ASMUtils handler that can take over the call.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.ISticky;
import com.eltatro.bus.view.sidebar.itemAnimator.SlideInOutLeftItemAnimator;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPStationNavigationAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.event.TPStationEvent;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.local.TPLocalStationNavigationModel;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.TPStationStickyItemDecoration;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The four PageStatusListener callbacks each map to one state of mMultipleStatusView: loading,
 * content, empty or error.
 */
public class TPStationNavigationFragment extends BaseFragment implements PageStatusListener {

    /**
     * Both views are assigned by TPStationNavigationFragment_ViewBinding and are null again after
     * that binding is unbound.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * The list filled from the arguments. The adapter, the sticky-header callbacks and the click
     * handler all index it by adapter position, so it must stay in step with what the adapter
     * shows.
     */
    private List<TPStationNavigationModel> stationNavigationModels;
    /**
     * Gives the PageID used for traces and the request source copied into the posted event.
     */
    private TPLocalStationNavigationModel localStationNavigationModel;

    //UK埋点使用
    private String PageID;

    /**
     * Both values travel as Serializable arguments, so they survive fragment re-creation. The list
     * is cast to Serializable, so the caller must pass a serializable List implementation such as
     * ArrayList, or this line throws ClassCastException.
     */
    public static TPStationNavigationFragment newInstance(TPLocalStationNavigationModel localStationNavigationModel, List<TPStationNavigationModel> navigationModels) {
        // A non-null ASMUtils handler builds the fragment instead, and its result is returned as
        // is.
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 1) != null) {
            return (TPStationNavigationFragment) ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 1).accessFunc(1, new Object[]{localStationNavigationModel, navigationModels}, null);

        }
        TPStationNavigationFragment fragment = new TPStationNavigationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("localStationNavigationModel", localStationNavigationModel);
        bundle.putSerializable("stationNavigationModels", (Serializable) navigationModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 2) != null) {
            return (int) ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 2).accessFunc(2, new Object[0], this);

        }

        // Layout id that the base fragment inflates. It must contain m_multiple_status_view and
        // recycle_view for the view binding to succeed.
        return R.layout.fragment_station_navigation;
    }

    @Override
    protected void init() {
        // init, initView and initListener do nothing beyond the ASMUtils check; all setup happens
        // in initData.
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 3) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 3).accessFunc(3, new Object[0], this);
            return;

        }

    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 4) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 4).accessFunc(4, new Object[0], this);
            return;

        }

    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 5) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 5).accessFunc(5, new Object[0], this);
            return;

        }

    }

    /**
     * getData has to run before setData, because setRecyclerView and the click handler read the
     * fields it fills.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 6) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 6).accessFunc(6, new Object[0], this);
            return;

        }

        getData();
        setData();
    }

    /**
     * Shows the content state before building the list. This screen has no loading step, since its
     * data comes straight from the arguments.
     */
    private void setData() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 7) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 7).accessFunc(7, new Object[0], this);
            return;

        }

        //1、绑定页面状态事件
        onPageLoadSuccess();
        //2、设置列表
        setRecyclerView();
    }

    /**
     * Expects both arguments written by newInstance. PageID is read from the local model right
     * away, so that model has to be present.
     */
    private void getData() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 8) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 8).accessFunc(8, new Object[0], this);
            return;

        }

        // Unchecked cast back to the element type that newInstance stored.
        stationNavigationModels = (List<TPStationNavigationModel>) getArguments().getSerializable("stationNavigationModels");
        localStationNavigationModel = (TPLocalStationNavigationModel) getArguments().getSerializable("localStationNavigationModel");
        //UK埋点使用
        PageID = localStationNavigationModel.getPageID();
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 9) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 9).accessFunc(9, new Object[0], this);
            return;

        }

        // The adapter is created over the same list object held in stationNavigationModels, so
        // later item positions line up with that list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new SlideInOutLeftItemAnimator(recyclerView));
        TPStationNavigationAdapter stationNavigationAdapter = new TPStationNavigationAdapter(R.layout.item_station_navigation, stationNavigationModels);
        recyclerView.setAdapter(stationNavigationAdapter);
        stationNavigationAdapter.notifyDataSetChanged();

        // The decoration is added only when none exist, so calling setRecyclerView again does not
        // stack several sticky-header decorations on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new TPStationStickyItemDecoration(mContext, new ISticky() {
                @Override
                public boolean isFirstPosition(int position) {
                    if (ASMUtils.getInterface("882819c0f96af4bd8cfd5fe981fde56e", 1) != null) {
                        return (boolean) ASMUtils.getInterface("882819c0f96af4bd8cfd5fe981fde56e", 1).accessFunc(1, new Object[]{position}, this);

                    }

                    // An item starts a new group when its index tag differs from the item before
                    // it. For tags Recent, Recent, Popular, positions 0 and 2 give true and
                    // position 1 gives false. Position 0 always starts a group.
                    if (position != 0) {
                        return !stationNavigationModels.get(position).getIndexTag().equals(stationNavigationModels.get(position - 1).getIndexTag());
                    }
                    return true;
                }

                @Override
                public String getGroupTitle(int position) {
                    if (ASMUtils.getInterface("882819c0f96af4bd8cfd5fe981fde56e", 2) != null) {
                        return (String) ASMUtils.getInterface("882819c0f96af4bd8cfd5fe981fde56e", 2).accessFunc(2, new Object[]{position}, this);

                    }

                    // The sticky header text is the item's own index tag, so items in one group
                    // share the title of their first item.
                    return stationNavigationModels.get(position).getIndexTag();
                }
            }));
        }

        // Lambda check under index 14, following the fragment's own indices 1 to 13.
        stationNavigationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 14) != null) {
                ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 14).accessFunc(14, new Object[]{adapter, view, position}, this);
                return;

            }

            TPStationNavigationModel stationNavigationModel = stationNavigationModels.get(position);
            // Routes and single stations are saved to different recent-search tables. Only the
            // single-station branch sends a UK trace, recent or popular depending on whether the
            // index tag matches the localized key_train_recent string, ignoring case.
            if (stationNavigationModel.isRouteModel()) {
                //插入常搜路线
                TrainDBUtil.insertRecentlyRouteToList(stationNavigationModel.getStationRouteModel());
                // The logged detail is the two English station names joined by an arrow, for
                // example "A->B" for a route from A to B.
                ServiceInfoUtil.pushActionControl(TPStationNavigationFragment.class.getSimpleName(), "onItemClick", stationNavigationModel.getStationRouteModel().getFromStationModel().getEname() + "->" + stationNavigationModel.getStationRouteModel().getToStationModel().getEname());
            } else {
                //插入常搜单站
                TrainDBUtil.insertRecentlyStationToList(stationNavigationModel.getStationModel());
                // The logged detail for a single station is just its English name. The trace calls
                // that follow pass the click position as a string.
                ServiceInfoUtil.pushActionControl(TPStationNavigationFragment.class.getSimpleName(), "onItemClick", stationNavigationModel.getStationModel().getEname());

                //UK Send Trace
                if (TPI18nUtil.getString(R.string.key_train_recent).equalsIgnoreCase(stationNavigationModel.getIndexTag())) {
                    //最近搜索
                    UKTraceHelper.sendStationRecentClickTrace(PageID, stationNavigationModel.getStationModel().getEname(), stationNavigationModel.getStationModel().getLocationCode(), position + "");
                } else {
                    //热门车站
                    UKTraceHelper.sendStationPopularClickTrace(PageID, stationNavigationModel.getStationModel().getEname(), stationNavigationModel.getStationModel().getLocationCode(), position + "");
                }
            }

            // The event carries the chosen model, marks the navigation list as its result source
            // and copies the request source from the arguments, so the receiver can tell which
            // request it answers.
            TPStationEvent event = new TPStationEvent();
            event.setStationNavigationModel(stationNavigationModel);
            event.setResultSource(TPStationEvent.STATION_SOURCE_NAVIGATION);
            event.setRequestSource(localStationNavigationModel.getRequestSource());
            //关闭导航页面
            getActivity().finish();
            //打开主界面相关窗口
            ActivityPalHelper.showMainActivity(getActivity());
            // Posted last, after the activity has been asked to finish and the main activity has
            // been requested. Subscribers therefore receive the choice while that transition is
            // under way.
            EventBus.getDefault().post(event);

        });

    }

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 10) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 10).accessFunc(10, new Object[]{message}, this);
            return;

        }

        // Loading state with the given message, applied through the shared MultipleStatusViewUtils
        // helper.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 11) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 11).accessFunc(11, new Object[0], this);
            return;

        }

        // Switches to the list content. setData calls this before the RecyclerView is set up.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 12) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 12).accessFunc(12, new Object[]{message}, this);
            return;

        }

        // Empty state with the caller's message.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 13) != null) {
            ASMUtils.getInterface("e920afb6aeb2587841401895eaedf2a3", 13).accessFunc(13, new Object[]{message}, this);
            return;

        }

        // Error state with the caller's message.
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }

}
