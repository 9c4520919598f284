/*
 * Keeps two counters on screen and returns them to the caller. Each plus or minus click changes
 * one count within the limits and then redraws both numbers. Done puts the counts into the result
 * intent and finishes without redrawing. When the extras are missing, the screen starts at one
 * adult and no children.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;

/**
 * Picks how many adults and children travel. Started for a result with the current counts as the
 * "adultAmount" and "childAmount" extras; Done returns RESULT_OK with the chosen counts under the
 * same keys. At least one and at most nine passengers travel in all.
 */
public class TrainSelectPassengerActivity extends BaseActivity {
    /**
     * Upper bound on adults and children together; both plus buttons stop at it.
     */
    private static final int MAX_PASSENGER_AMOUNT = 9;

    private TextView tvAdultAmount;
    private TextView tvChildAmount;
    private int adultAmount;
    private int childAmount;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_train_select_passenger);
        setTitle("Passengers");
        ServiceInfoUtil.pushPageInfo("TrainSelectPassengerActivity");
        tvAdultAmount = findViewById(R.id.tv_select_passenger_adult_amount);
        tvChildAmount = findViewById(R.id.tv_select_passenger_child_amount);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_select_passenger_adult_minus).setOnClickListener(this);
        findViewById(R.id.tv_select_passenger_adult_plus).setOnClickListener(this);
        findViewById(R.id.tv_select_passenger_child_minus).setOnClickListener(this);
        findViewById(R.id.tv_select_passenger_child_plus).setOnClickListener(this);
        findViewById(R.id.btn_select_passenger_done).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starting counts are taken as given; the limits apply only to later clicks.
        adultAmount = getIntent().getIntExtra("adultAmount", 1);
        childAmount = getIntent().getIntExtra("childAmount", 0);
        showAmounts();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The total before the click decides every limit. A minus needs its count above zero and
        // the total above one; a plus needs the total below nine. With 1 adult and 0 children,
        // adult minus sees a total of 1 and does nothing. Adults may still reach zero while
        // children remain.
        int total = adultAmount + childAmount;
        if (id == R.id.tv_select_passenger_adult_minus) {
            if (adultAmount > 0 && total > 1) adultAmount--;
        } else if (id == R.id.tv_select_passenger_adult_plus) {
            if (total < MAX_PASSENGER_AMOUNT) adultAmount++;
        } else if (id == R.id.tv_select_passenger_child_minus) {
            if (childAmount > 0 && total > 1) childAmount--;
        } else if (id == R.id.tv_select_passenger_child_plus) {
            if (total < MAX_PASSENGER_AMOUNT) childAmount++;
        } else if (id == R.id.btn_select_passenger_done) {
            ServiceInfoUtil.pushActionControl("TrainSelectPassengerActivity", "DoneButton");
            Intent data = new Intent();
            data.putExtra("adultAmount", adultAmount);
            data.putExtra("childAmount", childAmount);
            setResult(Activity.RESULT_OK, data);
            finish();
            // Returns early, so showAmounts is not called on a screen that is finishing.
            return;
        }
        showAmounts();
    }

    private void showAmounts() {
        tvAdultAmount.setText(String.valueOf(adultAmount));
        tvChildAmount.setText(String.valueOf(childAmount));
    }
}
