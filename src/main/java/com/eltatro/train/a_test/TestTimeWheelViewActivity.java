/*
 * Builds a test screen holding three wheel pickers whose labels are the numbers 0 to 11, 0 to 23
 * and 0 to 59. Each wheel gets a different mix of wheel size, starting selection, item layout and
 * colours, and each logs the chosen label under the tag "test". The BaseActivity hooks split the
 * work: setupPage sets the layout and status bar, initViews binds the title bar, initListeners
 * attaches the back handler, and initData builds the wheels. initViews must run before
 * initListeners, which uses the back view that initViews finds.
 */
package com.eltatro.train.a_test;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.CycleWheelView;

import java.util.ArrayList;
import java.util.List;

public class TestTimeWheelViewActivity extends BaseActivity {

    private LinearLayout mLlBack;
    private TextView mTvTitle;

    private CycleWheelView mWheelView0;
    private CycleWheelView mWheelView1;
    private CycleWheelView mWheelView2;


    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_test_2);

        String pageName = "TestTimeWheelViewActivity";

        // Reports the screen under the same name that onClick and onBackPressed pass with their
        // action events.
        ServiceInfoUtil.pushPageInfo(pageName);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

    }

    @Override
    protected void initViews() {

        mLlBack = (LinearLayout) findViewById(R.id.title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mTvTitle.setText("Test_2");

    }

    @Override
    protected void initListeners() {
        // The activity itself is the listener, and onClick picks the action by view id.
        mLlBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {



        mWheelView0 = (CycleWheelView) findViewById(R.id.cycleWheelView);
        List<String> labels0 = new ArrayList<>();
        // The label at index i is the text of i with no padding, so index 7 reads "7"; the 24- and
        // 60-label loops below follow the same rule.
        for (int i = 0; i < 12; i++) {
            labels0.add(i + "");
        }
        mWheelView0.setLabels(labels0);

        mWheelView0.setAlphaGradual(0.5f);
        mWheelView0.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test", label);
            }
        });

        mWheelView1 = (CycleWheelView) findViewById(R.id.cycleWheelView1);
        List<String> labels1 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            labels1.add(i+ "");
        }
        mWheelView1.setLabels(labels1);
        // setWheelSize is declared to throw CycleWheelViewException, and catching it here lets the
        // remaining setup of this wheel still run.
        try {
            mWheelView1.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        // Each label equals its index, so selection 2 starts the wheel on "2".
        mWheelView1.setSelection(2);
        mWheelView1.setWheelItemLayout(R.layout.item_cyclewheel_custom,R.id.tv_label_item_wheel_custom);
        mWheelView1.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test", label);
            }
        });

        mWheelView2 = (CycleWheelView) findViewById(R.id.cycleWheelView2);
        List<String> labels2 = new ArrayList<>();
        for (int i = 0; i <60; i++) {
            labels2.add(i + "");
        }
        mWheelView2.setLabels(labels2);
        try {
            mWheelView2.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        // This is the one wheel that calls setCycleEnable(true), and selection 30 starts it on
        // "30".
        mWheelView2.setCycleEnable(true);
        mWheelView2.setSelection(30);
        mWheelView2.setAlphaGradual(0.6f);
        mWheelView2.setDivider(Color.parseColor("#abcdef"), 2);
        mWheelView2.setSolid(Color.WHITE, Color.WHITE);
        mWheelView2.setLabelColor(Color.BLUE);
        mWheelView2.setLabelSelectColor(Color.RED);
        mWheelView2.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test", label);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title bar's back view is handled; it logs the tap and closes the screen.
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("TestTimeWheelViewActivity", "backButton");
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back press is logged after the default handling has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TestTimeWheelViewActivity", "back_press");
    }
}
