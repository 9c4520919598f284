/*
 * Shows a train seat-preference screen with rows for a seat position (aisle or window), a facing
 * direction (forward or backward) and independent extra requests, each row holding a CheckBox and
 * a label. getIntentData reads the incoming selection from the "trainUkLocalSeatChooseModel"
 * extra, initListeners binds the views, initData attaches click handling, and initEvents calls
 * setData to tick boxes whose label matches stored values. onClick handles row taps. The toolbar
 * OK item and the done button both call onOk, which builds a new model from ticked labels, returns
 * it with RESULT_OK under the same key, and finishes.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

/**
 * The layout comes from the xUtils ContentView annotation rather than a setContentView call in
 * this class.
 */
@ContentView(R.layout.activity_train_seat_choose)
public class TrainSeatChooseActivity extends BaseActivity {

    /**
     * Selection received from the caller. It stays null when the intent has no extras or no value
     * under the key, and then setData leaves every box as the layout defines it.
     */
    private     TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel = null;
//    座位位置
    private RelativeLayout aisleLayout;
    /**
     * Each option is a Layout/Image/Text triple: the RelativeLayout takes the tap, the CheckBox
     * holds the state, and the TextView's text is the value both saved by onOk and matched by
     * setData.
     */
    private CheckBox aisleImage;
    private TextView aisleText;
    private RelativeLayout windowLayout;
    private CheckBox windowImage;
    private TextView windowText;
//    行车方向
    private RelativeLayout forwardLayout;
    private CheckBox forwardImage;
    private TextView forwardText;
    private RelativeLayout backwardLayout;
    private CheckBox backwardImage;
    private TextView backwardText;
//    更多需求
    private RelativeLayout powerLayout;
    private CheckBox powerImage;
    private TextView powerText;
    private RelativeLayout tableLayout;
    private CheckBox tableImage;
    private TextView tableText;
    private RelativeLayout quletLayout;
    private CheckBox quletImage;
    private TextView quletText;
    private RelativeLayout nearLayout;
    private CheckBox nearImage;
    private TextView nearText;
    private RelativeLayout rackLayout;
    private CheckBox rackImage;
    private TextView rackText;

