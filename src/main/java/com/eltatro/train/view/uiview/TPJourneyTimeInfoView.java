/*
 * Shows one journey's header: a type badge, the date, a duration-and-changes line and a view-stops
 * link, or, for an open return, a separate open-return block instead. setCommonOrderData fills it
 * from a full order detail model. setOriginalJourneyData does the same and then hides the stops
 * link. setSplitOrderData works out date, duration and change count from the first and last
 * entries of a segment list. Each entry point toggles rlJourneyArea and rlOpenReturnArea so that
 * only one block is visible, and getChangeInfo reads back what was last written. Every method
 * first offers the call to an ASMUtils handler and returns if one exists.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;

import java.util.List;

public class TPJourneyTimeInfoView extends LinearLayout {

    /**
     * These codes select the branch in both setters; any other value reaches the default case and
     * leaves every view as it was.
     */
    public static final int JOURNEY_TYPE_OUT = 1;// out
    public static final int JOURNEY_TYPE_RETURN = 2;// return
    public static final int JOURNEY_TYPE_OPEN_RETURN = 3;// return-open ticket

    private Context mContext;
    private TextView tvJourneyType;
    private TextView tvJourneyDate;
    private TextView tvJourneyChange;
    private TextView tvJourneyViewStops;

    /**
     * Regular-journey block, made visible for types 1 and 2 and hidden for type 3, which shows
     * rlOpenReturnArea instead.
     */
    private RelativeLayout rlJourneyArea;

    private TextView tvJourneyOpenReturnType;
    private TextView tvOpenReturnValidDate;
    private TextView tvOpenReturnWithinDate;
    private RelativeLayout rlOpenReturnArea;


    public TPJourneyTimeInfoView(Context context) {
        this(context, null);
    }

    public TPJourneyTimeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initView runs exactly once for each
     * instance.
     */
    public TPJourneyTimeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",1)!=null){ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",1).accessFunc(1,new Object[]{},this);return;}
        // attachToRoot is true, so the layout's children become children of this LinearLayout,
        // which is why the findViewById calls below can be made on this view.
        LayoutInflater.from(mContext).inflate(R.layout.layout_journey_time_info, this, true);
        tvJourneyType = (TextView) findViewById(R.id.tv_journey_type);
        tvJourneyDate = (TextView) findViewById(R.id.tv_journey_date);
        tvJourneyChange = (TextView) findViewById(R.id.tv_journey_change);
        tvJourneyViewStops = (TextView) findViewById(R.id.tv_journey_view_stops);
        rlJourneyArea = (RelativeLayout) findViewById(R.id.rl_journey_area);
        tvJourneyOpenReturnType = (TextView) findViewById(R.id.tv_journey_open_return_type);
        tvOpenReturnValidDate = (TextView) findViewById(R.id.tv_open_return_valid_date);
        tvOpenReturnWithinDate = (TextView) findViewById(R.id.tv_open_return_within_date);
        rlOpenReturnArea = (RelativeLayout) findViewById(R.id.rl_open_return_area);

        // In the editor's layout preview, the method stops after the views are found and skips the
        // rounded badge backgrounds.
        if (isInEditMode()) {
            return;
        }

        // Both type badges get the same corner radius (dimen common_2) and the same background
        // color.
        float commonRound = getResources().getDimension(R.dimen.common_2);
        RoundViewHelper.setRoundTextView(tvJourneyType, commonRound, R.color.color_journey_black);
        RoundViewHelper.setRoundTextView(tvJourneyOpenReturnType, commonRound, R.color.color_journey_black);
    }

    /**
     * 展示原订单信息，不显示经停站入口
     */
    public void setOriginalJourneyData(int journeyType, TrainPalOrderDetailModel trainPalOrderDetailModel) {
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",2)!=null){ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",2).accessFunc(2,new Object[]{journeyType,trainPalOrderDetailModel},this);return;}
        setCommonOrderData(journeyType, trainPalOrderDetailModel);
        // This must run after setCommonOrderData, because that method makes the link visible for
        // non-exchange orders; in the reverse order the link would reappear.
        tvJourneyViewStops.setVisibility(View.GONE);
    }

    public void setCommonOrderData(int journeyType, TrainPalOrderDetailModel trainPalOrderDetailModel) {
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",3)!=null){ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",3).accessFunc(3,new Object[]{journeyType,trainPalOrderDetailModel},this);return;}
        // For types 1 and 2, the model and the matching journey getter must both be non-null,
        // because journey is dereferenced immediately.
        TrainPalOrderJourneyModel journey = null;
        switch (journeyType) {
            case JOURNEY_TYPE_OUT:
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                journey = trainPalOrderDetailModel.getOutwardJourney();
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(journey.getDepartureDate()));
                // Duration and change info are joined with ", " into one line, and getChangeInfo
                // later returns that same combined text.
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ", journey.getDuration(), journey.getChangeInfo()));
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(journey.getDepartureDate())));
                // The stops link is hidden for exchange orders and shown for all others.
                tvJourneyViewStops.setVisibility(trainPalOrderDetailModel.isExchangeOrder() ? GONE : VISIBLE);
                break;
            case JOURNEY_TYPE_RETURN:
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                journey = trainPalOrderDetailModel.getInwardJourney();
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(journey.getDepartureDate()));
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ", journey.getDuration(), journey.getChangeInfo()));
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(journey.getDepartureDate())));
                tvJourneyViewStops.setVisibility(trainPalOrderDetailModel.isExchangeOrder() ? GONE : VISIBLE);
                break;
            case JOURNEY_TYPE_OPEN_RETURN:
                rlOpenReturnArea.setVisibility(View.VISIBLE);
                rlJourneyArea.setVisibility(View.GONE);
                // The open-return branch never reads a journey, so the date, change and stops
                // fields keep any earlier values.
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                // open return特有字段
                tvOpenReturnValidDate.setVisibility(View.VISIBLE);
                // The full-order path uses the key_train_open_return text, while setSplitOrderData
                // uses key_train_open_return_hint.
                tvOpenReturnValidDate.setText(TPI18nUtil.getString(R.string.key_train_open_return));
                tvOpenReturnWithinDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 拆分信息的展示逻辑
     *
     * @param journeyType
     */
    public void setSplitOrderData(int journeyType, List<TrainPalOrderSegmentModel> segments) {
        // For types 1 and 2, segments must be non-empty, because get(0) and get(size-1) are called
        // without a check.
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",4)!=null){ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",4).accessFunc(4,new Object[]{journeyType,segments},this);return;}
        switch (journeyType) {
            case JOURNEY_TYPE_OUT:
            case JOURNEY_TYPE_RETURN:
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                // 取始末航段
                TrainPalOrderSegmentModel start = segments.get(0);
                // With a single segment, start and end are the same element.
                TrainPalOrderSegmentModel end = segments.get(segments.size() - 1);
                String journeyDate = start.getOriginDepartureDateTime();
                // Duration runs from the first segment's departure to the last segment's arrival,
                // so waiting time between trains is counted.
                String journeyDuration = DateUtil.getDurationStr(journeyDate, end.getDestinationArrivalDateTime());
                int trainNum = segments.size() - 1;// 换乘的次数=交通工具的数量-1
                String changeInfo = "";// 换乘次数
                if (trainNum > 0) {
                    // Example: 3 segments give trainNum 2, and the change text comes from
                    // getCountUnit(5, 2); with 1 segment, trainNum is 0 and the direct string is
                    // used instead.
                    changeInfo = PluralsUnitUtils.getCountUnit(5,trainNum);
                } else {
                    changeInfo = TPI18nUtil.getString(R.string.key_train_direct_lawercase);
                }
                tvJourneyType.setText(journeyType == JOURNEY_TYPE_OUT?TPI18nUtil.getString(R.string.key_train_out_full_caps):TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(journeyDate));
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ", journeyDuration, changeInfo));
                // Unlike setCommonOrderData, this method never changes the stops link's
                // visibility, so the link keeps whatever state it already had.
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(journeyDate)));
                break;
            case JOURNEY_TYPE_OPEN_RETURN:
                rlOpenReturnArea.setVisibility(View.VISIBLE);
                rlJourneyArea.setVisibility(View.GONE);
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                // open return特有字段
                tvOpenReturnValidDate.setVisibility(View.VISIBLE);
                tvOpenReturnValidDate.setText(TPI18nUtil.getString(R.string.key_train_open_return_hint));
                tvOpenReturnWithinDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public String getChangeInfo() {
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",5)!=null){return(String) ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",5).accessFunc(5,new Object[]{},this);}
        // Returns the text currently shown in the change field, which is the joined duration and
        // change string written by the last setter that set it.
        return tvJourneyChange.getText().toString();
    }

    public void setViewStopOnClickListener(OnClickListener onClickListener) {
        if(ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",6)!=null){ASMUtils.getInterface("6c7da2e85de97394580acff4442b9c01",6).accessFunc(6,new Object[]{onClickListener},this);return;}
        // The listener is attached only to the stops link, so it receives no clicks while that
        // link is GONE.
        tvJourneyViewStops.setOnClickListener(onClickListener);
    }

}
