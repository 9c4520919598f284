/*
 * Lets the user pick UK train seat preferences: a location (aisle or window), a facing (forward or
 * backward) and any of five extra options, then hands the choice back to the calling screen. init
 * reads the incoming TrainUkLocalSeatChooseModel from the intent extras. setData maps it onto
 * check boxes by comparing its strings with each option's visible label, and onOk rebuilds a model
 * from the checked boxes and returns it under the same extra key with RESULT_OK. Tapping keeps
 * location and facing each to at most one checked box, while the five extras toggle independently.
 * Every method first asks the Robust PatchProxy whether a patch handles the call, and returns
 * early if so.
 */
package com.eltatro.train.business.uk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.R;

import java.util.ArrayList;

public class TrainSeatChooseActivity extends BaseActivity {

    /**
     * Patch hook passed to every PatchProxy.proxy call below; when the proxy result reports
     * isSupported, a patch has handled the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout aisleLayout; //过道
    /**
     * Each option pairs a clickable row, a CheckBox holding its selected state and a TextView. The
     * displayed label is both what setData matches against and the string onOk saves, so changing
     * a label's text changes the stored value.
     */
    private CheckBox aisleImage;
    private TextView aisleText;

    private RelativeLayout windowLayout; //靠窗
    private CheckBox windowImage;
    private TextView windowText;

    private RelativeLayout forwardLayout; //zheng座
    private CheckBox forwardImage;
    private TextView forwardText;

    private RelativeLayout backwardLayout; //反座
    private CheckBox backwardImage;
    private TextView backwardText;


    private RelativeLayout powerLayout; // 电源信号
    private CheckBox powerImage;
    private TextView powerText;

    private RelativeLayout tableLayout; // 桌子
    private CheckBox tableImage;
    private TextView tableText;

    private RelativeLayout nearLayout; // 靠近餐室
    private CheckBox nearImage;
    private TextView nearText;

    private RelativeLayout rackLayout; // 行李架
    private CheckBox rackImage;
    private TextView rackText;

    private RelativeLayout quletLayout; // 安静车厢
    private CheckBox quletImage;
    private TextView quletText;

    private Button mBtnDone;

