/*
 * Binds each calling point of a journey segment into a row with station name, scheduled departure
 * time, platform and a status tip. It also draws the row's route marker, a main circle, two extra
 * circles and three line pieces, in colours that depend on whether the stop is past, current or
 * future. The owner calls setExtraData and setIsRailReplace before rows bind, because convert
 * reads trafficMode, segmentCallingPointList and currentTimeMills to pick a theme and to ask
 * AllCallingPointAdapter for the stop's status. The static getPointStatusInfo turns a stop's
 * station status and an event type into the tip text, and convert uses it in its past, now and
 * future branches.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class CallingPointAdapter extends BaseQuickAdapter<CallingPoinModel, BaseViewHolder> {
    /**
     * Event types accepted by getPointStatusInfo; for a delayed stop they choose which real time
     * is read and which localized text it fills.
     */
    public static final String LAST_ARRIVED = "last arrived";
    public static final String DEPARTURE = "departure";
    public static final String ARRIVAL = "arrival";
    /**
     * Values matched against the status that AllCallingPointAdapter.getCallingPointStatus returns
     * in convert.
     */
    private static final String PAST = "past";
    private static final String NOW = "now";
    private static final String FUTURE = "future";
    /**
     * Values matched against the model's station status in getPointStatusInfo.
     */
    private static final String DELAY = "delay";
    private static final String CANCEL = "cancel";
    private static final String NORMAL = "normal";
    /**
     * Read by every PatchProxy.proxy call in this class; when a call reports a supported result,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set together by setExtraData; convert reads all three, so they must be set before the first
     * row binds.
     */
    private String trafficMode;
    /**
     * Chooses which theme lookup convert uses and which way the platform row's visibility is set.
     */
    private boolean isRailReplace = false;
    private List<CallingPoinModel> segmentCallingPointList;
    private long currentTimeMills;

    public CallingPointAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Returns an empty string when the station status is null or empty, and "On time" for normal.
     * Cancel gives a localized cancel text. Delay gives a localized text with no time when the
     * needed real time is empty, or one filled with that time in HH:mm. Any other status, or an
     * event type other than the three constants, also yields an empty string. Example: a delayed
     * stop whose real arrival time has HH:mm 10:42, with LAST_ARRIVED, gets the last-arrived text
     * filled with "10:42".
     */
    public static String getPointStatusInfo(CallingPoinModel model, String eventType) {
        // Every exit path below calls AppMethodBeat.o with the same id, so the trace calls stay
        // paired.
        AppMethodBeat.i(79560);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, eventType}, null, changeQuickRedirect, true, 17894, new Class[]{CallingPoinModel.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String patchedInfo = (String) proxyResult.result;
            AppMethodBeat.o(79560);
            return patchedInfo;
        }
        // Stays empty for any status or event type that no case matches.
        String info = "";
        String state = model.getStationStatus();
        if (CommonUtils.isEmptyOrNull(state)) {
            AppMethodBeat.o(79560);
            return "";
        }
        switch (state) {
            case NORMAL:
                // convert compares against this literal ignoring case, so changing it changes
                // which rows show the localized on-time label.
                info = "On time";
                break;
            case CANCEL:
                info = TPI18nUtil.getString(2131765423);
                break;
            case DELAY:
                // eventType must not be null here, since a switch on a null String throws
                // NullPointerException.
                switch (eventType) {
                    case ARRIVAL:
                        info = CommonUtils.isEmptyOrNull(model.getRealDepartureDateTime()) ? TPI18nUtil.getString(2131766167) : TPI18nUtil.getString(2131770770, MyDateUtils.cutTimeFromDateStr(model.getRealDepartureDateTime(), "HH:mm"));
                        break;
                    case DEPARTURE:
                        info = CommonUtils.isEmptyOrNull(model.getRealDepartureDateTime()) ? TPI18nUtil.getString(2131766167) : TPI18nUtil.getString(2131770768, MyDateUtils.cutTimeFromDateStr(model.getRealDepartureDateTime(), "HH:mm"));
                        break;
                    case LAST_ARRIVED:
                        String realDepartureDate = model.getRealArrivalDateTime();
                        info = CommonUtils.isEmptyOrNull(realDepartureDate) ? TPI18nUtil.getString(2131766167) : TPI18nUtil.getString(2131770766, MyDateUtils.cutTimeFromDateStr(realDepartureDate, "HH:mm"));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(79560);
        return info;
    }

    /**
     * Stores the traffic mode used to pick the theme, the segment's calling points whose last
     * entry serves as the next stop for the last row, and the time used for status decisions. Rows
     * already bound keep their old look until they are bound again.
     */
    public void setExtraData(String trafficMode, List<CallingPoinModel> segmentCallingPointList, long currentTimeMills) {
        this.trafficMode = trafficMode;
        this.segmentCallingPointList = segmentCallingPointList;
        this.currentTimeMills = currentTimeMills;
    }

    public void setIsRailReplace(boolean bSame) {
        isRailReplace = bSame;
    }

    @Override
    public void convert(BaseViewHolder helper, CallingPoinModel item) {
        AppMethodBeat.i(79559);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 17893, new Class[]{BaseViewHolder.class, CallingPoinModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79559);
            return;
        }
        CircleView cpCircle = helper.getView(R.id.cp_circle);
        CircleView cpCircleFirst = helper.getView(R.id.cp_circle_first);
        CircleView cpCircleSecond = helper.getView(R.id.cp_circle_second);
        View cpTopLine = helper.getView(R.id.cp_top_line);
        View cpMiddleLine = helper.getView(R.id.cp_middle_line);
        View cpBottomLine = helper.getView(R.id.cp_bottom_line);
        helper.setText(R.id.cp_station, item.getStationName());
        // Shows an empty time when the scheduled departure is empty, otherwise only its hours and
        // minutes.
        helper.setText(R.id.cp_time, CommonUtils.isEmptyOrNull(item.getDepartureDateTime()) ? "" : DateUtil.cut_HM_fromTimeStr(item.getDepartureDateTime()));
        // A localized platform prefix followed by the platform number, or "-" when the number is
        // empty.
        helper.setText(R.id.cp_platform, TPI18nUtil.getString(2131768561) + (CommonUtils.isEmptyOrNull(item.getPlatformNumber()) ? "-" : item.getPlatformNumber()));
        int statusTextGrey = mContext.getResources().getColor(2131034324);
        int baseThemeColor, baseAlphaColor, baseSegmentColor;
        TPLiveTrackerThemeModel itemTheme;
        // The two branches use different theme lookups and set the platform row's visibility in
        // opposite directions.
        if (isRailReplace) {
            itemTheme = TPLiveTrackerThemeUtils.getBusReplaceTheme(mContext, trafficMode);
            helper.setGone(R.id.cp_platform, false);
        } else {
            itemTheme = TPLiveTrackerThemeUtils.getBusReplaceCallingPointsTheme(mContext, trafficMode);
            helper.setGone(R.id.cp_platform, true);
        }
        baseThemeColor = itemTheme.getBaseThemeColor();
        baseAlphaColor = itemTheme.getBaseAlphaColor();
        baseSegmentColor = itemTheme.getBaseSegmentColor();
        String status;
        // The status needs the following stop. The last row has no next row in this adapter, so it
        // uses the last entry of segmentCallingPointList, which must then be set and non-empty.
        // Every other row uses the item at position + 1.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            status = AllCallingPointAdapter.getCallingPointStatus(item, segmentCallingPointList.get(segmentCallingPointList.size() - 1), currentTimeMills);
        } else {
            status = AllCallingPointAdapter.getCallingPointStatus(item, getItem(helper.getAdapterPosition() + 1), currentTimeMills);
        }
        String info;
        boolean showTime;
        // A status other than past, now or future leaves tip text, colours and circles as they
        // were on the reused view.
        switch (status) {
            case PAST:
                // showTime is true only for a normal station status; the localized label then
                // replaces the literal, otherwise the delay or cancel text (or an empty string) is
                // shown.
                showTime = "On time".equalsIgnoreCase(getPointStatusInfo(item, DEPARTURE));
                helper.setText(R.id.cp_time_tip, showTime ? TPI18nUtil.getString(2131767622) : getPointStatusInfo(item, DEPARTURE));
                helper.setTextColor(R.id.cp_time_tip, mContext.getResources().getColor(2131034301));
                cpCircle.setColor(mContext.getResources().getColor(2131034337));
                cpCircleFirst.setVisibility(View.GONE);
                cpCircleSecond.setVisibility(View.GONE);
                cpTopLine.setBackgroundColor(statusTextGrey);
                cpMiddleLine.setBackgroundColor(statusTextGrey);
                cpBottomLine.setBackgroundColor(statusTextGrey);
                break;
            // Upcoming stops use the arrival wording and switch the tip to a second colour when
            // not on time; the marker uses the segment and alpha theme colours.
            case FUTURE:
                info = getPointStatusInfo(item, ARRIVAL);
                showTime = "On time".equalsIgnoreCase(info);
                helper.setText(R.id.cp_time_tip, showTime ? TPI18nUtil.getString(2131767622) : info);
                helper.setTextColor(R.id.cp_time_tip, mContext.getResources().getColor(showTime ? 2131034301 : 2131034502));
                cpCircleFirst.setVisibility(View.GONE);
                cpCircleSecond.setVisibility(View.GONE);
                cpCircle.setColor(baseSegmentColor);
                cpTopLine.setBackgroundColor(baseAlphaColor);
                cpMiddleLine.setBackgroundColor(baseAlphaColor);
                cpBottomLine.setBackgroundColor(baseAlphaColor);
                break;
            // With live information, a just-reached stop keeps theme colours and shows the first
            // extra circle; otherwise the top and middle lines turn grey and the second extra
            // circle shows. Without live information the stop is drawn like a passed one, except
            // the bottom line keeps the alpha colour.
            case NOW:
                info = getPointStatusInfo(item, DEPARTURE);
                showTime = "On time".equalsIgnoreCase(info);
                helper.setText(R.id.cp_time_tip, showTime ? TPI18nUtil.getString(2131767622) : info);
                helper.setTextColor(R.id.cp_time_tip, mContext.getResources().getColor(2131034301));
                // Both extra circles take the theme colour; the visibility set below decides which
                // one, if either, appears.
                cpCircleFirst.setColor(baseThemeColor);
                cpCircleSecond.setColor(baseThemeColor);
                if (AllCallingPointAdapter.hasLiveInfo(item)) {
                    if (AllCallingPointAdapter.isJustReach(item, currentTimeMills)) {
                        if (!showTime) {
                            helper.setTextColor(R.id.cp_time_tip, mContext.getResources().getColor(2131034502));
                        }
                        cpTopLine.setBackgroundColor(baseAlphaColor);
                        cpMiddleLine.setBackgroundColor(baseAlphaColor);
                        cpBottomLine.setBackgroundColor(baseAlphaColor);
                        cpCircle.setColor(baseSegmentColor);
                        cpCircleFirst.setVisibility(View.VISIBLE);
                        cpCircleSecond.setVisibility(View.GONE);
                    } else {
                        cpTopLine.setBackgroundColor(statusTextGrey);
                        cpMiddleLine.setBackgroundColor(statusTextGrey);
                        cpBottomLine.setBackgroundColor(baseAlphaColor);
                        cpCircle.setColor(mContext.getResources().getColor(2131034337));
                        cpCircleFirst.setVisibility(View.GONE);
                        cpCircleSecond.setVisibility(View.VISIBLE);
                    }
                } else {
                    cpCircle.setColor(mContext.getResources().getColor(2131034337));
                    cpCircleFirst.setVisibility(View.GONE);
                    cpCircleSecond.setVisibility(View.GONE);
                    cpTopLine.setBackgroundColor(statusTextGrey);
                    cpMiddleLine.setBackgroundColor(statusTextGrey);
                    cpBottomLine.setBackgroundColor(baseAlphaColor);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(79559);
    }
}
