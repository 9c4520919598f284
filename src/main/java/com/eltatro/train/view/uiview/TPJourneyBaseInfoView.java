/*
 * Shows a one-line journey header: the departure station, the arrival station, an icon that tells
 * a single from a return or open-return trip, and a canceled label. The constructor inflates the
 * layout and caches the four child views. setCommonOrderData fills them from a regular order;
 * setOriginalJourneyData does the same and then shows the canceled label; setSplitOrderData fills
 * them from a split order and its segments. getDepartStation and getArriveStation read back
 * whatever text the last fill wrote. Each non-constructor method first asks ASMUtils.getInterface
 * for a dispatcher with this class key and its index, and when one is returned it forwards the
 * call and skips the local body.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPJourneyBaseInfoView extends LinearLayout {
    private ImageView iv_journey_type;
    private TextView  tv_depart_station;
    private TextView  tv_arrive_station;
    private TextView  tv_canceled;
    private Context   mContext;

    public TPJourneyBaseInfoView( Context context) {
        this(context, null);
    }

    public TPJourneyBaseInfoView( Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPJourneyBaseInfoView( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 1) != null) {
            ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Attaches the layout to this view, so the findViewById calls below search its children.
        // The set and get methods assume all four ids exist in that layout.
        LayoutInflater.from(mContext).inflate(R.layout.layout_journey_base_info, this, true);
        tv_canceled = findViewById(R.id.tv_canceled);
        tv_depart_station = findViewById(R.id.tv_depart_station);
        iv_journey_type = findViewById(R.id.iv_journey_type);
        tv_arrive_station = findViewById(R.id.tv_arrive_station);
    }

    public void setOriginalJourneyData(TrainPalOrderDetailModel originalJourneyModel) {
        if (ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 2) != null) {
            ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 2).accessFunc(2, new Object[]{originalJourneyModel}, this);
            return;
        }
        // The order matters: setCommonOrderData hides the canceled label, so the label can only be
        // shown after that call.
        setCommonOrderData(originalJourneyModel);
        tv_canceled.setVisibility(View.VISIBLE);
    }

    public void setCommonOrderData(TrainPalOrderDetailModel originalJourneyModel) {
        IChangeDispatcher patchDispatcher = ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 3);
        if ( patchDispatcher != null) {
            ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 3).accessFunc(3, new Object[]{originalJourneyModel}, this);
            return;
        }
        TrainPalOrderJourneyModel journeyModel = originalJourneyModel.getOutwardJourney();
        // A return order has an inward journey, and an open outward journey without one also gets
        // the shuttle icon. For example, no inward journey and isOpen() false give the single
        // icon, while no inward journey and isOpen() true give the shuttle icon.
        boolean isShuttle = originalJourneyModel.getInwardJourney() != null;
        boolean isForOpenInward = !isShuttle && journeyModel.isOpen();
        tv_depart_station.setText(journeyModel.getOrigin());
        //set arrive station text
        tv_arrive_station.setText(journeyModel.getDestination());
        //set journey type icon
        iv_journey_type.setImageResource(isShuttle || isForOpenInward ? R.drawable.icon_journey_shuttle :
                R.drawable.icon_journey_single);
        tv_canceled.setVisibility(View.GONE);
    }

    public void setSplitOrderData(TrainPalSplitOrderDetailResponseDataModel splitData, List<TrainPalOrderSegmentModel> segmentModels) {
        if (ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 4) != null) {
            ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 4).accessFunc(4, new Object[]{splitData, segmentModels}, this);
            return;
        }
        TrainSplitJourneyModeModel journey = splitData.getJourneyMode();
        TrainSplitJourneyModeJourneyModel outJourney = journey.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel inJourney = journey.getInwardJourneys();
        // An inward journey counts only when it is present and has at least one journey ID;
        // without one, an open outward journey still selects the shuttle icon.
        boolean isShuttle = inJourney != null && !CommonUtils.isEmptyOrNull(inJourney.getJourneyIDs());
        boolean isForOpenInward = !isShuttle && outJourney.isOpen();
        // The stations come from the segment list, not from splitData: the first segment's
        // departure and the last segment's arrival. Segments A to B and B to C show A and C, and a
        // single segment supplies both ends. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        tv_depart_station.setText(segmentModels.get(0).getDeparture());
        tv_arrive_station.setText(segmentModels.get(segmentModels.size() - 1).getArrival());
        iv_journey_type.setImageResource(isShuttle || isForOpenInward ? R.drawable.icon_journey_shuttle :
                R.drawable.icon_journey_single);
        tv_canceled.setVisibility(View.GONE);
    }

    public String getDepartStation() {
        if (ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 5) != null) {
            return (String) ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 5).accessFunc(5, new Object[0], this);
        }
        // Returns the text currently in the view, so before any set call it returns the view's
        // initial text.
        return tv_depart_station.getText().toString();
    }

    public String getArriveStation() {
        if (ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 6) != null) {
            return (String) ASMUtils.getInterface("89e7a88a205a867f884844d995c8f5e0", 6).accessFunc(6, new Object[0], this);
        }
        return tv_arrive_station.getText().toString();
    }
}
