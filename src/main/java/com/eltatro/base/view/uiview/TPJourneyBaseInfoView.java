/*
 * Shows a journey's departure and arrival stations, a route icon and a cancelled marker. The data
 * comes either from a regular order detail or from a split order plus its segment list. The
 * round-trip icon is used when there is an inward journey or when a single outward journey is
 * open, and the one-way icon otherwise. setOriginalJourneyData reuses the common fill and then
 * reveals the cancelled marker, and the two getters read back whatever station text was last set.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.base.R;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.base.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.base.util.util.CommonUtils;

import java.util.List;

/**
 * 行程的出发站、到达站、icon等信息
 */

public class TPJourneyBaseInfoView extends LinearLayout {
    private final Context mContext;
    private TextView tvCanceled;
    private TextView tvDepartStation;
    private ImageView ivJourneyType;
    private TextView tvArriveStation;

    public TPJourneyBaseInfoView(Context context) {
        this(context, null);
    }

    public TPJourneyBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and its views are looked up
     * once per instance.
     */
    public TPJourneyBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.tp_view_base_info_1_0, this, true);
        tvCanceled = (TextView) findViewById(R.id.tv_canceled);
        tvDepartStation = (TextView) findViewById(R.id.tv_location_depart);
        ivJourneyType = (ImageView) findViewById(R.id.iv_journey_type);
        tvArriveStation = (TextView) findViewById(R.id.tv_location_arrive);
    }

    /**
     * @desc : 获取出发站
     */
    public String getDepartStation() {
        // Reads the label rather than a model, so before any setter runs it returns the layout's
        // initial text.
        return tvDepartStation.getText().toString();
    }

    public String getArriveStation() {
        return tvArriveStation.getText().toString();
    }

    /**
     * @desc : 设置通用数据填充
     */
    public void setCommonOrderData(TrainPalOrderDetailModel model) {
        TrainPalOrderJourneyModel outJourneyModel = model.getOutwardJourney();
        boolean isRT = model.getInwardJourney() != null;
        // Open only matters when there is no inward journey; an open outward journey with an
        // inward journey already gets route_rt through isRT.
        boolean isOW = !isRT && outJourneyModel.isOpen();
        // 往返或单程open票使用同一图标
        tvDepartStation.setText(outJourneyModel.getOrigin());
        tvArriveStation.setText(outJourneyModel.getDestination());
        ivJourneyType.setImageResource(isRT || isOW ? R.drawable.route_rt : R.drawable.route_ow);
        tvCanceled.setVisibility(View.GONE);
    }

    /**
     * @desc : 设置原始订单数据填充
     */
    public void setOriginalJourneyData(TrainPalOrderDetailModel model) {
        setCommonOrderData(model);
        // Must follow setCommonOrderData, which hides the marker; in the reverse order the marker
        // would end up hidden.
        tvCanceled.setVisibility(View.VISIBLE);
    }

    /**
     * @desc : 设置拆分订单数据填充
     */
    public void setSplitOrderData(TrainPalSplitOrderDetailResponseDataModel model, List<TrainPalOrderSegmentModel> segmentList) {
        TrainSplitJourneyModeModel trainSplitJourneyModeModel = model.getJourneyMode();
        // The outward journey must be non-null, since isOpen is called on it whenever the order is
        // not a return.
        TrainSplitJourneyModeJourneyModel outJourneyModel = trainSplitJourneyModeModel.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel inJourneyModel = trainSplitJourneyModeModel.getInwardJourneys();

        // An inward journey object alone is not enough: it also needs a non-empty journey ID list
        // to count as a return.
        boolean isRT = inJourneyModel != null && !CommonUtils.isEmptyOrNull(inJourneyModel.getJourneyIDs());
        boolean isOW = !isRT && outJourneyModel.isOpen();
        // 往返或单程open票使用同一图标
        tvDepartStation.setText(segmentList.get(0).getDeparture());
        tvArriveStation.setText(segmentList.get(segmentList.size() - 1).getArrival());
        ivJourneyType.setImageResource(isRT || isOW ? R.drawable.route_rt : R.drawable.route_ow);
        tvCanceled.setVisibility(View.GONE);
    }
}
