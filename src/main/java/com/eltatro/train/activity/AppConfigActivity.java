/*
 * A settings screen with two switches that toggle the static flags isDebug and isShowDebug on
 * AppConfigJson. initView reads both flags into the switches, and initListener attaches listeners
 * that write each switch's state straight back to its flag. Leaving with back records a back-press
 * action. Every method first checks for a handler registered under its key and index; if one
 * exists, it forwards the call to that handler and skips its own body.
 */
package com.eltatro.train.activity;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.common.AppConfigJson;
import com.eltatro.train.utils.ServiceInfoUtil;

/**
 * 其他设置
 */
public class AppConfigActivity extends BaseActivityV1 {

    /**
     * Both switches are found in initView and used in initListener, so initView must have run
     * first or the listener setup dereferences null.
     */
    private SwitchCompat switchButton, isShowSwitchButton;

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 1) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.appconfig_activity);
        setTitle(getString(R.string.app_config_activity_title));
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 2) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 2).accessFunc(2, new Object[0], this);
            return;
        }
        switchButton = findViewById(R.id.switchButton);
        isShowSwitchButton = findViewById(R.id.isShowSwitchButton);
        // Clearing the listener before setChecked means that showing the saved state cannot
        // trigger a listener that writes it back to AppConfigJson.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(AppConfigJson.isDebug);
        // The same guard is applied to the second switch before it shows isShowDebug.
        isShowSwitchButton.setOnCheckedChangeListener(null);
        isShowSwitchButton.setChecked(AppConfigJson.isShowDebug);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 3) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 3).accessFunc(3, new Object[0], this);
            return;
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ASMUtils.getInterface("c6f4605f3d16d6f4fd6cd6da375dc280", 1) != null) {
                    // The boolean is passed to the handler boxed as a Byte, 1 for checked and 0
                    // for unchecked, together with the button.
                    ASMUtils.getInterface("c6f4605f3d16d6f4fd6cd6da375dc280", 1).accessFunc(1, new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // The flag changes in memory as soon as the switch moves; no save step follows in
                // this class.
                AppConfigJson.isDebug = isChecked;
            }
        });
        isShowSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ASMUtils.getInterface("fefbade521e3453b88c784df352d8007", 1) != null) {
                    // Same forwarding as the first listener, with the checked state again encoded
                    // as a Byte of 1 or 0.
                    ASMUtils.getInterface("fefbade521e3453b88c784df352d8007", 1).accessFunc(1, new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Same immediate in-memory write as above, here for the show-debug flag.
                AppConfigJson.isShowDebug = isChecked;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 6) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The action is reported only after the default back handling has run, tagged with the
        // screen name and back_press.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("AppConfigActivity", "back_press");
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 4) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 4).accessFunc(4, new Object[0], this);
            return;
        }

    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 5) != null) {
            ASMUtils.getInterface("4d39992e86d218cc3703e954f56db007", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }

    }

}
