/*
 * Binds each TrainPalOrderDetailModel to an item_original_journey row: a base-info view, an
 * outward time view with its segment list, and an inward time view with its segment list.
 * fillJourneyDetails decides whether the inward part shows, and feeds it from the inward journey
 * or, for an open return, from the outward journey again.
 */
package com.eltatro.train.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.view.uiview.OrderDetailsSegmentListView;
import com.eltatro.train.view.uiview.TPJourneyBaseInfoView;
import com.eltatro.train.view.uiview.TPJourneyTimeInfoView;

import java.util.ArrayList;
import java.util.List;

public class OriginalJourneyAdapter extends BaseQuickAdapter<TrainPalOrderDetailModel, BaseViewHolder> {

    public OriginalJourneyAdapter(@Nullable List<TrainPalOrderDetailModel> data) {
        super(R.layout.item_original_journey, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainPalOrderDetailModel trainPalOrderDetailModel) {
        fillJourneyDetails(baseViewHolder, trainPalOrderDetailModel);
    }

    protected void fillJourneyDetails(BaseViewHolder baseViewHolder, TrainPalOrderDetailModel orderDetailModel) {
        // A handler returned by ASMUtils for this key replaces the whole binding.
        if (ASMUtils.getInterface("e5f8e2f797d7a296f3effbc33b7214da", 1) != null) {
            ASMUtils.getInterface("e5f8e2f797d7a296f3effbc33b7214da", 1).accessFunc(1, new Object[]{baseViewHolder, orderDetailModel }, this);
            return;
        }

        TrainPalOrderJourneyModel outwardJourney = orderDetailModel.getOutwardJourney();
        TrainPalOrderJourneyModel inwardJourney = orderDetailModel.getInwardJourney();
        //对于openreturn订单来说需要作如下处理，往返都有行程才表示回程有行程
        boolean hasInwardJourney = inwardJourney != null;
        boolean isOpenReturn = false;
        // An order with no inward journey but an open outward one is treated as having a return,
        // drawn in open-return mode; outwardJourney is read without a null check, so it must be
        // present.
        if(!hasInwardJourney && outwardJourney.isOpen()) {
            hasInwardJourney = true;
            isOpenReturn = true;
        }

        //bind journey base info
        TPJourneyBaseInfoView tpJourneyBaseInfoView = baseViewHolder.getView(R.id.view_journey_base_info);
        tpJourneyBaseInfoView.setOriginalJourneyData(orderDetailModel);

        //bind outward info
        TPJourneyTimeInfoView tpJourneyOutwardTimeInfoView = baseViewHolder.getView(R.id.view_journey_outward_info);
        // The outward time view is passed 1; the inward one gets 2 for a regular return and 3 for
        // an open return, each with the whole order.
        tpJourneyOutwardTimeInfoView.setOriginalJourneyData(1, orderDetailModel);
        OrderDetailsSegmentListView segmentListView_out = baseViewHolder.getView(R.id.ll_out_segment_list);
        segmentListView_out.setOriginalJourneyData(outwardJourney.getSegmentList());

        //bind inward info
        TPJourneyTimeInfoView tpJourneyInwardTimeInfoView = baseViewHolder.getView(R.id.view_journey_inward_info);
        OrderDetailsSegmentListView segmentListView_in = baseViewHolder.getView(R.id.ll_return_segment_list);
        // Both inward views are set visible or gone together on every bind, because recycled rows
        // may still carry the state of an earlier order.
        if(hasInwardJourney) {
            tpJourneyInwardTimeInfoView.setVisibility(View.VISIBLE);
            if(isOpenReturn) {
                //处理openreturn订单
                tpJourneyInwardTimeInfoView.setOriginalJourneyData(3, orderDetailModel);
                //依然使用outwardJourney转化为list绘制openreturn单
                List<TrainPalOrderJourneyModel> journeyList = new ArrayList<>();
                // The open-return list holds only the outward journey and goes to
                // setOpenReturnData rather than to the segment setter.
                journeyList.add(outwardJourney);
                segmentListView_in.setVisibility(View.VISIBLE);
                segmentListView_in.setOpenReturnData(journeyList);
            } else {
                tpJourneyInwardTimeInfoView.setOriginalJourneyData(2, orderDetailModel);
                segmentListView_in.setVisibility(View.VISIBLE);
                segmentListView_in.setOriginalJourneyData(inwardJourney.getSegmentList());
            }
        } else {
            segmentListView_in.setVisibility(View.GONE);
            tpJourneyInwardTimeInfoView.setVisibility(View.GONE);
        }
    }
}
