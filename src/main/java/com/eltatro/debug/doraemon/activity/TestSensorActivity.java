/*
 * Creates a ParallaxShifter over the background image in initData and ties it to the activity
 * lifecycle, starting it in onResume and stopping it in onPause.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;

import com.eltatro.base.BaseActivity;
import com.eltatro.train.R;

import ui.gyro.ParallaxShifter;

import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

public class TestSensorActivity extends BaseActivity {
    ParallaxShifter horizontalSensorViewScroller;

    @Override
    public void init() {
        setContentView(R.layout.activity_test_sensor);
        setTitle("Sensor");
        UbtTracker.trackNoop("TemplateActivity");

        WindowStyleUtil
            .setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // onResume and onPause call methods on this field, so it must be created here before the
        // first onResume runs, or those calls fail on null.
        horizontalSensorViewScroller = new ParallaxShifter(
            this,findViewById(R.id.main_image_background),200);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume, so the shifter runs only while the activity is between
        // resume and pause.
        horizontalSensorViewScroller.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        horizontalSensorViewScroller.start();
    }
}