    /**
     * Second confirm path beside the toolbar item; both reach onOk.
     */
    private Button mBtnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        PageID = PageInfo.TP_UK_CHOOSE_SEAT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_seat_preferences));
        ServiceInfoUtil.pushPageInfo("TrainSeatChooseActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // The model must be stored before initEvents runs setData, since setData only reads this
        // field.
        getIntentData();
    }

    private void getIntentData() {
        // getExtras returns null when the intent carries no extras, hence the check before
        // reading.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) bundle.getSerializable("trainUkLocalSeatChooseModel");
        }
    }

    @Override
    protected void initListeners() {
        // Views are bound here, and initData and setData dereference these fields, so both must
        // run after this method.
        aisleLayout = (RelativeLayout)findViewById(R.id.aisleLayout);
        aisleImage = (CheckBox)findViewById(R.id.aisleImage);
        aisleText = (TextView)findViewById(R.id.aisleText);
        windowLayout = (RelativeLayout)findViewById(R.id.windowLayout);
        windowImage = (CheckBox)findViewById(R.id.windowImage);
        windowText = (TextView)findViewById(R.id.windowText);
        forwardLayout = (RelativeLayout)findViewById(R.id.forwardLayout);
        forwardImage = (CheckBox)findViewById(R.id.forwardImage);
        forwardText = (TextView)findViewById(R.id.forwardText);
        backwardLayout = (RelativeLayout)findViewById(R.id.backwardLayout);
        backwardImage = (CheckBox)findViewById(R.id.backwardImage);
        backwardText = (TextView)findViewById(R.id.backwardText);
        quletLayout = (RelativeLayout)findViewById(R.id.quletLayout);
        quletImage = (CheckBox)findViewById(R.id.quletImage);
        quletText = (TextView)findViewById(R.id.quletText);
        tableLayout = (RelativeLayout)findViewById(R.id.tableLayout);
        tableImage = (CheckBox)findViewById(R.id.tableImage);
        tableText = (TextView)findViewById(R.id.tableText);
        powerLayout = (RelativeLayout)findViewById(R.id.powerLayout);
        powerImage = (CheckBox)findViewById(R.id.powerImage);
        powerText = (TextView)findViewById(R.id.powerText);
        nearLayout = (RelativeLayout)findViewById(R.id.nearLayout);
        nearImage = (CheckBox)findViewById(R.id.nearImage);
        nearText = (TextView)findViewById(R.id.nearText);
        rackLayout = (RelativeLayout)findViewById(R.id.rackLayout);
        rackImage = (CheckBox)findViewById(R.id.rackImage);
        rackText = (TextView)findViewById(R.id.rackText);

        mBtnDone = (Button)findViewById(R.id.done);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared toolbar menu and relabels its right-hand item as the localized OK
        // action.
        getMenuInflater().inflate(R.menu.menu_toolbar_base,menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_right);
        item.setTitle(TPI18nUtil.getString(R.string.key_train_common_ok));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","title_right");
            onOk();

        }
        return true;
    }

    @Override
    protected void initData() {
        // The activity itself listens to every row and the done button, so all taps are dispatched
        // by id in onClick.
        aisleLayout.setOnClickListener(this);
        windowLayout.setOnClickListener(this);
        forwardLayout.setOnClickListener(this);
        backwardLayout.setOnClickListener(this);
        powerLayout.setOnClickListener(this);
        tableLayout.setOnClickListener(this);
        nearLayout.setOnClickListener(this);
        rackLayout.setOnClickListener(this);
        quletLayout.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        // setData depends on both the model from getIntentData and the views bound in
        // initListeners.
        setData();
        ServiceInfoUtil.youMEven(this,"SeatSelectionPage");
    }

    /**
     * Matching is by the label's current text, compared case-insensitively. For example, a stored
     * location "window" ticks windowImage if windowText reads "Window" and clears aisleImage. An
     * empty or null location or facing leaves that pair untouched. A non-empty value sets both
     * boxes of the pair, clearing any box whose label does not match.
     */
    private void setData() {
        if(trainUkLocalSeatChooseModel != null) {
            if(!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                aisleImage.setChecked(trainUkLocalSeatChooseModel.getSeatLocation().equalsIgnoreCase(aisleText.getText().toString()));
                windowImage.setChecked(trainUkLocalSeatChooseModel.getSeatLocation().equalsIgnoreCase(windowText.getText().toString()));
            }
            if(!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                forwardImage.setChecked(trainUkLocalSeatChooseModel.getSeatFacing().equalsIgnoreCase(forwardText.getText().toString()));
                backwardImage.setChecked(trainUkLocalSeatChooseModel.getSeatFacing().equalsIgnoreCase(backwardText.getText().toString()));
            }
            // Each entry in further is compared against all five extra-request labels. Boxes are
            // only set to true here, so entries that match no label are ignored and duplicate
            // entries change nothing.
            if(trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for(int i = 0 ; i < trainUkLocalSeatChooseModel.getFurther().size() ; i++) {
                    if(trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(powerText.getText().toString())) {
                        powerImage.setChecked(true);
                    }
                    if(trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(tableText.getText().toString())) {
                        tableImage.setChecked(true);
                    }
                    if(trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(nearText.getText().toString())) {
                        nearImage.setChecked(true);
                    }
                    if(trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(rackText.getText().toString())) {
                        rackImage.setChecked(true);
                    }
                    if(trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(quletText.getText().toString())) {
                        quletImage.setChecked(true);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case first reports the tapped control through ServiceInfoUtil.pushActionControl,
        // then acts. Position and facing rows go through the exclusive helpers below.
        switch(v.getId()){
            case R.id.done:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","mBtnDone");
                onOk();
                break;
            case R.id.aisleLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","aisleLayout");
                checkSeatLocation(aisleLayout);
                break;
            case R.id.windowLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","windowLayout");
                checkSeatLocation(windowLayout);
                break;
            case R.id.forwardLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","forwardLayout");
                checkSeatFacing(forwardLayout);
                break;
            case R.id.backwardLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","backwardLayout");
                checkSeatFacing(backwardLayout);
                break;
            //more request
            case R.id.powerLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","powerLayout");
                powerImage.setChecked(!powerImage.isChecked());
                break;
            case R.id.tableLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","tableLayout");
                tableImage.setChecked(!tableImage.isChecked());
                break;
            case R.id.nearLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","nearLayout");
                nearImage.setChecked(!nearImage.isChecked());
                break;
            case R.id.rackLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","rackLayout");
                rackImage.setChecked(!rackImage.isChecked());
                break;
            case R.id.quletLayout:
                ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","quletLayout");
                quletImage.setChecked(!quletImage.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two position boxes exclusive: the tapped row's box flips and the other is cleared.
     * With aisle ticked, tapping aisle leaves neither ticked. Tapping window instead ticks window
     * and clears aisle. The parameter holds whichever row was tapped.
     */
    private void checkSeatLocation(View aisleLayout) {
        aisleImage.setChecked(aisleLayout.getId() == R.id.aisleLayout? !aisleImage.isChecked() : false);
        windowImage.setChecked(aisleLayout.getId() == R.id.windowLayout? !windowImage.isChecked() : false);
    }

    /**
     * Same exclusive toggle for facing: the tapped box flips and the other is cleared, so after a
     * tap at most one of forwardImage and backwardImage is ticked.
     */
    private void checkSeatFacing(View forwardLayout) {
        forwardImage.setChecked(forwardLayout.getId()==R.id.forwardLayout?!forwardImage.isChecked():false);
        backwardImage.setChecked(forwardLayout.getId()==R.id.backwardLayout?!backwardImage.isChecked():false);
    }

    private void checkFurther(View quletLayout) {
        powerImage.setChecked(quletLayout.getId() == R.id.powerLayout?!powerImage.isChecked():false);
        tableImage.setChecked(quletLayout.getId() == R.id.tableLayout?!tableImage.isChecked():false);
        nearImage.setChecked(quletLayout.getId() == R.id.nearLayout?!nearImage.isChecked():false);
        rackImage.setChecked(quletLayout.getId() == R.id.rackLayout?!rackImage.isChecked():false);
        quletImage.setChecked(quletLayout.getId() == R.id.quletLayout?!quletImage.isChecked():false);
    }

    /**
     * A new model is built rather than the incoming one edited, so an unticked box always drops
     * its value. When at most one box of a pair is ticked, each concatenation yields one label or
     * an empty string. For example, aisle ticked and window not gives aisleText's text, and
     * neither ticked gives "".
     */
    private void onOk() {
        TrainUkLocalSeatChooseModel model = new TrainUkLocalSeatChooseModel();
        model.setSeatLocation(
                (aisleImage.isChecked()?aisleText.getText().toString():"")
                + (windowImage.isChecked()?windowText.getText().toString():""));
        model.setSeatFacing(
                (forwardImage.isChecked()?forwardText.getText().toString():"")
                        + (backwardImage.isChecked()?backwardText.getText().toString():""));
        // further always holds a list, empty when no extra is ticked. Entries are added in the
        // order qulet, power, table, near, rack, and setData matches them in any order.
        model.setFurther(new ArrayList<String>());
        if(quletImage.isChecked()){
            model.getFurther().add(quletText.getText().toString());
        }
        if(powerImage.isChecked()){
            model.getFurther().add(powerText.getText().toString());
        }
        if(tableImage.isChecked()){
            model.getFurther().add(tableText.getText().toString());
        }
        if(nearImage.isChecked()){
            model.getFurther().add(nearText.getText().toString());
        }
        if(rackImage.isChecked()){
            model.getFurther().add(rackText.getText().toString());
        }

        // The result goes back under the same key getIntentData reads, so one model type and key
        // serve both directions.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trainUkLocalSeatChooseModel", model);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back leaves without calling onOk, so no result carrying a model is set by this path.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSeatChooseActivity","back_press");
    }
}
