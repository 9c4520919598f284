/*
 * Shows the legs of a split-ticket journey, one expandable row per segment, with the stops each
 * leg calls at. setupPage reads the journey IDs from the intent, loadData posts them to the
 * GetSplitTicketStops endpoint, and the callback switches the page between loading, content, error
 * and empty panes through setLoadStatus. On success setInitModels builds a two-stop summary per
 * segment into callingPointsList. setVerticalView then inflates a row per segment, draws that
 * summary, shows the change time to the next leg and wires a tap that toggles between the summary
 * and the full calling-point list.
 */
package com.eltatro.train.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoResponseModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.VerticalTimeView;

import java.util.ArrayList;
import java.util.List;

public class TrainSplitCallingPointsActivity extends BaseActivity {

    /**
     * Journey identifiers from the starting intent, sent unchanged in the stops request; the
     * strings stay null and tempID stays 0 when no extras were passed.
     */
    private String outwardJourneyID;
    private String inwardJourneyID;
    private long   tempID;
    private String journeyTag;

    private ScrollView     mLayoutContent;
    private RelativeLayout mLayoutEmpty;
    private LinearLayout   mLayoutLoading;
    private ImageView mIvLoading;
    private ImageView mIvEmpty;
    private TextView  mTvEmpty;
    private Button    mBtnEmpty;

    private LinearLayout mLayoutList;

    /**
     * Segments from the last successful response; setVerticalView reads callingPointsList by the
     * same index, one summary per segment.
     */
    private List<TrainPalSegmentModel> segmentList = new ArrayList();
    /**
     * Collapsed view data: for each segment, a two-element list holding only its origin and
     * destination, built by setInitModels.
     */
    private List<List<CallingPoinModel>> callingPointsList = new ArrayList<>();


    //展开后的view
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void setupPage() {

        setContentView(R.layout.activity_calling_point_new);
        setTitle("Journey Info");
        //埋点
        ServiceInfoUtil.pushPageInfo("TrainSplitCallingPointsActivity");
        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
        // The fields this fills are read by requestCallingPoints, so they must be set before
        // loadData runs.
        getIntentData();
    }

