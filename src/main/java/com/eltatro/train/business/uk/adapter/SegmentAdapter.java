/*
 * Turns a journey's ordered segment list into display rows and binds each row as one leg of a
 * vertical timeline. convertData walks the segments in order and keeps only the calling points
 * flagged as segment points. It classifies each leg as past, now or future against a supplied
 * clock through getSegmentStatus, then composes platform, status, onward-stop and change-over
 * text. convert paints a row's texts, mode icon, colours and line heights from that status, and
 * wires taps that expand the stop list inline or open the all-stops page. setExtraData supplies
 * the live-tracker parameters that several binding paths and click handlers read, so it must run
 * before those rows are bound.
 */
package com.eltatro.train.business.uk.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.SegmentItemModel;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.business.TrainSplitTransferInfoModel;
import com.eltatro.base.model.business.split.TrainSplitRealJourneyModeJourneyModel;
import com.eltatro.base.model.local.TPLocalAllStopsParamModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are SegmentItemModel objects, normally built by convertData; the raw-typed base adapter
 * hands them to convert as Object.
 */
public class SegmentAdapter extends BaseQuickAdapter {

    /**
     * Three status values that getSegmentStatus returns and stores on each item; convert and the
     * click handlers compare against these exact strings.
     */
    private static final String PAST = "past";
    private static final String NOW = "now";
    private static final String FUTURE = "future";
    /**
     * Static patch hook checked by PatchProxy at the top of each method; when a call is reported
     * as supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Live-tracker parameters from setExtraData; convert and its click handlers read the current
     * time, duration text, enter type and request models from it.
     */
    private TPLocalLiveTrackerParamModel localLiveTrackerParamModel;
    private boolean isChangeProcess;

    public SegmentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Builds one SegmentItemModel per input segment, in the same order, using currentTimeMills as
     * "now" for every leg. The split model is optional and only consulted for change-over text
     * between legs.
     */
    public static List<SegmentItemModel> convertData(List<TrainPalSegmentModel> list, long currentTimeMills, TrainSplitRealJourneyModeJourneyModel trainSplitRealJourneyModeJourneyModel) {
        AppMethodBeat.i(79627);
        // A proxied result skips all the work below; every return path closes the AppMethodBeat
        // marker opened above with the same id.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Long(currentTimeMills), trainSplitRealJourneyModeJourneyModel}, null, changeQuickRedirect, true, 17955, new Class[]{List.class, Long.TYPE, TrainSplitRealJourneyModeJourneyModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<SegmentItemModel> list2 = (List) proxyResult.result;
            AppMethodBeat.o(79627);
            return list2;
        }
        List<SegmentItemModel> segmentItemModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String departurePlatForm;
            String arrivalPlatForm;
            String departureStatus;
            String arrivalStatus;
            String stopInfo;
            TrainPalSegmentModel segmentModel = list.get(i);
            // allCallingPointModels keeps every stop for the all-stops page, while
            // callingPointModels keeps only segment points; first and last of those are taken as
            // the leg's boarding and alighting stops.
            List<CallingPoinModel> allCallingPointModels = segmentModel.getCallingPointList();
            List<CallingPoinModel> callingPointModels = new ArrayList<>();
            // A null calling-point list leaves the filtered list empty, which sends the leg down
            // the branch with empty platform, status and stop text.
            if (allCallingPointModels != null) {
                for (CallingPoinModel pointModel : allCallingPointModels) {
                    if (pointModel.getSegmentPoint()) {
                        callingPointModels.add(pointModel);
                    }
                }
            }
            String changeInfo = "";

