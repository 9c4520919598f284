/*
 * Turns a list of journey segment models into display rows and binds each row of a live journey
 * tracker list. The static convertData runs first. It splits each segment's calling points into
 * in-segment and off-segment lists and classifies the segment as past, now or future against a
 * supplied clock. It also precomputes the status, platform, stop-count and change texts. The
 * adapter's convert then builds each row from those stored fields, colours lines and circles by
 * the status, and wires taps that expand intermediate stops, expand earlier stops or open the
 * all-stops page. setExtraData must be called before any row is bound, because binding reads the
 * shared tracker model for the current time and source.
 */
package com.eltatro.train.business.uk.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.SegmentItemModel;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.local.TPLocalAllStopsModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.base.model.others.TPLiveTrackerThemeModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.TPLiveTrackerThemeUtils;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPLiveTrackerAlertView;
import com.eltatro.train.helper.TPTrainListTraceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Live Tracker Segment Adapter - UK
 */
public class TPLiveTrackerSegmentAdapter extends BaseQuickAdapter<SegmentItemModel, BaseViewHolder> {

    /**
     * Status values returned by getSegmentStatus and stored on each item. convert switches on
     * these constants, and the string literals in convertData's switch must stay equal to them.
     */
    private static final String NOW = "now";
    private static final String PAST = "past";
    private static final String FUTURE = "future";
    private boolean isChangeProcess;
    /**
     * Shared tracker context set through setExtraData. convert, setEarlier, setEarlierRecyclerView
     * and setAlertView all read its current time or source, so it must be set before the first
     * bind.
     */
    private TPLocalLiveTrackerModel localLiveTrackerModel;
    /**
     * Page id passed to the alert view and to the earlier-stops click and exposure traces.
     */
    private String pageId;

    public TPLiveTrackerSegmentAdapter(int layoutResId, @Nullable List<SegmentItemModel> data) {
        super(layoutResId, data);
    }

