/*
 * Builds a journey-info screen with one expandable row per journey segment, taken from the
 * launching intent's extras under "segmentList". setupPage reads the segments. loadData then
 * either shows the empty layout or does two things: setInitModels builds a collapsed two-stop list
 * for each segment in callingPointsList, and setVerticalView inflates one row per segment into
 * mLayoutList. Each row shows the transport mode and operator, plus the change time when a next
 * segment exists. Rows whose segment has more than two calling points get a click listener that
 * switches between the collapsed pair and the full list, with the state kept in
 * isExpandStateHashMap by row index.
 */
package com.eltatro.train.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.VerticalTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainCallingPointsNewActivity extends BaseActivity {

    private ScrollView mLayoutContent;
    private RelativeLayout mLayoutEmpty;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading, mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private LinearLayout mLayoutList;

    /**
     * Replaced in getIntentData by the list from the intent; it becomes null when the bundle has
     * no "segmentList" key, and loadData checks for that.
     */
    private List<TrainPalSegmentModel> segmentList = new ArrayList<>();
    private List<List<CallingPoinModel>> callingPointsList = new ArrayList<>();//用于存储多 个verticalTimeView需要的list
    /**
     * Holds the inflated rows in segment order, so index i in viewList, segmentList,
     * callingPointsList and isExpandStateHashMap always refers to the same segment.
     */
    private List<View> viewList = new ArrayList<>();
    private HashMap<Integer, Boolean> isExpandStateHashMap = new HashMap<Integer, Boolean>();//默认全部收起

    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_calling_point_new);
        setTitle("Journey Info");
        // ------ServiceLog------
        ServiceInfoUtil.pushPageInfo("TrainCallingPointsNewActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getIntentData();
    }

    /**
     * The unchecked cast expects the extra to be a serializable List of TrainPalSegmentModel;
     * anything else fails here with a ClassCastException.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            segmentList = (List<TrainPalSegmentModel>) bundle.getSerializable("segmentList");
        }
    }

    @Override
    protected void initViews() {
        mLayoutContent = (ScrollView) findViewById(R.id.layout_content);
        mLayoutEmpty = (RelativeLayout) findViewById(R.id.layout_empty);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mIvEmpty = (ImageView) findViewById(R.id.iv_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mBtnEmpty = (Button) findViewById(R.id.btn_empty);

        mLayoutList = (LinearLayout) findViewById(R.id.layout_list);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        // A null or empty list builds no rows and shows the empty layout with the common empty
        // message through status 3.
        if (segmentList != null && segmentList.size() > 0) {
            setLoadStatus(1, null);
            setInitModels();
            setVerticalView();
        } else {
            setLoadStatus(3, getResources().getString(R.string.empty_common));
        }
    }

    /**
     * For each segment, builds the collapsed data as two synthetic stops. The first is the
     * departure: origin time, the first calling point's platform and the departure station. The
     * second is the arrival: destination time, the last calling point's platform and the arrival
     * station. It also marks every row as collapsed; put overwrites any earlier state for the same
     * index.
     */
    private void setInitModels() {
        // Clearing first keeps callingPointsList aligned by index with segmentList if loadData
        // runs again, instead of appending a second set.
        callingPointsList.clear();
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSegmentModel segmentModel = segmentList.get(i);
            if (segmentModel == null) {
                // Keep callingPointsList aligned with segmentList indices.
                callingPointsList.add(new ArrayList<CallingPoinModel>());
                isExpandStateHashMap.put(i, false);
                continue;
            }
            // Platforms stay empty when the segment has no calling points. With exactly one
            // calling point, the start and end platforms both come from that same entry.
            String startPlatform = "";
            String endPlatform = "";
            List<CallingPoinModel> tCallingPoints = segmentModel.getCallingPointList();
            if (tCallingPoints != null && tCallingPoints.size() > 0) {
                startPlatform = tCallingPoints.get(0).getPlatformNumber();
                endPlatform = tCallingPoints.get(tCallingPoints.size() - 1).getPlatformNumber();
            }
            CallingPoinModel model = new CallingPoinModel();
            CallingPoinModel model1 = new CallingPoinModel();
            model.setDepartureDateTime(segmentModel.getOriginDepartureDateTime());//设置出发时间
            model.setArrivalDateTime("");
            model.setPlatformNumber(startPlatform);//设置platform
            model.setPlatformNumberDataSource("");
            model.setSequenceNumber(0);
            model.setStationName(segmentModel.getDeparture());

            model1.setDepartureDateTime("");
            model1.setArrivalDateTime(segmentModel.getDestinationArrivalDateTime());
            model1.setPlatformNumber(endPlatform);
            model1.setPlatformNumberDataSource("");
            model1.setSequenceNumber(0);
            model1.setStationName(segmentModel.getArrival());

            List<CallingPoinModel> stations = new ArrayList<>();
            stations.add(model);
            stations.add(model1);
            callingPointsList.add(stations);
            isExpandStateHashMap.put(i, false);

        }
    }

    /**
     * Rebuilds every row from scratch, clearing mLayoutList and viewList first so both stay
     * aligned with segmentList. The first loop inflates each row, fills it and shows it collapsed.
     * The second loop attaches click handlers once all rows exist.
     */
    private void setVerticalView() {
        mLayoutList.removeAllViews();
        viewList.clear();
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSegmentModel segmentModel = segmentList.get(i);

            View view = View.inflate(mContext, R.layout.item_call_points_expand, null);
            ImageView imageViewMode = (ImageView) view.findViewById(R.id.iv_mode);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_mode);
            TextView tvModedescription = (TextView) view.findViewById(R.id.tv_mode_description);
            TextView tvOperate = (TextView) view.findViewById(R.id.tv_operator);
            LinearLayout changeLayout = (LinearLayout) view.findViewById(R.id.change_layout);
            TextView ChangeName = (TextView) view.findViewById(R.id.tv_change_duration);
            VerticalTimeView verticalTimeView = (VerticalTimeView) view.findViewById(R.id.verticalTimeView);

            // A null segment skips all text setup and keeps the inflated layout's defaults, but it
            // still gets a row so the indices stay aligned.
            if (segmentModel != null) {
                // The change section only appears between two consecutive non-null segments. The
                // last row, or a row followed by a null segment, hides it. Testing i == size - 1
                // first keeps get(i + 1) inside the list.
                if (i == segmentList.size() - 1 || segmentList.get(i + 1) == null) {
                    changeLayout.setVisibility(View.GONE);
                } else {
                    TrainPalSegmentModel segmentModelNext = segmentList.get(i + 1);
                    changeLayout.setVisibility(View.VISIBLE);
                    String arriveTime = segmentModel.getDestinationArrivalDateTime();//当前次列车到达时间，作为换乘的起点
                    String departTime = segmentModelNext.getOriginDepartureDateTime();//下一列次列车的出发列车，作为换中点点
                    long millTimeArrive = DateUtil.getMillTimesByData(arriveTime);
                    long millTimeDepart = DateUtil.getMillTimesByData(departTime);
                    // The gap is the time between this segment's arrival and the next segment's
                    // departure. For example, arrival at 10:00 and departure at 10:12 give 720000
                    // ms, which is above the 300000 ms of isShart, so the formatted duration is
                    // shown. A gap of exactly five minutes, or a negative gap, shows "Short".
                    long millTimeCut = millTimeDepart - millTimeArrive;
                    long isShart = 5 * 60 * 1000;
                    if (millTimeCut > isShart) {//换乘最小time是五分钟
                        String changeDuration = DateUtil.getDurationStr(arriveTime, departTime);
                        ChangeName.setText(changeDuration);//换乘当中的时间ChangeName
                    } else {
                        //换乘当中的时间ChangeName,
                        //如果换乘时间短，就在on time的位置换成short，on time的文字内容不变
                        ChangeName.setText("Short");
                    }
                }
                //设置的mode，包括icon和文字替换
                String mode = segmentModel.getMode();
                if (!StringUtil.emptyOrNull(mode)) {
                    // 更改mode
                    setMode(imageViewMode, tvTime, tvModedescription, mode);
                } else {
                    // Without a mode, the row shows a blank label, the unknown icon and no note
                    // line.
                    tvTime.setText("");
                    imageViewMode.setImageResource(R.drawable.icon_unknown);
                    tvModedescription.setVisibility(View.GONE);
                }
                //设置operate
                if (!StringUtil.emptyOrNull(segmentModel.getOperatorCompany())) {
                    tvOperate.setVisibility(View.VISIBLE);
                    tvOperate.setText(segmentModel.getOperatorCompany());
                } else {
                    tvOperate.setVisibility(View.GONE);
                }


            }

            boolean clickable = false;

            if (segmentModel == null) {
                clickable = false;

            } else {
                // Only segments with more than two calling points can expand, since the collapsed
                // view already shows two stops. For example, three calling points make the row
                // clickable, while two do not.
                clickable = segmentModel.getCallingPointList() != null && segmentModel.getCallingPointList().size() > 2;
            }


            // callingPointsList.get(i) exists for every i because setInitModels adds one entry per
            // segment, null ones included. The clickable flag is also passed as isTrain, which
            // picks the larger per-stop spacing in getTimeTableLength.
            setExpand(verticalTimeView, callingPointsList.get(i), true, clickable, false);//默认收起

            viewList.add(view);
            mLayoutList.addView(view);

        }
        for (int i1 = 0; i1 < viewList.size(); i1++) {
            TrainPalSegmentModel segmentModel = segmentList.get(i1);
            boolean clickable = false;
            if (segmentModel != null && segmentModel.getCallingPointList() != null && segmentModel.getCallingPointList().size() > 2) {
                clickable = true;
            } else {
                clickable = false;
            }
            // These final copies let the anonymous listener capture this row's view, segment, flag
            // and index.
            final VerticalTimeView timeView = (VerticalTimeView) viewList.get(i1).findViewById(R.id.verticalTimeView);
            final TrainPalSegmentModel segmentModel1 = segmentModel;
            final boolean finalClickable = clickable;
            final int position = i1;
            // isFastDoubleClick is checked on each click, so a fast second tap is ignored.
            if (clickable) {
                viewList.get(i1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PubFun.isFastDoubleClick()) {
                            return;
                        }

                        // Unboxing relies on setInitModels having stored a state for this
                        // position. Collapsing shows the two synthetic stops again, while
                        // expanding passes the segment's full calling-point list.
                        boolean isExpand = isExpandStateHashMap.get(position);
                        if (isExpand == true) {
                            isExpandStateHashMap.put(position, !isExpand);
                            setExpand(timeView, callingPointsList.get(position), true, finalClickable, false);
                        } else {
                            isExpandStateHashMap.put(position, !isExpand);
                            List<CallingPoinModel> data = segmentModel1.getCallingPointList();
                            if (data == null || data.size() <= 0) {
                                return;
                            }
                            setExpand(timeView, data, false, finalClickable, false);
                        }
                    }
                });
            }
        }
    }


    /**
     * Applies one display state to a VerticalTimeView. Its height comes from getTimeTableLength
     * for the given stops, and it sets the down and up flags to opposite values: isUp is true for
     * collapsed rows and false for expanded ones. Every caller here passes false for isOnTime.
     */
    private void setExpand(VerticalTimeView timeView, List<CallingPoinModel> modeles, boolean isUp, boolean isTrain, boolean isOnTime) {
        timeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getTimeTableLength(modeles, isTrain)));
        timeView.setstationModels(modeles);
        timeView.setIsDown(isUp);
        timeView.setIsUp(!isUp);
        timeView.setIsTrain(isTrain);
        timeView.setIsOnTimeVisiablity(isOnTime);
    }

    //设置transport的图标
    private void setMode(ImageView modeIcon, TextView modeName, TextView tvModedescription, String mode) {
        if (mode.equalsIgnoreCase("TRAIN")) {
            modeName.setText("Train");
            modeIcon.setImageResource(R.drawable.icon_train);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("FLIGHT")) {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_flight);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("WALK")) {
            modeName.setText("Walk");
            modeIcon.setImageResource(R.drawable.icon_walk);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_bus);
            tvModedescription.setVisibility(View.VISIBLE);
            // The note says "bus" for both BUS and COACH.
            tvModedescription.setText("(Take " + "bus" + " with your train ticket )");
        } else if (mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TUBE")
                || mode.equalsIgnoreCase("METRO")) {
            String str = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            modeName.setText(str);
            modeIcon.setImageResource(R.drawable.icon_underground);
            tvModedescription.setVisibility(View.VISIBLE);
            // The note uses the lower-cased label, so "METRO" produces "(Take metro with your
            // train ticket )".
            tvModedescription.setText("(Take " + str.toLowerCase() + " with your train ticket )");
        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            modeName.setText("Transfer");
            modeIcon.setImageResource(R.drawable.icon_train);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("TAXI")) {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_taxi);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("TRAM")
                || mode.equalsIgnoreCase("TRAMLINK")) {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_railbus);
            tvModedescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("SHIP")
                || mode.equalsIgnoreCase("FERRY")
                || mode.equalsIgnoreCase("HOVERCRAF")) {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_ship);
            tvModedescription.setVisibility(View.GONE);
        } else {
            modeName.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            modeIcon.setImageResource(R.drawable.icon_unknown);
            tvModedescription.setVisibility(View.GONE);
        }

    }


    /**
     * Returns the row height in pixels. For each stop it adds the spacing (common_45 when isTrain
     * is true, common_25 otherwise) plus the width of the point_blue drawable, then adds common_20
     * once. For example, a spacing of 45, a 20 px point and 2 stops give 2*45 + 2*20 + 20 = 150.
     */
    private float getTimeTableLength(List<CallingPoinModel> stationModels, boolean isTrain) {
        // The drawable is decoded on every call, only to read its width as the size of each stop
        // point.
        Bitmap bpup = BitmapFactory.decodeResource(getResources(), R.drawable.point_blue);
        int extraLength = (int) this.getResources().getDimension(R.dimen.common_20);
        int d = 0;
        if (isTrain) {
            d = (int) this.getResources().getDimension(R.dimen.common_45);
        } else {
            d = (int) this.getResources().getDimension(R.dimen.common_25);
        }
        int extraLength1 = d;
        float normalExtraLength = 0;
        float normalRadius = bpup.getWidth();


        int pointSize = stationModels.size();
        for (int i = 0; i < pointSize; i++) {
            normalExtraLength = normalExtraLength + extraLength1;
        }

        return normalExtraLength + normalRadius * pointSize + extraLength;
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Switches between the loading layout (0), the content (1) and the empty layout (2 and 3,
     * which behave the same: message shown, button hidden). Any other value changes nothing. This
     * class only passes 1 and 3.
     */
    private void setLoadStatus(int loadStatus, String message) {
        switch (loadStatus) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainCallingPointsNewActivity", "back_press");
    }
}