            // Status is computed before the WALK check, so walking legs still get past/now/future
            // colouring in convert.
            String state = getSegmentStatus(segmentModel, callingPointModels, currentTimeMills);
            if (callingPointModels.size() > 0 && !"WALK".equalsIgnoreCase(segmentModel.getMode())) {
                // Onward stops exclude the boarding and alighting points. For example, 5 segment
                // points give 3 onward stops, while 2 points give 0 and an empty stop text. Items
                // therefore only carry stop info when there are at least three segment points.
                int stopInt = callingPointModels.size() - 2;
                if (stopInt > 0) {
                    stopInfo = stopInt + " " + TPI18nUtil.getString(R.string.key_train_onward_stops);
                } else {
                    stopInfo = "";
                }
                // Safe because the enclosing check guarantees at least one point; with exactly one
                // point, departure and arrival are the same model.
                CallingPoinModel departureCallingPointModel = callingPointModels.get(0);
                CallingPoinModel arrivalCallingPointModel = callingPointModels.get(callingPointModels.size() - 1);

                // Platform label is the localised prefix followed by the number, or "-" when the
                // number is null or empty.
                departurePlatForm = TPI18nUtil.getString(R.string.key_train_details_platform) + (CommonUtils.isEmptyOrNull(departureCallingPointModel.getPlatformNumber()) ? "-" : departureCallingPointModel.getPlatformNumber());
                arrivalPlatForm = TPI18nUtil.getString(R.string.key_train_details_platform) + (CommonUtils.isEmptyOrNull(arrivalCallingPointModel.getPlatformNumber()) ? "-" : arrivalCallingPointModel.getPlatformNumber());

                // The second argument tells CallingPointAdapter.getPointStatusInfo which time to
                // report for the point. A future leg asks for the boarding point's "arrival",
                // while past and ongoing legs ask for its "departure".
                switch (state) {
                    case PAST:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(departureCallingPointModel, "departure");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(arrivalCallingPointModel, "last arrived");
                        break;
                    case NOW:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(departureCallingPointModel, "departure");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(arrivalCallingPointModel, "last arrived");
                        break;
                    case FUTURE:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(departureCallingPointModel, "arrival");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(arrivalCallingPointModel, "last arrived");
                        break;
                    // Only reached if the state is none of the three constants; the leg then shows
                    // no status text.
                    default:
                        departureStatus = "";
                        arrivalStatus = "";
                        break;
                }
            } else {
                departureStatus = "";
                arrivalStatus = "";
                stopInfo = "";
                arrivalPlatForm = "";
                departurePlatForm = "";
            }
            // Change-over text is only built between legs, so the final segment always keeps an
            // empty changeInfo.
            if (i != list.size() - 1) {
                TrainSplitTransferInfoModel trainSplitJourneyModel = null;
                // Looks for the split journey ending where this leg arrives; if several match, the
                // last one in the list wins.
                if (trainSplitRealJourneyModeJourneyModel != null && trainSplitRealJourneyModeJourneyModel.getRealJourneyModeModels() != null) {
                    List<TrainPalJourneysModel> realJourneyModels = trainSplitRealJourneyModeJourneyModel.getRealJourneyModeModels();
                    for (int j = 0; j < realJourneyModels.size(); j++) {
                        TrainPalJourneysModel journeysModel = realJourneyModels.get(j);
                        if (journeysModel.getDestination().equals(segmentModel.getArrival())) {
                            trainSplitJourneyModel = journeysModel.getTransferStationInfo();
                        }
                    }
                }
                // Transfer types 1 and 2 come with ready-made tips; those tips are used as-is only
                // when non-empty.
                int transferType = segmentModel.getTransferType();
                boolean flag = transferType == 1 || transferType == 2;
                changeInfo = segmentModel.getTransferTips();
                if (!flag || CommonUtils.isEmptyOrNull(changeInfo)) {
                    // Without split transfer data, the text is derived from the gap between this
                    // leg's arrival and the next leg's departure.
                    if (null == trainSplitJourneyModel) {
                        TrainPalSegmentModel changeSegment = list.get(i + 1);
                        String arrivalTime = segmentModel.getDestinationArrivalDateTime();
                        String departureTime = changeSegment.getOriginDepartureDateTime();
                        // Both times are parsed by DateUtil.getUKMillTimesByData, so the gap is in
                        // milliseconds and can be negative.
                        long time = DateUtil.getUKMillTimesByData(departureTime) - DateUtil.getUKMillTimesByData(arrivalTime);
                        // 300000 ms is five minutes. For example, an arrival at 10:00 and a next
                        // departure at 10:12 give 720000, so the text reads as the duration plus
                        // the change-time label.
                        if (time > 300000) {
                            changeInfo = DateUtil.getDurationStr(arrivalTime, departureTime) + " " + TPI18nUtil.getString(R.string.key_train_change_time);
                        } else if (time == 0 && segmentModel.getTrainID().equalsIgnoreCase(changeSegment.getTrainID())) {
                            changeInfo = TPI18nUtil.getString(R.string.key_train_inside_changeinfo);
                        } else {
                            changeInfo = TPI18nUtil.getString(R.string.key_train_outside_changeinfo);
                        }
                    } else {
                        // The arrival station is appended to the walk and change-at texts built
                        // below.
                        String station = segmentModel.getArrival();
                        // Split transfer type 1 uses the summary text, falling back to the same
                        // inside-change label as the same-train case.
                        if (1 == trainSplitJourneyModel.getTransferType()) {
                            changeInfo = trainSplitJourneyModel.getTransferSummary();
                            if (CommonUtils.isEmptyOrNull(changeInfo)) {
                                changeInfo = TPI18nUtil.getString(R.string.key_train_inside_changeinfo);
                            }
                        } else if (2 == trainSplitJourneyModel.getTransferType()) {
                            String summary = trainSplitJourneyModel.getTransferSummary();
                            if (!CommonUtils.isEmptyOrNull(summary)) {
                                changeInfo = summary + " " + TPI18nUtil.getString(R.string.key_interstitial_uk_changeat) + " " + station;
                            } else {
                                changeInfo = TPI18nUtil.getString(R.string.thyr_change_line_walk_new) + " " + station;
                            }
                        } else if (3 == trainSplitJourneyModel.getTransferType()) {
                            String summary = trainSplitJourneyModel.getTransferSummary();
                            if (!CommonUtils.isEmptyOrNull(summary)) {
                                changeInfo = summary + " " + TPI18nUtil.getString(R.string.key_interstitial_uk_changeat) + " " + station;
                            } else {
                                changeInfo = TPI18nUtil.getString(R.string.thyr_change_line_walk_new) + " " + station;
                            }
                        } else {
                            changeInfo = TPI18nUtil.getString(R.string.thyr_change_line_walk_new) + " " + station;
                        }
                    }
                }
            }