    /**
     * Builds one item per segment, in input order, with every display string computed up front.
     * The list must not be null; an empty list gives an empty result. Each item's status is judged
     * once against currentTimeMills and stored, so it does not change as time passes unless the
     * list is rebuilt.
     */
    public static List<SegmentItemModel> convertData(List<TrainPalSegmentModel> list, long currentTimeMills) {

        List<SegmentItemModel> segmentItemModelList = new ArrayList<>();

        // The loop uses an index rather than a for-each because the change text needs the
        // following segment.
        for (int position = 0; position < list.size(); position++) {
            TrainPalSegmentModel trainPalSegmentModel = list.get(position);
            List<CallingPoinModel> allCallingPintList = trainPalSegmentModel.getCallingPointList();
            List<CallingPoinModel> segmentCallingPintList = new ArrayList<>();  //segment内经停点
            List<CallingPoinModel> offSegmentCalingPointList = new ArrayList<>(); //segment外经停点
            // A segment without calling points keeps both lists empty. It then gets no stop info,
            // empty statuses and "-" platforms, and its status uses scheduled times only.
            if (allCallingPintList != null) {
                for (CallingPoinModel callingPoint : allCallingPintList) {
                    if (callingPoint.getSegmentPoint()) {
                        segmentCallingPintList.add(callingPoint);
                    } else {
                        offSegmentCalingPointList.add(callingPoint);
                    }
                }
            }
            String destinationInstants = trainPalSegmentModel.getDestinationInstants();
            // Passing the in-segment points lets getSegmentStatus prefer the real departure of the
            // first point and the real arrival of the last point.
            String segmentStatus = getSegmentStatus(trainPalSegmentModel, segmentCallingPintList, currentTimeMills);
            String stopInfo = "";
            String departureStatus = "";
            String arrivalStatus = "";
            // Walking segments get no stop count and no departure or arrival status, although
            // their platform labels are still filled below.
            if (segmentCallingPintList.size() > 0 && !"WALK".equalsIgnoreCase(trainPalSegmentModel.getMode())) {
                // 停几站
                int numStops = segmentCallingPintList.size() - 2;
                // The first and last in-segment points are the boarding and alighting stations, so
                // only the points between them count: five in-segment points give 5 - 2 = 3 stops.
                // With two points the count is 0 and stopInfo stays empty, which convert reads as
                // having no stops.
                if (numStops > 0) {
                    stopInfo = numStops + " " + TPI18nUtil.getString(2131770170);
                }
                //到站 离站信息
                CallingPoinModel segmentDepartureCallingPinModel = segmentCallingPintList.get(0);
                CallingPoinModel segmentArrivalCallingPinModel = segmentCallingPintList.get(segmentCallingPintList.size() - 1);
                // Each case passes a mode word to
                // TPLiveTrackerCallingPointAdapter.getPointStatusInfo. Past and now read the
                // departure point as "departure", future reads it as "arrival", and the last point
                // is always read as "last arrived". A status outside the three constants would
                // leave both statuses empty.
                switch (segmentStatus) {
                    case "now":
                        departureStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentDepartureCallingPinModel, "departure");
                        arrivalStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentArrivalCallingPinModel, "last arrived");
                        break;
                    case "past":
                        departureStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentDepartureCallingPinModel, "departure");
                        arrivalStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentArrivalCallingPinModel, "last arrived");
                        break;
                    case "future":
                        departureStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentDepartureCallingPinModel, "arrival");
                        arrivalStatus = TPLiveTrackerCallingPointAdapter.getPointStatusInfo(segmentArrivalCallingPinModel, "last arrived");
                        break;
                }
            }
            String departurePlatform;
            String arrivalPlatform;
            // Both platform labels start with the same localized prefix. A missing platform
            // number, or a segment with no in-segment points, shows "-" instead, so the label is
            // never empty.
            if (segmentCallingPintList.size() > 0) {
                CallingPoinModel segmentDepartureCallingPinModel = segmentCallingPintList.get(0);
                CallingPoinModel segmentArrivalCallingPinModel = segmentCallingPintList.get(segmentCallingPintList.size() - 1);
                departurePlatform = TPI18nUtil.getString(2131768561) + " " + (CommonUtils.isEmptyOrNull(segmentDepartureCallingPinModel.getPlatformNumber()) ? "-" : segmentDepartureCallingPinModel.getPlatformNumber());
                arrivalPlatform = TPI18nUtil.getString(2131768561) + " " + (CommonUtils.isEmptyOrNull(segmentArrivalCallingPinModel.getPlatformNumber()) ? "-" : segmentArrivalCallingPinModel.getPlatformNumber());
            } else {
                departurePlatform = TPI18nUtil.getString(2131768561) + " -";
                arrivalPlatform = TPI18nUtil.getString(2131768561) + " -";
            }
            String changeInfo = "";
            // getChangeInfo reads the segment at position + 1, so it is only called for positions
            // before the last one; the last segment keeps an empty change text.
            if (position != list.size() - 1) {
                changeInfo = getChangeInfo(list, position);
            }
            SegmentItemModel segmentItemModel = new SegmentItemModel();
            segmentItemModel.setSegmentID(trainPalSegmentModel.getSegmentID());
            segmentItemModel.setAllCallingPointList(allCallingPintList);
            segmentItemModel.setSegmentCallingPointList(segmentCallingPintList);
            segmentItemModel.setOffSegmentCallingPointList(offSegmentCalingPointList);
            segmentItemModel.setDepartureTime(trainPalSegmentModel.getOriginDepartureTime());
            segmentItemModel.setDepartureStation(trainPalSegmentModel.getDeparture());
            segmentItemModel.setArrivalTime(trainPalSegmentModel.getDestinationArrivalTime());
            segmentItemModel.setArrivalStation(trainPalSegmentModel.getArrival());
            segmentItemModel.setTrafficMode(trainPalSegmentModel.getMode());
            segmentItemModel.setDuration(trainPalSegmentModel.getDuration());
            segmentItemModel.setOperatorCompany(trainPalSegmentModel.getOperatorCompany());
            segmentItemModel.setDepartureStatus(departureStatus);
            segmentItemModel.setDeparturePlatform(departurePlatform);
            segmentItemModel.setArrivalStatus(arrivalStatus);
            segmentItemModel.setArrivalPlatform(arrivalPlatform);
            segmentItemModel.setChangeInfo(changeInfo);
            segmentItemModel.setStopInfo(stopInfo);
            segmentItemModel.setSegmentStatus(segmentStatus);
            // Falls back to the arrival station name when no destination text is given; convert
            // fills the train mode label with this value.
            segmentItemModel.setDestinationInstants(CommonUtils.isEmptyOrNull(destinationInstants) ? trainPalSegmentModel.getArrival() : trainPalSegmentModel.getDestinationInstants());
            segmentItemModel.setRailReplace(trainPalSegmentModel.isRailReplace());
            segmentItemModel.setLiveTrackerTips(trainPalSegmentModel.getLiveTrackerTips());
            segmentItemModel.setIncludingEarlierStops(trainPalSegmentModel.isIncludingEarlierStops());
            segmentItemModel.setOriginDepartureDateTime(trainPalSegmentModel.getOriginDepartureDateTime());
            segmentItemModel.setDestinationArrivalDateTime(trainPalSegmentModel.getDestinationArrivalDateTime());
            segmentItemModelList.add(segmentItemModel);
        }

        return segmentItemModelList;
    }

    /**
     * Chooses the text shown between this segment and the next. transferType 1 or 2 with non-empty
     * tips uses the tips as they are. Otherwise the text comes from the gap between this segment's
     * arrival and the next segment's departure. position + 1 must be a valid index.
     */
    private static String getChangeInfo(List<TrainPalSegmentModel> list, int position) {
        TrainPalSegmentModel trainPalSegmentModel = list.get(position);
        String changeInfo;
        int transferType = trainPalSegmentModel.getTransferType();
        String transferTips = trainPalSegmentModel.getTransferTips();
        boolean stayChange = transferType == 1 || transferType == 2;
        if (!stayChange || CommonUtils.isEmptyOrNull(transferTips)) {
            TrainPalSegmentModel nextSegmentModel = list.get(position + 1);
            String preArrivalTime = trainPalSegmentModel.getDestinationArrivalDateTime();
            String nextDepartureTime = nextSegmentModel.getOriginDepartureDateTime();
            // Both times go through DateUtil.getUKMillTimesByData, so they share one time base. A
            // negative gap, where the next segment departs before this one arrives, falls through
            // to the last branch.
            long gapMill = DateUtil.getUKMillTimesByData(nextDepartureTime) - DateUtil.getUKMillTimesByData(preArrivalTime);
            // more than 5 minutes between the two segments
            if (gapMill > 300000L) {
                // 300000 ms is five minutes. Arriving at 10:00 and departing at 10:12 gives a gap
                // of 720000 ms, so the row shows the duration between the two times followed by a
                // localized word.
                changeInfo = DateUtil.getDurationStr(preArrivalTime, nextDepartureTime) + " " + TPI18nUtil.getString(2131769970);
            } else if (gapMill == 0 && trainPalSegmentModel.getTrainID().equalsIgnoreCase(nextSegmentModel.getTrainID())) { // Through Trains
                // A zero gap alone is not enough; the two train ids must also match, ignoring
                // case.
                changeInfo = TPI18nUtil.getString(2131767569);
            } else {
                // Gaps of five minutes or less, zero gaps between different trains, and negative
                // gaps all get this one fixed label.
                changeInfo = TPI18nUtil.getString(2131769898);
            }
        } else {
            changeInfo = transferTips;
        }
        return changeInfo;
    }

    /**
     * Classifies a segment using a half-open window [start, end). Before start it is future, from
     * start up to but not including end it is now, and from end onward it is past. Example: with
     * start 10:00 and end 10:30, a time of 10:29 gives now and 10:30 gives past.
     */
    private static String getSegmentStatus(TrainPalSegmentModel trainPalSegmentModel, List<CallingPoinModel> segmentCallingPointList, long currentTimeMills) {
        String segmentStatus;
        long startTimeMill;
        long endTimeMill;
        // With zero or one in-segment point there are no separate first and last points, so only
        // the segment's scheduled departure and arrival are used.
        if (segmentCallingPointList == null || segmentCallingPointList.size() <= 1) {
            endTimeMill = DateUtil.getUKMillTimesByData(trainPalSegmentModel.getDestinationArrivalDateTime());
            startTimeMill = DateUtil.getUKMillTimesByData(trainPalSegmentModel.getOriginDepartureDateTime());
        } else {   //以起始点，终点的实际时间为准
            String realDepartureTime = segmentCallingPointList.get(0).getRealDepartureDateTime();
            // Each real time falls back to its scheduled time on its own. A train that has left
            // but not yet arrived therefore mixes a real start with a scheduled end.
            startTimeMill = CommonUtils.isEmptyOrNull(realDepartureTime) ? DateUtil.getUKMillTimesByData(trainPalSegmentModel.getOriginDepartureDateTime()) : DateUtil.getUKMillTimesByData(realDepartureTime);
            String realArrivalTime = segmentCallingPointList.get(segmentCallingPointList.size() - 1).getRealArrivalDateTime();
            endTimeMill = CommonUtils.isEmptyOrNull(realArrivalTime) ? DateUtil.getUKMillTimesByData(trainPalSegmentModel.getDestinationArrivalDateTime()) : DateUtil.getUKMillTimesByData(realArrivalTime);
        }
        //设置当前segmentModel的状态
        if (currentTimeMills < startTimeMill) {
            segmentStatus = FUTURE;
        } else if (currentTimeMills < endTimeMill) {
            segmentStatus = NOW;
        } else {
            segmentStatus = PAST;
        }
        return segmentStatus;
    }

    /**
     * Unlike getSegmentStatus, this uses only the scheduled origin departure and destination
     * arrival and includes both ends. At exactly the arrival time it returns true, while the
     * stored status is already past. convert uses it to decide whether the arrival circle appears
     * for a now segment.
     */
    public static boolean isCurrentInSegment(SegmentItemModel segment, long currentTimeMills) {
        String nowDepartureTime = segment.getOriginDepartureDateTime();
        String nowArrivalTime = segment.getDestinationArrivalDateTime();
        return DateUtil.getUKMillTimesByData(nowDepartureTime) <= currentTimeMills
                && currentTimeMills <= DateUtil.getUKMillTimesByData(nowArrivalTime);
    }

    /**
     * Returns true when currentTimeMills lies between the real arrival and real departure of
     * nextallCallingPointModel, with both ends included.
     */
    public static boolean isEarlierLastCurrent(CallingPoinModel nextallCallingPointModel, CallingPoinModel lastAllCallingPointModel, long currentTimeMills) {
        String lastArrivalTime = nextallCallingPointModel.getRealArrivalDateTime();
        String lastDepartureTime = nextallCallingPointModel.getRealDepartureDateTime();
        return DateUtil.getUKMillTimesByData(lastArrivalTime) <= currentTimeMills
                && currentTimeMills <= DateUtil.getUKMillTimesByData(lastDepartureTime);
    }

    /**
     * Hands the segment's tips, the page id and the source to the alert view, then sends a
     * disruption exposure trace. This runs on every bind, so a row scrolled back into view sends
     * the trace again.
     */
    private void setAlertView(BaseViewHolder helper, SegmentItemModel segment) {
        TPLiveTrackerAlertView tpLiveTrackerAlertView = helper.getView(R.id.liveTrackerAlertView);
        tpLiveTrackerAlertView.setParams(segment.getLiveTrackerTips()).setExtras(pageId, localLiveTrackerModel.getSource()).build();
        TPTrainListTraceHelper.Companion.sendLiveTrackerDisruptionExposeTrace(PageInfo.TP_UK_LIVE_TRACKER, localLiveTrackerModel.getSource(), segment.getLiveTrackerTips());
    }

    /**
     * Shows an expandable earlier-stops section only when the segment asks for earlier stops and
     * both the off-segment and in-segment lists are non-empty. Otherwise all four views are
     * hidden, so a recycled row does not keep a previous row's section.
     */
    private void setEarlier(BaseViewHolder helper, final SegmentItemModel segment, final TPLiveTrackerThemeModel theme) {
        final LinearLayout earlierLayout = helper.getView(R.id.lin_live_earlier);
        final TextView earlierTextView = helper.getView(R.id.tv_live_earlier);
        final RecyclerView earlierRecyclerView = helper.getView(R.id.rv_live_earlier);
        final View earlierDivider = helper.getView(R.id.earlier_divider);
        final List<CallingPoinModel> allEarlier = segment.getOffSegmentCallingPointList();
        final List<CallingPoinModel> currentCallingPointList = segment.getSegmentCallingPointList();
        if (segment.isIncludingEarlierStops() && !CommonUtils.isEmptyOrNull(allEarlier)
                && !CommonUtils.isEmptyOrNull(currentCallingPointList)) {

            earlierLayout.setVisibility(View.VISIBLE);
            earlierTextView.setVisibility(View.VISIBLE);
            earlierTextView.setText(TPI18nUtil.getString(2131766274));
            earlierTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list's visibility holds the toggle state. GONE means collapsed, so a tap
                    // expands it; any other state makes the tap collapse it.
                    if (earlierRecyclerView.getVisibility() == View.GONE) {
                        earlierTextView.setText(TPI18nUtil.getString(2131766913));
                        earlierRecyclerView.setVisibility(View.VISIBLE);
                        earlierDivider.setVisibility(View.VISIBLE);
                        // The divider takes the solid theme colour when the last earlier stop is
                        // past relative to the first in-segment point, and the faded colour
                        // otherwise. Both index lookups are valid because the guard above required
                        // non-empty lists.
                        boolean past = PAST.equals(AllCallingPointAdapter.getCallingPointStatus(allEarlier.get(allEarlier.size() - 1),
                                currentCallingPointList.get(0), localLiveTrackerModel.getCurrentTimeMills()));
                        earlierDivider.setBackgroundColor(past ? theme.getBaseThemeColor() : theme.getBaseAlphaColor());
                        // The list and its adapter are rebuilt on every expand, so they use the
                        // tracker's current time at that moment.
                        setEarlierRecyclerView(helper, segment, allEarlier);
                    } else {
                        earlierTextView.setText(TPI18nUtil.getString(2131766274));
                        earlierRecyclerView.setVisibility(View.GONE);
                        earlierDivider.setVisibility(View.GONE);
                    }
                    // The visibility is read after the toggle, so the trace reports the new state:
                    // true after expanding, false after collapsing.
                    TPTrainListTraceHelper.Companion.sendLiveTrackerEarlierClickTrace(pageId, localLiveTrackerModel.getSource(), earlierRecyclerView.getVisibility() == View.VISIBLE);
                }
            });
            // Sent on each bind that shows the section, not only once per segment.
            TPTrainListTraceHelper.Companion.sendLiveTrackerEarlierExposureTrace(pageId, localLiveTrackerModel.getSource());
        } else {
            earlierLayout.setVisibility(View.GONE);
            earlierTextView.setVisibility(View.GONE);
            earlierRecyclerView.setVisibility(View.GONE);
            earlierDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the earlier-stops list with a copy of the off-segment points, so the adapter's list is
     * separate from the item's list. Source 1 is passed here, where convert passes 0 for the
     * intermediate-stops list.
     */
    private void setEarlierRecyclerView(BaseViewHolder helper, final SegmentItemModel segment, List<CallingPoinModel> allEarlier) {
        final RecyclerView recyclerView = helper.getView(R.id.rv_live_earlier);
        // Upper-cased the same way convert passes the mode to its stops adapter; an empty or null
        // mode becomes an empty string.
        final String trafficModel = !CommonUtils.isEmptyOrNull(segment.getTrafficMode()) ? segment.getTrafficMode().toUpperCase() : "";

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<CallingPoinModel> earlierList = new ArrayList<>(allEarlier);
        TPLiveTrackerCallingPointAdapter adapter = new TPLiveTrackerCallingPointAdapter(2131427883, earlierList);
        adapter.setExtraData(trafficModel, segment.getSegmentCallingPointList(), localLiveTrackerModel.getCurrentTimeMills());
        adapter.setSource(1);
        adapter.setIsRailReplace(segment.isRailReplace());
        recyclerView.setAdapter(adapter);
        // Restyles the first child only after the list has laid out, since the children do not
        // exist before then. The listener removes itself, so it runs once per expand.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // show only the bottom circle on the first earlier stop
                View v = recyclerView.getChildAt(0);
                View dotterLine = v.findViewById(R.id.dotter_line);
                CircleView topCircle = v.findViewById(R.id.top_circle);
                CircleView bottomCircle = v.findViewById(R.id.bottom_circle);
                // On that first row the dotted line is hidden but keeps its space, the top circle
                // is removed, and the bottom circle gets a fixed radius and colour. This overrides
                // what the calling point adapter set for that row.
                dotterLine.setVisibility(View.INVISIBLE);
                topCircle.setVisibility(View.GONE);
                bottomCircle.setVisibility(View.VISIBLE);
                bottomCircle.setRadius((int) CommonUtils.getResDimen(2131099836));
                bottomCircle.setColor(CommonUtils.getResColor(2131034478));
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Binds one row from a precomputed item. The steps run in this order: texts, mode and
     * operator, line heights, theme, status colours, intermediate-stops list, click handlers,
     * earlier stops and alert. Later steps override some earlier ones.
     */
    @Override
    public void convert(BaseViewHolder helper, SegmentItemModel item) {
        final TextView arrivalTime = helper.getView(R.id.tv_arrival_time);
        final TextView arrivalStation = helper.getView(R.id.tv_arrival_station);
        final TextView arrivalStatus = helper.getView(R.id.tv_arrival_status);
        final TextView arrivalPlatform = helper.getView(R.id.tv_arrival_platform);

        final TextView departureTime = helper.getView(R.id.tv_departure_time);
        final TextView departureStation = helper.getView(R.id.tv_departure_station);
        final TextView departureStatus = helper.getView(R.id.tv_departure_status);
        final TextView departurelatform = helper.getView(R.id.tv_departure_platform);

        final ImageView transportIv = helper.getView(R.id.transport_iv);
        final TextView transportModeTv = helper.getView(R.id.transport_mode_tv);
        final LinearLayout transportLayout = helper.getView(R.id.transport_layout);
        final TextView allStops = helper.getView(R.id.allStops);
        final TextView operator = helper.getView(R.id.tv_operator);
        final TextView duration = helper.getView(R.id.tv_duration);
        final TextView stopsTv = helper.getView(R.id.num_stops);
        final ImageView changesIv = helper.getView(R.id.changesIv);
        final TextView changesTv = helper.getView(R.id.changesTV);
        final View departureLine = helper.getView(R.id.departure_line);
        final View middleLine = helper.getView(R.id.middle_line);
        final View arrivalLine = helper.getView(R.id.arrival_line);
        final View bottomLine = helper.getView(R.id.bottom_line);

        final CircleView departureCircle = helper.getView(R.id.departure_circle);
        final CircleView middleCircle = helper.getView(R.id.middle_circle);
        final CircleView arrivalCircle = helper.getView(R.id.arrival_circle);

        final RecyclerView recyclerView = helper.getView(R.id.rv_calling_point);
        final LinearLayout replaceDetailLayout = helper.getView(R.id.rv_bus_replace);
        final LinearLayout replaceLayout = helper.getView(R.id.lin_bus_replace);
        final ImageView replaceIv = helper.getView(R.id.bus_replace_iv);

        final List<CallingPoinModel> currentCallingPointList = item.getSegmentCallingPointList();
        // Both colours come from the same resource, so past lines and past circles share one
        // colour.
        final int outerBlackCircleColor = mContext.getResources().getColor(2131034231);
        final int transferBlackLineColor = mContext.getResources().getColor(2131034231);
        // The last segment's change text is empty, so that row never shows the change badge. The
        // stop text is non-empty only when convertData counted at least one intermediate stop,
        // meaning at least three in-segment points.
        final boolean isChange = !CommonUtils.isEmptyOrNull(item.getChangeInfo());
        final boolean hasStops = !CommonUtils.isEmptyOrNull(item.getStopInfo());
        // The status is compared against the raw literal ignoring case, then swapped for a
        // localized on-time label below. These flags, together with the traction flags, choose
        // status colours through getColorResID.
        final boolean isDepartureOnTime = "On time".equalsIgnoreCase(item.getDepartureStatus());
        final boolean isArrivalOnTime = "On time".equalsIgnoreCase(item.getArrivalStatus());

        final boolean isDepartureTraction = TPI18nUtil.getString(2131765423).equalsIgnoreCase(item.getDepartureStatus());
        final boolean isArrivalTraction = TPI18nUtil.getString(2131765423).equalsIgnoreCase(item.getArrivalStatus());
        //设置文字信息
        departureTime.setText(item.getDepartureTime());
        departureStation.setText(item.getDepartureStation());
        departureStatus.setText(isDepartureOnTime ? TPI18nUtil.getString(2131767622) : item.getDepartureStatus());
        departurelatform.setText(item.getDeparturePlatform());
        // Platforms are always shown, since convertData always fills a label, using "-" when the
        // number is unknown.
        departurelatform.setVisibility(View.VISIBLE);

        arrivalTime.setText(item.getArrivalTime());
        arrivalStation.setText(item.getArrivalStation());
        arrivalStatus.setText(isArrivalOnTime ? TPI18nUtil.getString(2131767622) : item.getArrivalStatus());
        arrivalPlatform.setText(item.getArrivalPlatform());
        arrivalPlatform.setVisibility(View.VISIBLE);

        String durationStr = item.getDuration();
        // An empty or null duration hides the view instead of leaving a blank line.
        if (!CommonUtils.isEmptyOrNull(durationStr)) {
            duration.setVisibility(View.VISIBLE);
            duration.setText(durationStr);
        } else {
            duration.setVisibility(View.GONE);
        }
        String operatorCompany = CommonUtils.getNotNullString(item.getOperatorCompany());
        String transportMode = "";
        boolean isTUBE = false;
        // With no mode, the mode label, operator text and platform text size are left as they
        // were, and transportMode stays empty for the theme lookups below.
        if (!CommonUtils.isEmptyOrNull(item.getTrafficMode())) {
            transportMode = item.getTrafficMode().toUpperCase();
            if (transportMode.equalsIgnoreCase("TRAIN")) {
                // Train rows show a localized template filled with the destination text from
                // convertData; the operator line is the plain company name.
                transportModeTv.setText(TPI18nUtil.getString(2131770815, item.getDestinationInstants()));
                operator.setText(operatorCompany);
                arrivalPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(2131099785));
            } else {
                // Other modes are shown with only the first letter capitalised, e.g. BUS becomes
                // Bus.
                transportModeTv.setText(transportMode.charAt(0) + transportMode.substring(1).toLowerCase());
                if (transportMode.equalsIgnoreCase("TUBE")) {
                    isTUBE = true;
                    String transportModeText = TPI18nUtil.getString(2131770799, transportMode.toLowerCase());
                    // Tube rows put a localized mode line above the company name, and isTUBE later
                    // selects the tube line heights.
                    operatorCompany = transportModeText + "\n" + operatorCompany;
                }
                operator.setText(operatorCompany);
                if (CommonUtils.isEmptyOrNull(item.getArrivalPlatform())) {
                    arrivalPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(2131099836));
                } else {
                    arrivalPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(2131099785));
                }
            }
        }
        // The change icon and the change text are shown or hidden together.
        changesIv.setVisibility(isChange ? View.VISIBLE : View.GONE);
        changesTv.setVisibility(isChange ? View.VISIBLE : View.GONE);
        changesTv.setText(item.getChangeInfo());
        // The all-stops entry is hidden on every bind, although its click handler is still set
        // below.
        allStops.setVisibility(View.GONE);

        //设置stop信息
        stopsTv.setText(item.getStopInfo());
        stopsTv.setVisibility(hasStops ? View.VISIBLE : View.GONE);
        // Each bind starts collapsed: the stop list is hidden and, when there are stops, the
        // arrival line and stop count are visible. Tapping the count expands the list.
        recyclerView.setVisibility(View.GONE);
        arrivalLine.setVisibility(hasStops ? View.VISIBLE : View.GONE);

        int departureLineHeight;
        int middleLineHeight;
        // Height pairs are chosen by priority: rail replacement first, then tube with stops, tube,
        // any stops, and finally the default, which uses the same pair as rail replacement.
        if (item.isRailReplace()) {
            departureLineHeight = (int) mContext.getResources().getDimension(2131099850);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099841);

        } else if (isTUBE && hasStops) {
            departureLineHeight = (int) mContext.getResources().getDimension(2131099868);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099821);
        } else if (isTUBE) {
            departureLineHeight = (int) mContext.getResources().getDimension(2131099857);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099860);
        } else if (hasStops) {
            departureLineHeight = (int) mContext.getResources().getDimension(2131099863);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099838);
        } else {
            departureLineHeight = (int) mContext.getResources().getDimension(2131099850);
            middleLineHeight = (int) mContext.getResources().getDimension(2131099841);
        }
        // The layout params are changed in place, so requestLayout is needed for the new heights
        // to be measured.
        departureLine.getLayoutParams().height = departureLineHeight;
        departureLine.requestLayout();
        middleLine.getLayoutParams().height = middleLineHeight;
        middleLine.requestLayout();

        RelativeLayout.LayoutParams arrivalCircleLp = (RelativeLayout.LayoutParams) arrivalCircle.getLayoutParams();
        int margin = (int) mContext.getResources().getDimension(2131099780);
        // The arrival circle's top margin equals the departure line height, which places the
        // circle where that line ends; the now case may change it again.
        arrivalCircleLp.setMargins(margin, departureLineHeight, 0, 0);

        TPLiveTrackerThemeModel themeModel;
        if (item.isRailReplace()) { //Bus Change - 展示Bus图标
            // Rail replacement shows the replacement layout in place of the normal transport
            // layout and overrides the middle line height chosen above.
            themeModel = TPLiveTrackerThemeUtils.getBusReplaceTheme(mContext, transportMode);
            replaceLayout.setVisibility(View.VISIBLE);
            replaceIv.setImageResource(themeModel.getTransportImageResID());
            transportLayout.setVisibility(View.GONE);
            int busReplaceLineHeight = (int) mContext.getResources().getDimension(2131099858);
            middleLine.getLayoutParams().height = busReplaceLineHeight;
            middleLine.requestLayout();
        } else {
            themeModel = TPLiveTrackerThemeUtils.getNormalTheme(mContext, transportMode);
            replaceLayout.setVisibility(View.GONE);
            transportLayout.setVisibility(View.VISIBLE);
        }
        // Both theme branches supply the icon plus the solid and faded colours used by the status
        // styling below.
        int resourceId = themeModel.getTransportImageResID();
        int baseThemeColor = themeModel.getBaseThemeColor();
        int baseAlphaColor = themeModel.getBaseAlphaColor();

        transportIv.setImageResource(resourceId);

        RoundViewHelper.setRoundTextView(departurelatform, mContext.getResources().getDimension(2131099856), 2131034276);
        RoundViewHelper.setRoundTextView(arrivalPlatform, mContext.getResources().getDimension(2131099856), 2131034276);
        RoundViewHelper.setRoundTextView(changesTv, mContext.getResources().getDimension(2131099836), 2131034252);

        boolean showArrivalCircle = false;
        // getSegmentStatus only returns the three constants, so items from convertData always
        // match a case. A null status would make this String switch throw NullPointerException.
        switch (item.getSegmentStatus()) {
            // Past: every line and circle takes the one past colour, and the arrival circle is
            // hidden.
            case PAST:
                departureStatus.setTextColor(mContext.getResources().getColor(2131034301));
                arrivalStatus.setTextColor(mContext.getResources().getColor(2131034301));
                departureLine.setBackgroundColor(transferBlackLineColor);
                middleLine.setBackgroundColor(transferBlackLineColor);
                arrivalLine.setBackgroundColor(transferBlackLineColor);
                bottomLine.setBackgroundColor(transferBlackLineColor);
                departureCircle.setColor(outerBlackCircleColor);
                middleCircle.setColor(outerBlackCircleColor);
                arrivalCircle.setVisibility(View.GONE);
                break;
            // Now: the departure line and circle keep the past colour, while the middle, arrival
            // and bottom lines use the faded theme colour. The arrival circle gets an outer ring
            // with alpha 0x33.
            case NOW:
                departureStatus.setTextColor(mContext.getResources().getColor(2131034301));
                arrivalStatus.setTextColor(mContext.getResources().getColor(TPLiveTrackerCallingPointAdapter.getColorResID(isArrivalOnTime, isArrivalTraction)));
                departureLine.setBackgroundColor(transferBlackLineColor);
                middleLine.setBackgroundColor(baseAlphaColor);
                arrivalLine.setBackgroundColor(baseAlphaColor);
                bottomLine.setBackgroundColor(baseAlphaColor);
                departureCircle.setColor(outerBlackCircleColor);
                middleCircle.setColor(baseThemeColor);
                arrivalCircle.setColor(baseThemeColor);
                arrivalCircle.setOutsideColor(baseThemeColor);
                arrivalCircle.setOutsideAlpha(0x33);
                boolean hasReachedOne = false;
                if (currentCallingPointList != null && currentCallingPointList.size() > 0) {
                    // hasReachedOne is true when AllCallingPointAdapter.hasLiveInfo reports live
                    // info for the first in-segment point.
                    hasReachedOne = AllCallingPointAdapter.hasLiveInfo(currentCallingPointList.get(0));

                }
                //设置第一个circle显示的状态
                boolean isRightNow = isCurrentInSegment(item, localLiveTrackerModel.getCurrentTimeMills());
                // The arrival circle shows when the first point has live info or the scheduled
                // window contains the tracker time. isJustReach is only checked when hasReachedOne
                // is true, which also guarantees the list is non-empty for the get(0) call.
                if (hasReachedOne || isRightNow) {
                    arrivalCircle.setVisibility(View.VISIBLE);
                    if (hasReachedOne && AllCallingPointAdapter.isJustReach(currentCallingPointList.get(0), localLiveTrackerModel.getCurrentTimeMills())) {
                        // When the first point was just reached, the departure line and circle
                        // switch to theme colours. The arrival circle's top margin is replaced
                        // with a different dimension, which moves it away from the end of the
                        // departure line.
                        departureLine.setBackgroundColor(baseAlphaColor);
                        departureCircle.setColor(baseThemeColor);
                        RelativeLayout.LayoutParams departurerCircleLp = (RelativeLayout.LayoutParams) arrivalCircle.getLayoutParams();
                        int margin20 = (int) mContext.getResources().getDimension(2131099776);
                        departurerCircleLp.setMargins(margin, margin20, 0, 0);
                    }
                    // Recorded so the stop-list click handlers show the arrival circle only if it
                    // was shown at bind time.
                    showArrivalCircle = true;
                } else {
                    arrivalCircle.setVisibility(View.GONE);
                }

                break;
            // Future: all lines are faded, circles take the solid theme colour, status colours
            // follow the on-time and traction flags, and the arrival circle is hidden.
            case FUTURE:
                departureStatus.setTextColor(mContext.getResources().getColor(TPLiveTrackerCallingPointAdapter.getColorResID(isDepartureOnTime, isDepartureTraction)));
                arrivalStatus.setTextColor(mContext.getResources().getColor(TPLiveTrackerCallingPointAdapter.getColorResID(isArrivalOnTime, isArrivalTraction)));
                departureLine.setBackgroundColor(baseAlphaColor);
                middleLine.setBackgroundColor(baseAlphaColor);
                arrivalLine.setBackgroundColor(baseAlphaColor);
                bottomLine.setBackgroundColor(baseAlphaColor);
                departureCircle.setColor(baseThemeColor);
                middleCircle.setColor(baseThemeColor);
                arrivalCircle.setVisibility(View.GONE);
                break;
        }
        // Final copies for the anonymous listeners below. The listeners are replaced on each bind,
        // so they act with this item's values.
        final TextView modeTextForStops = transportModeTv;
        final TextView durationTextRef = operator;

        final View arrivalLineForStops = arrivalLine;
        final TextView stopInfoClickRef = stopsTv;
        final RecyclerView stopsRecyclerRef = recyclerView;
        final List<CallingPoinModel> list = currentCallingPointList;
        final View middleLineRef = middleLine;
        final int pastColor = transferBlackLineColor;
        final int futureColor = baseAlphaColor;
        final boolean isNowRef = showArrivalCircle;

        // hasStops implies at least three in-segment points, so after removing the last and first
        // entries middleList holds only the intermediate stops; four points leave two. Removing
        // the last index before index 0 keeps that last index correct when it is removed.
        if (hasStops) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            String finalTransportMode = transportMode;
            List<CallingPoinModel> middleList = new ArrayList<>(currentCallingPointList);
            middleList.remove(middleList.size() - 1);
            middleList.remove(0);
            TPLiveTrackerCallingPointAdapter adapter = new TPLiveTrackerCallingPointAdapter(2131427883, middleList);
            // The adapter receives the full in-segment list and the tracker time alongside the
            // trimmed list, with source 0.
            adapter.setExtraData(finalTransportMode, currentCallingPointList, localLiveTrackerModel.getCurrentTimeMills());
            adapter.setSource(0);
            adapter.setIsRailReplace(item.isRailReplace());
            // Tapping any intermediate stop collapses the list. It restores the stop count and
            // arrival line and recolours the middle line from the segment status. The arrival
            // circle is shown only if it was shown at bind time and the segment status is now.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    arrivalLineForStops.setVisibility(View.VISIBLE);
                    stopInfoClickRef.setVisibility(View.VISIBLE);
                    stopsRecyclerRef.setVisibility(View.GONE);
                    boolean past = PAST.equals(item.getSegmentStatus());
                    middleLineRef.setBackgroundColor(past ? pastColor : futureColor);
                    helper.setGone(R.id.arrival_circle, isNowRef && NOW.equals(item.getSegmentStatus()));
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // Opens the all-stops page with the current mode and operator texts, the full calling
        // point list, this row's position and the tracker time. The journey type is added only
        // when the source is 3.
        allStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TPLocalAllStopsModel allStopsModel = new TPLocalAllStopsModel();
                allStopsModel.setModeText(modeTextForStops.getText().toString());
                allStopsModel.setDurationText(durationTextRef.getText().toString());
                allStopsModel.setCallingPointList(item.getAllCallingPointList());
                allStopsModel.setAdapterPosition(helper.getAdapterPosition());
                allStopsModel.setSegmentID(item.getSegmentID());
                allStopsModel.setSource(localLiveTrackerModel.getSource());
                allStopsModel.setCurrentTimeMills(localLiveTrackerModel.getCurrentTimeMills());
                if (localLiveTrackerModel.getSource() == 3) {
                    allStopsModel.setJourneyType(localLiveTrackerModel.getJourneyType());
                }
                RouterHelper.gotoNewAllStops(mContext, allStopsModel);
            }
        });
        // Expands the intermediate stops; list.get(1) is valid because the count is only visible
        // with at least three points. The middle line takes the past colour when the first point
        // is past relative to the second. The arrival circle shows only if it was shown at bind
        // time and that status is now.
        stopsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TPTraceHelperV2.sendLiveTrackerTrace("showstops");
                arrivalLineForStops.setVisibility(View.GONE);
                stopInfoClickRef.setVisibility(View.GONE);
                stopsRecyclerRef.setVisibility(View.VISIBLE);
                boolean past = PAST.equals(AllCallingPointAdapter.getCallingPointStatus(list.get(0), list.get(1), localLiveTrackerModel.getCurrentTimeMills()));
                middleLineRef.setBackgroundColor(past ? pastColor : futureColor);
                boolean shouldShowArrivalCircle = NOW.equals(AllCallingPointAdapter.getCallingPointStatus(list.get(0), list.get(1),
                        localLiveTrackerModel.getCurrentTimeMills())) && isNowRef;
                helper.setGone(R.id.arrival_circle, shouldShowArrivalCircle);
            }
        });

        // Runs after the theme is known, since the earlier-stops divider uses its colours; the
        // alert view is set last.
        setEarlier(helper, item, themeModel);

        setAlertView(helper, item);
    }

    /**
     * Must be called before the adapter binds any row, because the tracker model is read without a
     * null check during binding and in the click handlers.
     */
    public void setExtraData(boolean isChangeProcess, TPLocalLiveTrackerModel localLiveTrackerModel, String pageId) {
        this.isChangeProcess = isChangeProcess;
        this.localLiveTrackerModel = localLiveTrackerModel;
        this.pageId = pageId;
    }

}
