/*
 * Sets up a debug index page of test entries and routes taps on them to test screens. initViews
 * lays out the page, tags it with ServiceInfoUtil and colours the status bar. initListeners
 * registers the activity itself as the click listener of six bound views. onClick maps the tapped
 * view's id to one test activity through navigateTo.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

/**
 * Debug test index opened from DebugKit: each entry opens one of the test screens of this package.
 * Entries without a screen here (station, change, bottom dialog, pay,
 * review, comment) do nothing.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.tv_liveview)
    TextView tv_liveview;
    @BindView(R.id.station_vew)
    TextView tv_station_vew;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv_pop)
    TextView tv_pop;
    @BindView(R.id.tv_bottom_dialog)
    TextView tv_bottom_dialog;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_test_horizontal)
    TextView tv_test_horizontal;
    @BindView(R.id.tv_test_palstore_pay)
    TextView tv_test_palstore_pay;
    @BindView(R.id.tv_test_review)
    TextView tv_test_review;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_index_V2)
    TextView tv_index_V2;
    @BindView(R.id.tv_test_index)
    TextView tv_test_index;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_did_test);
        setTitle("Test");
        ServiceInfoUtil.pushPageInfo("TestActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        // Every view registered here shares the single onClick below, so a view added here also
        // needs a matching id branch there.
        tv_liveview.setOnClickListener(this);
        tv_countdown.setOnClickListener(this);
        tv_pop.setOnClickListener(this);
        tv_test_horizontal.setOnClickListener(this);
        tv_index_V2.setOnClickListener(this);
        tv_test_index.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches compare the view id with each bound view's resource id; an id that matches
        // no branch falls through and nothing opens.
        int id = v.getId();
        // For example, a tap on tv_countdown fails this test, matches the next branch and opens
        // TestCountDownActivity.
        if (id == R.id.tv_liveview) {
            navigateTo(TestLiveTimeActivity.class);
        } else if (id == R.id.tv_countdown) {
            navigateTo(TestCountDownActivity.class);
        } else if (id == R.id.tv_pop) {
            navigateTo(TestPopActivity.class);
        } else if (id == R.id.tv_test_horizontal) {
            navigateTo(TestHorizontalRefreshActivity.class);
        } else if (id == R.id.tv_index_V2) {
            navigateTo(TestIndexV2Activity.class);
        } else if (id == R.id.tv_test_index) {
            navigateTo(TestIndexActivity.class);
        }
    }
}