            // Times, stations, mode, duration and operator are copied straight from the segment;
            // the derived texts and status come from the steps above.
            SegmentItemModel item = new SegmentItemModel();
            item.setSegmentID(segmentModel.getSegmentID());
            item.setAllCallingPointList(allCallingPointModels);
            item.setSegmentCallingPointList(callingPointModels);
            item.setDepartureTime(segmentModel.getOriginDepartureTime());
            item.setDepartureStation(segmentModel.getDeparture());
            item.setArrivalTime(segmentModel.getDestinationArrivalTime());
            item.setArrivalStation(segmentModel.getArrival());
            item.setTrafficMode(segmentModel.getMode());
            item.setDuration(segmentModel.getDuration());
            item.setOperatorCompany(segmentModel.getOperatorCompany());
            item.setDepartureStatus(departureStatus);
            item.setDeparturePlatform(departurePlatForm);
            item.setArrivalStatus(arrivalStatus);
            item.setArrivalPlatform(arrivalPlatForm);
            item.setChangeInfo(changeInfo);
            item.setStopInfo(stopInfo);
            item.setSegmentStatus(state);
            // The destination label shown with a train's mode falls back to the arrival station
            // when none is given.
            item.setDestinationInstants(CommonUtils.isEmptyOrNull(segmentModel.getDestinationInstants()) ? segmentModel.getArrival() : segmentModel.getDestinationInstants());

