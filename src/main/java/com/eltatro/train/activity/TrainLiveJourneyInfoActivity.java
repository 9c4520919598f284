/*
 * Shows the live legs of one journey. The request model taken from the intent is sent to the
 * LiveInfo endpoint through TrainService, and the reply drives a loading, content, error or empty
 * state through setLoadStatus. For a non-empty leg list, setInitModels builds a two-point
 * departure/arrival summary for each leg and marks every non-null leg as expanded. setVerticalView
 * then inflates one row per leg with mode, operator, connection time and a VerticalTimeView. Rows
 * whose leg has more than two calling points can be tapped to switch between the full list and the
 * summary, and liveInfoList, callingPointsList, viewList and isExpandStateHashMap are all indexed
 * by the same leg position.
 */
package com.eltatro.train.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainLiveInfoModel;
import com.eltatro.train.model.business.TrainLiveInfoRequestModel;
import com.eltatro.train.model.business.TrainLiveInfoResponseModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.VerticalTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainLiveJourneyInfoActivity extends BaseActivity {

    private LinearLayout mLayoutLoading;
    private TextView mTvEmpty;
    private RelativeLayout mLayoutEmpty;
    private RelativeLayout mLayoutContent;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private ImageView mIvEmpty;
    private Button mBtnEmpty;
    /**
     * Request body read from the intent in getExtras and sent unchanged by getLiveInfo.
     */
    private TrainLiveInfoRequestModel trainLiveInfoRequestModel;
    /**
     * Legs from the last successful response; setInitModels and setVerticalView both read this
     * field, so it must be set before either runs.
     */
    private List<TrainLiveInfoModel> liveInfoList;
    /**
     * Holds one two-item list (departure, arrival) per non-null leg and an empty list per null
     * leg, so positions line up with liveInfoList.
     */
    private List<List<CallingPoinModel>> callingPointsList = new ArrayList<>();
    /**
     * Inflated row views in leg order; the second loop of setVerticalView looks them up by index
     * to attach tap handlers.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Expand flag per leg position, set to true for each non-null leg in setInitModels and flipped
     * on each accepted tap; null legs get no entry.
     */
    private HashMap<Integer, Boolean> isExpandStateHashMap = new HashMap<>();
    private LinearLayout mLayoutList;


    @Override
    protected void setupPage() {
        setContentView(R.layout.aactivity_template);
        setTitle("Journey info");
        ServiceInfoUtil.pushPageInfo("TrainLiveJourneyInfoActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Fills trainLiveInfoRequestModel, which getLiveInfo later sends.
        getExtras();
    }

    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        trainLiveInfoRequestModel = (TrainLiveInfoRequestModel) extras.get("trainLiveInfoRequestModel");
    }

    @Override
    protected void initViews() {
        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);

        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);

        mLayoutContent = $(R.id.layout_content);
        mLayoutList = $(R.id.layout_list);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        // Starts the spinner before the request so it is already turning while the loading state
        // is shown.
        setLoadingView();
        getLiveInfo();
    }


    private void setLoadingView() {
        ImageView loadImg = (ImageView) this.findViewById(R.id.iv_loading);//图像真正显示
        loadImg.setImageResource(R.drawable.icon_loading_2);//把真正显示的图像替换为要显示的图像

        // Uses a linear interpolator so the loading icon turns at a constant speed instead of
        // easing in and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadImg.startAnimation(operatingAnim);
    }


    private void getLiveInfo() {
        // Status 0 hides content and the empty view and shows the loading layout.
        setLoadStatus(0, getResources().getString(R.string.Loading));
        TrainService.getInstance().requestLiveInfo(this, "api/v1/search/LiveInfo", trainLiveInfoRequestModel,
                new PalCallBack<TrainLiveInfoResponseModel>() {

                    @Override
                    public void onSuccess(String method, TrainLiveInfoResponseModel result) {
                        // Even a null result goes to setData, which falls back to the empty state.
                        setData(result);
                    }

                    @Override
                    public void onFail(int errCode, String error) {
                        // The error code and text are not shown; every failure gets the same
                        // generic message in the empty layout.
                        setLoadStatus(2, getString(R.string.error_common));
                    }
                });
    }

    /**
     * Turns the response into screen state and stores the legs in liveInfoList before building the
     * summaries and rows that read it.
     */
    private void setData(TrainLiveInfoResponseModel result) {
        // A missing response or data body, or a null or empty leg list, shows the empty state.
        if (null != result && null != result.getData()) {
            liveInfoList = result.getData().getLiveInfoList();
            if (null != liveInfoList && liveInfoList.size() > 0) {
                setLoadStatus(1, null);
                setInitModels();
                setVerticalView();
            } else {
                setLoadStatus(3, getResources().getString(R.string.empty_common));
            }
        } else {
            setLoadStatus(3, getResources().getString(R.string.empty_common));
        }

    }

    /**
     * Rebuilds callingPointsList from liveInfoList. It must run before setVerticalView, because
     * the tap handlers read the summaries by position.
     */
    private void setInitModels() {
        callingPointsList.clear();
        for (int i = 0; i < liveInfoList.size(); i++) {
            TrainLiveInfoModel trainLiveInfoModel = liveInfoList.get(i);
            if (null != trainLiveInfoModel) {
                String DeptPlatform = "";
                String ArrPlatform = "";
                List<CallingPoinModel> callingPoinModelList = trainLiveInfoModel.getCallingPointList();
                // Departure platform comes from the first calling point and arrival platform from
                // the last; with a null or empty list both stay empty strings.
                if (null != callingPoinModelList && callingPoinModelList.size() > 0) {
                    DeptPlatform = callingPoinModelList.get(0).getPlatformNumber();
                    ArrPlatform = callingPoinModelList.get(callingPoinModelList.size() - 1).getPlatformNumber();
                }

                // Both summary points take the leg's schedule time, the top as departure time at
                // the departure station and the bottom as arrival time at the arrival station,
                // each with sequence 0 and an empty platform data source.
                CallingPoinModel topCallingPoinModel = new CallingPoinModel();
                CallingPoinModel bottomCallingPoinModel = new CallingPoinModel();
                topCallingPoinModel.setDepartureDateTime(trainLiveInfoModel.getScheduleTime());
                topCallingPoinModel.setArrivalDateTime("");
                topCallingPoinModel.setPlatformNumber(DeptPlatform);
                topCallingPoinModel.setPlatformNumberDataSource("");
                topCallingPoinModel.setSequenceNumber(0);
                topCallingPoinModel.setStationName(trainLiveInfoModel.getDepartureStation());
                bottomCallingPoinModel.setDepartureDateTime("");
                bottomCallingPoinModel.setArrivalDateTime(trainLiveInfoModel.getScheduleTime());
                bottomCallingPoinModel.setPlatformNumber(ArrPlatform);
                bottomCallingPoinModel.setPlatformNumberDataSource("");
                bottomCallingPoinModel.setSequenceNumber(0);
                bottomCallingPoinModel.setStationName(trainLiveInfoModel.getArrivalStation());
                List<CallingPoinModel> models = new ArrayList<>();
                models.add(topCallingPoinModel);
                models.add(bottomCallingPoinModel);
                callingPointsList.add(models);
                // Every non-null leg starts with the flag true, which a first tap on that row
                // reads.
                isExpandStateHashMap.put(i, true);
            } else {
                // Keeps callingPointsList aligned with liveInfoList positions.
                callingPointsList.add(new ArrayList<CallingPoinModel>());
            }
        }
    }

    /**
     * 初始化垂直方向View
     */
    private void setVerticalView() {
        // Clears old rows and views so that a repeated load does not stack duplicate rows.
        mLayoutList.removeAllViews();
        viewList.clear();
        for (int i = 0; i < liveInfoList.size(); i++) {
            TrainLiveInfoModel trainLiveInfoModel = liveInfoList.get(i);
            View view = View.inflate(mContext, R.layout.item_liveinfo_call_points_expand, null);
            ImageView iv_mode = (ImageView) view.findViewById(R.id.iv_mode);
            TextView tv_mode = (TextView) view.findViewById(R.id.tv_mode);
            TextView tv_mode_description = (TextView) view.findViewById(R.id.tv_mode_description);
            TextView tv_operator = (TextView) view.findViewById(R.id.tv_operator);
            LinearLayout change_layout = (LinearLayout) view.findViewById(R.id.change_layout);
            TextView tv_change_duration = (TextView) view.findViewById(R.id.tv_change_duration);
            VerticalTimeView verticalTimeView = (VerticalTimeView) view.findViewById(R.id.verticalTimeView);
            // A null leg still gets a row and a VerticalTimeView, but its mode, operator and
            // connection views keep their layout defaults.
            if (null != trainLiveInfoModel) {
                // Hides the connection box for the last leg or when the next leg is null; the size
                // check comes first so get(i + 1) is never reached past the end.
                if (i == liveInfoList.size() - 1 || null == liveInfoList.get(i + 1)) {
                    change_layout.setVisibility(View.GONE);
                } else {
                    TrainLiveInfoModel nextModel = liveInfoList.get(i + 1);
                    change_layout.setVisibility(View.VISIBLE);
                    String currentDate = trainLiveInfoModel.getScheduleTime();
                    String nextDate = nextModel.getScheduleTime();
                    // The gap between this leg's and the next leg's schedule times. For example,
                    // 10:00 then 10:20 gives 1,200,000 ms, which is over 300,000, so the duration
                    // text is shown; a gap of exactly five minutes or less shows "Short".
                    long changeTime = DateUtil.getMillTimesByData(nextDate) - DateUtil.getMillTimesByData(currentDate);
                    if (changeTime > 5 * 60 * 1000) {
                        tv_change_duration.setText(DateUtil.getDurationStr(currentDate, nextDate));
                    } else {
                        tv_change_duration.setText("Short");
                    }
                }
                String mode = trainLiveInfoModel.getMode();
                // An empty or null mode shows the unknown icon, which also keeps setMode from
                // taking a substring of an empty string.
                if (StringUtil.emptyOrNull((mode))) {
                    tv_mode.setText("");
                    iv_mode.setImageResource(R.drawable.icon_unknown);
                    tv_mode_description.setVisibility(View.GONE);
                } else {
                    setMode(iv_mode, tv_mode, tv_mode_description, mode);
                }
                if (!StringUtil.emptyOrNull(trainLiveInfoModel.getOperatorCompany())) {
                    tv_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(trainLiveInfoModel.getOperatorCompany());
                } else {
                    tv_operator.setVisibility(View.GONE);
                }
            }
            // More than two calling points means larger spacing in the timeline and a tap handler
            // on the row; a leg with two or fewer points is never tappable.
            boolean isTrain = null != trainLiveInfoModel && null != trainLiveInfoModel.getCallingPointList() &&
                    trainLiveInfoModel.getCallingPointList().size() > 2;
            // Every row first draws the leg's own full calling-point list, or an empty one when the
            // leg or its list is missing.
            setExpand(verticalTimeView, null != trainLiveInfoModel && null != trainLiveInfoModel.getCallingPointList()
                    ? trainLiveInfoModel.getCallingPointList() : new ArrayList<CallingPoinModel>(), false, isTrain, false);
            viewList.add(view);
            mLayoutList.addView(view);
        }
        // Tap handlers are attached after all rows are added, reading each row's leg and view by
        // the same index.
        for (int i = 0; i < viewList.size(); i++) {
            final TrainLiveInfoModel trainLiveInfoModel = liveInfoList.get(i);
            final boolean isTrain = null != trainLiveInfoModel && null != trainLiveInfoModel.getCallingPointList() &&
                    trainLiveInfoModel.getCallingPointList().size() > 2;

            final VerticalTimeView verticalTimeView = (VerticalTimeView) viewList.get(i).findViewById(R.id.verticalTimeView);
            if (isTrain) {
                final int position = i;
                viewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops taps that PubFun reports as coming too fast.
                        if (PubFun.isFastDoubleClick()) {
                            return;
                        }
                        // Unboxing is safe here because a tappable row has a non-null leg, and
                        // every non-null leg got an entry in setInitModels.
                        boolean isCollapseState = isExpandStateHashMap.get(position);
                        // Starting from true, which matches the first draw of the full list, a tap
                        // stores false and draws the two-point summary; the next tap stores true
                        // and draws the full list again with isExpand set.
                        if (isCollapseState) {
                            isExpandStateHashMap.put(position, !isCollapseState);
                            setExpand(verticalTimeView, callingPointsList.get(position), false, isTrain, false);
                        } else {
                            isExpandStateHashMap.put(position, !isCollapseState);
                            List<CallingPoinModel> callingPoinModelList = trainLiveInfoModel.getCallingPointList();
                            if (null != callingPoinModelList && callingPoinModelList.size() > 0) {
                                setExpand(verticalTimeView, callingPoinModelList, true, isTrain, false);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets the view height from getTimeTableLength before handing over the points, and sets the
     * down and up flags as opposites of isExpand.
     */
    private void setExpand(VerticalTimeView verticalTimeView, List<CallingPoinModel> models, boolean isExpand, boolean isTrain, boolean isOnTimeVisiablity) {
        verticalTimeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getTimeTableLength(models, isTrain)));
        verticalTimeView.setstationModels(models);
        verticalTimeView.setIsDown(isExpand);
        verticalTimeView.setIsUp(!isExpand);
        verticalTimeView.setIsTrain(isTrain);
        verticalTimeView.setIsOnTimeVisiablity(isOnTimeVisiablity);
    }

    /**
     * Picks the label, icon and description for a non-empty mode. Matching ignores case, and most
     * labels keep the first letter as given and lower-case the rest.
     */
    private void setMode(ImageView iv_mode, TextView tv_mode, TextView tv_mode_description, String mode) {
        if (mode.equalsIgnoreCase("TRAIN")) {
            tv_mode.setText("Train");
            iv_mode.setImageResource(R.drawable.icon_train);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("FLIGHT")) {
            // For example, "FLIGHT" is shown as "Flight".
            tv_mode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            iv_mode.setImageResource(R.drawable.icon_flight);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("WALK")) {
            tv_mode.setText("Walk");
            iv_mode.setImageResource(R.drawable.icon_walk);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {
            String modeStr = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            tv_mode.setText(modeStr);
            iv_mode.setImageResource(R.drawable.icon_bus);
            tv_mode_description.setVisibility(View.VISIBLE);
            tv_mode_description.setText("(Take " + "bus" + " with your train ticket )");
        } else if (mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")) {
            String modeStr = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            tv_mode.setText(modeStr);
            iv_mode.setImageResource(R.drawable.icon_underground);
            tv_mode_description.setVisibility(View.VISIBLE);
            tv_mode_description.setText("(Take " + modeStr.toLowerCase() + " with your train ticket )");
        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            tv_mode.setText("Transfer");
            iv_mode.setImageResource(R.drawable.icon_train);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("TAXI")) {
            tv_mode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            iv_mode.setImageResource(R.drawable.icon_taxi);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("TRAM") || mode.equalsIgnoreCase("TRAMLINK")) {
            tv_mode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            iv_mode.setImageResource(R.drawable.icon_railbus);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("SHIP") || mode.equalsIgnoreCase("FERRY") || mode.equalsIgnoreCase("HOVERCRAF")) {
            tv_mode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            iv_mode.setImageResource(R.drawable.icon_ship);
            tv_mode_description.setVisibility(View.GONE);
        } else {
            tv_mode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            iv_mode.setImageResource(R.drawable.icon_unknown);
            tv_mode_description.setVisibility(View.GONE);
        }
    }


    /**
     * 垂直方向的时间轴的长度
     */
    private float getTimeTableLength(List<CallingPoinModel> callingPoinModelList, boolean isTrain) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_blue);
        int padding = (int) getResources().getDimension(R.dimen.common_20);
        int dis = isTrain ? (int) getResources().getDimension(R.dimen.common_45) : (int) getResources().getDimension(R.dimen.common_25);
        float ponitheight = bitmap.getWidth();
        int count = callingPoinModelList.size();
        float length = 0;
        for (int i = 0; i < count; i++) {
            length += dis;
        }
        // For example, with three points, a gap of 45, a point width of 20 and padding 20, the
        // height is 135 + 60 + 20 = 215; an empty list gives just the padding.
        length = length + ponitheight * count + padding;
        return length;
    }


    @Override
    public void onClick(View v) {
        // Only the title back button is handled; it logs the action before closing the page.
        if (v.getId() == R.id.title_back) {
            ServiceInfoUtil.pushActionControl("TrainLiveJourneyInfoActivity", "title_back");
            finish();
        }
    }

    /**
     * page status
     *
     * @param status 0 loading, 1 finished, 2 error, 3 empty
     */
    private void setLoadStatus(int status, String message) {
        // Statuses 2 and 3 look the same, differing only by message; the message is ignored for 0
        // and 1, and any other value leaves the views unchanged.
        switch (status) {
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
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the back press after the default handling has run.
        ServiceInfoUtil.pushActionControl("TrainLiveJourneyInfoActivity", "back_press");
    }
}
