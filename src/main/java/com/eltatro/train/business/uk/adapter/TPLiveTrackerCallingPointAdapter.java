/*
 * Binds each CallingPoinModel to one row of a live-tracker timeline. Each row gets the station
 * name, the scheduled departure as HH:mm, a platform label, a status text, one dot and three line
 * segments. For each row, AllCallingPointAdapter.getCallingPointStatus classifies the stop as
 * past, now or future. It compares the item with the next adapter item or, for the last row, with
 * one end of segmentCallingPointList, at currentTimeMills. getPointStatusInfo turns the stop's
 * stationStatus into the status text. The colours come from a theme chosen by isRailReplace and
 * trafficMode. setExtraData must run before the last row binds, because that row reads
 * segmentCallingPointList.
 */
package com.eltatro.train.business.uk.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.others.TPLiveTrackerThemeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.TPLiveTrackerThemeUtils;
import com.eltatro.base.view.CircleView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Its rows must be CallingPoinModel instances, because the untyped convert casts every item to
 * that type.
 */
public class TPLiveTrackerCallingPointAdapter extends BaseQuickAdapter {
    /**
     * Past
     */
    private static final String PAST = "past";
    /**
     * Now
     */
    private static final String NOW = "now";
    /**
     * Future
     */
    private static final String FUTURE = "future";
    /**
     * Arrival
     */
    public static final String ARRIVAL = "arrival";

    public static final String LAST_ARRIVED = "last arrived";

    /**
     * Departure
     */
    public static final String DEPARTURE = "departure";

    /**
     * Normal
     */
    private static final String NORMAL = "normal";

    /**
     * Delay
     */
    private static final String DELAY = "delay";
    /**
     * Cancel
     */
    private static final String CANCEL = "cancel";

    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * trafficMode
     */
    private String trafficMode;


    /**
     * segmentCallingPointList
     */
    private List<CallingPoinModel> segmentCallingPointList;

    /**
     * currentTimeMills
     */
    private long currentTimeMills;
    /**
     * 是否时铁路代替
     */
    private boolean isRailReplace = false;

