/*
 * Shows the segments of one split-ticket journey that the calling screen passes in through intent
 * extras. setupPage reads the extras into fields and initViews looks up the views. loadData then
 * sets the outbound or return icon and the departure date, and fills a non-scrolling list through
 * SplitOrderDetailsJourneyModeAdapter with the segments, passenger counts and fare class.
 * setLoadStatu decides which one of the content, loading and empty layouts is visible. Page views
 * and back presses are reported through ServiceInfoUtil.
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
import com.eltatro.train.adapter.SplitOrderDetailsJourneyModeAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class TrainSplitJourneyStopOverActivity extends BaseActivity {

    private ImageView mIvOut;

    private TextView mTvDate;

    private NoScrollListView listView;

    /**
     * Compared case-insensitively with "OUT" in loadData; any other value, including null, selects
     * the return icon.
     */
    private String journeyTag;
    private String fareClass;
    private String departureDate;

    private LinearLayout mLayoutContent;
    private LinearLayout mLayoutLoading;
    private RelativeLayout mLayoutEmpty;

    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;

    private ImageView mIvLoading;
    private TextView mTvLoading;
    /**
     * The empty list is replaced by whatever the extras hold, so it can become null when the
     * "segmentList" extra is absent; loadData checks for that.
     */
    private List<TrainPalOrderSegmentModel> segmentList = new ArrayList<>();

    /**
     * Read with Bundle.getInt, so each count is 0 when its extra is missing; both are passed
     * unchanged to the adapter.
     */
    private int adult;
    private int child;

    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_split_orderdetails_stopover);
        setTitle("Journey Info");
        ServiceInfoUtil.pushPageInfo("TrainSplitJourneyStopOverActivity");
        StatusBarUtils.setColor(TrainSplitJourneyStopOverActivity.this, getResources().getColor(R.color.color_statusbar));
        getExtrasData();
    }

    /**
     * Must run before loadData, which reads every field set here. The intent must carry an extras
     * bundle, but each single extra may be missing.
     */
    private void getExtrasData() {
        Bundle bundle = getIntent().getExtras();
        // Unchecked cast: the serialized value is trusted to be a list of
        // TrainPalOrderSegmentModel, and a null result is handled later in loadData.
        segmentList = (List<TrainPalOrderSegmentModel>) bundle.getSerializable("segmentList");
        journeyTag = bundle.getString("journeyTag");
        departureDate = bundle.getString("departureDate");
        adult = bundle.getInt("adult");
        child = bundle.getInt("child");
        fareClass = bundle.getString("fareClass");
    }

    @Override
    protected void initListeners() {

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

    /**
     * 加载动画
     */
    private void setLoadingView() {
        // Starts the R.anim.loading animation on the loading icon with a linear interpolator, so
        // it runs at a constant rate instead of easing in and out.
        ImageView loadingView = (ImageView) findViewById(R.id.iv_loading);
        loadingView.setImageResource(R.drawable.icon_loading_2);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        loadingView.startAnimation(rotateAnimation);
    }

    @Override
    protected void loadData() {

        // Needs the views from initViews, so this method must run after initViews and after
        // getExtrasData has filled the fields.
        if ("OUT".equalsIgnoreCase(journeyTag)) {
            mIvOut.setImageResource(R.drawable.image_out);
        } else {
            mIvOut.setImageResource(R.drawable.image_rtn);
        }

        // DateUtil.getUKDate formats the raw departureDate string taken from the extras.
        mTvDate.setText(DateUtil.getUKDate(departureDate));

        // A null or empty list shows the empty view with the common empty message; otherwise the
        // content layout is shown and the adapter is filled.
        if (null != segmentList && segmentList.size() > 0) {
            setLoadStatu(1, null);
            //Segment段信息
            SplitOrderDetailsJourneyModeAdapter adapter = new SplitOrderDetailsJourneyModeAdapter(mContext);
            adapter.setSegmentList(segmentList);
            adapter.setSeatData(adult, child, fareClass);
            listView.setAdapter(adapter);
            // Setting the adapter already makes the list read it, so this call only refreshes it
            // once more.
            adapter.notifyDataSetChanged();
        } else {
            setLoadStatu(3, getResources().getString(R.string.empty_common));
        }
    }

    @Override
    public void onClick(View v) {

    }

    // 0: loading, 1: content, 2 and 3: empty view with the given message
    private void setLoadStatu(int status, String msg) {
        // Each case hides the other two layouts before it shows its own, so exactly one layout is
        // visible afterwards. Case 0 also starts the loading animation. Cases 2 and 3 hide the
        // retry button and show msg. Any other status leaves the layouts unchanged.
        switch (status) {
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

                mTvEmpty.setText(msg);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mBtnEmpty.setVisibility(View.GONE);
                mTvEmpty.setText(msg);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back action is reported after super.onBackPressed has already begun closing the
        // page.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSplitJourneyStopOverActivity", "back_press");
    }
}
