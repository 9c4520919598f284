/*
 * Shows the stops of one split-ticket journey. getExtrasData reads the outward and inward journey
 * IDs, a temp ID, the journey tag and the departure date from the intent. loadData sets the out or
 * return header icon and date, builds a request from those values, shows the loading state and
 * calls GetSplitTicketStops through TrainService. A non-null segment list is bound to a
 * SplitNewJourneyStopOverAdapter inside a NoScrollListView; a null list, a missing result or a
 * failure shows the empty layout with the generic error text.
 */
package com.eltatro.train.activity;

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
import com.eltatro.train.adapter.SplitNewJourneyStopOverAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoResponseModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆分订单 JourneyStop
 */
public class TrainNewSplitJourneyStopOverActivity extends BaseActivity {

    private ImageView mIvOut;
    private TextView mTvDate;
    private NoScrollListView listView;
    private List<TrainPalSegmentModel> segmentList = new ArrayList<>();
    private LinearLayout mLayoutContent;
    private RelativeLayout mLayoutEmpty;
    private LinearLayout mLayoutLoading;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private TextView mTvLoading;
    private ImageView mIvLoading;
    private Button mBtnEmpty;
    /**
     * Journey IDs, tag and temp ID are copied from the intent into the request built in loadData.
     */
    private String outwardJourneyID;
    private String inwardJourneyID;
    private String journeyTag;
    /**
     * Only used to show the header date.
     */
    private String departureDate;
    private long tempID;

    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_split_orderdetails_stopover);
        setTitle("Journey Info");
        ServiceInfoUtil.pushPageInfo("TrainNewSplitJourneyStopOverActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtrasData();

    }

    private void getExtrasData() {
        Bundle extras = getIntent().getExtras();
        outwardJourneyID = extras.getString("outwardJourneyID");
        inwardJourneyID = extras.getString("inwardJourneyID");
        // getLong returns 0 when the extra is missing.
        tempID = extras.getLong("tempID");
        journeyTag = extras.getString("journeyTag");
        departureDate = extras.getString("departureDate");
    }

    @Override
    protected void initListeners() {


    }

    private void setLoadingView() {
        ImageView loadImg = (ImageView) this.findViewById(R.id.iv_loading);//图像真正显示
        loadImg.setImageResource(R.drawable.icon_loading_2);//把真正显示的图像替换为要显示的图像

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadImg.startAnimation(operatingAnim);
    }

    @Override
    protected void initViews() {
        mIvOut = (ImageView) findViewById(R.id.iv_out);
        mTvDate = (TextView) findViewById(R.id.tv_out_date);
        listView = (NoScrollListView) findViewById(R.id.out_listview);

        mLayoutContent = (LinearLayout) findViewById(R.id.content);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        mLayoutEmpty = (RelativeLayout) findViewById(R.id.layout_empty);

        mIvEmpty = (ImageView) findViewById(R.id.iv_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mBtnEmpty = (Button) findViewById(R.id.btn_empty);

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
    }


    @Override
    protected void loadData() {
        // A tag of "OUT" in any case shows the outward image; anything else, null included, shows
        // the return image.
        if ("OUT".equalsIgnoreCase(journeyTag)) mIvOut.setImageResource(R.drawable.image_out);
        else mIvOut.setImageResource(R.drawable.image_rtn);

        mTvDate.setText(DateUtil.getUKDate(departureDate));

        // Request data is built from the intent values, so getExtrasData must have run first.
        TrainSplitJourneyInfoRequestDataModel data = new TrainSplitJourneyInfoRequestDataModel();
        data.setOutwardJourneyID(outwardJourneyID);
        data.setInwardJourneyID(inwardJourneyID);
        data.setJourneyTag(journeyTag);
        data.setTempID(tempID);

        TrainSplitJourneyInfoRequestModel requestModel = new TrainSplitJourneyInfoRequestModel();
        requestModel.setData(data);
        // Status 0 also starts the spinner animation, since setLoadingView is called from that
        // branch.
        setLoadStatu(0, "Loading...");
        TrainService.getInstance().requestSplitJourneyInfo(
                mContext, "api/v1/order/GetSplitTicketStops", requestModel,
                new PalCallBack<TrainSplitJourneyInfoResponseModel>() {

                    @Override
                    public void onSuccess(String method, TrainSplitJourneyInfoResponseModel result) {
                        // A result with data but a null segment list goes to the empty state,
                        // while a missing result or data goes to the error state.
                        if (result != null && result.getData() != null) {
                            segmentList = result.getData().getSegmentList();
                            // An empty but non-null list still shows the content layout, just with
                            // no rows.
                            if (segmentList != null) {
                                setLoadStatu(1, null);
                                SplitNewJourneyStopOverAdapter adapter = new SplitNewJourneyStopOverAdapter(mContext);
                                adapter.setSegmentList(segmentList);
                                listView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                // The empty state here shows the generic error text rather than an
                                // empty-list message.
                                setLoadStatu
                                        (3, getResources().getString(R.string.error_common));
                            }
                        } else {
                            setLoadStatu(2, getResources().getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String error) {
                        // The error code and message are ignored; the page shows the generic error
                        // and hides the retry button.
                        setLoadStatu(2, getResources().getString(R.string.error_common));
                    }
                });
    }


    /**
     * page status
     *
     * @param loadStatus 0 loading, 1 finished, 2 error, 3 empty
     */
    private void setLoadStatu(int loadStatus, String message) {
        // Statuses 2 and 3 look the same, both hiding the retry button; the message is used only
        // by those two, and any other value changes nothing.
        switch (loadStatus) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                setLoadingView();
                break;
            case 1:
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mBtnEmpty.setVisibility(View.GONE);
                mTvEmpty.setText(message);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mBtnEmpty.setVisibility(View.GONE);
                mTvEmpty.setText(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the back press after the default handling has run.
        ServiceInfoUtil.pushActionControl("TrainNewSplitJourneyStopOverActivity", "back_press");
    }

    @Override
    public void onClick(View v) {

    }
}
