/*
 * AppCompatActivity subclass whose creation, resume and touch-dispatch overrides each pass
 * straight to the superclass, so it adds no behaviour beyond being a shared base type.
 */
package com.ctrip.ibu.framework.common.view.activity.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class IBUBaseActivityWrapperForPay extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

}
