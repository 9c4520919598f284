/*
 * Shows one leg of an order as either a dated journey row (type badge, departure date,
 * duration-and-changes text and a view-stops link) or an open-return row. The layout is inflated
 * and bound once in the constructor, and one of the setters then fills it. setCommonOrderData
 * reads an order detail model, setOriginalJourneyData does the same and then forces view stops
 * hidden, and setSplitOrderData builds the row from a list of segments. Each setter shows one
 * RelativeLayout area and hides the other, and getChangeInfo reads back the change text the last
 * setter wrote. A journey type other than the three constants leaves the views unchanged.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 业务组合性 行程信息View
 */
public class TPJourneyTimeInfoView extends LinearLayout {
    /**
     * Patch hook checked at the start of each proxied method; when PatchProxy reports the call as
     * supported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //去程
    public static final int JOURNEY_TYPE_OUT = 1;
    //返程
    public static final int JOURNEY_TYPE_RETURN = 2;
    //OpenReturn
    public static final int JOURNEY_TYPE_OPEN_RETURN = 3;

    /**
     * Used by initView for inflation, so the constructor assigns it before calling initView.
     */
    private final Context mContext;
    //去程、返程布局
    private TextView tvJourneyType,
            tvJourneyDate,
            tvJourneyChange,
            tvJourneyViewStops;
    /**
     * Holds the four journey fields; visible for outward and return and gone for open return,
     * always the opposite of rlOpenReturnArea after a setter runs.
     */
    private RelativeLayout rlJourneyArea;

    //OpenReturn布局
    private TextView tvJourneyOpenReturnType,
            tvOpenReturnValidDate,
            tvOpenReturnWithinDate;
    private RelativeLayout rlOpenReturnArea;

    public TPJourneyTimeInfoView(Context context) {
        this(context, null);
    }