    /**
     * Preferences passed in by the caller; stays null when the intent carries no extras, in which
     * case setData leaves every box at its layout default.
     */
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel = null;


    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17859, new Class[0], void.class).isSupported) {
            return;
        }
        // The layout must be set before initView looks up views by id.
        setContentView(R.layout.uk_activity_train_seat_choose);

        PageID = PageInfo.TP_UK_CHOOSE_SEAT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_uk_seat_seatchoose, new Object[0]));

        ServiceInfoUtil.pushPageInfo("TrainSeatChooseActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_1356c5));
        // Only stores the caller's model here; no view is touched until setData, which runs from
        // initData, applies it.
        getIntentData();
    }


    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17860, new Class[0], void.class).isSupported) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the caller attached no extras, and the model then stays
        // null.
        if (bundle != null) {
            trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) bundle.getSerializable("trainUkLocalSeatChooseModel");
        }
    }


    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17861, new Class[0], void.class).isSupported) {
            return;
        }
        // Fills every view field; initListener and setData dereference these, so they need this
        // method to have run first.
        aisleLayout = (RelativeLayout) findViewById(R.id.rl_aisle);
        aisleImage = (CheckBox) findViewById(R.id.iv_aisle);
        aisleText = (TextView) findViewById(R.id.tv_aisle);

        windowLayout = (RelativeLayout) findViewById(R.id.rl_window);
        windowImage = (CheckBox) findViewById(R.id.iv_window);
        windowText = (TextView) findViewById(R.id.tv_window);

        forwardLayout = (RelativeLayout) findViewById(R.id.rl_forward);
        forwardImage = (CheckBox) findViewById(R.id.iv_forward);
        forwardText = (TextView) findViewById(R.id.tv_forward);

        backwardLayout = (RelativeLayout) findViewById(R.id.rl_backward);
        backwardImage = (CheckBox) findViewById(R.id.iv_backward);
        backwardText = (TextView) findViewById(R.id.tv_backward);

        quletLayout = (RelativeLayout) findViewById(R.id.rl_qulet);
        quletImage = (CheckBox) findViewById(R.id.iv_qulet);
        quletText = (TextView) findViewById(R.id.tv_qulet);

        tableLayout = (RelativeLayout) findViewById(R.id.rl_table);
        tableImage = (CheckBox) findViewById(R.id.iv_table);
        tableText = (TextView) findViewById(R.id.tv_table);

        powerLayout = (RelativeLayout) findViewById(R.id.rl_power);
        powerImage = (CheckBox) findViewById(R.id.iv_power);
        powerText = (TextView) findViewById(R.id.tv_power);

        nearLayout = (RelativeLayout) findViewById(R.id.rl_near);
        nearImage = (CheckBox) findViewById(R.id.iv_near);
        nearText = (TextView) findViewById(R.id.tv_near);

        rackLayout = (RelativeLayout) findViewById(R.id.rl_rack);
        rackImage = (CheckBox) findViewById(R.id.iv_rack);
        rackText = (TextView) findViewById(R.id.tv_rack);

        mBtnDone = (Button) findViewById(R.id.btn_done);

    }


    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17864, new Class[0], void.class).isSupported) {
            return;
        }
        // Listeners go on the rows, so a tap anywhere on a row reaches onClick; the done button
        // shares the same handler.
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
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17867, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // Branches on the tapped view's id; each branch first records the tap under a fixed
        // control name, then updates state. Location and facing rows go through helpers that keep
        // their pair exclusive, while the five extra rows simply invert their own box.
        int id = v.getId();
        if (id == R.id.rl_aisle) {//过道
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "aisleLayout");
            checkSeatLocation(aisleLayout);

        } else if (id == R.id.rl_window) {//靠窗
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "windowLayout");
            checkSeatLocation(windowLayout);

        } else if (id == R.id.rl_forward) {//正向
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "forwardLayout");
            checkSeatFacing(forwardLayout);

        } else if (id == R.id.rl_backward) {//反向
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "backwardLayout");
            checkSeatFacing(backwardLayout);

        } else if (id == R.id.rl_power) {//电源
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "powerLayout");
            powerImage.setChecked(!powerImage.isChecked());

        } else if (id == R.id.rl_table) {//可以放桌子吗
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "tableLayout");
            tableImage.setChecked(!tableImage.isChecked());

        } else if (id == R.id.rl_near) {//靠近商务
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "nearLayout");
            nearImage.setChecked(!nearImage.isChecked());

        } else if (id == R.id.rl_rack) {//行李架
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "rackLayout");
            rackImage.setChecked(!rackImage.isChecked());

        } else if (id == R.id.rl_qulet) {//安静车厢
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "quletLayout");
            quletImage.setChecked(!quletImage.isChecked());

        } else if (id == R.id.btn_done) {//done
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "mBtnDone");
            // The done button and the toolbar confirm item both end in onOk.
            onOk();

        }
    }


    private void checkSeatLocation(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17868, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Tapping a row inverts its own box and clears its partner. Example: window checked, tap
        // aisle, and aisle becomes checked while window becomes false; tap aisle again and aisle
        // is unchecked, leaving neither checked.
        aisleImage.setChecked(v.getId() == R.id.rl_aisle ? !aisleImage.isChecked() : false);
        windowImage.setChecked(v.getId() == R.id.rl_window ? !windowImage.isChecked() : false);

    }


    private void checkSeatFacing(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17869, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Same rule for facing: the tapped side toggles and the other side is forced off, so
        // tapping never leaves both forward and backward checked.
        forwardImage.setChecked(v.getId() == R.id.rl_forward ? !forwardImage.isChecked() : false);
        backwardImage.setChecked(v.getId() == R.id.rl_backward ? !backwardImage.isChecked() : false);

    }


    private void checkFurther(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17870, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        powerImage.setChecked(v.getId() == R.id.rl_power ? !powerImage.isChecked() : false);
        tableImage.setChecked(v.getId() == R.id.rl_table ? !tableImage.isChecked() : false);
        nearImage.setChecked(v.getId() == R.id.rl_near ? !nearImage.isChecked() : false);
        rackImage.setChecked(v.getId() == R.id.rl_rack ? !rackImage.isChecked() : false);
        quletImage.setChecked(v.getId() == R.id.rl_qulet ? !quletImage.isChecked() : false);

    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17865, new Class[0], void.class).isSupported) {
            return;
        }
        // setData reads both the views from initView and the model from init, so both must have
        // run before this.
        setData();
        ServiceInfoUtil.youMEven(this, "SeatSelectionPage");
    }

    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17866, new Class[0], void.class).isSupported) {
            return;
        }
        if (trainUkLocalSeatChooseModel != null) {
            // A null or empty location leaves both location boxes at their layout defaults.
            // Otherwise each box is set from a case-insensitive match against its own label, so a
            // value matching neither label unchecks both.
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                aisleImage.setChecked(trainUkLocalSeatChooseModel.getSeatLocation().equalsIgnoreCase(aisleText.getText().toString()));
                windowImage.setChecked(trainUkLocalSeatChooseModel.getSeatLocation().equalsIgnoreCase(windowText.getText().toString()));
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                forwardImage.setChecked(trainUkLocalSeatChooseModel.getSeatFacing().equalsIgnoreCase(forwardText.getText().toString()));
                backwardImage.setChecked(trainUkLocalSeatChooseModel.getSeatFacing().equalsIgnoreCase(backwardText.getText().toString()));

            }
            // Each stored extra is compared with all five labels; matches only ever check boxes,
            // never clear them, and entries matching no label are ignored. Example: a list of two
            // entries equal to the power and rack labels checks those two, leaving the other three
            // as the layout set them.
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(powerText.getText().toString())) {
                        powerImage.setChecked(true);
                    }
                    if (trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(tableText.getText().toString())) {
                        tableImage.setChecked(true);
                    }
                    if (trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(nearText.getText().toString())) {
                        nearImage.setChecked(true);
                    }
                    if (trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(rackText.getText().toString())) {
                        rackImage.setChecked(true);
                    }
                    if (trainUkLocalSeatChooseModel.getFurther().get(i).equalsIgnoreCase(quletText.getText().toString())) {
                        quletImage.setChecked(true);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When a patch handles the call, its boolean result is returned in place of inflating the
        // menu.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 17862, new Class[]{Menu.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_train_seat_choose, menu);
        // The confirm item's title is replaced at runtime with a localized string, overriding any
        // title in the menu resource.
        menu.findItem(R.id.uk_id_menu_confirm).setTitle(TPI18nUtil.getString(R.string.key_common_flight_ok, new Object[0]));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17863, new Class[]{MenuItem.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The confirm item triggers the same onOk as the done button; the method returns true for
        // every item, matched or not.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.uk_id_menu_confirm) {
            ServiceInfoUtil.pushActionControl(
                    TrainSeatChooseActivity.class.getSimpleName(), "title_right");
            onOk();
        }

        return true;
    }

    private void onOk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17871, new Class[0], void.class).isSupported) {
            return;
        }
        // Builds a fresh model rather than editing the incoming one, so anything in the incoming
        // model that no box represents is not carried back.
        TrainUkLocalSeatChooseModel selectedItems = new TrainUkLocalSeatChooseModel();

        // Concatenates the checked labels of the pair. Tapping keeps at most one checked, so the
        // result is normally a single label, and an empty string rather than null when neither is
        // checked.
        selectedItems.setSeatLocation((aisleImage.isChecked() ? aisleText.getText().toString() : "") + (windowImage.isChecked() ? windowText.getText().toString() : ""));

        selectedItems.setSeatFacing((forwardImage.isChecked() ? forwardText.getText().toString() : "") + (backwardImage.isChecked() ? backwardText.getText().toString() : ""));

        // Always a non-null list, empty when no extra is checked. Entries are added in the order
        // quiet, power, table, near, rack, which differs from the row order, but setData matches
        // them regardless of order.
        selectedItems.setFurther(new ArrayList<String>());

        if (quletImage.isChecked()) {
            selectedItems.getFurther().add(quletText.getText().toString());
        }

        if (powerImage.isChecked()) {
            selectedItems.getFurther().add(powerText.getText().toString());
        }

        if (tableImage.isChecked()) {
            selectedItems.getFurther().add(tableText.getText().toString());
        }

        if (nearImage.isChecked()) {
            selectedItems.getFurther().add(nearText.getText().toString());
        }

        if (rackImage.isChecked()) {
            selectedItems.getFurther().add(rackText.getText().toString());
        }
        // Uses the same extra key that getIntentData reads, so a model returned here can be passed
        // in again unchanged.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trainUkLocalSeatChooseModel", selectedItems);
        intent.putExtras(bundle);
        // RESULT_OK is set before finish so that the result travels with the closing activity.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17872, new Class[0], void.class).isSupported) {
            return;
        }
        // This method calls no setResult, so unlike onOk it returns no model; the back tap is
        // logged after the base class handles the press.
        super.onBackPressed();
        //返还按钮点击
        ServiceInfoUtil.pushActionControl(TrainSeatChooseActivity.class.getSimpleName(), "back_press");
    }

}