            segmentItemModels.add(item);
        }

        AppMethodBeat.o(79627);
        return segmentItemModels;
    }

    /**
     * Decides where currentTimeMills falls relative to the leg's departure and arrival instants.
     * FUTURE means before departure, NOW means between departure and arrival, and PAST means at or
     * after arrival.
     */
    private static String getSegmentStatus(TrainPalSegmentModel model, List<CallingPoinModel> callingPointList, long currentTimeMills) {
        AppMethodBeat.i(79628);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, callingPointList, new Long(currentTimeMills)}, null, changeQuickRedirect, true, 17956, new Class[]{TrainPalSegmentModel.class, List.class, Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(79628);
            return str;
        }
        long arrivalMillis;
        long departureMillis;
        // With at least two segment points, real times from the first point's departure and the
        // last point's arrival are preferred. Each falls back on its own to the segment's
        // scheduled time when empty.
        if (callingPointList != null && callingPointList.size() > 1) {
            String departure = callingPointList.get(0).getRealDepartureDateTime();
            if (CommonUtils.isEmptyOrNull(departure)) {
                departure = model.getOriginDepartureDateTime();
                departureMillis = DateUtil.getUKMillTimesByData(departure);
            } else {
                departureMillis = DateUtil.getUKMillTimesByData(departure);
            }

            String arrivalTime = callingPointList.get(callingPointList.size() - 1).getRealArrivalDateTime();
            if (CommonUtils.isEmptyOrNull(arrivalTime)) {
                arrivalTime = model.getDestinationArrivalDateTime();
                arrivalMillis = DateUtil.getUKMillTimesByData(arrivalTime);
            } else {
                arrivalMillis = DateUtil.getUKMillTimesByData(arrivalTime);
            }
        } else {
            String arrivalTime = model.getDestinationArrivalDateTime();
            arrivalMillis = DateUtil.getUKMillTimesByData(arrivalTime);
            String departure = model.getOriginDepartureDateTime();
            departureMillis = DateUtil.getUKMillTimesByData(departure);
        }
        // Example: departure at 10:00 and arrival at 11:00. A clock of 09:59 gives FUTURE, 10:00
        // gives NOW, and 11:00 exactly gives PAST because both comparisons are strict.
        if (currentTimeMills < departureMillis) {
            AppMethodBeat.o(79628);
            return FUTURE;
        }
        if (currentTimeMills < arrivalMillis) {
            AppMethodBeat.o(79628);
            return NOW;
        }
        AppMethodBeat.o(79628);
        return PAST;
    }

    /**
     * Base-adapter entry point; it casts the row to SegmentItemModel and delegates to the typed
     * overload, so a row of any other type throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppMethodBeat.i(79629);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 17957, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79629);
            return;
        }
        convert(helper, (SegmentItemModel) item);
        AppMethodBeat.o(79629);
    }

    /**
     * Stores the live-tracker model that convert and its click handlers read. Call it before
     * binding rows that have stop info, a live ongoing status, or a single row with no duration.
     */
    public void setExtraData(boolean isReachChanged, TPLocalLiveTrackerParamModel model) {
        isChangeProcess = isReachChanged;
        localLiveTrackerParamModel = model;
    }

    /**
     * Binds one leg. It fills texts, picks mode styling and line heights, colours the timeline by
     * the stored status, and installs click handlers. The handlers capture this row's views and
     * item as final locals, so each bound row gets fresh listeners.
     */
    public void convert(BaseViewHolder helper, final SegmentItemModel item) {
        AppMethodBeat.i(79626);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 17954, new Class[]{BaseViewHolder.class, SegmentItemModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79626);
            return;
        }
        TextView departureTimeTx = (TextView) helper.getView(R.id.tv_departure_time);
        TextView departureStationTx = (TextView) helper.getView(R.id.tv_departure_station_name);
        TextView departureStatusTx = (TextView) helper.getView(R.id.tv_departure_status);
        TextView departurePlatformTx = (TextView) helper.getView(R.id.tv_departure_platform);
        TextView arrivalTimeTx = (TextView) helper.getView(R.id.tv_arrival_time);
        TextView arrivalStationTx = (TextView) helper.getView(R.id.tv_arrival_station_name);
        TextView arrivalStatusTx = (TextView) helper.getView(R.id.tv_arrival_status);
        TextView arrivalPlatformTx = (TextView) helper.getView(R.id.tv_arrival_platform);

        ImageView trafficModeIcon = (ImageView) helper.getView(R.id.iv_traffic_mode);
        TextView trafficModeTx = (TextView) helper.getView(R.id.tv_traffic_mode);

        TextView allStopsTx = (TextView) helper.getView(R.id.tv_all_stops);
        TextView durationTx = (TextView) helper.getView(R.id.tv_duration);

        TextView stopInfoTx = (TextView) helper.getView(R.id.tv_stops_info);
        ImageView changeIconTopIv = (ImageView) helper.getView(R.id.iv_change_time_top);
        ImageView changeIconBottomIv = (ImageView) helper.getView(R.id.iv_change_time_bottom);
        TextView changeInfoTx = (TextView) helper.getView(R.id.tv_change_info);

        View topLineView = helper.getView(R.id.line_top);
        final View middleLineView = helper.getView(R.id.line_middle);
        final View bottomLineView = helper.getView(R.id.line_bottom);
        View segLastLineView = helper.getView(R.id.line_sea_bottom);

        final CircleView itemDivider = (CircleView) helper.getView(R.id.divider);
        CircleView itemDividerGrey = (CircleView) helper.getView(R.id.divider_grey);
        final CircleView itemDividerBlue = (CircleView) helper.getView(R.id.divider_blue);

        final RecyclerView callingPointsRecyclerView = (RecyclerView) helper.getView(R.id.rv_calling);
        final List<CallingPoinModel> segmentPointList = item.getSegmentCallingPointList();
        // Grey marks dividers of travelled or inactive parts; white is used as the line colour for
        // parts already passed.
        final int greyColor = mContext.getResources().getColor(R.color.module_grey_line);
        final int whiteColor = mContext.getResources().getColor(R.color.module_text_white);

        // An empty change text hides the change icons and label; an empty stop text hides the stop
        // line, the stop label and the expandable list.
        boolean bShowChangeInfo = !CommonUtils.isEmptyOrNull(item.getChangeInfo());
        boolean bShowStopInfo = !CommonUtils.isEmptyOrNull(item.getStopInfo());
        // Matching is case-insensitive against the English status; a match is shown through the
        // localised on-time string and coloured as on time below.
        final boolean isDepartureOnTime = "On time".equalsIgnoreCase(item.getDepartureStatus()) ? true : false;
        final boolean isArrivalOnTime = "On time".equalsIgnoreCase(item.getArrivalStatus()) ? true : false;

        departureTimeTx.setText(item.getDepartureTime());
        departureStationTx.setText(item.getDepartureStation());
        departureStatusTx.setText(isDepartureOnTime ? TPI18nUtil.getString(R.string.key_train_on_time) : item.getDepartureStatus());
        departurePlatformTx.setText(item.getDeparturePlatform());

        arrivalTimeTx.setText(item.getArrivalTime());
        arrivalStationTx.setText(item.getArrivalStation());
        arrivalStatusTx.setText(isArrivalOnTime ? TPI18nUtil.getString(R.string.key_train_on_time) : item.getArrivalStatus());
        arrivalPlatformTx.setText(item.getArrivalPlatform());

        // Joins duration and operator with " · ", passing both to
        // CommonUtils.getSymbolConcatString.
        String timeText = CommonUtils.getSymbolConcatString(" · ", item.getDuration(), item.getOperatorCompany());
        // A lone row with no duration borrows the tracker's duration text up to its first comma.
        // For example, "2h 10m,extra" becomes "2h 10m".
        if (CommonUtils.isEmptyOrNull(item.getDuration()) && getItemCount() == 1) {
            String str = localLiveTrackerParamModel.getDurationText();
            String durationText = str != null ? str.split(",")[0] : "";
            timeText = CommonUtils.getSymbolConcatString(" · ", durationText, item.getOperatorCompany());
        }
        boolean isTube = false;
        String trafficMode = "";
        // An empty mode leaves trafficMode as "", which later selects the default transfer
        // styling.
        if (!CommonUtils.isEmptyOrNull(item.getTrafficMode())) {
            trafficMode = item.getTrafficMode().toUpperCase();
            // Train rows show the localised train label with the destination and hide the top
            // change icon; their arrival platform always uses the 14dp text size.
            if (trafficMode.equalsIgnoreCase("TRAIN")) {
                trafficModeTx.setText(TPI18nUtil.getString(R.string.key_train_uklive_train, item.getDestinationInstants()));
                durationTx.setText(timeText);
                helper.setGone(R.id.iv_change_time_top, true);
                arrivalPlatformTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimen_14_dp));
            } else {
                // Other modes are shown in title case, for example "BUS" becomes "Bus".
                trafficModeTx.setText(trafficMode.charAt(0) + trafficMode.substring(1).toLowerCase());
                // Tube rows get an extra localised stations line above the duration, and isTube
                // changes the line heights chosen below.
                if (trafficMode.equalsIgnoreCase("TUBE")) {
                    timeText = TPI18nUtil.getString(R.string.key_train_stations, trafficMode.toLowerCase()) + "\n" + timeText;
                    isTube = true;
                }
                durationTx.setText(timeText);
                helper.setGone(R.id.iv_change_time_top, false);

                // For non-train modes, an empty arrival platform gets the 38dp text size and a
                // filled one gets 14dp.
                if (CommonUtils.isEmptyOrNull(item.getArrivalPlatform())) {
                    arrivalPlatformTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimen_38_dp));
                } else {
                    arrivalPlatformTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimen_14_dp));
                }
            }
        }
        // Visibility is set on every bind in both directions, because views are recycled between
        // rows.
        changeIconTopIv.setVisibility(bShowChangeInfo ? View.VISIBLE : View.GONE);
        changeIconBottomIv.setVisibility(bShowChangeInfo ? View.VISIBLE : View.GONE);
        changeInfoTx.setVisibility(bShowChangeInfo ? View.VISIBLE : View.GONE);
        changeInfoTx.setText(item.getChangeInfo());
        // Each bind starts collapsed: the inline stop list is hidden, and the bottom line follows
        // the stop label's visibility.
        allStopsTx.setVisibility(View.GONE);
        stopInfoTx.setText(item.getStopInfo());
        stopInfoTx.setVisibility(bShowStopInfo ? View.VISIBLE : View.GONE);
        callingPointsRecyclerView.setVisibility(View.GONE);
        bottomLineView.setVisibility(bShowStopInfo ? View.VISIBLE : View.GONE);
        int topLineHeight;
        int middleLineHeight;

        // Top and middle line heights depend on whether the row is a tube row and whether it shows
        // a stop count. The top height is also reused as the blue divider's top margin.
        if (isTube && bShowStopInfo) {
            topLineHeight = (int) mContext.getResources().getDimension(R.dimen.dimen_15_dp);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099821);
        } else if (isTube) {
            topLineHeight = (int) mContext.getResources().getDimension(R.dimen.dimen_20_dp);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099841);
        } else if (bShowStopInfo) {
            topLineHeight = (int) mContext.getResources().getDimension(R.dimen.dimen_25_dp);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099805);
        } else {
            topLineHeight = (int) mContext.getResources().getDimension(R.dimen.dimen_12_dp);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099841);
        }
        // Heights are written into the existing layout params, so requestLayout is needed for them
        // to take effect.
        topLineView.getLayoutParams().height = topLineHeight;
        topLineView.requestLayout();
        middleLineView.getLayoutParams().height = middleLineHeight;
        middleLineView.requestLayout();

        // Places the live dot 18dp from the left and level with the end of the top line; a
        // just-reached live leg moves it to 16dp below.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemDividerBlue.getLayoutParams();
        int leftMargin = (int) mContext.getResources().getDimension(R.dimen.dimen_18_dp);
        params.setMargins(leftMargin, topLineHeight, 0, 0);

        int trafficModeColor;
        int trafficDrawColor;
        // Maps the upper-cased mode to an icon, a fill colour for the mode label and dividers, and
        // a line colour. Unlisted modes, TRANSFER and the empty string all use the grey transfer
        // styling.
        switch (trafficMode) {
            case "BUS":
            case "COACH":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_bus);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_bus);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_bustext);
                break;
            case "TRAIN":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_train_walk);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_train);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_traintext);
                break;
            case "UNDERGROUND":
            case "TUBE":
            case "METRO":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_tube);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_tube);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_tubetext);
                break;
            case "TRAM":
            case "TRAMLINK":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_tram);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_tram);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_tramtext);
                break;
            case "FERRY":
            case "SHIP":
            case "HOVERCRAF":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_ferry);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_ferry);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_ferrytext);
                break;
            case "WALK":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_walk);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_walk);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_walktext);
                break;
            case "TAXI":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_taxi);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_taxi);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_taxitext);
                break;
            case "FLIGHT":
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_flight);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_flight);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_flighttext);
                break;
            case "TRANSFER":
            default:
                trafficModeIcon.setImageResource(R.drawable.icon_uktrip_tranfer_gray);
                trafficModeColor = mContext.getResources().getColor(R.color.module_uktrip_jouney);
                trafficDrawColor = mContext.getResources().getColor(R.color.module_uktrip_jouneytext);
                break;
        }
        // The mode label gets a rounded background in the mode colour, and the change label gets a
        // rounded background in the change-info colour.
        RoundViewHelper.setRoundColorText(trafficModeTx, mContext.getResources().getDimension(R.dimen.dimen_3_dp), trafficModeColor);
        RoundViewHelper.setRoundTextView(changeInfoTx, mContext.getResources().getDimension(R.dimen.dimen_38_dp), R.color.color_uk_change_info);
        String status = item.getSegmentStatus();
        // A one-element array so the final listeners below can read the live flag that this switch
        // sets.
        final boolean[] isLive = {false};
        // Status drives the timeline colours. A future leg is fully in the mode colour, a past leg
        // is white and grey, and an ongoing leg has a white top line with the rest in the mode
        // colour.
        switch (status) {
            case NOW:
                departureStatusTx.setTextColor(mContext.getResources().getColor(R.color.color_status_on_time));
                arrivalStatusTx.setTextColor(mContext.getResources().getColor(isArrivalOnTime ? R.color.color_status_on_time : R.color.thyr_ukpd_status_delay));
                topLineView.setBackgroundColor(whiteColor);
                middleLineView.setBackgroundColor(trafficDrawColor);
                bottomLineView.setBackgroundColor(trafficDrawColor);
                segLastLineView.setBackgroundColor(trafficDrawColor);
                itemDivider.setColor(greyColor);
                itemDividerGrey.setColor(trafficModeColor);
                itemDividerBlue.setColor(trafficModeColor);
                itemDividerBlue.setOutsideColor(trafficModeColor);
                itemDividerBlue.setOutsideAlpha(51);
                // The live dot only appears when the first segment point carries live info; on
                // that path the tracker model must be set.
                if (null != segmentPointList && segmentPointList.size() > 0 && AllCallingPointAdapter.hasLiveInfo(segmentPointList.get(0))) {
                    itemDividerBlue.setVisibility(View.VISIBLE);
                    isLive[0] = true;
                    // Once the boarding point has just been reached at the tracker's time, the top
                    // line and divider switch to the mode colours.
                    if (AllCallingPointAdapter.isJustReach(segmentPointList.get(0), localLiveTrackerParamModel.getCurrentTimeMills())) {
                        topLineView.setBackgroundColor(trafficDrawColor);
                        itemDivider.setColor(trafficModeColor);
                        params.setMargins(leftMargin, (int) mContext.getResources().getDimension(R.dimen.dimen_16_dp), 0, 0);
                    }
                } else {
                    itemDividerBlue.setVisibility(View.GONE);
                }
                break;
            // Past legs show both statuses in the on-time colour, whatever their text.
            case PAST:
                departureStatusTx.setTextColor(mContext.getResources().getColor(R.color.color_status_on_time));
                arrivalStatusTx.setTextColor(mContext.getResources().getColor(R.color.color_status_on_time));
                topLineView.setBackgroundColor(whiteColor);
                middleLineView.setBackgroundColor(whiteColor);
                bottomLineView.setBackgroundColor(whiteColor);
                segLastLineView.setBackgroundColor(whiteColor);
                itemDivider.setColor(greyColor);
                itemDividerGrey.setColor(greyColor);
                itemDividerBlue.setVisibility(View.GONE);
                break;
            // Future legs colour each status as on time or delayed, depending on whether it
            // matched "On time".
            case FUTURE:
                departureStatusTx.setTextColor(mContext.getResources().getColor(isDepartureOnTime ? R.color.color_status_on_time : R.color.thyr_ukpd_status_delay));
                arrivalStatusTx.setTextColor(mContext.getResources().getColor(isArrivalOnTime ? R.color.color_status_on_time : R.color.thyr_ukpd_status_delay));
                topLineView.setBackgroundColor(trafficDrawColor);
                middleLineView.setBackgroundColor(trafficDrawColor);
                bottomLineView.setBackgroundColor(trafficDrawColor);
                segLastLineView.setBackgroundColor(trafficDrawColor);
                itemDivider.setColor(trafficModeColor);
                itemDividerGrey.setColor(trafficModeColor);
                itemDividerBlue.setVisibility(View.GONE);
                break;
        }

        // The inline calling-point list is only built when there is stop info; it starts hidden
        // and is revealed by tapping the stop label.
        if (bShowStopInfo) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            callingPointsRecyclerView.setLayoutManager(linearLayoutManager);
            // First and last points are already shown as the segment's departure and arrival
            List<CallingPoinModel> trainCallingPoints = new ArrayList<>(segmentPointList);
            // The last element is removed before the first, so index 0 still refers to the
            // original first point. The input needs at least two points, which rows with stop info
            // from convertData always have.
            trainCallingPoints.remove(trainCallingPoints.size() - 1);
            trainCallingPoints.remove(0);

            CallingPointAdapter mAdapter = new CallingPointAdapter(R.layout.item_calling_point, trainCallingPoints);
            // The nested adapter gets the full segment-point list and the tracker time, not only
            // the trimmed middle stops.
            mAdapter.setExtraData(trafficMode, segmentPointList, localLiveTrackerParamModel.getCurrentTimeMills());
            // Tapping any listed stop collapses the list back to the stop label. It restores the
            // middle line colour from the leg status and shows the live dot only for a live,
            // ongoing leg.
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AppMethodBeat.i(79623);
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 17958, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(79623);
                        return;
                    }
                    bottomLineView.setVisibility(View.VISIBLE);
                    stopInfoTx.setVisibility(View.VISIBLE);
                    callingPointsRecyclerView.setVisibility(View.GONE);
                    middleLineView.setBackgroundColor(PAST.equals(item.getSegmentStatus()) ? whiteColor : trafficDrawColor);
                    // The live dot's visibility is set through the view holder by id, using the
                    // flag captured when the row was bound.
                    helper.setGone(R.id.divider_blue, isLive[0] && NOW.equals(item.getSegmentStatus()));
                    AppMethodBeat.o(79623);
                }
            });
            callingPointsRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        // Builds the all-stops page parameters from the row's current label texts, its full
        // calling-point list, its adapter position, and the tracker's enter type and time.
        allStopsTx.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(79624);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17959, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is recorded for analytics on both the proxied path and the normal
                    // path.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(79624);
                    return;
                }
                TPLocalAllStopsParamModel allStopsParamModel = new TPLocalAllStopsParamModel();
                allStopsParamModel.setModeText(trafficModeTx.getText().toString());
                allStopsParamModel.setDurationText(durationTx.getText().toString());
                allStopsParamModel.setCallingPointList(item.getAllCallingPointList());
                allStopsParamModel.setAdapterPosition(helper.getAdapterPosition());
                allStopsParamModel.setSegmentID(item.getSegmentID());
                allStopsParamModel.setEnterType(localLiveTrackerParamModel.getEnterType());
                allStopsParamModel.setCurrentTimeMills(localLiveTrackerParamModel.getCurrentTimeMills());
                // Enter type 3 adds data type and search request, 4 and 5 add the split stop-info
                // request, and 6 adds data type, order ID and order type; any other type passes
                // only the common fields.
                switch (localLiveTrackerParamModel.getEnterType()) {
                    case 3:
                        allStopsParamModel.setDataType(localLiveTrackerParamModel.getDataType());
                        allStopsParamModel.setSearchDetailRequestModel(localLiveTrackerParamModel.getSearchDetailRequestModel());
                        break;
                    case 4:
                    case 5:
                        allStopsParamModel.setTrainPalSplitStopInfoRequestModel(localLiveTrackerParamModel.getTrainPalSplitStopInfoRequestModel());
                        break;
                    case 6:
                        allStopsParamModel.setDataType(localLiveTrackerParamModel.getDataType());
                        allStopsParamModel.setOrderID(localLiveTrackerParamModel.getOrderID());
                        allStopsParamModel.setOrderType(localLiveTrackerParamModel.getOrderType());
                        break;
                }
                RouterHelper.gotoAllStops(mContext, allStopsParamModel);
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(79624);
            }
        });
        // Expanding the stop list hides the bottom line and stop label and shows the nested list.
        stopInfoTx.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(79625);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17960, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(79625);
                    return;
                }
                bottomLineView.setVisibility(View.GONE);
                stopInfoTx.setVisibility(View.GONE);
                callingPointsRecyclerView.setVisibility(View.VISIBLE);
                // The middle line and live dot now follow the status between the first and second
                // segment points, which needs at least two points and the tracker model.
                middleLineView.setBackgroundColor(PAST.equals(AllCallingPointAdapter.getCallingPointStatus(segmentPointList.get(0), segmentPointList.get(1), localLiveTrackerParamModel.getCurrentTimeMills())) ? whiteColor : trafficDrawColor);
                helper.setGone(R.id.divider_blue, isLive[0] && NOW.equals(AllCallingPointAdapter.getCallingPointStatus(segmentPointList.get(0), segmentPointList.get(1), localLiveTrackerParamModel.getCurrentTimeMills())));
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(79625);
            }
        });

        AppMethodBeat.o(79626);
    }

}