    /**
     * Compared with the Source constants to decide which end of segmentCallingPointList the last
     * row is measured against. The default 0 equals LIVE_TRACKER_STOPS.
     */
    private int source = 0;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        initial items
     */
    public TPLiveTrackerCallingPointAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Untyped bind entry called by BaseQuickAdapter. It casts the item and forwards to the typed
     * convert, so an item of any other type throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppMethodBeat.i(79663);
        // When the proxy reports the call as supported, the body is skipped. Every exit pairs
        // AppMethodBeat.o with the same id passed to AppMethodBeat.i.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 17992,
                new Class[]{BaseViewHolder.class, Object.class}, void.class).isSupported) {
            AppMethodBeat.o(79663);
            return;
        }
        convert(helper, (CallingPoinModel) item);
        AppMethodBeat.o(79663);
    }

    /**
     * 设置额外的参数
     *
     * @param currentTimeMills
     * @param segmentCallingPointList
     */
    public void setExtraData(String trafficMode, List<CallingPoinModel> segmentCallingPointList, long currentTimeMills) {
        // Stores references only and triggers no redraw. The values are read during the next
        // binding pass.
        this.trafficMode = trafficMode;
        this.segmentCallingPointList = segmentCallingPointList;
        this.currentTimeMills = currentTimeMills;
    }

    /**
     * 设置是否是铁路代替
     *
     * @param isRailReplace
     */
    public void setIsRailReplace(boolean isRailReplace) {
        // Read in convert to choose between the two theme lookups and to show or hide the platform
        // text.
        this.isRailReplace = isRailReplace;
    }


    public void setSource(int source) {
        this.source = source;
    }

    /**
     * 获取站点状态
     *
     * @param item
     * @return
     */
    public static String getPointStatusInfo(CallingPoinModel item, String calledType) {
        AppMethodBeat.i(79662);
        // If the proxy handles the call, its result string is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item, calledType}, null, changeQuickRedirect, true,
                17991, new Class[]{CallingPoinModel.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String proxyInfo = (String) proxyResult.result;
            AppMethodBeat.o(79662);
            return proxyInfo;
        }

        // Stays empty when stationStatus is empty or null, or is not one of the three known
        // values. It also stays empty when the status is delay but calledType matches none of the
        // inner cases.
        String pointStatusInfo = "";
        String stationStatus = item.getStationStatus();
        if (CommonUtils.isEmptyOrNull(stationStatus)) {
            AppMethodBeat.o(79662);
            return pointStatusInfo;
        }
        // Example: a status of "normal" yields the literal "On time", which convert compares
        // against to swap in localized text. A status of "Delay" with a capital letter matches no
        // case and yields "".
        switch (stationStatus) {
            case CANCEL:
                pointStatusInfo = TPI18nUtil.getString(2131765423);
                break;
            case NORMAL:
                pointStatusInfo = "On time";
                break;
            case DELAY:
                // DEPARTURE and ARRIVAL both read the real departure time, using different
                // templates. LAST_ARRIVED reads the real arrival time. If the needed time is
                // empty, all three fall back to the same localized string.
                switch (calledType) {
                    case DEPARTURE:
                        if (CommonUtils.isEmptyOrNull(item.getRealDepartureDateTime())) {
                            pointStatusInfo = TPI18nUtil.getString(2131766167);
                        } else {
                            // Only the HH:mm part of the real time is placed into the localized
                            // template.
                            pointStatusInfo = TPI18nUtil.getString(2131770768, MyDateUtils.cutTimeFromDateStr(item.getRealDepartureDateTime(),
                                    "HH:mm"));
                        }
                        break;
                    case ARRIVAL:
                        if (CommonUtils.isEmptyOrNull(item.getRealDepartureDateTime())) {
                            pointStatusInfo = TPI18nUtil.getString(2131766167);
                        } else {
                            pointStatusInfo = TPI18nUtil.getString(2131770770, MyDateUtils.cutTimeFromDateStr(item.getRealDepartureDateTime(),
                                    "HH:mm"));
                        }
                        break;
                    case LAST_ARRIVED:
                        String realArrivalDateTime = item.getRealArrivalDateTime();
                        if (CommonUtils.isEmptyOrNull(realArrivalDateTime)) {
                            pointStatusInfo = TPI18nUtil.getString(2131766167);
                        } else {
                            pointStatusInfo = TPI18nUtil.getString(2131770766, MyDateUtils.cutTimeFromDateStr(realArrivalDateTime,
                                    "HH:mm"));
                        }
                        break;
                }
                break;
        }
        AppMethodBeat.o(79662);
        return pointStatusInfo;
    }


    /**
     * 自动填充 Item 数据
     *
     * @param helper 其他的 需要 强制转化
     */
    public void convert(BaseViewHolder helper, CallingPoinModel item) {
        AppMethodBeat.i(79661);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 17990,
                new Class[]{BaseViewHolder.class, CallingPoinModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79661);
            return;
        }

        // Each row has three dots (status, arrived, live) and three line segments, and each status
        // branch below sets them. Recycled views keep their earlier state, so each branch must set
        // every one of them.
        CircleView ivStatusCircle = (helper.getView(2131234621));
        CircleView ivArrivedCircle = (helper.getView(2131234624));
        CircleView ivLiveCircle = (helper.getView(2131234623));
        View liveTrackerLineView1 = (helper.getView(2131234646));
        View liveTrackerLineView2 = (helper.getView(2131234648));
        View liveTrackerLineView3 = (helper.getView(2131234647));
        //站点名称
        helper.setText(2131234267, item.getStationName());

        //站点出发时间
        helper.setText(2131234306, !CommonUtils.isEmptyOrNull(item.getDepartureDateTime()) ?
                DateUtil.cut_HM_fromTimeStr(item.getDepartureDateTime()) : "");

        //站点月台
        helper.setText(2131234191, TPI18nUtil.getString(2131768561) + " " + (CommonUtils.isEmptyOrNull(item.getPlatformNumber()) ? "-"
                : item.getPlatformNumber()));

        // Grey marks segments the train has already passed.
        int greyColor = mContext.getResources().getColor(2131034231);
        TPLiveTrackerThemeModel panelTheme = null;
        // Rail replacement uses getBusReplaceTheme and hides the platform text. Otherwise
        // getBusReplaceCallingPointsTheme is used and the platform text is shown, via
        // BaseViewHolder.setGone's visible flag.
        if (this.isRailReplace) {
            panelTheme = TPLiveTrackerThemeUtils.getBusReplaceTheme(mContext, trafficMode);
            helper.setGone(2131234191, false);
        } else {
            panelTheme = TPLiveTrackerThemeUtils.getBusReplaceCallingPointsTheme(mContext, trafficMode);
            helper.setGone(2131234191, true);
        }

        // The theme colour marks the active position, the alpha colour marks segments still ahead,
        // and the segment colour fills future stop dots.
        int baseThemeColor = panelTheme.getBaseThemeColor();
        int baseAlphaColor = panelTheme.getBaseAlphaColor();
        //修改时间线的色调
        int baseSegmentColor = panelTheme.getBaseSegmentColor();

        // 当前站是否在最后一站
        String thisStationStatus;
        // Status depends on a neighbour stop. A non-last row uses the next adapter item. Example:
        // with 5 rows, rows 0 to 3 use rows 1 to 4, while row 4 uses segmentCallingPointList.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            CallingPoinModel tempCallingPoinModel;
            // For earlier stops the list's first element is the reference; otherwise the last
            // element is.
            if (source == Source.LIVE_TRACKER_EARLIER_STOPS) {
                tempCallingPoinModel = this.segmentCallingPointList.get(0);
            } else {
                tempCallingPoinModel = this.segmentCallingPointList.get(this.segmentCallingPointList.size() - 1);

            }
            thisStationStatus = AllCallingPointAdapter.getCallingPointStatus(item, tempCallingPoinModel, currentTimeMills);
        } else {
            CallingPoinModel tempCallingPoinModel = (CallingPoinModel) getItem(helper.getAdapterPosition() + 1);
            thisStationStatus = AllCallingPointAdapter.getCallingPointStatus(item, tempCallingPoinModel, currentTimeMills);
        }

        // Any other status value reaches default and changes nothing, so the row keeps whatever
        // the recycled view last showed.
        switch (thisStationStatus) {
            // 过站
            case TPLiveTrackerCallingPointAdapter.PAST:
                // A passed stop shows localized on-time text when its departure info is "On time",
                // and otherwise shows that info as is. Its dot and all three segments are drawn
                // without theme colours.
                helper.setText(2131234218, "On time".equalsIgnoreCase(
                        getPointStatusInfo(item, TPLiveTrackerCallingPointAdapter.DEPARTURE)) ? TPI18nUtil.getString(2131767622) : getPointStatusInfo(item,
                        TPLiveTrackerCallingPointAdapter.DEPARTURE));
                helper.setTextColor(2131234218, mContext.getResources().getColor(2131034301));
                //设置站点小圆点的颜色
                ivStatusCircle.setColor(mContext.getResources().getColor(2131034432));
                ivArrivedCircle.setVisibility(View.GONE);
                ivLiveCircle.setVisibility(View.GONE);

                liveTrackerLineView1.setBackgroundColor(greyColor);
                liveTrackerLineView2.setBackgroundColor(greyColor);
                liveTrackerLineView3.setBackgroundColor(greyColor);
                break;
            // 当前站
            case TPLiveTrackerCallingPointAdapter.NOW:
                // The current stop uses departure info. On-time text is localized just as for
                // passed stops.
                String currentStationDepartureText = getPointStatusInfo(item, TPLiveTrackerCallingPointAdapter.DEPARTURE);

                //是否按时
                boolean isOnTime = "On time".equalsIgnoreCase(
                        currentStationDepartureText);
                //是否取消
                boolean isCanceled = TPI18nUtil.getString(2131765423).equalsIgnoreCase
                        (currentStationDepartureText);

                String tempOnTimeText = isOnTime ? TPI18nUtil.getString(2131767622) : currentStationDepartureText;
                helper.setText(2131234218, tempOnTimeText);
                helper.setTextColor(2131234218, mContext.getResources().getColor(2131034301));

                ivArrivedCircle.setColor(baseThemeColor);
                ivLiveCircle.setColor(baseThemeColor);

                // With live info, the train having just reached the stop gives three effects. The
                // dot, arrived marker and first segment use the theme colour, the other segments
                // use the alpha colour, and a non-on-time text is recoloured. Otherwise the live
                // marker shows, the first two segments are grey and the third uses the alpha
                // colour.
                if (AllCallingPointAdapter.hasLiveInfo(item)) {
                    if (AllCallingPointAdapter.isJustReach(item, currentTimeMills)) {

                        if (!isOnTime)
                            helper.setTextColor(2131234218, mContext.getResources().getColor(2131034250));

                        liveTrackerLineView1.setBackgroundColor(baseThemeColor);
                        liveTrackerLineView2.setBackgroundColor(baseAlphaColor);
                        liveTrackerLineView3.setBackgroundColor(baseAlphaColor);


                        ivStatusCircle.setColor(baseThemeColor);
                        ivArrivedCircle.setVisibility(View.VISIBLE);
                        ivLiveCircle.setVisibility(View.GONE);
                    } else {

                        ivStatusCircle.setColor(mContext.getResources().getColor(2131034432));
                        ivArrivedCircle.setVisibility(View.GONE);
                        ivLiveCircle.setVisibility(View.VISIBLE);

                        liveTrackerLineView1.setBackgroundColor(greyColor);
                        liveTrackerLineView2.setBackgroundColor(greyColor);
                        liveTrackerLineView3.setBackgroundColor(baseAlphaColor);
                    }
                } else {
                    ivStatusCircle.setColor(mContext.getResources().getColor(2131034432));
                    ivArrivedCircle.setVisibility(View.GONE);
                    ivLiveCircle.setVisibility(View.GONE);

                    liveTrackerLineView1.setBackgroundColor(greyColor);
                    liveTrackerLineView2.setBackgroundColor(greyColor);
                    liveTrackerLineView3.setBackgroundColor(baseAlphaColor);
                }

                break;

            // 还没到的
            case TPLiveTrackerCallingPointAdapter.FUTURE:
                // Future stops show arrival info rather than departure info. Cancelled text is
                // detected by comparing with the same localized cancel string that
                // getPointStatusInfo returns.
                String nextStationArrivalText = getPointStatusInfo(item, TPLiveTrackerCallingPointAdapter.ARRIVAL);
                //是否按时
                boolean nextStationIsOnTime = "On time".equalsIgnoreCase(
                        nextStationArrivalText);
                //是否取消
                boolean nextStationIsCanceled = TPI18nUtil.getString(2131765423).equalsIgnoreCase
                        (nextStationArrivalText);
                helper.setText(2131234218, nextStationIsOnTime ? TPI18nUtil.getString(2131767622) : nextStationArrivalText);
                // The text colour comes from getColorResID, so on-time, cancelled and delayed
                // stops differ.
                helper.setTextColor(2131234218, mContext.getResources().getColor(getColorResID(nextStationIsOnTime, nextStationIsCanceled)));
                ivArrivedCircle.setVisibility(View.GONE);
                ivLiveCircle.setVisibility(View.GONE);
                // Future dots and all three segments use the theme's segment and alpha colours.
                ivStatusCircle.setColor(baseSegmentColor);

                liveTrackerLineView1.setBackgroundColor(baseAlphaColor);
                liveTrackerLineView2.setBackgroundColor(baseAlphaColor);
                liveTrackerLineView3.setBackgroundColor(baseAlphaColor);
                break;

            default:
                break;
        }
        AppMethodBeat.o(79661);
    }

    /**
     * @param nextStationIsOnTime   是否准时到
     * @param nextStationIsCanceled 是否取消
     * @return
     */
    public static int getColorResID(boolean nextStationIsOnTime, boolean nextStationIsCanceled) {
        // On time takes precedence: if both flags are true, the on-time colour is returned.
        // Otherwise a cancelled stop gets its own colour, and every remaining case gets the delay
        // colour.
        return nextStationIsOnTime ? 2131034373 : nextStationIsCanceled ? 2131034280 : 2131034250;
    }


    /**
     * Values for setSource. They select which end of segmentCallingPointList the last row is
     * measured against.
     */
    public static final class Source {
        public static final int LIVE_TRACKER_STOPS = 0;
        public static final int LIVE_TRACKER_EARLIER_STOPS = 1;
    }
}