    public TPJourneyTimeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance has its layout inflated and child
     * views bound before any setter can run.
     */
    public TPJourneyTimeInfoView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72630);
        this.mContext = context;
        initView();
        AppMethodBeat.o(72630);
    }

    private void initView() {
        AppMethodBeat.i(72631);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11262,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72631);
            return;
        }
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below search this view.
        LayoutInflater.from(mContext).inflate(R.layout.tp_view_order_journey_info, this, true);

        //去程或返程
        tvJourneyType = (TextView) findViewById(R.id.tv_order_journey_type);
        tvJourneyDate = (TextView) findViewById(R.id.tv_order_journey_date);
        tvJourneyChange = (TextView) findViewById(R.id.tv_order_journey_change);
        tvJourneyViewStops = (TextView) findViewById(R.id.tv_order_journey_view_stops);
        rlJourneyArea = (RelativeLayout) findViewById(R.id.rl_order_journey_area);

        //OpenReturn
        tvJourneyOpenReturnType = (TextView) findViewById(R.id.tv_journey_open_return_type);
        tvOpenReturnValidDate = (TextView) findViewById(R.id.tv_journey_open_return_valid_date);
        tvOpenReturnWithinDate = (TextView) findViewById(R.id.tv_journey_open_return_within_date);
        rlOpenReturnArea = (RelativeLayout) findViewById(R.id.rl_order_journey_open_return_area);

        // The layout editor preview returns here, after the views are bound but before the
        // dimension lookup and the RoundViewHelper styling.
        if (isInEditMode()) {
            AppMethodBeat.o(72631);
            return;
        }

        // The outward/return badge and the open-return badge get the same radius and colour.
        float dp30 = getResources().getDimension(R.dimen.sk_sw_emerald_400dp);
        RoundViewHelper.setRoundTextView(tvJourneyType, dp30, R.color.emerald_400);
        RoundViewHelper.setRoundTextView(tvJourneyOpenReturnType, dp30, R.color.emerald_400);
        AppMethodBeat.o(72631);
    }

    /**
     * Returns whatever text the last setter put in the change field, such as the duration and
     * change info joined by ", "; before any setter runs it returns the layout's initial text.
     */
    public String getChangeInfo() {
        AppMethodBeat.i(72635);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                11266, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(72635);
            return result;
        }
        String changeInfo = tvJourneyChange.getText().toString();
        AppMethodBeat.o(72635);
        return changeInfo;
    }

    /**
     * 通用接口，设置普通订单或重构订单
     */
    public void setCommonOrderData(int journeyType, TrainPalOrderDetailModel orderDetailModel) {
        AppMethodBeat.i(72633);
        if (PatchProxy.proxy(new Object[]{new Integer(journeyType), orderDetailModel}, this,
                changeQuickRedirect, false, 11264, new Class[]{Integer.TYPE,
                        TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72633);
            return;
        }
        // The outward and return branches differ only in which journey they read from the model
        // and which label they show; the model must provide that journey, because its getters are
        // called on it directly.
        switch (journeyType) {
            case JOURNEY_TYPE_OUT:
                //去程
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                TrainPalOrderJourneyModel outwardJourn = orderDetailModel.getOutwardJourney();
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_text_outward));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(outwardJourn.getDepartureDate()));
                // getSymbolConcatString joins the duration and change info with ", " as the
                // separator.
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ",
                        outwardJourn.getDuration(), outwardJourn.getChangeInfo()));
                // The departure date string is turned into milliseconds to build the text of the
                // stops link.
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(outwardJourn.getDepartureDate())));
                //退改票中，隐藏view stops
                tvJourneyViewStops.setVisibility(orderDetailModel.isExchangeOrder() ? GONE : VISIBLE);
                break;
            case JOURNEY_TYPE_RETURN:
                //返程
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                TrainPalOrderJourneyModel inwardJourn = orderDetailModel.getInwardJourney();
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_text_return));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(inwardJourn.getDepartureDate()));
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ",
                        inwardJourn.getDuration(), inwardJourn.getChangeInfo()));
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(inwardJourn.getDepartureDate())));
                //退改票中，隐藏view stops
                tvJourneyViewStops.setVisibility(orderDetailModel.isExchangeOrder() ? GONE : VISIBLE);
                break;
            case JOURNEY_TYPE_OPEN_RETURN:
                //OpenReturn
                rlOpenReturnArea.setVisibility(View.VISIBLE);
                rlJourneyArea.setVisibility(View.GONE);
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_text_return));
                tvOpenReturnValidDate.setVisibility(View.VISIBLE); //可能主动隐藏了
                tvOpenReturnValidDate.setText(TPI18nUtil.getString(R.string.key_shared_train_label_valid_until));
                tvOpenReturnWithinDate.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(72633);
    }

    /**
     * 设置原始 订单或 合建单的信息
     */
    public void setOriginalJourneyData(int journeyType, TrainPalOrderDetailModel orderDetailModel) {
        AppMethodBeat.i(72632);
        if (PatchProxy.proxy(new Object[]{new Integer(journeyType), orderDetailModel}, this,
                changeQuickRedirect, false, 11263, new Class[]{Integer.TYPE,
                        TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72632);
            return;
        }
        // The common setup runs first and this method then overrides the view-stops visibility it
        // just set; in the reverse order the common setter would show the link again for
        // non-exchange orders.
        setCommonOrderData(journeyType, orderDetailModel);
        //重构订单隐藏 view stops
        tvJourneyViewStops.setVisibility(GONE);
        AppMethodBeat.o(72632);
    }

    /**
     * 设置拆单的信息
     */
    public void setSplitOrderData(int journeyType,
            List<TrainPalOrderSegmentModel> mSegments) {
        AppMethodBeat.i(72634);
        if (PatchProxy.proxy(new Object[]{new Integer(journeyType), mSegments}, this,
                changeQuickRedirect, false, 11265, new Class[]{Integer.TYPE, List.class},
                Void.TYPE).isSupported) {
            AppMethodBeat.o(72634);
            return;
        }
        // Both setters share the same two layout areas, so whichever setter ran last decides what
        // is shown.
        switch (journeyType) {
            case JOURNEY_TYPE_OUT:
            case JOURNEY_TYPE_RETURN:
                //去程 或返程
                rlJourneyArea.setVisibility(View.VISIBLE);
                rlOpenReturnArea.setVisibility(View.GONE);
                // The list must hold at least one segment; the departure comes from the first
                // segment and the arrival from the last, so a single segment supplies both.
                TrainPalSegmentModel firstSegment = mSegments.get(0);
                TrainPalSegmentModel lastSegment = mSegments.get(mSegments.size() - 1);
                String departureDate = firstSegment.getOriginDepartureDateTime();//出发时间
                String arrivalDate = lastSegment.getDestinationArrivalDateTime();//到达时间

                //"2h 33m"
                String duration = DateUtil.getDurationStr(departureDate, arrivalDate);
                //"1 stops"
                String journeyChange;
                // Changes are the gaps between segments. For example, three segments give
                // changesCount 2, which is passed to PluralsUnitUtils.getCountUnit with the fixed
                // first argument 5, while one segment gives 0 and falls through to the no-stop
                // label.
                int changesCount = mSegments.size() - 1;
                if (changesCount > 0) {
                    journeyChange = PluralsUnitUtils.getCountUnit(5, changesCount);
                } else {
                    journeyChange = TPI18nUtil.getString(R.string.key_train_label_no_stop);
                }
                // Outward and return share this branch; only the badge label depends on
                // journeyType.
                tvJourneyType.setText(JOURNEY_TYPE_OUT == journeyType
                        ? TPI18nUtil.getString(R.string.key_train_text_outward) : TPI18nUtil.getString(R.string.key_train_text_return));
                tvJourneyDate.setText(DateUtil.getUKDataFormatBy_YMDStr(departureDate));
                tvJourneyChange.setText(CommonUtils.getSymbolConcatString(", ",
                        duration, journeyChange));
                // This setter never sets the view-stops visibility, so the link keeps whatever
                // visibility an earlier call left.
                tvJourneyViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(departureDate)));
                break;
            case JOURNEY_TYPE_OPEN_RETURN:
                //OpenReturn
                rlOpenReturnArea.setVisibility(View.VISIBLE);
                rlJourneyArea.setVisibility(View.GONE);
                tvJourneyType.setText(TPI18nUtil.getString(R.string.key_train_text_return));
                tvOpenReturnValidDate.setVisibility(View.VISIBLE);
                // This branch uses the not-valid-until text, while setCommonOrderData uses the
                // valid-until label for the same field.
                tvOpenReturnValidDate.setText(TPI18nUtil.getString(R.string.key_shared_train_text_not_valid_until));
                tvOpenReturnWithinDate.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(72634);
    }

    /**
     * Only the view-stops link gets the listener, and whether a user can reach it depends on the
     * visibility the setters left.
     */
    public void setViewStopOnClickListener(OnClickListener onClickListener) {
        AppMethodBeat.i(72636);
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect,
                false, 11267, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72636);
            return;
        }
        tvJourneyViewStops.setOnClickListener(onClickListener);
        AppMethodBeat.o(72636);
    }
}
