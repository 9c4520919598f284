/*
 * Shows the details of a split-ticket result in two swipeable tabs, ticket mode first and journey
 * mode second, both built from the first split-ticket entry of the TrainSplitResponseModel passed
 * in the intent. setupPage reads that model, and loadData then needs it to create the two
 * fragments and the pager adapter. Tapping a tab title and swiping the pager both end in the same
 * styling: the selected title in the accent colour with its underline shown, the other in black
 * with its underline hidden.
 */
package com.eltatro.train.activity;

import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.fragment.SplitJourneyModeFragment;
import com.eltatro.train.fragment.SplitTicketModeFragment;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;

public class TrainSplitDetailsActivity extends BaseActivity {

    private      View mViewJourneyLine;
    private      View mViewTicketLine;
    private TextView ticketTitle;
    private TextView journeyTitle;
    private ViewPager viewPager;
    private SplitTicketModeFragment ticketModeFragment;
    private SplitJourneyModeFragment journeyModeFragment;
    private TrainSplitResponseModel trainSplitResponseModel;

    @Override
    protected void setupPage() {

        setContentView(R.layout.activity_split_details);
        setTitle("Split Ticketing Details");
        ServiceInfoUtil.pushPageInfo("TrainSplitDetailsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        // Read from the "splitResponseModel" extra; loadData dereferences it, so the starting
        // intent must carry this extra with data and at least one split-ticket entry.
        trainSplitResponseModel = (TrainSplitResponseModel) getIntent().getExtras().getSerializable("splitResponseModel");

    }

    @Override
    protected void initViews() {
        mViewJourneyLine = findViewById(R.id.journeyLine);
        mViewTicketLine = findViewById(R.id.ticketLine);
        ticketTitle = (TextView) findViewById(R.id.ticketTitle);
        journeyTitle = (TextView) findViewById(R.id.journeyTitle);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    protected void initListeners() {
        journeyTitle.setOnClickListener(this);
        ticketTitle.setOnClickListener(this);

        // Swipes reach onPageSelected, which repeats the styling done on title clicks, so the
        // header matches the visible page however it was changed.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Setting the pager to the page it has just selected leaves the page as it
                        // is; only the title and underline styling changes.
                        viewPager.setCurrentItem(0);
                        ticketTitle.setTextColor(getResources().getColor(R.color.common_color));
                        journeyTitle.setTextColor(getResources().getColor(R.color.black));
                        mViewTicketLine.setVisibility(View.VISIBLE);
                        mViewJourneyLine.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        viewPager.setCurrentItem(1);
                        ticketTitle.setTextColor(getResources().getColor(R.color.black));
                        journeyTitle.setTextColor(getResources().getColor(R.color.common_color));
                        mViewTicketLine.setVisibility(View.INVISIBLE);
                        mViewJourneyLine.setVisibility(View.VISIBLE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


    }

    @Override
    protected void loadData() {

        FragmentManager FM = getSupportFragmentManager();
        ArrayList<Fragment> list = new ArrayList<>();
        // Both fragments receive the same element 0 of getSplitTicketData, cast to
        // TrainSplitTicketDataModel; later entries are not shown on this page.
        ticketModeFragment = new SplitTicketModeFragment(mContext, (TrainSplitTicketDataModel) trainSplitResponseModel.getData().getSplitTicketData().get(0));
        journeyModeFragment = new SplitJourneyModeFragment(mContext, (TrainSplitTicketDataModel) trainSplitResponseModel.getData().getSplitTicketData().get(0));

        // List order fixes the page indices: 0 is the ticket view and 1 the journey view, matching
        // the cases in onPageSelected and onClick.
        list.add(ticketModeFragment);
        list.add(journeyModeFragment);

        FragmentAdapter adapter = new FragmentAdapter(FM, list);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Styles the header for page 0 directly here, so it does not depend on a page-change
        // callback for the initial page.
        viewPager.setCurrentItem(0);
        ticketTitle.setTextColor(getResources().getColor(R.color.common_color));
        journeyTitle.setTextColor(getResources().getColor(R.color.black));
        mViewTicketLine.setVisibility(View.VISIBLE);
        mViewJourneyLine.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View v) {
        // Handles taps on the two titles registered in initListeners; each logs an analytics
        // action, then moves the pager and styles the header the same way onPageSelected does.
        switch (v.getId()) {
            case R.id.ticketTitle:

                //埋点
                ServiceInfoUtil.pushActionControl("TrainSplitDetailsActivity", "ticketModeTab");

                viewPager.setCurrentItem(0);
                ticketTitle.setTextColor(getResources().getColor(R.color.common_color));
                journeyTitle.setTextColor(getResources().getColor(R.color.black));
                mViewTicketLine.setVisibility(View.VISIBLE);
                mViewJourneyLine.setVisibility(View.INVISIBLE);
                break;

            case R.id.journeyTitle:

                //埋点
                ServiceInfoUtil.pushActionControl("TrainSplitDetailsActivity", "journeyModeTab");

                viewPager.setCurrentItem(1);
                ticketTitle.setTextColor(getResources().getColor(R.color.black));
                journeyTitle.setTextColor(getResources().getColor(R.color.common_color));
                mViewTicketLine.setVisibility(View.INVISIBLE);
                mViewJourneyLine.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //埋点
        ServiceInfoUtil.pushActionControl("TrainSplitDetailsActivity", "back_press");
    }
}