    private void getIntentData()
    {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            outwardJourneyID=bundle.getString("outwardJourneyID");
            inwardJourneyID=bundle.getString("inwardJourneyID");
            tempID=bundle.getLong("tempID");
            journeyTag=bundle.getString("journeyTag");

        }
    }

    /**
     * A linear interpolator keeps the spinner rotating at constant speed instead of easing in and
     * out.
     */
    private void setLoadingView(){
        ImageView waitImage = (ImageView)this.findViewById(R.id.iv_loading);
        waitImage.setImageResource(R.drawable.icon_loading_2);
        Animation am = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        am.setInterpolator(lin);
        waitImage.startAnimation(am);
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

        requestCallingPoints();
    }

    private void requestCallingPoints() {


        TrainSplitJourneyInfoRequestDataModel dataModel=new TrainSplitJourneyInfoRequestDataModel();
        dataModel.setOutwardJourneyID(outwardJourneyID);
        dataModel.setInwardJourneyID(inwardJourneyID);
        dataModel.setJourneyTag(journeyTag);
        dataModel.setTempID(tempID);
        TrainSplitJourneyInfoRequestModel model=new TrainSplitJourneyInfoRequestModel();
        model.setData(dataModel);

        // Shows the loading pane (type 0) before the request is sent; the callback replaces it
        // with content, error or empty.
        setLoadStatus( 0, "Loading...");
        TrainService.getInstance().requestSplitJourneyInfo(mContext,"api/v1/order/GetSplitTicketStops", model,new PalCallBack<TrainSplitJourneyInfoResponseModel>() {

            @Override
            public void onSuccess(String requestTag,
                                  TrainSplitJourneyInfoResponseModel responseModel) {

                // A missing response or missing data counts as a failed request and shows the
                // error pane (type 2), the same as onFail.
                if (null == responseModel || null == responseModel.getData()) {
                    setLoadStatus(2, getResources().getString(R.string.error_common));
                    return;
                }
                segmentList=responseModel.getData().getSegmentList();

                // A null segment list shows the empty pane (type 3) with the common error text,
                // while an empty list shows it with the empty text; only a non-empty list reaches
                // the row building.
                if (null != segmentList) {
                    setLoadStatus(1, null);
                    if (null != segmentList && segmentList.size() > 0) {
                        setLoadStatus( 1, null);
                        // setInitModels must run before setVerticalView, which reads
                        // callingPointsList.get(i) for each segment.
                        setInitModels();
                        setVerticalView();
                    } else {
                        setLoadStatus(3, getResources().getString(R.string.empty_common));

                    }
                } else {
                    setLoadStatus(3, getResources().getString(R.string.error_common));
                }
            }

            @Override
            public void onFail(int errorType, String errorMessage) {
                setLoadStatus(2, getResources().getString(R.string.error_common));
            }
        });
    }
    /**
     * Rebuilds callingPointsList from segmentList, turning each non-null segment into a two-stop
     * list: its origin with the departure time and its destination with the arrival time. Null
     * segments add no entry. The platform numbers are taken from the first and last entries of the
     * segment's own calling-point list, and stay empty strings when that list is null or empty.
     */
    private void setInitModels()
    {

        callingPointsList.clear();
        for(int i=0;i<segmentList.size();i++)
        {
            TrainPalSegmentModel segmentModel=segmentList.get(i);
            if(segmentModel!=null)
            {
                String frontDeparturePlatform="";
                String backArrivalPlatform="";
                List<CallingPoinModel> pointsList=segmentModel.getCallingPointList();
                if(pointsList!=null&&pointsList.size()>0)
                {
                    frontDeparturePlatform=pointsList.get(0).getPlatformNumber();
                    backArrivalPlatform=pointsList.get(pointsList.size()-1).getPlatformNumber();

                }

                CallingPoinModel startPoint=new CallingPoinModel();
                CallingPoinModel endPoint=new CallingPoinModel();
                startPoint.setDepartureDateTime(segmentModel.getOriginDepartureDateTime());
                startPoint.setArrivalDateTime("");
                startPoint.setPlatformNumber(frontDeparturePlatform);
                startPoint.setPlatformNumberDataSource("");
                startPoint.setSequenceNumber(0);
                startPoint.setStationName(segmentModel.getDeparture());
                endPoint.setDepartureDateTime("");
                endPoint.setArrivalDateTime(segmentModel.getDestinationArrivalDateTime());
                endPoint.setPlatformNumber(backArrivalPlatform);
                endPoint.setPlatformNumberDataSource("");
                endPoint.setSequenceNumber(0);
                endPoint.setStationName(segmentModel.getArrival());

                List<CallingPoinModel> initPointsList=new ArrayList<>();
                initPointsList.add(startPoint);
                initPointsList.add(endPoint);

                callingPointsList.add(initPointsList);

            }

        }

    }
    /**
     * Rebuilds every row from scratch, emptying the container and viewList first so that a
     * repeated call does not stack duplicate rows. The first loop fills each row and draws its
     * collapsed summary; the second loop attaches the tap handlers, reading each row back from
     * viewList by the same index.
     */
    private void setVerticalView(){
        mLayoutList.removeAllViews();
        viewList.clear();
        for(int i=0;i<segmentList.size();i++)
        {
            TrainPalSegmentModel segmentModel=segmentList.get(i);

            View view = View.inflate(mContext, R.layout.item_call_points_expand, null);
            final VerticalTimeView mVerticalTimeView=view.findViewById(R.id.verticalTimeView);
            ImageView mIvMode=view.findViewById(R.id.iv_mode);
            TextView mTvMode=view.findViewById(R.id.tv_mode);
            TextView mTvModeDescription=view.findViewById(R.id.tv_mode_description);
            TextView mTvOperator=view.findViewById(R.id.tv_operator);
            LinearLayout mLayoutChange=view.findViewById(R.id.change_layout);
            TextView mTvChangeDuration=view.findViewById(R.id.tv_change_duration);


            if(segmentModel!=null)
            {
                // Only legs that have a following leg show the change box; the last leg has
                // nothing to change to.
                if(i==(segmentList.size()-1))
                {
                    mLayoutChange.setVisibility(View.GONE);
                }
                else
                {
                    TrainPalSegmentModel nextSegmentModel=segmentList.get(i+1);
                    mLayoutChange.setVisibility(View.VISIBLE);
                    String currentDestationTime=segmentModel.getDestinationArrivalDateTime();
                    String nextOriginTime=nextSegmentModel.getOriginDepartureDateTime();
                    // Connection time in milliseconds: the next leg's departure minus this leg's
                    // arrival, both parsed by DateUtil.getMillTimesByData.
                    long changeDurationTime = DateUtil.getMillTimesByData(nextOriginTime) - DateUtil.getMillTimesByData(currentDestationTime);
                    // More than five minutes (300,000 ms) shows the formatted duration; five
                    // minutes or less, a negative gap included, shows "Short". For example,
                    // arrival 10:00 and next departure 10:04 give 240,000 ms and "Short", while
                    // 10:12 gives 720,000 ms and the duration text.
                    if(changeDurationTime>300*1000){
                        mTvChangeDuration.setText(DateUtil.getDurationStr(currentDestationTime,nextOriginTime));
                    }else{
                        mTvChangeDuration.setText("Short");
                    }
                }

                setMode(mIvMode,mTvMode,mTvModeDescription,segmentModel.getMode());
                if(!StringUtil.emptyOrNull(segmentModel.getOperatorCompany())){
                    mTvOperator.setVisibility(View.VISIBLE);
                    mTvOperator.setText(segmentModel.getOperatorCompany());
                }else{
                    mTvOperator.setVisibility(View.GONE);
                }
            }

            // Each row starts collapsed, showing the two-stop summary with isAllStation true; the
            // train flag also picks the larger per-stop spacing in getTimeTableLength.
            boolean isTrain=segmentModel.getMode().equalsIgnoreCase("TRAIN");
            setExpand(mVerticalTimeView, callingPointsList.get(i), true,isTrain,false);

            viewList.add(view);
            mLayoutList.addView(view);

        }
        for(int j=0;j<viewList.size();j++)
        {
            final TrainPalSegmentModel segmentModel=segmentList.get(j);
            final boolean isTrain=segmentModel.getMode().equalsIgnoreCase("TRAIN");
            final VerticalTimeView verticalTimeView=viewList.get(j).findViewById(R.id.verticalTimeView);
            // The index and the one-element expanded array are held in final locals so that the
            // anonymous listener can capture them, with the array letting the listener change the
            // flag.
            final int index=j;
            // Each row keeps its own expanded state.
            final boolean[] expanded={false};
                viewList.get(j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that PubFun.isFastDoubleClick reports as too quick are ignored
                        // without changing the expanded state.
                        if(PubFun.isFastDoubleClick())
                        {
                            return;
                        }
                        if(expanded[0])
                        {
                            ServiceInfoUtil.pushActionControl("TrainSplitCallingPointsActivity", "expand_collpse");
                            expanded[0]=!expanded[0];
                            setExpand(verticalTimeView,callingPointsList.get(index), true,isTrain,false);

                        }
                        else
                        {
                            // The flag flips before the list is checked, so a segment without
                            // calling points is marked expanded although nothing changes on
                            // screen, and the next tap redraws the summary. With points present,
                            // the full list is shown with isAllStation false.
                            expanded[0]=!expanded[0];
                            List<CallingPoinModel> points=segmentModel.getCallingPointList();

                            if(points!=null&&points.size()>0)
                            {
                                ServiceInfoUtil.pushActionControl("TrainSplitCallingPointsActivity", "collpse_expand");
                                setExpand(verticalTimeView,points, false,isTrain,false);

                            }

                        }
                    }
                });


        }
    }

    /**
     * Resizes the row's timeline to the height from getTimeTableLength and hands it the stops.
     * isAllStation is passed as the down flag and its inverse as the up flag, so the summary and
     * the full list set opposite states; every call in this class passes false for isOnTime.
     */
    private void setExpand(VerticalTimeView verticalTimeView,List<CallingPoinModel> pointsList,
                           boolean isAllStation, boolean isTrain, boolean isOnTime)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)getTimeTableLength(pointsList,isTrain));
        verticalTimeView.setLayoutParams(layoutParams);

        verticalTimeView.setstationModels(pointsList);
        verticalTimeView.setIsDown(isAllStation);
        verticalTimeView.setIsUp(!isAllStation);
        verticalTimeView.setIsTrain(isTrain);
        verticalTimeView.setIsOnTimeVisiablity(isOnTime);

    }
    /**
     * Sets the leg's label, icon and optional note from the mode string, compared without regard
     * to case. Bus, underground, tube and metro legs show a note that the train ticket covers
     * them; train, walk and transfer hide it, and transfer reuses the train icon. Any other mode
     * gets the unknown icon and the same label formatting as the metro branch.
     */
    private void setMode(ImageView mIvMode, TextView mTvMode, TextView mTvModeDescription, String mode){
        if (mode.equalsIgnoreCase("TRAIN")) {
            mTvMode.setText("Train");
            mIvMode.setImageResource(R.drawable.icon_train);
            mTvModeDescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("WALK")) {
            mTvMode.setText("Walk");
            mIvMode.setImageResource(R.drawable.icon_walk);
            mTvModeDescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("BUS")) {
            mTvMode.setText("Bus");
            mIvMode.setImageResource(R.drawable.icon_bus);
            mTvModeDescription.setVisibility(View.VISIBLE);
            String mTicketNmme = "bus";
            StringBuilder sbr = new StringBuilder();
            sbr.append("(Take ").append(mTicketNmme).append(" with your train ticket )");
            mTvModeDescription.setText(sbr.toString());
        }
        else if (mode.equalsIgnoreCase("UNDERGROUND")||mode.equalsIgnoreCase("TUBE")
                ||mode.equalsIgnoreCase("METRO")) {
            // Keeps the first character as received and lowercases the rest, so "TUBE" becomes
            // "Tube" and the note reads "(Take tube with your train ticket )".
            String modeStr= mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            mTvMode.setText(modeStr);
            mIvMode.setImageResource(R.drawable.icon_underground);
            mTvModeDescription.setVisibility(View.VISIBLE);
            mTvModeDescription.setText("(Take "+modeStr.toLowerCase()+" with your train ticket )");

        }
        else if (mode.equalsIgnoreCase("TRANSFER")) {
            mTvMode.setText("Transfer");
            mIvMode.setImageResource(R.drawable.icon_train);
            mTvModeDescription.setVisibility(View.GONE);
        }else{
            mTvMode.setText(mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase());
            mIvMode.setImageResource(R.drawable.icon_unknown);
            mTvModeDescription.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {

    }

    /**
     * 计算长度
     */
    private float getTimeTableLength(List<CallingPoinModel> stationModels, boolean isNeedOnTime) {
        // The height in pixels is size × (spacing + point width) + margin, and the bitmap is
        // decoded only to read its width. For example, 2 stops with 50 px spacing, a 24 px point
        // and a 40 px margin give 2 × 50 + 2 × 24 + 40 = 188. The flag chooses common_45 over
        // common_25 spacing, and setExpand passes the train flag here.
        Bitmap point = BitmapFactory.decodeResource(getResources(), R.drawable.point_blue);
        int margin = (int) getResources().getDimension(R.dimen.common_20);
        int delay = (int) (isNeedOnTime ? getResources().getDimension(
                R.dimen.common_45) : getResources().getDimension(R.dimen.common_25));
        float radius = point.getWidth();
        float disY = 0;
        int size = stationModels.size();
        for (int i = 0; i < size; i++) {
            disY += delay;
        }
        disY += size * radius + margin;
        return disY;
    }

    /**
     * Switches the visible pane: 0 is loading and starts the spinner, 1 is content, 2 is a request
     * error and 3 is an empty result. Types 2 and 3 differ only in the text passed in, and both
     * hide the empty-pane button; any other value changes nothing.
     */
    private void setLoadStatus( int emptyType, String emptyTxt) {
        switch (emptyType) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                setLoadingView();
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                // 请求异常
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(emptyTxt);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                // 请求为空
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(emptyTxt);
                mBtnEmpty.setVisibility(View.GONE);
                break;

            default:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //埋点
        ServiceInfoUtil.pushActionControl("TrainSplitCallingPointsActivity", "back_press");
    }
}
